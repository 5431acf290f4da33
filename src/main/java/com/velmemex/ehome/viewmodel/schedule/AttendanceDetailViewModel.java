/*
 * Holds one attendance clock record for display: equipment name, mobile device and clock time,
 * each with a @Bindable getter and a setter that signals a BR id after storing.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 打卡详情模型
 */

public class AttendanceDetailViewModel extends ModelAdapter {
    /**
     * 设备名称
     */
    private String eqpName;


    /**
     * 移动设备
     */
    private String mobileDevice;


    /**
     * 打卡时间
     */
    private String clockTime;

    @Bindable
    public String getEqpName() {
        return eqpName;
    }

    @Bindable
    public String getMobileDevice() {
        return mobileDevice;
    }

    @Bindable
    public String getClockTime() {
        return clockTime;
    }

    public void setEqpName(String eqpName) {
        this.eqpName = eqpName;
        notifyPropertyChanged(BR.mobileDevice);
    }

    public void setMobileDevice(String mobileDevice) {
        this.mobileDevice = mobileDevice;
        notifyPropertyChanged(BR.mobileDevice);
    }

    /**
     * Stores the time string exactly as given, with no parsing or formatting.
     */
    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
        notifyPropertyChanged(BR.clockTime);
    }
}
