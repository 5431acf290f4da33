/*
 * Builds the per-day items of a personal attendance list from a flat list of sign-in and sign-out
 * records and a list of dates to show. A first pass groups consecutive records with the same date
 * into one day item. It pairs each even-indexed record with the following odd-indexed one into a
 * sign-in/sign-out row. Each row gets its text, explanation and colours from the status,
 * explain-type and deal-status codes. A second pass walks the date list in order, reusing a
 * grouped day whose date matches and otherwise creating an empty item flagged as a rest day. The
 * result has one item per entry of the date list.
 */
package com.velmemex.ehome.callback;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Attendance;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.MyAttendanceItemViewModel;
import com.velmemex.ehome.viewmodel.schedule.SignInSignOutViewModel;
import com.i.a.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 【我的】考勤item ViewModel转换器
 * Model1(签到数据)与Model2(签退数据)转为ViewModel
 * obj2中没有考勤数据的日期显示为休息日
 */

public class MyAttendanceItemConverter implements Converter2<List<Attendance>, List<MyAttendanceItemViewModel>, List<String>> {
    @Override
    public List<MyAttendanceItemViewModel> convert(List<Attendance> obj1, List<String> obj2) {
        // Holds one item per run of equal dates from the first pass, before rest days are filled
        // in.
        List<MyAttendanceItemViewModel> myAttendanceItemViewModels = new ArrayList<>();
        // The current day item and its row list persist across iterations, so later records of the
        // same date are added to them.
        MyAttendanceItemViewModel myAttendanceItemViewModel = null;

        ObservableList<SignInSignOutViewModel> signInSignOutViewModels = null;
        SignInSignOutViewModel signInSignOutViewModel = null;

        // Scratch variable for the resolved deal-status label, read only right after it is set.
        String dealStatus;

        // Date of the day item being filled; a record whose date differs opens a new item.
        String preDate = "";

        for (int i=0; i < obj1.size(); i++) {
            Attendance attend = obj1.get(i);

            // Grouping relies on records of one date being adjacent. A date that reappears after
            // another date gets a second, separate day item.
            if (!preDate.equals(attend.getDate())) {
                myAttendanceItemViewModel = new MyAttendanceItemViewModel();
                myAttendanceItemViewModel.setDate(attend.getDate());
                // The display date is the weekday name, two spaces, then the date without its
                // first five characters, which for a yyyy-MM-dd string drops the year and its
                // hyphen.
                myAttendanceItemViewModel.setShowDate(DateHelper.getWeekdayChinese(attend.getDate()) + "  " + attend.getDate().substring(5));
                preDate = attend.getDate();
                myAttendanceItemViewModel.setShowRest(false);

                // Rows added below go into this list through the shared variable, so each day's
                // rows land in that day's list view model.
                signInSignOutViewModels = new ObservableArrayList<>();

                // Wraps the rows in a list view model using the row layout and a vertical
                // LinearLayoutManager built on the application context.
                myAttendanceItemViewModel.setSignInSignOutListViewModel(new ListViewModel<SignInSignOutViewModel>(signInSignOutViewModels, R.layout.schedule_item_sign_in_sign_out, new LinearLayoutManager(MyApp.appContext)));
            }

            if (i % 2 == 0) {
                signInSignOutViewModel = new SignInSignOutViewModel();
            }
            signInSignOutViewModel.setDate(attend.getDate());
            String type = attend.getType();//I表示签到，O表示签退

            if ("I".equals(type)) {
                signInSignOutViewModel.setSignInTime(attend.getAttndTime());
                signInSignOutViewModel.setActualSignInTime(attend.getPunchTime());

                // Only A, L and N set a sign-in state colour here. LE, C, O and B set text alone,
                // and any other code leaves the sign-in state untouched.
                switch (attend.getStatus()) {
                    case "A":
                        signInSignOutViewModel.setSignInState("未签到");//签到状态——缺勤

                        //每天之前的所有“未签到”都是红色警示
                        if (DateHelper.compareDateTimes(DateUtils2.getCurrentTime("yyyy-MM-dd HH:mm:ss"), attend.getDate() + " " + attend.getAttndTime() +":00") == 1) {
                            signInSignOutViewModel.setSignInStateColor(Color.parseColor("#bc1212"));
                        } else {
                            signInSignOutViewModel.setSignInStateColor(Color.parseColor("#c3c3c3"));
                        }

                        break;
                    case "L":
                        signInSignOutViewModel.setSignInState("迟到 " + attend.getPunchTime());//签到状态——迟到
                        signInSignOutViewModel.setSignInStateColor(Color.parseColor("#bc1212"));
                        break;
                    case "N":
                        signInSignOutViewModel.setSignInState("签到 " + attend.getPunchTime());//签到状态——正常
                        signInSignOutViewModel.setSignInStateColor(Color.parseColor("#262626"));
                        break;
                    case "LE":
                        signInSignOutViewModel.setSignInState("请假");//签到状态——请假
                        break;
                    case "C":
                        signInSignOutViewModel.setSignInState("调休");//签到状态——调休
                        break;
                    case "O":
                        signInSignOutViewModel.setSignInState("公出");//签到状态——公出
                        break;
                    case "B":
                        signInSignOutViewModel.setSignInState("出差");//签到状态——出差
                        break;
                    default:
                        break;
                }
                // The explain type selects the appeal text. Y offers an appeal in #01aef0, P shows
                // a pending appeal in #c3c3c3, and F shows the outcome of a handled appeal. N or
                // any other code leaves the explanation unset.
                switch(attend.getExplainType()) {
                    case "Y":
                        signInSignOutViewModel.setSignInExplain("申述");
                        signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#01aef0"));
                        break;
                    case "P":
                        signInSignOutViewModel.setSignInExplain("申述待处理");
                        signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                        break;
                    case "F":
                        // Each listed resolution shows its label in #c3c3c3. N, LE, C, O and B
                        // also reset the sign-in state colour to #262626, overriding a red set
                        // above. E, A and L keep the colour chosen by the status switch, and an
                        // unlisted code changes nothing. For example, status L (red) resolved as
                        // LE shows 请假, and the late text turns #262626.
                        switch (attend.getDealStatus()) {
                            case "N":
                                dealStatus = "正常";
                                signInSignOutViewModel.setSignInExplain(dealStatus);
                                signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignInStateColor(Color.parseColor("#262626"));
                                break;
                            case "E":
                                dealStatus = "早退";
                                signInSignOutViewModel.setSignInExplain(dealStatus);
                                signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                                break;
                            case "LE":
                                dealStatus = "请假";
                                signInSignOutViewModel.setSignInExplain(dealStatus);
                                signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignInStateColor(Color.parseColor("#262626"));
                                break;
                            case "C":
                                dealStatus = "调休";
                                signInSignOutViewModel.setSignInExplain(dealStatus);
                                signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignInStateColor(Color.parseColor("#262626"));
                                break;
                            case "O":
                                dealStatus = "公出";
                                signInSignOutViewModel.setSignInExplain(dealStatus);
                                signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignInStateColor(Color.parseColor("#262626"));
                                break;
                            case "B":
                                dealStatus = "出差";
                                signInSignOutViewModel.setSignInExplain(dealStatus);
                                signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignInStateColor(Color.parseColor("#262626"));
                                break;
                            case "A":
                                dealStatus = "缺勤";
                                signInSignOutViewModel.setSignInExplain(dealStatus);
                                signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                                break;
                            case "L":
                                dealStatus = "迟到";
                                signInSignOutViewModel.setSignInExplain(dealStatus);
                                signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                                break;
                        }
                        break;
                    case "N":
                        break;
                    default:
                        break;
                }
            } else if ("O".equals(type)) {
                // The sign-back half mirrors the sign-in half, with E (early leave) taking the
                // place of L among the red-coloured codes.
                signInSignOutViewModel.setSignBackTime(attend.getAttndTime());
                signInSignOutViewModel.setActualSignBackTime(attend.getPunchTime());

                // Only A, E and N set a sign-back state colour; LE, C, O and B set text alone.
                switch (attend.getStatus()) {
                    case "A":
                        signInSignOutViewModel.setSignBackState("未签退");//签退状态——缺勤

                        //每天之前的所有“未签退”都是红色警示
                        if (DateHelper.compareDateTimes(DateUtils2.getCurrentTime("yyyy-MM-dd HH:mm:ss"), attend.getDate() + " " + attend.getAttndTime() +":00") == 1) {
                            signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#bc1212"));
                        } else {
                            signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#c3c3c3"));
                        }

                        break;
                    case "E":
                        signInSignOutViewModel.setSignBackState("早退 " + attend.getPunchTime());//签退状态——早退
                        signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#bc1212"));
                        break;
                    case "N":
                        signInSignOutViewModel.setSignBackState("签退 " + attend.getPunchTime());//签退状态——正常
                        signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#262626"));
                        break;
                    case "LE":
                        signInSignOutViewModel.setSignBackState("请假");//签退状态——请假
                        break;
                    case "C":
                        signInSignOutViewModel.setSignBackState("调休");//签退状态——调休
                        break;
                    case "O":
                        signInSignOutViewModel.setSignBackState("公出");//签退状态——公出
                        break;
                    case "B":
                        signInSignOutViewModel.setSignBackState("出差");//签退状态——出差
                        break;
                    default:
                        break;
                }

                switch(attend.getExplainType()) {
                    case "Y":
                        signInSignOutViewModel.setSignOutExplain("申述");
                        signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#01aef0"));
                        break;
                    case "P":
                        signInSignOutViewModel.setSignOutExplain("申述待处理");
                        signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                        break;
                    case "F":
                        // Follows the same resolution rules as the sign-in side, except that the
                        // colour reset applies to the sign-back state.
                        switch (attend.getDealStatus()) {
                            case "N":
                                dealStatus = "正常";
                                signInSignOutViewModel.setSignOutExplain(dealStatus);
                                signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#262626"));
                                break;
                            case "E":
                                dealStatus = "早退";
                                signInSignOutViewModel.setSignOutExplain(dealStatus);
                                signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                                break;
                            case "LE":
                                dealStatus = "请假";
                                signInSignOutViewModel.setSignOutExplain(dealStatus);
                                signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#262626"));
                                break;
                            case "C":
                                dealStatus = "调休";
                                signInSignOutViewModel.setSignOutExplain(dealStatus);
                                signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#262626"));
                                break;
                            case "O":
                                dealStatus = "公出";
                                signInSignOutViewModel.setSignOutExplain(dealStatus);
                                signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#262626"));
                                break;
                            case "B":
                                dealStatus = "出差";
                                signInSignOutViewModel.setSignOutExplain(dealStatus);
                                signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                                signInSignOutViewModel.setSignBackStateColor(Color.parseColor("#262626"));
                                break;
                            case "A":
                                dealStatus = "缺勤";
                                signInSignOutViewModel.setSignOutExplain(dealStatus);
                                signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                                break;
                            case "L":
                                dealStatus = "迟到";
                                signInSignOutViewModel.setSignOutExplain(dealStatus);
                                signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                                break;
                        }
                        break;
                    case "N":
                        break;
                    default:
                        break;
                }
            }

            // The row is added after its second record, so it is listed only once both halves are
            // processed. A final record at an even index is never added.
            if (i % 2 != 0) {
                signInSignOutViewModels.add(signInSignOutViewModel);
            }

            // A day ends at the last record or when the next record has another date.
            // Short-circuiting on the first test keeps obj1.get(i + 1) from reading past the end.
            if (i == obj1.size() - 1 || (!attend.getDate().equals(obj1.get(i + 1).getDate()))) {
                myAttendanceItemViewModels.add(myAttendanceItemViewModel);
            }
        }

        // The second pass builds the final list in the order of obj2, one item per date.
        List<MyAttendanceItemViewModel> myAttendanceItemViewModelList = new ArrayList<>();

        // j indexes the next unused grouped day, and len bounds it.
        int j = 0, len = myAttendanceItemViewModels.size();
        for (int i=0; i<obj2.size(); i++) {
            MyAttendanceItemViewModel myAttReal = null;
            // Starts as a new item that is replaced when a grouped day matches.
            MyAttendanceItemViewModel myAttendanceItemViewModelFinal = new MyAttendanceItemViewModel();
            if (j < len) {
                myAttReal = myAttendanceItemViewModels.get(j);
            }
            // Dates are compared as strings, so obj2 and the records must use the same format.
            // Only the next grouped day is checked, so both lists are expected in the same date
            // order. For example, obj2 [d1, d2, d3] with grouped days [d1, d3] gives d1 from
            // records, d2 as a rest day, then d3 from records.
            if (myAttReal != null && myAttReal.getDate().equals(obj2.get(i))) {
                myAttendanceItemViewModelFinal = myAttReal;
                j++;
            } else {
                // A date without attendance gets the same display-text rule as above, showRest set
                // to true and an empty row list.
                myAttendanceItemViewModelFinal.setDate(obj2.get(i));

                myAttendanceItemViewModelFinal.setShowDate(DateHelper.getWeekdayChinese(obj2.get(i)) + "  " + obj2.get(i).substring(5));

                myAttendanceItemViewModelFinal.setShowRest(true);
                ObservableList<SignInSignOutViewModel> signInSignOutViewModelsFinal = new ObservableArrayList<>();
                myAttendanceItemViewModelFinal.setSignInSignOutListViewModel(new ListViewModel<SignInSignOutViewModel>(signInSignOutViewModelsFinal, R.layout.schedule_item_sign_in_sign_out, new LinearLayoutManager(MyApp.appContext)));
            }

            myAttendanceItemViewModelList.add(myAttendanceItemViewModelFinal);
        }
        return myAttendanceItemViewModelList;
    }
}
