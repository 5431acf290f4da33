/*
 * Hosts the five bottom tabs, keeping one fragment per tab in tabs[] and switching among them with
 * hide and show transactions. selectTab marks the bottom items, fits the toolbar pieces to the tab
 * and then calls show, which records the visible fragment in shown. The work tab may show the
 * approval list instead, and the message tab may be swapped for a per-enterprise service fragment
 * through the selector. The settings screen's result decides between staying, logging out and
 * changing the organisation.
 */
package com.velmemex.ehome.activity.main;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fjxhx.ehome.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.EncyclopediasActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.approve.NewApproveActivity;
import com.velmemex.ehome.activity.code.MyBusinessCardActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.setting.CloudSyncActivity;
import com.velmemex.ehome.activity.setting.QRActivity;
import com.velmemex.ehome.activity.setting.SettingActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.contacts.ui.ContactsFragment;
import com.velmemex.ehome.databinding.ActivityMainBinding;
import com.velmemex.ehome.approve.list.ApproveListFragment;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.messagehub.MessageHubFragment;
import com.velmemex.ehome.model.BottomItemViewModel;
import com.velmemex.ehome.schedule.main.ScheduleFragment;
import com.velmemex.ehome.servicemessage.ServiceMessageFragment;
import com.velmemex.ehome.ui.newtask.WorkFragment;
import com.velmemex.ehome.receivers.NetworkChangeReceiver;
import com.velmemex.ehome.ui.tribe.TribeFragment;
import com.velmemex.ehome.view.ClockDialogFragment;
import com.velmemex.ehome.view.popup.QuickToolPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.QuickToolViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The main screen: a bottom bar of tabs (messages, contacts, work, schedule, personal), a toolbar
 * with the quick-tool popup and the settings entry, and the fragment of the chosen tab.
 * Extras: "INTENT_KEY_HAS_SERVICE_TAB" (the enterprise accounts the user follows get a service
 * message tab, picked in the toolbar's service selector) and "INTENT_KEY_ENTERPRICEISE" (those
 * enterprise accounts). SettingActivity answers with "INTENT_KEY_EXIT": 1 log out, 2 change the
 * organisation ("INTENT_KEY_SYSES").
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The tab constants index tabs[] and the R.array.main_tab_titles entries and, for TAB_WORK,
     * the child of bottomItemsLayout, so their order must match the layout and that array.
     */
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_CONTACT = 1;
    public static final int TAB_WORK = 2;
    public static final int TAB_SCHEDULE = 3;
    public static final int TAB_TRIBE = 4;
    private static final int REQUEST_SETTING = 100;

    ActivityMainBinding binding;
    private QuickToolPopup quickToolPopup;
    private final Fragment[] tabs = new Fragment[5];
    private Fragment approveFragment;
    private Fragment serviceFragment;
    private Fragment shown;
    /**
     * Stays -1 until onCreate's selectTab(TAB_MESSAGE); closeQuickTool and onBackPressed compare
     * it with the tab constants.
     */
    private int currentTab = -1;
    private BottomItemViewModel messageViewModel;
    private BottomItemViewModel contactViewModel;
    private BottomItemViewModel workViewModel;
    private BottomItemViewModel tribeViewModel;
    private List<EnterPriseViewModel> enterPrises;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The constructor arguments follow the tab constants; the schedule tab has no
        // BottomItemViewModel, so choosing it leaves all four items unchecked.
        messageViewModel = new BottomItemViewModel(0);
        contactViewModel = new BottomItemViewModel(1);
        workViewModel = new BottomItemViewModel(2);
        tribeViewModel = new BottomItemViewModel(4);
        binding.setMessageViewModel(messageViewModel);
        binding.setContactViewModel(contactViewModel);
        binding.setWorkViewModel(workViewModel);
        binding.setTribeViewModel(tribeViewModel);

        tabs[TAB_MESSAGE] = new MessageHubFragment();
        tabs[TAB_CONTACT] = new ContactsFragment();
        tabs[TAB_WORK] = new WorkFragment();
        tabs[TAB_SCHEDULE] = new ScheduleFragment();
        tabs[TAB_TRIBE] = new TribeFragment();
        approveFragment = new ApproveListFragment();

        enterPrises = getIntent().getParcelableArrayListExtra("INTENT_KEY_ENTERPRICEISE");
        boolean hasServiceTab = getIntent().getBooleanExtra("INTENT_KEY_HAS_SERVICE_TAB", false);
        // The selector and serviceFragment are set up only when the extra is true and the list is
        // non-empty; otherwise serviceFragment stays null, which keeps the selector hidden in
        // selectTab.
        if (hasServiceTab && enterPrises != null && !enterPrises.isEmpty()) {
            serviceFragment = new ServiceMessageFragment();
            List<String> names = new ArrayList<>();
            names.add(getString(R.string.main_tab_message));
            for (EnterPriseViewModel enterPrise : enterPrises) {
                names.add(enterPrise.getEnterpriseNumName());
            }
            binding.serviceSelector.setItems(names);
            binding.serviceSelector.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    // Position 0 is the plain message entry added first, so an enterprise at
                    // position p is enterPrises.get(p - 1); with names [messages, A, B], choosing
                    // 2 passes B.
                    if (position == 0) {
                        show(tabs[TAB_MESSAGE]);
                    } else {
                        Bundle args = new Bundle();
                        args.putParcelable("INTENT_KEY_ENTERPRICEISE", enterPrises.get(position - 1));
                        // An added fragment does not take new arguments here: the old instance is
                        // removed at once and a fresh ServiceMessageFragment receives the chosen
                        // enterprise.
                        if (serviceFragment.isAdded()) {
                            getSupportFragmentManager().beginTransaction().remove(serviceFragment).commitNowAllowingStateLoss();
                            // shown must not keep the removed instance, or the next show() would
                            // put a hide of it into its transaction.
                            if (shown == serviceFragment) shown = null;
                            serviceFragment = new ServiceMessageFragment();
                        }
                        serviceFragment.setArguments(args);
                        show(serviceFragment);
                    }
                }
            });
        }

        binding.messageItem.setOnClickListener(this);
        binding.contactItem.setOnClickListener(this);
        // The work item is taken by child index, not by id, and so reaches the else branch of
        // onClick.
        binding.bottomItemsLayout.getChildAt(TAB_WORK).setOnClickListener(this);
        binding.scheduleItem.setOnClickListener(this);
        binding.tribeItem.setOnClickListener(this);
        binding.toolbarQuickTool.setOnClickListener(this);
        binding.toolbarMyInfo.setOnClickListener(this);
        binding.drawMenuLayout.cloudSyncItem.setOnClickListener(this);
        binding.appIcon.setOnClickListener(this);
        binding.scheduleWeekBack.setOnClickListener(v -> ((ScheduleFragment) tabs[TAB_SCHEDULE]).collapseCalendar());
        // Only the approve radio's id selects approveFragment; any other checked id falls back to
        // the work fragment.
        binding.workSwitchGroup.setOnCheckedChangeListener((group, checkedId) ->
                show(checkedId == R.id.main_activity_work_switch_approve ? approveFragment : tabs[TAB_WORK]));

        quickToolPopup = new QuickToolPopup(this, binding.toolbarContainer);
        ViewListenerManager.getInstance().reigester(this);
        selectTab(TAB_MESSAGE);
        // Opens the chat connection after a login, as the network receiver does when the network
        // comes back (the foreground tracker connects only on a return from the background).
        new NetworkChangeReceiver().onReceive(getApplicationContext(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        ViewListenerManager.getInstance().unreigester(this);
        // Dismisses a still-open popup before the window goes away; closeQuickTool also sends the
        // personal page its back signal when that tab is current.
        closeQuickTool();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.main_bottom_item_message) {
            selectTab(TAB_MESSAGE);
        } else if (id == R.id.main_bottom_item_contact) {
            selectTab(TAB_CONTACT);
        } else if (id == R.id.main_bottom_item_schedule) {
            selectTab(TAB_SCHEDULE);
        } else if (id == R.id.main_bottom_item_tribe) {
            selectTab(TAB_TRIBE);
        } else if (id == R.id.activity_main_toolbar_quick_tool) {
            toggleQuickTool();
        } else if (id == R.id.activity_main_toolbar_my_info) {
            startActivityForResult(new Intent(getApplicationContext(), SettingActivity.class), REQUEST_SETTING);
        } else if (id == R.id.draw_menu_cloud_sync) {
            startActivity(new Intent(getApplicationContext(), CloudSyncActivity.class));
        } else if (id == R.id.activity_main_app) {
            ClockDialogFragment clock = new ClockDialogFragment();
            Bundle args = new Bundle();
            // True before noon and false from noon on, by the device's calendar.
            args.putBoolean("arguments_key_am", Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM);
            clock.setArguments(args);
            clock.show(getSupportFragmentManager(), "clock");
        } else {
            selectTab(TAB_WORK);
        }
    }

    /** Shows the fragment of a bottom tab and marks that tab. */
    public void selectTab(int tab) {
        currentTab = tab;
        messageViewModel.setCheck(tab == TAB_MESSAGE);
        contactViewModel.setCheck(tab == TAB_CONTACT);
        workViewModel.setCheck(tab == TAB_WORK);
        tribeViewModel.setCheck(tab == TAB_TRIBE);
        binding.serviceSelector.setVisibility(tab == TAB_MESSAGE && serviceFragment != null ? View.VISIBLE : View.GONE);
        binding.workSwitchGroup.setVisibility(tab == TAB_WORK ? View.VISIBLE : View.GONE);
        binding.scheduleWeekBack.setVisibility(tab == TAB_SCHEDULE ? View.VISIBLE : View.GONE);
        // Indexed by tab, so the title array needs an entry for each of the five constants.
        binding.toolbarTitle.setText(getResources().getStringArray(R.array.main_tab_titles)[tab]);
        binding.toolbarTitle.setVisibility(tab == TAB_WORK ? View.GONE : View.VISIBLE);
        binding.appBarLayout.setVisibility(tab == TAB_TRIBE ? View.GONE : View.VISIBLE);
        // On the work tab the approve radio's current state decides the fragment, so returning to
        // the tab keeps whichever list was chosen last.
        show(tab == TAB_WORK && binding.workApproveRadio.isChecked() ? approveFragment : tabs[tab]);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void show(Fragment fragment) {
        // Skips an empty transaction, and keeps show from hiding the very fragment it is about to
        // show.
        if (fragment == shown) return;
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) transaction.hide(shown);
        // The first show of a fragment adds it to R.id.content; later ones only unhide it, so its
        // views and state survive tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.content, fragment);
        }
        // Committing now makes isAdded() true before the next call, which both this method and the
        // service selector test; state loss is allowed, so a switch made after onSaveInstanceState
        // is left out of the saved state.
        transaction.commitNowAllowingStateLoss();
        shown = fragment;
    }

    public void toggleQuickTool() {
        if (quickToolPopup.isShowing()) {
            closeQuickTool();
        } else {
            quickToolPopup.show();
        }
    }

    /** Closes the quick tool; the personal page that opened it is told so ("back"). */
    public void closeQuickTool() {
        if (quickToolPopup != null && quickToolPopup.isShowing()) {
            quickToolPopup.dismiss();
            // Only the personal page is told; the other tabs get no signal when the popup closes.
            if (currentTab == TAB_TRIBE) {
                ((TribeFragment) tabs[TAB_TRIBE]).sendBack();
            }
        }
    }

    /** Called by the personal page: flag 1 shows the shade behind the status bar, 0 hides it. */
    public void updateTribeBackground(int flag) {
        // Any value other than 1 hides it.
        binding.topShade.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int action) {
        // Other view models reported to this activity are ignored and leave the popup open.
        if (!(viewModel instanceof QuickToolViewModel)) return;
        closeQuickTool();
        Class<?> target;
        // Ids 0 to 4 each pick a screen; any other id opens EncyclopediasActivity.
        switch (((QuickToolViewModel) viewModel).getId()) {
            case 0: target = MyBusinessCardActivity.class; break;
            case 1: target = QRActivity.class; break;
            case 2: target = NewTaskActivity.class; break;
            case 3: target = NewApproveActivity.class; break;
            case 4: target = ChooseMembersActivity.class; break;
            default: target = EncyclopediasActivity.class; break;
        }
        // A new group is made from the members picked first (the picker goes on to NewGroupActivity).
        startActivity(new Intent(getApplicationContext(), target).putExtra("intent_key_choose_ok_redirect", 2));
    }

    @Override
    public void onBackPressed() {
        // Back closes the popup first, then lets the personal page step back, and leaves the
        // activity only on the other tabs.
        if (quickToolPopup.isShowing()) {
            closeQuickTool();
        } else if (currentTab == TAB_TRIBE) {
            ((TribeFragment) tabs[TAB_TRIBE]).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every added fragment gets the result, hidden ones included, so each must check the
        // request code itself.
        if (requestCode != REQUEST_SETTING) {
            // Tabs that start screens through this activity (work 2030/2031, approvals 1120) get their results.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Only an OK reply from settings that carries data goes on; exit 0 or a missing extra
        // changes nothing.
        if (requestCode != REQUEST_SETTING || resultCode != RESULT_OK || data == null) return;
        int exit = data.getIntExtra("INTENT_KEY_EXIT", 0);
        if (exit == 1) {
            // Log out: without tokens the next start opens the login screen.
            SystemSp.instance().setAT("");
            SystemSp.instance().setRefreshtoken("");
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            // The login screen receives the stored account.
            intent.putExtra("intent_key_account", SystemSp.instance().getSystemInfo().getAccount());
            startActivity(intent);
            // finish() drops the main screen so Back cannot return to it after logging out.
            finish();
        } else if (exit == 2) {
            // The system list from the settings reply is handed on to the company picker.
            Intent intent = new Intent(getApplicationContext(), SelectCompanyActivity.class);
            intent.putParcelableArrayListExtra("INTENT_KEY_SYSES", data.getParcelableArrayListExtra("INTENT_KEY_SYSES"));
            startActivity(intent);
            // The main screen is finished here as well, so the company picker is where the user
            // goes on from.
            finish();
        }
    }
}
