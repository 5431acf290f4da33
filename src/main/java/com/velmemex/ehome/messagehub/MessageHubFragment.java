/*
 * Keeps the conversation rows of the messages tab in an ObservableArrayList bound to the layout.
 * The work-notification row stays at index 0, and merge places every other row. Loading is a chain
 * of event-bus round trips: onResume asks the database for the user's rows, hubListResp rebuilds
 * the list and then asks for the unread message records, and unreadCountResp turns those records
 * into per-row counts. Live rows and offline catch-up rows go through the same merge. When a row
 * has no title, merge asks for a person's or group's name, and the name replies update and save
 * the row.
 */
package com.velmemex.ehome.messagehub;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.task.NotifyTaskListActivity;
import com.velmemex.ehome.callback2.UserInfoConverter;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.databinding.MessageFragmentMessageBinding;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Group;
import com.velmemex.ehome.model.MessageCount;
import com.velmemex.ehome.network.result.entity.MessageHubListResult;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.response.IMServiceResult;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The messages tab: one row per conversation (table message_hub) with its unread count (table
 * message_count), newest first, pinned rows on top. Rows arriving over IM are merged in; a tap
 * opens the chat, the swipe actions pin or delete the row.
 */
public class MessageHubFragment extends ViewModelAdapter {

    private MessageFragmentMessageBinding binding;
    /**
     * Changed only on the main thread, since every subscriber uses ThreadMode.MAIN and the list
     * view observes this list.
     */
    private final ObservableArrayList<MessageHubViewModel> items = new ObservableArrayList<>();
    /** The fixed first row: work notifications (pushed tasks, approvals, meetings, attendance). */
    private final MessageHubViewModel workNotify = new MessageHubViewModel();
    private static final int REQUEST_WORK_NOTIFY = 1;

    /**
     * These empty subclasses give each reply its own type, so the event bus routes it by class to
     * the one subscriber below that takes it.
     */
    private static class HubListResp extends ApiResult<List<MessageHubViewModel>> {
    }

    private static class NameResp extends ApiResult<UserInfoViewModel> {
    }

    private static class GroupNameResp extends ApiResult<Group> {
    }

    private static class UnreadCountResp extends ApiResult<List<MessageCount>> {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MessageFragmentMessageBinding.inflate(inflater, container, false);
        workNotify.setId(MessageHubViewModel.WORK_NOTIFY_ID);
        workNotify.setMessageHubId(MessageHubViewModel.WORK_NOTIFY_ID);
        workNotify.setType(MessageHubViewModel.Type.work_notify);
        workNotify.setTitle("工作通知");
        binding.setViewModel(new ListViewModel<>(items, R.layout.chat_item_message_hub));
        // The no-server banner shows while sync is off. imServiceResult refreshes it when the IM
        // service reports.
        binding.linkNoServerLayout.setVisibility(MyApp.syncEnabled ? View.GONE : View.VISIBLE);
        ViewListenerManager.getInstance().reigester(this);
        // Paired with the unregister in onDestroyView. EventBus refuses a second register of the
        // same subscriber, so both calls must stay in these matching callbacks.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so rows and counts changed while another screen was open are
        // picked up.
        loadHub();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
        super.onDestroyView();
    }

