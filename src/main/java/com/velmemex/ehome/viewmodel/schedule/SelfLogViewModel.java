/*
 * Backs the self-log screen: a title and a list model that notify bound views when set, plus two
 * int fields that do not.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * 自述录
 */

public class SelfLogViewModel extends ModelAdapter {

    //标题
    private String title;
    //列表
    private ListViewModel listViewModel;
    //是否显示加载
    private int isLoading;
    //是否显示添加按钮
    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    /**
     * Does not notify, so a bound view keeps its old value until something else makes it rebind.
     */
    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }


    /**
     * Three distinct int codes, 1, 2 and 3, named for the top add, centre list and bottom loading
     * parts. Keep the values distinct wherever they are compared.
     */
    public final static int SELF_TOP_ADD=1;

    public final static int SELF_CENTER_LIST=2;

    public final static int SELF_BOTTON_LODING=3;


    public int getIsLoading() {
        return isLoading;
    }

    /**
     * Stores without notifying, like setIsShow.
     */
    public void setIsLoading(int isLoading) {
        this.isLoading = isLoading;
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
