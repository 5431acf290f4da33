/*
 * Flattens attendance exception records into one view model per punch-time entry, copying each
 * record's org short name and id onto every row it produces. For each entry it picks a sign-in or
 * sign-out label, a placeholder when the punch time is empty, a status text and colour from the
 * appeal process code or the attendance status, and an action label for explaining the exception.
 * A record whose punch list is null or empty produces no rows, so the result can be shorter than
 * the source.
 */
package com.velmemex.ehome.schedule.convert;

import android.text.TextUtils;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.AttendanceException;
import com.velmemex.ehome.model.AttendanceExceptionTimes;
import com.velmemex.ehome.viewmodel.schedule.newsch.attendance.AttendanceExceptionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图实体转换类
 */
public class AttendanceExceptionConverter implements Converter2<List<AttendanceException>, List<AttendanceExceptionViewModel>, Object> {

    @Override
    public List<AttendanceExceptionViewModel> convert(List<AttendanceException> source, Object param) {
        List<AttendanceExceptionViewModel> selectMemberList = new ArrayList<AttendanceExceptionViewModel>();
        for (AttendanceException bean : source) {
            String orgShort = bean.getOrgShort();
            String orgId = bean.getOrgId();
            bean.getPunchRuleType();
            List<AttendanceExceptionTimes> punchTimeList = bean.getPunchTimeList();
            if (punchTimeList != null && punchTimeList.size() > 0) {

                for (AttendanceExceptionTimes beantime : punchTimeList) {
                    AttendanceExceptionViewModel viewModel = new AttendanceExceptionViewModel();
                    viewModel.setOrgShort(orgShort);
                    viewModel.setOrgId(orgId);
                    viewModel.setAttndReportId(beantime.getAttndReportId());
                    viewModel.setAttndTime(beantime.getPunchTime());
                    //签到
                    if ("I".equals(beantime.getSignType())) {
                        viewModel.setSignType("签到");
                    } else {
                        viewModel.setSignType("签退");
                    }

                    // A null or empty punch time is displayed as "--:--". The attndTime set above
                    // still receives the raw value.
                    if (TextUtils.isEmpty(beantime.getPunchTime())) {
                        viewModel.setPunchTime("--:--");
                    } else {
                        viewModel.setPunchTime(beantime.getPunchTime());
                    }

                    // The appeal process code must be non-null, because equals is called on it
                    // directly. Code "01" gives EXPLAIN_TYPE_P and "02" gives EXPLAIN_TYPE_F. Any
                    // other code leaves the explain type unset at this point.
                    if (beantime.getAppealProcess().equals("01") || beantime.getAppealProcess().equals("02")) {
                        viewModel.setExplainType(beantime.getAppealProcess().equals("01") ? AttendanceExceptionViewModel.EXPLAIN_TYPE_P : AttendanceExceptionViewModel.EXPLAIN_TYPE_F);
                    }
                    // Code "01" (in process) shows the fixed text "处理中..." in green. Every other
                    // code takes its text and colour from the view model's static lookups, keyed
                    // by the attendance status.
                    if (beantime.getAppealProcess().equals("01")) {
                        viewModel.setDisplayStatus("处理中...");
                        viewModel.setDisplayStatusTextResId(R.color.common_green);
                    } else {
                        viewModel.setDisplayStatus(AttendanceExceptionViewModel.attendanceStatus.get(beantime.getAttndStatus()));
                        viewModel.setDisplayStatusTextResId(AttendanceExceptionViewModel.attendanceStatus_Txt_Color.get(beantime.getAttndStatus()));
                    }

                    // A row offers the appeal action ("申述" with EXPLAIN_TYPE_Y) only when appeals
                    // are allowed ("T") and the process code is "00". Because "00" never reaches
                    // the earlier explain-type branch, nothing is overwritten. All other cases
                    // show "详情" (details).
                    if ("T".equals(beantime.getIsAllowAppeal())) {

                        if (beantime.getAppealProcess().equals("00")) {
                            viewModel.setDisplayExplainStatus("申述");
                            viewModel.setExplainType(AttendanceExceptionViewModel.EXPLAIN_TYPE_Y);
                        } else {
                            viewModel.setDisplayExplainStatus("详情");
                        }
                    } else {
                        viewModel.setDisplayExplainStatus("详情");
                    }
                    // Every row gets the same blue action colour and canExplain set to true,
                    // whichever branch was taken above.
                    viewModel.setDisplayExplainStatusTextResId(R.color.common_tv_blue_color);
                    viewModel.setCanExplain(true);
                    selectMemberList.add(viewModel);
                }
            }
        }

        return selectMemberList;
    }

}
