/*
 * Lets the user edit a work-hour value and hands it back to the caller as an activity result.
 * onCreate inflates the binding, then loadWorkHour fills the field from the "workhour" extra,
 * setupListeners wires the buttons and the text watcher, and showKeyboard raises the soft
 * keyboard. Commit returns the typed text under "result_workhour" with RESULT_OK, while cancel
 * finishes without setting a result. Because the field is filled before the watcher is attached,
 * the initial fill does not change the commit button's colour.
 */
package com.velmemex.ehome.activity.task;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velmemex.ehome.databinding.TaskActivityProgressEditBinding;
import com.fjxhx.ehome.R;
import com.i.a.KeyboardUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressHistoryEditActivity extends Activity implements View.OnClickListener {

    /**
     * Assigned in onCreate; every other method reaches its views through it, so none of them may
     * run before setContentView.
     */
    private TaskActivityProgressEditBinding binding;
    private String workHour;

    /**
     * Focus is taken at once, but the keyboard is shown 200 ms later from the timer's own thread.
     */
    private void showKeyboard() {
        binding.timeEdit.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the only task makes this a one-shot timer and ends its thread
                // after this run.
                timer.cancel();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(binding.timeEdit, InputMethodManager.SHOW_FORCED);
                //切换软键盘的显示状态
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
        }, 200);
    }

    private void setupListeners() {
        binding.cancelButton.setOnClickListener(this);
        binding.commitButton.setOnClickListener(this);
        binding.timeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only recolours the button: grey when empty, black otherwise. onClick checks for
                // empty text again before committing.
                if (TextUtils.isEmpty(binding.timeEdit.getText().toString())) {
                    binding.commitButton.setTextColor(getResources().getColor(R.color.bg_gray));

                } else {
                    binding.commitButton.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void loadWorkHour() {
        // A missing or empty extra falls back to the default of 7.5 hours, in both the field and
        // the label.
        workHour = getIntent().getStringExtra("workhour");
        if (TextUtils.isEmpty(workHour)) {
            binding.timeEdit.setText("7.5");
            binding.timeLabel.setText("7.5小时");
        } else {
            binding.timeEdit.setText(workHour);
            binding.timeLabel.setText(workHour + "小时");
        }
        // The cursor goes to the end and then all text is selected, so the first keystroke
        // replaces the old value.
        binding.timeEdit.setSelection(binding.timeEdit.length());
        binding.timeEdit.selectAll();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either button is handled.
        KeyboardUtils.hideKeyboard(binding.timeEdit, this);
        switch (v.getId()) {
            case R.id.activity_progress_edit_cancel:
                finish();
                break;

            case R.id.activity_progress_edit_commit:
                // With an empty field commit does nothing and the screen stays open; any non-empty
                // text is returned as-is, with no numeric check.
                if (!TextUtils.isEmpty(binding.timeEdit.getText())) {
                    Intent intent = new Intent();
                    intent.putExtra("result_workhour", binding.timeEdit.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TaskActivityProgressEditBinding) DataBindingUtil.setContentView(this, R.layout.task_activity_progress_edit);
        loadWorkHour();
        setupListeners();
        showKeyboard();
    }
}
