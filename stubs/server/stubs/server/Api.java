// Stand-in for the app's servers (test use only): answers the JSON calls by their method string,
// generically per method family, with a few calls (login, tokens, versions, file URLs, the
// organisation views) computed from the store and the seed.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Api {

    /** A failed call: the reply is "ERR_" + {code,msg}. */
    static final class Failure extends Exception {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Method segments that name a server, not a record kind. */
    private static final Set<String> SERVICES = new HashSet<>(Arrays.asList("ehome", "osys", "org", "workflow", "app", "ac"));
    /** Action words that may stand before the final verb ("group.transfer.update"). */
    private static final Set<String> ACTIONS = new HashSet<>(Arrays.asList(
            "transfer", "quit", "read", "batch", "check", "complete", "disagree", "cancel", "activate", "by", "type",
            "update", "operators"));

    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    /** Runs one call; the result is the JSON that the app's response class reads, or null for "{}". */
    JsonElement call(String method, JsonObject req, Store.Session session) throws Failure {
        String me = session == null ? null : session.userId;
        switch (method) {
            case "ehome.ac.login.get":
                return login(req);
            case "ehome.token.refresh.update":
                return refresh(req);
            case "ehome.app.version.control.get":
                return versionControl(req);
            case "ehome.app.version.list.get":
                return Store.array(versions());
            case "ehome.user.get":
                return userInfo(Store.text(req, "userId") != null ? Store.text(req, "userId") : me);
            case "ehome.osys.get":
                return first(matching("ehome.osys", req, false));
            case "ehome.org.member.list.get":
                return Store.array(page(orgMembers(req), req));
            case "ehome.org.dept.sub.list.get":
                return Store.array(subDepts(Store.text(req, "deptId")));
            case "ehome.org.dept.all.sup.list.get":
                return Store.array(supDepts(Store.text(req, "deptId")));
            case "ehome.osys.member.relation.sup.list.get":
                return Store.array(superiors(req));
            case "ehome.osys.partner.list.get": {
                // No partner in the system is the empty reply ("{}"), which the partner page takes for none.
                JsonElement partners = generic(method, req, me);
                return partners.getAsJsonArray().size() == 0 ? null : partners;
            }
            case "ehome.osys.member.post.list.get":
                return Store.array(enrich(matching("ehome.org.member", req, false)));
            case "ehome.osys.member.base.update":
            case "ehome.osys.group.member.quit.delete":
                req.addProperty("userId", me);
                break;
            case "ehome.osys.member.contact.appointor.add":
                // The viewers a user appoints are the caller's own, listed by name.
                req.addProperty("appointor", Store.text(store.publicUser(Store.text(req, "appointorId")), "userName"));
                req.addProperty("userId", me);
                break;
            case "ehome.osys.member.contact.appointor.list.get":
            case "ehome.osys.member.contact.appointor.delete":
                req.addProperty("userId", me);
                break;
            case "ehome.workflow.attachment.upload.url.get":
            case "ehome.workflow.job.attachment.upload.url.get":
            case "ehome.org.file.upload.url.get":
                return urlReply(StandInServer.fileBase() + "/file/upload?fileName=" + store.newId("F")
                        + "&token=" + (session == null ? "" : session.accessTokenKey));
            case "ehome.org.file.download.url.get":
            case "ehome.workflow.attachment.download.url.get":
                return urlReply(downloadUrl(fileIdOf(req), session));
            case "ehome.workflow.procins.add":
            case "ehome.workflow.task.complete":
            case "ehome.workflow.task.disagree":
            case "ehome.workflow.procins.cancel":
                return approvalStep(method, req, me);
            case "ehome.workflow.his.procins.list.get":
                return Store.array(page(finishedApprovals(req, me), req));
            case "ehome.org.icon.sort.update":
                return sortIcons(req, me);
            case "ehome.org.icon.sort.list.get":
                // Each user's own commonly used tiles.
                req.addProperty("userId", me);
                return Store.array(list("ehome.org.icon.sort", req, me));
            case "ehome.workflow.job.add":
                // A new job is open, unchecked and without progress; a top-level one has no parent.
                req.addProperty("checkState", "1");
                req.addProperty("jobState", "1");
                req.addProperty("progress", "0");
                if (!req.has("parentId")) {
                    req.addProperty("parentId", "");
                }
                JsonElement job = generic(method, req, me);
                // The job's log (workflow.job.log) starts with its creation.
                JsonObject log = new JsonObject();
                log.addProperty("jobId", Store.text(job.getAsJsonObject(), "jobId"));
                log.addProperty("content", "创建任务");
                log.addProperty("recordTime", now());
                add("ehome.workflow.job.log", log, me);
                return job;
            case "ehome.workflow.job.list.get": {
                // The task lists show the newest job first.
                List<JsonObject> jobs = list("ehome.workflow.job", req, me);
                jobs.removeIf(one -> !forCaller(one, req, me));
                java.util.Collections.reverse(jobs);
                return Store.array(page(jobs, req));
            }
            case "ehome.workflow.job.get": {
                JsonElement one = generic(method, req, me);
                if (one != null) forCaller(one.getAsJsonObject(), new JsonObject(), me);
                return one;
            }
            case "ehome.workflow.job.progressing.list.get": {
                // The caller's open jobs (not checked, 5) whose time overlaps startTime..endTime.
                JsonArray open = new JsonArray();
                for (JsonObject one : matching("ehome.workflow.job", new JsonObject(), false)) {
                    String begin = Store.text(req, "startTime"), end = Store.text(req, "endTime");
                    boolean overlaps = (end == null || dateTime(Store.text(one, "startTime")) <= dateTime(end))
                            && (begin == null || dateTime(Store.text(one, "endTime")) >= dateTime(begin));
                    if (!"5".equals(Store.text(one, "checkState")) && overlaps && operatorTypes(Store.text(one, "jobId"), me).getAsJsonObject().getAsJsonArray("types").size() > 0) {
                        forCaller(one, new JsonObject(), me);
                        JsonObject row = new JsonObject();
                        row.addProperty("id", Store.text(one, "jobId"));
                        row.addProperty("title", Store.text(one, "title"));
                        row.addProperty("workHours", Store.text(one, "workHour"));
                        int children = 0;
                        for (JsonObject child : store.family("ehome.workflow.job")) children += Store.text(one, "jobId").equals(Store.text(child, "parentId")) ? 1 : 0;
                        row.addProperty("childNum", String.valueOf(children));
                        open.add(row);
                    }
                }
                return open;
            }
            case "ehome.workflow.job.attention.delete":
            case "ehome.osys.attention.user.list.get":
                req.addProperty("creatorId", me); // only the caller's follows
                break;
            case "ehome.workflow.job.applicantion.check": {
                // An agreed delay (state 2) moves the job's end to the asked time.
                JsonElement reply = generic(method, req, me);
                JsonObject delay = byField("ehome.workflow.job.applicantion", "applicantionId", Store.text(req, "applicantionId"));
                JsonObject delayed = delay == null ? null : byField("ehome.workflow.job", "jobId", Store.text(delay, "jobId"));
                if ("2".equals(Store.text(req, "state")) && delayed != null) delayed.addProperty("endTime", Store.text(delay, "delayTime"));
                return reply;
            }
            case "ehome.workflow.job.delete": {
                // A job goes with its sub-tasks.
                JsonElement reply = generic(method, req, me);
                Set<String> gone = new HashSet<>(java.util.Collections.singleton(Store.text(req, "jobId")));
                synchronized (store) {
                    for (int n = -1; n != gone.size(); ) {
                        n = gone.size();
                        for (JsonObject one : new ArrayList<>(store.family("ehome.workflow.job"))) {
                            if (gone.contains(Store.text(one, "parentId")) && gone.add(Store.text(one, "jobId"))) store.family("ehome.workflow.job").remove(one);
                        }
                    }
                }
                return reply;
            }
            case "ehome.workflow.job.project.list.get":
                return Store.array(jobProjects(req, me));
            case "ehome.workflow.job.progress.add":
            case "ehome.workflow.job.check":
            case "ehome.workflow.job.activate":
            case "ehome.workflow.job.transfer":
            case "ehome.workflow.job.operators.delete":
                return jobStep(method, req, me);
            case "ehome.workflow.job.attachment.get": {
                // The attachment's details carry the download URL of its file.
                JsonElement attachment = generic(method, req, me);
                if (attachment != null && Store.text(attachment.getAsJsonObject(), "fileId") != null) {
                    attachment.getAsJsonObject().addProperty("url", downloadUrl(Store.text(attachment.getAsJsonObject(), "fileId"), session));
                }
                return attachment;
            }
            case "ehome.workflow.job.operator.types.get":
                return operatorTypes(Store.text(req, "jobId"), Store.text(req, "userId"));
            case "ehome.workflow.job.operator.list.get":
            case "ehome.workflow.job.operators.update.by.type":
                return jobOperators(Store.text(req, "jobId"), Store.text(req, "type"), req.has("users") ? req.getAsJsonArray("users") : null);
            case "ehome.workflow.his.task.last.get": {
                List<JsonObject> done = list("ehome.workflow.his.task", req, me);
                return done.isEmpty() ? null : done.get(done.size() - 1);
            }
            case "ehome.osys.group.add": {
                // The creator is the new group's first member and its manager ("T").
                JsonElement group = generic(method, req, me);
                JsonObject owner = new JsonObject();
                owner.addProperty("groupId", Store.text(group.getAsJsonObject(), "groupId"));
                owner.addProperty("userId", me);
                owner.addProperty("isAdmin", "T");
                add("ehome.osys.group.member", owner, me);
                return group;
            }
            case "ehome.osys.group.transfer.update": {
                // The heir becomes the group's manager, the old one an ordinary member.
                JsonElement group = generic(method, req, me);
                synchronized (store) {
                    for (JsonObject member : store.family("ehome.osys.group.member")) {
                        if (Store.text(req, "groupId").equals(Store.text(member, "groupId"))) {
                            member.addProperty("isAdmin", Store.text(req, "heirId").equals(Store.text(member, "userId")) ? "T" : "F");
                        }
                    }
                }
                store.added.accept("ehome.osys.group.transfer", req); // the group's members are told
                return group;
            }
            case "ehome.org.attendance.report.list.get":
                // Each user's own attendance.
                req.addProperty("userId", me);
                break;
            case "ehome.org.attendance.record.list.get":
                // A day's punches that name no user are the caller's own (我的考勤).
                if (Store.text(req, "userId") == null) req.addProperty("userId", me);
                break;
            case "ehome.org.attendance.explain.add":
                // Only a member with a leader can explain; the explanation waits for the leader ("").
                if (leaderOf(me, Store.text(req, "orgId")) == null) {
                    throw new Failure("500", "not leader");
                }
                req.addProperty("dealStatus", "");
                req.addProperty("explainTime", now());
                generic(method, req, me);
                return null; // the app takes the empty reply as done
            case "ehome.org.attendance.explain.update":
                req.addProperty("dealUserName", Store.text(store.publicUser(me), "userName"));
                generic(method, req, me);
                return null;
            case "ehome.org.attendance.explain.delete":
                req.addProperty("userId", me);
                generic(method, req, me);
                return null;
            case "ehome.attendance.appeal.count.get": {
                // The received list's explanations (#25) that wait for me: my members', still undealt.
                int waiting = 0;
                for (JsonObject explain : receivedAppeals(req, me)) {
                    String deal = Store.text(explain, "dealStatus");
                    if (deal == null || deal.isEmpty() || "0".equals(deal)) {
                        waiting++;
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("count", waiting);
                return reply;
            }
            case "ehome.osys.sync.list.get":
                // The organisation comes from the seed and never changes here: nothing to sync.
                JsonObject sync = new JsonObject();
                sync.addProperty("version", "1");
                sync.add("result", new JsonArray());
                return sync;
            case "ehome.osys.meeting.attachment.add":
                // The caller uploaded the file: the uploader may delete it.
                req.addProperty("uploaderId", me);
                req.addProperty("uploaderName", Store.text(store.publicUser(me), "userName"));
                req.addProperty("uploadTime", now());
                break;
            case "ehome.osys.meeting.member.add":
                // A new attendee has signed neither in nor out yet.
                req.addProperty("signIn", "F");
                req.addProperty("signOut", "F");
                break;
            case "ehome.osys.meeting.list.get": {
                // _case "02" (进行中) lists the meetings whose end has not passed, "03" (已结束) those whose end has.
                List<JsonObject> meetings = list("ehome.osys.meeting", req, me);
                String which = Store.text(req, "_case");
                if ("02".equals(which) || "03".equals(which)) meetings.removeIf(one -> meetingEnded(one) != "03".equals(which));
                return Store.array(page(meetings, req));
            }
            case "ehome.osys.meeting.get": {
                // The detail carries the caller's own sign-in and sign-out from their attendee record.
                JsonElement meeting = generic(method, req, me);
                if (meeting != null && me != null) {
                    for (JsonObject member : matching("ehome.osys.meeting.member", req, false)) {
                        if (me.equals(Store.text(member, "userId"))) {
                            meeting.getAsJsonObject().addProperty("signIn", Store.text(member, "signIn"));
                            meeting.getAsJsonObject().addProperty("signOut", Store.text(member, "signOut"));
                        }
                    }
                }
                return meeting;
            }
            case "ehome.osys.code.meeting.get":
                return meetingCode(req);
            case "ehome.osys.code.meeting.scan.get":
                return scanMeetingCode(req, me);
            case "ehome.osys.code.card.self.get":
                return codeCard(req, me);
            case "ehome.osys.code.card.decryption.get":
                return decodeCard(Store.text(req, "secCodeCard"));
            case "ehome.osys.schedule.list.get":
                if ("W".equals(Store.text(req, "workType")) || "M".equals(Store.text(req, "workType"))) {
                    return periodOps(req, me);
                }
                if ("D".equals(Store.text(req, "workType"))) {
                    return dayLogOp(Store.text(req, "date"), me);
                }
                if (req.has("beginDate")) {
                    return Store.array(calendarMarks(Store.text(req, "beginDate"), Store.text(req, "endDate"), me));
                }
                break;
            case "ehome.osys.schedule.custom.list.get":
                return Store.array(notesOfDay(Store.text(req, "date"), me));
            case "ehome.attendance.abnormal.list.get":
                return Store.array(attendanceExceptions(Store.text(req, "date"), me));
            case "ehome.attendance.code.self.get":
                return punchCode(me);
            case "ehome.osys.schedule.work.user.add":
                // The record belongs to the log's writer; its targets are the recipients.
                req.addProperty("userId", me);
                break;
            case "ehome.osys.attendance.explain.list.get":
                return Store.array(page(receivedAppeals(req, me), req));
            case "ehome.osys.schedule.log.self.list.get":
            case "ehome.osys.schedule.log.other.list.get":
                return Store.array(page(logs(req, me, method.contains(".other.")), req));
            default:
                break;
        }
        return generic(method, req, me);
    }

    /** A job's operators of one type (kept in the job's operators); given users first replace them. */
    private JsonElement jobOperators(String jobId, String type, JsonArray users) {
        JsonArray result = new JsonArray();
        synchronized (store) {
            for (JsonObject job : store.family("ehome.workflow.job")) {
                if (!jobId.equals(Store.text(job, "jobId")) && !jobId.equals(Store.text(job, "id"))) continue;
                JsonArray kept = new JsonArray();
                if (job.has("operators") && job.get("operators").isJsonArray()) {
                    for (JsonElement operator : job.getAsJsonArray("operators")) {
                        boolean ofType = type != null && type.equals(Store.text(operator.getAsJsonObject(), "type"));
                        if (users == null || !ofType) kept.add(operator);
                    }
                }
                if (users != null) {
                    for (JsonElement user : users) {
                        JsonObject operator = user.getAsJsonObject().deepCopy();
                        operator.addProperty("type", type);
                        kept.add(operator);
                    }
                    job.add("operators", kept);
                }
                for (JsonElement operator : kept) {
                    if (type != null && type.equals(Store.text(operator.getAsJsonObject(), "type"))) {
                        JsonObject row = operator.getAsJsonObject().deepCopy();
                        row.addProperty("jobId", jobId);
                        result.add(row);
                    }
                }
            }
        }
        return users == null ? result : null;
    }

    /** The projects of the jobs that the caller created or works on, once each. */
    private List<JsonObject> jobProjects(JsonObject req, String me) {
        List<JsonObject> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject job : matching("ehome.workflow.job", req, false)) {
            String projectId = Store.text(job, "projectId");
            boolean mine = me != null && (me.equals(Store.text(job, "creatorId")) || String.valueOf(job.get("operators")).contains("\"" + me + "\""));
            if (mine && projectId != null && !projectId.isEmpty() && seen.add(projectId)) {
                JsonObject project = new JsonObject();
                project.addProperty("projectId", projectId);
                project.addProperty("project", Store.text(job, "project"));
                project.addProperty("userId", me);
                result.add(project);
            }
        }
        return result;
    }

    /**
     * What a step does to its job: reported progress (100 waits for the review, check state 2), a
     * review's result as check state, reactivation (state 1), the person in charge handed over,
     * listed operators removed.
     */
    private JsonElement jobStep(String method, JsonObject req, String me) throws Failure {
        String jobId = Store.text(req, "jobId");
        JsonElement reply = method.endsWith(".operators.delete") ? null : generic(method, req, me);
        synchronized (store) {
            for (JsonObject job : store.family("ehome.workflow.job")) {
                if (jobId == null || !jobId.equals(Store.text(job, "jobId"))) continue;
                if (method.endsWith(".progress.add")) {
                    job.addProperty("lastProgress", Store.text(job, "progress"));
                    job.addProperty("progress", Store.text(req, "progress"));
                    if ("100".equals(Store.text(req, "progress"))) job.addProperty("checkState", "2");
                } else if (method.endsWith(".check")) {
                    job.addProperty("checkState", Store.text(req, "result"));
                    // A returned job (3) is open again at the progress reported before its 100.
                    if ("3".equals(Store.text(req, "result")) && job.has("lastProgress")) job.add("progress", job.get("lastProgress"));
                } else if (method.endsWith(".activate")) {
                    job.addProperty("checkState", "1");
                    if (job.has("lastProgress")) job.add("progress", job.get("lastProgress"));
                } else if (job.has("operators") && job.get("operators").isJsonArray()) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement element : job.getAsJsonArray("operators")) {
                        JsonObject operator = element.getAsJsonObject();
                        String userId = Store.text(operator, "userId");
                        if (method.endsWith(".transfer")) {
                            if ("3".equals(Store.text(operator, "type")) && userId != null && userId.equals(Store.text(req, "sourceUserId"))) {
                                operator.addProperty("userId", Store.text(req, "targetUserId"));
                                operator.addProperty("userName", Store.text(req, "targetUserName"));
                            }
                            kept.add(operator);
                        } else {
                            boolean listed = false;
                            for (JsonElement gone : req.getAsJsonArray("operators")) {
                                listed |= userId != null && userId.equals(Store.text(gone.getAsJsonObject(), "userId"))
                                        && String.valueOf(Store.text(operator, "type")).equals(Store.text(gone.getAsJsonObject(), "type"));
                            }
                            if (!listed) kept.add(operator);
                        }
                    }
                    job.add("operators", kept);
                }
            }
        }
        return reply;
    }

    /**
     * An approval's steps: a new one is named, records its start and starts a task for its
     * approver (the chosen candidate, else the starter's leader); agree or reject ends that task
     * with a history record and ends the approval, whose result is pushed; withdraw ends the
     * approval and its tasks.
     * Ended approvals are copied to the history the finished lists read.
     */
    private JsonElement approvalStep(String method, JsonObject req, String me) throws Failure {
        String now = now();
        JsonObject user = store.publicUser(me);
        String myName = user == null ? me : Store.text(user, "userName");
        synchronized (store) {
            if (method.endsWith(".procins.add")) {
                JsonObject procins = new JsonObject();
                for (Map.Entry<String, JsonElement> field : req.entrySet()) {
                    if (!field.getKey().startsWith("_")) procins.add(field.getKey(), field.getValue());
                }
                String id = store.newId("P");
                JsonObject procdef = byField("ehome.workflow.procdef", "key", Store.text(req, "processDefinitionKey"));
                String title = Store.text(req, "title");
                procins.addProperty("processInstanceId", id);
                procins.addProperty("name", title != null && !title.isEmpty() ? title
                        : myName + "的" + (procdef == null ? "审批" : Store.text(procdef, "name")));
                procins.addProperty("startUserId", me);
                procins.addProperty("startUserName", myName);
                procins.addProperty("startTime", now);
                procins.addProperty("approve", "N");
                procins.addProperty("formInfoUrl", "http://127.0.0.1:" + StandInServer.WEB + "/form?id=" + id);
                store.family("ehome.workflow.procins").add(procins);
                JsonObject start = new JsonObject();
                start.addProperty("taskId", store.newId("K"));
                start.addProperty("processInstanceId", id);
                start.addProperty("name", "发起申请");
                start.addProperty("startTime", now);
                start.addProperty("endTime", now);
                start.addProperty("endUserId", me);
                start.addProperty("endUserName", myName);
                start.addProperty("approve", "A");
                start.addProperty("approveAction", "发起申请");
                start.addProperty("comment", "");
                start.addProperty("sysId", Store.text(req, "sysId"));
                store.family("ehome.workflow.his.task").add(start);
                List<String> candidates = values(req.get("candidateUserIds"));
                String approver = candidates.isEmpty() ? leaderOf(me, null) : candidates.get(0);
                JsonObject approverUser = store.publicUser(approver);
                JsonObject task = new JsonObject();
                task.addProperty("taskId", store.newId("K"));
                task.addProperty("processInstanceId", id);
                task.addProperty("name", "审批");
                task.addProperty("taskName", "审批");
                task.addProperty("processName", Store.text(procins, "name"));
                task.addProperty("processStartUserName", myName);
                task.addProperty("processStartTime", now);
                task.addProperty("assignee", approver);
                task.addProperty("candidateUserId", approver);
                task.addProperty("approveUserId", approver);
                task.addProperty("approveUserName", approverUser == null ? approver : Store.text(approverUser, "userName"));
                task.addProperty("approve", "N");
                task.addProperty("startTime", now);
                task.addProperty("sysId", Store.text(req, "sysId"));
                store.family("ehome.workflow.task").add(task);
                store.added.accept("ehome.workflow.task", task);
                return procins.deepCopy();
            }
            JsonObject task = byField("ehome.workflow.task", "taskId", Store.text(req, "taskId"));
            String id = method.endsWith(".cancel") ? Store.text(req, "processInstanceId") : task == null ? null : Store.text(task, "processInstanceId");
            JsonObject procins = byField("ehome.workflow.procins", "processInstanceId", id);
            if (procins == null || (task == null && !method.endsWith(".cancel"))) {
                throw new Failure("404", "记录不存在");
            }
            String result = method.endsWith(".complete") ? "A" : method.endsWith(".disagree") ? "D" : "C";
            if (task != null) {
                JsonObject done = new JsonObject();
                done.addProperty("taskId", Store.text(task, "taskId"));
                done.addProperty("processInstanceId", id);
                done.addProperty("name", Store.text(task, "name"));
                done.addProperty("startTime", Store.text(task, "startTime"));
                done.addProperty("endTime", now);
                done.addProperty("endUserId", me);
                done.addProperty("endUserName", myName);
                done.addProperty("approve", result);
                done.addProperty("approveAction", "A".equals(result) ? "同意" : "不同意");
                done.addProperty("comment", Store.text(req, "comment"));
                done.addProperty("sysId", Store.text(task, "sysId"));
                store.family("ehome.workflow.his.task").add(done);
            }
            store.family("ehome.workflow.task").removeIf(t -> id.equals(Store.text(t, "processInstanceId")));
            procins.addProperty("approve", result);
            procins.addProperty("active", "0");
            procins.addProperty("endTime", now);
            store.family("ehome.workflow.his.procins").add(procins.deepCopy());
            if (task != null) {
                store.added.accept("ehome.workflow.procins", procins);
            }
            return procins.deepCopy();
        }
    }

    /** The caller's commonly used tiles of an organisation's module become the given icons, in their order. */
    private JsonElement sortIcons(JsonObject req, String me) {
        synchronized (store) {
            List<JsonObject> sorts = store.family("ehome.org.icon.sort");
            sorts.removeIf(r -> String.valueOf(me).equals(Store.text(r, "userId")) && String.valueOf(Store.text(req, "orgId")).equals(Store.text(r, "orgId"))
                    && String.valueOf(Store.text(req, "module")).equals(Store.text(r, "module")));
            if (req.has("icons") && req.get("icons").isJsonArray()) {
                for (JsonElement icon : req.getAsJsonArray("icons")) {
                    JsonObject sort = icon.getAsJsonObject().deepCopy();
                    sort.addProperty("userId", me);
                    sort.addProperty("orgId", Store.text(req, "orgId"));
                    sort.addProperty("module", Store.text(req, "module"));
                    sorts.add(sort);
                }
            }
        }
        return null;
    }

    /** The ended approvals the caller started or decided, newest first. */
    private List<JsonObject> finishedApprovals(JsonObject req, String me) {
        JsonObject query = req.deepCopy();
        query.remove("startUserId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject procins : matching("ehome.workflow.his.procins", query, false)) {
            boolean decided = me != null && me.equals(Store.text(procins, "startUserId"));
            for (JsonObject done : store.family("ehome.workflow.his.task")) {
                decided |= Store.text(procins, "processInstanceId").equals(Store.text(done, "processInstanceId"))
                        && me != null && me.equals(Store.text(done, "endUserId"));
            }
            if (decided) mine.add(0, procins);
        }
        return mine;
    }

    /** The roles (operator types) a user holds on a job: "1" for its creator, then those listed in its operators. */
    private JsonElement operatorTypes(String jobId, String userId) {
        JsonObject reply = new JsonObject();
        JsonObject query = new JsonObject();
        query.addProperty("jobId", jobId);
        for (JsonObject job : matching("ehome.workflow.job", query, false)) {
            JsonArray types = new JsonArray();
            if (userId != null && userId.equals(Store.text(job, "creatorId"))) {
                types.add("1");
            }
            if (job.has("operators") && job.get("operators").isJsonArray()) {
                for (JsonElement operator : job.getAsJsonArray("operators")) {
                    String type = Store.text(operator.getAsJsonObject(), "type");
                    if (userId != null && userId.equals(Store.text(operator.getAsJsonObject(), "userId")) && !types.contains(new JsonPrimitive(type))) {
                        types.add(type);
                    }
                }
            }
            reply.add("types", types);
        }
        return reply;
    }

    /**
     * Whether a job belongs in the caller's list: a role of the caller among the asked operatorTypes
     * ("1" creator, else its operators' types) and, when asked (attentioned), followed by the caller.
     * The job then tells the caller's follow, its person in charge and its hours: its own (as seeded) and those reported on it.
     */
    private boolean forCaller(JsonObject job, JsonObject req, String me) {
        String jobId = Store.text(job, "jobId");
        boolean followed = false;
        for (JsonObject follow : store.family("ehome.workflow.job.attention")) {
            followed |= jobId != null && jobId.equals(Store.text(follow, "jobId")) && me != null && me.equals(Store.text(follow, "creatorId"));
        }
        if (followed) job.addProperty("attentioned", "T");
        double hours = Store.text(job, "workHour") == null ? 0 : Double.parseDouble(Store.text(job, "workHour"));
        for (JsonObject progress : store.family("ehome.workflow.job.progress")) {
            if (jobId != null && jobId.equals(Store.text(progress, "jobId"))) hours += Store.text(progress, "workHour") == null ? 0 : Double.parseDouble(Store.text(progress, "workHour"));
        }
        job.addProperty("workHour", String.valueOf(hours));
        if (job.has("operators") && job.get("operators").isJsonArray()) {
            for (JsonElement operator : job.getAsJsonArray("operators")) {
                if ("3".equals(Store.text(operator.getAsJsonObject(), "type"))) {
                    job.addProperty("principalId", Store.text(operator.getAsJsonObject(), "userId"));
                    job.addProperty("principal", Store.text(operator.getAsJsonObject(), "userName"));
                }
            }
        }
        JsonArray roles = operatorTypes(jobId, me).getAsJsonObject().getAsJsonArray("types");
        boolean inRole = !req.has("operatorTypes");
        for (JsonElement type : req.has("operatorTypes") ? req.getAsJsonArray("operatorTypes") : new JsonArray()) {
            inRole |= roles != null && roles.contains(new JsonPrimitive(Store.text(type.getAsJsonObject(), "type")));
        }
        return inRole && (!req.has("attentioned") || followed);
    }

    /* ---- logs: daily work (DR), week/month plans (WP/MP) and their reports (WR/MR) as one list ---- */

    /**
     * The caller's own logs, or (others) those whose writer named the caller as a recipient (a
     * work.user record with targetId of the log's workType D/W/M and period), newest first. The
     * request's workType, date/year/week/yearMonth and userIds (writers) pick; beginDate..endDate
     * bound the day the log was written (a daily log's own date, a plan's items, a report's update).
     */
    private List<JsonObject> logs(JsonObject req, String me, boolean others) {
        Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
        synchronized (store) {
            for (String period : new String[]{"day", "week", "month"}) {
                String kind = period.substring(0, 1).toUpperCase();
                String[] fields = kind.equals("D") ? new String[]{"date"} : kind.equals("W") ? new String[]{"year", "week"} : new String[]{"yearMonth"};
                for (JsonObject record : store.family("ehome.osys.schedule." + period + ".work")) {
                    logRow(rows, record, kind, kind.equals("D") ? "DR" : kind + "P", fields, kind.equals("D") ? "date" : "createTime");
                    if (!kind.equals("D") && Store.text(record, "status") != null) {
                        logRow(rows, record, kind, kind + "R", fields, "updateTime");
                    }
                }
            }
        }
        List<String> writers = values(req.get("userIds"));
        String begin = Store.text(req, "beginDate");
        String end = Store.text(req, "endDate");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            String writer = Store.text(row, "userId");
            String day = Store.text(row, "logDate");
            boolean visible = others ? (writers.isEmpty() || writers.contains(writer)) && submittedTo(row, me) : writer != null && writer.equals(me);
            if (visible && matches(row, req, false) && (begin == null || day.compareTo(day(begin)) >= 0) && (end == null || day.compareTo(day(end)) <= 0)) {
                result.add(row);
            }
        }
        result.sort((a, b) -> Store.text(b, "logDate").compareTo(Store.text(a, "logDate")));
        return enrich(result);
    }

    /**
     * What the caller still has to write for a week (W: year, week) or month (M: yearMonth): op "1"
     * (fill in) for a plan not yet written, a report on a written plan, and the next period's plan
     * (NWP/NMP); "0" when written or nothing to report on.
     */
    private JsonElement periodOps(JsonObject req, String me) {
        String kind = Store.text(req, "workType");
        JsonObject next = req.deepCopy();
        if (kind.equals("W")) {
            next.addProperty("week", String.valueOf(number(Store.text(req, "week")) + 1));
        } else {
            String[] yearMonth = Store.text(req, "yearMonth").split("-");
            int month = Integer.parseInt(yearMonth[0]) * 12 + Integer.parseInt(yearMonth[1]);
            next.addProperty("yearMonth", String.format("%04d-%02d", month / 12, month % 12 + 1));
        }
        Set<String> written = new HashSet<>();
        for (JsonObject row : logs(req, me, false)) {
            written.add(Store.text(row, "type"));
        }
        for (JsonObject row : logs(next, me, false)) {
            written.add("N" + Store.text(row, "type"));
        }
        JsonArray ops = new JsonArray();
        for (String type : new String[]{kind + "P", kind + "R", "N" + kind + "P"}) {
            boolean due = !written.contains(type) && (!type.equals(kind + "R") || written.contains(kind + "P"));
            JsonObject op = new JsonObject();
            op.addProperty("type", type);
            op.addProperty("op", due ? "1" : "0");
            ops.add(op);
        }
        return ops;
    }

    /** One row per writer, type and period; the latest day the period's records were written. */
    private static void logRow(Map<String, JsonObject> rows, JsonObject record, String workType, String type, String[] fields, String writtenField) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("workType", workType);
        row.addProperty("userId", Store.text(record, "userId"));
        StringBuilder key = new StringBuilder(type + "|" + Store.text(record, "userId"));
        for (String field : fields) {
            row.addProperty(field, Store.text(record, field));
            key.append('|').append(Store.text(record, field));
        }
        String written = Store.text(record, writtenField);
        row.addProperty("logDate", written == null ? "" : day(written));
        JsonObject old = rows.get(key.toString());
        if (old == null || Store.text(old, "logDate").compareTo(Store.text(row, "logDate")) < 0) {
            rows.put(key.toString(), row);
        }
    }

    /** Whether the log's writer named the user as a recipient of its workType and period. */
    private boolean submittedTo(JsonObject row, String me) {
        for (JsonObject recipient : store.family("ehome.osys.schedule.work.user")) {
            JsonObject period = new JsonObject();
            for (String field : new String[]{"workType", "date", "year", "week", "yearMonth"}) {
                period.add(field, recipient.has(field) ? recipient.get(field) : null);
            }
            if (me != null && me.equals(Store.text(recipient, "targetId"))
                    && Store.text(row, "userId").equals(Store.text(recipient, "creatorId")) && matches(row, period, false)) {
                return true;
            }
        }
        return false;
    }

    private static String day(String dateTime) {
        return dateTime.substring(0, Math.min(10, dateTime.length()));
    }

    /**
     * A date-time as milliseconds, its hour, minute and second padded or not ("2026-12-16 9:0:00", as
     * the new-task form writes); none comes after every time (as "null" did among the texts).
     */
    static long dateTime(String text) {
        Date date = text == null ? null : new SimpleDateFormat("yyyy-MM-dd H:m:s").parse(text, new java.text.ParsePosition(0));
        return date == null ? Long.MAX_VALUE : date.getTime();
    }

    /* ---- the schedule tab's day cards, computed for the caller and the day ---- */

    /** The daily log entry of a day: fill in (1) today, backfill (2) an earlier day, written (0); none for a later day. */
    private JsonElement dayLogOp(String date, String me) {
        JsonArray ops = new JsonArray();
        String today = now().substring(0, 10);
        if (date == null || date.compareTo(today) > 0) {
            return ops;
        }
        boolean written = false;
        for (JsonObject log : store.family("ehome.osys.schedule.day.work")) {
            written |= date.equals(Store.text(log, "date")) && me != null && me.equals(Store.text(log, "userId"));
        }
        JsonObject op = new JsonObject();
        op.addProperty("op", written ? "0" : date.equals(today) ? "1" : "2");
        ops.add(op);
        return ops;
    }

    /** The caller's agenda notes whose begin time falls on the day. */
    private List<JsonObject> notesOfDay(String date, String me) {
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject note : list("ehome.osys.schedule.custom", new JsonObject(), me)) {
            String begin = Store.text(note, "beginTime");
            if (me != null && me.equals(Store.text(note, "userId")) && begin != null && date != null && day(begin).equals(date)) {
                notes.add(note);
            }
        }
        return notes;
    }

    /** The month's marks: days with an attendance exception (EA) and the caller's notes (CS). */
    private List<JsonObject> calendarMarks(String begin, String end, String me) {
        List<JsonObject> marks = new ArrayList<>();
        for (JsonObject report : store.family("ehome.org.attendance.report")) {
            String date = Store.text(report, "date");
            if (me != null && me.equals(Store.text(report, "userId")) && !"N".equals(Store.text(report, "status"))
                    && date.compareTo(begin) >= 0 && date.compareTo(end) <= 0) {
                JsonObject mark = new JsonObject();
                mark.addProperty("type", "EA");
                mark.addProperty("date", date);
                marks.add(mark);
            }
        }
        for (JsonObject note : list("ehome.osys.schedule.custom", new JsonObject(), me)) {
            String noteBegin = Store.text(note, "beginTime");
            String noteEnd = Store.text(note, "endTime");
            if (me != null && me.equals(Store.text(note, "userId")) && noteBegin != null && noteEnd != null
                    && day(noteBegin).compareTo(end) <= 0 && day(noteEnd).compareTo(begin) >= 0) {
                JsonObject mark = new JsonObject();
                mark.addProperty("type", "CS");
                mark.addProperty("beginTime", noteBegin);
                mark.addProperty("endTime", noteEnd);
                marks.add(mark);
            }
        }
        return marks;
    }

    /**
     * The caller's punches of the day that are not normal, one entry per organisation: late (13),
     * absent (12) or early (14); an explanation filed for the time is in progress (01) until dealt (02).
     */
    private List<JsonObject> attendanceExceptions(String date, String me) {
        Map<String, JsonObject> byOrg = new java.util.LinkedHashMap<>();
        for (JsonObject report : store.family("ehome.org.attendance.report")) {
            String status = Store.text(report, "status");
            if (me == null || !me.equals(Store.text(report, "userId")) || date == null || !date.equals(Store.text(report, "date")) || "N".equals(status)) {
                continue;
            }
            String orgId = Store.text(report, "orgId");
            JsonObject exception = byOrg.get(orgId);
            if (exception == null) {
                exception = new JsonObject();
                exception.addProperty("orgId", orgId);
                fill(exception, "orgShort", byField("ehome.org", "orgId", orgId));
                exception.addProperty("punchRuleType", "01");
                exception.add("punchTimeList", new JsonArray());
                byOrg.put(orgId, exception);
            }
            String process = "00";
            for (JsonObject explain : store.family("ehome.org.attendance.explain")) {
                if (me.equals(Store.text(explain, "userId")) && date.equals(Store.text(explain, "date")) && orgId.equals(Store.text(explain, "orgId"))
                        && String.valueOf(Store.text(report, "attndTime")).equals(Store.text(explain, "attndTime"))) {
                    String deal = Store.text(explain, "dealStatus");
                    process = deal == null || deal.isEmpty() || "0".equals(deal) ? "01" : "02";
                }
            }
            JsonObject time = new JsonObject();
            time.addProperty("signType", Store.text(report, "type"));
            time.addProperty("punchTime", Store.text(report, "attndTime"));
            time.addProperty("attndStatus", "L".equals(status) ? "13" : "E".equals(status) ? "14" : "12");
            time.addProperty("attndReportId", orgId + ";" + date + ";" + Store.text(report, "attndTime"));
            time.addProperty("appealProcess", process);
            time.addProperty("isAllowAppeal", "Y".equals(Store.text(report, "explainType")) ? "T" : "F");
            exception.getAsJsonArray("punchTimeList").add(time);
        }
        return new ArrayList<>(byOrg.values());
    }

    /** The caller's attendance code for this minute (the punch reader shows it as a barcode). */
    private JsonElement punchCode(String me) throws Failure {
        if (me == null) {
            throw new Failure("403", "未登录");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("attndCodeId", Codec.encryptHex(me + ";" + System.currentTimeMillis() / 60000, CARD_KEY));
        return reply;
    }

    /** The appeals that wait for the caller's decision or were decided by him: his members' (he is their leader). */
    private List<JsonObject> receivedAppeals(JsonObject req, String me) {
        List<JsonObject> received = new ArrayList<>();
        for (JsonObject explain : list("ehome.osys.attendance.explain", req, me)) {
            if (me != null && me.equals(leaderOf(Store.text(explain, "userId"), Store.text(explain, "orgId")))) {
                received.add(explain);
            }
        }
        return received;
    }

    /* ---- accounts ---- */

    private JsonElement login(JsonObject req) throws Failure {
        JsonObject user = store.userByLogin(Store.text(req, "loginName"));
        String pwd = Store.text(req, "pwd");
        if (user == null || pwd == null || !pwd.equals(Store.text(user, "pwd"))) {
            throw new Failure("401", "账号或密码错误");
        }
        return tokens(store.issue(Store.text(user, "userId"), null));
    }

    private JsonElement refresh(JsonObject req) throws Failure {
        String refreshToken = Store.text(req, "refreshToken");
        Store.Session old = store.sessionByRefresh(refreshToken);
        if (old == null) {
            throw new Failure("402", "refreshToken 无效");
        }
        return tokens(store.issue(old.userId, refreshToken));
    }

    private static JsonObject tokens(Store.Session session) {
        JsonObject reply = new JsonObject();
        reply.addProperty("accessToken", session.accessToken);
        reply.addProperty("accessTokenKey", session.accessTokenKey);
        reply.addProperty("userId", session.userId);
        reply.addProperty("expiresIn", String.valueOf(session.expiresIn));
        reply.addProperty("refreshToken", session.refreshToken);
        return reply;
    }

    private JsonElement userInfo(String userId) {
        JsonObject user = store.publicUser(userId);
        if (user == null) {
            return null;
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : store.family("ehome.org.member")) {
            if (userId.equals(Store.text(member, "userId"))) {
                members.add(member);
            }
        }
        merge(user, members.isEmpty() ? null : members.get(0));
        return enrich(user);
    }

    /* ---- app versions: records of family ehome.app.version ({version, code, imprint, size...}) ---- */

    private List<JsonObject> versions() {
        return store.family("ehome.app.version");
    }

    private JsonElement versionControl(JsonObject req) {
        long current = number(Store.text(req, "version"));
        JsonObject latest = null;
        for (JsonObject version : versions()) {
            if (latest == null || number(Store.text(version, "version")) > number(Store.text(latest, "version"))) {
                latest = version;
            }
        }
        JsonObject reply = latest == null ? new JsonObject() : latest.deepCopy();
        String code;
        if (latest == null) {
            code = "-1";
        } else if (number(Store.text(latest, "version")) <= current) {
            code = "0";
        } else {
            code = "1".equals(Store.text(latest, "force")) ? "2" : "1";
        }
        reply.addProperty("code", code);
        return reply;
    }

    /* ---- organisation views computed from the seed ---- */

    private List<JsonObject> orgMembers(JsonObject req) {
        String target = Store.text(req, "targetId");
        // Sub-departments' members come only when asked for (the tree asks a department's own).
        boolean withSubDepts = Store.text(req, "isContainDept") != null && !"0".equals(Store.text(req, "isContainDept")) && !"false".equals(Store.text(req, "isContainDept"));
        Set<String> depts = new HashSet<>();
        depts.add(target);
        if (withSubDepts) {
            for (JsonObject dept : allSubDepts(target)) {
                depts.add(Store.text(dept, "deptId"));
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject member : store.family("ehome.org.member")) {
            String deptId = Store.text(member, "deptId");
            boolean inOrg = target != null && target.equals(Store.text(member, "orgId"));
            boolean inDept = deptId != null && depts.contains(deptId);
            if ((inOrg && (withSubDepts || deptId == null || deptId.isEmpty())) || inDept) {
                result.add(enrich(member));
            }
        }
        return result;
    }

    private List<JsonObject> subDepts(String deptId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject dept : store.family("ehome.org.dept")) {
            if (deptId != null && deptId.equals(Store.text(dept, "parentId"))) {
                result.add(enrich(dept));
            }
        }
        return result;
    }

    private List<JsonObject> allSubDepts(String deptId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject dept : subDepts(deptId)) {
            result.add(dept);
            result.addAll(allSubDepts(Store.text(dept, "deptId")));
        }
        return result;
    }

    private List<JsonObject> supDepts(String deptId) {
        List<JsonObject> chain = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        JsonObject dept = byField("ehome.org.dept", "deptId", deptId);
        while (dept != null && seen.add(Store.text(dept, "deptId"))) {
            dept = byField("ehome.org.dept", "deptId", Store.text(dept, "parentId"));
            if (dept != null) {
                chain.add(0, enrich(dept));
            }
        }
        return chain;
    }

    /** The members whose userId the seed names as leaderId of the user's membership. */
    private List<JsonObject> superiors(JsonObject req) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject member : matching("ehome.org.member", req, false)) {
            String leaderId = Store.text(member, "leaderId");
            JsonObject leader = byField("ehome.org.member", "userId", leaderId);
            if (leader != null) {
                JsonObject row = enrich(leader.deepCopy());
                row.addProperty("leaderName", Store.text(row, "userName")); // the name the profile shows
                result.add(row);
            }
        }
        return result;
    }

    /** The leaderId of the user's membership in the organisation, or null. */
    private String leaderOf(String userId, String orgId) {
        for (JsonObject member : store.family("ehome.org.member")) {
            if (userId != null && userId.equals(Store.text(member, "userId")) && (orgId == null || orgId.equals(Store.text(member, "orgId")))) {
                return Store.text(member, "leaderId");
            }
        }
        return null;
    }

    private JsonObject byField(String family, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject record : store.family(family)) {
            if (value.equals(Store.text(record, field))) {
                return record;
            }
        }
        return null;
    }

    /* ---- files ---- */

    private String fileIdOf(JsonObject req) {
        String fileId = Store.text(req, "fileId");
        if (fileId != null) {
            return fileId;
        }
        String attachmentId = Store.text(req, "attachmentId");
        for (String family : new String[]{"ehome.workflow.attachment", "ehome.workflow.job.attachment", "ehome.osys.meeting.attachment"}) {
            JsonObject attachment = byField(family, "attachmentId", attachmentId);
            if (attachment != null && Store.text(attachment, "fileId") != null) {
                return Store.text(attachment, "fileId");
            }
        }
        return attachmentId;
    }

    /** base/service/name?k1=v1&k2=fileId, the layout that the app splits by position. */
    private String downloadUrl(String fileId, Store.Session session) throws Failure {
        Store.StoredFile file = store.files.get(fileId);
        if (file == null) {
            throw new Failure("404", "文件不存在");
        }
        String name = file.name == null || file.name.isEmpty() ? file.id : file.name;
        try {
            name = java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return StandInServer.fileBase() + "/file/download/" + name + "?token="
                + (session == null ? "" : session.accessTokenKey) + "&fileId=" + file.id;
    }

    private static JsonObject urlReply(String url) {
        JsonObject reply = new JsonObject();
        reply.addProperty("url", url);
        return reply;
    }

    /* ---- business card codes: a link whose code is the AES (hex) of "userId;sysId" under a server key ---- */

    private static final String CARD_KEY = Codec.randomHex(16);

    private JsonElement codeCard(JsonObject req, String me) throws Failure {
        if (me == null) {
            throw new Failure("403", "未登录");
        }
        JsonObject reply = new JsonObject();
        // The card is a link, the form the scanner takes for a card (text with "http"; the code follows "=").
        reply.addProperty("secCodeCard", StandInServer.fileBase() + "/card?code="
                + Codec.encryptHex(me + ";" + Store.text(req, "sysId"), CARD_KEY));
        reply.addProperty("userId", me);
        reply.addProperty("sysId", Store.text(req, "sysId"));
        return reply;
    }

    private JsonElement decodeCard(String card) throws Failure {
        String plain = card == null ? null : Codec.decryptHex(card.substring(card.lastIndexOf('=') + 1), CARD_KEY);
        if (plain == null || !plain.contains(";")) {
            throw new Failure("400", "二维码无效");
        }
        String[] parts = plain.split(";", -1);
        JsonObject reply = userInfo(parts[0]) == null ? new JsonObject() : userInfo(parts[0]).getAsJsonObject();
        reply.addProperty("userId", parts[0]);
        reply.addProperty("sysId", parts[1]);
        return reply;
    }

    /* ---- meeting sign-in codes: "meeting;<meetingId>;<codeMeetingType>" ---- */

    private JsonElement meetingCode(JsonObject req) throws Failure {
        String meetingId = Store.text(req, "meetingId");
        if (byField("ehome.osys.meeting", "meetingId", meetingId) == null) {
            throw new Failure("404", "会议不存在");
        }
        JsonObject reply = new JsonObject();
        String type = Store.text(req, "codeMeetingType");
        reply.addProperty("codeMeeting", "meeting;" + meetingId + ";" + (type == null ? "" : type));
        reply.addProperty("meetingId", meetingId);
        reply.addProperty("codeMeetingType", type);
        return reply;
    }

    /** Whether the meeting's end time (a date-time, padded or not) has passed; one without an end has not ended. */
    private static boolean meetingEnded(JsonObject meeting) {
        return dateTime(Store.text(meeting, "endTime")) < System.currentTimeMillis();
    }

    /**
     * Scanning a sign-in (type 0) or sign-out code, or asking with the meeting id alone (the
     * organizer's 确认签到/确认签退), signs the caller in or out. The reply's code is the app's
     * result: "0" not invited (no attendee record), the others as in {@link #sign}.
     */
    private JsonElement scanMeetingCode(JsonObject req, String me) throws Failure {
        String code = Store.text(req, "codeMeeting");
        String meetingId = Store.text(req, "meetingId");
        String type = null;
        if (code != null) {
            String[] parts = code.split(";", -1);
            if (parts.length != 3 || !"meeting".equals(parts[0])) {
                throw new Failure("400", "二维码无效");
            }
            meetingId = parts[1];
            type = parts[2];
        }
        JsonObject meeting = byField("ehome.osys.meeting", "meetingId", meetingId);
        if (meeting == null) {
            throw new Failure("404", "会议不存在");
        }
        JsonObject reply = enrich(meeting.deepCopy());
        reply.addProperty("codeMeetingType", type);
        reply.addProperty("code", "0");
        synchronized (store) {
            for (JsonObject member : store.family("ehome.osys.meeting.member")) {
                if (meetingId.equals(Store.text(member, "meetingId")) && me != null && me.equals(Store.text(member, "userId"))) {
                    reply.addProperty("code", sign(meeting, member, type));
                }
            }
        }
        return reply;
    }

    /**
     * Signs an attendee in (type "0") or out (any other type); with no type, as the detail's prompt
     * asks: in where the meeting needs it and it is not done (out instead once a meeting that needs
     * sign-out has ended), else out where needed and not done. Answers "1" 签到成功, "2" 签退成功,
     * "3" 已签到, "4" 已签退, "5" 会议已结束，不能签到, "6" 您已经签退了，不能签到,
     * "7" 会议还没开始，不能签退, "8" 已签名 (all done), "9" 无需签名 (a code the meeting needs not).
     */
    private static String sign(JsonObject meeting, JsonObject member, String type) {
        boolean needIn = "T".equals(Store.text(meeting, "needSignIn")), needOut = "T".equals(Store.text(meeting, "needSignOut"));
        boolean in = "T".equals(Store.text(member, "signIn")), out = "T".equals(Store.text(member, "signOut"));
        if (type == null) {
            type = needIn && !in && !(needOut && meetingEnded(meeting)) ? "0" : needOut && !out ? "1" : null;
            if (type == null) {
                return needIn || needOut ? "8" : "9";
            }
        } else if (!("0".equals(type) ? needIn : needOut)) {
            return "9";
        }
        boolean signIn = "0".equals(type);
        if (signIn && (out || in || meetingEnded(meeting))) {
            return out ? "6" : in ? "3" : "5";
        }
        if (!signIn && (out || System.currentTimeMillis() < dateTime(Store.text(meeting, "beginTime")))) {
            return out ? "4" : "7";
        }
        member.addProperty(signIn ? "signIn" : "signOut", "T");
        member.addProperty(signIn ? "signInTime" : "signOutTime", now());
        return signIn ? "1" : "2";
    }

    /* ---- the generic families ---- */

    private JsonElement generic(String method, JsonObject req, String me) throws Failure {
        String family;
        if (method.endsWith(".list.count.get")) {
            family = strip(method, ".list.count.get");
            return count(family, req, me);
        } else if (method.endsWith(".count.get")) {
            family = strip(method, ".count.get");
            return count(family, req, me);
        } else if (method.endsWith(".list.get")) {
            family = strip(method, ".list.get");
            return Store.array(page(list(family, req, me), req));
        } else if (method.endsWith(".get")) {
            family = strip(method, ".get");
            return first(list(family, req, me));
        } else if (method.endsWith(".add")) {
            return add(actionFamily(strip(method, ".add")), req, me);
        } else if (method.endsWith(".delete")) {
            return delete(actionFamily(strip(method, ".delete")), req);
        } else if (method.endsWith(".update")) {
            return update(actionFamily(strip(method, ".update")), req, null);
        } else {
            // check, complete, disagree, cancel, activate, transfer, update.by.type...
            String verb = method.substring(method.lastIndexOf('.') + 1);
            return update(actionFamily(method.substring(0, method.lastIndexOf('.'))), req, verb);
        }
    }

    private static String strip(String method, String suffix) {
        return method.substring(0, method.length() - suffix.length());
    }

    /** "ehome.osys.group.transfer" acts on "ehome.osys.group" when that family holds records. */
    private String actionFamily(String family) {
        String current = family;
        while (!store.hasFamily(current) && current.lastIndexOf('.') > "ehome".length()
                && ACTIONS.contains(current.substring(current.lastIndexOf('.') + 1))) {
            current = current.substring(0, current.lastIndexOf('.'));
        }
        return current;
    }

    /** Names under which a new record of the family is found: "ehome.osys.schedule.custom" gives customId, scheduleId, scheduleCustomId. */
    static List<String> idKeys(String family) {
        String[] segments = family.split("\\.");
        List<String> keys = new ArrayList<>();
        for (int i = segments.length - 1; i >= 0; i--) {
            if (!SERVICES.contains(segments[i])) {
                keys.add(segments[i] + "Id");
            }
        }
        if (segments.length >= 2) {
            String last = segments[segments.length - 1];
            String before = segments[segments.length - 2];
            if (!SERVICES.contains(before)) {
                keys.add(before + Character.toUpperCase(last.charAt(0)) + last.substring(1) + "Id");
            }
        }
        if (keys.isEmpty()) {
            keys.add(segments[segments.length - 1].equals("osys") ? "sysId" : segments[segments.length - 1] + "Id");
        }
        return keys;
    }

    private JsonElement add(String family, JsonObject req, String me) throws Failure {
        for (String name : req.keySet()) {
            if (name.endsWith("ItemId") && store.hasFamily(family)) {
                // A report on an item ("...week.report.add" with weekItemId) fills in that item.
                return update(family, req, null);
            }
        }
        List<JsonObject> created = new ArrayList<>();
        // An items list of objects stores one record per item, each with its own <week>ItemId.
        JsonArray items = req.has("items") && req.get("items").isJsonArray() ? req.getAsJsonArray("items") : null;
        String[] segments = family.split("\\.");
        String itemKey = segments[segments.length - 2] + "ItemId";
        // A list field such as userIds stores one record per element, each with userId.
        String listField = null;
        for (Map.Entry<String, JsonElement> field : req.entrySet()) {
            if (field.getKey().endsWith("Ids") && !field.getKey().startsWith("_")) {
                listField = field.getKey();
            }
        }
        List<String> elements = listField == null ? null : values(req.get(listField));
        int n = items != null ? items.size() : elements == null ? 1 : Math.max(elements.size(), 1);
        for (int i = 0; i < n; i++) {
            JsonObject record = new JsonObject();
            for (Map.Entry<String, JsonElement> field : req.entrySet()) {
                if (!field.getKey().startsWith("_") && !field.getKey().equals(listField) && !(items != null && field.getKey().equals("items"))) {
                    record.add(field.getKey(), field.getValue());
                }
            }
            if (items != null && items.get(i).isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : items.get(i).getAsJsonObject().entrySet()) {
                    record.add(field.getKey(), field.getValue());
                }
                record.addProperty(itemKey, store.newId("I"));
            }
            if (elements != null && !elements.isEmpty()) {
                record.addProperty(listField.substring(0, listField.length() - 1), elements.get(i));
            }
            List<String> keys = idKeys(family);
            String id = store.newId(keys.get(0).substring(0, 1).toUpperCase());
            record.addProperty("id", id);
            for (String key : keys) {
                if (!record.has(key)) {
                    record.addProperty(key, id);
                }
            }
            if (me != null) {
                record.addProperty("creatorId", me);
                if (!record.has("userId") && !family.contains(".attention")) {
                    record.addProperty("userId", me);
                }
            }
            String now = now();
            record.addProperty("createTime", now);
            synchronized (store) {
                store.family(family).add(record);
            }
            created.add(record);
        }
        for (JsonObject record : created) { // told once all are stored, so each reload they start sees them all
            store.added.accept(Store.canonical(family), record);
        }
        return enrich(created.get(created.size() - 1).deepCopy());
    }

    private JsonElement update(String family, JsonObject req, String verb) throws Failure {
        List<JsonObject> hits = new ArrayList<>();
        Set<String> keys = keyFields(family, req);
        synchronized (store) {
            for (JsonObject record : store.family(family)) {
                if (matchesOn(record, req, keys)) {
                    hits.add(record);
                }
            }
            if (hits.isEmpty()) {
                throw new Failure("404", "记录不存在");
            }
            for (JsonObject record : hits) {
                for (Map.Entry<String, JsonElement> field : req.entrySet()) {
                    if (!keys.contains(field.getKey()) && !field.getKey().startsWith("_") && !field.getValue().isJsonNull()) {
                        record.add(field.getKey(), field.getValue());
                    }
                }
                if (verb != null) {
                    record.addProperty("lastAction", verb);
                }
                record.addProperty("updateTime", now());
            }
        }
        return enrich(hits.get(0).deepCopy());
    }

    private JsonElement delete(String family, JsonObject req) throws Failure {
        int removed = 0;
        synchronized (store) {
            List<JsonObject> records = store.family(family);
            // A delete request names only the record: every field of it picks.
            Set<String> keys = new LinkedHashSet<>();
            for (String name : req.keySet()) {
                if (!name.startsWith("_")) {
                    keys.add(name);
                }
            }
            for (JsonObject record : new ArrayList<>(records)) {
                if (matchesOn(record, req, keys)) {
                    records.remove(record);
                    removed++;
                }
            }
        }
        if (removed == 0) {
            throw new Failure("404", "记录不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", removed);
        return reply;
    }

    /** The fields that pick records for update/delete: the family's id names, else every xxxId field. */
    private static Set<String> keyFields(String family, JsonObject req) {
        Set<String> keys = new LinkedHashSet<>();
        for (String key : idKeys(family)) {
            if (req.has(key) && !req.get(key).isJsonNull()) {
                keys.add(key);
            }
        }
        if (keys.isEmpty()) {
            for (String name : req.keySet()) {
                if (name.endsWith("Id") || name.equals("date") || name.equals("attndTime")) {
                    keys.add(name);
                }
            }
        }
        return keys;
    }

    private static boolean matchesOn(JsonObject record, JsonObject req, Set<String> keys) {
        int compared = 0;
        for (String key : keys) {
            String wanted = Store.text(req, key);
            if (wanted == null || wanted.isEmpty() || !record.has(key)) {
                continue;
            }
            if (!wanted.equals(Store.text(record, key))) {
                return false;
            }
            compared++;
        }
        return compared > 0;
    }

    private JsonElement count(String family, JsonObject req, String me) {
        int n = list(family, req, me).size();
        JsonObject reply = new JsonObject();
        reply.addProperty("count", n);
        reply.addProperty("total", n);
        return reply;
    }

    /** Records of the family that match the request; "x.self" keeps the caller's own or joined ones. */
    private List<JsonObject> list(String family, JsonObject req, String me) {
        int self = family.indexOf(".self");
        if (self > 0) {
            String base = family.substring(0, self);
            List<JsonObject> mine = new ArrayList<>();
            Set<String> joined = joinedIds(base, me);
            String key = idKeys(Store.canonical(base)).get(0);
            for (JsonObject record : matching(base, req, false)) {
                boolean owned = me != null && (me.equals(Store.text(record, "creatorId")) || me.equals(Store.text(record, "userId")));
                // "x.self.join" lists only what the caller is still a member of (a group left stays out).
                if ((owned && !family.endsWith(".self.join")) || joined.contains(Store.text(record, key))) {
                    mine.add(record);
                }
            }
            return enrich(mine);
        }
        return enrich(matching(family, req, true));
    }

    /** Ids (of the family's own id name) that the user belongs to through membership records. */
    private Set<String> joinedIds(String family, String me) {
        Set<String> ids = new HashSet<>();
        String key = idKeys(Store.canonical(family)).get(0);
        for (String members : new String[]{family + ".member", "ehome.org.member"}) {
            for (JsonObject member : store.family(members)) {
                if (me != null && me.equals(Store.text(member, "userId")) && Store.text(member, key) != null) {
                    ids.add(Store.text(member, key));
                }
            }
        }
        return ids;
    }

    /**
     * Records whose fields equal the request's (fields a record lacks are skipped). Names ending in
     * "Name", "Like" or "Value" match by containment; a list value matches any of its elements.
     */
    private List<JsonObject> matching(String family, JsonObject req, boolean search) {
        List<JsonObject> result = new ArrayList<>();
        synchronized (store) {
            for (JsonObject record : store.family(family)) {
                JsonObject copy = enrich(record.deepCopy());
                if (matches(copy, req, search)) {
                    result.add(copy);
                }
            }
        }
        return result;
    }

    private static boolean matches(JsonObject record, JsonObject req, boolean search) {
        for (Map.Entry<String, JsonElement> field : req.entrySet()) {
            String name = field.getKey();
            if (name.startsWith("_") || field.getValue().isJsonNull()) {
                continue;
            }
            if (search && (name.endsWith("Like") || name.equals("searchValue") || name.equals("keyword"))) {
                String needle = field.getValue().getAsString();
                if (!needle.isEmpty() && !record.toString().contains(needle)) {
                    return false;
                }
                continue;
            }
            String base = name.endsWith("In") ? name.substring(0, name.length() - 2) : null;
            if (base != null && !record.has(name) && record.has(base) && field.getValue().isJsonArray() && field.getValue().getAsJsonArray().size() > 0) {
                // checkStateIn: [{checkState: "1"}, ...] keeps the records whose checkState is one of them.
                boolean any = false;
                for (JsonElement element : field.getValue().getAsJsonArray()) {
                    String value = element.isJsonObject() ? Store.text(element.getAsJsonObject(), base) : element.getAsString();
                    any |= value != null && value.equals(Store.text(record, base));
                }
                if (!any) {
                    return false;
                }
                continue;
            }
            if (!record.has(name)) {
                continue;
            }
            List<String> wanted = values(field.getValue());
            if (wanted.isEmpty() || (wanted.size() == 1 && wanted.get(0).isEmpty())) {
                continue;
            }
            String have = Store.text(record, name);
            boolean ok = false;
            for (String value : wanted) {
                if (value.equals(have) || (name.endsWith("Name") && have != null && have.contains(value))) {
                    ok = true;
                }
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static List<String> values(JsonElement value) {
        List<String> result = new ArrayList<>();
        if (value == null || value.isJsonNull()) {
            return result;
        }
        if (value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                result.add(element.isJsonPrimitive() ? element.getAsString() : element.toString());
            }
        } else if (value.isJsonPrimitive()) {
            String text = value.getAsString();
            if (text.contains(",")) {
                for (String part : text.split(",")) {
                    if (!part.trim().isEmpty()) {
                        result.add(part.trim());
                    }
                }
            } else {
                result.add(text);
            }
        } else {
            result.add(value.toString());
        }
        return result;
    }

    /** _page (from 1) and _pageSize, when both are given. */
    private static List<JsonObject> page(List<JsonObject> records, JsonObject req) {
        long size = number(Store.text(req, "_pageSize"));
        if (size <= 0) {
            return records;
        }
        long pageIndex = Math.max(1, number(Store.text(req, "_page")));
        int from = (int) Math.min(records.size(), (pageIndex - 1) * size);
        int to = (int) Math.min(records.size(), from + size);
        return new ArrayList<>(records.subList(from, to));
    }

    private static JsonElement first(List<JsonObject> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    /* ---- names that the app shows next to ids ---- */

    private List<JsonObject> enrich(List<JsonObject> records) {
        for (JsonObject record : records) {
            enrich(record);
        }
        return records;
    }

    private JsonObject enrich(JsonObject record) {
        merge(record, store.publicUser(Store.text(record, "userId")));
        fill(record, "deptName", byField("ehome.org.dept", "deptId", Store.text(record, "deptId")));
        fill(record, "orgName", byField("ehome.org", "orgId", Store.text(record, "orgId")));
        fill(record, "sysName", byField("ehome.osys", "sysId", Store.text(record, "sysId")));
        if (record.has("deptId") && record.has("parentId") && !record.has("deptParentId")) {
            // The app names a department's parent deptParentId and marks a root with "/".
            String parent = Store.text(record, "parentId");
            record.addProperty("deptParentId", parent == null || parent.isEmpty() ? "/" : parent);
            // A department counts its members and those of its sub-departments.
            JsonObject count = new JsonObject();
            count.addProperty("targetId", Store.text(record, "deptId"));
            count.addProperty("isContainDept", "1");
            record.addProperty("memberCount", orgMembers(count).size());
        }
        JsonObject parent = record.has("jobId") ? byField("ehome.workflow.job", "jobId", Store.text(record, "parentId")) : null;
        if (parent != null && !record.has("parentTitle")) {
            record.addProperty("parentTitle", Store.text(parent, "title")); // a sub-task names its parent
        }
        JsonObject target = store.publicUser(Store.text(record, "targetId"));
        if (target != null && !record.has("targetName")) {
            record.addProperty("targetName", Store.text(target, "userName")); // a log's recipient
        }
        JsonObject creator = store.publicUser(Store.text(record, "creatorId"));
        if (creator != null && !record.has("creatorName")) {
            record.addProperty("creatorName", Store.text(creator, "userName"));
        }
        if (creator != null && !record.has("organizerId")) {
            record.addProperty("organizerId", Store.text(record, "creatorId"));
            record.addProperty("organizerName", Store.text(creator, "userName"));
        }
        return record;
    }

    private static void fill(JsonObject record, String name, JsonObject source) {
        if (source != null && !record.has(name) && source.has(name)) {
            record.add(name, source.get(name));
        }
    }

    private static void merge(JsonObject record, JsonObject source) {
        if (source == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> field : source.entrySet()) {
            if (!record.has(field.getKey()) && !field.getKey().equals("pwd")) {
                record.add(field.getKey(), field.getValue());
            }
        }
    }

    static long number(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject error(String code, String msg) {
        JsonObject error = new JsonObject();
        error.add("code", new JsonPrimitive(code));
        error.addProperty("msg", msg);
        return error;
    }

}
