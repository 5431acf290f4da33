/*
 * Holds direct references to the views of the drawer menu layout so callers can reach them without
 * lookups. It has no bound variables, so it never pushes data into those views. The constructor
 * lets mapBindings walk the inflated tree once and fill a 19-slot array: slot 0 is the root and
 * slots 1 to 18 come from the id table. It then casts each slot into a public field. The inherited
 * rebind cycle still runs: invalidateAll sets the single dirty bit, and executeBindings only
 * clears it again.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.mmin18.widget.FlexLayout;
import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrawMenuLayoutBinding extends ViewDataBinding {
    
    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must agree with the
     * casts in the constructor, or a view lands in the wrong field or fails its cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_drawer_bg, 1);
        sViewsWithIds.put(R.id.id_draw_menu_header, 2);
        sViewsWithIds.put(R.id.draw_menu_head, 3);
        sViewsWithIds.put(R.id.draw_menu_name, 4);
        sViewsWithIds.put(R.id.draw_menu_sex, 5);
        sViewsWithIds.put(R.id.draw_menu_system, 6);
        sViewsWithIds.put(R.id.draw_menu_privacy, 7);
        sViewsWithIds.put(R.id.draw_menu_sound_check, 8);
        sViewsWithIds.put(R.id.voice_check, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.draw_menu_switch, 11);
        sViewsWithIds.put(R.id.draw_menu_opinion, 12);
        sViewsWithIds.put(R.id.draw_menu_about, 13);
        sViewsWithIds.put(R.id.draw_menu_new_version_img, 14);
        sViewsWithIds.put(R.id.draw_menu_new_version, 15);
        sViewsWithIds.put(R.id.draw_menu_cloud_sync, 16);
        sViewsWithIds.put(R.id.draw_menu_img_cloud_sync, 17);
        sViewsWithIds.put(R.id.draw_menu_exit_login, 18);
    }
    // views
    public final RelativeLayout aboutItem;
    public final RelativeLayout cloudSyncItem;
    public final TextView exitLoginText;
    public final CircleImageView headImage;
    public final ImageView cloudSyncIcon;
    public final FrameLayout drawerContainer;
    public final TextView nameText;
    public final TextView newVersionText;
    public final ImageView newVersionIcon;
    public final LinearLayout opinionItem;
    public final LinearLayout privacyItem;
    public final ImageView sexIcon;
    public final RelativeLayout soundCheckItem;
    public final SwitchButton switchButton;
    public final LinearLayout systemItem;
    public final FlexLayout headerLayout;
    public final ImageView drawerBackground;
    public final TextView sectionTitle;
    public final ImageView voiceCheckIcon;

    public DrawMenuLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the root slot plus the 18 ids registered above. A smaller count would leave the
        // higher slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.aboutItem = (RelativeLayout) bindings[13];
        this.cloudSyncItem = (RelativeLayout) bindings[16];
        this.exitLoginText = (TextView) bindings[18];
        this.headImage = (CircleImageView) bindings[3];
        this.cloudSyncIcon = (ImageView) bindings[17];
        // The root has no entry in the id table, so mapBindings always places it in slot 0.
        this.drawerContainer = (FrameLayout) bindings[0];
        // Replaces the layout marker tag that bind() compares against with "left". The check in
        // bind() therefore has to happen before this constructor runs.
        this.drawerContainer.setTag("left");
        this.nameText = (TextView) bindings[4];
        this.newVersionText = (TextView) bindings[15];
        this.newVersionIcon = (ImageView) bindings[14];
        this.opinionItem = (LinearLayout) bindings[12];
        this.privacyItem = (LinearLayout) bindings[7];
        this.sexIcon = (ImageView) bindings[5];
        this.soundCheckItem = (RelativeLayout) bindings[8];
        this.switchButton = (SwitchButton) bindings[11];
        this.systemItem = (LinearLayout) bindings[6];
        this.headerLayout = (FlexLayout) bindings[2];
        this.drawerBackground = (ImageView) bindings[1];
        this.sectionTitle = (TextView) bindings[10];
        this.voiceCheckIcon = (ImageView) bindings[9];
        // Attaches this binding to the root view; invalidateAll then schedules the first binding
        // pass, which has nothing to write.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x1 exists here, so marking everything dirty means setting that one bit;
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Rejects any view not tagged with this layout's marker. It throws a RuntimeException that
     * shows the actual tag, which prints as "null" when the view has none.
     */
    public static DrawMenuLayoutBinding bind(View view, DataBindingComponent component) {
        if(!"layout/draw_menu_layout_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());};
        return new DrawMenuLayoutBinding(component, view);
    }
    /**
     * The layout declares no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                return false;
        }
    }

    /**
     * The super call registers zero observable fields, so no change ever arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock; with no variables, nothing is written to the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

}
// dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
