package com.velmemex.ehome.ui;

import android.view.View;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ViewModelAdapter extends e.a.a.b.b_2 implements ModelAdapter.ViewModelListener {

    /**
     * Empty body: callbacks from ModelAdapter are accepted and ignored.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {

    }
}
