/*
 * Holds the bindable state of a week-and-month schedule screen: plan and paper text, date parts,
 * display flags, a list of choice strings, a list model with its row data, and a spinner bridge.
 * Setters that call notifyPropertyChanged make bound views refresh. The rest (week, year,
 * yearmonth, date, op, type, butianDate, data) only store the value. When the class is registered
 * as a MaterialSpinner's item listener, each selection is passed on as the chosen string to the
 * OnSpinnerSelect given through setOnSpinnerSelect, so that callback has to be set before any
 * selection.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the data-binding model and as the spinner's selection listener, so the same
 * instance can be handed to the layout and to the spinner.
 */
public class WeekAndMonthViewModel extends ModelAdapter implements MaterialSpinner.OnItemSelectedListener<String> {

    private String weekAndMonthPlan;

    private String weekAndMonthPaper;

    private String date;

    private String nexttext;

    private String year;

    private String yearmonth;

    private String week;

    private boolean showWeek;

    private String arrayList;

    private int index;

    /**
     * Starts false, so whatever is bound to it stays hidden until setShowMore(true) is called.
     */
    private boolean showMore = false;

    private boolean showListView;

    private String type;

    private String op;

    //补填日期
    private String butianDate;

    private String title;

    private String titleTime;

    private List<String> weekandmonthlist;

    private ListViewModel listViewModel;

    private ArrayList<ScheduleOtherViewModel> data;

    public String getArrayList() {
        return arrayList;
    }

    /**
     * Despite the field name, a single String is stored here, not a list; the choice strings are
     * kept in weekandmonthlist.
     */
    public void setArrayList(String arrayList) {
        this.arrayList = arrayList;
        notifyPropertyChanged(13);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyPropertyChanged(148);
    }

    public String getWeek() {
        return week;
    }

    /**
     * Only stores the value and raises no notification, so a bound view shows a new week only when
     * the binding is re-evaluated for another reason; the same holds for setYear, setYearmonth and
     * setDate.
     */
    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isShowWeek() {
        return showWeek;
    }

    public void setShowWeek(boolean showWeek) {
        notifyPropertyChanged(314);
        this.showWeek = showWeek;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYearmonth() {
        return yearmonth;
    }

    public void setYearmonth(String yearmonth) {
        this.yearmonth = yearmonth;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNexttext() {
        return nexttext;
    }

    public void setNexttext(String nexttext) {
        this.nexttext = nexttext;
        notifyPropertyChanged(207);
    }

    public String getWeekAndMonthPlan() {
        return weekAndMonthPlan;
    }

    public void setWeekAndMonthPlan(String weekAndMonthPlan) {
        this.weekAndMonthPlan = weekAndMonthPlan;
        notifyPropertyChanged(395);
    }


    public String getWeekAndMonthPaper() {
        return weekAndMonthPaper;
    }

    public void setWeekAndMonthPaper(String weekAndMonthPaper) {
        this.weekAndMonthPaper = weekAndMonthPaper;
        notifyPropertyChanged(394);
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        notifyPropertyChanged(301);
    }

    public boolean isShowListView() {
        return showListView;
    }

    public void setShowListView(boolean showListView) {
        this.showListView = showListView;
        notifyPropertyChanged(296);
    }

    public String getTitleTime() {
        return titleTime;
    }

    public void setTitleTime(String titleTime) {
        this.titleTime = titleTime;
        notifyPropertyChanged(354);
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getButianDate() {
        return butianDate;
    }

    public void setButianDate(String butianDate) {
        this.butianDate = butianDate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Notifies with the generated BR.title id, unlike most setters here, which pass a literal id.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so edits made through it change this model's data and raise
     * no notification.
     */
    public ArrayList<ScheduleOtherViewModel> getData() {
        return data;
    }

    public void setData(ArrayList<ScheduleOtherViewModel> data) {
        this.data = data;
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public List<String> getWeekandmonthlist() {
        return weekandmonthlist;
    }

    public void setWeekandmonthlist(List<String> weekandmonthlist) {
        this.weekandmonthlist = weekandmonthlist;
        notifyPropertyChanged(397);
    }


    /**
     * Receives the spinner's selected item and stays null until setOnSpinnerSelect is called.
     */
    private OnSpinnerSelect onSpinnerSelect;

    public interface OnSpinnerSelect {
        void onSelect(String item);
    }

    public OnSpinnerSelect getOnSpinnerSelect() {
        return onSpinnerSelect;
    }

    public void setOnSpinnerSelect(OnSpinnerSelect onSpinnerSelect) {
        this.onSpinnerSelect = onSpinnerSelect;
    }

    /**
     * Passes on only the selected string and drops the position i and id l. The listener is called
     * without a null check, so a selection made before setOnSpinnerSelect throws
     * NullPointerException.
     */
    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, String o) {
        onSpinnerSelect.onSelect(o);
    }
}
