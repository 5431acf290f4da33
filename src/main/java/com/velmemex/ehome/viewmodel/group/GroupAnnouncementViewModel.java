/*
 * Backs an announcement screen with a title, a nested ListViewModel, loading and visibility values
 * kept as ints, and two margin values. Every setter assigns its field and then notifies, using BR
 * ids for title and list and literal ids for the rest.
 */
package com.velmemex.ehome.viewmodel.group;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class GroupAnnouncementViewModel extends ModelAdapter {
    public static final int GROUP_CENTER_LIST = 1;
    public static final int GROUP_BOTTON_LODING = 2;
    /**
     * isLoading and isShow are ints rather than booleans, so no range is enforced; any int passes
     * through to the binding.
     */
    private int isLoading;
    private int isShow;
    private String title;
    private int tip_margin;
    private int line_margin;
    private ListViewModel listViewModel;

    public int getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(int isLoading) {
        this.isLoading = isLoading;
        // Literal id 152; setIsShow below sends 155.
        notifyPropertyChanged(152);
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
        notifyPropertyChanged(155);
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public int getLine_margin() {
        return line_margin;
    }

    public void setLine_margin(int line_margin) {
        this.line_margin = line_margin;
        // Literal id 173 for line_margin; setTip_margin sends 351.
        notifyPropertyChanged(173);
    }

    public int getTip_margin() {
        return tip_margin;
    }

    public void setTip_margin(int tip_margin) {
        this.tip_margin = tip_margin;
        notifyPropertyChanged(351);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
