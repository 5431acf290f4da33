/*
 * Holds what a bound RecyclerView with a BGARefreshLayout needs: the observable items, the item
 * layout binding, the layout manager, and flags that the layout reads. A pull or a load-more
 * checks its enable flag and the PagerCallback, sets refreshing or loading, and passes the shared
 * Pager to the callback. The layout seen in those callbacks is stored, so that finish() can end
 * its header and footer once the data arrives. A scroll listener reports the first visible
 * position to an optional ListFirstItemCallBack. Several setters notify the binding, but not all
 * of them do.
 */
package com.velmemex.ehome.viewmodel.common;

import android.databinding.ObservableList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.listener.FinishListener;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.viewmodel.ModelAdapter;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * View model of a bound list: the items, the item layout (bound to variable 156, "viewModel"),
 * the layout manager, and the pull-to-refresh / load-more state of a BGARefreshLayout. A pull
 * asks the PagerCallback for the first page (onPageChanged), a load-more for the next one
 * (onPageSelected2); finish() (from RequestManager's ListenerHolder) ends both.
 */
public class ListViewModel<T> extends ModelAdapter implements BGARefreshLayout.BGARefreshLayoutDelegate, FinishListener,
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    /** Binding variable of the item layouts. */
    private static final int ITEM_VARIABLE = 156;

    /**
     * The caller's observable list is kept, not copied, so changes the caller makes to it reach
     * the bound list.
     */
    private ObservableList<T> items;
    private me.b.a.i itemView;
    private me.b.a.h dropDownItemView;
    private Object headLayoutItemView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The same Pager object goes to every refresh and load-more call, so the callback keeps its
     * paging state there.
     */
    private Pager modelHelper = new Pager();
    private PagerCallback loadAndRefreshListener;
    private ListFirstItemCallBack callBack;
    private BGARefreshViewHolder refreshViewHolder;
    private BGARefreshLayout refreshLayout;
    private boolean showViewDivider;
    private boolean showLoadingMoreView = true;
    private boolean refreshing;
    private boolean loading;
    /**
     * Both gates start open; while one is false, that gesture does nothing and never calls the
     * listener.
     */
    private boolean load = true;
    private boolean refresh = true;
    private boolean notData;
    private boolean drag;
    private boolean nestedScrollingEnabled = true;
    private int scrollPosition;
    private int gridSpanCount = 1;
    /**
     * Starting at -1 lets the first scroll report position 0 as well.
     */
    private int firstItem = -1;

    /**
     * Works only with a LinearLayoutManager or a subclass of it, such as a GridLayoutManager. A
     * position is reported only when it changes, so scrolling inside item 4 reports 4 once.
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (callBack != null && manager instanceof LinearLayoutManager) {
                int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition gives -1 when no item is visible, and that is not
                // reported.
                if (first >= 0 && first != firstItem) {
                    firstItem = first;
                    callBack.firstItemCallBack(first);
                }
            }
        }
    };

    public ListViewModel(ObservableList<T> items, int layoutId) {
        this(items, layoutId, null);
    }

    public ListViewModel(ObservableList<T> items, me.b.a.j<T> itemBinder) {
        this(items, itemBinder, null);
    }

    public ListViewModel(ObservableList<T> items, int layoutId, LinearLayoutManager layoutManager) {
        this.items = items;
        this.itemView = me.b.a.i.a(me.b.a.h.a(ITEM_VARIABLE, layoutId));
        // With no manager given, a vertical LinearLayoutManager is built on the application
        // context.
        this.layoutManager = layoutManager != null ? layoutManager : new LinearLayoutManager(MyApp.appContext);
    }

    /** Rows whose layout holds a swipe layout (id swipeLayoutId); each row's SwipeLayout handles its own swipe. */
    public ListViewModel(ObservableList<T> items, int layoutId, int swipeLayoutId) {
        this(items, layoutId, null);
    }

    public ListViewModel(ObservableList<T> items, me.b.a.j<T> itemBinder, LinearLayoutManager layoutManager) {
        this.items = items;
        this.itemView = me.b.a.i.a(itemBinder);
        this.layoutManager = layoutManager != null ? layoutManager : new LinearLayoutManager(MyApp.appContext);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        // The layout is kept so that setRefreshing(false) can end its header later.
        refreshLayout = layout;
        // With refreshing turned off or no listener, the header is ended at once so it does not
        // hang.
        if (!refresh || loadAndRefreshListener == null) {
            layout.endRefreshing();
            return;
        }
        refreshing = true;
        loadAndRefreshListener.onPageChanged(modelHelper);
    }

    /** A pull on a SwipeRefreshLayout asks for the first page, like a BGARefreshLayout pull. */
    @Override
    public void onRefresh() {
        // On this path no layout is stored, and when the path is disabled nothing needs ending.
        if (refresh && loadAndRefreshListener != null) {
            refreshing = true;
            loadAndRefreshListener.onPageChanged(modelHelper);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        refreshLayout = layout;
        // A load-more is refused while one is already running; returning false tells the layout
        // that no load-more began.
        if (!load || loading || loadAndRefreshListener == null) {
            return false;
        }
        // The flag is set before the callback, so a second load-more during the request is
        // refused.
        loading = true;
        loadAndRefreshListener.onPageSelected2(modelHelper);
        return true;
    }

    /** Ends a running refresh or load-more. */
    @Override
    public void finish() {
        // Both parts are ended because the caller does not say which one is running; each setter
        // ends its part only when a layout is known.
        setRefreshing(false);
        setLoading(false);
    }

    public ObservableList<T> getItems() {
        return items;
    }

    public me.b.a.i getItemView() {
        return itemView;
    }

    public me.b.a.h getDropDownItemView() {
        return dropDownItemView;
    }

    public void setDropDownItemView(int layoutId) {
        // The drop-down rows use the same binding variable as the list rows.
        this.dropDownItemView = me.b.a.h.a(ITEM_VARIABLE, layoutId);
    }

    public Object getHeadLayoutItemView() {
        return headLayoutItemView;
    }

    public void setHeadLayoutItemView(Object headLayoutItemView) {
        this.headLayoutItemView = headLayoutItemView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // BR.layoutManager
        notifyPropertyChanged(171);
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public Pager getModelHelper() {
        return modelHelper;
    }

    public void setModelHelper(Pager modelHelper) {
        this.modelHelper = modelHelper;
    }

    public void setLoadAndRefreshListener(PagerCallback loadAndRefreshListener) {
        this.loadAndRefreshListener = loadAndRefreshListener;
    }

    public void setCallBack(ListFirstItemCallBack callBack) {
        this.callBack = callBack;
    }

    public BGARefreshViewHolder getRefreshViewHolder() {
        // Built once, on first request, and kept afterwards unless setRefreshViewHolder replaces
        // it.
        if (refreshViewHolder == null) {
            refreshViewHolder = new BGANormalRefreshViewHolder(MyApp.appContext, true);
        }
        return refreshViewHolder;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
        // BR.refreshViewHolder
        notifyPropertyChanged(270);
    }

    public boolean isShowViewDivider() {
        return showViewDivider;
    }

    public void setShowViewDivider(boolean showViewDivider) {
        this.showViewDivider = showViewDivider;
        // BR.showViewDivider
        notifyPropertyChanged(313);
    }

    public boolean isShowLoadingMoreView() {
        return showLoadingMoreView;
    }

    public void setShowLoadingMoreView(boolean showLoadingMoreView) {
        this.showLoadingMoreView = showLoadingMoreView;
        // BR.showLoadingMoreView
        notifyPropertyChanged(297);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Only false ends the stored layout's refreshing; true just sets the flag and notifies.
        if (!refreshing && refreshLayout != null) {
            refreshLayout.endRefreshing();
        }
        // BR.refreshing
        notifyPropertyChanged(271);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        // Unlike setRefreshing, this sends no binding notification; it only ends the footer when
        // loading is false.
        this.loading = loading;
        if (!loading && refreshLayout != null) {
            refreshLayout.endLoadingMore();
        }
    }

    /** Whether more pages can be loaded. */
    public void setLoad(boolean load) {
        this.load = load;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /** Whether pulling refreshes the list. */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * notData, drag, nestedScrollingEnabled and gridSpanCount are plain flags: their setters do
     * not notify, so bound views see a change only on their next rebind.
     */
    public boolean isNotData() {
        return notData;
    }

    public void setNotData(boolean notData) {
        this.notData = notData;
    }

    public boolean isDrag() {
        return drag;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    public boolean isNestedScrollingEnabled() {
        return nestedScrollingEnabled;
    }

    public void setNestedScrollingEnabled(boolean nestedScrollingEnabled) {
        this.nestedScrollingEnabled = nestedScrollingEnabled;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
        // BR.scrollPosition
        notifyPropertyChanged(284);
    }

    public int getGridSpanCount() {
        return gridSpanCount;
    }

    public void setGridSpanCount(int gridSpanCount) {
        this.gridSpanCount = gridSpanCount;
    }

    /** Told the position of the first visible item while the list scrolls. */
    public interface ListFirstItemCallBack {

        void firstItemCallBack(int position);
    }
}
