/*
 * Wraps an Android Toast whose custom view is a single image, centred on screen, so callers can
 * show a network-error notice in one call. create builds the toast and its view and returns a new
 * handler, and show displays it. The remaining static and instance methods forward to these two.
 */
package com.common.toast;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.common.R;

public class NetworkErrorHandler {

    final Toast toast;
    final Context context;

    public NetworkErrorHandler(Context context, Toast toast) {
        this.context = context ;
        this.toast = toast;
    }

    /**
     * Each call builds a new Toast and view, so repeated calls, such as one per retry tap, create
     * separate toasts rather than reusing one.
     */
    public static NetworkErrorHandler create(Context context) {

        Toast toast = new Toast(context);
        toast.setDuration(1000);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // The image sits in a wrap-content LinearLayout that becomes the toast's view, so the
        // toast is sized around the drawable.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.ic_network_not_available);
        LinearLayout.LayoutParams layoutParams;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams =
                    new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        imageView.setLayoutParams(layoutParams);

        linearLayout.addView(imageView);
        toast.setView(linearLayout);

        return new NetworkErrorHandler(context, toast);
    }

    public void show() {
        toast.show();
    }

    /** The callers' names for create(Context) and show() (showError, handle). */
    public static NetworkErrorHandler getInstance(Context context) {
        return create(context);
    }

    public static NetworkErrorHandler with(Context context) {
        return create(context);
    }

    public void showError() {
        show();
    }

    public void handle() {
        show();
    }




}
