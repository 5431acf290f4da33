/*
 * Carries one job log entry (user name, operation, record time, and separate month and hour
 * strings) as a bindable model that can also pass between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle the five strings in one fixed order, and CREATOR
 * rebuilds instances from that data.
 */
package com.velmemex.ehome.viewmodel.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class JobLogViewModel extends ModelAdapter implements Parcelable {



    /**
     * userName : string //操作用户名称
     * operation : string //操作
     * recordTime : string //操作时间
     */

    private String userName;
    private String operation;
    private String recordTime;
    private String month;
    private String hour;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Inserting or swapping one
     * shifts every later field, for example putting the month text into hour. Fields are assigned
     * directly, so no change notifications fire here.
     */
    protected JobLogViewModel(Parcel in) {
        userName = in.readString();
        operation = in.readString();
        recordTime = in.readString();
        month = in.readString();
        hour = in.readString();
    }

    public JobLogViewModel(){

    }

    public static final Creator<JobLogViewModel> CREATOR = new Creator<JobLogViewModel>() {
        @Override
        public JobLogViewModel createFromParcel(Parcel in) {
            return new JobLogViewModel(in);
        }

        @Override
        public JobLogViewModel[] newArray(int size) {
            return new JobLogViewModel[size];
        }
    };

    public String getHour() {
        return hour;
    }

    public String getMonth() {
        return month;
    }

    public String getOperation() {
        return operation;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setHour(String hour) {
        this.hour = hour;
        notifyPropertyChanged(139);
    }

    public void setMonth(String month) {
        this.month = month;
        notifyPropertyChanged(193);
    }

    public void setOperation(String operation) {
        this.operation = operation;
        notifyPropertyChanged(222);
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
        notifyPropertyChanged(268);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(operation);
        dest.writeString(recordTime);
        dest.writeString(month);
        dest.writeString(hour);
    }
}
