/*
 * Top-level model of the schedule day-detail view: a title, a ListViewModel for the list content
 * and a ViewPagerModel for the bottom add-schedule area. All three have @Bindable getters, and
 * their setters signal BR ids. Five public static int constants, 1 to 5, give each kind of
 * day-detail item its own distinct code, and callers can compare against them without an instance.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

/**
 * 排班管理日详情model
 */

public class DayDetailViewModel extends ModelAdapter {

    /**
     * 标题内容
     */
    public final static int DAY_DETAIL_ITEM_TITLE = 1;

    /**
     * 列表内容
     */
    public final static int DAY_DETAIL_ITEM_LIST = 2;
    /**
     * 添加排班
     */
    public final static int DAY_DETAIL_ITEM_ADD_SCHEDULE = 3;

    /**
     * 没有相关内容
     */
    public final static int DAY_DETAIL_ITEM_NO_RELATED_CONTENT = 4;

    /**
     * 打卡列表
     */
    public final static int DAY_DETAIL_ITEM_ATTENDANCE_LIST = 5;


    /**
     * 标题文字
     */
    private String title;

    /**
     * rv内容
     */
    private ListViewModel listViewModel;

    /**
     * 底部添加排班模型
     */
    private ViewPagerModel viewPagerModel;


    @Bindable
    public String getTitle() {
        return title;
    }


    @Bindable
    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    @Bindable
    public ViewPagerModel getViewPagerModel() {
        return viewPagerModel;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * Replacing the whole ListViewModel notifies BR.listViewModel so bindings re-read the new
     * object. Changes made inside the object that is already set are not signalled by this class.
     */
    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    /**
     * Same rule as the list model: only swapping the reference notifies, here through
     * BR.viewPagerModel.
     */
    public void setViewPagerModel(ViewPagerModel viewPagerModel) {
        this.viewPagerModel = viewPagerModel;
        notifyPropertyChanged(BR.viewPagerModel);
    }
}
