/*
 * Lists and keeps current the conversation rows of one enterprise account. On each resume or
 * unhide, load reads the enterprise from the arguments, records its id in two app-wide fields and
 * posts a database query event that carries a ServiceListResp. serviceListResp takes that type and
 * replaces the list with its data. Live rows and offline batches also come over the event bus and
 * go through merge, which moves the matching row to the top. Bus registration starts in
 * onCreateView and ends in onDestroyView, so events reach the fragment only while its view exists.
 */
package com.velmemex.ehome.servicemessage;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fjxhx.ehome.R;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.databinding.MessageFragmentMessageBinding;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.network.result.entity.ServiceMessageListResult;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;
import com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The service messages tab of one enterprise account (arguments: the EnterPriseViewModel under
 * "INTENT_KEY_ENTERPRICEISE"): one row per person writing to it (table service_message), newest
 * first. The enterprise becomes the session's own side (MyApp.pendingMessage / enUserId), so its
 * incoming messages land here and replies go out in its name; a tap opens the chat.
 */
public class ServiceMessageFragment extends ViewModelAdapter {

    private MessageFragmentMessageBinding binding;
    /**
     * An observable list handed to the binding once; only its contents change afterwards.
     */
    private final ObservableArrayList<ServiceMessageViewModel> items = new ObservableArrayList<>();
    /**
     * Set by load and null until then, so merge ignores every incoming row before the first load.
     */
    private String enterpriseId;

    /**
     * Handed to the DbEvent as its user object, and serviceListResp subscribes to exactly this
     * type.
     */
    private static class ServiceListResp extends ApiResult<List<ServiceMessageViewModel>> {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MessageFragmentMessageBinding.inflate(inflater, container, false);
        binding.setViewModel(new ListViewModel<>(items, R.layout.service_item_service_message));
        // The no-server layout is hidden at creation, and nothing in this class shows it again.
        binding.linkNoServerLayout.setVisibility(View.GONE);
        ViewListenerManager.getInstance().reigester(this);
        // Paired with unregister in onDestroyView; registering the same object twice without it
        // makes EventBus throw.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that rows stored while the fragment was away show up.
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not run onResume, so the reload happens here.
        if (!hidden) {
            load();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so that no bus event reaches the list after the view is gone.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
        super.onDestroyView();
    }

    private void load() {
        // If the arguments bundle or the enterprise is missing, the load stops and leaves the list
        // and enterpriseId as they were.
        EnterPriseViewModel enterPrise = getArguments() == null ? null
                : (EnterPriseViewModel) getArguments().getParcelable("INTENT_KEY_ENTERPRICEISE");
        if (enterPrise == null) {
            return;
        }
        enterpriseId = enterPrise.getEnterpriseNumId();
        // Both app-wide fields get this enterprise's id and keep it until other code overwrites
        // them.
        MyApp.pendingMessage = enterpriseId;
        MyApp.enUserId = enterpriseId;
        QueryBuilder builder = new QueryBuilder(ServiceMessageViewModel.class);
        // Rows must match the signed-in user, this enterprise and the current service side, so
        // rows saved under another user or side are left out.
        builder.where(new WhereBuilder(ServiceMessageViewModel.class).equals("selfId", MyApp.userId)
                .andEquals("enId", enterpriseId).andEquals(ServiceMessageViewModel.SWITCH_SERVICE, MyApp.serviceSide));
        // Newest first, which matches merge, where every row is inserted at the top.
        builder.appendOrderDescBy("time");
        DbEvent event = new DbEvent(ServiceMessageViewModel.class);
        event.setQueryBuilder(builder);
        event.setUser(new ServiceListResp());
        event.setCode(5);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serviceListResp(ServiceListResp resp) {
        // Clears first so a reload replaces the rows instead of appending; a null data list leaves
        // the list empty.
        items.clear();
        if (resp.getData() != null) {
            items.addAll(resp.getData());
        }
    }

    /** A service conversation row sent or received just now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serviceViewModel(ServiceMessageViewModel model) {
        merge(model);
    }

    /** Rows of the offline catch-up. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serviceListResult(ServiceMessageListResult result) {
        // Merges the rows in order, so the batch's last row ends up at the top of the list.
        for (ServiceMessageViewModel model : result.getData()) {
            merge(model);
        }
    }

    /**
     * Example: with rows [A, B, C], a new B flagged for unread counting and not sent by this side
     * gives [B, A, C], with B's unread count one higher than the old B had.
     */
    private void merge(ServiceMessageViewModel model) {
        // Rows for other enterprises are dropped.
        if (enterpriseId == null || !enterpriseId.equals(model.getEnId())) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ServiceMessageViewModel old = items.get(i);
            if (old.getId().equals(model.getId())) {
                // Keeps the name already shown when the update carries none.
                if (model.getName() == null) {
                    model.setName(old.getName());
                }
                // The count always comes from the old row, so any count on the incoming row is
                // replaced.
                model.setUnReadCount(old.getUnReadCount());
                items.remove(i);
                // Stops at the first match; because a match is removed before the new row is
                // added, each id appears at most once.
                break;
            }
        }
        // When neither the incoming row nor an earlier row has a name, the user id is shown
        // instead.
        if (model.getName() == null) {
            model.setName(model.getUserId());
        }
        // Only rows flagged for unread counting and not sent by this side raise the count, by one
        // each.
        if (model.isUpdateUnRead() && !model.isSelf()) {
            model.setUnReadCount(model.getUnReadCount() + 1);
        }
        // Index 0 is the top of the list, which keeps the newest-first order.
        items.add(0, model);
    }

    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {
        ServiceMessageViewModel model = (ServiceMessageViewModel) adapter;
        // Clears the unread badge on the tapped row before the chat opens.
        model.setUnReadCount(0);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("toId", model.getUserId());
        intent.putExtra("enId", model.getEnId());
        intent.putExtra("title", model.getName());
        // Marks the chat as an enterprise conversation; toId is the person and enId is the
        // account.
        intent.putExtra("isEn", true);
        startActivity(intent);
    }
}
