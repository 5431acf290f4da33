/*
 * Shows a fixed layout and closes itself when its container view is tapped.
 */
package com.velmemex.ehome.activity.newtask;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fjxhx.ehome.R;

public class SingleAndPeopleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtask_activity_singleandpeople);
        // The listener sits on the whole container view, so a tap anywhere on it finishes the
        // activity.
        findViewById(R.id.newtask_activity_singleandpeople_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
