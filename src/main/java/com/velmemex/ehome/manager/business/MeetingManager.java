/*
 * Turns meeting-related MeetingEvent objects into signed backend calls and hands them off on the
 * EventBus. The constructor maps the integer keys 1 to 15 to handler objects. Each handler copies
 * chosen event slots into a request object. SecureBodyFactory then turns that object into a JSON
 * body and a sign string tied to the API method name, HttpService supplies an Observable, and a
 * RequestEvent wrapped in a GEvent is posted. Many slots carry other meanings than their names:
 * remark usually holds the meeting id, and meetingId holds the application id. No handler
 * subscribes to the call or reads a response itself.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.AddMeetingAttachmentModel;
import com.velmemex.ehome.model.MeetingAttachmentModel;
import com.velmemex.ehome.model.MeetingCodeModel;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.model.MeetingGroupModel;
import com.velmemex.ehome.model.MeetingListModel;
import com.velmemex.ehome.model.MeetingMemberModel;
import com.velmemex.ehome.model.MeetingSponsoredModel;
import com.velmemex.ehome.model.SignCodeModel;
import com.velmemex.ehome.request.cpf.osys.meeting.AddMeetingAttachmentRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.AddMeetingRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.DeleteMeetingAttacmentRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.JoinDeleteRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingAddMemberRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingAttachmentListRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingDetailRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingGroupRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingInitatorScanCodeRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingListRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingMembersRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingScanCodeRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.MeetingSignRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.UpdateMeetingRequest;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Declares no fields of its own; what it adds to BaseManager is the handler table filled in the
 * constructor, and each handler works only from the event it is given.
 */
public class MeetingManager extends BaseManager<MeetingEvent> {
    /**
     * The handler classes are private and created only here, so registering them in this table is
     * the only way any of them can be reached.
     */
    protected MeetingManager(Context context) {
        super(context);
        // Keys run from 1 to 15 without gaps. Keys 11 and 15 reach the same backend method with
        // differently filled requests, so a new handler needs a fresh key rather than one of
        // these.
        eventProcessContainer.put(1, new GetMeetingListProcess());
        eventProcessContainer.put(2, new AddSponsoredProcess());
        eventProcessContainer.put(3, new GetMeetingDetailProcess());
        eventProcessContainer.put(4, new AddMeetingMemberProcess());
        eventProcessContainer.put(5, new GetMeetingMembersProcess());
        eventProcessContainer.put(6, new DeleteMeetingProcess());
        eventProcessContainer.put(7, new DeleteJoinMembersProcess());
        eventProcessContainer.put(8, new AddMeetingGroupProcess());
        eventProcessContainer.put(9, new AddMeetingAttachmentProcess());
        eventProcessContainer.put(10, new GetMeetingAttachmentListProcess());
        eventProcessContainer.put(11, new GetMeetingScanCodeProcess());
        eventProcessContainer.put(12, new DeleteMeetingAttacmentProcess());
        eventProcessContainer.put(13, new UpdateMeetingAttacmentProcess());
        eventProcessContainer.put(14, new GetSignCodeProcess());
        eventProcessContainer.put(15, new GetInitiatorCodeProcess());
    }

