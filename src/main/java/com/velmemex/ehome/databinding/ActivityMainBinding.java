/*
 * Binds the main screen layout: it looks up the toolbar, drawer, content and bottom-bar views from
 * the inflated tree, and keeps four bottom-bar items (tribe, work, contact, message) in step with
 * their BottomItemViewModel. Each setter and each property-change callback only ORs a bit into
 * dirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits under
 * the object lock, then touches only the views whose mask matched. A checked item gets the pressed
 * drawable and the pressed label colour, and the message item also shows a badge count and toggles
 * badge visibility. The included drawer-menu binding is invalidated, queried and flushed together
 * with this one.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.mmin18.widget.FlexLayout;
import com.velmemex.ehome.model.BottomItemViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.javonlee.dragpointview.view.DragPointView;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Describes the single include: the root view at slot 0 holds draw_menu_layout, whose binding
     * is placed in slot 10 of the bindings array.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps view ids to slots 11 through 36 of the bindings array; these views have ids but no
     * bound expressions, so mapBindings finds them by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Any of the four view models may be null; executeBindings then treats that item as unchecked
     * and the message badge as hidden with no count.
     */
    private BottomItemViewModel tribeViewModel;
    private BottomItemViewModel workViewModel;
    private BottomItemViewModel contactViewModel;
    private BottomItemViewModel messageViewModel;
    // dirty bits of the pending binding updates
    private long dirtyFlags = -1L;
    public final ImageView appIcon;
    public final FlexLayout bottomLayout;
    public final DrawerLayout drawerLayout;
    /**
     * Nested binding taken from the include at slot 10; invalidateAll, hasPendingBindings and
     * executeBindings all forward to it.
     */
    public final DrawMenuLayoutBinding drawMenuLayout;
    public final RelativeLayout scheduleWeekBack;
    public final MaterialSpinner serviceSelector;
    public final LinearLayout toolbarContainer;
    public final RelativeLayout toolbarMyInfo;
    public final RelativeLayout toolbarQuickTool;
    public final ImageView toolbarQuickToolIcon;
    public final RelativeLayout toolbarSearchTool;
    public final ImageView topShade;
    public final RelativeLayout total;
    public final AppBarLayout appBarLayout;
    public final FlexLayout bottomNavigationBar;
    public final FrameLayout content;
    public final RadioButton workApproveRadio;
    public final RadioGroup workSwitchGroup;
    public final RadioButton workTaskRadio;
    public final View arrow;
    public final DragPointView messageBadge;
    public final FlexLayout contactItem;
    public final FlexLayout messageItem;
    public final ImageView messageIcon;
    public final FlexLayout scheduleItem;
    public final FlexLayout tribeItem;
    public final FlexLayout bottomItemsLayout;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitle;
    /**
     * The tribe, contact and work icons and labels are private because only executeBindings writes
     * them, while the message icon and text stay public.
     */
    private final ImageView tribeIcon;
    private final TextView tribeText;
    private final ImageView contactIcon;
    private final TextView contactText;
    private final ImageView workIcon;
    private final TextView workText;
    public final TextView messageText;
    public final Toolbar toolbar;

    static {
        // 37 slots: 0 is the root drawer, 1 to 9 are the views with bound expressions, 10 is the
        // include and 11 to 36 are the id-only views.
        includes = new IncludedLayouts(37);
        includes.setIncludes(0, new String[]{"draw_menu_layout"}, new int[]{10}, new int[]{R.layout.draw_menu_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_total, 11);
        sViewsWithIds.put(R.id.activity_main_toolbar_container, 12);
        sViewsWithIds.put(R.id.appbar_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.main_toolbar_layout, 15);
        sViewsWithIds.put(R.id.main_toolbar_title, 16);
        sViewsWithIds.put(R.id.main_activity_work_switch_radio, 17);
        sViewsWithIds.put(R.id.main_activity_work_switch_task, 18);
        sViewsWithIds.put(R.id.main_activity_work_switch_approve, 19);
        sViewsWithIds.put(R.id.activity_main_service_selector, 20);
        sViewsWithIds.put(R.id.activity_main_toolbar_quick_tool, 21);
        sViewsWithIds.put(R.id.activity_main_toolbar_quick_tool_icon, 22);
        sViewsWithIds.put(R.id.activity_main_toolbar_search_tool, 23);
        sViewsWithIds.put(R.id.activity_main_toolbar_my_info, 24);
        sViewsWithIds.put(R.id.activity_main_schedule_week_back, 25);
        sViewsWithIds.put(R.id.activity_main_top_shade, 26);
        sViewsWithIds.put(R.id.content, 27);
        sViewsWithIds.put(R.id.activity_main_bottom, 28);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 29);
        sViewsWithIds.put(R.id.main_arrow, 30);
        sViewsWithIds.put(R.id.main_bottom_layout, 31);
        sViewsWithIds.put(R.id.main_bottom_item_message, 32);
        sViewsWithIds.put(R.id.main_bottom_item_tribe, 33);
        sViewsWithIds.put(R.id.main_bottom_item_contact, 34);
        sViewsWithIds.put(R.id.main_bottom_item_schedule, 35);
        sViewsWithIds.put(R.id.activity_main_app, 36);
    }

    /**
     * The 5 given to the super constructor is the number of local observable slots; ids 0 to 4 are
     * exactly the ones onFieldChange dispatches. Each view found by its binding tag has that tag
     * cleared with setTag(null) once it is stored. The constructor ends with invalidateAll, which
     * replaces the -1 start value of dirtyFlags with the full-refresh bit 2048, so the first pass
     * fills every bound view.
     */
    public ActivityMainBinding(DataBindingComponent component, View view) {
        super(component, view, 5);
        Object[] bindings = mapBindings(component, view, 37, includes, sViewsWithIds);
        this.appIcon = (ImageView) bindings[36];
        this.bottomLayout = (FlexLayout) bindings[28];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.drawMenuLayout = (DrawMenuLayoutBinding) bindings[10];
        this.scheduleWeekBack = (RelativeLayout) bindings[25];
        this.serviceSelector = (MaterialSpinner) bindings[20];
        this.toolbarContainer = (LinearLayout) bindings[12];
        this.toolbarMyInfo = (RelativeLayout) bindings[24];
        this.toolbarQuickTool = (RelativeLayout) bindings[21];
        this.toolbarQuickToolIcon = (ImageView) bindings[22];
        this.toolbarSearchTool = (RelativeLayout) bindings[23];
        this.topShade = (ImageView) bindings[26];
        this.total = (RelativeLayout) bindings[11];
        this.appBarLayout = (AppBarLayout) bindings[13];
        this.bottomNavigationBar = (FlexLayout) bindings[29];
        this.content = (FrameLayout) bindings[27];
        this.workApproveRadio = (RadioButton) bindings[19];
        this.workSwitchGroup = (RadioGroup) bindings[17];
        this.workTaskRadio = (RadioButton) bindings[18];
        this.arrow = (View) bindings[30];
        this.messageBadge = (DragPointView) bindings[3];
        this.messageBadge.setTag(null);
        this.contactItem = (FlexLayout) bindings[34];
        this.messageItem = (FlexLayout) bindings[32];
        this.messageIcon = (ImageView) bindings[1];
        this.messageIcon.setTag(null);
        this.scheduleItem = (FlexLayout) bindings[35];
        this.tribeItem = (FlexLayout) bindings[33];
        this.bottomItemsLayout = (FlexLayout) bindings[31];
        this.toolbarLayout = (RelativeLayout) bindings[15];
        this.toolbarTitle = (TextView) bindings[16];
        this.tribeIcon = (ImageView) bindings[4];
        this.tribeIcon.setTag(null);
        this.tribeText = (TextView) bindings[5];
        this.tribeText.setTag(null);
        this.contactIcon = (ImageView) bindings[6];
        this.contactIcon.setTag(null);
        this.contactText = (TextView) bindings[7];
        this.contactText.setTag(null);
        this.workIcon = (ImageView) bindings[8];
        this.workIcon.setTag(null);
        this.workText = (TextView) bindings[9];
        this.workText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.toolbar = (Toolbar) bindings[14];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Registering at local id 1 routes this model's later property changes through onFieldChange
     * case 1 into onChangeTribeViewModel. Bit 2 belongs to the 2082 mask, so the next pass
     * recomputes the tribe icon and text colour; 367 is the same id that setVariable maps to this
     * setter.
     */
    public void setTribeViewModel(BottomItemViewModel tribeViewModel) {
        updateRegistration(1, tribeViewModel);
        this.tribeViewModel = tribeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    /**
     * Same pattern as the tribe setter, using local id 2, bit 4 (part of mask 2116) and variable
     * id 283.
     */
    public void setWorkViewModel(BottomItemViewModel workViewModel) {
        updateRegistration(2, workViewModel);
        this.workViewModel = workViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Same pattern, using local id 3, bit 8 (part of mask 2184) and variable id 54.
     */
    public void setContactViewModel(BottomItemViewModel contactViewModel) {
        updateRegistration(3, contactViewModel);
        this.contactViewModel = contactViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Local id 4 and bit 16; bit 16 is in all three message masks (2576, 2320, 3088), so a new
     * model refreshes the badge text, the icon, the text colour and the badge visibility. 189 is
     * the id that setVariable maps here.
     */
    public void setMessageViewModel(BottomItemViewModel messageViewModel) {
        updateRegistration(4, messageViewModel);
        this.messageViewModel = messageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear the flags under the lock, so bits set by setters or callbacks while this
        // pass runs are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String messageBageCount = null;
        BottomItemViewModel tribeViewModel = this.tribeViewModel;
        Drawable messageIconDrawable = null;
        int messageTextColor = 0;
        BottomItemViewModel workViewModel = this.workViewModel;
        BottomItemViewModel contactViewModel = this.contactViewModel;
        BottomItemViewModel messageViewModel = this.messageViewModel;
        Drawable tribeIconDrawable;
        int tribeTextColor;
        // 2082 is 2048 + 32 + 2: a full refresh, field id 38 on the tribe model, or a new tribe
        // model. A null model counts as unchecked, so the normal drawable and the normal colour
        // are chosen.
        if ((dirtyFlags & 2082) != 0) {
            boolean isCheck;
            if (tribeViewModel != null) {
                isCheck = tribeViewModel.isCheck();
            } else {
                isCheck = false;
            }
            if ((dirtyFlags & 2082) != 0) {
                if (isCheck) {
                    dirtyFlags = dirtyFlags | 8388608 | 8192;
                } else {
                    dirtyFlags = dirtyFlags | 4194304 | 4096;
                }
            }
            tribeTextColor = isCheck ? DynamicUtil.getColorFromResource(this.tribeText, R.color.main_bottom_item_tv_press)
                    : DynamicUtil.getColorFromResource(this.tribeText, R.color.main_bottom_item_tv_normal);
            tribeIconDrawable = isCheck ? DynamicUtil.getDrawableFromResource(this.tribeIcon, R.drawable.ic_home_bottombar_tribe_pressed)
                    : DynamicUtil.getDrawableFromResource(this.tribeIcon, R.drawable.ic_home_bottombar_tribe_normal);
        } else {
            tribeIconDrawable = null;
            tribeTextColor = 0;
        }
        Drawable workIconDrawable;
        int workTextColor;
        // 2116 is 2048 + 64 + 4: a full refresh, field id 38 on the work model, or a new work
        // model.
        if ((dirtyFlags & 2116) != 0) {
            boolean isCheck;
            if (workViewModel != null) {
                isCheck = workViewModel.isCheck();
            } else {
                isCheck = false;
            }
            if ((dirtyFlags & 2116) != 0) {
                if (isCheck) {
                    dirtyFlags = dirtyFlags | 131072 | 524288;
                } else {
                    dirtyFlags = dirtyFlags | 65536 | 262144;
                }
            }
            workTextColor = isCheck ? DynamicUtil.getColorFromResource(this.workText, R.color.main_bottom_item_tv_press)
                    : DynamicUtil.getColorFromResource(this.workText, R.color.main_bottom_item_tv_normal);
            workIconDrawable = isCheck ? DynamicUtil.getDrawableFromResource(this.workIcon, R.drawable.ic_home_bottombar_work_pressed)
                    : DynamicUtil.getDrawableFromResource(this.workIcon, R.drawable.ic_home_bottombar_work_normal);
        } else {
            workIconDrawable = null;
            workTextColor = 0;
        }
        int contactTextColor;
        Drawable contactIconDrawable;
        // 2184 is 2048 + 128 + 8, which is the contact counterpart of the tribe and work masks.
        if ((dirtyFlags & 2184) != 0) {
            boolean isCheck;
            if (contactViewModel != null) {
                isCheck = contactViewModel.isCheck();
            } else {
                isCheck = false;
            }
            if ((dirtyFlags & 2184) != 0) {
                if (isCheck) {
                    dirtyFlags = dirtyFlags | 536870912 | 33554432;
                } else {
                    dirtyFlags = dirtyFlags | 268435456 | 16777216;
                }
            }
            contactIconDrawable = isCheck ? DynamicUtil.getDrawableFromResource(this.contactIcon, R.drawable.ic_home_bottombar_contacts_pressed)
                    : DynamicUtil.getDrawableFromResource(this.contactIcon, R.drawable.ic_home_bottombar_contacts_normal);
            contactTextColor = isCheck ? DynamicUtil.getColorFromResource(this.contactText, R.color.main_bottom_item_tv_press)
                    : DynamicUtil.getColorFromResource(this.contactText, R.color.main_bottom_item_tv_normal);
        } else {
            contactTextColor = 0;
            contactIconDrawable = null;
        }
        int messageBadgeVisibility;
        // 3856 is the union of the three message masks (2048, 1024, 512, 256 and 16), and each
        // sub-step re-reads only what its own bits cover. Example: a field id 293 change sets
        // 1024, which matches 3088 but not 2576 or 2320, so only the badge visibility is
        // recomputed and applied.
        if ((dirtyFlags & 3856) != 0) {
            // 2576 is 2048 + 512 + 16: the badge count is re-read on field id 25, a new model or a
            // full refresh. With a null model the count stays null and is applied as is.
            if ((dirtyFlags & 2576) != 0 && messageViewModel != null) {
                messageBageCount = messageViewModel.getBageCount();
            }
            // 2320 is 2048 + 256 + 16: field id 38 on the message model drives its icon and text
            // colour.
            if ((dirtyFlags & 2320) != 0) {
                boolean isCheck;
                if (messageViewModel != null) {
                    isCheck = messageViewModel.isCheck();
                } else {
                    isCheck = false;
                }
                if ((dirtyFlags & 2320) != 0) {
                    if (isCheck) {
                        dirtyFlags = dirtyFlags | 2097152 | 134217728;
                    } else {
                        dirtyFlags = dirtyFlags | 1048576 | 67108864;
                    }
                }
                if (isCheck) {
                    messageIconDrawable = DynamicUtil.getDrawableFromResource(this.messageIcon, R.drawable.ic_home_bottombar_message_pressed);
                } else {
                    messageIconDrawable = DynamicUtil.getDrawableFromResource(this.messageIcon, R.drawable.ic_home_bottombar_message_normal);
                }
                messageTextColor = isCheck ? DynamicUtil.getColorFromResource(this.messageText, R.color.main_bottom_item_tv_press)
                        : DynamicUtil.getColorFromResource(this.messageText, R.color.main_bottom_item_tv_normal);
            }
            // 3088 is 2048 + 1024 + 16: field id 293 drives badge visibility. The hidden state is
            // GONE, so the badge takes no layout space.
            if ((dirtyFlags & 3088) != 0) {
                boolean showBage;
                if (messageViewModel != null) {
                    showBage = messageViewModel.isShowBage();
                } else {
                    showBage = false;
                }
                if ((dirtyFlags & 3088) != 0) {
                    if (showBage) {
                        dirtyFlags = dirtyFlags | 32768;
                    } else {
                        dirtyFlags = dirtyFlags | 16384;
                    }
                }
                messageBadgeVisibility = showBage ? View.VISIBLE : View.GONE;
            } else {
                // This value is never applied, because the 3088 guard below is false whenever this
                // branch runs.
                messageBadgeVisibility = 0;
            }
        } else {
            messageTextColor = 0;
            messageIconDrawable = null;
            messageBageCount = null;
            messageBadgeVisibility = 0;
        }
        // Each write below uses the same mask that computed its value, so a view is touched only
        // when its inputs may have changed.
        if ((2576 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.messageBadge, messageBageCount);
        }
        if ((3088 & dirtyFlags) != 0) {
            this.messageBadge.setVisibility(messageBadgeVisibility);
        }
        if ((2320 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.messageIcon, messageIconDrawable);
            this.messageText.setTextColor(messageTextColor);
        }
        if ((2082 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.tribeIcon, tribeIconDrawable);
            this.tribeText.setTextColor(tribeTextColor);
        }
        if ((2184 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.contactIcon, contactIconDrawable);
            this.contactText.setTextColor(contactTextColor);
        }
        if ((dirtyFlags & 2116) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.workIcon, workIconDrawable);
            this.workText.setTextColor(workTextColor);
        }
        // The included drawer menu is flushed on every pass, whichever bits were set.
        this.drawMenuLayout.executePendingBindings();
    }

    /**
     * Reports pending work if any local bit is set or if the included drawer menu still has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.drawMenuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 2048 rather than ORing it in; that bit is in every mask in executeBindings, so the
     * narrower bits it overwrites are still covered. The included layout is invalidated as well
     * before the rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048;
        }
        this.drawMenuLayout.invalidateAll();
        requestRebind();
    }

    /**
     * A field id 0 change on the included drawer binding sets bit 1. No mask in executeBindings
     * tests bit 1, but it makes dirtyFlags nonzero, so hasPendingBindings reports true and the
     * next pass still flushes the drawer menu. Other ids return false and are ignored.
     */
    private boolean onChangeDrawMenuLayout(DrawMenuLayoutBinding DrawMenuLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets the same bit 2 as the setter, and field id 38 sets bit 32; both feed only
     * the tribe mask 2082.
     */
    private boolean onChangeTribeViewModel(BottomItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 38:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * As for tribe: field id 0 sets bit 4 and field id 38 sets bit 64, both within mask 2116.
     */
    private boolean onChangeWorkViewModel(BottomItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 38:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 8 and field id 38 sets bit 128, both within mask 2184.
     */
    private boolean onChangeContactViewModel(BottomItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 38:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The message model watches more ids. Field 25 sets 512 (badge count), 38 sets 256 (icon and
     * colour), 293 sets 1024 (badge visibility), and 0 sets 16, which re-runs all three.
     */
    private boolean onChangeMessageViewModel(BottomItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 25:
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            case 38:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 293:
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Dispatches by the local slot given to updateRegistration: 0 drawer, 1 tribe, 2 work, 3
     * contact, 4 message. Each cast relies on that slot only ever holding its matching type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDrawMenuLayout((DrawMenuLayoutBinding) object, fieldId);
            case 1:
                return onChangeTribeViewModel((BottomItemViewModel) object, fieldId);
            case 2:
                return onChangeWorkViewModel((BottomItemViewModel) object, fieldId);
            case 3:
                return onChangeContactViewModel((BottomItemViewModel) object, fieldId);
            case 4:
                return onChangeMessageViewModel((BottomItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Rejects any view whose tag is not the activity_main layout marker, so a binding is only
     * built over the layout it expects. A null tag also fails the check, and the exception message
     * prints the tag found.
     */
    public static ActivityMainBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(component, view);
    }

    /**
     * Returns false for ids this layout does not declare, so callers can tell an unknown variable
     * from one that was set. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 54:
                setContactViewModel((BottomItemViewModel) variable);
                break;
            case 189:
                setMessageViewModel((BottomItemViewModel) variable);
                break;
            case 283:
                setWorkViewModel((BottomItemViewModel) variable);
                break;
            case 367:
                setTribeViewModel((BottomItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
