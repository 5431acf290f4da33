/*
 * Builds the contacts tree of one organisation in two tree adapters, one for the user's own
 * departments and one for the others, and turns taps on rows into calls, texts, chats, profile
 * views and follow requests. Data is read from the local database first. When a query comes back
 * empty, a request is posted on EventBus inside a GEvent, and the answer reaches the matching
 * @Subscribe method on the main thread as one of the private ApiResult subclasses, whose fields
 * carry the node and flags of the request. Loading runs as a chain: own organisations, the
 * remaining organisations, own departments, then all departments if needed, then child departments
 * and members as nodes are expanded, each member shown also asking for avatar, contact numbers and
 * follow state. Nodes with sortIndex 1 live in the self adapter and all others in the org adapter,
 * and that rule routes every refresh. onResume must run first: it registers the object and calls
 * start once, and onDestroy undoes the registration.
 */
package com.velmemex.ehome.contact.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.contacts.ContactTreeAdapter;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.contacts.SearchMemberAndDeptActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.mapper.organization.DeptViewModelMapper;
import com.velmemex.ehome.mapper.organization.DeptWithOrgMapper;
import com.velmemex.ehome.mapper.organization.SelfDeptMapper;
import com.velmemex.ehome.mapper.member.OrgMemberToChooseMembersMapper;
import com.velmemex.ehome.mapper.org.OrgConverter;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.DeptEvent;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.model.ChooseMembersModel;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.view.dialog.DialogBuilder;
import com.velmemex.ehome.view.tree.CheckChangeListener;
import com.velmemex.ehome.view.tree.ItemClickListener;
import com.velmemex.ehome.view.tree.NodeActionListener;
import com.velmemex.ehome.view.tree.SelectListener;
import com.velmemex.ehome.view.tree.TreeNode;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.LineViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsTreePresenter implements NodeActionListener, CheckChangeListener, ItemClickListener, SelectListener, ModelAdapter.ViewModelListener {

    /**
     * Root department nodes collected across showDeptList calls; the whole list, not just the new
     * batch, is handed to the adapter each time, and both lists are emptied by reset and by
     * switching organisation.
     */
    protected List<TreeNode> selfDepts = new ArrayList<>();
    protected List<TreeNode> otherDepts = new ArrayList<>();
    /**
     * Organisations offered in the switch dialog; filled from the database by loadOrgsFromDb or
     * from requests by selfOrgListResq and orgListResp.
     */
    private List<OrgViewModel> orgs;
    //结点展示在当前编辑状态
    private TreeNode expandedNode;

    /**
     * Department nodes by key that compositeResp renames with a member count; selfNodes serves the
     * self adapter and otherNodes the org adapter.
     */
    private Map<String,TreeNode> selfNodes = new HashMap<>();
    private Map<String,TreeNode> otherNodes = new HashMap<>();
    private Map<String,TreeNode> orgNodes = new HashMap<>();
    /**
     * Entries are only removed here, when a member is unselected in the bottom bar.
     */
    private Map<String,TreeNode> selectedNodes = new HashMap<>();
    private Map<String,TreeNode> checkedNodes = new HashMap<>();
    /**
     * childDeptListResp saves a fetched child department only when its id is not a key here.
     */
    private Map<String,DeptViewModel> knownDepts = new HashMap<>();
    //机构Map
    private Map<String,OrgViewModel> orgMap = new HashMap<>();
    /**
     * Departments whose child departments and members have been requested; collapseNode opens such
     * a node once it finds it collapsed and only then removes it, so children preloaded with
     * expandOnLoad false stay here.
     */
    private Map<String,TreeNode> loadingNodes = new HashMap<>();
    //用户Id-TreeNode
    private Map<String,TreeNode> memberNodes = new HashMap<>();
    private Context context;
    private OrgViewModel orgViewModel;
    /**
     * 当前所选择的机构，默认为本机构
     */
    private OrgViewModel currentOrg;
    /**
     * Scopes the department and member queries and is stamped on saved departments and members; it
     * changes with the organisation picked in the switch dialog.
     */
    private String currentOrgId;

    //底部待选择的联系人集合
    private android.databinding.ObservableArrayList<android.databinding.Observable> selectedMembers;
    //存放TreeNode的Map,字段为其Id
    private Map<String,List<TreeNode>> membersByUserId;

    /**
     * 上次我的部门拉取到的ID
     */
    public static String selfDeptLastId;
    /**
     * 上次拉取到其他部门最后Id
     */
    public static String otherDeptLastId;

    /**
     * One LineViewModel is inserted at the front for every department in a self-department batch;
     * the list is emptied on reset and on organisation switch.
     */
    private android.databinding.ObservableList<android.databinding.Observable> lineItems;

    private ListViewModel lineListViewModel;
    /**
     * Holds nodes with sortIndex 1; orgAdapter holds all others.
     */
    private ContactTreeAdapter selfAdapter;
    private ContactTreeAdapter orgAdapter;
    /**
     * Backs the bottom bar of chosen members, over selectedMembers.
     */
    private ListViewModel bottomListViewModel;
    /**
     * Only stores its arguments; adapters are built and loading starts from the first onResume.
     */
    public ContactsTreePresenter(OrgViewModel ovm,Context context) {
        this.context = context;
        this.orgViewModel = ovm;
    }
    /**
     * Used with SelfOrgListResp to ask for the user's own organisations, whose answer reaches
     * selfOrgListResq.
     */
    private void postMembersRequest(ApiResult result,Converter2 converter){
        OrgEvent veb =new OrgEvent();
        veb.setUser(result);
        veb.setOrganization(converter);
        veb.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(veb));
    }
    /**
     * Asks for the full organisation list, answered in orgListResp, which skips organisations
     * already placed in orgMap.
     */
    private void postOrgListRequest(OrgListResp resp){
        OrgEvent veb =new OrgEvent();
        veb.setUser(resp);
        veb.setOrganization(new OrgConverter());
        veb.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(veb));
    }
    /**
     * 获取部门人员列表,ungrouped为true时获取未分组人员
     */
    private void loadMembers(TreeNode dept,boolean ungrouped,final boolean expandedOnLoad){
        // Self-adapter departments are matched on deptId alone; others are also matched on the
        // current organisation, and ungrouped members are stored under deptId "/", the same values
        // showMembers writes when it saves members.
        List organizers = DbHelper.query(dept.getSortIndex() == 1?
                        new QueryBuilder(ChooseMembersModel.class).where("deptId=?", dept.getKey()):
                        new QueryBuilder(ChooseMembersModel.class).where("orgId=?",currentOrgId).whereAnd("deptId=?",ungrouped?"/":dept.getKey())

        );
        if (organizers != null && organizers.size()>0){
            com.logging.core.Logger.log("数据库返回人员:"+organizers.size());
            // Members found locally are shown without saving them again, as addToDb is false.
            showMembers(ungrouped,organizers,dept,expandedOnLoad,false);
        }else{
            // Nothing cached: the request carries an OrgMemberListResp holding the node and both
            // flags, which orgMemberListResp hands to showMembers with saving on, so the next load
            // of this department is served from the database.
            MemberEvent veb = new MemberEvent();
            veb.setMemberId((String) dept.getKey());
            veb.setEnabled(ungrouped);
            veb.setOrganization(new OrgMemberToChooseMembersMapper());
            veb.setUser(new OrgMemberListResp(dept,expandedOnLoad,ungrouped));
            veb.setRoles(new String[]{"userId","postName","userName"});
            veb.setCode(1);
            EventBus.getDefault().post(GEvent.Builder(veb));
        }
    }

    /**
     * Asks for the contact entries of one user, the key being the user id; settingPricacyResp adds
     * them to that user's node.
     */
    private void postKeyedRequest(String key,ApiResult api){
        SettingPrivacyEvent event = new SettingPrivacyEvent();
        event.setPrivacyDetail(api);
        event.setConverter(new SettingPrivacyConverter());
        event.setCode(2);
        event.setPrivacyName(key);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Lists the numbers in a dialog; the chosen one opens either the dialler with that number or a
     * text message addressed to it, depending on dial.
     */
    private void showCallOrSmsDialog(final ArrayList<String> numbers1, final boolean dial){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Copied into an array because setItems takes one and the click listener picks the number
        // by index.
        final String[] numbers = numbers1.toArray(new String[numbers1.size()]);
        builder.setTitle("电话选择");
        builder.setItems(numbers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String number = numbers[which];
                if (dial){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else{
                    Uri smsToUri = Uri.parse("smsto:" + number);
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    context.startActivity(sendIntent);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Used by loadSelfDepts with SelfDeptListResp, answered in selfResp.
     */
    private void postDeptRequest(ApiResult apiResult,Converter2 converter){
        DeptEvent<ApiResult<List<DeptViewModel>>> deptEvent=new DeptEvent<ApiResult<List<DeptViewModel>>>();
        deptEvent.setUser(apiResult);
        deptEvent.setOrganization(converter);
        deptEvent.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(deptEvent));
    }
    /**
     * Asks for every department of the organisation; the DeptListResp is marked non-local, so
     * deptListResp saves what comes back.
     */
    private void postDeptListRequest(String orgId){
        DeptEvent<ApiResult<List<DeptViewModel>>> deptEvent=new DeptEvent<ApiResult<List<DeptViewModel>>>();
        deptEvent.setUser(new DeptListResp(orgId,false));
        deptEvent.setOrganization(new DeptWithOrgMapper());
        deptEvent.setDeptName(orgId);
        deptEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(deptEvent));
    }
    /**
     * Asks to follow the user; the reply, carrying the same user id, reaches atttentionAddResp,
     * which pins the member node when it holds an attention id.
     */
    private void postOrgRequest(String userId){
        AttentionEvent attentionEvent=new AttentionEvent();
        attentionEvent.setUser(new AddAttentionResp(userId));
        attentionEvent.setCode(2);
        attentionEvent.setAttentionId(userId);
        attentionEvent.setAttentionName(MyApp.token);
        attentionEvent.setMemo(MyApp.token);
        EventBus.getDefault().post(GEvent.Builder(attentionEvent));

    }

    /**
     * 获取部门列表
     */
    private void loadChildDepts(TreeNode parentNode, final boolean expandedOnLoad){
        com.logging.core.Logger.log("请求"+parentNode.getName()+"部门的子任务");
        // Child departments are found by the current organisation and the parent's key as
        // deptParentId.
        List organizers = DbHelper.query(
                new QueryBuilder(DeptViewModel.class).where("orgId=?",currentOrgId).whereAnd("deptParentId=?",parentNode.getKey())
        );
        if (organizers != null&&organizers.size() >0){
            com.logging.core.Logger.log("数据库返回"+organizers.size());
            // From the database showChildDepts runs at once, so the preloading in showChildDepts
            // recurses depth first through every cached level of the subtree.
            showChildDepts(parentNode,organizers,expandedOnLoad);
        }else{
            // Not cached: ChildDeptListResp carries the parent node and flag to childDeptListResp,
            // which saves the new departments and then calls showChildDepts.
            DeptEvent veb = new DeptEvent<ChildDeptListResp>();
            veb.setUser(new ChildDeptListResp (parentNode,expandedOnLoad));
            veb.setOrganization(new DeptViewModelMapper());
            veb.setParentId((String) parentNode.getKey());
            veb.setCode(2);
            EventBus.getDefault().post(GEvent.Builder(veb));
        }
    }

    /**
     * Must run before any loading or listener binding, since every later step uses the adapters
     * and lists built here.
     */
    private void initAdapters() {
        selectedMembers = new android.databinding.ObservableArrayList<>();
        membersByUserId = new HashMap<>();
        lineItems = new android.databinding.ObservableArrayList<>();
        bottomListViewModel = new ListViewModel(selectedMembers, R.layout.contacts_item_bottom_choosed_member, (LinearLayoutManager) me.b.a.k.b().b(context.getApplicationContext()));
        lineListViewModel = new ListViewModel(lineItems,R.layout.common_item_line,(LinearLayoutManager) me.b.a.k.a().b(context.getApplicationContext()));
        // Both adapters are created over the selfDepts list; showDeptList later gives the org
        // adapter otherDepts through setAdapterNodes.
        selfAdapter = new ContactTreeAdapter(context,selfDepts,1,R.drawable.tree_ex,R.drawable.tree_ec);
        selfAdapter.setIndentStep(7);
        orgAdapter = new ContactTreeAdapter(context,selfDepts,1,R.drawable.tree_ex,R.drawable.tree_ec);
        orgAdapter.setIndentStep(7);
        orgViewModel.setSelfAdapter(selfAdapter);
        orgViewModel.setOrgAdapter(orgAdapter);
    }

    /**
     * Reads this account's organisations ordered by createTime and makes the first current;
     * selfOrgListResq stamps the own organisations before orgListResp stamps the rest, so own
     * organisations get the earlier times.
     */
    private void loadOrgsFromDb(){

        List organizers = DbHelper.query(
                new QueryBuilder(OrgViewModel.class).where("sysId=?", MyApp.token).orderBy("createTime")
        );
        if (organizers != null&&organizers.size() >0){
            orgs = new ArrayList<>();
            for (Object o : organizers){
                OrgViewModel organizer = (OrgViewModel) o;
                orgs.add(organizer);
            }
            currentOrg = (OrgViewModel) organizers.get(0);
            currentOrgId = currentOrg.getOrgId();
            orgViewModel.setOrgShort(((OrgViewModel) organizers.get(0)).getOrgShort());
            loadSelfDepts();
        }else{
            // An empty table starts the request chain at selfOrgListResq instead.
            postMembersRequest(new SelfOrgListResp(),new OrgConverter());
        }
    }

    /**
     * Points all four listener roles of both adapters at this presenter, so every row event lands
     * in the callbacks below.
     */
    private void bindAdapterListeners() {
        selfAdapter.setSelectListener(this);
        orgAdapter.setSelectListener(this);
        selfAdapter.setCheckListener(this);
        orgAdapter.setCheckListener(this);
        selfAdapter.setClickListener(this);
        orgAdapter.setClickListener(this);
        selfAdapter.setActionListener(this);
        orgAdapter.setActionListener(this);
    }

    /**
     * Called from onResume only on registration; initAdapters must come first because the loading
     * and binding steps use its adapters and lists.
     */
    public void start(){

        //初始化需求(选择器，适配器，数据源等待)
        initAdapters();
        //从数据库中，获取机构列表
        loadOrgsFromDb();
        //绑定适配器的相关监听
        bindAdapterListeners();
    }
    /**
     * The flag is handed on as the adapter's refreshing state before the nodes are set.
     */
    public void setAdapterNodes(ContactTreeAdapter adapter,List<TreeNode> nodes,boolean expandedOnLoad){
        adapter.setRefreshing(expandedOnLoad);
        adapter.setNodes(nodes);
    }

    /**
     * Despite its name it opens the node: if the node is still pending in loadingNodes and
     * collapsed in its adapter's visible list, it is toggled open and dropped from loadingNodes;
     * an already open node stays pending.
     */
    public synchronized void collapseNode(TreeNode node){
        if (loadingNodes.containsKey(node.getKey())) {
            if (node.getSortIndex() == 1){
                int idx = selfAdapter.getVisibleNodes().indexOf(node);
                if (!selfAdapter.getVisibleNodes().get(idx).isExpanded()) {
                    selfAdapter.toggleExpand(idx);
                    loadingNodes.remove(node.getKey());
                }
            }else{
                int idx = orgAdapter.getVisibleNodes().indexOf(node);
                if (!orgAdapter.getVisibleNodes().get(idx).isExpanded()){
                    com.logging.core.Logger.log("人员展开"+node.getName());
                    orgAdapter.toggleExpand(idx);
                    loadingNodes.remove(node.getKey());
                }
            }
        }
    }

    @Override
    public void onItemSelected(TreeNode node,int position) {
        com.logging.core.Logger.log("node点击的ID:"+node.getChildren().size()+node.isExpanded());

        // A node without children is treated as not loaded yet, so the tap loads its child
        // departments and members and opens it once they arrive; a node with children is left
        // alone here.
        if (node.getChildren().size() <=0){
            expandNode(node, true);
        }
    }

    /**
     * Builds a collapsed, visible node per child department, named with its member count, so
     * "Sales" with 12 members becomes "Sales(12)", inheriting the parent's selection and adapter
     * side.
     */
    public void showChildDepts(TreeNode parentNode, List<DeptViewModel> childDepts,boolean expandedOnLoad) {
        List<TreeNode> childNodes = new ArrayList<>();
        for (DeptViewModel child : childDepts){
            child.setViewModelListenerClazz(getClass());
            TreeNode node = new TreeNode(child.getDeptId(),parentNode.getKey(),child.getDeptName()+"("+child.getMemberCount()+")");
            node.setExpanded(false);
            node.setVisible(true);
            node.setSelected(parentNode.isSelected());
            node.setRemark(child.getOrgShort());
            if (parentNode.getSortIndex()== 1){
                node.setSortIndex(1);
                childNodes.add(node);
            }else{
                childNodes.add(node);
                node.setSortIndex(2);
            }
        }
        setAdapterNodes(parentNode.getSortIndex() == 1?selfAdapter:orgAdapter,childNodes,expandedOnLoad);
        // Every child is preloaded at once without opening it, so its own children and members are
        // ready when it is tapped.
        for (TreeNode node : childNodes){
            expandNode(node,false);
        }
        // Only the parent is opened, and only when the load came from a user action.
        if (expandedOnLoad){
            collapseNode(parentNode);
        }
    }

    /**
     * Marks the department as pending before both loads, because either may finish at once from
     * the database and call collapseNode, which only acts on pending nodes.
     */
    public void expandNode(final TreeNode dept,final boolean expandOnLoad){

        loadingNodes.put((String) dept.getKey(), dept);
        loadChildDepts(dept,expandOnLoad);
        loadMembers(dept,false,expandOnLoad);
    }

    /**
     * The user id is sent as result, path and response tag; avatarResponse reads it back from the
     * answer's tag to find the user's nodes.
     */
    public void requestAvatar(String userId){
        AvatarEvent avatarEvent=new AvatarEvent();
        avatarEvent.setResult(userId);
        avatarEvent.setUser(new AvatarResp(userId));
        avatarEvent.setPath(userId);
        avatarEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    /**
     * attentionUserListResp marks the nodes of members that the user follows.
     */
    private void requestAttentionList(){
        AttentionEvent attentionEvent=new AttentionEvent();
        attentionEvent.setUser(new AttentionUserListResp());
        attentionEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    /**
     * Opens the department picked in the search (request 6002) where its row is shown, as a tap
     * on that row does: a department not loaded yet is expanded on load, a loaded one is toggled
     * open.
     */
    public void onUpdate(String s, String s1) {
        // The self adapter is searched first and the loop ends at the first visible match, so a
        // department shown in both adapters is handled only in the self one, and a department not
        // visible is ignored.
        for (ContactTreeAdapter adapter : new ContactTreeAdapter[]{selfAdapter, orgAdapter}) {
            List<TreeNode> nodes = adapter.getVisibleNodes();
            for (int i = 0; i < nodes.size(); i++) {
                TreeNode node = nodes.get(i);
                if (node.getKey().equals(s)) {
                    if (node.getChildren().size() <= 0) {
                        expandNode(node, true);
                    } else if (!node.isExpanded()) {
                        adapter.toggleExpand(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Turns one batch of root departments into visible, collapsed nodes; the whole batch is filed
     * as self or other by its first element, with sortIndex 1 or 2.
     */
    public void showDeptList(List<DeptViewModel> data){

        if (data != null && data.size() >0){
            for (DeptViewModel deptViewModel : data){
                // Parent key is "1"; the name gets the member count, so "Sales" with 5 members is
                // shown as "Sales(5)".
                TreeNode dept = new TreeNode(deptViewModel.getDeptId(),"1",deptViewModel.getDeptName()+"("+deptViewModel.getMemberCount()+")");
                dept.setVisible(true);
                dept.setExpanded(false);
                dept.setRemark(deptViewModel.getOrgShort());
                // Runs once per department, so a batch of three own departments adds three line
                // items.
                if (data.get(0).isSelfDept()){
                    LineViewModel lineViewModel = new LineViewModel();
                    lineItems.add(0,lineViewModel);
                }
                if (data.get(0).isSelfDept()){
                    dept.setSortIndex(1);
                    selfDepts.add(dept);
                }else{
                    dept.setSortIndex(2);
                    otherDepts.add(dept);
                }

            }
            // The id of the batch's last department is kept in the static field for its side,
            // shared by all instances.
            if (data != null && data.size() > 0) {
                if (data.get(0).isSelfDept()) {
                    selfDeptLastId = data.get(data.size() - 1).getDeptId();
                } else {
                    otherDeptLastId = data.get(data.size() - 1).getDeptId();
                }
            }
            // The accumulated list for that side is set, not just this batch, with refreshing on.
            setAdapterNodes(data.get(0).isSelfDept()?selfAdapter:orgAdapter,data.get(0).isSelfDept()?selfDepts:otherDepts,true);
        }
    }

    /**
     * Clears both trees and asks again for the user's own organisations, which restarts the
     * loading chain at selfOrgListResq; with whole it first drops the cached department,
     * organisation and member tables, clears the sync version and re-creates the database.
     */
    public void reset(boolean whole){
        // The try covers every step, so an exception ends the reset where it occurs, skipping the
        // later clearing and the new request.
        try{
            if (whole){
                DbHelper.dropTable(DeptViewModel.class);
                DbHelper.dropTable(OrgViewModel.class);
                DbHelper.dropTable(ChooseMembersModel.class);
                SystemSp.instance().getSystemInfo().setSyncVersion("");
                // Re-initialised after the drops so later queries and saves have tables again.
                DbHelper.init(MyApp.appContext, "ehome.db");
            }

            if (lineItems != null)
                lineItems.clear();
            if (selfAdapter != null && selfAdapter.getVisibleNodes() != null){
                selfAdapter.getVisibleNodes().clear();
                selfAdapter.getAllNodes().clear();
                selfAdapter.notifyDataSetChanged();
            }
            if (orgAdapter != null && orgAdapter.getVisibleNodes() != null){
                orgAdapter.getVisibleNodes().clear();
                orgAdapter.getAllNodes().clear();
                orgAdapter.notifyDataSetChanged();
            }

            if(selfDepts != null){
                selfDepts.clear();
            }
            if (otherDepts != null){
                otherDepts.clear();
            }
            if (orgMap != null)
                orgMap.clear();
            if (orgs != null){
                orgs.clear();
            }
            // Runs even without whole, so the cleared tree is always refilled by a new request.
            postMembersRequest(new SelfOrgListResp(),new OrgConverter());
        }catch (Exception e){

        }
    }

    /**
     * Shows a department's members as hidden child nodes and marks the stored department or
     * organisation row as loading members. For ungrouped members a new "未分组(n)" node keyed by the
     * current organisation is added to the org adapter and becomes their parent, so 4 members give
     * "未分组(4)". With addToDb each member is saved under the current organisation and the
     * department key, or "/" when ungrouped, which loadMembers queries next time.
     */
    public void showMembers(boolean ungrouped,List<ChooseMembersModel> organizers,TreeNode node,final boolean expandedOnLoad,boolean addToDb) {
        // The key is looked up first as a department and then as an organisation, since ungrouped
        // loads use the organisation id as key.
        DeptViewModel viewModel = DbHelper.queryById((String) node.getKey(), DeptViewModel.class);
        if (viewModel != null) {
            viewModel.setLoadingMembers(true);
            DbHelper.save(viewModel);
        } else {
            OrgViewModel oViewModel = DbHelper.queryById((String) node.getKey(), OrgViewModel.class);
            if (oViewModel != null) {
                oViewModel.setLoadingMembers(true);
                DbHelper.save(oViewModel);
            }
        }

        // An empty or null list leaves the tree unchanged apart from the loading mark above.
        if (organizers != null && organizers.size() >0){
            List<TreeNode> members = new ArrayList<>();
            if (ungrouped){
                com.logging.core.Logger.log("个数："+organizers.size());
                node = new TreeNode();
                node.setName("未分组("+organizers.size()+")");
                node.setKey(currentOrgId);
                node.setVisible(true);
                orgAdapter.addNode(node);
            }
            if (addToDb){
                for (ChooseMembersModel member:organizers){
                    member.setOrgId(currentOrgId);
                    member.setDeptId(ungrouped?"/":(String) node.getKey());
                    DbHelper.save(member);
                }
            }

            for (ChooseMembersModel member:organizers){
                // Member nodes are keyed by user id, start hidden and collapsed, copy the parent's
                // selection and carry the post name as remark.
                TreeNode memberNode = new TreeNode(member.getUserId(),node.getKey(),member.getUserName());
                memberNode.setExpanded(false);
                memberNode.setVisible(false);
                memberNode.setCode(member.getUserId());
                memberNode.setSelected(node.isSelected());
                memberNode.setRemark(member.getPostName());
                if (node.getSortIndex() == 1){
                    memberNode.setSortIndex(1);
                    members.add(memberNode);
                }else{
                    members.add(memberNode);
                    memberNode.setSortIndex(2);
                }

                // Members of a selected department go straight into the bottom bar of chosen
                // members.
                if (node.isSelected()) {
                    selectedMembers.add(memberNode);
                }
                // A user in several departments gets one node per department, all kept under the
                // user id so avatars reach each copy.
                if (membersByUserId.containsKey(memberNode.getKey())) {
                    membersByUserId.get(memberNode.getKey()).add(memberNode);
                } else {
                    List<TreeNode> list = new ArrayList<>();
                    list.add(memberNode);
                    membersByUserId.put((String) memberNode.getKey(), list);
                }
                memberNodes.put((String) memberNode.getKey(),memberNode);
            }
            setAdapterNodes(node.getSortIndex() == 1?selfAdapter:orgAdapter,members,expandedOnLoad);
            // Each member triggers an avatar request and a contact-number request, and the batch
            // triggers one follow-list request.
            for (TreeNode n:members){
                requestAvatar(n.getCode());
                postKeyedRequest((String) n.getKey(),new SettingPrivacyResp());
            }
            requestAttentionList();
            if (expandedOnLoad){
                collapseNode(node);
            }
        }
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        switch (view.getId()){
            case R.id.activity_choose_member_current_dept:
                com.widget.dialog.ListDialog.ItemSelectListener<OrgViewModel> onItemClickListener = new com.widget.dialog.ListDialog.ItemSelectListener<OrgViewModel>() {
                    @Override
                    public void onItemSelected(int position, OrgViewModel organizer) {
                        // Switching organisation empties both trees and the department lists, then
                        // reloads through loadSelfDepts for the picked one; orgs and orgMap are
                        // kept.
                        lineItems.clear();
                        selfAdapter.getVisibleNodes().clear();
                        selfAdapter.getAllNodes().clear();
                        selfAdapter.notifyDataSetChanged();
                        orgAdapter.getVisibleNodes().clear();
                        orgAdapter.getAllNodes().clear();
                        orgAdapter.notifyDataSetChanged();
                        selfDepts.clear();
                        otherDepts.clear();
                        currentOrgId = organizer.getOrgId();
                        orgViewModel.setOrgShort(organizer.getOrgShort());
                        currentOrg = organizer;
                        loadSelfDepts();
                    }
                };
                ((com.widget.dialog.ListDialog) new DialogBuilder(context).setTopColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_dialog_top_color)).setTitle("当前组织："+(currentOrg != null ? currentOrg.getOrgShort():"")).setTitleColor(Color.parseColor("#ffffff"))).setItems(orgs,onItemClickListener).show();
                break;
            case R.id.item_bottom_choosed_member_un_select:
                // The bottom-bar item's model is the member's tree node itself, so it can be
                // removed directly from selectedMembers.
                TreeNode node = (TreeNode) viewModel;
                selectedMembers.remove(node);
                selectedNodes.remove(node.getKey());
                // Unchecks every copy of the member in both trees.
                refreshChecked(node,false);
                break;
            case R.id.activity_choose_member_search:
                Intent intent = new Intent(context.getApplicationContext(), SearchMemberAndDeptActivity.class);
                ((Activity)context).startActivityForResult(intent, 6002);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attentionUserListResp(AttentionUserListResp attentionUserResp){
        List<AttentionUserViewModel> attentionUserViewModels = attentionUserResp.getData();
        for (AttentionUserViewModel user : attentionUserViewModels){
            TreeNode node = memberNodes.get(user.getUserId());
            if (node != null){
                node.setPinned(true);
                node.setAlias(user.getAttentionId());
                node.setCode(user.getUserId());
                if (node.getSortIndex() == 1){
                    selfAdapter.notifyItemChanged(selfAdapter.getAllNodes().indexOf(node));
                }else{
                    orgAdapter.notifyItemChanged(orgAdapter.getAllNodes().indexOf(node));
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionAddResp(AddAttentionResp attentionUserResp){
        AddAttention user = attentionUserResp.getData();
        String userId = attentionUserResp.getUserId();
        String attentionId = user.getAttentionId();
        if (!TextUtils.isEmpty(attentionId)){
            TreeNode node = memberNodes.get(userId);
            if (node != null){
                com.logging.core.Logger.log("更新关注");
                node.setPinned(true);
                node.setAlias(attentionId);
                if (node.getSortIndex() == 1){
                    selfAdapter.notifyDataSetChanged();
                }else{
                    orgAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(final AvatarResp resp) {
        AvatarViewModel avm = resp.getData();
        final String userId = avm.getTag();
        List<TreeNode> nodes = membersByUserId.get(userId);

        for (final TreeNode node:nodes ) {
            node.setHint(avm.getUrl());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (node.getSortIndex() == 1){
                        selfAdapter.notifyItemChanged(selfAdapter.getVisibleNodes().indexOf(node));
                    }else{
                        orgAdapter.notifyItemChanged(orgAdapter.getVisibleNodes().indexOf(node));
                    }
                }
            }, 100);
        }
    }
    /**
     * Starts the department chain for currentOrgId; selfResp handles the answer.
     */
    public void loadSelfDepts() {
        postDeptRequest(new SelfDeptListResp(currentOrgId),new SelfDeptMapper());
    }


    @Override
    public void onItemClick(TreeNode node) {

        // isExpand is true when the node is not yet editable, so each tap switches the state.
        boolean isExpand = !node.isEditable();
        com.logging.core.Logger.log("isExpand:"+isExpand);
        if (isExpand){
            if (expandedNode != null) {
                expandedNode.setEditable(false);
                if (expandedNode.getSortIndex() == 1){
                    selfAdapter.notifyItemChanged(selfAdapter.getVisibleNodes().indexOf(expandedNode));
                }else{
                    orgAdapter.notifyItemChanged(orgAdapter.getVisibleNodes().indexOf(expandedNode));
                }
            }
            expandedNode = node;
        }else{
            expandedNode = null;
        }
        node.setEditable(isExpand);
        if (node.getSortIndex() == 1){
            selfAdapter.notifyItemChanged(selfAdapter.getVisibleNodes().indexOf(node));
        }else{
            orgAdapter.notifyItemChanged(orgAdapter.getVisibleNodes().indexOf(node));
        }

    }
    @Override
    public void onCheckChanged(final TreeNode node, boolean isChecked) {
        Intent intent = new Intent(context.getApplicationContext(), PersonalInfoActivity.class);
        intent.putExtra("userId",node.getCode());
        context.startActivity(intent);

    }

    public void onPause() {
    }

    @Override
    public void onNodeCheck(TreeNode node) {
        if (!node.isPinned())
        {
            postOrgRequest(node.getCode());
            memberNodes.put(node.getCode(),node);
        }else {
            node.getAlias();
            memberNodes.put(node.getCode(),node);
        }
    }

    /**
     * Finds every node with this key in both adapters' full lists, one per department the member
     * appears in, and sets each one's selection through its own adapter.
     */
    public void refreshChecked(TreeNode node,boolean isSelect) {
        List<TreeNode> checkNodes = new ArrayList<>();
        List<TreeNode> selfNodes = selfAdapter.getAllNodes();
        List<TreeNode> orgNodes = orgAdapter.getAllNodes();
        for (TreeNode n:selfNodes ) {
            if (n.getKey().equals(node.getKey())){
                checkNodes.add(n);
            }
        }
        for (TreeNode n:orgNodes)
            if (n.getKey().equals(node.getKey())){
                checkNodes.add(n);
            }
        com.logging.core.Logger.log("响应的Check:"+checkNodes.size());
        for (int i=0 ; i < checkNodes.size();i++) {
            TreeNode n = checkNodes.get(i);
            if (i == checkNodes.size()-1){
                if (n.getSortIndex() == 1){
                    selfAdapter.selectItem(n,isSelect,false);
                }else{
                    orgAdapter.selectItem(n,isSelect,false);
                }

            }else{
                if (n.getSortIndex() == 1){
                    selfAdapter.selectItem(n,isSelect,false);
                }else{
                    orgAdapter.selectItem(n,isSelect,false);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void childDeptListResp(ChildDeptListResp resp){
        List<DeptViewModel> deptList = resp.getData();

        if (deptList != null && deptList.size() >0){
            for (DeptViewModel dept : deptList){
                if (!knownDepts.containsKey(dept.getDeptId())){
                    com.logging.core.Logger.log("不包含的："+dept.getDeptName());
                    dept.setOrgId(currentOrgId);
                    DbHelper.save(dept);
                }else{
                    com.logging.core.Logger.log("包含："+dept.getDeptName());
                }
            }
            com.logging.core.Logger.log("请求返回"+deptList.size());
            showChildDepts(resp.getParentNode(),deptList,resp.isExpandOnLoad());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compositeResp(CompositeResp resp) {
        List<Object> depts = resp.getData();
        if (depts != null && depts.size() >0){
            // The round trip through JSON turns whatever objects came back into JSONObjects.
            JSONArray deptsArr = JSON.parseArray(JSON.toJSONString(depts));

            for (int i = 0 ; i < deptsArr.size();i++){
                JSONObject deptsCount = deptsArr.getJSONObject(i);
                Set<Map.Entry<String, Object>> tags = deptsCount.entrySet();

                for (Map.Entry<String, Object>tag : tags) {
                    String key = tag.getKey();
                    String tagVal = (String) tag.getValue();
                    int count = (Integer) JSON.parseObject(tagVal).get("count");
                    if (resp.isSelf()){
                        TreeNode node = selfNodes.get(key);
                        node.setName(node.getName()+"("+count+")");
                        if (count > 0){
                            node.setVisible(true);
                        }else{
                            node.setVisible(false);
                        }
                    }else{
                        TreeNode node = otherNodes.get(key);
                        node.setName(node.getName()+"("+count+")");
                    }
                }
            }

        }
        // The whole adapter is refreshed even when the answer is empty.
        if (resp.isSelf()){
            selfAdapter.notifyDataSetChanged();
        }else{
            orgAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The isRegistered check makes registration and start happen once until onDestroy unregisters;
     * in debug mode a missing choose_org table triggers one partial reset.
     */
    public void onResume() {
        com.logging.core.Logger.log("onResume");
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
            ViewListenerManager.getInstance().reigester(this);
            start();
        }

        if (MyApp.debugMode && !DbHelper.isTableCreated("choose_org")){
            reset(false);
            MyApp.debugMode = false;
        }
    }

    @Override
    public void onNodeExpand(TreeNode node) {

    }

    /**
     * 获取我的或者其他部门列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deptListResp(DeptListResp resp) {
        List<DeptViewModel> data = resp.getData();
        List<DeptViewModel> nodes = new ArrayList<>();
        List<DeptViewModel> depts = new ArrayList<>();
        for (DeptViewModel dept : data){
            dept.setSysId(MyApp.token);
            dept.setViewModelListenerClazz(getClass());
            if (TextUtils.isEmpty(dept.getOrgId())){
                dept.setOrgId(resp.getOrgId());
            }else{
                dept.setOrgId(dept.getOrgId());
            }

            dept.setParentId(currentOrgId);
            if ("/".equals(dept.getDeptParentId())){
                nodes.add(dept);
            }
            depts.add(dept);
        }
        // A response built by selfResp is marked local and is not saved.
        if (!resp.isLocal()){
            DbHelper.saveAll(depts);
        }
        showDeptList(nodes);
    }
    /**
     * Undoes both registrations from onResume; afterwards onResume registers again and calls start
     * anew.
     */
    public void onDestroy() {
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNodeCollapse(TreeNode node) {
        List<String> numbers = node.getTags();
        if (numbers != null && numbers.size() >1){
            showCallOrSmsDialog((ArrayList<String>) numbers,false);
        }else{
            Uri smsToUri = Uri.parse("smsto:" + node.getSummary());
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            context.startActivity(sendIntent);
        }
    }

    @Override
    public void onNodeDelete(TreeNode node) {
        List<String> numbers = node.getTags();
        // As onNodeCollapse, but this path dials, and a single number is dialled even when it is
        // not the mobile one.
        if (numbers != null && numbers.size() >1){
            showCallOrSmsDialog((ArrayList<String>) numbers,true);
        }else{
            // With exactly one number that number is dialled, such as a lone landline; with none
            // the summary is used.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (numbers != null && numbers.size() == 1 ? numbers.get(0) : node.getSummary())));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    @Override
    public void onNodeEdit(TreeNode node) {
        Intent intent = new Intent(context.getApplicationContext(), ChatActivity.class);
        intent.putExtra("toId",node.getCode());
        intent.putExtra("title",node.getName());
        context.startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgListResp(OrgListResp data) {
        List<OrgViewModel> orgs = data.getData();
        for (OrgViewModel organizer : orgs) {
            organizer.setSysId(MyApp.token);
            organizer.setCreateTime(System.currentTimeMillis());
            com.logging.core.Logger.log("orgName:"+organizer.getOrgShort());
            if(orgMap.get(organizer.getOrgId()) == null){
                this.orgs.add(organizer);
                DbHelper.insert(organizer);
            }

        }
        loadSelfDepts();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgMemberListResp(OrgMemberListResp memberList) {
        TreeNode dept = memberList.getNode();
        List<ChooseMembersModel > orgMembers = memberList.getData();
        // The response's self-only flag is the ungrouped flag loadMembers put in, and saving is on
        // because this data came from a request.
        showMembers(memberList.isSelfOnly(),orgMembers,dept,memberList.isExpandOnLoad(),true);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfOrgListResq(SelfOrgListResp resp){
        if (resp.getError() == null){
            List<OrgViewModel> root = resp.getData();
            if (root != null && root.size() >0){
                orgs = new ArrayList<>();
                for (OrgViewModel organizer1 : root){
                    organizer1.setSysId(MyApp.token);
                    organizer1.setCreateTime(System.currentTimeMillis());
                    orgMap.put(organizer1.getOrgId(), organizer1);
                    orgs.add(organizer1);
                    organizer1.setSysId(MyApp.token);
                    DbHelper.save(organizer1);
                }
                currentOrg = root.get(0);
                currentOrgId = currentOrg.getOrgId();
                orgViewModel.setOrgShort(root.get(0).getOrgShort());
                postOrgListRequest(new OrgListResp());
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfResp(SelfDeptListResp resp){
        List<DeptViewModel> self = resp.getData();
        List<DeptViewModel> localSelfDepts = new ArrayList<>();

        List organizers = DbHelper.query(
                new QueryBuilder(DeptViewModel.class).where("sysId=?", MyApp.token).whereAnd("orgId=?",currentOrgId).whereAnd("deptParentId=?","/")
        );
        for (Object o : organizers) {
            DeptViewModel vm = (DeptViewModel) o;
            if (!vm.isSelfDept()){
                localSelfDepts.add(vm);
            }
        }
        if (localSelfDepts.size() > 0){
            localSelfDepts.addAll(self);
            List<DeptViewModel> currentDepts = new ArrayList<>();
            List<DeptViewModel> otherDepts = new ArrayList<>();
            for (DeptViewModel organizer : localSelfDepts){
                if (organizer.isSelfDept() || organizer.isRepeat()){
                    currentDepts.add(organizer);
                }else{
                    otherDepts.add(organizer);
                }
            }
            com.logging.core.Logger.log("自己的部门列表个数："+currentDepts.size());
            com.logging.core.Logger.log("他人的部门列表个数："+otherDepts.size());
            showDeptList(currentDepts);
            showDeptList(otherDepts);
        }else{
            DeptListResp deptList  = new DeptListResp(currentOrgId,true);

            deptList.setData(self);
            // Posted bare, not inside a GEvent, so it reaches the DeptListResp subscriber
            // deptListResp directly.
            EventBus.getDefault().post(deptList);
            postDeptListRequest(currentOrgId);
        }


        // A bare node keyed by the organisation id loads the members outside any department, which
        // showMembers puts under a new "未分组" node.
        TreeNode node = new TreeNode();
        node.setKey(currentOrgId);

        loadMembers(node,true,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingPricacyResp(SettingPrivacyResp resp){
        List<SettingPrivacyViewModel> datas = resp.getData();
        for (SettingPrivacyViewModel data : datas){
            String userId = data.getUserId();
            TreeNode node = memberNodes.get(userId);
            if (node != null){
                // Phone, other and landline entries are collected as the node's numbers for the
                // call and text dialogs.
                if (SettingPrivacyConverter.mobileLabel.equals(data.getTypeName()) || SettingPrivacyConverter.otherLabel.equals(data.getTypeName()) || SettingPrivacyConverter.landlineLabel.equals(data.getTypeName()) ){
                    node.getTags().add(data.getContent());
                }
                // The mobile number becomes the summary that onNodeCollapse uses when a node has
                // at most one number, and onNodeDelete when it has none.
                if (SettingPrivacyConverter.mobileLabel.equals(data.getTypeName())){
                    node.setDetail(data.getContent());
                    node.setSummary(data.getContent());
                }
                if (node.getSortIndex() == 1){
                    selfAdapter.notifyItemChanged(selfAdapter.getVisibleNodes().indexOf(node));
                }else{
                    orgAdapter.notifyItemChanged(orgAdapter.getVisibleNodes().indexOf(node));
                }
            }
        }
    }

    /**
     * The nested result types tie each request to its subscriber: EventBus delivers by type, and
     * fields such as the parent node and flags carry the request's context to the handler.
     */
    private static class SelfOrgListResp extends ApiResult<List<OrgViewModel>> {

    }
    /**
     * orgId is kept with the own-department request.
     */
    private class SelfDeptListResp extends ApiResult<List<DeptViewModel>> {
        String orgId="";
        public SelfDeptListResp(String orgId){
            this.orgId=orgId;
        }
    }
    /**
     * Carries the parent and the open-on-load flag from loadChildDepts to childDeptListResp.
     */
    private class ChildDeptListResp extends ApiResult<List<DeptViewModel>> {
        private TreeNode parentNode;
        private boolean expandOnLoad;

        public ChildDeptListResp(TreeNode parentNode, boolean expandOnLoad) {
            this.parentNode = parentNode;
            this.expandOnLoad = expandOnLoad;
        }

        public TreeNode getParentNode() {
            return parentNode;
        }

        public boolean isExpandOnLoad() {
            return expandOnLoad;
        }
    }
    private class OrgListResp extends ApiResult<List<OrgViewModel>> {

    }
    /**
     * local marks data built by selfResp rather than fetched, and orgId fills departments that
     * lack one.
     */
    private class DeptListResp extends ApiResult<List<DeptViewModel>>{
        String orgId="";
        boolean local=false;
        public DeptListResp(String orgId,boolean local){
            this.orgId=orgId;
            this.local=local;
        }

        public boolean isLocal() {
            return local;
        }

        public String getOrgId() {
            return orgId;
        }
    }
    /**
     * self picks the tree and node map that compositeResp updates.
     */
    private class CompositeResp extends ApiResult<List<Object>> {

        private boolean self;
    public boolean isSelf() {
        return self;
    }
}
    /**
     * tag holds the user id passed in by requestAvatar.
     */
    private static class AvatarResp extends ApiResult<AvatarViewModel> {

        private String tag;

        public AvatarResp(String tag) {
            this.tag = tag;
        }
    }
    private static class AttentionUserListResp extends ApiResult<List<AttentionUserViewModel>>{

    }
    private static class SettingPrivacyResp extends ApiResult<List<SettingPrivacyViewModel>>{

    }
    /**
     * selfOnly carries the ungrouped flag of loadMembers, and node is the department the members
     * belong under.
     */
    private class OrgMemberListResp extends ApiResult<List<ChooseMembersModel>>{
        private TreeNode node;
        private boolean expandOnLoad;
        private boolean selfOnly;

        public OrgMemberListResp(TreeNode node, boolean expandOnLoad,boolean selfOnly) {
            this.node = node;
            this.expandOnLoad = expandOnLoad;
            this.selfOnly = selfOnly;
        }

        public TreeNode getNode() {
            return node;
        }

        public boolean isExpandOnLoad() {
            return expandOnLoad;
        }

        public boolean isSelfOnly() {
            return selfOnly;
        }
    }
    /**
     * userId lets atttentionAddResp find the node the follow request was for.
     */
    private static class AddAttentionResp extends ApiResult<AddAttention>{

        private String userId;

        private AddAttentionResp(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

}
