/*
 * Shows a list of items in a dialog built in code, under a title bar. setItems stores the list
 * together with a listener, cast to an Object listener so that one field serves any item type.
 * show() builds a fresh Dialog and binds the list through an ArrayAdapter. On a tap it dismisses,
 * then calls the listener with the position and the item at that position.
 */
package com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog with a coloured title bar over a list of items (shown by their toString). Tapping an
 * item closes the dialog and hands its position and the item to the listener.
 */
public class ListDialog {

    public interface ItemSelectListener<T> {
        void onItemSelected(int which, T item);
    }

    private final Context context;
    private String title;
    private int titleColor = Color.WHITE;
    private int topColor = Color.parseColor("#037ba9");
    private List<?> items;
    private ItemSelectListener<Object> listener;

    public ListDialog(Context context) {
        this.context = context;
    }

    public ListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ListDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public ListDialog setTopColor(int color) {
        this.topColor = color;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> ListDialog setItems(List<T> items, ItemSelectListener<T> listener) {
        this.items = items;
        // The cast works because the listener is only ever called with elements of the list passed
        // in the same call.
        this.listener = (ItemSelectListener<Object>) listener;
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView titleView = new TextView(context);
        // A null title is passed on as it is, unlike ConfirmDialog, which falls back to a default
        // text.
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setBackgroundColor(topColor);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView list = new ListView(context);
        // The adapter shows each item through its toString() in a one-line row.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissal comes before the listener, so the dialog closes even if the listener
            // throws.
            dialog.dismiss();
            if (listener != null) {
                listener.onItemSelected(position, items.get(position));
            }
        });
        root.addView(list);
        dialog.setContentView(root);
        dialog.show();
    }
}
