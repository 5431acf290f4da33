/*
 * Applies server sync batches to the local database. dispatchSync stores the batch version and
 * then routes each item by table name to the member, org, dept or avatar handler. In the member,
 * org and dept handlers "+" inserts or updates and any other op deletes. Their insert paths write
 * only once the matching local table exists, and members are written only when their department or
 * org has already loaded members. An avatar change deletes the cached image and starts a
 * background thread that downloads the new one under MyApp.headDir.
 */
package com.velmemex.ehome.sync;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.logging.core.Logger;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.ChooseMembersModel;
import com.velmemex.ehome.model.syn.SynContent;
import com.velmemex.ehome.model.syn.SynData;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.util.FileUtils;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * 同步数据分发
 */
public class SyncDispatcher {

    /**
     * Lazily created shared instance, returned by getInstance.
     */
    private static SyncDispatcher instance;

    /**
     * Table names matched against each item's getTn() in dispatchSync. Items naming any other
     * table are skipped.
     */
    private final String subjectionTable = "ehome.org.member.subjection";
    private final String orgTable = "ehome.org";
    private final String deptTable = "ehome.org.dept";
    private final String memberTable = "ehome.org.member";

    /**
     * Only "+" is handled as add or update. The member, org and dept handlers treat every other
     * op, including null, as a delete, while handleAvatar ignores it.
     */
    private final String plusOp = "+";
    private final String minusOp = "-";

