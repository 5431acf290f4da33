package com.velmemex.ehome.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds styled text piece by piece: of(text) starts it, append(text) adds a piece, and a style
 * call such as clickable(span) applies to the piece appended last.
 */
public class SpanText {

    public static Builder of(String text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        public Builder append(String piece) {
            start = text.length();
            text.append(piece);
            return this;
        }

        public Builder clickable(Object span) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public CharSequence build() {
            return text;
        }
    }
}
