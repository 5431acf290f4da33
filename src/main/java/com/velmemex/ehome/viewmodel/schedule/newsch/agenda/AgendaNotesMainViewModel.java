/*
 * Holds the bindable state of an agenda-notes block: a title, a no-data flag, a list model and a
 * timeline view type. It also keeps image-layout bookkeeping in imageCount and
 * alreadyHasImageLayout, which are stored without notification.
 */
package com.velmemex.ehome.viewmodel.schedule.newsch.agenda;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.activity.schedule.ScheduleActivity;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class AgendaNotesMainViewModel extends ModelAdapter {

    private boolean noData;

    private String title;

    private ListViewModel listViewModel;

    private float marginLeft;

    private int imageCount;

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    private boolean alreadyHasImageLayout;



    public int getTimeLineViewType() {
        return timeLineViewType;
    }

    public void setTimeLineViewType(int timeLineViewType) {
        this.timeLineViewType = timeLineViewType;
        notifyPropertyChanged(348);
    }

    private int timeLineViewType;

    /**
     * Fixed view type 3 for this block, distinct from the note item view types 1, 2 and 4.
     */
    public static final int AGENDA_NOTES_VIEW_TYPE = 3;

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        notifyPropertyChanged(208);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * Ignores the stored marginLeft and returns the static ScheduleActivity.screenMargin, so the
     * notification from setMarginLeft only makes the view re-read that shared value.
     */
    public float getMarginLeft() {
        return ScheduleActivity.screenMargin;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
        notifyPropertyChanged(186);
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(175);
    }

    public boolean isAlreadyHasImageLayout() {
        return alreadyHasImageLayout;
    }

    /**
     * Stored without notification, so the value reaches only code that reads it back, not bound
     * views.
     */
    public void setAlreadyHasImageLayout(boolean alreadyHasImageLayout) {
        this.alreadyHasImageLayout = alreadyHasImageLayout;
    }

}
