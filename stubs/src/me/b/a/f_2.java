/*
 * Stands in for the RecyclerView binding adapters of the binding-collection adapter library that
 * the code calls as me.b.a.f_2 (not served anywhere): each item is inflated from the layout its
 * item view names, gets the item as its binding variable, and the list follows the changes of an
 * ObservableList.
 */
package me.b.a;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public final class f_2 {

    /** Shows items in the RecyclerView, each bound through itemViewArg. */
    @SuppressWarnings("unchecked")
    public static <T> void a(RecyclerView view, i itemViewArg, List<T> items) {
        if (itemViewArg == null) {
            return;
        }
        ItemsAdapter<T> adapter;
        if (view.getAdapter() instanceof ItemsAdapter) {
            adapter = (ItemsAdapter<T>) view.getAdapter();
            adapter.set(itemViewArg, items);
        } else {
            adapter = new ItemsAdapter<>();
            adapter.set(itemViewArg, items);
            view.setAdapter(adapter);
        }
    }

    /** Sets the layout manager that the factory makes. */
    public static void a(RecyclerView view, k.a_2 layoutManagerFactory) {
        if (layoutManagerFactory != null) {
            view.setLayoutManager(layoutManagerFactory.b(view.getContext()));
        }
    }

    /** Sets the given layout manager. */
    public static void a(RecyclerView view, RecyclerView.LayoutManager layoutManager) {
        if (layoutManager != null && view.getLayoutManager() != layoutManager) {
            view.setLayoutManager(layoutManager);
        }
    }

    /** The item layout's binding, or null when the layout is 0 or is no binding layout. */
    static ViewDataBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return layoutRes == 0 ? null : DataBindingUtil.<ViewDataBinding>inflate(inflater, layoutRes, parent, false);
    }

    /** The root of an item: the binding's root, the plain layout, or an empty view for layout 0. */
    static View root(ViewDataBinding binding, LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        if (binding != null) {
            return binding.getRoot();
        }
        return layoutRes == 0 ? new View(parent.getContext()) : inflater.inflate(layoutRes, parent, false);
    }

    /** Hands the item to the binding under the item view's variable and binds at once. */
    static void bind(ViewDataBinding binding, h itemView, Object item) {
        if (binding == null) {
            return;
        }
        if (itemView.variableId != 0) {
            binding.setVariable(itemView.variableId, item);
        }
        binding.executePendingBindings();
    }

    /** Calls notify on every change of an ObservableList. */
    abstract static class ListObserver<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private List<T> observed;

        /** Observes items instead of the list observed so far; false when it is the same list. */
        boolean observe(List<T> items) {
            if (items == observed) {
                return false;
            }
            if (observed instanceof ObservableList) {
                ((ObservableList<T>) observed).removeOnListChangedCallback(this);
            }
            observed = items;
            if (items instanceof ObservableList) {
                ((ObservableList<T>) items).addOnListChangedCallback(this);
            }
            return true;
        }

        List<T> list() {
            return observed == null ? Collections.<T>emptyList() : observed;
        }

        abstract void changed();

        @Override
        public void onChanged(ObservableList<T> sender) {
            changed();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            changed();
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            changed();
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            changed();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            changed();
        }
    }

    /** RecyclerView adapter over a list whose items pick their layout through an item view. */
    public static class ItemsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private i itemViewArg;
        private boolean moving;
        private final ListObserver<T> observer = new ListObserver<T>() {
            @Override
            void changed() {
                if (!moving) {
                    notifyDataSetChanged();
                }
            }
        };

        void set(i itemViewArg, List<T> items) {
            boolean changed = this.itemViewArg != itemViewArg;
            this.itemViewArg = itemViewArg;
            if (observer.observe(items) || changed) {
                notifyDataSetChanged();
            }
        }

        /** Moves one item within the list, as a drag does. */
        public void moveItem(int from, int to) {
            List<T> items = observer.list();
            moving = true;
            try {
                items.add(to, items.remove(from));
            } finally {
                moving = false;
            }
            notifyItemMoved(from, to);
        }

        @Override
        public int getItemCount() {
            return observer.list().size();
        }

        @Override
        public int getItemViewType(int position) {
            return itemViewArg.select(position, observer.list().get(position)).layoutRes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemViewArg.selector() != null) {
                itemViewArg.selector().a(inflater, viewType, parent);
            }
            ViewDataBinding binding = inflate(inflater, viewType, parent);
            return new Holder(root(binding, inflater, viewType, parent), binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            T item = observer.list().get(position);
            bind(((Holder) holder).binding, itemViewArg.select(position, item), item);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
