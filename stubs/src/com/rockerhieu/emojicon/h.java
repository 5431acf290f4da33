// Stand-in for the unserved rockerhieu emojicon library (obfuscated name kept as the code
// imports it): the emoji picker fragment. A row of the emoji in c_2 and a backspace button;
// taps go to the hosting activity (b_2.a_2 / h.b_2). Static helpers type into or delete from
// an EditText.
package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class h extends Fragment {

    public interface b_2 {
        void onEmojiconBackspaceClicked(View v);
    }

    public static h a(boolean useSystemDefaults) {
        return new h();
    }

    /** Inserts the emoji at the cursor, replacing the selection. */
    public static void a(EditText editText, com.rockerhieu.emojicon.a.a_2 emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        Editable text = editText.getText();
        text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    /** Deletes the character (or emoji) before the cursor. */
    public static void a(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionEnd();
        if (end <= 0) {
            end = text.length();
        }
        if (end > 0) {
            int start = Character.offsetByCodePoints(text, end, -1);
            text.delete(start, end);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getContext());
        for (final String emoji : c_2.b.values()) {
            TextView item = new TextView(getContext());
            item.setText(emoji);
            item.setTextSize(28);
            item.setPadding(12, 12, 12, 12);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() instanceof com.rockerhieu.emojicon.b_2.a_2) {
                        ((com.rockerhieu.emojicon.b_2.a_2) getActivity()).a(new com.rockerhieu.emojicon.a.a_2(emoji));
                    }
                }
            });
            row.addView(item);
        }
        TextView backspace = new TextView(getContext());
        backspace.setText("\u232B");
        backspace.setTextSize(28);
        backspace.setPadding(12, 12, 12, 12);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof b_2) {
                    ((b_2) getActivity()).onEmojiconBackspaceClicked(v);
                }
            }
        });
        row.addView(backspace);
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(row);
        return scroll;
    }
}
