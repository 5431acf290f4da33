/*
 * Ties a MyAttendanceViewModel to two spinners and a refreshable attendance list. The parent model
 * is observed as local field 1. executeBindings() reads three ListViewModel children from it (org,
 * attendance, year-month) and registers them as local fields 0, 2 and 3, with their item lists as
 * 5, 6 and 4. A change in any of them therefore returns through onFieldChange() as a dirty bit.
 * Each write is guarded by a mask of the bits that can change its value, so a notice re-reads and
 * rewrites only the dependent views. A new child model reported by the parent is picked up and
 * re-registered on the following pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.binding.SpinnerBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.MyAttendanceViewModel;

/**
 * Binds MyAttendanceViewModel to a year-month spinner, an org spinner and a refreshable attendance
 * list. Each observed source or property owns a bit in mDirtyFlags. 0x20000 is the full rebind
 * from invalidateAll(), and 0x3ffff covers all 18 bits.
 */
public class ScheduleItemMyAttendanceBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 5 is the LinearLayout holding both spinners, found by its id; no value is ever written
     * to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.schedule_item_my_attendance_ll_select_yearMonths_org, 5);
    }
    // views
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView attendanceList;
    public final android.widget.Spinner orgSpinner;
    public final android.widget.Spinner yearMonthSpinner;
    private final android.widget.RelativeLayout layoutRoot;
    public final android.widget.LinearLayout selectYearMonthsOrgLayout;
    // variables
    private MyAttendanceViewModel mViewModel;

    public ScheduleItemMyAttendanceBinding(DataBindingComponent bindingComponent, View root) {
        // 7 observed local fields: 0 org list model, 1 view model, 2 attendance list model, 3
        // year-month list model, 4 year-month items, 5 org items, 6 attendance items.
        super(bindingComponent, root, 7);
        // Six slots: 0 root, 1 year-month spinner, 2 org spinner, 3 refresh layout, 4 attendance
        // list, 5 spinner row found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.selectYearMonthsOrgLayout = (android.widget.LinearLayout) bindings[5];
        this.attendanceList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.attendanceList.setTag(null);
        this.orgSpinner = (android.widget.Spinner) bindings[2];
        this.orgSpinner.setTag(null);
        this.yearMonthSpinner = (android.widget.Spinner) bindings[1];
        this.yearMonthSpinner.setTag(null);
        setRootTag(root);
        // 0x20000 is part of every mask in executeBindings(), so the first pass writes every view
        // and makes every child registration.
        invalidateAll();
    }

    // Binds an already inflated view; its root tag has to belong to this layout
    public static ScheduleItemMyAttendanceBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_my_attendance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemMyAttendanceBinding(bindingComponent, view);
    }

    /**
     * True while any bit is pending. Between invalidateAll() in the constructor and the first b(), that is
     * 0x20000.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 156 is the only accepted variable id; others return false and change nothing.
        if (156 == variableId) {
            setViewModel((MyAttendanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MyAttendanceViewModel ViewModel) {
        // The parent model is local field 1, so its own notices go to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every mask except the 0x20000-only one, so a new model re-reads and
            // rewrites everything except that one-off list setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls. Slot 1 is set in setViewModel, and
        // the others are set inside executeBindings as the children are read.
        switch (localFieldId) {
            case 0 :
                return onChangeOrgListViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((MyAttendanceViewModel) object, fieldId);
            case 2 :
                return onChangeAttendanceListViewModel((ListViewModel) object, fieldId);
            case 3 :
                return onChangeYearMonthListViewModel((ListViewModel) object, fieldId);
            case 4 :
                return onChangeYearMonthItems((android.databinding.ObservableList) object, fieldId);
            case 5 :
                return onChangeOrgItems((android.databinding.ObservableList) object, fieldId);
            case 6 :
                return onChangeAttendanceItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrgListViewModel(ListViewModel OrgListViewModel, int fieldId) {
        // Org list bits: 0x1 whole model, 0x80 field 96, 0x100 field 161, 0x20 field 162. All four
        // fall inside mask 0x201a3, which re-reads the org list and rebinds orgSpinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    // 162 shares bit 0x20 with onChangeOrgItems, so a property change and an item
                    // list edit lead to the same spinner rebind.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MyAttendanceViewModel ViewModel, int fieldId) {
        // Each parent property maps to the bit of the view it feeds. 231 shares 0x1 with the org
        // list model, 196 shares 0x4 with the attendance list model, and 406 shares 0x8 with the
        // year-month list model. 138 drives hideOrg (0x400), and 330 drives the default year-month
        // selection (0x200).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 330) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 406) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttendanceListViewModel(ListViewModel AttendanceListViewModel, int fieldId) {
        // Attendance list bits: 0x4 whole model, 0x2000 field 161, 0x40 field 162 or an item list
        // edit, 0x800 field 270 (refresh view holder), 0x1000 field 297 (load-more flag), 0x4000
        // field 313 (divider).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearMonthListViewModel(ListViewModel YearMonthListViewModel, int fieldId) {
        // Year-month bits: 0x8 whole model, 0x8000 field 96, 0x10000 field 161, 0x10 field 162 or
        // an item edit. All four sit in mask 0x3801a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearMonthItems(android.databinding.ObservableList<android.databinding.Observable> YearMonthItems, int fieldId) {
        // Item list edits arrive as field 0, and each list reuses the bit of its owner's field
        // 162.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrgItems(android.databinding.ObservableList<android.databinding.Observable> OrgItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttendanceItems(android.databinding.ObservableList<android.databinding.Observable> AttendanceItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so notices that arrive while views
            // are written set bits for the next pass.
            mDirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.common.ListViewModel orgListViewModel = null;
        me.b.a.h orgListViewModelDropDownItemView = null;
        android.databinding.ObservableList orgItems = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel myAttendanceListViewModel = null;
        android.databinding.ObservableList yearMonthItems = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel yearMonthListViewModel = null;
        boolean viewModelHideOrg = false;
        com.velmemex.ehome.viewmodel.schedule.MyAttendanceViewModel viewModel = mViewModel;
        android.databinding.ObservableList attendanceItems = null;
        boolean myAttendanceListViewModelShowViewDivider = false;
        me.b.a.h yearMonthListViewModelDropDownItemView = null;
        int viewModelSpinnerYearMonthDefaultValue = 0;
        me.b.a.i orgListViewModelItemView = null;
        boolean myAttendanceListViewModelShowLoadingMore = false;
        BGARefreshViewHolder myAttendanceListViewModelRefreshViewHolder = null;
        me.b.a.i yearMonthListViewModelItemView = null;
        me.b.a.i myAttendanceListViewModelItemView = null;

        if ((dirtyFlags & 0x3ffffL) != 0) {

                // Example: a field 330 notice leaves dirtyFlags at 0x200. Of all the masks here,
                // only 0x20202 contains it, so just the default value is read and only
                // bindSelection runs below.
                if ((dirtyFlags & 0x20202L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.spinnerYearMonthDefaultValue
                            viewModelSpinnerYearMonthDefaultValue = viewModel.getSpinnerYearMonthDefaultValue();
                        }
                }
                if ((dirtyFlags & 0x201a3L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orgListViewModel
                            orgListViewModel = viewModel.getOrgListViewModel();
                        }
                        // Re-registers local field 0 on the org list model just read, so its
                        // notices reach onChangeOrgListViewModel. This runs even when viewModel is
                        // null, passing null.
                        updateRegistration(0, orgListViewModel);


                        if (orgListViewModel != null) {
                            // read orgListViewModel.dropDownItemView
                            orgListViewModelDropDownItemView = orgListViewModel.getDropDownItemView();
                            // read orgListViewModel.items
                            orgItems = orgListViewModel.getItems();
                            // read orgListViewModel.itemView
                            orgListViewModelItemView = orgListViewModel.getItemView();
                        }
                        // Registers the org items as field 5, so item edits set 0x20 and rebind
                        // the org spinner.
                        updateRegistration(5, orgItems);

                }

                // 0x27846 is the union of the four inner masks below. The attendance list model is
                // therefore fetched whenever any of them needs it, and also for setDelegate, whose
                // mask 0x20006 lies inside it.
                if ((dirtyFlags & 0x27846L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.myAttendanceListViewModel
                            myAttendanceListViewModel = viewModel.getMyAttendanceListViewModel();
                        }
                        updateRegistration(2, myAttendanceListViewModel);


                        // The inner masks narrow further. For example, a field 297 notice (0x1000)
                        // matches only 0x21006, so just showLoadingMore is re-read.
                        if ((dirtyFlags & 0x21006L) != 0) {

                                if (myAttendanceListViewModel != null) {
                                    // read myAttendanceListViewModel.showLoadingMore
                                    myAttendanceListViewModelShowLoadingMore = myAttendanceListViewModel.isShowLoadingMoreView();
                                }
                        }
                        if ((dirtyFlags & 0x20806L) != 0) {

                                if (myAttendanceListViewModel != null) {
                                    // read myAttendanceListViewModel.refreshViewHolder
                                    myAttendanceListViewModelRefreshViewHolder = myAttendanceListViewModel.getRefreshViewHolder();
                                }
                        }
                        if ((dirtyFlags & 0x22046L) != 0) {

                                if (myAttendanceListViewModel != null) {
                                    // read myAttendanceListViewModel.itemView
                                    myAttendanceListViewModelItemView = myAttendanceListViewModel.getItemView();
                                    // read myAttendanceListViewModel.items
                                    attendanceItems = myAttendanceListViewModel.getItems();
                                }
                                // Registers the attendance items as field 6, so item edits set
                                // 0x40 and rebind the list through mask 0x22046.
                                updateRegistration(6, attendanceItems);

                        }
                        if ((dirtyFlags & 0x24006L) != 0) {

                                if (myAttendanceListViewModel != null) {
                                    // read myAttendanceListViewModel.showViewDivider
                                    myAttendanceListViewModelShowViewDivider = myAttendanceListViewModel.isShowViewDivider();
                                }
                        }
                }
                // Mirrors the org block, with slots 3 and 4 for the year-month model and its
                // items.
                if ((dirtyFlags & 0x3801aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.yearMonthListViewModel
                            yearMonthListViewModel = viewModel.getYearMonthListViewModel();
                        }
                        updateRegistration(3, yearMonthListViewModel);


                        if (yearMonthListViewModel != null) {
                            // read yearMonthListViewModel.itemView
                            yearMonthListViewModelItemView = yearMonthListViewModel.getItemView();
                            // read yearMonthListViewModel.items
                            yearMonthItems = yearMonthListViewModel.getItems();
                            // read yearMonthListViewModel.dropDownItemView
                            yearMonthListViewModelDropDownItemView = yearMonthListViewModel.getDropDownItemView();
                        }
                        updateRegistration(4, yearMonthItems);

                }
                if ((dirtyFlags & 0x20402L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hideOrg
                            viewModelHideOrg = viewModel.isHideOrg();
                        }
                }
        }
        if ((dirtyFlags & 0x20006L) != 0) {

            // The delegate is the attendance list model itself. It is reset whenever the parent
            // (0x2) or that child (0x4) is replaced.
            this.refreshLayout.setDelegate(myAttendanceListViewModel);
        }
        if ((dirtyFlags & 0x20806L) != 0) {

            this.refreshLayout.setRefreshViewHolder(myAttendanceListViewModelRefreshViewHolder);
        }
        if ((dirtyFlags & 0x21006L) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(myAttendanceListViewModelShowLoadingMore);
        }
        // Only invalidateAll() sets 0x20000, so this call runs only on passes that follow a full
        // invalidation.
        if ((dirtyFlags & 0x20000L) != 0) {

            me.b.a.f_2.a(this.attendanceList, me.b.a.k.a());
        }
        if ((dirtyFlags & 0x24006L) != 0) {

            RecyclerViewBindings.bindDivider(this.attendanceList, myAttendanceListViewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x22046L) != 0) {

            // Items and item view are passed together, so a change to either (0x2000 or 0x40)
            // rebinds both.
            me.b.a.f_2.a(this.attendanceList, myAttendanceListViewModelItemView, attendanceItems);
        }
        if ((dirtyFlags & 0x20402L) != 0) {

            SpinnerBindings.bindVisibility(this.orgSpinner, viewModelHideOrg);
        }
        if ((dirtyFlags & 0x20002L) != 0) {

            // The view model is the item-selected listener for both spinners. It is reset only
            // when the model itself changes (0x2) or on a full rebind.
            this.orgSpinner.setOnItemSelectedListener(viewModel);
            this.yearMonthSpinner.setOnItemSelectedListener(viewModel);
        }
        if ((dirtyFlags & 0x201a3L) != 0) {

            me.b.a.c_2.a(this.orgSpinner, orgListViewModelItemView, orgItems, orgListViewModelDropDownItemView);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            SpinnerBindings.bindSelection(this.yearMonthSpinner, viewModelSpinnerYearMonthDefaultValue);
        }
        if ((dirtyFlags & 0x3801aL) != 0) {

            me.b.a.c_2.a(this.yearMonthSpinner, yearMonthListViewModelItemView, yearMonthItems, yearMonthListViewModelDropDownItemView);
        }
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, since 0x20000 alone already selects every branch.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
