// Stand-in for cn.aigestudio DatePicker's view (not served): a page of day buttons (the week or
// the month of the start day) that can be toggled, one or several as the mode says; OK reports
// the picked days as "yyyy-M-d" texts.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.cons.PickerMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(List<String> date);
    }

    private PickerMode pickerMode = PickerMode.MONTH;
    private DPMode mode = DPMode.SINGLE;
    private Calendar start = Calendar.getInstance();
    private OnDateSelectedListener listener;
    private final List<ToggleButton> days = new ArrayList<>();

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        build();
    }

    public void setPickerModel(PickerMode pickerMode) {
        this.pickerMode = pickerMode;
        build();
    }

    /** The first day shown, as "yyyy-M-d". */
    public void setStartTime(String date) {
        String[] parts = date.trim().split(" ")[0].split("-");
        start = Calendar.getInstance();
        start.clear();
        start.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        build();
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        days.clear();
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        Calendar day = (Calendar) start.clone();
        if (pickerMode == PickerMode.MONTH) {
            day.set(Calendar.DAY_OF_MONTH, 1);
        }
        int count = pickerMode == PickerMode.WEEK ? 7 : day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < count; i++) {
            final ToggleButton button = new ToggleButton(getContext());
            String text = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
            button.setTag(text);
            String label = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            button.setText(label);
            button.setTextOn(label);
            button.setTextOff(label);
            button.setOnCheckedChangeListener((b, checked) -> {
                b.setTextColor(checked ? Color.WHITE : Color.BLACK);
                b.setBackgroundColor(checked ? Color.parseColor("#037ba9") : Color.TRANSPARENT);
                if (checked && mode == DPMode.SINGLE) {
                    for (ToggleButton other : days) {
                        if (other != b) {
                            other.setChecked(false);
                        }
                    }
                }
            });
            days.add(button);
            grid.addView(button);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        addView(grid);
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            List<String> picked = new ArrayList<>();
            for (ToggleButton button : days) {
                if (button.isChecked()) {
                    picked.add((String) button.getTag());
                }
            }
            if (listener != null) {
                listener.onDateSelected(picked);
            }
        });
        addView(ok);
    }
}
