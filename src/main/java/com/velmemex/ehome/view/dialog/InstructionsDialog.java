/*
 * DialogFragment that inflates the layout resource id passed as "COMMON_INSTRUCTIONS_DIALOG" in
 * its arguments, shows it without a title bar, and closes when the layout is tapped.
 */
package com.velmemex.ehome.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows the instructions layout given in the argument COMMON_INSTRUCTIONS_DIALOG; a tap closes it.
 */
public class InstructionsDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Arguments must be present and hold a layout id under this key.
        View view = inflater.inflate(getArguments().getInt("COMMON_INSTRUCTIONS_DIALOG"), container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
