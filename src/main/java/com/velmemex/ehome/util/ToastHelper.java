/*
 * Builds, but does not show, a long, centered Toast whose view is a custom layout holding the
 * given image resource and text; the caller must call show() on the result.
 */
package com.velmemex.ehome.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fjxhx.ehome.R;

public class ToastHelper {
    public static Toast makeToast(Activity mActivity, int resImg, String content) {
        Toast toast = new Toast(mActivity);
        // 显示的时长
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Inflated with a null parent, so layout_ attributes on the layout's root element are not
        // applied.
        View view = mActivity.getLayoutInflater().inflate(R.layout.setting_item_toast_dialog, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.activity_toast_yes);
        imageView.setImageResource(resImg);
        TextView tvTitle = (TextView) view.findViewById(R.id.activity_tv_title);
        tvTitle.setText(content);

        toast.setView(view);
        return toast;
    }
}
