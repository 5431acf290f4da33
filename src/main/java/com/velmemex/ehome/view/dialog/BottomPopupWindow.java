package com.velmemex.ehome.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * Dialog at the bottom of the screen showing a data-binding layout bound to one view model (its
 * variable viewModel); the view model's clicks go to its listener class.
 */
public class BottomPopupWindow<T extends ModelAdapter> extends Dialog {

    public BottomPopupWindow(Context context, int layoutId, T viewModel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        binding.setVariable(390, viewModel); // variable viewModel
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
