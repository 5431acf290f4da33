/*
 * An Android screen for creating a task. It collects a title, a remark, start and end times, a
 * project, and members in four roles: responsible, reviewer, collaborator and carbon copy. It then
 * posts a TaskEvent on EventBus and waits for a NewTaskResult reply. onCreate reads the launch
 * extras, routes every click through actionViewModel by view id, fills default times, and posts
 * user lookups whose UserInfoLookup replies seed the responsible and reviewer lists. Picker
 * screens return through onActivityResult under request codes 3, 4, 14, 15 and 155. In child mode
 * the project is locked and picked times must fall inside the parent task's window.
 */
package com.velmemex.ehome.activity.task;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.ehome.databinding.TaskActivityNewTaskBinding;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.newtask.SingleAndPeopleActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.activity.project.ChooseBelongProjectActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.NewTask;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.request.workflow.job.NewTaskRequest;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.view.dialog.SublimePickerDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioGroup;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTaskActivity extends BaseActivity implements TextWatcher, SublimePickerDialog.DatePickerCallback {

  /**
   * Assigned by setContentView in onCreate, and every view access goes through it, so no helper
   * that touches views may run before that call.
   */
  private TaskActivityNewTaskBinding binding;

  /**
   * Read from the launch extras. When true, onCreate shows the parent row and locks the project
   * row, and onDateTimeSet rejects times outside parentStartTime..parentEndTime.
   */
  private boolean isChild = false;

  /**
   * Sent as the event's source id. It stays null when the extra is absent.
   */
  private String parentJobId;

  private String parentJobTitle;

  /**
   * Compared against picked times only in child mode, using DateHelper.compareDateTimes.
   */
  private String parentEndTime;

  private String parentStartTime;
  /**
   * 开始时间
   */
  private String startTime;
  /**
   * 结束时间
   */
  private String endTime;

  /**
   * Set by actionViewModel just before the picker opens: 10 for the start, 11 for the end.
   * onDateTimeSet switches on it, and the default value 0 falls through to the ignoring default
   * case.
   */
  private int pickerTarget;

  /**
   * Together with projectName, it must be non-empty for validateForm to pass. Both come from the
   * launch extras or from the request-4 project picker.
   */
  private String projectId; //项目ID

  private String projectName; //项目名称代码

  /**
   * Each role has a display ListViewModel and adapter that are kept apart from the role's
   * ArrayList. Un-selecting removes the model from both, while picker results replace only the
   * ArrayList.
   */
  private ListViewModel reviewerListViewModel;

  private ObservableArrayList<Observable> reviewerAdapter;

  /**
   * Replaced wholesale by the request-155 result and appended to by userInfoResp for type 1.
   * validateForm needs at least one entry, and each entry is sent as operator type "4".
   */
  private ArrayList<ChooseMemberViewModel> reviewers = new ArrayList<>(); //审核人
  /**
   * Replaced by the request-14 result and sent as operator type "2". An empty list is allowed.
   */
  private ArrayList<ChooseMemberViewModel> collaborators = new ArrayList<>();

  private ListViewModel collaborativeListViewModel;

  private ObservableArrayList<Observable> collaborativeAdapter;

  private ListViewModel carbonCopyListViewModel;

  private ObservableArrayList<Observable> carbonCopyAdapter;

  /**
   * Cleared and refilled by the request-3 result, and appended to by userInfoResp for type 0. At
   * least one entry is required, and entries are sent as operator type "3".
   */
  private ArrayList<ChooseMemberViewModel> responsibles = new ArrayList<>();

  /**
   * Replaced by the request-15 result and sent as operator type "5". An empty list is allowed.
   */
  private ArrayList<ChooseMemberViewModel> carbonCopies = new ArrayList<>();

  /**
   * Starts as the signed-in user and is hidden from the reviewer picker. The request-3 result
   * reassigns it to the id of the last chosen responsible.
   */
  private String currentUserId;

  /**
   * When this extra is present, that user is looked up as the default responsible and the
   * signed-in user as the default reviewer.
   */
  private String targetUserId;

  /**
   * Blocks a second submit while a request is pending. Only an error reply clears it, because a
   * successful reply finishes the activity.
   */
  private boolean submitting = false;

  /**
   * Either "1" or "2", set by the radio group and sent unchanged with the event.
   */
  private String responsibleType = "1";


  /**
   * Opens the date-and-time dialog with the current value preselected through
   * DateHelper.initPickerOptions. The pick comes back to onDateTimeSet, and pickerTarget there
   * decides which field it updates.
   */
  private void showDatePicker(String date) {
    SublimePickerDialog picker = new SublimePickerDialog();
    SublimeOptions options = new SublimeOptions();
    options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
    DateHelper.initPickerOptions(options, date);
    Pair<Boolean, SublimeOptions> pair = new Pair<>(true, options);
    Bundle arg = new Bundle();
    picker.setCallback(this);
    arg.putParcelable("SUBLIME_OPTIONS", pair.second);
    picker.setArguments(arg);
    picker.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    picker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
  }


  /**
   * The ApiResult passed in is the reply container. userInfoResp subscribes to UserInfoLookup and
   * reads the role code set here, so that code decides which list receives the user.
   */
  private void requestUserInfo(String userID, ApiResult<UserInfo> type) {
    UserEvent userEvent = new UserEvent();
    userEvent.setUserId(userID);
    userEvent.setUserDetail(type);
    userEvent.setCode(1);
    EventBus.getDefault().post(GEvent.Builder(userEvent));
  }


  /**
   * Splits one date-time string into three views: month-day, the weekday in parentheses, and the
   * time of day.
   */
  private void updateStartTimeViews(String dateTime) {
    String weekDay = DateHelper.getWeekdayOfDateTime(dateTime);
    String time = DateHelper.formatTimeString(dateTime);
    String date = DateHelper.formatToMonthDay(dateTime);
    binding.startTimeDate.setText(date);
    binding.startTimeWeek.setText("(" + weekDay + ")");
    binding.startTimeHours.setText(time);
  }

  /**
   * 验证表单信息
   */
  private boolean validateForm(boolean feedback) {
    // Every check runs and each failure overwrites tips, so the single toast names the last
    // failing check. For example, an empty title with no project shows the project message,
    // because the project checks come last.
    boolean success = true;
    String tips = null;

    if (TextUtils.isEmpty(binding.title.getText().toString())) {
      success = false;
      tips = "标题不能为空";
    }

    // Counts Java chars. A 101-char title fails here, while an empty title passes this check and
    // is caught by the one above.
    if (binding.title.getText().toString().length() > 100) {
      success = false;
      tips = "标题大小不能大于50个汉字";
    }
    if (TextUtils.isEmpty(endTime)) {
      success = false;
      tips = "结束时间不能为空";
    }
    if (TextUtils.isEmpty(startTime)) {
      success = false;
      tips = "开始时间不能为空";
    }
    if (reviewers.size() <= 0) {
      success = false;
      tips = "审核人不能为空";
    }
    if (responsibles.size() <= 0) {
      success = false;
      tips = "负责人不能为空";
    }
    if (TextUtils.isEmpty(projectName)) {
      success = false;
      tips = "项目不能为空";
    }
    if (TextUtils.isEmpty(projectId)) {
      success = false;
      tips = "项目不能为空";
    }

    // With feedback false, as onTextChanged passes it, only the boolean is used and no toast
    // appears.
    if (!TextUtils.isEmpty(tips) && feedback) {
      Toast.makeText(NewTaskActivity.this, tips, Toast.LENGTH_SHORT).show();
    }
    return success;
  }

  /**
   * Mirrors updateStartTimeViews for the three end-time views.
   */
  private void updateEndTimeViews(String dateTime) {
    String weekDay = DateHelper.getWeekdayOfDateTime(dateTime);
    String time = DateHelper.formatTimeString(dateTime);
    String date = DateHelper.formatToMonthDay(dateTime);
    binding.endTimeDate.setText(date);
    binding.endTimeWeek.setText("(" + weekDay + ")");
    binding.endTimeHours.setText(time);
  }

  /**
   * Reads every launch extra into fields, and absent extras leave the strings null and isChild
   * false. onCreate calls it before the isChild branch and initDefaultTimes, which depend on these
   * fields.
   */
  private void setTranslucentStatus() {
    Intent intent = getIntent();
    isChild = intent.getBooleanExtra("INTENT_KEY_IS_CHILD", false);
    parentJobId = intent.getStringExtra("INTENT_KEY_PARENT_JOB_ID");
    parentEndTime = intent.getStringExtra("INTENT_KEY_PARENT_END_TIME");
    parentStartTime = intent.getStringExtra("INTENT_KEY_PARENT_START_TIME");
    projectId = intent.getStringExtra("INTENT_KEY_PARENT_PROJECT_ID");
    projectName = intent.getStringExtra("INTENT_KEY_PARENT_PROJECT");
    parentJobTitle = intent.getStringExtra("INTENT_KEY_PARENT_JOB_TITLE");
    targetUserId = intent.getStringExtra("intent_key_target_id");
    currentUserId = MyApp.userId;
  }

  private void initDefaultTimes() {
    // Both branches set today from 08:00:00 to 17:30:00, so a child task starts with the same
    // defaults.
    if (isChild) {
      startTime = DateHelper.getToday();
      startTime = startTime + " 08:00:00";
      endTime = DateHelper.getToday();
      endTime = endTime + " 17:30:00";
    } else {
      startTime = DateHelper.getToday();
      startTime = startTime + " 08:00:00";
      endTime = DateHelper.getToday();
      endTime = endTime + " 17:30:00";
    }
    // The views are filled right away so the form shows times before any pick is made.
    updateStartTimeViews(startTime);
    updateEndTimeViews(endTime);
    // Without a target user, the signed-in user becomes the responsible (type 0). With one, the
    // target becomes the responsible and the signed-in user the reviewer (type 1).
    if (TextUtils.isEmpty(targetUserId)) {
      requestUserInfo(MyApp.userId, new UserInfoLookup(MyApp.userId, 0));
    } else {
      requestUserInfo(targetUserId, new UserInfoLookup(targetUserId, 0));
      requestUserInfo(MyApp.userId, new UserInfoLookup(MyApp.userId, 1));
    }
  }

  /**
   * Each container click is passed to actionViewModel with a null model. This works because the
   * cases for these ids never read the model.
   */
  private void bindListeners() {
    binding.cooperationLabelContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionViewModel(v, null, 1);
      }
    });

    binding.checkLabelContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionViewModel(v, null, 1);
      }
    });

    binding.carbonCopyLabelContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionViewModel(v, null, 1);
      }
    });

    binding.responsibleContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionViewModel(v, null, 1);
      }
    });

    binding.submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionViewModel(v, null, 1);
      }
    });

    binding.startTimeContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionViewModel(v, null, 1);
      }
    });

    binding.endTimeContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionViewModel(v, null, 1);
      }
    });

    binding.projectContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        actionViewModel(view, null, 1);
      }
    });

    binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        actionViewModel(view, null, 1);
      }
    });

    binding.title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        // Consumes only key events for Enter. An IME action press arrives with a null event,
        // returns false and gets the default handling.
        return (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);//修改回车键功能

      }
    });

    binding.layoutType.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        actionViewModel(view, null, 1);
      }
    });

    binding.select.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionViewModel(v, null, 1);
      }
    });

    // Maps the two radio ids to responsibleType and recolors the group: the checked button is
    // highlighted and the rest are grey. Every child is cast to SmoothRadioButton, so the group
    // must contain only those.
    binding.group.setOnCheckedChangeListener(new SmoothRadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SmoothRadioGroup group, int radioId) {
        switch (radioId) {
          case R.id.task_activtiy_newtask_radiobutton_single:
            responsibleType = "1";
            break;
          case R.id.task_activtiy_newtask_radiobutton_people:
            responsibleType = "2";
            break;
          default:
            break;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
          SmoothRadioButton radioButton = (SmoothRadioButton) group.getChildAt(i);
          if (radioButton.getId() == radioId) {
            radioButton.setTextColor(Color.parseColor("#32b3e4"));
          } else {
            radioButton.setTextColor(Color.parseColor("#646464"));
          }
        }
      }
    });

    // The line count is only known after layout, so alignment waits for the first global layout
    // pass, and the listener is removed so it runs once.
    binding.supTaskName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        //移除监听器
        binding.supTaskName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        //获取布局视图信息
        int lineCount = binding.supTaskName.getLineCount();
        if (lineCount > 0) {
          //移除监听器
          binding.supTaskName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // single line is right-aligned, multiple lines left-aligned
        if (binding.supTaskName.getLineCount() == 1) {
          binding.supTaskName.setGravity(Gravity.RIGHT);
        } else {
          binding.supTaskName.setGravity(Gravity.LEFT);
        }
      }
    });
  }

  private void submitNewTask() {

    // submitting is set here as well as by the caller, so the guard holds even if this is reached
    // another way.
    com.logging.core.Logger.log("newTaskReq");
    submitting = true;
    // Code 14 selects the create-task request. The fresh NewTaskResult is the reply type that
    // newTaskResp subscribes to.
    TaskEvent event = new TaskEvent();
    event.setCode(14);
    event.setResponsibleType(responsibleType);
    event.setDetail(new NewTaskResult());
    event.setMemo(binding.remark.getText().toString());
    // Values go through the setters as named: project name to setDeadlineText, end time to
    // setLabel, start time to setAlias, the session token to setTitle, project id to setUrgency
    // and the title to setSource. The receiver reads them back in these pairings.
    event.setDeadlineText(projectName);
    event.setLabel(endTime);
    event.setAlias(startTime);
    event.setTitle(MyApp.token);
    event.setUrgency(projectId);
    event.setSourceId(parentJobId);
    event.setSource(binding.title.getText().toString());
    event.setNewOperators(buildOperators());
    EventBus.getDefault().post(GEvent.Builder(event));
  }

  /**
   * Flattens the four role lists into one operator list in a fixed order: collaborators "2",
   * reviewers "4", responsibles "3", carbon copies "5". For example, one collaborator, two
   * reviewers and one responsible give types [2,4,4,3]. A user chosen in two roles appears twice.
   */
  private List<NewTaskRequest.NewTaskOperator> buildOperators() {
    List<NewTaskRequest.NewTaskOperator> newTaskOperators = new ArrayList<>();

    for (ChooseMemberViewModel modelViewModel : collaborators) {
      NewTaskRequest.NewTaskOperator taskOperator = new NewTaskRequest.NewTaskOperator();
      taskOperator.setType("2");
      taskOperator.setUserId(modelViewModel.getUserId());
      taskOperator.setUserName(modelViewModel.getUserName());
      newTaskOperators.add(taskOperator);
    }

    for (ChooseMemberViewModel reviewerViewModel : reviewers) {
      NewTaskRequest.NewTaskOperator taskOperator = new NewTaskRequest.NewTaskOperator();
      taskOperator.setType("4");
      taskOperator.setUserId(reviewerViewModel.getUserId());
      taskOperator.setUserName(reviewerViewModel.getUserName());
      newTaskOperators.add(taskOperator);
    }

    for (ChooseMemberViewModel reviewerViewModel : responsibles) {
      NewTaskRequest.NewTaskOperator taskOperator = new NewTaskRequest.NewTaskOperator();
      taskOperator.setType("3");
      taskOperator.setUserId(reviewerViewModel.getUserId());
      taskOperator.setUserName(reviewerViewModel.getUserName());
      newTaskOperators.add(taskOperator);
    }

    for (ChooseMemberViewModel reviewerViewModel : carbonCopies) {
      NewTaskRequest.NewTaskOperator taskOperator = new NewTaskRequest.NewTaskOperator();
      taskOperator.setType("5");
      taskOperator.setUserId(reviewerViewModel.getUserId());
      taskOperator.setUserName(reviewerViewModel.getUserName());
      newTaskOperators.add(taskOperator);
    }
    return newTaskOperators;
  }

  /**
   * 当审核人添加
   */
  private void onReviewerAdded() {

  }


  /**
   * Silently re-validates on each text change and sets the submit button's color and clickability
   * to match the result.
   */
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {

    if (validateForm(false)) {
      binding.submit.setTextColor(getResources().getColor(R.color.common_white));
      binding.submit.setClickable(true);
    } else {
      binding.submit.setTextColor(getResources().getColor(R.color.schedule_text_gray));
      binding.submit.setClickable(false);
    }

  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before any listener or helper below touches views.
    binding = DataBindingUtil.setContentView(this, R.layout.task_activity_new_task);
    // Registration comes before initDefaultTimes posts its lookups, so the replies find their
    // subscriber.
    EventBus.getDefault().register(this);
    ViewListenerManager.getInstance().reigester(this);
    setTranslucentStatus();
    bindListeners();
    // setClickable(false) comes after bindListeners because setOnClickListener makes a view
    // clickable again. Done the other way round, the project row would stay tappable in child
    // mode.
    if (isChild) {
      binding.supTaskContainer.setVisibility(View.VISIBLE);
      binding.divider.setVisibility(View.VISIBLE);
      binding.supTaskName.setText(parentJobTitle);
      binding.projectContainer.setClickable(false);
      binding.right.setVisibility(View.GONE);
    }
    // This may be null when the screen is opened without a project extra, which leaves the field
    // blank until the picker returns.
    binding.projectName.setText(projectName);
    initDefaultTimes();
    // Each of the three role lists pairs an observable adapter with its own row layout. Nested
    // scrolling is turned off so each list moves with the page.
    reviewerAdapter = new ObservableArrayList<>();
    reviewerListViewModel = new ListViewModel(reviewerAdapter, R.layout.task_item_new_create_task_reviewer, (LinearLayoutManager) k.a(4).b(getApplicationContext()));
    reviewerListViewModel.setNestedScrollingEnabled(false);
    binding.onModelCleared(reviewerListViewModel);

    collaborativeAdapter = new ObservableArrayList<>();
    collaborativeListViewModel = new ListViewModel(collaborativeAdapter, R.layout.task_item_new_create_task_collaborative, (LinearLayoutManager) k.a(4).b(getApplicationContext()));
    collaborativeListViewModel.setNestedScrollingEnabled(false);
    binding.onModelChanged(collaborativeListViewModel);

    carbonCopyAdapter = new ObservableArrayList<>();
    carbonCopyListViewModel = new ListViewModel(carbonCopyAdapter, R.layout.task_item_new_create_task_carbon_copy, (LinearLayoutManager) k.a(4).b(getApplicationContext()));
    carbonCopyListViewModel.setNestedScrollingEnabled(false);
    binding.onModelSelected(carbonCopyListViewModel);
    // Applies the three models now rather than on the next frame, so the lists are bound before
    // the first draw.
    binding.executePendingBindings();
  }


  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }


  @Override
  public void afterTextChanged(Editable s) {

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Mirrors the registrations in onCreate so EventBus and the listener manager stop referring to
    // the finished activity.
    EventBus.getDefault().unregister(this);
    ViewListenerManager.getInstance().unreigester(this);
  }

  @Override
  public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
    String date = DateHelper.normalizeDate(selectedDate.toString());
    // The hour and minute ints are concatenated without padding. For example, hour 9 and minute 5
    // give "<date> 9:5:00", and this string is what gets compared and stored.
    String dataTime = date + " " + hourOfDay + ":" + minute + ":" + "00";
    switch (pickerTarget) {
      case 10:
        DateHelper.getDaysBetween(endTime, dataTime);

        // A rejected start shows a toast and breaks out, leaving startTime and the views
        // unchanged.
        if (isChild) {
          if (DateHelper.compareDateTimes(dataTime, parentStartTime) < 0) {
            Toast.makeText(this, "子任务开始时间不可小于父任务开始时间", Toast.LENGTH_SHORT).show();
            break;
          } else if (DateHelper.compareDateTimes(dataTime, parentEndTime) > 0) {
            Toast.makeText(this, "子任务开始时间不可大于父任务结束时间", Toast.LENGTH_SHORT).show();
            break;
          }
        }

        // A start later than the current end is accepted. The end is then moved to 17:30 on the
        // newly picked day, or to the start itself when that is later, instead of the start being
        // rejected.
        if (!TextUtils.isEmpty(endTime) && DateHelper.compareDateTimes(dataTime, endTime) > 0) {
          endTime = DateHelper.normalizeDate(selectedDate.toString()) + " 17:30:00";
          // Example: the end is today at 17:30. Picking tomorrow at 09:00 moves the end to
          // tomorrow at 17:30. Picking tomorrow at 19:00 makes 17:30 earlier than the start, so
          // the end becomes 19:00 as well.
          if (DateHelper.compareDateTimes(dataTime, endTime) > 0) {
            endTime = dataTime;
          }
          updateEndTimeViews(endTime);
        }
        startTime = dataTime;
        updateStartTimeViews(startTime);
        break;
      // The end time gets the same child-mode bounds as the start. Unlike a later start, an end
      // earlier than the start is rejected rather than adjusted.
      case 11:
        DateHelper.getDaysBetween(dataTime, startTime);
        if (isChild) {
          if (DateHelper.compareDateTimes(dataTime, parentStartTime) < 0) {
            Toast.makeText(this, "子任务结束时间不可小于父任务开始时间", Toast.LENGTH_SHORT).show();
            break;
          } else if (DateHelper.compareDateTimes(dataTime, parentEndTime) > 0) {
            Toast.makeText(this, "子任务结束时间不可大于父任务结束时间", Toast.LENGTH_SHORT).show();
            break;
          }
        }

        // compareDateTimes below zero rejects only a strictly earlier end, so an end equal to the
        // start is accepted.
        if (!TextUtils.isEmpty(startTime) && DateHelper.compareDateTimes(dataTime, startTime) < 0) {
          Toast.makeText(this, "结束时间不小于开始时间", Toast.LENGTH_SHORT).show();
          break;
        }

        endTime = dataTime;
        updateEndTimeViews(endTime);
        break;
      default:
        break;
    }

  }

  @Override
  public void onCancelled() {

  }

  @Override
  public void actionViewModel(View view, ModelAdapter model, int type) {
    // Acts as the one dispatcher for header clicks from bindListeners, which pass a null model,
    // and for list row clicks, which pass their ChooseMemberViewModel. Each request code opened
    // here is handled in onActivityResult.
    switch (view.getId()) {
      case R.id.activity_new_task_toolbar_back:
        finish();
        break;
      case R.id.activity_new_task_select:
        Intent singleIntent = new Intent(this.getApplicationContext(), SingleAndPeopleActivity.class);
        singleIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(singleIntent);
        break;
      case R.id.activity_new_task_project_container:
        Intent projectIntent = new Intent(getApplicationContext(), ChooseBelongProjectActivity.class);
        startActivityForResult(projectIntent, 4);
        break;
      case R.id.activity_new_task_start_time_container:
        pickerTarget = 10;
        showDatePicker(startTime);
        break;
      case R.id.activity_new_task_end_time_container:
        pickerTarget = 11;
        showDatePicker(endTime);
        break;
      case R.id.activity_new_task_responsible_container:
        Intent responsibleIntent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
        // Hides everyone already picked as a reviewer or responsible, so the same user cannot be
        // picked twice across these two roles.
        ArrayList<String> userIds = new ArrayList<>();
        for (ChooseMemberViewModel reviewerViewModel : reviewers) {
          userIds.add(reviewerViewModel.getUserId());
        }
        for (ChooseMemberViewModel responsibleViewModel : responsibles) {
          userIds.add(responsibleViewModel.getUserId());
        }
        responsibleIntent.putStringArrayListExtra("not_show_ids", userIds);
        responsibleIntent.putExtra("intent_key_selecmodel", 5);
        responsibleIntent.putExtra("intent_key_choose_ok_redirect", 1);
        responsibleIntent.putExtra("flag", 3);
        startActivityForResult(responsibleIntent, 3);
        break;
      case R.id.activity_new_task_rl_check_label:
        Intent reviewerIntent = new Intent(getApplicationContext(), ChooseMembersActivity.class);
        // Passes the current reviewers as preselected and hides currentUserId.
        reviewerIntent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", reviewers);
        ArrayList<String> filterUserIds = new ArrayList<>();
        filterUserIds.add(currentUserId);
        reviewerIntent.putStringArrayListExtra("not_show_ids", filterUserIds);
        startActivityForResult(reviewerIntent, 155);
        break;
      case R.id.activity_new_task_rl_cooperation_label:
        Intent helperIntent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
        helperIntent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", collaborators);
        helperIntent.putExtra("intent_key_choose_ok_redirect", 9);
        startActivityForResult(helperIntent, 14);
        break;
      case R.id.activity_new_task_rl_carbon_copy_label:
        Intent carbonCopyIntent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
        carbonCopyIntent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", carbonCopies);
        carbonCopyIntent.putExtra("intent_key_choose_ok_redirect", 9);
        startActivityForResult(carbonCopyIntent, 15);
        break;
      case R.id.activity_new_task_submit:
        com.logging.core.Logger.log("提交");
        // The flag is checked before validation so a pending request ignores repeated taps without
        // showing a toast.
        if (!submitting) {
          if (validateForm(true)) {
            submitting = true;
            submitNewTask();
          }
        }
        break;
      case R.id.task_item_new_create_task_reviewer_name:
      case R.id.task_item_new_create_task_collaborative_name:
      case R.id.task_item_new_create_task_carbon_copy_name:
        // The model is cast without a check, so only rows that pass a ChooseMemberViewModel may
        // use these ids.
        final ChooseMemberViewModel chooseMemberViewModel = (ChooseMemberViewModel) model;
        //查看用户信息
        Intent userInfoIntent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
        userInfoIntent.putExtra("userId", chooseMemberViewModel.getUserId());
        startActivity(userInfoIntent);
        break;
      // Removes the member from both the role list and the adapter, then rewrites the count. The
      // count format matches the one onActivityResult writes.
      case R.id.task_item_new_create_task_carbon_copy_un_select:
        ChooseMemberViewModel carbonCopyViewModel = (ChooseMemberViewModel) model;
        carbonCopies.remove(carbonCopyViewModel);
        binding.carbonCopyNumbers.setText("(" + carbonCopies.size() + ")");
        carbonCopyAdapter.remove(model);
        break;
      case R.id.task_item_new_create_task_collaborative_un_select:
        ChooseMemberViewModel collaborativeViewModel = (ChooseMemberViewModel) model;
        collaborators.remove(collaborativeViewModel);
        binding.cooperationNumbers.setText("(" + collaborators.size() + ")");
        collaborativeAdapter.remove(model);
        break;
      case R.id.task_item_new_create_task_reviewer_un_select:
        ChooseMemberViewModel reviewerViewModel = (ChooseMemberViewModel) model;
        reviewers.remove(reviewerViewModel);
        // The reviewer count uses the spaced " (n) " format, as in the request-155 branch.
        binding.checkNumbers.setText(" (" + reviewers.size() + ") ");
        reviewerAdapter.remove(model);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled pickers fall outside this check and keep the current state. A RESULT_OK reply is
    // expected to carry data.
    if (RESULT_OK == resultCode) {
      switch (requestCode) {
        case 15:
          ArrayList<ChooseMemberViewModel> carbonCopyMembers = data.getParcelableArrayListExtra("choosed_members");
          // The picker's list replaces the old one, so removals made in the picker take effect.
          carbonCopies = carbonCopyMembers;
          StringBuffer names5 = new StringBuffer();
          // The summary shows at most three names. For [A,B,C,D], steps 0–2 build "A,B,C,", then
          // step 3 strips the trailing comma and adds "...", giving "A,B,C...". For [A,B,C] the
          // result is "A,B,C". An empty result updates neither the text nor the count.
          if (carbonCopies.size() > 0) {

            for (int i = 0; i < carbonCopies.size(); i++) {
              ChooseMemberViewModel member = carbonCopies.get(i);
              if (i <= 2) {
                if (i == (carbonCopies.size() - 1)) {
                  names5.append(member.getUserName());
                } else {
                  names5.append(member.getUserName() + ",");
                }

              } else {
                String substring = names5.substring(names5.length() - 1);
                if (substring.equals(",")) {
                  names5.replace(names5.toString().lastIndexOf(","), names5.length(), "");
                }
                names5.append("...");
                break;
              }
            }
            binding.tvCopy.setText(names5.toString());
            binding.carbonCopyNumbers.setText("(" + carbonCopies.size() + ")");
          }

          break;
        case 155:
          ArrayList<ChooseMemberViewModel> checkMembers = data.getParcelableArrayListExtra("choosed_members");
          // Uses the same three-name summary as the carbon-copy branch, written to the reviewer
          // label with the spaced count format.
          reviewers = checkMembers;
          StringBuffer names = new StringBuffer();
          if (reviewers.size() > 0) {

            for (int i = 0; i < reviewers.size(); i++) {
              ChooseMemberViewModel member = reviewers.get(i);
              if (i <= 2) {
                if (i == (reviewers.size() - 1)) {
                  names.append(member.getUserName());
                } else {
                  names.append(member.getUserName() + ",");
                }
              } else {
                String substring = names.substring(names.length() - 1);
                if (substring.equals(",")) {
                  names.replace(names.toString().lastIndexOf(","), names.length(), "");
                }
                names.append("...");
                break;
              }
            }
            binding.tvReviewed.setText(names.toString());
            binding.checkNumbers.setText(" (" + reviewers.size() + ") ");
          }
          break;
        case 14:
          ArrayList<ChooseMemberViewModel> collaboratorMembers = data.getParcelableArrayListExtra("choosed_members");
          // Uses the same three-name summary again, written to the cooperation label.
          collaborators = collaboratorMembers;
          StringBuffer names2 = new StringBuffer();
          if (collaborators.size() > 0) {

            for (int i = 0; i < collaborators.size(); i++) {
              ChooseMemberViewModel member = collaborators.get(i);
              if (i <= 2) {
                if (i == (collaborators.size() - 1)) {
                  names2.append(member.getUserName());
                } else {
                  names2.append(member.getUserName() + ",");
                }

              } else {
                String substring = names2.substring(names2.length() - 1);
                if (substring.equals(",")) {
                  names2.replace(names2.toString().lastIndexOf(","), names2.length(), "");
                }
                names2.append("...");
                break;
              }
            }
            binding.tvCooperation.setText(names2.toString());
            binding.cooperationNumbers.setText("(" + collaborators.size() + ")");
          }
          break;
        case 4:
          ProjectViewModel projectViewModels = data.getParcelableExtra("intent_key_project_result");
          // A missing project leaves the previous name and id in place.
          if (projectViewModels != null) {
            projectName = projectViewModels.getProjectName();
            projectId = projectViewModels.getProjectId();
            binding.projectName.setText(projectName);
          }
          break;
        case 3:
          ArrayList<ChooseMemberViewModel> responsibleMembers = data.getParcelableArrayListExtra("choosed_members");
          // The list is cleared first, so responsibles from userInfoResp are replaced rather than
          // kept.
          responsibles.clear();
          for (ChooseMemberViewModel member : responsibleMembers) {
            if (MyApp.userId.equals(member.getUserId())) {
              // The signed-in user's display name becomes "我". refreshResponsibleText shows
              // getUserName, so that label does not appear there.
              member.setShowUserName("我");
            }
            responsibles.add(member);
            // After the loop, this holds the last member's id, and the reviewer picker hides that
            // user from then on.
            currentUserId = member.getUserId();
          }
          refreshResponsibleText();
          break;
        default:
          break;
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void newTaskResp(NewTaskResult newTaskResult) {
    // On error, the submit guard is released so the user can retry. On success, the new job id
    // opens the task page and this screen finishes, with getData expected to be non-null.
    if (newTaskResult.getError() != null) {
      submitting = false;
      Toast.makeText(NewTaskActivity.this, "新建任务失败", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(NewTaskActivity.this, "新建任务成功", Toast.LENGTH_SHORT).show();
      NewTask data = newTaskResult.getData();
      Intent intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
      intent.putExtra("targer_html", "task.html");
      intent.putExtra("intent_key_url", 14);

      intent.putExtra("intent_key_task_id", data.getJobId());
      startActivity(intent);
      finish();

    }
  }

  /**
   * 刷新负责人地UI
   */
  private void refreshResponsibleText() {
    // Cleared, then rebuilt by appending a space and each name. Two members A and B give " A B",
    // with a leading space.
    binding.responsibleNames.setText("");
    for (ChooseMemberViewModel responsibleViewModel : responsibles) {
      binding.responsibleNames.setText(binding.responsibleNames.getText() + " " + responsibleViewModel.getUserName());
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // On a touch down, the keyboard is hidden when shouldHideKeyboard agrees, and the event then
    // follows the normal Activity dispatch. Other actions go to the window first and otherwise to
    // onTouchEvent.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (shouldHideKeyboard(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
      return super.dispatchTouchEvent(ev);
    }
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void userInfoResp(UserInfoLookup userInfoLookup) {
    UserInfo userInfo = userInfoLookup.getData();
    // A lookup with no user data is ignored, so no default member is added.
    if (userInfo == null) {
      return;
    }
    String showUserName = userInfo.getUserName();
    ChooseMemberViewModel viewModel = new ChooseMemberViewModel();
    viewModel.setUserId(userInfo.getUserId());
    viewModel.setUserName(showUserName);
    viewModel.setShowUserName(showUserName);
    // Type 0 adds a responsible, labelled "我" when it is the signed-in user. Type 1 adds a
    // reviewer to the list that validateForm counts.
    if (userInfoLookup.getType() == 0) { //负责人
      if (MyApp.userId.equals(userInfo.getUserId())) {
        viewModel.setShowUserName("我");
      }
      responsibles.add(viewModel);
      refreshResponsibleText();
    } else if (1 == userInfoLookup.getType()) {//审核人
      reviewers.add(viewModel);
      onReviewerAdded();
    }
  }


  /**
   * A private subclass gives the reply its own event type, so EventBus delivers it to newTaskResp
   * and not to subscribers of other ApiResult types.
   */
  private static class NewTaskResult extends ApiResult<NewTask> {

  }

  /**
   * Carries the role code from requestUserInfo to userInfoResp: 0 adds the user to responsibles
   * and 1 to reviewers.
   */
  private static class UserInfoLookup extends ApiResult<UserInfo> {
    private String userId;

    private int type = 0; //0:负责人 ,1审核人

    public UserInfoLookup(String userId, int type) {
      this.userId = userId;
      this.type = type;
    }

    public int getType() {
      return type;
    }
  }
}
