/*
 * Declares the Retrofit endpoint contract for the app's backend, where each method returns an
 * RxJava Observable that a Retrofit instance built elsewhere turns into an HTTP call. Almost every
 * operation posts to the root path "/" with the same "ehome-head-params" header and an okhttp
 * RequestBody. Because the URL never selects the operation, the header value and the body contents
 * must carry that distinction. The file and image methods differ: they use relative or templated
 * paths, some stream their responses, and some take encoded query maps. Each response is parsed
 * into the type named in its Observable's generic argument by whatever converter the Retrofit
 * builder registers.
 */
package com.velmemex.ehome.api.req;

import com.velmemex.ehome.api.req.progress.ProgressRequestBody;
import com.velmemex.ehome.model.AddAttendanceExplain;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.model.AddCustomSchedule;
import com.velmemex.ehome.model.AddGroup;
import com.velmemex.ehome.model.AddGroupAnnouncement;
import com.velmemex.ehome.model.AddJobAttachment;
import com.velmemex.ehome.model.AddMeetingAttachmentModel;
import com.velmemex.ehome.model.AppVersion;
import com.velmemex.ehome.model.ApplyDelay;
import com.velmemex.ehome.model.Approval;
import com.velmemex.ehome.model.ApprovalProcessInstanceAttachment;
import com.velmemex.ehome.model.ApprovalProcessInstanceDownloadURL;
import com.velmemex.ehome.model.ApprovalProcessInstanceUploadURL;
import com.velmemex.ehome.model.ApprovalRecord;
import com.velmemex.ehome.model.ApproveModel;
import com.velmemex.ehome.model.ApproveTypeModel;
import com.velmemex.ehome.model.Attendance;
import com.velmemex.ehome.model.AttendanceDetail;
import com.velmemex.ehome.model.AttendanceException;
import com.velmemex.ehome.model.AttendanceExplainCount;
import com.velmemex.ehome.model.AttendanceExplainDetails;
import com.velmemex.ehome.model.AttendanceRuleModel;
import com.velmemex.ehome.model.AttentionUser;
import com.velmemex.ehome.model.AuditingModel;
import com.velmemex.ehome.model.Avatar;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.ContactModel;
import com.velmemex.ehome.model.CustomSchedule;
import com.velmemex.ehome.model.DayDetail;
import com.velmemex.ehome.model.DayWork;
import com.velmemex.ehome.model.Delay;
import com.velmemex.ehome.model.Dept;
import com.velmemex.ehome.model.DivGroupMember;
import com.velmemex.ehome.model.EnterPrise;
import com.velmemex.ehome.model.EnterpriseContact;
import com.velmemex.ehome.model.FileUpload;
import com.velmemex.ehome.model.Group;
import com.velmemex.ehome.model.GroupAnncouncement;
import com.velmemex.ehome.model.Icon;
import com.velmemex.ehome.model.IconSort;
import com.velmemex.ehome.model.ImageInfo;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.model.JobAttachmentDetails;
import com.velmemex.ehome.model.JobCount;
import com.velmemex.ehome.model.JobLog;
import com.velmemex.ehome.model.JobOperator;
import com.velmemex.ehome.model.LastApprove;
import com.velmemex.ehome.model.Leader;
import com.velmemex.ehome.model.LoginModel;
import com.velmemex.ehome.model.Logo;
import com.velmemex.ehome.model.MeetingAttachmentModel;
import com.velmemex.ehome.model.MeetingCodeModel;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.model.MeetingGroupModel;
import com.velmemex.ehome.model.MeetingListModel;
import com.velmemex.ehome.model.MeetingMemberModel;
import com.velmemex.ehome.model.MeetingSponsoredModel;
import com.velmemex.ehome.model.MonthWork;
import com.velmemex.ehome.model.NewTask;
import com.velmemex.ehome.model.News;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.model.OrgMember;
import com.velmemex.ehome.model.OrgProject;
import com.velmemex.ehome.model.OrgProjectType;
import com.velmemex.ehome.model.Partner;
import com.velmemex.ehome.model.Procdef;
import com.velmemex.ehome.model.ProcessTask;
import com.velmemex.ehome.model.ProcessTaskCount;
import com.velmemex.ehome.model.ProcessTaskDetails;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.model.ProclamationOrg;
import com.velmemex.ehome.model.ProgressWorkTask;
import com.velmemex.ehome.model.Project;
import com.velmemex.ehome.model.QR;
import com.velmemex.ehome.model.QRNoSec;
import com.velmemex.ehome.model.RemindCodeModel;
import com.velmemex.ehome.model.Schedule;
import com.velmemex.ehome.model.ScheduleDetail;
import com.velmemex.ehome.model.ScheduleLookUser;
import com.velmemex.ehome.model.ScheduleVoiceDownloadURL;
import com.velmemex.ehome.model.SelfDept;
import com.velmemex.ehome.model.SelfLog;
import com.velmemex.ehome.model.SelfQrCode;
import com.velmemex.ehome.model.SettingPrivacy;
import com.velmemex.ehome.model.SignCodeModel;
import com.velmemex.ehome.model.SubmitLog;
import com.velmemex.ehome.model.SubmitLogWithWorkType;
import com.velmemex.ehome.model.Sys;
import com.velmemex.ehome.model.SysMemberInfo;
import com.velmemex.ehome.model.SysPostName;
import com.velmemex.ehome.model.TargetModel;
import com.velmemex.ehome.model.TaskAttachmentList;
import com.velmemex.ehome.model.TaskInfoModel;
import com.velmemex.ehome.model.TypeSpecifiedTaskOperatingPersonnel;
import com.velmemex.ehome.model.UpGrate;
import com.velmemex.ehome.model.UploadURL;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.WeekAndMonth;
import com.velmemex.ehome.model.WeekWork;
import com.velmemex.ehome.model.WorkProgressUpdateRecord;
import com.velmemex.ehome.model.WorkTaskAudit;
import com.velmemex.ehome.model.WorkTaskModel;
import com.velmemex.ehome.model.WorkTaskUploadURL;
import com.velmemex.ehome.model.WorkTypeSchedule;
import com.velmemex.ehome.model.syn.SynData;
import com.velmemex.ehome.viewmodel.newtask.JoinProjectViewModel;
import com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel;

