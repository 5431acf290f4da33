/*
 * A support-library Fragment that receives ModelAdapter item callbacks; actionViewModel ignores
 * the view, adapter and position it is given.
 */
package com.velmemex.ehome.ui;

import android.view.View;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ViewModelAdapter extends android.support.v4.app.Fragment implements ModelAdapter.ViewModelListener {

    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {

    }
}
