/*
 * Models one item in a work message list, with fields for content, title, type, unread marker and
 * time, plus workflow identifiers. A static table maps job-state codes to their label text. The
 * time string, in yyyyMMddHHmmss form, feeds both derived getters: getCreateTime turns it into a
 * clock time, 昨天 or a month-day, and getShowTime into a month-day plus clock time. Some setters
 * call notifyPropertyChanged and others only store the value.
 */
package com.velmemex.ehome.viewmodel.task;

import android.text.TextUtils;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.i.a.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.format.DateTimeFormatter;

public class JobNotifyViewModel extends ModelAdapter {
    public static final String JOB_STATE_NEW = "1";//	新任务
    public static final String JOB_STATE_NODIFIED = "3";//	任务修改
    public static final String JOB_STATE_PROGRESS = "4";//	进度更新
    public static final String JOB_STATE_DELAY_APPLY = "5";//	延期申请
    public static final String JOB_STATE_BACK = "6";//	审核退回
    public static final String JOB_STATE_WAIT_CHECK = "7";//	任务待审核
    public static final String JOB_STATE_ACTIVATE = "8";//	任务激活
    public static final String JOB_STATE_FINISHED = "9";//	审核通过
    public static final String JOB_STATE_DELAY_APPLY_PASS = "10";//	同意延期
    public static final String JOB_STATE_DELAY_APPLY_REFUSE = "11";//	不同意延期
    public static final String JOB_STATE_DELETE = "12";//	任务删除

    /**
     * Keyed by the JOB_STATE codes above, each mapped to its label text. There is no key "2", so
     * get returns null for that code and for any unknown code. The static block fills the map
     * once, when the class loads.
     */
    public static Map<String,String> jobStateJobMap = new HashMap<>();

    static {
        jobStateJobMap.put(JOB_STATE_NEW,"新任务");
        jobStateJobMap.put(JOB_STATE_NODIFIED,"任务修改");
        jobStateJobMap.put(JOB_STATE_PROGRESS,"进度更新");
        jobStateJobMap.put(JOB_STATE_DELAY_APPLY,"延期申请");
        jobStateJobMap.put(JOB_STATE_BACK,"审核退回");
        jobStateJobMap.put(JOB_STATE_WAIT_CHECK,"任务待审核");
        jobStateJobMap.put(JOB_STATE_ACTIVATE,"任务激活");
        jobStateJobMap.put(JOB_STATE_FINISHED,"审核通过");
        jobStateJobMap.put(JOB_STATE_DELAY_APPLY_PASS,"同意延期");
        jobStateJobMap.put(JOB_STATE_DELAY_APPLY_REFUSE,"不同意延期");
        jobStateJobMap.put(JOB_STATE_DELETE,"任务删除");
    }

    public static final int TYPE_WORK_TASK = 1; //工作任务
    public static final int TYPE_WORK_APPROVE = 2; //审批提醒
    public static final int TYPE_WORK_ATTENDANCE = 3; //考勤提醒
    public static final int TYPE_WORK_MEETING = 4; //会议提醒

    /**
     * Starts true; the other booleans start false.
     */
    private boolean canInto = true;
    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, content and title are the only
     * fields serialized or deserialized.
     */
    @com.google.gson.annotations.Expose
    private String content;
    @com.google.gson.annotations.Expose
    private String title;
    private int type;
    private int resId;
    private String time;
    private String date;
    private String showTime;
    private String id;
    private String itemPercentage;
    private boolean unReadPoint;
    private List<String> types;
    private String jobState;
    private String creatorId;
    private String messageType;
    private String targetId;
    private String createTime;
    private String userId;
    private String orgId;
    private String processInstanceId;
    private String processInstanceTaskId;
    private String attndTime;

    public String getAttndTime() {
        return attndTime;
    }

    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
    }

    public String getContent() {
        return content;
    }

    /**
     * Recomputes from time on every call and writes the result into createTime, so a value passed
     * to setCreateTime is replaced on the next read. An empty or null time gives an empty string
     * before any parsing. Text that does not match yyyyMMddHHmmss makes parse throw, and the catch
     * also gives an empty string. A time whose day is today and whose clock part is 093000 yields
     * 09:30.
     */
    public String getCreateTime() {
        if(TextUtils.isEmpty(time)) {
            createTime = "";
            return createTime;
        }
        try {
            // The formatter has no zone of its own, so the parse and DateTime.now() both use the
            // default time zone, and the today and yesterday checks follow the device zone.
            DateTimeFormatter parten = org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmmss");
            org.joda.time.DateTime dateTime = org.joda.time.DateTime.parse(time,parten);
            // Three outcomes, first match wins. HH:mm when the yyyy-MM-dd text is today's (the check
            // passes); 昨天 when that text equals the one built from org.joda.time.DateTime.now().c(-1); otherwise
            // MM-dd.
            if(DateUtils2.formatNow("yyyy-MM-dd").equals(dateTime.toString("yyyy-MM-dd"))) {
                createTime =  dateTime.toString("HH:mm");
            }else if(org.joda.time.DateTime.now().plusDays(-1).toString("yyyy-MM-dd").equals(dateTime.toString("yyyy-MM-dd"))){
                createTime = "昨天";
            }else{
                createTime = dateTime.toString("MM-dd");
            }
        }catch (Exception e) {
            createTime = "";
        }
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getItemPercentage() {
        itemPercentage = "7";
        return itemPercentage;
    }

    public String getJobState() {
        return jobState;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessInstanceTaskId() {
        return processInstanceTaskId;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Recomputes on every call and overwrites showTime, so a value from setShowTime is not what
     * this returns. A non-empty time goes to convertFormat with yyyyMMddHHmmss as the source
     * pattern and MM-dd HH:mm as the target.
     */
    public String getShowTime() {
        // With no time set, the result is now in the MM-dd HH:mm pattern.
        showTime = DateUtils2.formatNow("MM-dd HH:mm");
        if(!TextUtils.isEmpty(time)) {
            showTime = DateUtils2.convertFormat(time,"yyyyMMddHHmmss","MM-dd HH:mm");
        }
        return showTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<String> getTypes() {
        return types;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCanInto() {
        return canInto;
    }

    public boolean isUnReadPoint() {
        return unReadPoint;
    }

    public void setCanInto(boolean canInto) {
        this.canInto = canInto;
        notifyPropertyChanged(32);
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(55);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(32);
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(142);
    }

    public void setItemPercentage(String itemPercentage) {
        this.itemPercentage = itemPercentage;
        notifyPropertyChanged(159);
    }

    public void setJobState(String jobState) {
        this.jobState = jobState;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setProcessInstanceTaskId(String processInstanceTaskId) {
        this.processInstanceTaskId = processInstanceTaskId;
    }

    public void setResId(int resId) {
        this.resId = resId;
        notifyPropertyChanged(273);
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Sets the source text that getCreateTime and getShowTime parse on each call. It reports no
     * property change itself.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setUnReadPoint(boolean unReadPoint) {
        this.unReadPoint = unReadPoint;
        notifyPropertyChanged(373);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Formats epoch milliseconds with a new SimpleDateFormat in the default locale and time zone,
     * so the same millSec can give different text in different zones; for example, 0 with HH:mm
     * gives 00:00 in a UTC zone. A null millSec throws NullPointerException when it is unboxed for
     * the Date constructor, and an invalid pattern throws IllegalArgumentException.
     */
    public String transferLongToDate(String dateFormat, Long millSec){
        SimpleDateFormat sdf= new SimpleDateFormat(dateFormat);
        Date date= new Date(millSec);
        return sdf.format(date);
    }
}
