/*
 * Holds typed references to the login screen's views, found in one pass over the inflated layout
 * and kept in public final fields. The constructor maps each view by id through sViewsWithIds and
 * then marks the binding dirty. The layout has no variables, so a rebind only clears the dirty
 * flag. bind checks the root's layout tag before it builds the binding.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.edittext.CustomEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these ids use slots 1 to 9 and the array size passed is 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView background;
    public final ImageView logo;
    public final CustomEditText password;
    public final ImageView pwdEye;
    public final RelativeLayout rootLayout;
    public final Button toLogin;
    public final CircleImageView userAvatar;
    public final ImageView userDefaultAvatar;
    public final TextView userName;
    public final CustomEditText usernameInput;
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.activity_Login_Top_backageGround, 1);
        sViewsWithIds.put(R.id.activity_Login_Logo, 2);
        sViewsWithIds.put(R.id.activity_login_user_default_avatar, 3);
        sViewsWithIds.put(R.id.activity_login_user_avatar, 4);
        sViewsWithIds.put(R.id.activity_login_user_name, 5);
        sViewsWithIds.put(R.id.activity_login_username, 6);
        sViewsWithIds.put(R.id.activity_login_password, 7);
        sViewsWithIds.put(R.id.activity_login_tologin, 8);
        sViewsWithIds.put(R.id.activity_login_pwd_eye, 9);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument 0 means no observable fields are registered, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.logo = (ImageView) bindings[2];
        this.password = (CustomEditText) bindings[7];
        this.pwdEye = (ImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string that bind looks for, so that string is no longer on the
        // root after construction.
        this.rootLayout.setTag(null);
        this.toLogin = (Button) bindings[8];
        this.background = (ImageView) bindings[1];
        this.userAvatar = (CircleImageView) bindings[4];
        this.userDefaultAvatar = (ImageView) bindings[3];
        this.userName = (TextView) bindings[5];
        this.usernameInput = (CustomEditText) bindings[6];
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
            // report true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that invalidateAll uses. No values are
        // applied to the views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other tag, null included, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else return new ActivityLoginBinding(bindingComponent, view);
    }
}
