/*
 * Pushes a ViewPagerModel and an image resource id into the group info screen's view pager and
 * round group image, and exposes the other views as fields found by id. Setters and observable
 * callbacks record what changed as bits in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock. It re-reads the model only when a model-related bit is set and reloads the
 * image only when its bit is set. The model is watched in slot 0 and its item list in slot 1, and
 * the list registration is renewed whenever the model is re-read.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class GroupInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 and 2 are not listed here. The constructor reads the image and pager from
     * bindings[1] and bindings[2] and clears their tags.
     */
    private static final android.util.SparseIntArray sViewIdIndices = new android.util.SparseIntArray();
    static {
        sViewIdIndices.put(R.id.activity_group_info_drawer_layout, 3);
        sViewIdIndices.put(R.id.activity_group_info_title_container, 4);
        sViewIdIndices.put(R.id.toolbar, 5);
        sViewIdIndices.put(R.id.activity_group_info_toolbar_layout, 6);
        sViewIdIndices.put(R.id.activity_group_info_toolbar_option, 7);
        sViewIdIndices.put(R.id.activity_group_info_toolbar_back, 8);
        sViewIdIndices.put(R.id.activity_group_info_toolbar_title, 9);
        sViewIdIndices.put(R.id.activity_group_name, 10);
        sViewIdIndices.put(R.id.activity_group_type, 11);
        sViewIdIndices.put(R.id.activity_group_info_tab, 12);
    }
    // views
    public final android.widget.ImageView groupImage;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.v4.view.ViewPager viewPager;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.RelativeLayout toolbarBack;
    public final android.widget.RelativeLayout toolbarLayout;
    public final android.widget.ImageView toolbarOption;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.TextView groupName;
    public final android.widget.TextView groupType;
    // variables
    private com.velmemex.ehome.viewmodel.common.ViewPagerModel model;
    private Integer imageResId;
    /**
     * Bits: 0x1 new model, 0x2 item list (list change or property 162), 0x4 image id, 0x8 property
     * 161, 0x10 property 240, 0x20 full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout root;
    public final android.support.v7.widget.Toolbar toolbar;

    public GroupInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the model, 1 for the list it returns from getItems.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewIdIndices);
        this.groupImage = (android.widget.ImageView) bindings[1];
        this.groupImage.setTag(null);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.viewPager.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[12];
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[4];
        this.toolbarBack = (android.widget.RelativeLayout) bindings[8];
        this.toolbarLayout = (android.widget.RelativeLayout) bindings[6];
        this.toolbarOption = (android.widget.ImageView) bindings[7];
        this.toolbarTitle = (android.widget.TextView) bindings[9];
        this.groupName = (android.widget.TextView) bindings[10];
        this.groupType = (android.widget.TextView) bindings[11];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static GroupInfoBinding bind(View root, android.databinding.DataBindingComponent component) {
        if (!"layout/contacts_activity_group_info_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new GroupInfoBinding(component, root);
    }
    // Maps a changed property id of the model to its dirty flag bit.
    private boolean onChangeViewPagerModel(com.velmemex.ehome.viewmodel.common.ViewPagerModel ViewPagerModel, int localFieldId) {
        switch (localFieldId) {
            // Property id 0 sets the same bit as replacing the model, so all three model values
            // are read again.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
            case 161 : {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
            case 162 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
            case 240 : {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Any change on the watched list sets 0x2, which is inside mask 0x3b, so the pager is handed
     * its items again.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    public void setModel(com.velmemex.ehome.viewmodel.common.ViewPagerModel model) {
        // Registering before storing means later property changes on this model reach
        // onChangeViewPagerModel through onFieldChange slot 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }
    public void setImageResId(Integer imageResId) {
        // Only bit 0x4 is set, so the next pass reloads the image and leaves the pager alone.
        this.imageResId = imageResId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 390 :
                // The casts are unchecked at compile time, so a value of the wrong type for id 390
                // or 130 throws ClassCastException here.
                setModel((com.velmemex.ehome.viewmodel.common.ViewPagerModel) variable);
                return true;
            case 130 :
                setImageResId((Integer) variable);
                return true;
            default: 
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewPagerModel(((com.velmemex.ehome.viewmodel.common.ViewPagerModel) object), fieldId);
            }
            case 1 : {
                return onChangeItems(((android.databinding.ObservableList<android.databinding.Observable>) object), fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the read and apply blocks below work on the same
        // values.
        com.velmemex.ehome.viewmodel.common.ViewPagerModel model = this.model;
        me.b.a.g.a_2 modelViewPagerTitle = null;
        android.databinding.ObservableList modelItems = null;
        me.b.a.i modelItemView = null;
        Integer imageResId = this.imageResId;

        // 0x3b is 0x20|0x10|0x8|0x2|0x1. Example: after setImageResId alone the flags are 0x4, and
        // 0x4 & 0x3b is 0, so the model is not read and the pager is not touched.
        if ((dirtyFlags & 0x3bL) != 0) {

                // With a null model, the titles, items and item view stay null and are passed on
                // as null.
                if (model != null) {
                    modelViewPagerTitle = model.getPageTitles();
                    modelItems = model.getItems();
                    modelItemView = model.getItemView();
                }

                // Renews slot 1 with the list just read, so list changes reported through
                // onChangeItems come from the list the pager receives.
                updateRegistration(1, modelItems);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // Runs for a full refresh or bit 0x4 (mask 0x24). With flags 0x4, 0x4 & 0x24 is
                // 0x4, so only this line runs.
                com.velmemex.ehome.binding.ImageViewBindings.loadRoundedResImage(this.groupImage, imageResId.intValue());
        }
        if ((dirtyFlags & 0x3bL) != 0) {

                // Uses the same mask as the read block, so the pager is updated only in a pass
                // where the three values were just read.
                me.b.a.c_2.a(this.viewPager, modelItemView, modelItems, modelViewPagerTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside both masks 0x3b and 0x24, so the first pass after construction sets
            // up both the pager and the image.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