    private void loadHub() {
        QueryBuilder builder = new QueryBuilder(MessageHubViewModel.class);
        // Only rows of the signed-in user and the current service side are read, newest time
        // first.
        builder.where(new WhereBuilder(MessageHubViewModel.class).equals("selfId", MyApp.userId)
                .andEquals(MessageHubViewModel.SWITCH_SERVICE, MyApp.serviceSide));
        builder.appendOrderDescBy("time");
        DbEvent event = new DbEvent(MessageHubViewModel.class);
        event.setQueryBuilder(builder);
        event.setUser(new HubListResp());
        event.setCode(5);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void loadUnreadCounts() {
        QueryBuilder builder = new QueryBuilder(MessageCount.class);
        // Each unread record is one message, so a row's count is the number of its unread records.
        builder.where(new WhereBuilder(MessageCount.class).equals("selfId", MyApp.userId)
                .andEquals("readed", false).andEquals("switchService", MyApp.serviceSide));
        DbEvent event = new DbEvent(MessageCount.class);
        event.setQueryBuilder(builder);
        event.setUser(new UnreadCountResp());
        event.setCode(5);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hubListResp(HubListResp resp) {
        // Clearing first means merge finds no old row, so the pin state and counts come from the
        // stored models. workNotify is added only after the merges, so it ends on top.
        items.clear();
        if (resp.getData() != null) {
            for (MessageHubViewModel model : resp.getData()) {
                merge(model, false);
            }
        }
        items.add(0, workNotify);
        // Counts are asked for only after the list is rebuilt, because the reply is applied to the
        // rows present at that time.
        loadUnreadCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unreadCountResp(UnreadCountResp resp) {
        for (MessageHubViewModel model : items) {
            // The work row's count comes from onActivityResult, not from message records.
            if (model == workNotify) {
                continue;
            }
            int count = 0;
            if (resp.getData() != null) {
                for (MessageCount messageCount : resp.getData()) {
                    // Example: records with key ids A, A and B give row A a count of 2 and row B a
                    // count of 1. A row with no record is reset to 0.
                    if (model.getId().equals(messageCount.getMessageKeyId())) {
                        count++;
                    }
                }
            }
            model.setUnReadCount(count);
        }
    }

    /** A conversation row sent or received just now (MessageManager, MessageReceiver). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hubViewModel(MessageHubViewModel model) {
        // The count rises by one per arriving row only when the row asks for an unread update and
        // was not sent by this user.
        merge(model, model.isUpdateUnRead() && !model.isSelf());
    }

    /** Rows of the offline catch-up. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hubListResult(MessageHubListResult result) {
        for (MessageHubViewModel model : result.getData()) {
            merge(model, model.isUpdateUnRead() && !model.isSelf());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imServiceResult(IMServiceResult result) {
        binding.linkNoServerLayout.setVisibility(MyApp.syncEnabled ? View.GONE : View.VISIBLE);
    }

    /** Replaces the row with the same id (keeping its title, pin and count) and re-sorts. */
    private void merge(MessageHubViewModel model, boolean unread) {
        // The first row with the same id is replaced. Its title is kept only when the new row has
        // none, while the pin state and unread count always carry over, so a live message never
        // unpins or resets a row.
        for (int i = 0; i < items.size(); i++) {
            MessageHubViewModel old = items.get(i);
            if (old.getId().equals(model.getId())) {
                if (TextUtils.isEmpty(model.getTitle())) {
                    model.setTitle(old.getTitle());
                }
                model.setTop(old.isTop());
                model.setTopTime(old.getTopTime());
                model.setUnReadCount(old.getUnReadCount());
                items.remove(i);
                break;
            }
        }
        if (TextUtils.isEmpty(model.getTitle())) {
            // The hub id shows as the title until the name reply arrives. Later merges copy this
            // non-empty title, so the name is asked for only once per row.
            model.setTitle(model.getMessageHubId());
            if (ChatUtils.isUserId(model.getMessageHubId())) {
                requestName(model.getMessageHubId());
            } else if (model.getMessageHubId().startsWith("G")) {
                requestGroupName(model.getMessageHubId());
            }
        }
        if (TextUtils.isEmpty(model.getShowTime())) {
            // the shown time is not stored: rows read back from message_hub get it from their time
            model.setShowTime(DateHelper.formatRelativeDate(model.getTime()));
        }
        if (unread) {
            model.setUnReadCount(model.getUnReadCount() + 1);
        }
        // Insertion starts below the work row when it is present. During hubListResp it is not yet
        // added, so the search starts at 0.
        int position = items.contains(workNotify) ? 1 : 0;
        // Example: with a pinned row P followed by rows at times 09 and 07, an unpinned row at 08
        // is placed after 09 and before 07.
        while (position < items.size() && before(items.get(position), model)) {
            position++;
        }
        items.add(position, model);
    }

    /** The name of a person's row (UserEvent 1, ehome.user.get), as the chat asks it for its senders. */
    private void requestName(String userId) {
        UserEvent event = new UserEvent();
        event.setUserId(userId);
        event.setUserDetail(new NameResp());
        event.setConverter(new UserInfoConverter());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nameResp(NameResp resp) {
        UserInfoViewModel user = resp.getData();
        for (MessageHubViewModel model : items) {
            // Every row whose hub id equals the returned user id takes the name and is saved with
            // code 1, the same save that pinning uses.
            if (user != null && user.getUserId() != null && user.getUserId().equals(model.getMessageHubId())) {
                model.setTitle(user.getUserName());
                save(model);
            }
        }
    }

    /** The name of a group's row (GroupEvent 1, ehome.osys.group.get), as requestName does for a person. */
    private void requestGroupName(String groupId) {
        GroupEvent event = new GroupEvent();
        event.setCode(1);
        event.setGroupId(groupId);
        event.setResponseEvent(new GroupNameResp());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupNameResp(GroupNameResp resp) {
        Group group = resp.getData();
        for (MessageHubViewModel model : items) {
            // Matching rows take the group name and are saved, the same way nameResp handles a
            // person.
            if (group != null && group.getGroupId() != null && group.getGroupId().equals(model.getMessageHubId())) {
                model.setTitle(group.getGroupName());
                save(model);
            }
        }
    }

    /**
     * Returns true when a belongs above b. A pinned row beats an unpinned one; otherwise the
     * larger time string wins, and pinned rows are also ordered by time, not by topTime. Equal
     * times return true, so a new row goes below rows with the same time. A missing time counts as
     * the empty string and sorts last.
     */
    private static boolean before(MessageHubViewModel a, MessageHubViewModel b) {
        if (a.isTop() != b.isTop()) {
            return a.isTop();
        }
        String ta = a.getTime() == null ? "" : a.getTime();
        String tb = b.getTime() == null ? "" : b.getTime();
        return ta.compareTo(tb) >= 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent, the work row's count is left unchanged.
        if (requestCode == REQUEST_WORK_NOTIFY && data != null) {
            workNotify.setUnReadCount(data.getIntExtra("INTENT_KEY_UN_READ_ITEM_COUNT", 0));
        }
    }

    private void save(MessageHubViewModel model) {
        DbEvent event = new DbEvent(MessageHubViewModel.class);
        event.setData(model);
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {
        MessageHubViewModel model = (MessageHubViewModel) adapter;
        // The work row reacts only to a tap on its body, a RelativeLayout, and opens the
        // notification list expecting a result.
        if (model == workNotify) {
            if (view instanceof RelativeLayout) {
                startActivityForResult(new Intent(getActivity(), NotifyTaskListActivity.class), REQUEST_WORK_NOTIFY);
            }
        } else if (view instanceof RelativeLayout) {
            // The count is cleared only in memory; the stored message records are not changed
            // here.
            model.setUnReadCount(0);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("toId", model.getMessageHubId());
            intent.putExtra("title", model.getTitle());
            intent.putExtra("isEn", false);
            startActivity(intent);
        } else if (view instanceof TextView && (getString(R.string.top).contentEquals(((TextView) view).getText())
                || getString(R.string.cancel_top).contentEquals(((TextView) view).getText()))) {
            // Pin toggle: the row is taken out, flipped and saved, then re-inserted by merge.
            // merge finds no old copy, so the new pin state stands. topTime becomes the row's time
            // when pinned and null when unpinned.
            items.remove(model);
            model.setTop(!model.isTop());
            model.setTopTime(model.isTop() ? model.getTime() : null);
            save(model);
            merge(model, false);
        } else {
            // Any other clicked view means delete: the row leaves the list, and a code 9 event
            // deletes the stored rows with this id.
            items.remove(model);
            DbEvent event = new DbEvent(MessageHubViewModel.class);
            event.setWhereBuilder(new WhereBuilder(MessageHubViewModel.class).equals("id", model.getId()));
            event.setCode(9);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }
}
