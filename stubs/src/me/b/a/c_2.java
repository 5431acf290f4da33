/*
 * Stands in for the ViewPager and Spinner binding adapters of the binding-collection adapter
 * library that the code calls as me.b.a.c_2 (not served anywhere).
 */
package me.b.a;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;

import java.util.List;

/**
 * Unlike the library's Spinner adapter, which reuses the row view it is handed, SpinnerItems here
 * ignores convertView. It inflates and binds a new row on every getView and getDropDownView call.
 */
public final class c_2 {

    /** Shows one bound page per item, titled by pageTitles. */
    @SuppressWarnings("unchecked")
    public static <T> void a(ViewPager view, i itemViewArg, List<T> items, g.a_2<T> pageTitles) {
        if (itemViewArg == null) {
            return;
        }
        g<T> adapter = view.getAdapter() instanceof g ? (g<T>) view.getAdapter() : new g<T>();
        adapter.set(itemViewArg, items, pageTitles);
        if (view.getAdapter() != adapter) {
            view.setAdapter(adapter);
        }
    }

    /** Shows the items in the spinner; the open list uses dropDownItemView when it is given. */
    @SuppressWarnings("unchecked")
    public static <T> void a(Spinner view, i itemViewArg, List<T> items, h dropDownItemView) {
        if (itemViewArg == null) {
            return;
        }
        SpinnerItems<T> adapter = view.getAdapter() instanceof SpinnerItems
                ? (SpinnerItems<T>) view.getAdapter() : new SpinnerItems<T>();
        adapter.set(itemViewArg, items, dropDownItemView);
        if (view.getAdapter() != adapter) {
            view.setAdapter(adapter);
        }
    }

    static class SpinnerItems<T> extends BaseAdapter {
        private i itemViewArg;
        private h dropDownItemView;
        private final f_2.ListObserver<T> observer = new f_2.ListObserver<T>() {
            @Override
            void changed() {
                notifyDataSetChanged();
            }
        };

        void set(i itemViewArg, List<T> items, h dropDownItemView) {
            boolean changed = this.itemViewArg != itemViewArg || this.dropDownItemView != dropDownItemView;
            this.itemViewArg = itemViewArg;
            this.dropDownItemView = dropDownItemView;
            if (observer.observe(items) || changed) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return observer.list().size();
        }

        @Override
        public T getItem(int position) {
            return observer.list().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return item(itemViewArg.select(position, getItem(position)), position, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            h itemView = dropDownItemView != null ? dropDownItemView : itemViewArg.select(position, getItem(position));
            return item(itemView, position, parent);
        }

        private View item(h itemView, int position, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding = f_2.inflate(inflater, itemView.layoutRes, parent);
            View root = f_2.root(binding, inflater, itemView.layoutRes, parent);
            f_2.bind(binding, itemView, getItem(position));
            return root;
        }
    }
}
