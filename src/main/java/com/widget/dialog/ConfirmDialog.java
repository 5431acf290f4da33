/*
 * Builds a confirmation dialog in code. The chaining setters only record the title, message,
 * colours, button texts and listeners, and show() assembles a new Dialog from them on every call.
 * The layout is a vertical column: a title bar, an optional message, whatever addContent adds,
 * then a row of buttons. A button click passes through onButton, and dismiss then closes the
 * dialog that the last show() made.
 */
package com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a coloured title bar, a message and up to two buttons. Each button runs its
 * listener and then closes the dialog. The setters chain; show() builds and shows it.
 */
public class ConfirmDialog {

    private final Context context;
    private String title;
    private String message;
    private int titleTextColor = Color.WHITE;
    private int titleBackgroundColor = Color.parseColor("#037ba9");
    private String positiveText;
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private boolean cancelable = true;
    /**
     * The dialog built by the latest show(). It is null before the first show, so dismiss does
     * nothing then.
     */
    private Dialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public ConfirmDialog setTitleBackgroundColor(int color) {
        this.titleBackgroundColor = color;
        return this;
    }

    /** The colour of the title bar, as setTitleBackgroundColor. */
    public ConfirmDialog setTitleColor(int color) {
        return setTitleBackgroundColor(color);
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Unlike the other setters it does not chain. It is read only in show(), so it must be called
     * before show to take effect.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        // A fresh Dialog on each call; a second show() replaces this reference, and dismiss then
        // reaches only the newest dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 16 dp converted to pixels: at density 2.0 this is 32 px, used as padding for the title
        // and the message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView titleView = new TextView(context);
        // A null title falls back to the fixed 提示 text, so the title bar always has text.
        titleView.setText(title == null ? "提示" : title);
        titleView.setTextColor(titleTextColor);
        titleView.setBackgroundColor(titleBackgroundColor);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setPadding(pad, pad, pad, pad);
            root.addView(messageView);
        }
        addContent(root);
        LinearLayout buttons = new LinearLayout(context);
        // Negative is added before positive, so it sits on the left. A null text skips that
        // button, and with both texts null the row is empty.
        addButton(buttons, negativeText, negativeListener);
        addButton(buttons, positiveText, positiveListener);
        root.addView(buttons, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Room for a subclass to add views between the message and the buttons. */
    protected void addContent(LinearLayout root) {
    }

    private void addButton(LinearLayout buttons, String text, final View.OnClickListener listener) {
        if (text == null) {
            return;
        }
        Button button = new Button(context);
        button.setText(text);
        // The listener runs before dismiss, so it still sees the open dialog. The dialog closes
        // even when the listener is null, but not if the listener throws.
        button.setOnClickListener(v -> {
            onButton(listener, v);
            dismiss();
        });
        // Width 0 with weight 1 splits the row evenly: one button fills it, and two take half
        // each.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Runs a button's listener; a subclass may hand it more. */
    protected void onButton(View.OnClickListener listener, View button) {
        if (listener != null) {
            listener.onClick(button);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
