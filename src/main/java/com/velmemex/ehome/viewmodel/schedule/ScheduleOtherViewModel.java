/*
 * Carries a user's schedule selection (user, type, year, month, week, date and display texts) for
 * data binding. It can be written to and rebuilt from an Android Parcel. writeToParcel writes nine
 * strings, the Parcel constructor reads them back in the same order, and CREATOR uses that
 * constructor to rebuild instances. Only the titleType, title and time setters notify bound views.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ScheduleOtherViewModel extends ModelAdapter    implements Parcelable{
    /**
     * Parcelable requires this field: createFromParcel rebuilds an object that writeToParcel
     * wrote, and newArray builds typed arrays of the given size.
     */
    public static final Creator<ScheduleOtherViewModel> CREATOR =
            new Creator<ScheduleOtherViewModel>() {
                @Override
                public ScheduleOtherViewModel createFromParcel(Parcel in) {
                    return new ScheduleOtherViewModel(in);
                }

                @Override
                public ScheduleOtherViewModel[] newArray(int size) {
                    return new ScheduleOtherViewModel[size];
                }
            };

    /**
     * The read order must match writeToParcel exactly, because the strings carry no names.
     * Swapping two reads would, for example, put the week into yearMonth. titleType is not read,
     * so it stays null on a rebuilt object.
     */
    protected ScheduleOtherViewModel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        type = in.readString();
        butianDate=in.readString();
        yearMonth=in.readString();
        week=in.readString();
        year=in.readString();
        title=in.readString();
        time=in.readString();
    }

    public ScheduleOtherViewModel() {
    }

    private String userId;

    private String userName;
    /**
     * 类型
     */
    private String type;
    /**
     * 当前类型 年月周 日
     */
    private String butianDate;

    private String yearMonth;

    private String week;

    private String year;

    private String titleType;

    private String title;

    private String time;

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine fields and leaves out titleType, so titleType does not survive a parcel round
     * trip. A new field must be added both here and in the Parcel constructor, at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(type);
        dest.writeString(butianDate);
        dest.writeString(yearMonth);
        dest.writeString(week);
        dest.writeString(year);
        dest.writeString(title);
        dest.writeString(time);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Like the other setters through setYear, this does not notify, so bound views do not see the
     * change.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getButianDate() {
        return butianDate;
    }

    public void setButianDate(String butianDate) {
        this.butianDate = butianDate;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }


    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
        notifyPropertyChanged(355);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(346);
    }
}
