package com.velmemex.ehome.viewmodel;

import android.databinding.BaseObservable;
import android.view.View;

import com.velmemex.ehome.manager.common.ViewListenerManager;

import java.util.List;

/**
 * Base of the view models. Bound views call onClick/onLongClick; the view model hands the view on
 * to the listener class set with setViewModelListenerClazz, or else to every registered listener
 * that ViewListenerManager maps to this view model's class.
 */
public class ModelAdapter extends BaseObservable {

    /** Action code passed on for a click. */
    public static final int ACTION_CLICK = 1;

    /** Action code passed on for a long click. */
    public static final int ACTION_LONG_CLICK = 2;

    private int viewType;

    private Class<?> viewModelListenerClazz;

    public ModelAdapter() {
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setViewModelListenerClazz(Class<?> viewModelListenerClazz) {
        this.viewModelListenerClazz = viewModelListenerClazz;
    }

    public void onClick(View view) {
        action(view, ACTION_CLICK);
    }

    public boolean onLongClick(View view) {
        action(view, ACTION_LONG_CLICK);
        return true;
    }

    /** Passes the view and the action code to the listeners of this view model. */
    public void action(View view, int action) {
        ViewListenerManager manager = ViewListenerManager.getInstance();
        if (viewModelListenerClazz != null) {
            ViewModelListener listener = manager.getViewModelListener(
                    (Class<? extends ViewModelListener>) viewModelListenerClazz);
            if (listener != null) {
                listener.actionViewModel(view, this, action);
            }
            return;
        }
        List<ViewModelListener> listeners = manager.find(getClass());
        if (listeners != null) {
            for (ViewModelListener listener : listeners) {
                if (listener != null) {
                    listener.actionViewModel(view, this, action);
                }
            }
        }
    }

    /** Receives the views that view models hand on. */
    public interface ViewModelListener {

        void actionViewModel(View view, ModelAdapter viewModel, int action);
    }
}
