package com.velmemex.ehome.api.sync;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmemex.ehome.api.sync.parse.JsonResponseParser;
import com.velmemex.ehome.request.sync.AddGroupMemberRequest;
import com.velmemex.ehome.request.sync.AddGroupTransferRequest;
import com.velmemex.ehome.request.sync.AddMeetingMemberRequest;
import com.velmemex.ehome.request.sync.AddWorkJobRequest;
import com.velmemex.ehome.request.sync.AddWorkflowTaskRequest;
import com.velmemex.ehome.request.sync.AttendanceRequest;
import com.velmemex.ehome.request.sync.AttendanceScanCodeRequest;
import com.velmemex.ehome.request.sync.CopyApprovalTaskRequest;
import com.velmemex.ehome.request.sync.SyncRequest2;
import com.velmemex.ehome.model.SyncUriModel;
import com.velmemex.ehome.model.syn.AttendacenScanCodeModel;
import com.velmemex.ehome.model.syn.AttendanceModel;
import com.velmemex.ehome.model.syn.SynAddGroupMember;
import com.velmemex.ehome.model.syn.SynAddGroupTransfer;
import com.velmemex.ehome.model.syn.SynAddMeetingMember;
import com.velmemex.ehome.model.syn.SynAddWorkJob;
import com.velmemex.ehome.model.syn.SynAddWorkflowTask;
import com.velmemex.ehome.model.syn.SynCopyApprovalTask;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalUriDispatcher {

    /**
     * Created when the class loads. The maps are filled only by the constructor and are only read
     * afterwards.
     */
    private static LocalUriDispatcher instance = new LocalUriDispatcher();

    private Gson gson;
    private JsonResponseParser parser;
    private Map<String, Class> modelClasses;
    /**
     * Prototypes under the same keys as modelClasses. dispatch clones them, so a prototype itself
     * never receives data.
     */
    private Map<String, SyncRequest2> handlers;

    private LocalUriDispatcher() {
        gson = new Gson();
        parser = new JsonResponseParser<>();
        modelClasses = new HashMap<>();
        handlers = new HashMap<>();

        String addWorkflowTaskModelType = "local://ehome/work/flow/task/detail";
        modelClasses.put(addWorkflowTaskModelType, SynAddWorkflowTask.class);
        handlers.put(addWorkflowTaskModelType, new AddWorkflowTaskRequest());

        String copyApprovalTaskModelType = "local://ehome/work/flow/procins/detail";
        modelClasses.put(copyApprovalTaskModelType, SynCopyApprovalTask.class);
        handlers.put(copyApprovalTaskModelType, new CopyApprovalTaskRequest());

        String jobModelType = "local://ehome/work/job/detail";
        modelClasses.put(jobModelType, SynAddWorkJob.class);
        handlers.put(jobModelType, new AddWorkJobRequest());

        String addMeetingMemberModelType = "local://ehome/work/meeting/member/add";
        modelClasses.put(addMeetingMemberModelType, SynAddMeetingMember.class);
        handlers.put(addMeetingMemberModelType, new AddMeetingMemberRequest());

        String deleteMeetingModelType = "local://ehome/work/meeting/delete";
        // The delete URI reuses the add-member model and request, so subscribers receive a
        // deletion as the same event type as an addition.
        modelClasses.put(deleteMeetingModelType, SynAddMeetingMember.class);
        handlers.put(deleteMeetingModelType, new AddMeetingMemberRequest());

        String attendanceModelType = "local://ehome/work/attendance/appeal/add";
        modelClasses.put(attendanceModelType, AttendanceModel.class);
        handlers.put(attendanceModelType, new AttendanceRequest());

        String attendanceUpdateModelType = "local://ehome/work/attendance/appeal/update";
        // Adding and updating an appeal likewise share one model type and one request type.
        modelClasses.put(attendanceUpdateModelType, AttendanceModel.class);
        handlers.put(attendanceUpdateModelType, new AttendanceRequest());

        String scanCodeDetailModelType = "local://ehome/notify/attendance/scan/detail";
        modelClasses.put(scanCodeDetailModelType, AttendacenScanCodeModel.class);
        handlers.put(scanCodeDetailModelType, new AttendanceScanCodeRequest());

        // A group's new member or new owner: the open group screens reload its members.
        String addGroupMemberModelType = "local://ehome/group/member/add";
        modelClasses.put(addGroupMemberModelType, SynAddGroupMember.class);
        handlers.put(addGroupMemberModelType, new AddGroupMemberRequest());

        String groupTransferModelType = "local://ehome/group/transfer";
        modelClasses.put(groupTransferModelType, SynAddGroupTransfer.class);
        handlers.put(groupTransferModelType, new AddGroupTransferRequest());


    }

    public static LocalUriDispatcher getInstance() {
        return instance;
    }

    private String buildParams(String uri, String content, String title) {
        String str = "";
        JSONObject obj = new JSONObject();
        // A uri without "?" leaves the result empty, and dispatch then posts nothing. The query
        // starts after the last "?".
        if (uri.contains("?")) {
            String uriParam = uri.substring(uri.lastIndexOf("?") + 1);
            if (uriParam.contains("&")) {
                String[] uriParms = uriParam.split("&");
                for (String str1 : uriParms) {
                    if (str1.contains("=")) {
                        // The -1 limit keeps an empty value, so "a=" gives key a and value "",
                        // while for "a=x=y" only "x" is kept. Values are stored as strings without
                        // URL decoding, and a repeated key keeps its last value.
                        String[] params = str1.split("=", -1);
                        String key = params[0];
                        String value = params[1];
                        try {
                            obj.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if (uriParam.contains("=")) {
                // Handles a lone pair such as id=7. A query with neither "&" nor "=" adds only
                // content and title.
                String[] params = uriParam.split("=", -1);
                String key = params[0];
                String value = params[1];
                try {
                    obj.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // These are added after the query values, so they overwrite any query parameters
                // named content or title. For ...?id=7&type=2 with content c and title t, the
                // object holds id "7", type "2", content "c" and title "t".
                obj.put("content", content);
                obj.put("title", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            str = obj.toString();
        }
        return str;
    }

    public void dispatch(String psUri, String psContent) {
        //处理新的url，不用管后面具体的参数
        if (psUri.contains("?")) {
            String tempPsHead = psUri.substring(0, psUri.lastIndexOf("?"));
            psUri = tempPsHead;
        }
        com.logging.core.Logger.log("psHead：" + psUri);
        com.logging.core.Logger.log("content:" + psContent);
        Class modelClass = modelClasses.get(psUri);
        SyncRequest2 handler = handlers.get(psUri);
        if (modelClass != null) {
            // psContent is an envelope; its own uri, not psUri, supplies the parameters.
            SyncUriModel model = gson.fromJson(psContent, SyncUriModel.class);
            String content = model.getContent();
            com.logging.core.Logger.log("content:" + content);
            String title = model.getTitle();
            String uri = model.getUri();
            if (!TextUtils.isEmpty(uri)) {
                String params = buildParams(uri, content, title);
                if (!TextUtils.isEmpty(params)) {
                    // JsonResponseParser deletes every backslash and then reads the text with the
                    // adapter for the mapped class. A read error gives null, and that null is
                    // still set on the request.
                    Object syncModel = parser.parse(params,
                            gson.getAdapter(TypeToken.get(modelClass)),
                            gson);

                    if (handler != null) {
                        try {
                            // A fresh copy for each message, so each posted event carries its own
                            // data and the shared prototype stays unchanged.
                            SyncRequest2 request2 = (SyncRequest2) handler.clone();
                            if (request2 != null) {
                                request2.setData(syncModel);
                                EventBus.getDefault().post(request2);
                            }

                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }

                    }
                }

            }


        }
    }


}
