/*
 * Holds one meeting participant: id, two name fields, avatar, url, sign-in and sign-out strings,
 * and enable and touch flags. Setters for avatar, enable, name, touch and url assign and then
 * notify bindings. userId, userName, signIn and signOut are stored without notification.
 */
package com.velmemex.ehome.viewmodel.meeting;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class JoinUserViewModel extends ModelAdapter {
    private String userId;
    /**
     * name and userName are separate fields: setName notifies with 197, but setUserName sends
     * nothing.
     */
    private String name;
    private String userName;
    private String avatar;
    private boolean enable;
    private String url;
    private String signOut;
    private String signIn;
    private boolean touchEnable;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Literal id 100 for enable; setTouchEnable sends 364.
        notifyPropertyChanged(100);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
    }

    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        // Sign-in and sign-out are plain Strings with no format check, and neither setter
        // notifies.
        this.signIn = signIn;
    }

    public String getSignOut() {
        return signOut;
    }

    public void setSignOut(String signOut) {
        this.signOut = signOut;
    }

    public boolean isTouchEnable() {
        return touchEnable;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
        notifyPropertyChanged(364);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // Literal id 381 for url.
        notifyPropertyChanged(381);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
