/*
 * Shows one conversation, chosen by the "toId" intent extra: a direct user chat, a group, or an
 * application session when "isEn" is set. Sends, database queries, user and avatar lookups and
 * voice recording are all posted to the default EventBus wrapped by GEvent.Builder. Replies come
 * back to the @Subscribe methods on the main thread, which update the MessageViewModel rows held
 * in the observable messages list. Three maps index those same rows by sender id, local UUID and
 * file id, so each kind of reply finds its row. onResume calls loadChatFromIntent, which resets
 * and reloads only when the chat id changes. Voice playback shares one MediaPlayer with
 * PlayingStatusTask.
 */
package com.velmemex.ehome.activity.chat;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ChatActivityBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.FileChooseActivity;
import com.velmemex.ehome.activity.contacts.AnnouncementActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.contacts.GroupInfoActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.callback2.UserInfoConverter;
import com.velmemex.ehome.message.convert.MessageListConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event2.AudioRecordEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.event2.CacheKey;
import com.velmemex.ehome.event2.CacheTag;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event.MessageEvent;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.GroupBettering;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.model.MessageCount;
import com.velmemex.ehome.model.MessageStatus;
import com.velmemex.ehome.model.RecStatus;
import com.velmemex.ehome.model.UploadURL;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.network.result.entity.FileDownResult;
import com.velmemex.ehome.network.result.entity.FileUploadResult;
import com.velmemex.ehome.network.result.entity.MessageListResult;
import com.velmemex.ehome.ui.viewer.ImageViewerFragment;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.DigestUtils;
import com.velmemex.ehome.util.FileOpenUtil;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ChatBottomMenuViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * actionViewModel is the single click dispatcher, reached from the toolbar and bottom bar
 * listeners and from list items. onPageSelected2 and onPageChanged serve the pull-down paging. The
 * emojicon callbacks near the end pass the chosen emoji, or a backspace, to messageEditText.
 */
public class ChatActivity extends BaseActivity implements PagerCallback, com.rockerhieu.emojicon.b_2.a_2, com.rockerhieu.emojicon.h.b_2 {
    private ChatActivityBinding binding;
    //底部菜单项
    private ObservableArrayList menuItems;
    //滑动页面
    private ObservableArrayList pagerItems;
    //消息
    private ObservableArrayList<Observable> messages;
    //消息适配器
    private me.b.a.j messageAdapter;
    //底部菜单
    private ViewPagerModel pagerModel;
    //消息列表
    private ListViewModel messageList;
    //选择图片菜单
    private ChatBottomMenuViewModel pictureMenu;
    //文件菜单
    private ChatBottomMenuViewModel fileMenu;
    //下任务菜单
    private ChatBottomMenuViewModel taskMenu;
    //拉群
    private ChatBottomMenuViewModel newGroupMenu;
    //拨打电话
    private ChatBottomMenuViewModel phoneMenu;
    //发送短信
    private ChatBottomMenuViewModel smsMenu;

    /**
     * Starts as null. loadChatFromIntent compares it with the intent's "toId" to decide whether to
     * reset and reload. Its first letter selects the history query in loadHistory, and "E" selects
     * the "E*" receiver ids when sending.
     */
    private String chatId;//userId or groupId
    /**
     * Filled only by settingPricacyResp from the privacy settings of a direct user chat; while it
     * is empty, the phone and SMS menu entries show a toast instead.
     */
    private String phone;//远程电话
    private String enId;//申请会话用户ID
    /**
     * When true, every send and read-status event uses the application-session codes and "S*"
     * receiver ids, and history is matched against MyApp.pendingMessage instead of the own user
     * id.
     */
    private boolean isEn;//是否是申请会话
    private String title = "";
    private boolean showName;
    private boolean showAvatar;
    private boolean createGroup = false;//是否创建群组
    /**
     * Number of history pages already received, 20 rows each; loadHistory skips pageIndex * 20
     * rows. It is reset to 0 on a chat change and raised only when a non-empty page arrives.
     */
    private int pageIndex;//当前页
    private Vibrator vibrator;
    /**
     * File path of the voice message currently started. A tap on the row with the same path stops
     * playback instead of restarting it; an empty string means nothing is current.
     */
    private String playingFilePath;//正在播放的音频路径
    /**
     * Read by PlayingStatusTask on each tick; once false, the next tick resets the row icon and
     * stops rescheduling.
     */
    private boolean playing = false;//音频正在播放的标记
    /**
     * One player for the whole activity; playAudio resets it before each new source and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    private Handler handler2 = new Handler();
    /**
     * The same task instance is posted for every playback, so removeCallbacks(playTask) cancels
     * any pending tick, whichever row it animates.
     */
    private PlayingStatusTask playTask = new PlayingStatusTask();
    /**
     * The row whose playing icon is animated, so starting another file can reset it to status 0
     * first.
     */
    private MessageViewModel playingModel;
    private ImageViewerFragment imageViewer;//图片查看器

    /**
     * Lists of rows per sender id; avatarResp(AvatarByTagResp) and userInfoResp set the head and
     * name on every row of a sender. It is cleared on a chat change.
     */
    private Map<String, List<MessageViewModel>> messagesByFromId = new HashMap<>();
    /**
     * Rows keyed by their local UUID, looked up by fileUploadResp and messageStatusResp to update
     * send progress and status.
     */
    private Map<String, MessageViewModel> messagesByUuid = new HashMap<>();
    /**
     * File rows keyed by file id, looked up by fileDownLoadResp to show download progress and the
     * final local path.
     */
    private Map<String, MessageViewModel> fileMessages = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before any request is posted lets the replies reach the @Subscribe methods
        // below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = (ChatActivityBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.chat_activity_chat);
        messages = new ObservableArrayList<>();
        menuItems = new ObservableArrayList<>();
        pagerItems = new ObservableArrayList<>();

        setSupportActionBar(binding.toolbar);
        // The integer passed first is the menu id that actionViewModel switches on: 3 photo
        // picker, 8 file chooser, 5 task page, 4 choose members, 7 dialer, 6 SMS.
        pictureMenu = new ChatBottomMenuViewModel(3, R.drawable.ic_chat_bottom_menu_picture, "发图片");
        fileMenu = new ChatBottomMenuViewModel(8, R.drawable.ic_chat_bottom_menu_file, "发文件");
        taskMenu = new ChatBottomMenuViewModel(5, R.drawable.ic_chat_bottom_menu_new_task, "下任务");
        newGroupMenu = new ChatBottomMenuViewModel(4, R.drawable.ic_chat_bottom_menu_new_group, "快速建群");
        phoneMenu = new ChatBottomMenuViewModel(7, R.drawable.ic_chat_bottom_menu_phone, "电话");
        smsMenu = new ChatBottomMenuViewModel(6, R.drawable.ic_chat_bottom_menu__send_msg, "发短信");
        //添加菜单元素
        menuItems.add(pictureMenu);
        // Initial menu only; loadChatFromIntent clears and refills it on each chat change.
        menuItems.add(fileMenu);
        //初始化viewPager
        ListViewModel model = new ListViewModel(menuItems, R.layout.chat_item_chat_bottom_meun, (LinearLayoutManager) k.a(3).b(getApplicationContext()));
        pagerItems.add(model);
        String[] pages = {""};
        pagerModel = new ViewPagerModel(pagerItems, pages, R.layout.chat_item_chat_bottom_viewpager);
        // Must run before messageList is created below, because that constructor receives
        // messageAdapter.
        initMessageBinder();
        // Listeners are bound after the menu and adapter exist, but before the list view model is
        // bound to the layout.
        bindListeners();

