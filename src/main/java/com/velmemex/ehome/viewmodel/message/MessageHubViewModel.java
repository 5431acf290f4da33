/*
 * Holds one row of the message hub list, stored by LiteOrm in the message_hub table and exposed to
 * bindings through notifyPropertyChanged, inherited from ModelAdapter. Fields without @Ignore are
 * saved and loaded, while unReadCount, enable, resId and showTime live only in memory. Some
 * setters raise a change event: content, enable, groupCount, groupMsgName, head, resId, showTime,
 * time, title, top, unReadCount and unReadPoint. The others assign silently, so a bound view does
 * not refresh from them: id, messageHubId, fromId, selfId, self, switchService, topIndex, topTime,
 * type and updateUnRead.
 */
package com.velmemex.ehome.viewmodel.message;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("message_hub")
public class MessageHubViewModel extends ModelAdapter {

    /**
     * Fixed ids for built-in hub entries, five in all; each is the upper-case name of a Type
     * constant plus _ID, for example NEWS_BRIEFING_ID for news_briefing.
     */
    public final static String INNOVATION_ID = "INNOVATION_ID";
    public final static String NEWS_BRIEFING_ID = "NEWS_BRIEFING_ID";
    public final static String ORG_PORTAL_ID = "ORG_PORTAL_ID";
    public final static String ORG_PROCLAMATION_ID = "ORG_PROCLAMATION_ID";
    public final static String WORK_NOTIFY_ID = "WORK_NOTIFY_ID";

    /**
     * Only the last five constants have a matching *_ID string above; the first five do not.
     */
    public enum Type {
        message_person,     // 人员
        message_dept,       // 组织结构
        message_org,        // 组织机构
        message_group,      // 群聊
        message_service,    // 服务号
        org_proclamation,   // 机构公告
        org_portal,         // 机构门户
        news_briefing,      // 新闻简报
        innovation,         // 创新
        work_notify         // 工作通知
    }

    /**
     * Spelled exactly like the switchService field below.
     */
    public final static String SWITCH_SERVICE = "switchService";

    /**
     * With BY_MYSELF, LiteOrm generates no key, so setId must be called before the row is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;

    private String messageHubId;  //businessKey
    private String title;
    private String head;
    private String content;
    private String time;
    private String fromId; //发送人ID
    private String selfId;
    private int switchService;
    private boolean isSelf;
    private String topTime;
    private boolean top;
    private int topIndex;
    private Type type;
    private boolean updateUnRead;
    private boolean unReadPoint;
    private String groupMsgName;
    private int groupCount;

    @Ignore
    private int unReadCount;

    @Ignore
    private boolean enable;

    @Ignore
    private int resId;

    @Ignore
    private String showTime;

    public String getContent() {
        return content;
    }

    public String getFromId() {
        return fromId;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public String getGroupMsgName() {
        return groupMsgName;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getMessageHubId() {
        return messageHubId;
    }

    public int getResId() {
        return resId;
    }

    public String getSelfId() {
        return selfId;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getSwitchService() {
        return switchService;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getTopIndex() {
        return topIndex;
    }

    public String getTopTime() {
        return topTime;
    }

    public Type getType() {
        return type;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isUnReadPoint() {
        return unReadPoint;
    }

    public boolean isUpdateUnRead() {
        return updateUnRead;
    }

    /**
     * Assigns, then notifies with no equality check, so setting the same content twice still fires
     * two events.
     */
    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(55);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyPropertyChanged(100);
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
        notifyPropertyChanged(127);
    }

    public void setGroupMsgName(String groupMsgName) {
        this.groupMsgName = groupMsgName;
        notifyPropertyChanged(128);
    }

    public void setHead(String head) {
        this.head = head;
        notifyPropertyChanged(135);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageHubId(String messageHubId) {
        this.messageHubId = messageHubId;
    }

    public void setResId(int resId) {
        this.resId = resId;
        notifyPropertyChanged(273);
    }

    /**
     * Sets the isSelf field, the flag read by isSelf(); no change event is raised.
     */
    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
        notifyPropertyChanged(310);
    }

    public void setSwitchService(int switchService) {
        this.switchService = switchService;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(346);
    }

    /**
     * The only setter in this class that passes a named BR constant rather than a literal number.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setTop(boolean top) {
        this.top = top;
        notifyPropertyChanged(363);
    }

    public void setTopIndex(int topIndex) {
        this.topIndex = topIndex;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    /**
     * The type is saved with the row but raises no event, so a view already bound to this row
     * keeps the old type.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
        notifyPropertyChanged(372);
    }

    public void setUnReadPoint(boolean unReadPoint) {
        this.unReadPoint = unReadPoint;
        notifyPropertyChanged(373);
    }

    /**
     * This flag is persisted but raises no change event.
     */
    public void setUpdateUnRead(boolean updateUnRead) {
        this.updateUnRead = updateUnRead;
    }
}
