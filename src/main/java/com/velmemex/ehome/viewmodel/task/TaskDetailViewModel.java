/*
 * Holds the state of one task's detail screen as bindable properties, copies most of that state
 * into and out of an Android Parcel, and turns widget events into field changes. Setters for
 * displayed values store the value and then call the inherited notifyPropertyChanged with an id so
 * that bound views refresh, while plain identifiers and raw times are stored without notifying.
 * The Parcel constructor and writeToParcel must list the same fields in the same order with the
 * same types, because Parcel values are read back purely by position. Widget callbacks write
 * straight into the fields: the seek bar rewrites progress, the spinner sets the selected added
 * hour, and focus changes are passed to an optional FoucIdListener.
 */
package com.velmemex.ehome.viewmodel.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Implements the widget listener interfaces itself, so the same object that the layout reads its
 * properties from is the one whose fields the focus, spinner and seek bar callbacks change.
 */
public class TaskDetailViewModel extends ModelAdapter implements Parcelable, TextWatcher, View.OnFocusChangeListener, MaterialSpinner.OnItemSelectedListener, DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Has a notifying setter but is neither written to nor read from the Parcel, so after a round
     * trip it comes back null.
     */
    private String workTime;
    private String endTime;
    private String id;
    private String sysId;
    private String jobState;
    private String delayId;
    private String startTime;
    private String finishTime;
    private String checkState;
    private String lastStartTime;
    private String lastEndTime;
    private String lastApplicantionId;
    private String lastCheckId;
    private String lastProgress;
    private String title;
    private String principal;
    private String updateState;
    private String jobType;
    private String progressDes;
    private String remark;
    private String workHour;
    private String startWeek;
    private String endWeek;
    private boolean hasDelay;
    /**
     * Kept as decimal text rather than an int; onProgressChanged writes the seek bar value here,
     * so a value of 75 is stored as "75". A fresh instance starts at "0", while one rebuilt from a
     * Parcel takes whatever string was written, which may be null.
     */
    private String progress = "0";
    private String delayDate;
    private String delayWeek;
    private String delayHour;
    private String startDate;
    private String endDate;
    private String startHour;
    private String endHour;
    private boolean updateFile;
    private String level;
    private int workType;
    private String orgId;
    private String project;
    private String projectId;
    private String parentId;
    private boolean mainButtonStatus = false;
    private boolean addHoursButtonStatus;
    private boolean applyDelayButtonStatus;
    private boolean updateProgressButtonStatus;
    private boolean fullProgressAndCheck; //完成进度且审核过
    private boolean finishButNotCheck; //完成进度未审核
    private boolean chargeShow;  //负责人显示
    private boolean cooperationShow; //协助人显示
    private boolean createShow; //创建人显示
    private boolean reviewedShow;
    private boolean updateProgressButton = false;//是否显示更新进度

    //延期时间
    private String delayTime;
    /**
     * Optional callback for focus events; it stays null unless setFoucIdListener is called, and it
     * is not parceled, so a rebuilt instance has no listener until one is set again.
     */
    private FoucIdListener foucIdListener;
    /**
     * Id of the last view recorded by onFocusChange. It starts at 0 and only changes when the
     * description field gains focus. It is parceled as an int.
     */
    private int foucId;
    private boolean hasDelayAndCreate;
    //是否激活状态
    private boolean activate;
    private boolean timeout;
    private boolean showApplicantReason;
    private String applicantReason;
    private String checkReason;
    //描述
    private boolean contentDescription;
    /**
     * Not parceled, so it is null after the object is rebuilt from a Parcel and must be set again
     * by the owner.
     */
    private ListViewModel changeLogListViewModel;
    /**
     * Starts true on both constructors' default path and is the last value written to and read
     * from the Parcel, so any new parceled field added after it must keep that same end position
     * on both sides.
     */
    private boolean accumulateAndProgressDetail=true;
    /**
     * Has a notifying setter but is not parceled, so it is lost in a Parcel round trip.
     */
    private String delayContent;
    /**
     * 添加工时
     */
    private List<String> addHours;
    /**
     * Set from the spinner through onItemSelected without a property notification, so views bound
     * to it are not refreshed by that path.
     */
    private String selectedAddHour;

    /**
     * The Parcelable machinery uses this creator to rebuild instances; createFromParcel passes the
     * Parcel to the protected constructor, which must consume values in exactly the order
     * writeToParcel produced them.
     */
    public static final Parcelable.Creator<TaskDetailViewModel> CREATOR = new Parcelable.Creator<TaskDetailViewModel>() {
        @Override
        public TaskDetailViewModel createFromParcel(Parcel source) {
            return new TaskDetailViewModel(source);
        }

        @Override
        public TaskDetailViewModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new TaskDetailViewModel[size];
        }
    };

    /**
     * Leaves every field at its declared default: progress "0", accumulateAndProgressDetail true,
     * other booleans false, strings and lists null, and foucId 0.
     */
    public TaskDetailViewModel() {

    }

    /**
     * Reads values back in the exact sequence writeToParcel wrote them. Reordering or skipping one
     * line on only one side shifts every later value, so for example a string could land in
     * workType's int slot or a flag could take the byte meant for its neighbour.
     */
    protected TaskDetailViewModel(Parcel in) {
        this.checkState = in.readString();
        this.lastEndTime = in.readString();
        this.endTime = in.readString();
        this.workType = in.readInt();
        this.endHour = in.readString();
        this.endDate = in.readString();
        this.id = in.readString();
        this.delayId = in.readString();
        this.jobState = in.readString();
        this.lastApplicantionId = in.readString();
        this.lastCheckId = in.readString();
        this.orgId = in.readString();
        this.sysId = in.readString();
        this.parentId = in.readString();
        this.lastProgress = in.readString();
        this.progress = in.readString();
        this.progressDes = in.readString();
        this.project = in.readString();
        this.projectId = in.readString();
        this.remark = in.readString();
        this.lastStartTime = in.readString();
        this.startTime = in.readString();
        this.startHour = in.readString();
        this.startDate = in.readString();
        this.finishTime = in.readString();
        this.title = in.readString();
        this.workHour = in.readString();
        this.startWeek = in.readString();
        this.endWeek = in.readString();
        this.delayTime = in.readString();
        this.delayDate = in.readString();
        this.delayWeek = in.readString();
        this.delayHour = in.readString();
        this.level = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true, matching the
        // 1 or 0 that writeToParcel writes.
        this.hasDelay = in.readByte() != 0;
        this.updateFile = in.readByte() != 0;
        // If writeToParcel wrote a null list, this yields null rather than an empty list, so
        // readers of addHours must handle null.
        this.addHours = in.createStringArrayList();
        this.selectedAddHour = in.readString();
        this.mainButtonStatus = in.readByte() != 0;
        this.addHoursButtonStatus = in.readByte() != 0;
        this.applyDelayButtonStatus = in.readByte() != 0;
        this.updateProgressButtonStatus = in.readByte() != 0;
        this.fullProgressAndCheck = in.readByte() != 0;
        this.finishButNotCheck = in.readByte() != 0;
        this.updateProgressButton = in.readByte() != 0;
        this.foucId = in.readInt();
        this.hasDelayAndCreate = in.readByte() != 0;
        this.activate = in.readByte() != 0;
        this.timeout = in.readByte() != 0;
        this.applicantReason = in.readString();
        this.showApplicantReason = in.readByte() != 0;
        this.checkReason = in.readString();
        this.contentDescription = in.readByte() != 0;
        this.jobType = in.readString();
        this.updateState = in.readString();
        this.principal = in.readString();
        this.accumulateAndProgressDetail=in.readByte() != 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkState);
        dest.writeString(this.lastEndTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.workType);
        dest.writeString(this.endHour);
        dest.writeString(this.endDate);
        dest.writeString(this.id);
        dest.writeString(this.delayId);
        dest.writeString(this.jobState);
        dest.writeString(this.lastApplicantionId);
        dest.writeString(this.lastCheckId);
        dest.writeString(this.orgId);
        dest.writeString(this.sysId);
        dest.writeString(this.parentId);
        dest.writeString(this.lastProgress);
        dest.writeString(this.progress);
        dest.writeString(this.progressDes);
        dest.writeString(this.project);
        dest.writeString(this.projectId);
        dest.writeString(this.remark);
        dest.writeString(this.lastStartTime);
        dest.writeString(this.startTime);
        dest.writeString(this.startHour);
        dest.writeString(this.startDate);
        dest.writeString(this.finishTime);
        dest.writeString(this.title);
        dest.writeString(this.workHour);
        dest.writeString(this.startWeek);
        dest.writeString(this.endWeek);
        dest.writeString(this.delayTime);
        dest.writeString(this.delayDate);
        dest.writeString(this.delayWeek);
        dest.writeString(this.delayHour);
        dest.writeString(this.level);
        dest.writeByte(this.hasDelay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.updateFile ? (byte) 1 : (byte) 0);
        // Writes the list together with its length, so the reader can rebuild the same entries in
        // the same order, and a null list is written so that it reads back as null.
        dest.writeStringList(this.addHours);
        dest.writeString(this.selectedAddHour);
        dest.writeByte(this.mainButtonStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addHoursButtonStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.applyDelayButtonStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.updateProgressButtonStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fullProgressAndCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finishButNotCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.updateProgressButton ? (byte) 1 : (byte) 0);
        dest.writeInt(this.foucId);
        dest.writeByte(this.hasDelayAndCreate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.activate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.timeout ? (byte) 1 : (byte) 0);
        dest.writeString(this.applicantReason);
        dest.writeByte(this.showApplicantReason ? (byte) 1 : (byte) 0);
        dest.writeString(this.checkReason);
        dest.writeByte(this.contentDescription ? (byte) 1 : (byte) 0);
        dest.writeString(this.jobType);
        dest.writeString(this.updateState);
        dest.writeString(this.principal);
        // Kept as the final entry so that it lines up with the final read in the Parcel
        // constructor.
        dest.writeByte(this.accumulateAndProgressDetail?(byte)1:(byte)0);
    }

    public String getCheckState() {
        return checkState;
    }

    public String getLastEndTime() {
        return lastEndTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getWorkType() {
        return workType;
    }


    public String getEndHour() {
        return endHour;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getDelayId() {
        return delayId;
    }

    public String getJobState() {
        return jobState;
    }

    public String getLastApplicantionId() {
        return lastApplicantionId;
    }

    public String getLastCheckId() {
        return lastCheckId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSysId() {
        return sysId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getLastProgress() {
        return lastProgress;
    }

    public String getProgress() {
        return progress;
    }

    public String getProgressDes() {
        return progressDes;
    }

    public String getProject() {
        return project;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRemark() {
        return remark;
    }

    public String getLastStartTime() {
        return lastStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getWorkHour() {
        return workHour;
    }

    /**
     * Stores the hours and then notifies with this property's id so bound views show the new
     * value. The same store-then-notify pattern is used by every notifying setter below.
     */
    public void setWorkHour(String workHour) {
        this.workHour = workHour;
        notifyPropertyChanged(400);
    }

    public FoucIdListener getFoucIdListener() {
        return foucIdListener;
    }

    /**
     * Records which view holds focus and reports every focus change to the listener. Only the
     * description field updates foucId. For example, when the description field gains focus the
     * listener receives that field's id with true, and when it later loses focus the listener
     * receives the same id with false, because foucId is never reset.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus skips the switch, so foucId keeps the last recorded id. A view other than
        // the description field gaining focus also leaves foucId unchanged, which is still 0 if
        // the description field has never had focus.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.item_task_details_desc_et:
                    foucId = R.id.item_task_details_desc_et;
                    break;
            }
        }
        // The listener is optional, so the event is dropped when none has been set.
        if (foucIdListener != null) {
            foucIdListener.fireFoucId(foucId, hasFocus);
        }
    }


    /**
     * Setters for displayed values store the value and then notify, so a bound view refreshes only
     * after the field already holds its new value.
     */
    public void setCheckState(String checkState) {
        this.checkState = checkState;
        notifyPropertyChanged(41);
    }

    /**
     * Stores the value without any notification, so a view bound to this property only picks up
     * the change when something else triggers a refresh. The same holds for the other setters that
     * do not call notifyPropertyChanged.
     */
    public void setLastEndTime(String lastEndTime) {
        this.lastEndTime = lastEndTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
        notifyPropertyChanged(405);
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
        notifyPropertyChanged(102);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        notifyPropertyChanged(101);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDelayId(String delayId) {
        this.delayId = delayId;
    }

    public void setJobState(String jobState) {
        this.jobState = jobState;
    }

    public void setLastApplicantionId(String lastApplicantionId) {
        this.lastApplicantionId = lastApplicantionId;
    }

    public void setLastCheckId(String lastCheckId) {
        this.lastCheckId = lastCheckId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setLastProgress(String lastProgress) {
        this.lastProgress = lastProgress;
    }

    /**
     * Notifies bound views, unlike onProgressChanged, which writes the progress field directly and
     * does not notify.
     */
    public void setProgress(String progress) {
        this.progress = progress;
        notifyPropertyChanged(258);
    }

    public void setProgressDes(String progressDes) {
        this.progressDes = progressDes;
        notifyPropertyChanged(259);
    }

    public void setProject(String project) {
        this.project = project;
        notifyPropertyChanged(260);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Uses the generated BR constant for the id instead of a literal number, so it follows the
     * generated binding ids.
     */
    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    public void setLastStartTime(String lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
        notifyPropertyChanged(332);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyPropertyChanged(331);
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
        notifyPropertyChanged(122);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }


    public boolean isMainButtonStatus() {
        return mainButtonStatus;
    }

    public void setMainButtonStatus(boolean mainButtonStatus) {
        this.mainButtonStatus = mainButtonStatus;
        notifyPropertyChanged(184);
    }

    public boolean isAddHoursButtonStatus() {
        return addHoursButtonStatus;
    }

    public void setAddHoursButtonStatus(boolean addHoursButtonStatus) {
        this.addHoursButtonStatus = addHoursButtonStatus;
        notifyPropertyChanged(5);
    }

    public boolean isApplyDelayButtonStatus() {
        return applyDelayButtonStatus;
    }

    public void setApplyDelayButtonStatus(boolean applyDelayButtonStatus) {
        this.applyDelayButtonStatus = applyDelayButtonStatus;
        notifyPropertyChanged(9);
    }

    public boolean isUpdateProgressButtonStatus() {
        return updateProgressButtonStatus;
    }

    public void setUpdateProgressButtonStatus(boolean updateProgressButtonStatus) {
        this.updateProgressButtonStatus = updateProgressButtonStatus;
        notifyPropertyChanged(378);
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getUpdateState() {
        return updateState;
    }

    public void setUpdateState(String updateState) {
        this.updateState = updateState;
        notifyPropertyChanged(379);
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
        notifyPropertyChanged(165);
    }

    public boolean isUpdateFile() {
        return updateFile;
    }

    public void setUpdateFile(boolean updateFile) {
        this.updateFile = updateFile;
        notifyPropertyChanged(376);
    }

    public List<String> getAddHours() {
        return addHours;
    }

    public void setAddHours(List<String> addHours) {
        this.addHours = addHours;
        notifyPropertyChanged(4);
    }

    public String getSelectedAddHour() {
        return selectedAddHour;
    }

    /**
     * Stores the value without notifying, so views bound to this value are not refreshed when
     * onItemSelected calls it.
     */
    public void setSelectedAddHour(String selectedAddHour) {
        this.selectedAddHour = selectedAddHour;
    }

    /**
     * Copies the chosen spinner entry into selectedAddHour. The cast requires the spinner items to
     * be Strings, or it throws ClassCastException.
     */
    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        this.setSelectedAddHour((String) item);
    }

    /**
     * Converts the seek bar value to text and assigns the field directly, with no notification, so
     * bound views are not refreshed by this path; for example, a value of 40 stores "40" whether
     * or not the user moved the bar.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.progress = value + "";
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }


    public boolean isUpdateProgressButton() {
        return updateProgressButton;
    }

    public void setUpdateProgressButton(boolean updateProgressButton) {
        this.updateProgressButton = updateProgressButton;
        notifyPropertyChanged(377);
    }

    public boolean isFullProgressAndCheck() {
        return fullProgressAndCheck;
    }

    public void setFullProgressAndCheck(boolean fullProgressAndCheck) {
        this.fullProgressAndCheck = fullProgressAndCheck;
        notifyPropertyChanged(124);
    }

    public boolean isFinishButNotCheck() {
        return finishButNotCheck;
    }

    public void setFinishButNotCheck(boolean finishButNotCheck) {
        this.finishButNotCheck = finishButNotCheck;
        notifyPropertyChanged(120);
    }

    public boolean isChargeShow() {
        return chargeShow;
    }

    public boolean isReviewedShow() {
        return reviewedShow;
    }

    public void setReviewedShow(boolean reviewedShow) {
        this.reviewedShow = reviewedShow;
        notifyPropertyChanged(279);
    }

    /**
     * chargeShow, cooperationShow, createShow and reviewedShow all notify on change but are not
     * parceled, so after a Parcel round trip they read false until they are set again.
     */
    public void setChargeShow(boolean chargeShow) {
        this.chargeShow = chargeShow;
        notifyPropertyChanged(36);
    }

    public boolean isCooperationShow() {
        return cooperationShow;
    }

    public void setCooperationShow(boolean cooperationShow) {
        this.cooperationShow = cooperationShow;
        notifyPropertyChanged(61);
    }

    /**
     * Setting null turns off focus reporting, because onFocusChange checks for null before calling
     * the listener.
     */
    public void setFoucIdListener(FoucIdListener foucIdListener) {
        this.foucIdListener = foucIdListener;
    }

    public boolean isCreateShow() {
        return createShow;
    }

    public void setCreateShow(boolean createShow) {
        this.createShow = createShow;
        notifyPropertyChanged(66);
    }

    public boolean isHasDelay() {
        return hasDelay;
    }

    public void setHasDelay(boolean hasDelay) {
        this.hasDelay = hasDelay;
        notifyPropertyChanged(133);
    }

    public String getDelayContent() {
        return delayContent;
    }

    public void setDelayContent(String delayContent) {
        this.delayContent = delayContent;
        notifyPropertyChanged(81);
    }

    public String getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(String delayDate) {
        this.delayDate = delayDate;
        notifyPropertyChanged(82);
    }

    public String getDelayWeek() {
        return delayWeek;
    }

    public void setDelayWeek(String delayWeek) {
        this.delayWeek = delayWeek;
        notifyPropertyChanged(84);
    }

    public String getDelayHour() {
        return delayHour;
    }

    public void setDelayHour(String delayHour) {
        this.delayHour = delayHour;
        notifyPropertyChanged(83);
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    /**
     * Notifies like the other displayed values, but workTime is not parceled, so it is lost when
     * the object is rebuilt from a Parcel.
     */
    public void setWorkTime(String workTime) {
        this.workTime = workTime;
        notifyPropertyChanged(404);
    }

    public boolean isHasDelayAndCreate() {
        return hasDelayAndCreate;
    }

    public void setHasDelayAndCreate(boolean hasDelayAndCreate) {
        this.hasDelayAndCreate = hasDelayAndCreate;
        notifyPropertyChanged(134);
    }

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
        notifyPropertyChanged(3);
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
        notifyPropertyChanged(349);
    }

    public String getApplicantReason() {
        return applicantReason;
    }

    public void setApplicantReason(String applicantReason) {
        this.applicantReason = applicantReason;
        notifyPropertyChanged(8);
    }

    public boolean isShowApplicantReason() {
        return showApplicantReason;
    }

    public void setShowApplicantReason(boolean showApplicantReason) {
        this.showApplicantReason = showApplicantReason;
        notifyPropertyChanged(291);
    }

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
        notifyPropertyChanged(40);
    }

    public boolean isContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(boolean contentDescription) {
        this.contentDescription = contentDescription;
        notifyPropertyChanged(56);
    }

    public String getEndWeek() {
        return endWeek;
    }

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
        notifyPropertyChanged(107);
    }

    public String getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
        notifyPropertyChanged(335);
    }

    public ListViewModel getChangeLogListViewModel() {
        return changeLogListViewModel;
    }

    /**
     * Replaces the whole list model and notifies so that bound views switch to the new instance.
     */
    public void setChangeLogListViewModel(ListViewModel changeLogListViewModel) {
        this.changeLogListViewModel = changeLogListViewModel;
        notifyPropertyChanged(34);
    }

    public boolean isAccumulateAndProgressDetail() {
        return accumulateAndProgressDetail;
    }

    public void setAccumulateAndProgressDetail(boolean accumulateAndProgressDetail) {
        this.accumulateAndProgressDetail = accumulateAndProgressDetail;
        notifyPropertyChanged(2);
    }

    /**
     * Callback that onFocusChange invokes with the recorded view id and whether that change was a
     * gain or a loss of focus.
     */
    public interface FoucIdListener {
        void fireFoucId(int foucId, boolean hasFouc);
    }
}
