/*
 * Gives typed access to the 54 id-bearing views of the new-task form, among them the toolbar, the
 * title and remark inputs, the single/people radio group, the start and end time rows, the
 * responsible, check, cooperation and carbon-copy rows and the submit button. The constructor has
 * mapBindings fill a 55-slot array, with the root at slot 0 and slots 1 to 54 taken from
 * sViewsWithIds, and casts each slot into its field. Three observer slots exist: onFieldChange
 * routes a change in slot 0, 1 or 2 to a handler that sets dirty bit 0x1, 0x2 or 0x4, and
 * invalidateAll uses 0x8. executeBindings only clears the flags, so no view is written from a
 * model here.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioGroup;

public class TaskActivityNewTaskBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView carbonCopyAddIcon;
    public final RelativeLayout carbonCopyContainer;
    public final TextView carbonCopyLabel;
    public final TextView carbonCopyNumbers;
    public final ImageView checkAddIcon;
    public final RelativeLayout checkContainer;
    public final TextView checkLabel;
    public final TextView checkNumbers;
    public final ImageView cooperationAddIcon;
    public final RelativeLayout cooperationContainer;
    public final TextView cooperationLabel;
    public final TextView cooperationNumbers;
    public final DrawerLayout drawerLayout;
    public final LinearLayout endTimeContainer;
    public final TextView endTimeDate;
    public final TextView endTimeHours;
    public final TextView endTimeWeek;
    /**
     * Starts at -1 so hasPendingBindings is true from construction; the bits in use are 0x1, 0x2
     * and 0x4 for the three observer slots and 0x8 for a full invalidation.
     */
    private long dirtyFlags = -1;
    public final LinearLayout layoutType;
    public final RelativeLayout projectContainer;
    public final TextView projectLabel;
    public final TextView projectName;
    public final EditText remark;
    public final RelativeLayout responsibleContainer;
    public final TextView responsibleLabel;
    public final TextView responsibleNames;
    public final ImageView right;
    public final RelativeLayout carbonCopyLabelContainer;
    public final RelativeLayout checkLabelContainer;
    public final RelativeLayout cooperationLabelContainer;
    public final ImageView select;
    public final LinearLayout startTimeContainer;
    public final TextView startTimeDate;
    public final TextView startTimeHours;
    public final TextView startTimeWeek;
    public final AppCompatButton submit;
    public final RelativeLayout supTaskContainer;
    public final TextView supTaskLabel;
    public final TextView supTaskName;
    public final EditText title;
    public final AppBarLayout titleContainer;
    public final Toolbar toolbar;
    public final RelativeLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitle;
    public final View divider;
    public final SmoothRadioGroup group;
    public final RelativeLayout rootLayout;
    public final TextView type;
    public final ImageView rightHead;
    public final TextView tvCooperation;
    public final TextView tvCopy;
    public final TextView tvReviewed;
    public final LinearLayout okButtonContainer;
    public final SmoothRadioButton radioPeople;
    public final SmoothRadioButton radioSingle;

    public TaskActivityNewTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 sets the number of observer slots and matches local field ids 0, 1 and 2 in
        // onFieldChange; a localFieldId of 3 or more hits no case there and returns false.
        super(bindingComponent, root, 3);
        // 55 is one more than the largest index in sViewsWithIds, 54 for the submit button, so
        // every mapped view fits the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);
        // Slots follow the index each view id got in the static block, not the order of the
        // fields; carbonCopyAddIcon reads slot 52 because activity_new_task_carbon_copy_add_icon
        // was put at 52. Moving a view to another index means changing both places together, or a
        // cast here fails with a ClassCastException.
        this.carbonCopyAddIcon = (android.widget.ImageView) bindings[52];
        this.carbonCopyContainer = (android.widget.RelativeLayout) bindings[47];
        this.carbonCopyLabel = (android.widget.TextView) bindings[49];
        this.carbonCopyNumbers = (android.widget.TextView) bindings[50];
        this.checkAddIcon = (android.widget.ImageView) bindings[40];
        this.checkContainer = (android.widget.RelativeLayout) bindings[35];
        this.checkLabel = (android.widget.TextView) bindings[37];
        this.checkNumbers = (android.widget.TextView) bindings[38];
        this.cooperationAddIcon = (android.widget.ImageView) bindings[46];
        this.cooperationContainer = (android.widget.RelativeLayout) bindings[41];
        this.cooperationLabel = (android.widget.TextView) bindings[43];
        this.cooperationNumbers = (android.widget.TextView) bindings[44];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
        this.endTimeContainer = (android.widget.LinearLayout) bindings[27];
        this.endTimeDate = (android.widget.TextView) bindings[28];
        this.endTimeHours = (android.widget.TextView) bindings[30];
        this.endTimeWeek = (android.widget.TextView) bindings[29];
        this.layoutType = (android.widget.LinearLayout) bindings[7];
        this.projectContainer = (android.widget.RelativeLayout) bindings[13];
        this.projectLabel = (android.widget.TextView) bindings[14];
        this.projectName = (android.widget.TextView) bindings[15];
        this.remark = (android.widget.EditText) bindings[22];
        this.responsibleContainer = (android.widget.RelativeLayout) bindings[31];
        this.responsibleLabel = (android.widget.TextView) bindings[32];
        this.responsibleNames = (android.widget.TextView) bindings[33];
        this.right = (android.widget.ImageView) bindings[16];
        this.carbonCopyLabelContainer = (android.widget.RelativeLayout) bindings[48];
        this.checkLabelContainer = (android.widget.RelativeLayout) bindings[36];
        this.cooperationLabelContainer = (android.widget.RelativeLayout) bindings[42];
        this.select = (android.widget.ImageView) bindings[12];
        this.startTimeContainer = (android.widget.LinearLayout) bindings[23];
        this.startTimeDate = (android.widget.TextView) bindings[24];
        this.startTimeHours = (android.widget.TextView) bindings[26];
        this.startTimeWeek = (android.widget.TextView) bindings[25];
        this.submit = (android.support.v7.widget.AppCompatButton) bindings[54];
        this.supTaskContainer = (android.widget.RelativeLayout) bindings[17];
        this.supTaskLabel = (android.widget.TextView) bindings[18];
        this.supTaskName = (android.widget.TextView) bindings[19];
        this.title = (android.widget.EditText) bindings[21];
        this.titleContainer = (android.support.design.widget.AppBarLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarBack = (android.widget.RelativeLayout) bindings[5];
        this.toolbarLayout = (android.widget.RelativeLayout) bindings[4];
        this.toolbarTitle = (android.widget.TextView) bindings[6];
        this.divider = (android.view.View) bindings[20];
        this.group = (com.mixiaoxiao.smoothcompoundbutton.SmoothRadioGroup) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is the only slot not listed in sViewsWithIds, so its layout tag, the one bind
        // checked, is cleared here before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.type = (android.widget.TextView) bindings[8];
        this.rightHead = (android.widget.ImageView) bindings[34];
        this.tvCooperation = (android.widget.TextView) bindings[45];
        this.tvCopy = (android.widget.TextView) bindings[51];
        this.tvReviewed = (android.widget.TextView) bindings[39];
        this.okButtonContainer = (android.widget.LinearLayout) bindings[53];
        this.radioPeople = (com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton) bindings[11];
        this.radioSingle = (com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 counts: it ORs 0x1 into dirtyFlags and returns true, which makes the base
     * class schedule a rebind; any other fieldId returns false and leaves the flags as they were.
     */
    private boolean onChangeModelFlag1(ListViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onChangeModelFlag1, for slot 1 with bit 0x2; starting from 0x0, a change with
     * fieldId 0 leaves dirtyFlags at 0x2 and hasPendingBindings true.
     */
    private boolean onChangeModelFlag2(ListViewModel model, int fieldId) {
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

    /**
     * Same rule, for slot 2 with bit 0x4; the handler names follow the bit value rather than the
     * slot number, so slot 2 maps to Flag4.
     */
    private boolean onChangeModelFlag4(ListViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void onModelChanged(ListViewModel model) {

    }

    public void onModelSelected(ListViewModel model) {

    }

    public void onModelCleared(ListViewModel model) {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true, and only the default branch sets it to false.
        boolean variableSet = true;
        switch (variableId) {
            // Ids 157, 158 and 160 return true without touching any field or flag; any other id,
            // 159 included, returns false.
            case 157:
            case 158:
            case 160:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static TaskActivityNewTaskBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is anything else, a null tag included, falls through to the
        // RuntimeException.
        if ("layout/task_activity_new_task_0".equals(view.getTag())) {
            return new TaskActivityNewTaskBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the handler, and the cast requires a ListViewModel in slots 0 to 2; a
        // call with (1, model, 0) goes to onChangeModelFlag2, ORs 0x2 into dirtyFlags and returns
        // true.
        switch (localFieldId) {
            case 0: {
                return onChangeModelFlag1((ListViewModel) object, fieldId);
            }
            case 1: {
                return onChangeModelFlag2((ListViewModel) object, fieldId);
            }
            case 2: {
                return onChangeModelFlag4((ListViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Reads and clears the flags in one locked step so a bit set by another thread afterwards
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, and 0x8 lies above the three slot
            // bits, so a full invalidation can be told apart from any single field change.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether one of 0x1 to 0x8 or the initial -1.
            return dirtyFlags != 0;
        }
    }

    static {
        // Each put gives a view id its slot in the array mapBindings returns; the indices run from
        // 1 to 54 with none repeated, and each cast in the constructor needs its index to hold the
        // view type it expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_new_task_drawer_layout, 1);
        sViewsWithIds.put(R.id.activity_new_task_title_container, 2);
        sViewsWithIds.put(R.id.activity_new_task_toolbar, 3);
        sViewsWithIds.put(R.id.activity_new_task_toolbar_layout, 4);
        sViewsWithIds.put(R.id.activity_new_task_toolbar_back, 5);
        sViewsWithIds.put(R.id.activity_new_task_toolbar_title, 6);
        sViewsWithIds.put(R.id.activity_new_task_layout_type, 7);
        sViewsWithIds.put(R.id.task_activity_newtask_type, 8);
        sViewsWithIds.put(R.id.task_activity_newtask_group, 9);
        sViewsWithIds.put(R.id.task_activtiy_newtask_radiobutton_single, 10);
        sViewsWithIds.put(R.id.task_activtiy_newtask_radiobutton_people, 11);
        sViewsWithIds.put(R.id.activity_new_task_select, 12);
        sViewsWithIds.put(R.id.activity_new_task_project_container, 13);
        sViewsWithIds.put(R.id.activity_new_task_project_lable, 14);
        sViewsWithIds.put(R.id.activity_new_task_project_name, 15);
        sViewsWithIds.put(R.id.activity_new_task_right, 16);
        sViewsWithIds.put(R.id.activity_new_task_sup_task_container, 17);
        sViewsWithIds.put(R.id.activity_new_task_sup_task_label, 18);
        sViewsWithIds.put(R.id.activity_new_task_sup_task_name, 19);
        sViewsWithIds.put(R.id.task_activity_newtask_divider, 20);
        sViewsWithIds.put(R.id.activity_new_task_title, 21);
        sViewsWithIds.put(R.id.activity_new_task_remark, 22);
        sViewsWithIds.put(R.id.activity_new_task_start_time_container, 23);
        sViewsWithIds.put(R.id.activity_new_task_start_time_date, 24);
        sViewsWithIds.put(R.id.activity_new_task_start_time_week, 25);
        sViewsWithIds.put(R.id.activity_new_task_start_time_hours, 26);
        sViewsWithIds.put(R.id.activity_new_task_end_time_container, 27);
        sViewsWithIds.put(R.id.activity_new_task_end_time_date, 28);
        sViewsWithIds.put(R.id.activity_new_task_end_time_week, 29);
        sViewsWithIds.put(R.id.activity_new_task_end_time_hours, 30);
        sViewsWithIds.put(R.id.activity_new_task_responsible_container, 31);
        sViewsWithIds.put(R.id.activity_new_task_responsible_lable, 32);
        sViewsWithIds.put(R.id.activity_new_task_responsible_names, 33);
        sViewsWithIds.put(R.id.task_activity_right_head, 34);
        sViewsWithIds.put(R.id.activity_new_task_check_container, 35);
        sViewsWithIds.put(R.id.activity_new_task_rl_check_label, 36);
        sViewsWithIds.put(R.id.activity_new_task_check_label, 37);
        sViewsWithIds.put(R.id.activity_new_task_check_numbers, 38);
        sViewsWithIds.put(R.id.task_activity_tv_reviewed, 39);
        sViewsWithIds.put(R.id.activity_new_task_check_add_icon, 40);
        sViewsWithIds.put(R.id.activity_new_task_cooperation_container, 41);
        sViewsWithIds.put(R.id.activity_new_task_rl_cooperation_label, 42);
        sViewsWithIds.put(R.id.activity_new_task_cooperation_label, 43);
        sViewsWithIds.put(R.id.activity_new_task_cooperation_numbers, 44);
        sViewsWithIds.put(R.id.task_activity_tv_cooperation, 45);
        sViewsWithIds.put(R.id.activity_new_task_cooperation_add_icon, 46);
        sViewsWithIds.put(R.id.activity_new_task_carbon_copy_container, 47);
        sViewsWithIds.put(R.id.activity_new_task_rl_carbon_copy_label, 48);
        sViewsWithIds.put(R.id.activity_new_task_carbon_copy_label, 49);
        sViewsWithIds.put(R.id.activity_new_task_carbon_copy_numbers, 50);
        sViewsWithIds.put(R.id.task_activity_tv_copy, 51);
        sViewsWithIds.put(R.id.activity_new_task_carbon_copy_add_icon, 52);
        sViewsWithIds.put(R.id.task_activtiy_new_task_botton_ok, 53);
        sViewsWithIds.put(R.id.activity_new_task_submit, 54);
    }
}