    /**
     * The null check is repeated inside the lock, so two threads racing past the first check still
     * create only one instance.
     */
    public static SyncDispatcher getInstance() {
        if (instance == null) {
            synchronized (SyncDispatcher.class) {
                if (null == instance) {
                    instance = new SyncDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Builds an http URL from the file service host and port plus "/img/" and the image name. The
     * userId is passed on as downloadFile's fileName, so the cached file is named after the user,
     * not the image.
     */
    private void downloadImage(String fileName,String userId) {

        String filePath = "http://" +
                HttpApiManager.FILE_SERVICE_URL + ":" +
                HttpApiManager.FILE_SERVICE_PORT
                + "/img/" + fileName;
        Logger.log("图片下载地址：" + filePath);
        downloadFile(filePath,userId);
    }

    /**
     * 执行同步操作
     *
     * @param data
     */
    public void dispatchSync(SynData data) {
        Logger.log("开始进度分发");

        // Null data does nothing. The version is stored before any item is applied, so an
        // exception partway through a batch leaves the new version recorded with later items
        // unapplied.
        if (data != null) {
            //更新版本号
                SystemSp.instance().setSyncVersion(data.getVersion());

            //获取同步内容
            List<SynContent> contentList = data.getResult();

            if (contentList != null) {
                for (SynContent syn : contentList) {
                    String tn = syn.getTn();
                    String op = syn.getOp();
                    String sysId = syn.getSysId();
                    Object content = syn.getCt();
                    // Each item goes to exactly one handler. The member table's items go to
                    // handleAvatar, and the subjection table's items go to handleMember.
                    if (subjectionTable.equals(tn)) {
                        handleMember(op, content);
                    } else if (orgTable.equals(tn)) {
                        handleOrg(op, content, sysId);
                    } else if (deptTable.equals(tn)) {
                        handleDept(op, content);
                    } else if (memberTable.equals(tn)) {
                        handleAvatar(op, content);
                    }
                }
            }
        }
    }

    /**
     * 删除组织数据
     *
     * @param orgId
     * @param sysId
     */
    public void deleteOrgData(String orgId, String sysId) {
        // Members and departments are removed by orgId alone, but the org row is removed only
        // where sysId also matches.
        DbHelper.deleteWhere(WhereBuilder.create(ChooseMembersModel.class).equals("orgId", orgId));

        DbHelper.deleteWhere(WhereBuilder.create(DeptViewModel.class).equals("orgId", orgId));

        DbHelper.deleteWhere(WhereBuilder.create(OrgViewModel.class).equals("orgId", orgId).andEquals("sysId", sysId));
    }

    /**
     * 删除成员从部门
     *
     * @param orgId
     * @param deptId
     * @param userId
     */
    public void deleteMemberFromDept(String orgId, String deptId, String userId) {
        // Only this one department membership is removed. The same user in other departments or
        // orgs stays.
        DbHelper.deleteWhere(WhereBuilder.create(ChooseMembersModel.class)
                .equals("userId", userId).andEquals("orgId", orgId)
                .andEquals("deptId", deptId));
    }

    /**
     * Shape that delete-item content is parsed into so its org, department and user ids can be
     * read.
     */
    public static class MemberKey {
        private String orgId;
        private String deptId;
        private String userId;

        public String getOrgId() {
            return orgId;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class DeptKey {
        private String deptId;

        public String getDeptId() {
            return deptId;
        }
    }

    public static class OrgKey {
        private String orgId;

        public String getOrgId() {
            return orgId;
        }
    }

    /**
     * Content of an avatar change. imagePath holds the image's file name on the file server.
     */
    public static class AvatarInfo {

        private String userId;
        private String imagePath;

        public String getUserId() {
            return userId;
        }

        public String getImagePath() {
            return imagePath;
        }
    }


    /**
     * 处理成员头像
     *
     * @param op
     * @param content
     */
    public void handleAvatar(String op, Object content) {
        Logger.log("修改基础信息:");
        if (plusOp.equals(op)) {
            Logger.log("修改头像部门");
                // The content object is serialised back to a JSON string and then parsed into the
                // typed class, because the sync item carries it as a generic value.
                String jsonStr = JSON.toJSONString(content);
                final AvatarInfo avatarInfo = JSON.parseObject(jsonStr, AvatarInfo.class);

            String sign = avatarInfo.getImagePath();

            // An empty image path keeps the old cached avatar. Otherwise the file at
            // headDir/token-userId is deleted first, so a failed download leaves no old image in
            // place, and the new image is then written to that same path.
            if (!TextUtils.isEmpty(sign)) {
                String filePath = MyApp.headDir + "/" + MyApp.token+"-"+avatarInfo.getUserId();
                File delFile = new File(filePath);
                if(delFile.exists()){
                    delFile.delete();
                }
                downloadImage(sign,avatarInfo.getUserId());
            }
        }
    }

    /**
     * 处理组织
     *
     * @param op
     * @param content
     */
    public void handleOrg(String op, Object content, String sysId) {
        Logger.log("修改组织:");
        if (plusOp.equals(op)) {
            Logger.log("添加组织");
            String jsonStr = JSON.toJSONString(content);
            OrgViewModel org = JSON.parseObject(jsonStr, OrgViewModel.class);
            // The sysId passed in takes priority. The org content's own sysId is used only when
            // the parameter is null or empty.
            if (TextUtils.isEmpty(sysId)) {
                sysId = org.getSysId();
            }
            org.setSysId(sysId);
            // Nothing is saved until the "choose_org" table exists. A stored org with the same
            // sysId and orgId passes its createTime and loadingMembers flag on to the incoming
            // org, so the sync does not reset them.
            if(DbHelper.isTableCreated("choose_org")){
                List<OrgViewModel> list = DbHelper.query(new QueryBuilder<OrgViewModel>(OrgViewModel.class).where("sysId=?", sysId).whereAnd("orgId=?", org.getOrgId()));
                if (list != null && list.size() > 0) {
                    OrgViewModel orgModel = list.get(0);
                    if (orgModel != null) {
                        Logger.log("这个组织存在了，在修改他");
                        org.setCreateTime(orgModel.getCreateTime());
                        org.setLoadingMembers(orgModel.isLoadingMembers());
                    } else {
                        Logger.log("这个组织不存在,保存他");
                    }
                }
                DbHelper.save(org);
                Logger.log("添加组织的Json：" + JSON.toJSONString(org));
            }
        } else {
            Logger.log("删除组织");
            String jsonStr = JSON.toJSONString(content);
            // Delete content only needs to supply the orgId. The sysId comes from the sync item.
            OrgKey orgKey = JSON.parseObject(jsonStr, OrgKey.class);
            deleteOrgData(orgKey.getOrgId(), sysId);
        }
    }

    /**
     * 删除部门
     *
     * @param deptId
     */
    public void deleteDeptById(String deptId) {
        DbHelper.deleteWhere(WhereBuilder.create(DeptViewModel.class).equals("deptId", deptId));
    }

    /**
     * 处理部门
     *
     * @param op
     * @param content
     */
    public void handleDept(String op, Object content) {
        Logger.log("修改部门:");
        if (plusOp.equals(op)) {
            String jsonStr = JSON.toJSONString(content);
            DeptViewModel dept = JSON.parseObject(jsonStr, DeptViewModel.class);
            Logger.log("添加部门" + dept.getDeptParentId());
            // Nothing is saved until the "choose_dept" table exists. A stored department with the
            // same deptId passes its parentId, loadingMembers and selfDept values on, because the
            // sync content does not carry them reliably.
            if(DbHelper.isTableCreated("choose_dept")){
                DeptViewModel deptModel = DbHelper.queryById(dept.getDeptId(), DeptViewModel.class);
                if (deptModel != null) {
                    Logger.log("这个部门存在了，在修改他");
                    dept.setParentId(deptModel.getParentId());
                    dept.setLoadingMembers(deptModel.isLoadingMembers());
                    dept.setSelfDept(deptModel.isSelfDept());
                } else {
                    Logger.log("这个部门不存在,保存他");
                }
                DbHelper.save(dept);
            }
            Logger.log("添加部门的Json：" + JSON.toJSONString(dept));
        } else {
            Logger.log("删除部门");
            Logger.log("部门Json:" + JSON.toJSONString(content));
            String jsonStr = JSON.toJSONString(content);
            DeptKey deptKey = JSON.parseObject(jsonStr, DeptKey.class);
            Logger.log("部门Json:" + deptKey.getDeptId());
            deleteDeptById(deptKey.getDeptId());
        }
    }

    /**
     * 文件下载
     */
    public void downloadFile(final String filePath, final String fileName) {


        // Each call starts a new thread, so the network request and the file write both stay off
        // the caller's thread. A content length of zero or less, including OkHttp's -1 for an
        // unknown length, skips writing altogether.
        new Thread() {
            @Override
            public void run() {
                try {

                    // 1、创建okHttpClient对象
                    OkHttpClient okHttpClient = new OkHttpClient();

                    // 2、由于是文件下载，所以创建一个request请求
                    Request request = new Request.Builder().url(filePath).build();

                    // 3、执行请求
                    okhttp3.Response r = okHttpClient.newCall(request).execute();

                    // 4、获取 ResponseBody
                    ResponseBody body = r.body();

                    // 5、获取了文件长度
                    long fileLen = body.contentLength();
                    if (fileLen > 0) {

                        Logger.log("body.contentLength():" + body.contentLength());
                        // 6、通过 okHttp 获取流
                        final InputStream stream = body.byteStream();
                        // Looper.prepare is needed to create a Handler on this worker thread. The
                        // write runs 100 ms later on the same thread, and Looper.loop() blocks
                        // until the runnable quits the looper.
                        Looper.prepare();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The target is headDir/token-fileName. If its canonical path
                                // falls outside headDir (for example because the name contains
                                // "../"), nothing is written and the looper is quit so the thread
                                // can finish.
                                String path = MyApp.headDir + "/" + MyApp.token+"-"+fileName;
                                Logger.log("路径:" + path);
                                String basePath = MyApp.headDir + "/";
                                if (!isInsideDir(basePath, path)) {
                                    Logger.log("图片下载失败" + path);
                                    Looper.myLooper().quit();
                                    return;
                                }
                                FileUtils.copyStream(path, stream, new FileUtils.FileCallback() {
                                    @Override
                                    public void onFail(String msg) {
                                        Logger.log("图片下载失败" + msg);
                                    }


                                    @Override
                                    public void onSuccess() {
                                        Logger.log("图片下载成功");
                                    }
                                });
                                // Quitting ends Looper.loop(), which lets the thread go on to
                                // close the response once the stream has been copied.
                                Looper.myLooper().quit();
                            }
                        }, 100);
                        // 在该线程上运行消息循环
                        Looper.loop();

                    }
                    // The response is closed only after the loop returns, so the body stream stays
                    // open while it is being copied.
                    r.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }.start();

    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. A separator is
     * appended to the base so that a sibling directory does not match. For example, with base
     * /data/head the prefix is "/data/head/", so /data/head2/a returns false. Any IOException also
     * returns false.
     */
    private static boolean isInsideDir(String basePath, String path) {
        try {
            String base = new File(basePath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 处理组织成员
     *
     * @param op
     * @param content
     */
    public void handleMember(String op, Object content) {
        Logger.log("修改人员:");
        if (plusOp.equals(op)) {
            String jsonStr = JSON.toJSONString(content);
            ChooseMembersModel member = JSON.parseObject(jsonStr, ChooseMembersModel.class);
            //只有所属部门（或组织根部门"/"）已加载过成员时才写入数据库
            if(DbHelper.isTableCreated("choose_dept")){
                DeptViewModel departmentModel = DbHelper.queryById(member.getDeptId(), DeptViewModel.class);
                OrgViewModel orgModel = DbHelper.queryById(member.getOrgId(), OrgViewModel.class);
                // The "&&" binds within its parentheses, so a member is written if it is in the
                // org root "/" of an org that has loaded members, or if its own department exists
                // and has loaded members. A loaded department qualifies whatever the deptId is.
                if (("/".equals(member.getDeptId()) && (orgModel != null && orgModel.isLoadingMembers()) ||
                        (departmentModel != null && departmentModel.isLoadingMembers()))) {
                    Logger.log("部门已加载过的，现在添加人员进入数据库");
                    // An existing row is matched on userId, orgId and deptId together. For a
                    // match, only postName is updated. Otherwise the whole incoming member is
                    // saved.
                    List<ChooseMembersModel> list = DbHelper.query(
                            new QueryBuilder<ChooseMembersModel>(ChooseMembersModel.class)
                                    .where("userId=?", member.getUserId()).whereAnd("orgId=?", member.getOrgId())
                                    .whereAnd("deptId=?", member.getDeptId()));

                    //更新成员
                    if (list != null && list.size() > 0) {
                        Logger.log("数据库存在这个人员，更新这个人员");
                        for (ChooseMembersModel item : list) {
                            item.setPostName(member.getPostName());
                            DbHelper.update(item);
                        }
                    } else {
                        Logger.log("数据库不存在这个人员，进行添加人员");
                        DbHelper.save(member);
                    }
                } else {
                    Logger.log("部门不存在或者未加载过，不需要添加人员进入部门");
                }
                Logger.log("添加人员的Json：" + JSON.toJSONString(member));
            }
        } else {
            Logger.log("删除人员");
            String jsonStr = JSON.toJSONString(content);
            // Delete content supplies the org, department and user ids that select the single
            // membership row to remove.
            MemberKey memberKey = JSON.parseObject(jsonStr, MemberKey.class);
            Logger.log("orgId:" + memberKey.getOrgId() + "deptid:" + memberKey.getDeptId() + "userid:" + memberKey.getUserId());
            deleteMemberFromDept(memberKey.getOrgId(), memberKey.getDeptId(), memberKey.getUserId());
        }
    }
}
