/*
 * Stands in for the ViewPager adapter of the binding-collection adapter library that the code
 * calls as me.b.a.g (not served anywhere): one bound page per item, titled by a_2.
 */
package me.b.a;

import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's pager adapter, which matches a page's item against the list by identity,
 * getItemPosition here uses indexOf. So a page whose item is equal to another item may report that
 * item's position instead of POSITION_NONE.
 */
public class g<T> extends PagerAdapter {

    /** Title of the page that shows item. */
    public interface a_2<T> {
        CharSequence getPageTitle(int position, T item);
    }

    private i itemViewArg;
    private a_2<T> pageTitles;
    private final Map<View, T> pages = new IdentityHashMap<>();
    private final f_2.ListObserver<T> observer = new f_2.ListObserver<T>() {
        @Override
        void changed() {
            notifyDataSetChanged();
        }
    };

    void set(i itemViewArg, List<T> items, a_2<T> pageTitles) {
        boolean changed = this.itemViewArg != itemViewArg || this.pageTitles != pageTitles;
        this.itemViewArg = itemViewArg;
        this.pageTitles = pageTitles;
        if (observer.observe(items) || changed) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return observer.list().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T item = observer.list().get(position);
        h itemView = itemViewArg.select(position, item);
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        if (itemViewArg.selector() != null) {
            itemViewArg.selector().a(inflater, itemView.layoutRes, container);
        }
        ViewDataBinding binding = f_2.inflate(inflater, itemView.layoutRes, container);
        View page = f_2.root(binding, inflater, itemView.layoutRes, container);
        f_2.bind(binding, itemView, item);
        container.addView(page);
        pages.put(page, item);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pages.remove(object);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = observer.list().indexOf(pages.get(object));
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles == null ? null : pageTitles.getPageTitle(position, observer.list().get(position));
    }
}
