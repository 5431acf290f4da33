/*
 * Static TextView helpers for color, text and background. Most of them treat an argument of zero
 * as a signal to keep the current value.
 */
package com.velmemex.ehome.binding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.logging.core.Logger;

public class TextViewBindings {
    /**
     * colorRes is a resource id resolved through Resources, unlike bindTextColor, which takes a
     * ready color int.
     */
    public static void bindTextColorRes(TextView view, int colorRes) {
        if (colorRes != 0) {
            view.setTextColor(view.getContext().getResources().getColor(colorRes));
        }
    }

    /**
     * Resource id 0 is skipped and the current text stays.
     */
    public static void bindTextResId(TextView view, int resId) {
        if (resId != 0) {
            view.setText(resId);
        }
    }

    public static void bindSpannableText(TextView view, SpannableStringBuilder text) {
        view.setText(text);
    }

    /**
     * Every literal "[newline]" marker becomes a line break, so "a[newline]b" shows as two lines.
     * Null or empty text keeps the old text, and the text is logged at debug level in either
     * branch.
     */
    public static void bindNewlineText(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("[newline]")) {
                Logger.debug("包含斜杆" + text);
                view.setText(text.replace("[newline]", "\n"));
            } else {
                Logger.debug("不包含斜杆" + text);
                view.setText(text);
            }
        }
    }

    /**
     * textColor is an ARGB int. Because 0 is skipped, fully transparent 0x00000000 can never be
     * set through this helper.
     */
    public static void bindTextColor(TextView textView, int textColor) {
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
    }

    /**
     * Unlike the other helpers, 0 here clears the background instead of keeping it.
     */
    public static void bindBackgroundOrClear(TextView view, int resId) {
        if (resId != 0) {
            view.setBackgroundResource(resId);
        } else {
            view.setBackground(null);
        }
    }
}
