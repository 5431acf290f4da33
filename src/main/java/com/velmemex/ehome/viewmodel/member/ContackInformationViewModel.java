/*
 * Holds the contact details behind a member's expandable row: ids, name, phone, message number,
 * email, the follow flag with its record id, and a list of phone numbers. The setters for phone,
 * msg, email and attention notify bound views. The setters for userId, userName and attentionId
 * only store their value.
 */
package com.velmemex.ehome.viewmodel.member;

import com.velmemex.ehome.viewmodel.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The expandable contact row of a member: follow state, phone (call), message number (SMS), email,
 * and every phone number known for the member.
 */
public class ContackInformationViewModel extends ModelAdapter {

    private String userId;
    private String userName;
    private String phone;
    private String msg;
    private String email;
    private String attentionId;
    private boolean attention;
    /**
     * The list starts empty and has no setter; callers fill the returned list in place, and adding
     * to it sends no binding notification.
     */
    private List<String> phoneList = new ArrayList<>();

    public String getAttentionId() {
        return attentionId;
    }

    public String getEmail() {
        return email;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
        // Notifying here lets the follow button change as soon as the follow call succeeds. The
        // attentionId that goes with it is stored without a notification.
        notifyPropertyChanged(18);
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(98);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(195);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(243);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
