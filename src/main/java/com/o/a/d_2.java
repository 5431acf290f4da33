package com.o.a;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.widget.dialog.ConfirmDialog;

/**
 * Input dialog (the app names it only by this short name): a ConfirmDialog with a text field.
 * b(String) sets the title, a(int) the title text colour, b(int) the title bar colour;
 * a(String, b_2) adds the button that hands the typed text to b_2.a; a(boolean) cancelable, b() show.
 */
public class d_2 extends ConfirmDialog {

    public interface b_2 {
        void a(String content);
    }

    private EditText input;
    private b_2 callback;

    public d_2(Context context) {
        super(context);
    }

    public d_2 b(String title) {
        setTitle(title);
        return this;
    }

    public d_2 a(int color) {
        setTitleTextColor(color);
        return this;
    }

    public d_2 b(int color) {
        setTitleBackgroundColor(color);
        return this;
    }

    public d_2 a(String text, b_2 callback) {
        this.callback = callback;
        setPositiveButton(text, null);
        return this;
    }

    public void a(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void b() {
        show();
    }

    @Override
    protected void addContent(LinearLayout root) {
        input = new EditText(root.getContext());
        root.addView(input);
    }

    @Override
    protected void onButton(View.OnClickListener listener, View button) {
        super.onButton(listener, button);
        if (callback != null && listener == null && input != null) {
            callback.a(input.getText().toString());
        }
    }
}