import rx.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface HttpService {

    //登陆
    @POST("/")
    Observable<LoginModel> login(@Header("ehome-head-params") String header, @Body RequestBody param);

    //系统及用户信息
    @POST("/")
    Observable<SysMemberInfo> requestSysMemberInfo(@Header("ehome-head-params") String header, @Body RequestBody param);

    //头像
    @POST("/")
    Observable<Avatar> requestAvatar(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取当前系统信息
    @POST("/")
    Observable<Sys> requestSys(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取当前用户信息
    @POST("/")
    Observable<UserInfo> requestUserInfo(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取所有公司
    @POST("/")
    Observable<List<Sys>> requestAllCompany(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有部门
    @POST("/")
    Observable<List<Dept>> reqeustAllDept(@Header("ehome-head-params") String header, @Body RequestBody param);

    //部门信息
    @POST("/")
    Observable<Dept> requestDeptInfo(@Header("ehome-head-params") String header, @Body RequestBody param);

    //公司信息
    @POST("/")
    Observable<Org> requestOrgInfo(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有组织
    @POST("/")
    Observable<List<Org>> reqeustAllOrg(@Header("ehome-head-params") String header, @Body RequestBody param);

    //公司部门列表
    @POST("/")
    Observable<List<Dept>> requestOsysDeptList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //我的企业
    @POST("/")
    Observable<List<SelfDept>> reqeustAllSelfDept(@Header("ehome-head-params") String header, @Body RequestBody param);

    //搜索企业
    @POST("/")
    Observable<List<EnterPrise>> requestSearchEnterpriseAll(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有联系人
    @POST("/")
    Observable<List<EnterPrise>> requestAllEnterPrice(@Header("ehome-head-params") String header, @Body RequestBody param);

    //某企业联系人
    @POST("/")
    Observable<List<EnterpriseContact>> requestAllEnterPriceContact(@Header("ehome-head-params") String header, @Body RequestBody param);

    //联系人资料
    @POST("/")
    Observable<EnterPrise> requestEnterPriseInfo(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有群组
    @POST("/")
    Observable<List<Group>> reqeustAllGroup(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有项目
    @POST("/")
    Observable<List<Project>> requestProjectAll(@Header("ehome-head-params") String header, @Body RequestBody param);

    //组织项目列表
    @POST("/")
    Observable<List<OrgProject>> requestOrgProjectList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //组织项目类型列表
    @POST("/")
    Observable<List<OrgProjectType>> requestOrgProjectTypeList(@Header("ehome-head-params") String header, @Body RequestBody param);


    /**
     * 所有审核 有关流程
     */
    @POST("/")
    Observable<List<ApproveModel>> reqeustAllApproveModel(@Header("ehome-head-params") String header, @Body RequestBody param);

    //审核类型
    @POST("/")
    Observable<List<ApproveTypeModel>> reqeustAllApproveTypeModel(@Header("ehome-head-params") String header, @Body RequestBody param);

    //审核
    @POST("/")
    Observable<ApproveModel> requestApproveModel(@Header("ehome-head-params") String header, @Body RequestBody param);

    //审核列表
    @POST("/")
    Observable<AuditingModel> requestAuditingList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //上一次审批
    @POST("/")
    Observable<LastApprove> requestLastApprove(@Header("ehome-head-params") String header, @Body RequestBody param);

    //申请延期
    @POST("/")
    Observable<ApplyDelay> requestApplyDelay(@Header("ehome-head-params") String header, @Body RequestBody param);

    //流程详情
    @POST("/")
    Observable<Procins> requestProcins(@Header("ehome-head-params") String header, @Body RequestBody param);

    //代办流程
    @POST("/")
    Observable<List<ProcessTask>> requestAssigneeApproveAll(@Header("ehome-head-params") String header, @Body RequestBody param);

    //已办
    @POST("/")
    Observable<List<Approval>> requestHisApproveAll(@Header("ehome-head-params") String header, @Body RequestBody param);

    //流程定义
    @POST("/")
    Observable<Procdef> requestProcdef(@Header("ehome-head-params") String header, @Body RequestBody param);

    //流程任务数量
    @POST("/")
    Observable<ProcessTaskCount> requestProcessTaskCount(@Header("ehome-head-params") String header, @Body RequestBody param);

    //流程任务详情
    @POST("/")
    Observable<ProcessTaskDetails> requestProcessTaskDetails(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新流程
    @POST("/")
    Observable<Object> requestUpdateProcess(@Header("ehome-head-params") String header, @Body RequestBody param);

    //流程实例附件列表
    @POST("/")
    Observable<List<ApprovalProcessInstanceAttachment>> requestProcessInstanceAttachmentList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //流程实例附件下载地址
    @POST("/")
    Observable<ApprovalProcessInstanceDownloadURL> requestProcessInstanceDownloadURL(@Header("ehome-head-params") String header, @Body RequestBody param);

    //流程实例附件上传地址
    @POST("/")
    Observable<ApprovalProcessInstanceUploadURL> requestProcessInstanceUploadURL(@Header("ehome-head-params") String header, @Body RequestBody param);

    //审批记录
    @POST("/")
    Observable<List<ApprovalRecord>> requestApprovalRecordAll(@Header("ehome-head-params") String header, @Body RequestBody param);

    //取消审批
    @POST("/")
    Observable<Object> requestApprovalCancel(@Header("ehome-head-params") String header, @Body RequestBody param);

    //延期清单
    @POST("/")
    Observable<List<Delay>> requestDelayList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //延期审批
    @POST("/")
    Observable<Delay> requestDelayTask(@Header("ehome-head-params") String header, @Body RequestBody param);

    //延期审批审核
    @POST("/")
    Observable<Object> requestDelayCheck(@Header("ehome-head-params") String header, @Body RequestBody param);

    //取消延期
    @POST("/")
    Observable<Object> requestCancelDelay(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新版本
    @POST("/")
    Observable<UpGrate> requestUpGrate(@Header("ehome-head-params") String header, @Body RequestBody param);

    //应用版本
    @POST("/")
    Observable<List<AppVersion>> requestAppVersion(@Header("ehome-head-params") String header, @Body RequestBody param);

    //意见反馈
    @POST("/")
    Observable<Object> requestFeedBackAdd(@Header("ehome-head-params") String header, @Body RequestBody param);

    //审核驳回
    @POST("/")
    Observable<Object> requestApprovalUnAgree(@Header("ehome-head-params") String header, @Body RequestBody param);

    //审核同意
    @POST("/")
    Observable<Object> requestApprovalAgree(@Header("ehome-head-params") String header, @Body RequestBody param);

    //通过审核数清单
    @POST("/")
    Observable<List<Approval>> requestCheckLanchAll(@Header("ehome-head-params") String header, @Body RequestBody param);

    //申请审批清单
    @POST("/")
    Observable<List<Attendance>> requestAttendanceList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //考勤详情列表
    @POST("/")
    Observable<List<AttendanceDetail>> requestAttendanceDetailList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //考勤规则列表
    @POST("/")
    Observable<List<AttendanceRuleModel>> requestAttendanceRuleList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //考勤异常列表
    @POST("/")
    Observable<List<AttendanceException>> reqeustAttendanceExceptionList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加考勤说明
    @POST("/")
    Observable<AddAttendanceExplain> requestAddAttendanceExplain(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新考勤说明
    @POST("/")
    Observable<Object> requestUpdateAttendanceExplain(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除考勤说明
    @POST("/")
    Observable<Object> requestDeleteAttendanceExplain(@Header("ehome-head-params") String header, @Body RequestBody param);

    //考勤说明数量
    @POST("/")
    Observable<AttendanceExplainCount> requestGetAttendanceExplainCount(@Header("ehome-head-params") String header, @Body RequestBody param);

    //考勤说明详情
    @POST("/")
    Observable<AttendanceExplainDetails> requestGetAttendanceExplainDetails(@Header("ehome-head-params") String header, @Body RequestBody param);

    //考勤申诉列表
    @POST("/")
    Observable<List<AttendanceExplainDetails>> requestGetAttendanceComplaintList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务
    @POST("/")
    Observable<NewTask> requestNewTask(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务
    @POST("/")
    Observable<Job> requestJob(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有任务
    @POST("/")
    Observable<List<Job>> requestAllJob(@Header("ehome-head-params") String header, @Body RequestBody param);


    //部门组织群组/名片
    @POST("/")
    Observable<List<OrgMember>> reqeustAllOrgMember(@Header("ehome-head-params") String header, @Body RequestBody param);

    //公司通讯录
    @POST("/")
    Observable<List<OrgMember>> reqeustAllOsysMember(@Header("ehome-head-params") String header, @Body RequestBody param);

    /**
     * 日程
     */
    //所有日程
    @POST("/")
    Observable<List<Schedule>> reqeustAllSchedule(@Header("ehome-head-params") String header, @Body RequestBody param);

    //日程详情
    @POST("/")
    Observable<ScheduleDetail> requestScheduleDetail(@Header("ehome-head-params") String header, @Body RequestBody param);

    //日程语音下载地址
    @POST("/")
    Observable<ScheduleVoiceDownloadURL> requestScheduleVoiceDownloadURL(@Header("ehome-head-params") String header, @Body RequestBody param);

    //日程语音上传地址
    @POST("/")
    Observable<UploadURL> requestScheduleVoiceUploadURL(@Header("ehome-head-params") String header, @Body RequestBody param);

    //日程可查看人列表
    @POST("/")
    Observable<List<ScheduleLookUser>> requestGetScheduleLookUserList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加日程可查看人
    @POST("/")
    Observable<Object> requestAddScheduleLookUser(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新日程可查看人
    @POST("/")
    Observable<Object> requestUpdateScheduleLookUser(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除日程可查看人
    @POST("/")
    Observable<Object> requestDeleteScheduleLookUser(@Header("ehome-head-params") String header, @Body RequestBody param);

    //按工作类型的日程
    @POST("/")
    Observable<List<WorkTypeSchedule>> reqeustWorkTypeSchedule(@Header("ehome-head-params") String header, @Body RequestBody param);


    //所有周计划
    @POST("/")
    Observable<List<WeekWork>> requestAllWeekWork(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有与我相关周计划
    @POST("/")
    Observable<List<WeekAndMonth>> requestWeekAndMonthList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //其他人与我相关的周计划
    @POST("/")
    Observable<List<ScheduleOtherViewModel>> requestWeekAndMonthOtherList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有月计划
    @POST("/")
    Observable<List<MonthWork>> requestAllMonthWork(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有自定义日程
    @POST("/")
    Observable<List<CustomSchedule>> reqeustAllCustomSchedule(@Header("ehome-head-params") String header, @Body RequestBody param);


    //所有自定义日程详情
    @POST("/")
    Observable<List<DayDetail>> reqeustAllDayDetail(@Header("ehome-head-params") String header, @Body RequestBody param);

    //日志
    @POST("/")
    Observable<DayWork> reqeustDayWork(@Header("ehome-head-params") String header, @Body RequestBody param);

    //提交日志
    @POST("/")
    Observable<Object> reqeustAddDayWork(@Header("ehome-head-params") String header, @Body RequestBody param);

    //个人日志
    @POST("/")
    Observable<List<SelfLog>> requestGetSelfLog(@Header("ehome-head-params") String header, @Body RequestBody param);

    //提交个人日志
    @POST("/")
    Observable<List<SubmitLog>> requestSubmitSelfLog(@Header("ehome-head-params") String header, @Body RequestBody param);

    //提交带工作类型的个人日志
    @POST("/")
    Observable<List<SubmitLogWithWorkType>> requestSubmitSelfLogWithWorkType(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取所有可用合作单位
    @POST("/")
    Observable<List<Partner>> requestPartnerList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除合作单位
    @POST("/")
    Observable<Object> requestRemovePartner(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加合作单位
    @POST("/")
    Observable<Object> requestAddPartner(@Header("ehome-head-params") String header, @Body RequestBody param);

    //周计划
    @POST("/")
    Observable<Object> requestAddWeekPlan(@Header("ehome-head-params") String header, @Body RequestBody param);

    //周总结
    @POST("/")
    Observable<Object> requestAddWeekReport(@Header("ehome-head-params") String header, @Body RequestBody param);

    //月计划
    @POST("/")
    Observable<Object> requestAddMonthPlan(@Header("ehome-head-params") String header, @Body RequestBody param);

    //月总结
    @POST("/")
    Observable<Object> requestAddMonthReport(@Header("ehome-head-params") String header, @Body RequestBody param);

    //公告展示栏组织
    @POST("/")
    Observable<List<ProclamationOrg>> reqeustAllProclamationOrg(@Header("ehome-head-params") String header, @Body RequestBody param);

    //公告列表
    @POST("/")
    Observable<List<News>> requestNewsList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //网页请求
    @POST("/")
    Observable<Object> requestForWebPage(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加自定义日程
    @POST("/")
    Observable<AddCustomSchedule> requestAddSchedule(@Header("ehome-head-params") String header, @Body RequestBody param);

    //群发对象列表
    @POST("/")
    Observable<List<TargetModel>> requestTargetPersonList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除群发
    @POST("/")
    Observable<Object> requestDeleteTargetPerson(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除自定义日程
    @POST("/")
    Observable<Object> requestDeleteCustomSchedule(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新自定义日程
    @POST("/")
    Observable<Object> requestUpdateCustomSchedule(@Header("ehome-head-params") String header, @Body RequestBody param);

    //日程中心所以偏好
    @POST("/")
    Observable<List<IconSort>> requestIconSortListGet(@Header("ehome-head-params") String header, @Body RequestBody param);

    //修改日程中心某个偏好
    @POST("/")
    Observable<Object> requestIconSortUpdate(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取某个偏好
    @POST("/")
    Observable<Icon> requestIconGet(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除任务
    @POST("/")
    Observable<Object> requestDeleteJob(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新任务
    @POST("/")
    Observable<Object> requestJobUpdate(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务数量
    @POST("/")
    Observable<JobCount> requestJobCount(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加关注任务
    @POST("/")
    Observable<Object> requestAddFollowTask(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除关注任务
    @POST("/")
    Observable<Object> requestDeleteFollowTask(@Header("ehome-head-params") String header, @Body RequestBody param);

    //我关注的任务和我参与的任务
    @POST("/")
    Observable<List<JoinProjectViewModel>> requestJoinProjectList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务参与人
    @POST("/")
    Observable<List<JobOperator>> requestJobOperator(@Header("ehome-head-params") String header, @Body RequestBody param);

    //指定类型任务的操作人员
    @POST("/")
    Observable<TypeSpecifiedTaskOperatingPersonnel> requestTypeSpecifiedTaskOperatingPersonnel(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务搜索
    @POST("/")
    Observable<List<Job>> requestTaskSearchList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务信息列表
    @POST("/")
    Observable<List<TaskInfoModel>> requestTaskInfoList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务记录
    @POST("/")
    Observable<List<JobLog>> requestJobLog(@Header("ehome-head-params") String header, @Body RequestBody param);

    //提交任务总结
    @POST("/")
    Observable<Object> requestJobCheck(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务转交
    @POST("/")
    Observable<Object> requestJobTransfer(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加任务参与人
    @POST("/")
    Observable<Object> requestMembersAdd(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除任务参与人
    @POST("/")
    Observable<Object> requestDeleteJoinMembers(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加任务附件
    @POST("/")
    Observable<AddJobAttachment> requestAddJobAttachment(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除任务附件
    @POST("/")
    Observable<Object> requestDeleteJobAttachment(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务附件列表
    @POST("/")
    Observable<List<TaskAttachmentList>> requestGetJobAttachmentList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //任务附件详情
    @POST("/")
    Observable<JobAttachmentDetails> requestGetJobAttachmentDetails(@Header("ehome-head-params") String header, @Body RequestBody param);

    //工作任务
    @POST("/")
    Observable<WorkTaskModel> requestWorkTask(@Header("ehome-head-params") String header, @Body RequestBody param);

    //激活工作任务
    @POST("/")
    Observable<Object> requestWorkTaskActivation(@Header("ehome-head-params") String header, @Body RequestBody param);

    //工作任务审核
    @POST("/")
    Observable<WorkTaskAudit> requestWorkTaskAuditn(@Header("ehome-head-params") String header, @Body RequestBody param);

    //工作任务上传地址
    @POST("/")
    Observable<WorkTaskUploadURL> requestWorkTaskUploadURL(@Header("ehome-head-params") String header, @Body RequestBody param);

    //进行中的工作任务
    @POST("/")
    Observable<List<ProgressWorkTask>> requestProgressWorkTaskList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //工作进度更新记录
    @POST("/")
    Observable<List<WorkProgressUpdateRecord>> reqeustWorkProgressUpdateRecord(@Header("ehome-head-params") String header, @Body RequestBody param);

    //工作联系人列表
    @POST("/")
    Observable<List<ContactModel>> requestWorkPersonList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新工作联系方式
    @POST("/")
    Observable<Object> requestUpdateWorkContactMethod(@Header("ehome-head-params") String header, @Body RequestBody param);

    //直属上级领导列表
    @POST("/")
    Observable<List<Leader>> requestGetImmediateSuperiorLeadershipList(@Header("ehome-head-params") String header, @Body RequestBody param);

    /**
     * 会议
     */
    //发起会议
    @POST("/")
    Observable<MeetingSponsoredModel> requestAddMeeting(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新会议
    @POST("/")
    Observable<Object> requestUpdateMeeting(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除会议
    @POST("/")
    Observable<Object> requestDeleteMeeting(@Header("ehome-head-params") String header, @Body RequestBody param);

    //会议列表
    @POST("/")
    Observable<List<MeetingListModel>> requestMeetingList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //会议详情
    @POST("/")
    Observable<MeetingDetailModel> requestMeetingDetail(@Header("ehome-head-params") String header, @Body RequestBody param);

    //会议成员
    @POST("/")
    Observable<List<MeetingMemberModel>> requestMeetingMembers(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加会议成员
    @POST("/")
    Observable<Object> requestAddMeetingMember(@Header("ehome-head-params") String header, @Body RequestBody param);

    //会议群组
    @POST("/")
    Observable<MeetingGroupModel> requestMeetingGroup(@Header("ehome-head-params") String header, @Body RequestBody param);

    //会议扫码
    @POST("/")
    Observable<MeetingCodeModel> requestMeetingCodeScan(@Header("ehome-head-params") String header, @Body RequestBody param);

    //签到码
    @POST("/")
    Observable<SignCodeModel> requestSignCode(@Header("ehome-head-params") String header, @Body RequestBody param);

    //会议附件
    @POST("/")
    Observable<List<MeetingAttachmentModel>> requestGetMeetingAttachment(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加会议附件
    @POST("/")
    Observable<AddMeetingAttachmentModel> requestAddMeetingAttachment(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除会议附件
    @POST("/")
    Observable<Object> requestDeleteMeetingAttacment(@Header("ehome-head-params") String header, @Body RequestBody param);

    /**
     * 聊天室
     */
    //群组信息
    @POST("/")
    Observable<Group> requestGroupInfo(@Header("ehome-head-params") String header, @Body RequestBody param);

    //创建群组
    @POST("/")
    Observable<AddGroup> requestAddGroup(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加群成员
    @POST("/")
    Observable<Object> requestAddGroupMember(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新自定义群组
    @POST("/")
    Observable<Object> reqeustUpdateCustomGroup(@Header("ehome-head-params") String header, @Body RequestBody param);

    //解散自定义群组
    @POST("/")
    Observable<Object> requestDisbandCustomGroup(@Header("ehome-head-params") String header, @Body RequestBody param);

    //退出自定义群组
    @POST("/")
    Observable<Object> requestLeaveCustomGroup(@Header("ehome-head-params") String header, @Body RequestBody param);

    //群公告列表
    @POST("/")
    Observable<List<GroupAnncouncement>> requestGetGroupList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加群公告
    @POST("/")
    Observable<AddGroupAnnouncement> requestAddGroupAnnouncement(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除群公告
    @POST("/")
    Observable<Object> requestDeleteGroupAnnouncement(@Header("ehome-head-params") String header, @Body RequestBody param);

    //组织Logo
    @POST("/")
    Observable<Logo> requestOrgLogo(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更新状态信息（图片和文字）
    @POST("/")
    Observable<QR> requestSetQR(@Header("ehome-head-params") String header, @Body RequestBody param);

    //无/有组织状态
    @POST("/")
    Observable<QRNoSec> requestGetQR(@Header("ehome-head-params") String header, @Body RequestBody param);

    //个人二维码
    @POST("/")
    Observable<SelfQrCode> requestSelfQrCode(@Header("ehome-head-params") String header, @Body RequestBody param);

    //更改分组
    @POST("/")
    Observable<Object> requestChangeMember(@Header("ehome-head-params") String header, @Body RequestBody param);

    //删除人员
    @POST("/")
    Observable<Object> requestDeletePerson(@Header("ehome-head-params") String header, @Body RequestBody param);

    //群组转移
    @POST("/")
    Observable<Object> requestGroupTransfer(@Header("ehome-head-params") String header, @Body RequestBody param);

    //群组移除
    @POST("/")
    Observable<Object> requestGroupRemove(@Header("ehome-head-params") String header, @Body RequestBody param);

    //设置自定义状态(图片和文字)
    @POST("/")
    Observable<List<Object>> requestComposite(@Header("ehome-head-params") String header, @Body RequestBody param);

    //隐私设置
    @POST("/")
    Observable<Object> requestUpdatePricacy(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加隐私设置
    @POST("/")
    Observable<Object> requestAddPricacy(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取隐私设置
    @POST("/")
    Observable<SettingPrivacy> requestSettingPricacy(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取所属部门组织群组
    @POST("/")
    Observable<List<DivGroupMember>> requestDivGroupMember(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取所有岗位名称
    @POST("/")
    Observable<List<SysPostName>> requestPostList(@Header("ehome-head-params") String header, @Body RequestBody param);

    //所有关注的用户
    @POST("/")
    Observable<List<AttentionUser>> reqeustAllAttentionUser(@Header("ehome-head-params") String header, @Body RequestBody param);

    //添加关注
    @POST("/")
    Observable<AddAttention> requestAddAttention(@Header("ehome-head-params") String header, @Body RequestBody param);

    //取消关注
    @POST("/")
    Observable<AddAttention> requestCancelAttention(@Header("ehome-head-params") String header, @Body RequestBody param);

    //同步数据
    @POST("/")
    Observable<SynData> requestSyncData(@Header("ehome-head-params") String header, @Body RequestBody param);

    /**
     * 静态资源
     */
    //上传头像
    @POST("im/file")
    Observable<FileUpload> upload(@Header("ehome-head-params") String header, @Body ProgressRequestBody param);

    //下载头像
    @GET("im/file/{fileId}")
    @Streaming
    Observable<ResponseBody> download(@Path(value = "fileId") String fileId, @Header("ehome-head-params") String header);

    //上传附件
    @POST("{upload}")
    Observable<CommonUploadFile> commonUpload(@Path(value = "upload") String upload, @QueryMap(encoded = true) Map<String, String> headers, @Header("ehome-head-params") String header, @Body ProgressRequestBody param);

    //下载附件
    @GET("{download}/{fileId}")
    @Streaming
    Observable<ResponseBody> commonDownload(@Path(value = "download") String upload, @Path(value = "fileId") String fileId, @QueryMap(encoded = true) Map<String, String> headers, @Header("ehome-head-params") String header);

    //上传图片
    @POST("{upload}")
    Observable<CommonUploadFile> imageUpload(@Path(value = "upload") String upload, @QueryMap(encoded = true) Map<String, String> headers, @Header("ehome-head-params") String header, @Body ProgressRequestBody param);

    //下载图片
    @GET("img/{imageId}")
    @Streaming
    Observable<ResponseBody> imageDownload(@Path(value = "imageId") String upload, @QueryMap(encoded = true) Map<String, String> headers);

    //获取图片的元信息
    @GET("img/{imageId}/meta")
    Observable<ImageInfo> imageInfo(@Path(value = "imageId") String upload, @QueryMap(encoded = true) Map<String, String> headers);

    /**
     * 帐单
     */
    //上传帐单信息
    @POST("/")
    Observable<LoginModel> requestBill(@Header("ehome-head-params") String header, @Body RequestBody param);

    //获取提醒码
    @POST("/")
    Observable<RemindCodeModel> requestRemindCode(@Header("ehome-head-params") String header, @Body RequestBody param);
}