    /*获取议程列表*/
    private class GetMeetingListProcess implements IEventProcess<MeetingEvent> {
        /**
         * Fills a paged list query: application id, page index, meeting type, page size and sort
         * flag. The call is typed to return a list of MeetingListModel.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingListRequest meetingListRequest = new MeetingListRequest(meetingEvent.getUser());
            // The meetingId slot holds the application id here. Handlers that need an actual
            // meeting id read it from remark instead.
            meetingListRequest.setSysId(meetingEvent.getMeetingId());   // 应用id
            meetingListRequest.set_page(meetingEvent.getPageIndex());   // 当前页码
            meetingListRequest.setType(meetingEvent.getMeetingType());  // 会议类型
            meetingListRequest.set_pageSize(meetingEvent.getPageSize()); // 每页的条数
            // The sort flag (sortField) is sent as a string with a leading zero: 1 goes out as
            // "01", and 2 as "02".
            meetingListRequest.set_case("0"+meetingEvent.getSortField()); // 排序标志
            // The body and the sign are both taken after every setter has run. A setter moved
            // below this point would not be covered by the sign string, which is fixed as soon as
            // encryptJson returns.
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(meetingListRequest);
            // The method name given here must match the literal given to RequestEvent a few lines
            // down. In every handler the two copies are kept in step by hand.
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.list.get", meetingListRequest);
            // This only builds the call. Nothing in this class subscribes to it; the Observable is
            // carried onward inside the RequestEvent.
            Observable<List<MeetingListModel>> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestMeetingList(bodySign, requestBody);

            // Bundles the call, the request object it was built from, and the method name into one
            // event for the bus.
            RequestEvent meetingListRequestEvent = new RequestEvent(call, meetingListRequest, "ehome.osys.meeting.list.get");
            // The event's organization slot is what gets passed on as the callback; every handler
            // in this class does the same.
            meetingListRequestEvent.setCallback(meetingEvent.getOrganization());
            // Every handler in this class sets both cacheable and forceRefresh to true. What the
            // two flags do is up to whatever consumes the RequestEvent.
            meetingListRequestEvent.setCacheable(true);
            meetingListRequestEvent.setForceRefresh(true);
            // The RequestEvent is wrapped by GEvent.Builder before posting. processEvent returns
            // void, so any result can only travel through the posted event.
            EventBus.getDefault().post(GEvent.Builder(meetingListRequestEvent));

        }
    }

    /*发起议程*/
    private class AddSponsoredProcess implements IEventProcess<MeetingEvent> {
        /**
         * Creates a meeting. The event slots carry other fields than their names say: content
         * travels in startTime, the sign-in flag in endTime, the sign-out flag in room, the begin
         * time in host, the end time in attendeeNames and the enrol flag in sortOrder. Callers must
         * fill them that way.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            AddMeetingRequest addMeetingRequest = new AddMeetingRequest(meetingEvent.getUser());
            addMeetingRequest.setSysId(meetingEvent.getMeetingId());// 应用id
            addMeetingRequest.setTheme(meetingEvent.getMeetingName());// 议程主题
            addMeetingRequest.setContent(meetingEvent.getStartTime());//议程内容
            // The sign-in and sign-out flags come from the same endTime and room slots that the
            // member-list handler (key 5) reads as its filters.
            addMeetingRequest.setNeedSignIn(meetingEvent.getEndTime()); // 是否需要签到
            addMeetingRequest.setNeedSignOut(meetingEvent.getRoom()); // 是否需要签退
            addMeetingRequest.setBeginTime(meetingEvent.getHost());// 开始时间
            addMeetingRequest.setEndTime(meetingEvent.getAttendeeNames());// 结束时间
            addMeetingRequest.setAllowEnroll(meetingEvent.getSortOrder()); // 允许无名单录入
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(addMeetingRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.add", addMeetingRequest);
            // The reply is typed as MeetingSponsoredModel. This is the only handler here that
            // creates a meeting; the others act on an existing one through its id in remark.
            Observable<MeetingSponsoredModel> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestAddMeeting(bodySign, requestBody);

            RequestEvent addMeetingRequestEvent = new RequestEvent(call, addMeetingRequest, "ehome.osys.meeting.add");
            addMeetingRequestEvent.setCallback(meetingEvent.getOrganization());
            addMeetingRequestEvent.setCacheable(true);
            addMeetingRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(addMeetingRequestEvent));

        }
    }

    /*获取议程详情*/
    private class GetMeetingDetailProcess implements IEventProcess<MeetingEvent> {
        /**
         * Looks up one meeting by the id in remark. The call is typed to yield a single
         * MeetingDetailModel rather than a list.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingDetailRequest meetingDetailRequest = new MeetingDetailRequest(meetingEvent.getUser());
            meetingDetailRequest.setMeetingId(meetingEvent.getRemark());// 会议id
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(meetingDetailRequest);

            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.get", meetingDetailRequest);
            Observable<MeetingDetailModel> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestMeetingDetail(bodySign, requestBody);

            RequestEvent meetingDetailRequestEvent = new RequestEvent(call, meetingDetailRequest, "ehome.osys.meeting.get");
            meetingDetailRequestEvent.setCallback(meetingEvent.getOrganization());
            meetingDetailRequestEvent.setCacheable(true);
            meetingDetailRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(meetingDetailRequestEvent));

        }
    }

    /*添加议程成员*/
    private class AddMeetingMemberProcess implements IEventProcess<MeetingEvent> {
        /**
         * Adds several participants in one call. The attendeeIds collection is passed whole, and
         * nothing here checks it, so an empty collection still produces a request.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingAddMemberRequest memberRequest = new MeetingAddMemberRequest(meetingEvent.getUser());
            memberRequest.setMeetingId(meetingEvent.getRemark());// 会议id
            memberRequest.setUserIds(meetingEvent.getAttendeeIds());// 议程参与人id集合
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(memberRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.member.add", memberRequest);
            // The reply type is Object, so no model is mapped for it in this class.
            Observable<Object> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestAddMeetingMember(bodySign, requestBody);

            RequestEvent memberRequestEvent = new RequestEvent(call, memberRequest, "ehome.osys.meeting.member.add");
            memberRequestEvent.setCallback(meetingEvent.getOrganization());
            memberRequestEvent.setCacheable(true);
            memberRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(memberRequestEvent));

        }
    }

    /*删除议程成员*/
    private class DeleteJoinMembersProcess implements IEventProcess<MeetingEvent> {
        /**
         * Removes a single participant from the meeting in remark. Unlike the add handler, which
         * takes a collection, this one sends one user id, read from the status slot.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            JoinDeleteRequest deleteRequest = new JoinDeleteRequest(meetingEvent.getUser());
            deleteRequest.setMeetingId(meetingEvent.getRemark());// 会议id
            deleteRequest.setUserId(meetingEvent.getStatus());// 议程参与人id
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(deleteRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.member.delete", deleteRequest);
            Observable<Object> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestDeleteJoinMembers(bodySign, requestBody);

            RequestEvent deleteRequestEvent = new RequestEvent(call, deleteRequest, "ehome.osys.meeting.member.delete");
            deleteRequestEvent.setCallback(meetingEvent.getOrganization());
            deleteRequestEvent.setCacheable(true);
            deleteRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(deleteRequestEvent));

        }
    }

    /*获取议程参与人*/
    private class GetMeetingMembersProcess implements IEventProcess<MeetingEvent> {
        /**
         * Lists the participants of the meeting in remark. The sign-in state from endTime and the
         * sign-out state from room are sent as filters, together with a sort flag.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingMembersRequest memberRequest = new MeetingMembersRequest(meetingEvent.getUser());
            memberRequest.setMeetingId(meetingEvent.getRemark());  // 会议id
            memberRequest.setIsSignIn(meetingEvent.getEndTime());   // 是否签到
            memberRequest.setIsSignOut(meetingEvent.getRoom());     // 是否签退
            // Uses the same leading-zero form as the meeting list. A sortField of 3 is sent as
            // "03", while a two-digit value such as 12 becomes "012", because the zero is simply
            // prefixed.
            memberRequest.set_case("0"+meetingEvent.getSortField());          // 排序顺序
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(memberRequest);

            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.member.list.get", memberRequest);
            Observable<List<MeetingMemberModel>> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestMeetingMembers(bodySign, requestBody);

            RequestEvent memberRequestEvent = new RequestEvent(call, memberRequest, "ehome.osys.meeting.member.list.get");
            memberRequestEvent.setCallback(meetingEvent.getOrganization());
            memberRequestEvent.setCacheable(true);
            memberRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(memberRequestEvent));

        }
    }

    /*删除议程*/
    private class DeleteMeetingProcess implements IEventProcess<MeetingEvent> {
        /**
         * Deletes a meeting, but builds its body with MeetingMembersRequest. The body therefore
         * carries the meeting id from remark and the values from endTime and room; the sort flag
         * is never set.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingMembersRequest deleteMeetingRequest = new MeetingMembersRequest(meetingEvent.getUser());
            deleteMeetingRequest.setMeetingId(meetingEvent.getRemark());  // 会议id
            deleteMeetingRequest.setIsSignIn(meetingEvent.getEndTime());   // 是否签到
            deleteMeetingRequest.setIsSignOut(meetingEvent.getRoom());     // 是否签退
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(deleteMeetingRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.delete", deleteMeetingRequest);
            Observable<Object> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestDeleteMeeting(bodySign, requestBody);

            RequestEvent deleteMeetingRequestEvent = new RequestEvent(call, deleteMeetingRequest, "ehome.osys.meeting.delete");
            deleteMeetingRequestEvent.setCallback(meetingEvent.getOrganization());
            deleteMeetingRequestEvent.setCacheable(true);
            deleteMeetingRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(deleteMeetingRequestEvent));

        }
    }

    /*发起群组*/
    private class AddMeetingGroupProcess implements IEventProcess<MeetingEvent> {
        /**
         * Creates a group tied to the meeting in remark, with the application id from meetingId
         * and the theme from meetingName. The reply is typed as MeetingGroupModel. Key 13 is the
         * handler that writes a group id onto a meeting.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingGroupRequest groupRequest = new MeetingGroupRequest(meetingEvent.getUser());
            groupRequest.setMeetingId(meetingEvent.getRemark());// 会议id
            groupRequest.setSysId(meetingEvent.getMeetingId());// 应用id
            groupRequest.setTheme(meetingEvent.getMeetingName());// 群组主题
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(groupRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.group.add", groupRequest);
            Observable<MeetingGroupModel> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestMeetingGroup(bodySign, requestBody);

            RequestEvent groupRequestEvent = new RequestEvent(call, groupRequest, "ehome.osys.meeting.group.add");
            groupRequestEvent.setCallback(meetingEvent.getOrganization());
            groupRequestEvent.setCacheable(true);
            groupRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(groupRequestEvent));

        }
    }

    /*添加会议资料*/
    private class AddMeetingAttachmentProcess implements IEventProcess<MeetingEvent> {
        /**
         * Registers a file as meeting material. The file id travels in creator, the file name in
         * createTime and the file size in updateTime.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            AddMeetingAttachmentRequest attachmentRequest = new AddMeetingAttachmentRequest(meetingEvent.getUser());
            attachmentRequest.setMeetingId(meetingEvent.getRemark());       // 会议id
            attachmentRequest.setFileId(meetingEvent.getCreator());          // 文件id
            attachmentRequest.setFileName(meetingEvent.getCreateTime());// 文件名称
            // The size is passed in whatever form the updateTime slot holds; no conversion happens
            // here.
            attachmentRequest.setFileSize(meetingEvent.getUpdateTime()); // 文件大小

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(attachmentRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.attachment.add", attachmentRequest);
            Observable<AddMeetingAttachmentModel> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestAddMeetingAttachment(bodySign, requestBody);

            RequestEvent attachmentRequestEvent = new RequestEvent(call, attachmentRequest, "ehome.osys.meeting.attachment.add");
            attachmentRequestEvent.setCallback(meetingEvent.getOrganization());
            attachmentRequestEvent.setCacheable(true);
            attachmentRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(attachmentRequestEvent));

        }
    }

    /*获取会议资料*/
    private class GetMeetingAttachmentListProcess implements IEventProcess<MeetingEvent> {
        /**
         * Lists the materials of the meeting in remark. The tag field takes the event's
         * attachments slot exactly as given.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingAttachmentListRequest meetingAttachmentListRequest = new MeetingAttachmentListRequest(meetingEvent.getUser());
            meetingAttachmentListRequest.setMeetingId(meetingEvent.getRemark());// 会议id
            // Unlike the add handler (key 9), this one sends no file fields, only the meeting id
            // and this tag.
            meetingAttachmentListRequest.setTag(meetingEvent.getAttachments());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(meetingAttachmentListRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.attachment.list.get", meetingAttachmentListRequest);
            Observable<List<MeetingAttachmentModel>> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestGetMeetingAttachment(bodySign, requestBody);

            RequestEvent getAttachmentListRequestEvent = new RequestEvent(call, meetingAttachmentListRequest, "ehome.osys.meeting.attachment.list.get");
            getAttachmentListRequestEvent.setCallback(meetingEvent.getOrganization());
            getAttachmentListRequestEvent.setCacheable(true);
            getAttachmentListRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(getAttachmentListRequestEvent));

        }
    }

    /*获取会议二维码信息*/
    private class GetMeetingScanCodeProcess implements IEventProcess<MeetingEvent> {
        /**
         * Resolves a scanned meeting code, carried in the event's beginDate slot.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingScanCodeRequest scanCodeRequest = new MeetingScanCodeRequest(meetingEvent.getUser());
            // The code text is passed on unparsed. Key 15 uses the same backend method but sends a
            // meeting id in place of a code.
            scanCodeRequest.setCodeMeeting(meetingEvent.getBeginDate());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(scanCodeRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.code.meeting.scan.get", scanCodeRequest);
            Observable<MeetingCodeModel> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestMeetingCodeScan(bodySign, requestBody);

            RequestEvent scanCodeRequestEvent = new RequestEvent(call, scanCodeRequest, "ehome.osys.code.meeting.scan.get");
            scanCodeRequestEvent.setCallback(meetingEvent.getOrganization());
            scanCodeRequestEvent.setCacheable(true);
            scanCodeRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(scanCodeRequestEvent));

        }
    }

    /*获取会议二维码信息*/
    private class GetInitiatorCodeProcess implements IEventProcess<MeetingEvent> {
        /**
         * Calls the same method name and the same requestMeetingCodeScan call as key 11, so it
         * also yields a MeetingCodeModel. Its request is a MeetingInitatorScanCodeRequest filled
         * with the meeting id from remark rather than a scanned code.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingInitatorScanCodeRequest scanCodeRequest = new MeetingInitatorScanCodeRequest(meetingEvent.getUser());
            scanCodeRequest.setMeetingId(meetingEvent.getRemark());// 会议id
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(scanCodeRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.code.meeting.scan.get", scanCodeRequest);
            Observable<MeetingCodeModel> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestMeetingCodeScan(bodySign, requestBody);

            RequestEvent scanCodeRequestEvent = new RequestEvent(call, scanCodeRequest, "ehome.osys.code.meeting.scan.get");
            scanCodeRequestEvent.setCallback(meetingEvent.getOrganization());
            scanCodeRequestEvent.setCacheable(true);
            scanCodeRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(scanCodeRequestEvent));

        }
    }


    /*删除会议资料*/
    private class DeleteMeetingAttacmentProcess implements IEventProcess<MeetingEvent> {
        /**
         * Deletes one attachment by its file id, read from the deptName slot. No meeting id is
         * sent, so the file id alone picks the attachment.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            DeleteMeetingAttacmentRequest deleteMeetingAttacmentRequest = new DeleteMeetingAttacmentRequest(meetingEvent.getUser());
            deleteMeetingAttacmentRequest.setFileId(meetingEvent.getDeptName());// 文件id
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(deleteMeetingAttacmentRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.attachment.delete", deleteMeetingAttacmentRequest);
            Observable<Object> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestDeleteMeetingAttacment(bodySign, requestBody);

            RequestEvent deleteMeetingAttacmentRequestEvent = new RequestEvent(call, deleteMeetingAttacmentRequest, "ehome.osys.meeting.attachment.delete");
            deleteMeetingAttacmentRequestEvent.setCallback(meetingEvent.getOrganization());
            deleteMeetingAttacmentRequestEvent.setCacheable(true);
            deleteMeetingAttacmentRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(deleteMeetingAttacmentRequestEvent));

        }
    }

    /*修改议程*/
    private class UpdateMeetingAttacmentProcess implements IEventProcess<MeetingEvent> {
        /**
         * Binds a group to a meeting through the update call, with the group id from keyword and
         * the meeting id from remark. It is registered under key 13.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            UpdateMeetingRequest updateMeetingRequest = new UpdateMeetingRequest(meetingEvent.getUser());
            // keyword carries the group id, for example one taken from the MeetingGroupModel
            // returned by key 8.
            updateMeetingRequest.setGroupId(meetingEvent.getKeyword());// 群组id
            updateMeetingRequest.setMeetingId(meetingEvent.getRemark());// 会议id
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(updateMeetingRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.meeting.update", updateMeetingRequest);
            Observable<Object> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestUpdateMeeting(bodySign, requestBody);

            RequestEvent deleteMeetingAttacmentRequestEvent = new RequestEvent(call, updateMeetingRequest, "ehome.osys.meeting.update");
            deleteMeetingAttacmentRequestEvent.setCallback(meetingEvent.getOrganization());
            deleteMeetingAttacmentRequestEvent.setCacheable(true);
            deleteMeetingAttacmentRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(deleteMeetingAttacmentRequestEvent));

        }
    }

    // 获取签到签退二维码
    private class GetSignCodeProcess implements IEventProcess<MeetingEvent> {
        /**
         * Fetches the sign-in or sign-out code for the meeting in remark, chosen by filterType. It
         * uses the code.meeting.get method rather than the scan method of keys 11 and 15, and
         * yields a SignCodeModel.
         */
        @Override
        public void processEvent(MeetingEvent meetingEvent) {
            MeetingSignRequest signRequest = new MeetingSignRequest(meetingEvent.getUser());
            signRequest.setMeetingId(meetingEvent.getRemark());// 会议id
            signRequest.setCodeMeetingType(meetingEvent.getFilterType());// 签到或签退
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(signRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.code.meeting.get", signRequest);
            Observable<SignCodeModel> call = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestSignCode(bodySign, requestBody);

            RequestEvent signQrCodeRequestEvent = new RequestEvent(call, signRequest, "ehome.osys.code.meeting.get");
            signQrCodeRequestEvent.setCallback(meetingEvent.getOrganization());
            signQrCodeRequestEvent.setCacheable(true);
            signQrCodeRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(signQrCodeRequestEvent));
        }
    }


}
