/*
 * Binds the sub-task screen to a ViewPagerModel and to a nullable Boolean attention flag. The
 * model gives the ViewPager its item view, items and page titles, and through one reused
 * ViewPagerClickListener it handles clicks on the attention ImageView; the flag chooses that
 * ImageView's drawable. Here slot 0 watches the item list and slot 1 the view model, so bit 0x1
 * means the items changed and 0x2 means the model was replaced. setViewModel, setAttention and the
 * listeners only set bits. executeBindings clears them and re-applies the pager (mask 0x3b), the
 * click listener (0x22) and the drawable (0x24).
 */
package com.velmemex.ehome.databinding;

import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class TaskActivitySubTaskBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Indexes 3 to 13 come from these ids; indexes 0, 1 and 2 are the root, the attention
     * ImageView and the ViewPager.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.drawer_layout, 3);
        viewsWithIds.put(R.id.activity_sub_task_title_container, 4);
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.main_toolbar_layout, 6);
        viewsWithIds.put(R.id.activity_sub_task_toolbar_title, 7);
        viewsWithIds.put(R.id.activity_sub_task_toolbar_back, 8);
        viewsWithIds.put(R.id.activity_sub_task_title_cancel, 9);
        viewsWithIds.put(R.id.activity_sub_task_toolbar_new_child_task, 10);
        viewsWithIds.put(R.id.activity_sub_task_toolbar_delete, 11);
        viewsWithIds.put(R.id.activity_sub_task_toolbar_ok, 12);
        viewsWithIds.put(R.id.activity_sub_task_tab, 13);
    }

    // Flags of the bindings still to be run
    private long dirtyFlags = -1;

    private ViewPagerModel viewModel;

    /**
     * Null leaves the attention ImageView with no drawable after the next pass.
     */
    private Boolean attentionSelected;

    /**
     * Created on the first pass that has a view model and kept afterwards; later passes only swap
     * its model.
     */
    private ViewPagerClickListener clickListener;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    public final TextView titleCancel;

    public final AppBarLayout titleContainer;

    public final RelativeLayout toolbarBack;

    public final ImageView deleteButton;

    public final ImageView newChildButton;

    public final TextView okButton;

    public final TextView toolbarTitle;

    public final DrawerLayout drawerLayout;

    public final RelativeLayout toolbarLayout;

    private final RelativeLayout rootLayout;

    public final ImageView attentionButton;

    public final Toolbar toolbar;

    public TaskActivitySubTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 2);

        // The array has 14 entries: three unlisted views plus the eleven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);

        this.viewPager = (ViewPager) bindings[2];

        this.viewPager.setTag(null);

        this.tabLayout = (TabLayout) bindings[13];

        this.titleCancel = (TextView) bindings[9];

        this.titleContainer = (AppBarLayout) bindings[4];

        this.toolbarBack = (RelativeLayout) bindings[8];

        this.deleteButton = (ImageView) bindings[11];

        this.newChildButton = (ImageView) bindings[10];

        this.okButton = (TextView) bindings[12];

        this.toolbarTitle = (TextView) bindings[7];

        this.drawerLayout = (DrawerLayout) bindings[3];

        this.toolbarLayout = (RelativeLayout) bindings[6];

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.attentionButton = (ImageView) bindings[1];

        this.attentionButton.setTag(null);

        this.toolbar = (Toolbar) bindings[5];

        setRootTag(root);

        invalidateAll();

    }

    public static TaskActivitySubTaskBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

        if (!"layout/task_activity_sub_task_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new TaskActivitySubTaskBinding(bindingComponent, view);

    }

    /**
     * Slot 0 listener. Field id 0 sets 0x1, which hits 0x3b, so the pager is rebound.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x1L;

                }

                return true;
            }

            default: {

                return false;
            }
        }

    }

    /**
     * Field ids map to bits as follows: 0 → 0x2, 161 → 0x8, 162 → 0x1, 240 → 0x10. Example: id 240
     * sets 0x10, and since 0x10 & 0x3b is nonzero while 0x10 & 0x22 is zero, only the pager is
     * rebound and the click listener is kept.
     */
    private boolean onChangeViewModel(ViewPagerModel ViewModel, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x2L;

                }

                return true;
            }

            case 161: {

                synchronized (this) {

                    dirtyFlags |= 0x8L;

                }

                return true;
            }

            case 162: {

                synchronized (this) {

                    dirtyFlags |= 0x1L;

                }

                return true;
            }

            case 240: {

                synchronized (this) {

                    dirtyFlags |= 0x10L;

                }

                return true;
            }

            default: {

                return false;
            }
        }

    }

    public void setViewModel(ViewPagerModel ViewModel) {

        // Slot 1 here, because slot 0 belongs to the item list.
        updateRegistration(1, ViewModel);

        this.viewModel = ViewModel;

        synchronized (this) {

            dirtyFlags |= 0x2L;

        }

        // 391 is the id that setVariable routes to this method.
        notifyPropertyChanged(391);

        super.requestRebind();

    }

    /**
     * The flag is a plain Boolean with no registration, so its drawable only changes when this
     * setter is called again.
     */
    public void setAttention(Boolean Attention) {

        this.attentionSelected = Attention;

        synchronized (this) {

            dirtyFlags |= 0x4L;

        }

        // 19 is the id that setVariable routes here.
        notifyPropertyChanged(19);

        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Ids 19 and 391 are accepted; any other id returns false.
        switch (variableId) {

            case 19: {

                setAttention((Boolean) variable);

                return true;
            }

            case 391: {

                setViewModel((ViewPagerModel) variable);

                return true;
            }

            default: {

                return false;
            }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0: {

                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            }

            case 1: {

                return onChangeViewModel((ViewPagerModel) object, fieldId);
            }

            default: {

                return false;
            }
        }

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        Drawable AttentionAttentionButtonBooleanDrawableAttentionButtonIc_task_attention_pressIc_task_attention_normal = null;

        ViewPagerClickListener viewmodelClickListener = null;

        me.b.a.g.a_2 viewPagerModelPagetitle = null;

        android.databinding.ObservableList itemViewPagerModelIt = null;

        me.b.a.i ViewModelItemView = null;

        ViewPagerModel viewModel = null;

        // Takes and clears the flags atomically, so changes made during the pass set new bits for
        // the next one.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        Boolean attention = this.attentionSelected;

        viewModel = this.viewModel;

        // Bits: 0x1 items or field 162, 0x2 model, 0x4 attention, 0x8 field 161, 0x10 field 240,
        // 0x20 invalidateAll. Mask 0x24 means the attention flag or everything.
        if ((dirtyFlags & 0x24L) != 0) {

            if ((dirtyFlags & 0x24L) != 0) {

                if (attention != null && attention) {

                    // Bits 0x80 and 0x40 are set only in the local snapshot; later tests use only
                    // 0x22, 0x24 and 0x3b.
                    dirtyFlags |= 0x80L;

                } else {

                    dirtyFlags |= 0x40L;

                }

            }

            // TRUE gives ic_task_attention_press and FALSE gives ic_task_attention_normal. Null
            // keeps the drawable null, so setImageDrawable clears the image.
            if (attention != null) {

                AttentionAttentionButtonBooleanDrawableAttentionButtonIc_task_attention_pressIc_task_attention_normal = attention ? android.databinding.DynamicUtil.getDrawableFromResource(this.attentionButton, R.drawable.ic_task_attention_press) : android.databinding.DynamicUtil.getDrawableFromResource(this.attentionButton, R.drawable.ic_task_attention_normal);

            }

        }

        // Mask 0x3b covers every bit except attention (0x4), so toggling the flag does not touch
        // the pager.
        if ((dirtyFlags & 0x3bL) != 0) {

            if (viewModel != null) {

                viewPagerModelPagetitle = viewModel.getPageTitles();

                itemViewPagerModelIt = viewModel.getItems();

                ViewModelItemView = viewModel.getItemView();

            }

            // Registers whatever list was read, including null, so a replaced or removed list
            // stops being watched.
            updateRegistration(0, itemViewPagerModelIt);

            if ((dirtyFlags & 0x22L) != 0) {

                // With no model, viewmodelClickListener stays null and setOnClickListener removes
                // any earlier listener.
                if (viewModel != null) {

                if (this.clickListener == null) {

                    this.clickListener = new ViewPagerClickListener();

                }

                // setModel returns this only for a non-null model, and the same instance is reused
                // across passes.
                viewmodelClickListener = this.clickListener.setModel(viewModel);

                }

            }

        }

        if ((dirtyFlags & 0x3bL) != 0) {

            // Page titles, items and item view are passed together; a null model passes all three
            // as null.
            me.b.a.c_2.a(this.viewPager, ViewModelItemView, itemViewPagerModelIt, viewPagerModelPagetitle);

        }

        if ((dirtyFlags & 0x22L) != 0) {

            this.attentionButton.setOnClickListener(viewmodelClickListener);

        }

        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.attentionButton, AttentionAttentionButtonBooleanDrawableAttentionButtonIc_task_attention_pressIc_task_attention_normal);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0;

        }

    }

    // Marks every binding to be run again
    public void invalidateAll() {

        synchronized (this) {

            // 0x20 is part of masks 0x22, 0x24 and 0x3b, so one bit re-runs all three bindings.
            dirtyFlags = 0x20L;

        }

        requestRebind();

    }
    /**
     * Forwards clicks on the attention ImageView to the current model's onClick.
     */
    public static class ViewPagerClickListener implements android.view.View.OnClickListener{

        private ViewPagerModel model;

        // Returns null when there is no model, so no listener is attached
        public ViewPagerClickListener setModel(ViewPagerModel model) {

            this.model = model;

            return model == null ? null : this;

        }

        @Override

        public void onClick(android.view.View view) {

            // model is non-null whenever this instance is attached, since setModel returns null
            // for a null model.
            this.model.onClick(view);

        }

    }
}
