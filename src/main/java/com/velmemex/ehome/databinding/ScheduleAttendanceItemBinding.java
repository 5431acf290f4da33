/*
 * Binds one attendance row: a date label, a rest label with a divider, a nested RecyclerView of
 * sign-in and sign-out entries, and a clickable area that forwards clicks to the row's
 * MyAttendanceItemViewModel. Three objects are observed: the row model (local id 0), the nested
 * ListViewModel it returns (id 2), and that list model's items list (id 1). Their callbacks and
 * the setter OR bits into dirtyFlags and request a rebind. executeBindings snapshots and clears
 * the bits, re-reads the nested list model, re-registers listeners on it and its items, and writes
 * only the views whose mask matched.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.MyAttendanceItemViewModel;

@SuppressWarnings("unchecked")
public class ScheduleAttendanceItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Only the item layout is found by id, in slot 6; slots 0 to 5 are the tagged views that have
     * bound expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    private MyAttendanceItemViewModel attendanceItemViewModel;
    /**
     * Created lazily in executeBindings and reused across passes; setValue only swaps the model it
     * forwards to.
     */
    private ClickHandler clickListener;
    // dirty bits of the pending binding updates
    private long dirtyFlags = -1L;
    private final View divider;
    public final RelativeLayout itemLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout clickableLayout;
    public final RelativeLayout rootLayout;
    public final TextView dateText;
    public final TextView restText;

    /**
     * setValue returns null for a null model, so the caller installs no listener instead of one
     * whose onClick would call through a null model.
     */
    public static class ClickHandler implements View.OnClickListener {
        private MyAttendanceItemViewModel viewModel;

        public ClickHandler setValue(MyAttendanceItemViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onClick(v);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_item_attendance_item_fl, 6);
    }

    /**
     * Three local observable slots: 0 is the row model, 1 the items list, 2 the nested list model.
     * The constructor clears binding tags on the six bound views and ends with invalidateAll,
     * which replaces the -1 start value with the full-refresh bit 128.
     */
    public ScheduleAttendanceItemBinding(DataBindingComponent component, View view) {
        super(component, view, 3);
        Object[] bindings = mapBindings(component, view, 7, includes, sViewsWithIds);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[5];
        this.clickableLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.restText = (TextView) bindings[3];
        this.restText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bit 1 appears in every mask in executeBindings (231, 167, 197, 137, 129, 145), so a new row
     * model refreshes every view. 156 is the id that setVariable maps to this setter.
     */
    public void setAttendanceItemViewModel(MyAttendanceItemViewModel attendanceItemViewModel) {
        updateRegistration(0, attendanceItemViewModel);
        this.attendanceItemViewModel = attendanceItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyAttendanceItemViewModel attendanceItemViewModel = this.attendanceItemViewModel;
        me.b.a.i itemView = null;
        ObservableList items = null;
        ListViewModel signInSignOutListViewModel = null;
        int recyclerViewVisibility;
        boolean showViewDivider;
        ClickHandler clickHandler;
        String showDate;
        int restVisibility;
        // 255 covers bits 1 through 128, which is every bit that a callback or invalidateAll can
        // set.
        if ((255 & dirtyFlags) != 0) {
            // 231 is 128 + 64 + 32 + 4 + 2 + 1. The nested list model is read again and
            // re-registered at local id 2, so its listener follows whichever list model the row
            // currently returns; field id 320 on the row sets bit 4 and lands here.
            if ((231 & dirtyFlags) != 0) {
                if (attendanceItemViewModel != null) {
                    signInSignOutListViewModel = attendanceItemViewModel.getSignInSignOutListViewModel();
                }
                updateRegistration(2, signInSignOutListViewModel);
                // 167 is 128 + 32 + 4 + 2 + 1: list field 161, an items change or list field 162
                // (both set bit 2), or a new list model re-read the item view and items.
                if ((167 & dirtyFlags) != 0) {
                    if (signInSignOutListViewModel != null) {
                        itemView = signInSignOutListViewModel.getItemView();
                        items = signInSignOutListViewModel.getItems();
                    }
                    // Re-registering at local id 1 keeps the items listener on the current list,
                    // so its changes reach onChangeItems.
                    updateRegistration(1, items);
                } else {
                    items = null;
                    itemView = null;
                }
                // 197 is 128 + 64 + 4 + 1, where list field 313 sets 64; a null list model means
                // no divider.
                if ((197 & dirtyFlags) != 0 && signInSignOutListViewModel != null) {
                    showViewDivider = signInSignOutListViewModel.isShowViewDivider();
                } else {
                    showViewDivider = false;
                }
            } else {
                items = null;
                itemView = null;
                showViewDivider = false;
            }
            // 137 is 128 + 8 + 1: row field 294 refreshes the date text.
            if ((137 & dirtyFlags) != 0 && attendanceItemViewModel != null) {
                showDate = attendanceItemViewModel.getShowDate();
            } else {
                showDate = null;
            }
            // 129 is 128 + 1: the listener changes only with a new row model or a full refresh. A
            // null model clears the listener through the else branch.
            if ((129 & dirtyFlags) != 0 && attendanceItemViewModel != null) {
                ClickHandler handler;
                if (this.clickListener == null) {
                    handler = new ClickHandler();
                    this.clickListener = handler;
                } else {
                    handler = this.clickListener;
                }
                clickHandler = handler.setValue(attendanceItemViewModel);
            } else {
                clickHandler = null;
            }
            // 145 is 128 + 16 + 1, where row field 308 sets 16. Example: showRest true gives the
            // list GONE and the rest label and divider VISIBLE; false, or a null model, gives the
            // reverse, so exactly one of the list and the rest label shows.
            if ((145 & dirtyFlags) != 0) {
                boolean showRest;
                if (attendanceItemViewModel != null) {
                    showRest = attendanceItemViewModel.isShowRest();
                } else {
                    showRest = false;
                }
                if ((145 & dirtyFlags) != 0) {
                    if (showRest) {
                        dirtyFlags |= 2048;
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 256;
                    }
                }
                recyclerViewVisibility = showRest ? View.GONE : View.VISIBLE;
                restVisibility = showRest ? View.VISIBLE : View.GONE;
            } else {
                recyclerViewVisibility = 0;
                restVisibility = 0;
            }
        } else {
            showViewDivider = false;
            restVisibility = 0;
            items = null;
            clickHandler = null;
            itemView = null;
            showDate = null;
            recyclerViewVisibility = 0;
        }
        if ((145 & dirtyFlags) != 0) {
            // The divider shares the rest label's visibility.
            this.divider.setVisibility(restVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.restText.setVisibility(restVisibility);
        }
        // Bit 128 is set only by invalidateAll, so this call runs on the first pass and after full
        // invalidations only.
        if ((128 & dirtyFlags) != 0) {
            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        if ((197 & dirtyFlags) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, showViewDivider);
        }
        if ((167 & dirtyFlags) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemView, items);
        }
        if ((129 & dirtyFlags) != 0) {
            this.clickableLayout.setOnClickListener(clickHandler);
        }
        if ((137 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dateText, showDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count here, because this layout has no included binding to
        // ask.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 128 is in every mask, so a full invalidation refreshes all views and also runs the call
     * guarded by bit 128 alone.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * A field id 0 change on the registered items list sets bit 2, so the next pass re-reads the
     * item view and the items.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field 0 sets 4, which re-fetches everything under mask 231. Field 161 sets 32, field 162
     * sets the same bit 2 as an items change, and field 313 sets 64 for the divider.
     */
    private boolean onChangeSignInSignOutListViewModel(ListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 161:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 162:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 313:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field 0 sets 1 (everything), 294 sets 8 (date), 308 sets 16 (rest visibility), and 320 sets
     * 4, so the nested list model is fetched and re-registered.
     */
    private boolean onChangeAttendanceItemViewModel(MyAttendanceItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 294:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 308:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 320:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local ids match the updateRegistration calls: 0 is the row model, 1 the items list, 2 the
     * list model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = onChangeAttendanceItemViewModel((MyAttendanceItemViewModel) object, fieldId);
                break;
            case 1:
                result = onChangeItems((ObservableList) object, fieldId);
                break;
            case 2:
                result = onChangeSignInSignOutListViewModel((ListViewModel) object, fieldId);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Rejects any view not tagged with this layout's marker; a null tag also fails, and the
     * exception message prints it.
     */
    public static ScheduleAttendanceItemBinding bind(View view, DataBindingComponent component) {
        if (!"layout/schedule_item_attendance_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleAttendanceItemBinding(component, view);
    }

    /**
     * Only id 156 is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                setAttendanceItemViewModel((MyAttendanceItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
