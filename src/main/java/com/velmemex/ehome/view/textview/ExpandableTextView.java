package com.velmemex.ehome.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fjxhx.ehome.R;

/**
 * An editable text (id expandable_text) that shows a few lines while collapsed and all of them
 * while expanded; onClick switches between the two.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;
    private final EditText editText;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setId(R.id.expandable_text);
        editText.setBackground(null);
        editText.setMaxLines(COLLAPSED_LINES);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEdittext() {
        return editText;
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isExpanded() {
        return !collapsed;
    }

    /** True when the text has more lines than the collapsed view shows. */
    public boolean isExpandable() {
        return editText.getLineCount() > COLLAPSED_LINES;
    }

    public boolean hasHiddenText() {
        return isExpandable();
    }

    @Override
    public void onClick(View view) {
        collapsed = !collapsed;
        editText.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
