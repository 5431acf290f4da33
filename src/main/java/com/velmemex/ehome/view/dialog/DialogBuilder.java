package com.velmemex.ehome.view.dialog;

import android.content.Context;

import com.widget.dialog.ListDialog;

/**
 * The app's list dialog (org chooser): callers chain setTitle/setTitleColor/setTopColor, then
 * setItems(list, listener) and show().
 */
public class DialogBuilder extends ListDialog {

    public DialogBuilder(Context context) {
        super(context);
    }
}
