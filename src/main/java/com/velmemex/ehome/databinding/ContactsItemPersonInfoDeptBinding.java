/*
 * Binds a ViewPagerModel to a ChildViewPager and a CirclePageIndicator. The pager receives the
 * model itself plus its items, item view and page titles, and the indicator receives the model's
 * ViewPager instance. Slot 0 observes the model and slot 1 its items list; their callbacks set
 * bits in dirtyFlags, and executeBindings re-applies only the matching settings.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.binding.CirclePageIndicatorBindings;
import com.velmemex.ehome.binding.ViewPagerModelBindings;
import com.velmemex.ehome.view.viewpager.ChildViewPager;
import com.velmemex.ehome.view.viewpager.CirclePageIndicator;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class ContactsItemPersonInfoDeptBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 0x1 means the model was replaced. 0x2 comes from field 162 or a change in the items
     * list. 0x4, 0x8 and 0x10 come from fields 161, 240 and 149. 0x20 forces a full rebind.
     */
    private long dirtyFlags = -1;
    private ViewPagerModel viewPagerModel;
    public final CirclePageIndicator pageIndicator;
    private final RelativeLayout rootLayout;
    public final ChildViewPager viewPager;

    public ContactsItemPersonInfoDeptBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the pager model and 1 for its items list.
        super(bindingComponent, root, 2);
        // Three views, all tagged; every index comes from a binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedViews, viewsWithIds);
        this.pageIndicator = (CirclePageIndicator) bindings[2];
        this.pageIndicator.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ChildViewPager) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is contained in every mask in executeBindings, so a full rebind re-applies
                // all three settings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156 :
                setViewPagerModel((ViewPagerModel) variable);
                return true;
        }
        return false;
    }

    public void setViewPagerModel(ViewPagerModel viewPagerModel) {
        this.updateRegistration(0, viewPagerModel);
        this.viewPagerModel = viewPagerModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewPagerModel viewPagerModel = this.viewPagerModel;
        ViewPager viewPagerModelInstance = null;
        ObservableList viewPagerModelItems = null;
        me.b.a.g.a_2 viewPagerModelPageTitles = null;
        me.b.a.i viewPagerModelItemsViewDataBindingViewPager = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewPagerModel != null) {
                            // read viewPagerModel.instance
                            viewPagerModelInstance = viewPagerModel.getInstance();
                        }
                }
                // Items, titles and item view are read together because one call takes all three;
                // any of bits 0x2, 0x4 or 0x8 re-reads the whole group.
                if ((dirtyFlags & 0x2fL) != 0) {

                        if (viewPagerModel != null) {
                            // read viewPagerModel.items
                            viewPagerModelItems = viewPagerModel.getItems();
                            // read viewPagerModel.pageTitles
                            viewPagerModelPageTitles = viewPagerModel.getPageTitles();
                            // read viewPagerModel.itemView
                            viewPagerModelItemsViewDataBindingViewPager = viewPagerModel.getItemView();
                        }
                        // Registers slot 1 on the current items list, or on null, so list changes
                        // set 0x2 and rebind the pager content.
                        updateRegistration(1, viewPagerModelItems);
                }
        }
        // Example: field 149 sets 0x10, which matches only 0x31, so only the indicator is rebound
        // to the model's ViewPager instance.
        if ((dirtyFlags & 0x31L) != 0) {

            CirclePageIndicatorBindings.bindViewPager(this.pageIndicator, viewPagerModelInstance);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Mask 0x21 has no property bit, so the model is handed to the pager only when it is
            // replaced or on a full rebind, not when one of its properties changes.
            ViewPagerModelBindings.bindModel(this.viewPager, viewPagerModel);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            me.b.a.c_2.a(this.viewPager, viewPagerModelItemsViewDataBindingViewPager, viewPagerModelItems, viewPagerModelPageTitles);
        }
    }
    /**
     * Maps pager-model property ids to dirty bits; returning true makes the base class schedule a
     * rebind.
     */
    private boolean onChangeViewPagerModel(ViewPagerModel viewPagerModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
                case 162: {
                    synchronized (this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                case 161: {
                    synchronized (this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                case 240: {
                    synchronized (this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                case 149: {
                    synchronized (this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Any change in the items list sets 0x2, the same bit as field 162, so the pager content is
     * re-applied.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPagerModel((ViewPagerModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    public static ContactsItemPersonInfoDeptBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other throws before a binding is
        // built.
        if (!"layout/contacts_item_person_info_dept_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemPersonInfoDeptBinding(bindingComponent, view);
    }
}
