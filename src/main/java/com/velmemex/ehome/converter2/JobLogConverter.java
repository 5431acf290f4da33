/*
 * Turns a task's raw history records into display rows, one row per record in input order. convert
 * uses each record's content string as the operation text unless the content names a known action.
 * For known actions it parses the record's JSON before or after values and builds a more
 * descriptive sentence, and task edits go through buildReviseDescription, which lists the changed
 * fields. Parse failures are printed and leave the text as it was. Every row also gets the record
 * time split into a month-day string and a time-of-day string.
 */
package com.velmemex.ehome.converter2;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.JobLog;
import com.velmemex.ehome.model.ReviseModel;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.task.JobLogViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobLogConverter implements Converter2<List<JobLog>, List<JobLogViewModel>, Object> {

    /**
     * 由于历史记录中的所有变更调整的记录都是以“修改任务”的形式出现,因此需要通过其中的改变的字段, 拼装字符串来表示修改详情
     */
    private String buildReviseDescription(ReviseModel reviseModel) {
        // Builds the text by appending a label plus the "、" separator for each non-empty field of
        // the revise model, in the fixed order title, remark, start time, end time.
        StringBuffer result = new StringBuffer();
        result.append("修改了");
        if (!TextUtils.isEmpty(reviseModel.getTitle())) {
            result.append("任务标题、");
        }
        if (!TextUtils.isEmpty(reviseModel.getRemark())) {
            result.append("详细说明、");
        }
        if (!TextUtils.isEmpty(reviseModel.getStartTime())) {
            result.append("开始时间、");
        }
        if (!TextUtils.isEmpty(reviseModel.getEndTime())) {
            result.append("到期时间、");
        }
        // Cuts at the last separator so the list does not end in "、". For example, with only title
        // and end time set the buffer is "修改了任务标题、到期时间、" and the result is "修改了任务标题、到期时间". When no
        // field is set there is no separator, and the bare "修改了" is returned.
        String tempResult = result.toString();
        if (!TextUtils.isEmpty(tempResult) && tempResult.contains("、")) {
            tempResult = tempResult.substring(0, tempResult.lastIndexOf("、"));
        }
        return tempResult;
    }

    @Override
    public List<JobLogViewModel> convert(List<JobLog> jobLogs, Object o) {
        // The input list must not be null, since it is iterated directly; an empty list yields an
        // empty result.
        List<JobLogViewModel> models = new ArrayList<>();
        for (JobLog typeJobLog : jobLogs) {
            // The raw content is the fallback operation text, kept whenever no branch below
            // replaces it or a branch's parsing fails.
            String operatorType = typeJobLog.getContent();
            String month = DateHelper.formatToMonthDay(typeJobLog.getRecordTime());
            String hour = DateHelper.formatTimeString(typeJobLog.getRecordTime());
            JobLogViewModel model = new JobLogViewModel();
            if ("更新进度".equals(typeJobLog.getContent())) {
                String afterValues = typeJobLog.getAfterValues();
                if (!TextUtils.isEmpty(afterValues)) {
                    try {
                        JSONObject jsonObject = new JSONObject(afterValues);
                        if (jsonObject != null) {
                            // isNull is true for a missing key as well as for a JSON null, so the
                            // full sentence needs both keys present. For example, progress "50"
                            // and workHour "2" give "更新进度为50%，工时+2小时". With only workHour present
                            // the text becomes "修改工时", and with neither the raw content stays.
                            if (!jsonObject.isNull("progress") && !jsonObject.isNull("workHour")) {
                                String progressContent = "更新进度为" + jsonObject.getString("progress") + "%，工时+" + jsonObject.getString("workHour") + "小时";
                                operatorType = progressContent;
                            } else if (!jsonObject.isNull("workHour")) {
                                operatorType = "修改工时";
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed JSON string only prints the stack trace; the operation text
                        // remains the raw content.
                        e.printStackTrace();
                    }
                }
            } else if ("激活任务".equals(typeJobLog.getContent())) {
                operatorType = "重新激活任务";
            } else if ("审核任务".equals(typeJobLog.getContent())) {
                String afterValues = typeJobLog.getAfterValues();
                try {
                    JSONObject jsonObject = new JSONObject(afterValues);
                    String checkState = jsonObject.getString("checkResult");
                    // Only checkResult "3" and "5" change the text, each combined with
                    // checkReason. Any other value, or a missing key that makes getString throw,
                    // leaves the raw content.
                    if ("3".equals(checkState)) {
                        String refuseReason = jsonObject.getString("checkReason");
                        operatorType = "审核退回 : " + refuseReason;
                    } else if ("5".equals(checkState)) {
                        String passReason = jsonObject.getString("checkReason");
                        operatorType = "审核通过 : " + passReason;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("申请延期".equals(typeJobLog.getContent())) {
                String afterValues = typeJobLog.getAfterValues();
                try {
                    JSONObject jsonObject = new JSONObject(afterValues);
                    // Both keys are required; if either is missing, getString throws and the raw
                    // content is kept.
                    String applicantReason = jsonObject.getString("applicantReason");
                    String delayTime = jsonObject.getString("delayTime");
                    operatorType = "申请延期至 " + delayTime + "," + applicantReason;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("审核延期申请".equals(typeJobLog.getContent())) {
                String afterValues = typeJobLog.getAfterValues();
                String type = "";
                try {
                    JSONObject jsonObject = new JSONObject(afterValues);
                    type = jsonObject.getString("state");
                    // Only state "3" gives the refusal text; every other state value is shown as
                    // agreement.
                    if(type.equals("3")){
                        operatorType = "不同意延期";
                    }else{
                        operatorType = "同意延期";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("修改任务".equals(typeJobLog.getContent())) {
                String afterValues = typeJobLog.getAfterValues();
                try {
                    // Gson maps the after values onto ReviseModel. A null result leaves the raw
                    // content, and malformed JSON is caught as JsonParseException.
                    ReviseModel reviseModel = new Gson().fromJson(afterValues, ReviseModel.class);
                    if (reviseModel != null) {
                        operatorType = buildReviseDescription(reviseModel);
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            } else if ("删除附件".equals(typeJobLog.getContent())) {
                // Deletion takes the attachment name from the before values, while the upload
                // branch below takes it from the after values.
                String beforeValues = typeJobLog.getBeforeValues();
                try {
                    JSONObject jsonObject = new JSONObject(beforeValues);
                    String attachmentName = jsonObject.getString("name");
                    operatorType = "删除了附件 " + attachmentName;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("上传附件".equals(typeJobLog.getContent())) {
                String beforeValues = typeJobLog.getAfterValues();
                try {
                    JSONObject jsonObject = new JSONObject(beforeValues);
                    String attachmentName = jsonObject.getString("name");
                    operatorType = "上传了附件 " + attachmentName;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("变更操作人".equals(typeJobLog.getContent())) {
                operatorType = "修改了操作人";
            }
            // Each record yields exactly one row, including records whose content matched no
            // branch.
            model.setOperation(operatorType);
            model.setRecordTime(typeJobLog.getRecordTime());
            model.setHour(hour);
            model.setMonth(month);
            model.setUserName(typeJobLog.getUserName());
            models.add(model);
        }
        return models;
    }
}
