/*
 * Holds one announcement entry: creator name and id, creation time, text, announcement id, a
 * position type and two layout fields. Setters for creator, creator id, time, text, announcement
 * id and type assign and then notify bindings with literal numeric ids. The width and
 * delete-visibility setters store their values silently.
 */
package com.velmemex.ehome.viewmodel.group;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class GroupAnncouncementViewModel extends ModelAdapter {


    /**
     * These four constants are candidate values for type, 0 to 3; setType accepts any int and
     * checks none of them.
     */
    public final static int NORMAL = 0;
    public final static int BEGIN = 1;
    public final static int END = 2;
    public final static int ONLYONE = 3;

    private String creatorId;
    private String proclamationId;
    private String creator;

    private String createTime;
    private String proclamation;

    /**
     * Plain flag with no notification; setting it fires no binding event.
     */
    private boolean delete_show;

    private int type;
    /**
     * Stored without notification, and no unit or range is enforced here.
     */
    private int content_width;

    public int getContent_width() {
        return content_width;
    }

    public void setContent_width(int content_width) {
        this.content_width = content_width;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // Sends literal id 369, the same id MeetingViewModel.setType sends for its String type.
        notifyPropertyChanged(369);
    }

    public boolean isDelete_show() {
        return delete_show;
    }

    public void setDelete_show(boolean delete_show) {
        this.delete_show = delete_show;
    }

    public String getProclamationId() {
        return proclamationId;
    }

    public void setProclamationId(String proclamationId) {
        this.proclamationId = proclamationId;
        notifyPropertyChanged(257);
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
        notifyPropertyChanged(69);
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
        notifyPropertyChanged(68);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(67);
    }

    public String getProclamation() {
        return proclamation;
    }

    public void setProclamation(String proclamation) {
        this.proclamation = proclamation;
        notifyPropertyChanged(256);
    }

}
