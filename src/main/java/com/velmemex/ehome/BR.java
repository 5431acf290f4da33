/*
 * Holds the int ids that data-binding calls such as setVariable and notifyPropertyChanged take to
 * name a layout variable or bindable property; a binding reacts only when the id it receives
 * equals the one it checks.
 */
package com.velmemex.ehome;

/**
 * Data-binding variable and property ids. The bindings and view models use most ids as plain
 * numbers; the ids are numbered in the alphabetical order of their names, and the named ones
 * below keep the numbers those bindings check.
 */
public class BR {
    /**
     * Id 0 is data binding's own id for every property at once, the one notifyChange() and
     * notifyPropertyChanged(BR._all) signal.
     */
    public static final int _all = 0;
    /**
     * Changing one of these numbers without changing the binding that tests it leaves that
     * property's updates unseen.
     */
    public static final int avatar = 23;
    public static final int buTianColor = 29;
    public static final int buTianContent = 30;
    public static final int clockTime = 47;
    public static final int complaintStatus = 49;
    public static final int complaintStatusColor = 50;
    public static final int complaintTime = 51;
    public static final int complaintTitle = 52;
    public static final int contentHint = 57;
    public static final int listViewModel = 174;
    public static final int mobileDevice = 191;
    public static final int planIssuesContent = 244;
    public static final int planTime = 245;
    public static final int popupSoftKeyboard = 248;
    public static final int reason = 267;
    public static final int remark = 272;
    public static final int resoult = 274;
    public static final int scheduleContent = 282;
    public static final int selectPlanTime = 285;
    public static final int serialNumber = 288;
    public static final int showDeleteBtn = 295;
    public static final int showStatus = 309;
    public static final int signBackState = 315;
    public static final int signBackStateColor = 316;
    public static final int signBackTime = 317;
    /**
     * signInState, signInStateColor and signInTime take 321 to 323 with no gap, so a new name
     * sorting between them would move the numbers after it.
     */
    public static final int signInState = 321;
    public static final int signInStateColor = 322;
    public static final int signInTime = 323;
    public static final int status = 338;
    public static final int submittedSuccessful = 341;
    public static final int title = 353;
    public static final int todayRealityWork = 361;
    public static final int tomorrowWorkPlan = 362;
    public static final int userName = 384;
    public static final int viewPagerModel = 391;
    public static final int workContent = 398;
    public static final int workDescribe = 399;
    public static final int workHours = 401;
    public static final int workProjectName = 402;
    public static final int workSchedule = 403;
}