        //表情框
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_chat_bottom_emojicons_container, com.rockerhieu.emojicon.h.a(false)).commit();
        //消息
        messageList = new ListViewModel(messages, messageAdapter);
        messageList.setModelHelper(new Pager(0, 10));
        messageList.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        //自定义刷新消息
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(), false);
        refreshHolder.setPullDownRefreshText("继续下拉查看历史消息");
        refreshHolder.setReleaseRefreshText("现在松手");
        messageList.setRefreshViewHolder(refreshHolder);
        // This activity receives the paging callbacks; a pull-down calls onPageChanged, which
        // loads the next older history page.
        messageList.setLoadAndRefreshListener(this);
        binding.setListViewModel(messageList);
        binding.setViewPagerModel(pagerModel);
        // Forces the bindings just set to apply now, rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the globals that loadChatFromIntent set for this conversation.
        MyApp.tenantId = "";
        MyApp.nickName = "";
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
        // Removing a pending tick before release keeps PlayingStatusTask from running on the
        // released player's rows after destruction.
        handler2.removeCallbacks(playTask);
        mediaPlayer.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the onResume that follows reads the new "toId" in
        // loadChatFromIntent; without it, getIntent would still return the old extras and the chat
        // would not switch.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the animated row icon; the next tick, if any, is removed below only when the
        // player was still playing.
        if (playingModel != null) {
            playingModel.setPlayingStatus(0);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            // Clearing the current path means that, after returning, a tap on the same row starts
            // playback again instead of being taken as a stop.
            playingFilePath = "";
            if (playTask != null) {
                playing = false;
                handler2.removeCallbacks(playTask);

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the emoji or add panel is open, the keyboard is hidden so it does not cover the
        // panel on return.
        if (binding.addContainer.getVisibility() == View.VISIBLE || binding.emojiContainer.getVisibility() == View.VISIBLE) {
            binding.messageEditText.clearFocus();
            net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(getApplicationContext(), (View) binding.messageEditText);
        }
        // Runs on every resume, but loadChatFromIntent does nothing unless the intent names a
        // different chat.
        loadChatFromIntent();
    }

    /**
     * Posts a database update (code 12) that writes voiceState into the Message rows whose id
     * equals the given id. actionViewModel calls it the first time a voice message is played, so
     * the played flag persists.
     */
    public void setVoiceState(String id, boolean voiceState) {
        Map<String, Object> values = new HashMap<>();
        values.put("voiceState", voiceState);
        DbEvent dbEvent = new DbEvent(Message.class);
        WhereBuilder builder = new WhereBuilder(Message.class);
        builder.equals("id", id);
        dbEvent.setWhereBuilder(builder);
        dbEvent.setValues(values);
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // Each of these buttons forwards to actionViewModel with a null model and position 1, and
        // that method chooses the action by the clicked view's id.
        binding.emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.actionViewModel(v, null, 1);
            }
        });
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.actionViewModel(v, null, 1);
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.actionViewModel(v, null, 1);
            }
        });
        binding.changeInputStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.actionViewModel(v, null, 1);
            }
        });
        binding.groupMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.actionViewModel(v, null, 1);
            }
        });
        binding.backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.actionViewModel(v, null, 1);
            }
        });
        binding.navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.actionViewModel(v, null, 1);
            }
        });
        // Touching the message list hides the keyboard, the add pager and the emoji panel;
        // returning false lets the list still receive the touch and scroll.
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(getApplicationContext(), (View) binding.messageEditText);
                binding.pager.setVisibility(View.GONE);
                binding.emojiconsContainer.setVisibility(View.GONE);
                return false;
            }
        });
        binding.proclamationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.actionViewModel(v, null, 1);
            }
        });

        //键盘弹出时滚动到最后一条消息
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(this, new net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Scrolls to the newest row whenever the keyboard appears.
                if (visible)
                    binding.recyclerView.scrollToPosition(messages.size() - 1);
            }
        });
        bindVoiceListeners();
        // Voice listeners are bound before the input listeners.
        bindInputListeners();
    }

    /**
     * The text field decides which right-hand button is shown and closes the bottom panels
     * whenever it is tapped or focused.
     */
    private void bindInputListeners() {
        //文本输入框
        binding.messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //根据输入文字变化消息框
                if (binding.messageEditText.getText().toString().length() > 0) {
                    // Exactly one of send and the voice/text toggle is visible: any text shows
                    // send, and an empty field shows the toggle.
                    binding.sendButton.setVisibility(View.VISIBLE);
                    binding.changeInputStatus.setVisibility(View.GONE);
                } else {
                    binding.sendButton.setVisibility(View.GONE);
                    binding.changeInputStatus.setVisibility(View.VISIBLE);
                }
            }
        });
        // A click alone does not always change focus, so the panels are also closed here, not only
        // in the focus listener below.
        binding.messageEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setVisibility(View.GONE);
                binding.emojiconsContainer.setVisibility(View.GONE);
            }
        });
        binding.messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Panels close only on gaining focus; losing focus leaves them as they are.
                if (v.getId() == binding.messageEditText.getId() && hasFocus) {
                    //隐藏底部菜单
                    binding.pager.setVisibility(View.GONE);
                    binding.emojiconsContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Turns a press on the voice button into recording steps posted as AudioRecordEvent codes 1, 2
     * and 3; the finished file comes back through recStatus.
     */
    private void bindVoiceListeners() {
        //语音Touch
        binding.voiceButton.setOnTouchListener(new View.OnTouchListener() {
            // These fields live in the listener object, so they carry over between the DOWN, MOVE
            // and UP events of one press and into the next press.
            File voiceDirectory;
            File cacheDirectory;
            File recordFile;
            File outputFile;
            boolean recordValid = false;
            //定义按下按钮时间
            long startTime = 0L;
            long endTime = 0L;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取按钮坐标
                int[] location = new int[2];
                binding.voiceButton.getLocationInWindow(location);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://手指按下
                        //获得开始录音的时间点
                        startTime = System.currentTimeMillis();
                        recordValid = true;
                        cacheDirectory = new File(MyApp.voiceCacheDir);
                        //判断语音缓存文件目录是否存在，不存在就建立目录
                        if (!cacheDirectory.exists()) {
                            cacheDirectory.mkdirs();
                        }
                        //根据录音的时间点，创建文件名
                        recordFile = new File(cacheDirectory.getAbsolutePath(), "" + startTime);
                        try {
                            //创建文件
                            recordFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        binding.recStatus.setVisibility(View.VISIBLE);
                        //震动提示
                        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        long[] pattern = {50L, 50L};
                        // A repeat index of -1 plays the pattern once, without looping.
                        vibrator.vibrate(pattern, -1);
                        // Code 1 is posted on every press, before the output file of this press
                        // exists; outputFile still holds whatever the previous press left.
                        sendVoice(recordFile, outputFile, 1);
                        break;
                    case MotionEvent.ACTION_UP://抬起手指
                        // A press shorter than 1000 ms is invalid, e.g. down at 5000 and up at
                        // 5600 gives 600 ms and posts code 2 below.
                        endTime = System.currentTimeMillis();
                        binding.recStatus.setVisibility(View.GONE);
                        // 录制时间
                        if (endTime - startTime < 1000L)
                            recordValid = false;
                        voiceDirectory = new File(MyApp.voiceDir);
                        //判断语音文件目录是否存在，不存在就建立目录
                        if (!voiceDirectory.exists()) {
                            voiceDirectory.mkdirs();
                        }
                        // The output is named after the same press time in the voice directory,
                        // e.g. "1234.mp3" beside the raw "1234".
                        outputFile = new File(voiceDirectory.getAbsolutePath(), startTime + ".mp3");
                        try {
                            //创建输出文件
                            outputFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Code 2 is posted for a press that was too short or last dragged off the
                        // button, and code 3 for a valid one.
                        if (!recordValid) {
                            sendVoice(recordFile, outputFile, 2);
                        } else {
                            sendVoice(recordFile, outputFile, 3);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // getY is relative to the button, so dragging more than 150 pixels above
                        // its top marks the press invalid and shows the cancel image. Moving back
                        // below that line makes it valid again, but the duration check on release
                        // still applies.
                        if (event.getY() < -150.0F) {
                            recordValid = false;
                            binding.recStatus.setImageResource(R.drawable.ic_chat_voice_rcd_cancel);
                        } else {
                            binding.recStatus.setImageResource(R.drawable.ic_chat_voice_rcd_hint);
                            recordValid = true;
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the button's own touch handling running.
                return false;//录音按钮监听结束
            }
        });

    }

    /**
     * 请求用户信息
     */
    private void requestUserInfos() {
        // Asks for a name and an avatar for every sender indexed so far; it runs after each
        // history page and each live message, so known senders are asked again each time.
        for (String userId : messagesByFromId.keySet()) {
            //请求用户信息
            requestUserInfo(userId, new UserInfoResp());
            //请求头像
            requestAvatar(userId, new AvatarByTagResp());
        }
    }

    private void loadChatFromIntent() {
        Intent intent = getIntent();
        // Reloads only when no chat is loaded yet or the intent names another id, so returning
        // from a child activity keeps the list and its paging position.
        if (TextUtils.isEmpty(chatId) || !chatId.equals(intent.getStringExtra("toId"))) {
            pageIndex = 0;
            chatId = intent.getStringExtra("toId");
            enId = intent.getStringExtra("enId");
            isEn = intent.getBooleanExtra("isEn", false);
            title = intent.getStringExtra("title");
            createGroup = intent.getBooleanExtra("create_group", false);
            // The menu is rebuilt from scratch so entries added for a previous direct chat do not
            // remain in a group chat.
            menuItems.clear();
            menuItems.add(pictureMenu);
            menuItems.add(fileMenu);
            binding.titleText.setText(title);
            // A direct user chat, unless it is an application session, gets the four extra menu
            // entries. It requests the peer's privacy settings, which hold the phone number, and
            // the peer's avatar for the header.
            if (ChatUtils.isUserId(chatId) && !isEn) {
                showAvatar = false;
                showName = false;
                binding.navigationButton.setVisibility(View.GONE);
                binding.groupMemberButton.setVisibility(View.GONE);
                binding.proclamationButton.setVisibility(View.GONE);
                menuItems.add(taskMenu);
                menuItems.add(newGroupMenu);
                menuItems.add(phoneMenu);
                menuItems.add(smsMenu);
                requestSettings(chatId, new SettingPrivacyResp());
                requestAvatar(chatId, new AvatarResp());
            } else if (ChatUtils.isGroupId(chatId)) {
                binding.navigationButton.setVisibility(View.GONE);
                binding.groupMemberButton.setVisibility(View.VISIBLE);
                binding.proclamationButton.setVisibility(View.VISIBLE);
                showAvatar = true;
                showName = true;
            } else {
                // Any other id shows no avatars or names on the rows; the member and announcement
                // buttons keep their current visibility.
                binding.navigationButton.setVisibility(View.GONE);
                showAvatar = false;
                showName = false;
            }
            // The MessageCount key differs by chat kind. An application session uses enId + ";" +
            // chatId. Other chats use chatId directly followed by the own user id, e.g. "G1" and
            // "U9" give "G1U9".
            WhereBuilder builder = new WhereBuilder(MessageCount.class);
            if (isEn) {
                // For an application session the globals hold the session id and enId; otherwise
                // they hold the chat id and the own user id. onDestroy clears both.
                MyApp.tenantId = chatId;
                MyApp.nickName = enId;
                builder.equals("messageKeyId", MyApp.nickName + ";" + MyApp.tenantId).andEquals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide);
                EventBus.getDefault().post(new CacheTag(MyApp.pendingMessage + ";" + MyApp.tenantId));
            } else {
                builder.equals("messageKeyId", chatId + MyApp.userId).andEquals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide);
                MyApp.tenantId = chatId;
                MyApp.nickName = MyApp.userId;
                EventBus.getDefault().post(new CacheKey(MyApp.tenantId));
            }
            // The MessageCount query is posted with code 9, using the key built above for the own
            // user and service side.
            DbEvent dbEvent = new DbEvent(MessageCount.class);
            dbEvent.setWhereBuilder(builder);
            dbEvent.setCode(9);
            EventBus.getDefault().post(GEvent.Builder(dbEvent));
            //清空
            messages.clear();
            // The sender index is emptied together with the list, so requestUserInfos asks only
            // about senders of the new chat.
            messagesByFromId.clear();
            //历史消息
            loadHistory(true);
            //发送阅读消息
            sendReadStatus();
        }
    }

    /**
     * 发送阅读状态
     */
    private void sendReadStatus() {
        // The read notice carries the chat id as its title and "QS" as receiver. An application
        // session uses code 22 with MyApp.pendingMessage as sender; other chats use code 20 with
        // the own user id.
        MessageEvent event = new MessageEvent();
        event.setMessageTitle(chatId);
        if (isEn) {
            event.setCode(22);
            event.setSenderId(MyApp.pendingMessage);
        } else {
            event.setCode(20);
            event.setSenderId(MyApp.userId);
        }
        event.setReceiverId("QS");
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 将消息排序
     *
     * @param messages
     */
    private void sortByTime(ObservableArrayList<Observable> messages) {
        // Orders rows by ascending numeric time; Collections.sort is stable, so rows with equal
        // times, or with an empty time (which compares as 0 to anything), keep their relative
        // order. Every row's time must parse as a long when both sides are non-empty, or parseLong
        // throws.
        Collections.sort(messages, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareItems((Observable) lhs, (Observable) rhs);
            }

            public int compareItems(Observable lhs, Observable rhs) {
                MessageViewModel left = (MessageViewModel) lhs;
                MessageViewModel right = (MessageViewModel) rhs;
                if (!TextUtils.isEmpty(left.getTime()) && !TextUtils.isEmpty(right.getTime())) {
                    long lt = Long.parseLong(left.getTime());
                    long rt = Long.parseLong(right.getTime());
                    if (lt > rt) {
                        return 1;
                    } else if (lt < rt) {
                        return -1;
                    }
                }
                return 0;
            }
        });
    }

    /**
     * 加载历史记录
     *
     * @param next
     */
    private void loadHistory(boolean next) {
        // Queries one page of stored messages and sends it back as a MessageListResp through the
        // event bus.
        QueryBuilder builder = new QueryBuilder(Message.class);

        WhereBuilder whereBuilder = new WhereBuilder(Message.class);

        // Application session: rows between chatId and MyApp.pendingMessage in either direction,
        // for this account and service side.
        if (isEn)
            //申请会话对话列表
            whereBuilder.equals("toId", chatId).andEquals("fromId", MyApp.pendingMessage).andEquals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide)
                    .or().equals("fromId", chatId).andEquals("toId", MyApp.pendingMessage).andEquals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide);

        else {

            // Ids starting with O, D or G match every row addressed to that id, whoever sent it.
            if (chatId.startsWith("O") || chatId.startsWith("D") || chatId.startsWith("G")) {
                whereBuilder.equals("toId", chatId).andEquals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide);

            } else if (chatId.startsWith("U") || chatId.startsWith("E")) {
                // Ids starting with U or E match rows in both directions between that id and the
                // own user id. An id with any other first letter adds no condition here.
                whereBuilder.equals("toId", chatId).andEquals("fromId", MyApp.userId).andEquals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide)
                        .or().equals("fromId", chatId).andEquals("toId", MyApp.userId).andEquals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide);
            }
        }

        builder.where(whereBuilder);
        // Newest first, 20 rows after skipping pageIndex * 20, e.g. pageIndex 2 reads rows 40 to
        // 59 of the newest-first order; addMessages later sorts them ascending.
        builder.appendOrderDescBy("time").limit(pageIndex * 20, 20);
        DbEvent dbEvent = new DbEvent(Message.class);
        // The flag travels with the reply: true from loadChatFromIntent scrolls to the bottom, and
        // false from a pull-down keeps the position.
        dbEvent.setListener(new MessageListResp(next));
        dbEvent.setCode(5);
        dbEvent.setQueryBuilder(builder);
        dbEvent.setData(new MessageListConverter());
        EventBus.getDefault().post(GEvent.Builder(dbEvent));

    }

    /**
     * 显示图片快速查看器
     *
     * @param view
     * @param model
     */
    private void showImageViewer(View view, ModelAdapter model) {
        // The content container hosts the viewer fragment and is hidden again when the viewer
        // closes.
        binding.navigationButton.setVisibility(View.GONE);
        binding.contentContainer.setVisibility(View.VISIBLE);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        List<String> paths = new ArrayList<String>();
        int startIndex = 0;
        // Collects the path of every picture row in list order and starts at the tapped one, e.g.
        // pictures A, B, C with B tapped gives index 1. If two rows share a path, indexOf returns
        // the first.
        for (Observable item : messages) {
            if (item instanceof MessageViewModel) {
                MessageViewModel message = (MessageViewModel) item;
                if (message.getContentType() == Message.ContentType.pic) {
                    paths.add(message.getFilePath());
                    if (message.equals(model)) {
                        startIndex = paths.indexOf(message.getFilePath());
                    }
                }
            }
        }

        // Passes the tapped view's screen position and size along with the paths.
        imageViewer = ImageViewerFragment.newInstance(paths, startIndex, location, view.getWidth(), view.getHeight());
        imageViewer.setOnCloseListener(new ImageViewerFragment.OnCloseListener() {
            @Override
            public void onClose() {
                binding.contentContainer.setVisibility(View.GONE);
                if (ChatUtils.isUserId(chatId) && !isEn) {
                }
            }
        });
        // Added to the back stack so onBackPressed can close the viewer and pop this entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, imageViewer).addToBackStack(null).commit();
    }

    /**
     * Appends without checking duplicates, so a row cached twice gets its name and head set twice.
     */
    private void cacheByFromId(MessageViewModel message) {
        if (!messagesByFromId.containsKey(message.getFromId())) {
            List<MessageViewModel> msgs = new ArrayList<>();
            msgs.add(message);
            messagesByFromId.put(message.getFromId(), msgs);
        } else {
            messagesByFromId.get(message.getFromId()).add(message);
        }
    }

    /**
     * 发送图片
     *
     * @param file
     */
    private void sendImage(File file) {
        // Picture send: an application session uses code 5 and "S1"; other chats use code 2 and
        // "11" for groups, "E1" for ids starting with E, and "01" for the rest. The last character
        // is 1 here, 0 in sendText, 2 in sendVoiceFile and 3 in sendFileAttach.
        MessageEvent event = new MessageEvent();
        if (isEn) {
            event.setCode(5);
            event.setReceiverId("S1");//图片
        } else {
            event.setCode(2);
            if (ChatUtils.isGroupId(chatId)) {
                event.setReceiverId("11");//图片
            } else if (chatId.startsWith("E")) {
                event.setReceiverId("E1");
            } else {
                event.setReceiverId("01");//图片
            }
        }
        event.setSenderId(chatId);
        // A fresh MessageStatusResp rides along so the send status comes back to
        // messageStatusResp.
        event.setSender(new MessageStatusResp());
        event.setAttachmentFile(file);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 发送录音事件
     */
    private void sendVoice(File recordFile, File outputFile, int code) {
        // The code comes from the touch phase in bindVoiceListeners: 1 on press, 2 for an invalid
        // release, 3 for a valid one.
        AudioRecordEvent event = new AudioRecordEvent();
        event.setCode(code);
        event.setRecordFile(recordFile);
        event.setOutputFile(outputFile);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 发送已读状态
     */
    private void sendStatusCode(String messageTitle) {
        // E.g. chat "G1" and id prefix "abc" give "G1;abc;". Code 20 is used even in application
        // sessions; only the sender changes.
        messageTitle = chatId + ";" + messageTitle + ";";
        MessageEvent event = new MessageEvent();
        event.setCode(20);
        event.setMessageTitle(messageTitle);
        if (isEn) {
            event.setSenderId(MyApp.pendingMessage);
        } else {
            event.setSenderId(MyApp.userId);
        }
        event.setReceiverId("QS");
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 请求用户配置信息
     *
     * @param userId
     * @param userInfoResp
     */
    private void requestSettings(String userId, ApiResult userInfoResp) {
        // The user id travels as the privacy name; the reply reaches settingPricacyResp, which
        // picks out the phone number.
        SettingPrivacyEvent event = new SettingPrivacyEvent();
        event.setPrivacyDetail(userInfoResp);
        event.setConverter(new SettingPrivacyConverter());
        event.setCode(2);
        event.setPrivacyName(userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 请求用户信息
     *
     * @param userId 用户id
     * @param result 返回
     */
    private void requestUserInfo(String userId, ApiResult result) {
        // The reply type is chosen by the caller; requestUserInfos passes UserInfoResp, which
        // userInfoResp handles.
        UserEvent userEvent = new UserEvent();
        userEvent.setUserId(userId);
        userEvent.setUserDetail(result);
        userEvent.setConverter(new UserInfoConverter());
        userEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(userEvent));
    }

    /**
     * 播放音频
     *
     * @param path
     * @param model
     */
    private void playAudio(String path, final MessageViewModel model) {

        // Stops whatever is playing first, so starting any voice row never overlaps another.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (playTask != null) {
                playing = false;
                handler2.removeCallbacks(playTask);
                model.setPlayingStatus(0);
            }
        }
        // A tap on the row already current acts as stop: playback was halted above, so only the
        // path and icon are cleared. Tapping A plays it, tapping A again stops it, and a third tap
        // plays it again.
        if (model.getFilePath().equals(playingFilePath)) {
            playingFilePath = "";
            model.setPlayingStatus(0);
        } else {
            if (playTask != null) {
                playing = false;
                handler2.removeCallbacks(playTask);
                model.setPlayingStatus(0);
            }
            try {
                // Resets the previously animated row before this one takes over.
                if (playingModel != null) {
                    playingModel.setPlayingStatus(0);
                }
                playingModel = model;
                playingFilePath = model.getFilePath();
                // reset returns the shared player to its idle state, which setDataSource requires
                // after an earlier playback; prepare loads the file synchronously.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                playing = true;
                playTask.setModel(model);
                // The status task is posted before start, so the icon starts cycling at once.
                handler2.post(playTask);
                mediaPlayer.start();
                // A new completion listener is set for each play and captures this row, so
                // completion clears only this playback's state.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playingFilePath = "";
                        handler2.removeCallbacks(playTask);
                        model.setPlayingStatus(0);
                        playingModel = null;
                    }
                });
            } catch (IOException e) {
                // An unreadable or missing file clears the current path and row and shows a toast.
                e.printStackTrace();
                playingFilePath = "";
                playingModel = null;
                Toast.makeText(this, "语音文件无法播放", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any other failure is only logged, leaving the path and row as set above.
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送文件消息
     */
    private void sendFileAttach(String filePath, String fileName) {
        // The chat id is both the sender field and the single receiver in the array. Codes and
        // receiver ids follow sendImage: 18 and "S3" for application sessions, otherwise 16 with
        // "13", "E3" or "03".
        MessageEvent event = new MessageEvent();
        event.setSenderId(chatId);
        event.setRemark(fileName);//文件名称
        event.setReceiverIds(new String[]{chatId});
        if (isEn) {
            com.logging.core.Logger.log("isEn" + isEn);
            event.setCode(18);
            event.setReceiverId("S3");//文件
        } else {
            event.setCode(16);
            if (ChatUtils.isGroupId(chatId)) {
                event.setReceiverId("13");//文件
            } else if (chatId.startsWith("E")) {
                event.setReceiverId("E3");
            } else {
                event.setReceiverId("03");//文件
            }
        }
        String md5Str = null;
        try {
            // The file hash goes into the priority field; if hashing throws, the field is null and
            // the send still goes out.
            md5Str = DigestUtils.fileHash(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        event.setPriority(md5Str);
        //设置文件内容
        File file = new File(filePath);
        event.setAttachmentFile(file);
        //设置uuid
        String uuid = UUID.randomUUID().toString();
        // A random UUID is carried in the group id field for this upload.
        event.setGroupId(uuid);
        //设置上传结果回调
        FileUploadResult fileUploadResult = new FileUploadResult(new File(filePath));
        // Upload progress comes back as FileUploadResult to fileUploadResp, which finds the row
        // through messagesByUuid.
        event.setSender(fileUploadResult);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 下载文件
     *
     * @param fileUrl
     * @param fileName
     * @param uuid
     */
    private void downloadFile(String fileUrl, String fileName, String uuid) {
        // Reuses message fields: the type holds the given file reference, the sent time holds the
        // message id, the remark holds the file name and the department holds the chat id; code 17
        // starts the download. openFile passes the file id as the reference, and fileDownLoadResp
        // later matches the reply against fileMessages.
        MessageEvent event = new MessageEvent();
        event.setMessageType(fileUrl);
        event.setSentTime(uuid);
        event.setRemark(fileName);
        //设置文件id和消息id
        FileDownResult fileDownResult = new FileDownResult(fileUrl, uuid);
        event.setSender(fileDownResult);
        event.setDeptId(chatId);
        event.setCode(17);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private static String convertEmoji(String text) {
        String out = "";
        for (int i = 0; i < text.length(); i++) {
            // The index moves one char at a time, so a surrogate pair is looked up twice: once as
            // the full code point and once as its low surrogate.
            int c = Character.codePointAt(text, i);
            out = out + (String) com.rockerhieu.emojicon.c_2.b.get(c);
        }

        return out;
    }

    /**
     * 发送文本
     *
     * @param text
     */
    private void sendText(String text) {
        //表情转换
        com.logging.core.Logger.log("发送文本转换后的:" + convertEmoji(text));
        // The converted text is only logged above; the raw text is what gets sent. Codes 4 and
        // "S0" are used for application sessions; otherwise code 1 with "10", "E0" or "00".
        MessageEvent event = new MessageEvent();
        if (isEn) {
            event.setCode(4);
            event.setReceiverId("S0");
        } else {
            event.setCode(1);
            if (ChatUtils.isGroupId(chatId)) {
                event.setReceiverId("10");
            } else if (chatId.startsWith("E")) {
                event.setReceiverId("E0");
            } else {
                event.setReceiverId("00");
            }
        }
        event.setSenderId(chatId);
        event.setSender(new MessageStatusResp());
        event.setMessageTitle(text);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public void actionViewModel(View v, ModelAdapter model, int position) {
        // Dispatches on the clicked view's id. Toolbar and bottom-bar clicks arrive with a null
        // model, and list-item clicks arrive with the row's model.
        switch (v.getId()) {
            case R.id.activity_chat_toolbar_back://后退
                // Returns to the main screen: CLEAR_TOP reuses an existing main activity above
                // which this one is closed, and GroupBettering(0) is posted after finish.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                finish();
                EventBus.getDefault().post(new GroupBettering(0));
                break;
            case R.id.activity_chat_toolbar_group_member://群成员
                Intent memberIntent = new Intent(getApplicationContext(), GroupInfoActivity.class);
                memberIntent.putExtra("intent_key_group_id", chatId);
                memberIntent.putExtra("intent_key_group_name", title);
                startActivityForResult(memberIntent, 0);
                break;
            case R.id.activity_chat_toolbar_proclamation://群公告
                Intent intentProclamation = new Intent(getApplicationContext(), AnnouncementActivity.class);
                intentProclamation.putExtra("targetId", chatId);
                startActivity(intentProclamation);
                break;
            case R.id.activity_chat_bottom_add://更多菜单
                // The add pager and the emoji panel are never shown together. Opening the pager
                // hides the keyboard, and closing it gives focus and the keyboard back to the text
                // field.
                if (binding.pager.getVisibility() == View.GONE) {
                    binding.emojiconsContainer.setVisibility(View.GONE);
                    binding.pager.setVisibility(View.VISIBLE);

                    net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(getApplicationContext(),
                            binding.pager);
                } else {
                    binding.pager.setVisibility(View.GONE);
                    binding.messageEditText.requestFocus();
                    net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.showKeyboard(getApplicationContext(),
                            binding.messageEditText);
                }
                break;
            case R.id.activity_chat_change_input_status://语音
                // The tag starts null, which counts as text mode, so the first tap switches to
                // voice: the text field and panels hide and the hold-to-talk button appears.
                if (v.getTag() == null || "text".equals(v.getTag())) {
                    v.setTag("voice");
                    binding.messageEditText.setVisibility(View.GONE);
                    binding.changeInputStatus.setImageDrawable(common.ui.util.res.ResourceHelper.getDrawable(R.drawable.bg_chat_menu_keyboard_selector));
                    binding.voiceButton.setVisibility(View.VISIBLE);
                    binding.pager.setVisibility(View.GONE);
                    binding.emojiconsContainer.setVisibility(View.GONE);
                    net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(getApplicationContext(),
                            (View) binding.messageEditText);
                } else if ("voice".equals(v.getTag())) {
                    v.setTag("text");
                    binding.changeInputStatus.setImageDrawable(common.ui.util.res.ResourceHelper.getDrawable(R.drawable.bg_chat_menu_voice_selector));
                    binding.messageEditText.setVisibility(View.VISIBLE);
                    binding.voiceButton.setVisibility(View.GONE);
                    binding.messageEditText.requestFocus();
                    net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.showKeyboard(getApplicationContext(),
                            binding.messageEditText);
                }
                break;
            // Toggles the emoji panel and always returns to text mode, so an emoji can be typed
            // even if voice mode was on.
            case R.id.activity_chat_bottom_emoji://表情
                if (binding.emojiconsContainer.getVisibility() == View.GONE) {
                    binding.pager.setVisibility(View.GONE);
                    binding.emojiconsContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.emojiconsContainer.setVisibility(View.GONE);
                }
                binding.messageEditText.setVisibility(View.VISIBLE);
                binding.changeInputStatus.setTag("text");
                binding.changeInputStatus.setImageResource(R.drawable.bg_chat_menu_voice_selector);
                binding.voiceButton.setVisibility(View.GONE);
                net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(getApplicationContext(),
                        binding.emojiconsContainer);

                break;
            case R.id.activity_chat_bottom_send://发送
                // Blank input is ignored; after sending, the field is cleared, which also swaps
                // the send button back to the toggle.
                String text = binding.messageEditText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    sendText(text);
                    binding.messageEditText.setText("");
                }
                break;
            case R.id.item_message_pic_left_content_container://左消息--查看图片
                showImageViewer(v, model);
                break;
            case R.id.item_message_pic_right_content_container://右消息--查看图片
                showImageViewer(v, model);
                break;
            case R.id.item_message_text_left_content: {
                // A call with position 2 makes the text selectable; other positions leave it
                // unchanged.
                if (position == 2) {
                    ((MessageViewModel) model).setTextSelectable(true);
                }
                break;
            }
            case R.id.item_message_text_right_content: {
                if (position == 2) {
                    ((MessageViewModel) model).setTextSelectable(true);
                }
            }
            break;
            case R.id.activity_chat_user_avatar://到个人信息页面
                Intent intent1 = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                // The header avatar always opens the chat peer's profile, by chat id.
                intent1.putExtra("userId", chatId);

                startActivity(intent1);
                break;
            case R.id.item_message_text_left_head://消息头像
                // Each head click opens the profile of that row's sender, whatever the row type.
                MessageViewModel head = (MessageViewModel) model;
                Intent messageIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                messageIntent.putExtra("userId", head.getFromId());
                startActivity(messageIntent);
                break;
            case R.id.item_message_text_right_head://消息头像
                MessageViewModel righthead = (MessageViewModel) model;
                Intent messageRightIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                messageRightIntent.putExtra("userId", righthead.getFromId());
                startActivity(messageRightIntent);
                break;
            case R.id.item_message_pic_left_head://消息头像
                MessageViewModel imgeft = (MessageViewModel) model;
                Intent imglefteIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                imglefteIntent.putExtra("userId", imgeft.getFromId());
                startActivity(imglefteIntent);
                break;
            case R.id.item_message_pic_right_head://消息头像
                MessageViewModel imgeright = (MessageViewModel) model;
                Intent imgerightIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                imgerightIntent.putExtra("userId", imgeright.getFromId());
                startActivity(imgerightIntent);
                break;
            case R.id.item_message_audio_left_head://消息头像
                MessageViewModel audioleft = (MessageViewModel) model;
                Intent audioleftIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                audioleftIntent.putExtra("userId", audioleft.getFromId());
                startActivity(audioleftIntent);
                break;
            case R.id.item_message_audio_right_head://消息头像
                MessageViewModel audioright = (MessageViewModel) model;
                Intent audiorightIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                audiorightIntent.putExtra("userId", audioright.getFromId());
                startActivity(audiorightIntent);
                break;
            case R.id.item_message_file_left_head://消息头像
                MessageViewModel fileleft = (MessageViewModel) model;
                Intent fileleftIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                fileleftIntent.putExtra("userId", fileleft.getFromId());
                startActivity(fileleftIntent);
                break;
            case R.id.item_message_file_right_head://消息头像
                MessageViewModel fileright = (MessageViewModel) model;
                Intent fileRightIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                fileRightIntent.putExtra("userId", fileright.getFromId());
                startActivity(fileRightIntent);
                break;
            case R.id.item_chat_bottom_menu_container://菜单
                // Menu ids are those given in onCreate.
                int MenuId = ((ChatBottomMenuViewModel) model).getMenuId();
                if (MenuId == 3) {
                    me.iwf.photopicker.a_2.a_3 builder = new me.iwf.photopicker.a_2.a_3();
                    builder.a(10);
                    builder.a(false);
                    builder.b(true);
                    // The picker's result arrives in onActivityResult with request code 1 and the
                    // paths under "SELECTED_PHOTOS".
                    Intent intentPhone = builder.a(getApplicationContext());
                    startActivityForResult(intentPhone, 1);
                } else if (MenuId == 4) {
                    Intent sedIntent = new Intent(getApplicationContext(), ChooseMembersActivity.class);
                    sedIntent.putExtra("intent_key_choose_ok_redirect", 2);
                    startActivity(sedIntent);
                } else if (MenuId == 5) {
                    Intent taskIntent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    taskIntent.putExtra("intent_key_url", 0);
                    taskIntent.putExtra("targer_html", "task.html");
                    startActivity(taskIntent);
                } else if (MenuId == 7) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    if (!TextUtils.isEmpty(phone)) {
                        Intent phoneItent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        phoneItent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(phoneItent);
                    } else {
                        Toast.makeText(this, "联系方式为空", Toast.LENGTH_SHORT).show();
                    }
                } else if (MenuId == 6) {
                    if (!TextUtils.isEmpty(phone)) {
                        Uri smsToUri = Uri.parse("smsto:" + phone);
                        Intent intents = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        startActivity(intents);
                    } else {
                        Toast.makeText(this, "联系方式为空", Toast.LENGTH_SHORT).show();
                    }
                } else if (MenuId == 8) {
                    openFileChooser();
                }
                break;
            case R.id.item_message_audio_right_content_container://语音消息
                MessageViewModel viewmodel = (MessageViewModel) model;
                // Playback toggles first. For a received message whose id is longer than 36 chars,
                // the first 32 chars are sent as a read notice, e.g. a 40-char id sends chars 0 to
                // 31. Shorter ids send nothing.
                playAudio(viewmodel.getFilePath(), viewmodel);
                //录音id
                String MessageTitle = viewmodel.getId();
                if (!viewmodel.isLocalSend()) {
                    if (!TextUtils.isEmpty(MessageTitle)) {
                        if (MessageTitle.length() > 36) {
                            sendStatusCode(MessageTitle.substring(0, 32));
                        }
                    }
                }
                // The played flag is written to the database and to the row only the first time.
                if (!viewmodel.isVoiceState()) {
                    setVoiceState(viewmodel.getId(), true);
                    viewmodel.setVoiceState(true);
                }
                break;
            case R.id.item_message_audio_left_content_container://语音消息
                MessageViewModel leftVoiceviewmodel = (MessageViewModel) model;
                // Same handling as the right-hand voice row above.
                playAudio(leftVoiceviewmodel.getFilePath(), leftVoiceviewmodel);
                //录音id
                String MessageTitleLeft = leftVoiceviewmodel.getId();
                if (!leftVoiceviewmodel.isLocalSend()) {
                    if (!TextUtils.isEmpty(MessageTitleLeft)) {
                        if (MessageTitleLeft.length() > 36) {
                            sendStatusCode(MessageTitleLeft.substring(0, 32));
                        }
                    }
                }
                if (!leftVoiceviewmodel.isVoiceState()) {
                    setVoiceState(leftVoiceviewmodel.getId(), true);
                    leftVoiceviewmodel.setVoiceState(true);
                }
                break;
            case R.id.item_message_file_left_content_container://文件消息
                MessageViewModel fileViewModelLeft = (MessageViewModel) model;
                // openFile decides between opening the local copy and starting a download.
                openFile(fileViewModelLeft);
                break;
            case R.id.item_message_file_right_content_container://文件消息
                MessageViewModel fileViewModelRight = (MessageViewModel) model;
                openFile(fileViewModelRight);
                break;
            default:
                break;
        }
    }

    /**
     * 打开文件选择器
     */
    private void openFileChooser() {
        // The selected paths return in onActivityResult under request code 155.
        Intent intent = new Intent(getApplicationContext(), FileChooseActivity.class);
        startActivityForResult(intent, 155);
    }

    /**
     * chatFileUploadURLResp reads the URL together with this name and path and passes the name and
     * path to sendFileAttach.
     */
    private static class FileUploadUrlResp extends ApiResult<UploadURL> {
        private String fileName;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * EventBus delivers by event class, so each empty subclass reaches only the subscriber
     * declared for it; this one reaches settingPricacyResp.
     */
    private static class SettingPrivacyResp extends ApiResult<List<SettingPrivacyViewModel>> {

    }

    /**
     * Reply for the header avatar only; avatarResp(AvatarResp) sets it on the binding.
     */
    private static class AvatarResp extends ApiResult<AvatarViewModel> {

    }


    /**
     * Reply for a sender's name; userInfoResp applies it to that sender's rows.
     */
    private static class UserInfoResp extends ApiResult<UserInfoViewModel> {

    }

    /**
     * Reply for a sent text, picture or voice message; messageStatusResp updates the row by its
     * local UUID.
     */
    private static class MessageStatusResp extends ApiResult<MessageStatus> {

    }

    /**
     * Reply for a row avatar; the separate class keeps it from changing the header.
     */
    private static class AvatarByTagResp extends ApiResult<AvatarViewModel> {

    }

    /**
     * Carries the refresh flag from loadHistory through the database query back to
     * messageViewModelResp.
     */
    private static class MessageListResp extends ApiResult<List<MessageViewModel>> {
        private boolean refresh;

        public MessageListResp(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    /**
     * 按消息类型选择条目布局
     */
    private void initMessageBinder() {
        // Pairs of view types map to left and right layouts: 1 and 2 text, 3 and 4 picture, 5 and
        // 6 audio, 7 and 8 file. Any other type binds no layout.
        messageAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 6;
            }

            @Override
            public void a(LayoutInflater inflater, int viewType, ViewGroup parent) {
            }

            @Override
            public void a(me.b.a.h holder, int position, ModelAdapter model) {
                switch (model.getViewType()) {
                    case 1:
                        holder.b(156, R.layout.chat_item_message_text_left);
                        break;
                    case 2:
                        holder.b(156, R.layout.chat_item_message_text_right);
                        break;
                    case 3:
                        holder.b(156, R.layout.chat_item_message_pic_left);
                        break;
                    case 4:
                        holder.b(156, R.layout.chat_item_message_pic_right);
                        break;
                    case 5:
                        holder.b(156, R.layout.chat_item_message_audio_left);
                        break;
                    case 6:
                        holder.b(156, R.layout.chat_item_message_audio_right);
                        break;
                    case 7:
                        holder.b(156, R.layout.chat_item_message_file_left);
                        break;
                    case 8:
                        holder.b(156, R.layout.chat_item_message_file_right);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Page selection needs no action; history paging runs from onPageChanged.
     */
    @Override
    public void onPageSelected2(Pager pager) {

    }

    @Override
    public void onPageChanged(Pager pager) {
        // Loads the next older page with refresh false, so the list keeps its position instead of
        // jumping to the bottom.
        loadHistory(false);
    }

    public void addMessages(List<MessageViewModel> messageModels, boolean refresh) {
        if (messageModels != null) {
            // History pages arrive newest first; each message is compared with the one before it in time.
            boolean newestFirst = messageModels.size() > 1 && Long.parseLong(messageModels.get(0).getTime()) > Long.parseLong(messageModels.get(messageModels.size() - 1).getTime());
            for (int i = 0; i < messageModels.size(); i++) {
                //循环遍历消息
                MessageViewModel model = messageModels.get(i);
                int prev = newestFirst ? i + 1 : i - 1;
                if (prev >= 0 && prev < messageModels.size()) {
                    long currentTime = Long.parseLong(model.getTime());
                    long lastTime = Long.parseLong(messageModels.get(prev).getTime());
                    // A gap of more than 60 in the time field's units turns on the time label,
                    // e.g. 150 after 100 stays hidden while 300 after 150 shows. The flag is only
                    // ever turned on here.
                    if (currentTime - lastTime > 60L) {
                        model.setShowTime(true);
                    }
                } else {
                    model.setShowTime(true);
                }
                if (model.getContentType() == Message.ContentType.file) {
                    fileMessages.put(model.getFileId(), model);
                }
                if (!TextUtils.isEmpty(model.getLocalUUID())) {
                    messagesByUuid.put(model.getLocalUUID(), model);
                }
                model.setShowAvatar(showAvatar);
                model.setShowName(showName);
                cacheByFromId(model);
            }
            // The page is inserted at the front and the whole list is then sorted ascending, so
            // the order holds whether the page arrives newest or oldest first.
            messages.addAll(0, messageModels);
            requestUserInfos();
        }
        // Runs even for a null list, so a null offline reply still re-sorts and can scroll.
        sortByTime(messages);
        if (refresh) {
            messageList.setScrollPosition(messages.size() - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveMessageViewModel(MessageViewModel message) {
        // A live message joins the sender index before the lookups, so its own sender's name and
        // avatar are requested too.
        cacheByFromId(message);
        requestUserInfos();
        if (!TextUtils.isEmpty(message.getLocalUUID())) {
            messagesByUuid.put(message.getLocalUUID(), message);
        }
        message.setShowAvatar(showAvatar);
        message.setShowName(showName);
        // Compared only with the last row, and only when more than one row exists; with zero or
        // one row, the time flag stays as received.
        if (messages.size() > 1) {
            //获取当前时间
            MessageViewModel message1 = (MessageViewModel) messages.get(messages.size() - 1);
            long currentTime = Long.parseLong(message.getTime());
            long lastTime = Long.parseLong(message1.getTime());
            if (currentTime - lastTime > 60L) {
                message.setShowTime(true);
            }
        }
        if (message.getContentType() == Message.ContentType.file) {
            fileMessages.put(message.getFileId(), message);
        }
        // Appended without sorting, then scrolled into view.
        messages.add(message);
        messageList.setScrollPosition(messages.size() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageViewModelResp(MessageListResp resp) {
        List<MessageViewModel> messages = resp.getData();
        boolean refresh = resp.isRefresh();
        // The refresh spinner stops even for an empty page. An empty page leaves pageIndex
        // unchanged, so the next pull asks for the same offset.
        messageList.setRefreshing(false);
        if (messages.size() > 0) {
            addMessages(messages, refresh);
            pageIndex++;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(AvatarResp resp) {
        AvatarViewModel model = resp.getData();
        model.getTag();
        // The peer's avatar URL goes into the binding's title variable for the header.
        String url = model.getUrl();
        binding.setTitle(url);
        binding.notifyPropertyChanged(137);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(AvatarByTagResp resp) {
        AvatarViewModel model = resp.getData();
        // The tag is looked up as a sender id; replies for senders not in the index are ignored.
        String tag = model.getTag();
        if (messagesByFromId.get(tag) != null) {
            for (MessageViewModel m : messagesByFromId.get(tag)) {
                m.setHead(model.getUrl());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResp resp) {
        UserInfoViewModel model = resp.getData();
        // Names are applied to every row of that sender; unknown ids are ignored.
        String id = model.getUserId();
        if (messagesByFromId.get(id) != null) {
            for (MessageViewModel m : messagesByFromId.get(id)) {
                m.setName(model.getUserName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fileUploadResp(FileUploadResult event) {
        String uuid = event.getUploadToken();
        int total = event.getTotal();
        MessageViewModel msg = messagesByUuid.get(uuid);
        if (msg != null) {
            // The progress field works as a phase: 0 copies getTotal() into the row, 1 marks the
            // file present at 100 with status "已发送", and any other value is ignored.
            if (event.getProgress() == 0) {
                msg.setProgress(total);
            } else if (event.getProgress() == 1) {
                msg.setFileExist(true);
                msg.setProgress(100);
                msg.setFileStatus("已发送");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageStatusResp(MessageStatusResp resp) {
        MessageStatus status = resp.getData();
        String uuid = status.getLocalUUID();
        // Only status 1 changes the row, setting status type 11; other statuses are ignored, as
        // are UUIDs not in the map.
        switch (status.getStatus()) {
            case 1: {
                //设置消息状态
                if (messagesByUuid.get(uuid) != null) {
                    messagesByUuid.get(uuid).setStatusType(11);
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fileDownLoadResp(FileDownResult event) {
        String fileId = event.getRemotePath();
        MessageViewModel msg = fileMessages.get(fileId);
        if (msg != null) {
            // Phase 0 reports progress; any other phase is taken as finished and stores the
            // downloaded path on the row so openFile can open it next time.
            if (event.getProgress() == 0) {
                msg.setProgress(event.getTotal());
            } else {
                String path = event.getData().getFilePath();
                if (msg != null) {
                    msg.setDownStatus(Message.DownStatus.success);
                    msg.setFileExist(true);
                    msg.setProgress(100);
                    msg.setFilePath(path);
                    msg.setFileStatus("已下载");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingPricacyResp(SettingPrivacyResp resp) {
        List<SettingPrivacyViewModel> models = resp.getData();
        // The first mobile entry for the current chat sets the phone and ends the loop; if none
        // matches, phone keeps its earlier value.
        for (SettingPrivacyViewModel model : models) {
            if (model.getUserId().equals(chatId)) {
                String type = model.getTypeName();
                if (SettingPrivacyConverter.mobileLabel.equals(type)) {
                    phone = model.getContent();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatFileUploadURLResp(FileUploadUrlResp model) {
        Toast.makeText(this, "文件Url返回", Toast.LENGTH_SHORT).show();
        com.logging.core.Logger.log("文件Url返回");
        // The file is sent only when the reply carries data; the toast and logs appear either way.
        if (model.getData() != null) {
            String token = model.getData().getUrl();
            String fileName = model.getFileName();
            String filePath = model.getFilePath();
            com.logging.core.Logger.log("文件url:" + token);
            com.logging.core.Logger.log("文件fileName:" + fileName);
            com.logging.core.Logger.log("文件filePath:" + filePath);
            sendFileAttach(filePath, fileName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void offlineMsgResp(MessageListResult event) {
        List<MessageViewModel> models = event.getData();
        // Offline messages go through the same merge as history pages and scroll to the bottom.
        addMessages(models, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recStatus(RecStatus event) {
        File file = event.getFile();
        // Only status 1 sends the recorded file; other statuses are ignored.
        if (event.getStatus() == 1) {
            sendVoiceFile(file);
        }
    }

    /**
     * 发送语音文件
     *
     * @param file
     */
    private void sendVoiceFile(File file) {

        // Voice send: code 5 with "S2" for application sessions, otherwise code 2 with "12", "E2"
        // or "02", with a MessageStatusResp for status replies.
        MessageEvent event = new MessageEvent();
        if (isEn) {
            event.setCode(5);
            event.setReceiverId("S2");//语音
        } else {
            event.setCode(2);
            if (ChatUtils.isGroupId(chatId)) {
                event.setReceiverId("12");//语音
            } else if (chatId.startsWith("E")) {
                event.setReceiverId("E2");
            } else {
                event.setReceiverId("02");//语音
            }
        }
        event.setSenderId(chatId);
        event.setSender(new MessageStatusResp());
        event.setAttachmentFile(file);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the photo picker, 155 the file chooser and 0 the group info screen;
        // results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                for (String item : photos) {
                    //发送图片
                    sendImage(new File(item));
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 155) {//文件选择器
            com.logging.core.Logger.log("接收到:");
            ArrayList<String> filePaths =
                    data.getStringArrayListExtra("intnet_key_choose_file");
            for (String filePath : filePaths) {
                // The name is the part after the last slash, e.g. "/sdcard/a/b.pdf" gives "b.pdf".
                // A path made only of slashes splits into an empty array and is skipped.
                String[] fileNames = filePath.split("/");
                //获取文件名称
                if (fileNames.length > 0) {
                    sendFileAttach(filePath, fileNames[fileNames.length - 1]);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 0 && data != null) {
            String key = data.getStringExtra("result");
            String groupId = data.getStringExtra("intent_key_group_id");
            //返回来源的resultcode
            if (key.equals("intent_key_resule_exit")) {
                finish();
                EventBus.getDefault().post(new GroupBettering(groupId, 1));
            }
        }
    }

    /**
     * 请求头像
     *
     * @param fileUrl
     * @param fileResp
     */
    private void requestAvatar(String fileUrl, ApiResult fileResp) {
        // The same id is set as result and path; the reply type decides the target: AvatarResp for
        // the header, AvatarByTagResp for message rows.
        AvatarEvent avatarEvent = new AvatarEvent();
        avatarEvent.setResult((Object) fileUrl);
        avatarEvent.setUser(fileResp);
        avatarEvent.setCode(1);
        avatarEvent.setPath(fileUrl);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    /**
     * 打开文件，不存在时下载
     *
     * @param modelViewModel
     */
    private void openFile(MessageViewModel modelViewModel) {
        // Taps are ignored while a download is running. An existing file with an empty path does
        // nothing. A missing file is marked as loading and downloaded by file id, name and message
        // id.
        if (modelViewModel.getDownStatus() != Message.DownStatus.loading) {
            if (modelViewModel.isFileExist()) {
                String filePath = modelViewModel.getFilePath();
                if (!TextUtils.isEmpty(filePath)) {
                    Intent i = FileOpenUtil.getOpenFileIntent(filePath);
                    startActivity(i);
                }
            } else {
                modelViewModel.setDownStatus(Message.DownStatus.loading);
                modelViewModel.setFileStatus("下载中...");
                downloadFile(modelViewModel.getFileId(), modelViewModel.getFileName(), modelViewModel.getId());//下载文件
            }
        }
    }

    @Override
    public void a(com.rockerhieu.emojicon.a.a_2 emojicon) {
        com.rockerhieu.emojicon.h.a(binding.messageEditText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        com.rockerhieu.emojicon.h.a(binding.messageEditText);
    }

    /**
     * Cycles the playing row's status through 1, 2, 3 every 333 ms, about one full cycle per
     * second. The tick is not reset between playbacks, so a new playback continues from the last
     * value.
     */
    public class PlayingStatusTask implements Runnable {
        private int tick = 0;
        private MessageViewModel model;

        public void setModel(MessageViewModel model) {
            this.model = model;
        }

        @Override
        public void run() {
            // When playback has ended, the row goes back to status 0 and no further tick is
            // scheduled.
            if (!playing) {
                model.setPlayingStatus(0);
                handler2.removeCallbacks(playTask);
            } else {
                tick++;
                if (tick > 3) {
                    tick = 1;
                }
                model.setPlayingStatus(tick);
                handler2.postDelayed(playTask, 333L);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open image viewer is closed first and its back-stack entry popped after the close
        // finishes. Otherwise the main screen is started without flags, this activity finishes and
        // GroupBettering(0) is posted.
        if (imageViewer != null && imageViewer.isOpened()) {
            imageViewer.close(new Runnable() {
                @Override
                public void run() {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            });
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
            EventBus.getDefault().post(new GroupBettering(0));
        }
    }
}
