/*
 * Runs a member picker: two expandable trees show the current organization's departments, split
 * into the user's own and the others, with members loaded lazily under each department, and the
 * checked members are mirrored in a bottom list and returned on confirmation. Data comes from the
 * local database first and otherwise from requests posted on EventBus, whose typed replies arrive
 * in the @Subscribe handlers on the main thread. Startup runs the organization list, then the
 * user's own departments, then the top-level departments and ungrouped members. Opening a node
 * runs loadNode, which recursively fills in child departments and members. Check changes go
 * through syncNodeChecks, which updates every node with the same key in both trees, and
 * refreshChoosedList rebuilds the chosen list from that check state.
 */
package com.velmemex.ehome.activity.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velmemex.ehome.databinding.ActivityChooseMembersBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.shared.AttachmentHolder;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.mapper.organization.DeptViewModelMapper;
import com.velmemex.ehome.mapper.organization.DeptWithOrgMapper;
import com.velmemex.ehome.mapper.organization.SelfDeptMapper;
import com.velmemex.ehome.mapper.member.OrgMemberToChooseMembersMapper;
import com.velmemex.ehome.mapper.org.OrgConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.DeptEvent;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ChooseMembersModel;
import com.velmemex.ehome.view.dialog.DialogBuilder;
import com.velmemex.ehome.view.popup.SelectAllMemberPopup;
import com.velmemex.ehome.view.tree.CheckChangeListener;
import com.velmemex.ehome.view.tree.SelectListener;
import com.velmemex.ehome.view.tree.TreeNode;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.LineViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the select and check-change listener of both tree adapters, so taps and checkbox
 * changes in either tree reach onItemSelected and onCheckChanged.
 */
public class ChooseMembersActivity extends BaseActivity implements CheckChangeListener, SelectListener {
    /**
     * Static, so the value outlives this screen: addSelfDepts stores the id of the last department
     * in each batch of own top-level departments here, and stores the last id of a batch of other
     * departments in lastOtherDeptId.
     */
    public static String lastSelfDeptId;
    public static String lastOtherDeptId;
    /**
     * Top-level nodes given to the adapters when they are built. addSelfDepts appends to these
     * lists and passes the whole accumulated list to updateAdapter, and switching organization
     * clears them.
     */
    protected List<TreeNode> selfDepts = new ArrayList();
    protected List<TreeNode> otherDepts = new ArrayList();
    private ActivityChooseMembersBinding binding;
    private TreeNodeAdapter selfDeptAdapter;
    private TreeNodeAdapter otherDeptAdapter;
    /**
     * Read from the intent, with 6 as the default. With value 5, any check change returns that one
     * node immediately in onCheckChanged.
     */
    private int selectMode;
    /**
     * Observable list behind the bottom bar and the popup. Only TreeNode instances are ever added
     * to it, which toNodeList and the OK handler rely on when they cast; refreshChoosedList clears
     * and rebuilds it.
     */
    private ObservableArrayList<android.databinding.Observable> choosedMembers;
    private SelectAllMemberPopup choosedAdapter;
    private Map<String, TreeNode> selfNodesByKey = new HashMap<>();//自己的部门id和树的节点对应
    private Map<String, TreeNode> otherNodesByKey = new HashMap<>();//其他部门id和树的节点对应
    private Map<String, TreeNode> checkedNodesByKey = new HashMap<>();//缓存选中的项
    /**
     * Each refresh appends these entries to the chosen list until they are removed: when the
     * matching member node is loaded in addMembers, when the member is unselected, or when the
     * member comes back from the manager screen.
     */
    private Map<String, TreeNode> extraChoosedByKey = new HashMap<>();//缓存从外部传递进来的以选中的项
    private ObservableList<android.databinding.Observable> lineList;
    private String orgId; //当前的组织Id.
    private Map<String, OrgViewModel> orgsById = new HashMap<>();
    private Map<String, DeptViewModel> deptsById = new HashMap<>();
    private List<OrgViewModel> orgList;
    /**
     * Keyed by member key (the user id) as filled in addMembers. It holds a list because one user
     * can appear under several departments, and avatarResponse looks it up by the avatar's tag.
     */
    private Map<String, List<TreeNode>> deptMembersByDeptId;
    /**
     * Nodes passed to loadNode that still need expanding. collapseNode expands such a node once it
     * is visible and then removes it; an entry whose node is not visible yet waits for a later
     * call.
     */
    private Map<String, TreeNode> expandedNodesByKey = new HashMap<>();
    private ListViewModel choosedListModel;
    private ListViewModel lineListModel;
    /**
     * addMembers skips every member whose user id appears in this list.
     */
    private List<String> notShowIds; //不显示的id
    /**
     * Result list for confirmation. In mode 5, onCheckChanged creates it lazily and appends to it;
     * selfOrgListResq extends it.
     */
    private List<ChooseMemberViewModel> choosedMemberModels;
    private OrgViewModel currentOrg;
    private int okRedirectMode; //跳转的模式[2：跳转到创建群聊的页面；其他：返回给调用页面]

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R
                .layout.activity_choose_members);
        // initViews must run before loadInitialData, which adds external picks to choosedMembers
        // and may call requestSelfDepts, whose replies feed the adapters created in initViews.
        initViews();
        // Subscribed before the first request, so a fast reply is not lost before onResume.
        EventBus.getDefault().register(this);
        //初始化完成以后才加载数据.
        loadInitialData();
        // Listeners are attached last because bindListeners registers this activity on the
        // adapters built in initViews.
        bindListeners();
    }

    /**
     * All four buttons forward to actionViewModel, which picks the action by view id; the index
     * argument 1 is not used by that switch.
     */
    private void bindListeners() {
        //返回
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        //确定的按钮
        binding.chooseOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        //选择组织
        binding.currentDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        //展开
        binding.selectAllMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
        // Drops the cached department, organization and member tables, clears the stored sync
        // version so a later sync starts over, and reopens the database file.
        binding.clearDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ChooseMembersActivity.this, "删除", Toast.LENGTH_SHORT).show();
                DbHelper.dropTable(DeptViewModel.class);
                DbHelper.dropTable(OrgViewModel.class);
                DbHelper.dropTable(ChooseMembersModel.class);
                SystemSp.instance().getSystemInfo().setSyncVersion("");
                DbHelper.init(MyApp.appContext, "ehome.db");
            }
        });
        selfDeptAdapter.setOnSelectListener(this);
        otherDeptAdapter.setOnSelectListener(this);
        selfDeptAdapter.setCheckChangeListener(this);
        otherDeptAdapter.setCheckChangeListener(this);
    }

    /**
     * Reads the intent extras, seeds the chosen list with members passed in by the caller, then
     * takes the current organization from the cache or asks the server for it.
     */
    private void loadInitialData() {
        okRedirectMode = getIntent().getIntExtra("intent_key_choose_ok_redirect", 0);
        notShowIds = getIntent().getStringArrayListExtra("not_show_ids");
        List<ChooseMemberViewModel> externalChoosedMembers = getIntent().getParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS");
        if (externalChoosedMembers != null && externalChoosedMembers.size() > 0) {
            // Each external member becomes a node whose key and code are both the user id, so
            // later key matches against tree nodes find it. Storing it in extraChoosedByKey keeps
            // it in the chosen list across refreshes.
            List<TreeNode> nodes = toNodes(externalChoosedMembers);
            if (nodes != null && nodes.size() > 0) {
                choosedMembers.addAll(nodes); //把传递进来的选中项添加到底部已经选中列表
                for (TreeNode node : nodes) {
                    extraChoosedByKey.put((String) node.getKey(), node);
                }
            }
        }
        //先从本地加载.
        List<OrgViewModel> orgModels = DbHelper.query(new QueryBuilder<>(OrgViewModel.class).where("sysId=?", MyApp.token).orderBy("createTime"));
        // Cached organizations for the current token are ordered by createTime, so the first one
        // saved becomes current. With nothing cached, the organization query is sent and
        // selfOrgListResq continues the chain.
        if (orgModels != null && orgModels.size() > 0) {
            orgList = new ArrayList<>();
            for (OrgViewModel model : orgModels) {
                orgList.add(model);
            }
            currentOrg = orgModels.get(0);
            orgId = currentOrg.getOrgId();
            binding.currentName.setText(orgModels.get(0).getOrgShort());
            binding.currentIcon.setImageResource(R.drawable.ic_org_change);
            requestSelfDepts();
        } else {
            OrgQueryEvent orgQueryEvent = new OrgQueryEvent();
            sendRequest(orgQueryEvent, new OrgConverter());
        }
    }

    private void initViews() {
        // Falls back to mode 6 when the caller sets nothing.
        selectMode = getIntent().getIntExtra("intent_key_selecmodel", 6);
        choosedMembers = new ObservableArrayList<>();
        deptMembersByDeptId = new HashMap<>();
        lineList = new ObservableArrayList<>();
        // The bottom list model and the popup are given the same choosedMembers instance.
        choosedListModel = new ListViewModel(choosedMembers, R.layout.contacts_item_bottom_choosed_member, (LinearLayoutManager) me.b.a.k.b().b(getApplicationContext()));
        lineListModel = new ListViewModel(lineList, R.layout.common_item_line, (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        binding.setViewModel(choosedListModel);
        choosedAdapter = new SelectAllMemberPopup(this, choosedMembers);
        binding.selftMemberList.setLayoutManager(new LinearLayoutManager(this));
        binding.orgMemberList.setLayoutManager(new LinearLayoutManager(this));
        //给两个列表设置默认的适配器.
        selfDeptAdapter = new TreeNodeAdapter(this, selfDepts, 1, R.drawable.tree_ex, R.drawable.tree_ec);
        // Both trees are built with default expand level 1 and the same select mode, and differ
        // only in which nodes are added to them.
        selfDeptAdapter.setDefaultExpandLevel(1);
        selfDeptAdapter.setSelectMode(selectMode);

        otherDeptAdapter = new TreeNodeAdapter(this, otherDepts, 1, R.drawable.tree_ex, R.drawable.tree_ec);
        otherDeptAdapter.setDefaultExpandLevel(1);
        otherDeptAdapter.setSelectMode(selectMode);

        binding.selftMemberList.setAdapter(selfDeptAdapter);
        binding.orgMemberList.setAdapter(otherDeptAdapter);
    }

    /**
     * Wraps a request in an OrgEvent with its converter and code 1 and posts it through
     * GEvent.Builder. The handlers below take parameters of these same inner request classes.
     */
    private void sendRequest(ApiResult apiResult, Converter2 converter2) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setOrganization(apiResult);
        orgEvent.setConverter(converter2);
        orgEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    /**
     * Same as sendRequest, but fixed to an OrgListEvent with an OrgConverter; orgListResp takes
     * events of that class.
     */
    private void requestOrgs(OrgListEvent orgListEvent) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setOrganization(orgListEvent);
        orgEvent.setConverter(new OrgConverter());
        orgEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    /**
     * Department version of sendRequest, posting a DeptEvent with code 3. requestSelfDepts uses
     * it, and selfResp takes the SelfDeptEvent replies.
     */
    private void sendFollowUpRequest(ApiResult apiResult, Converter2 converter2) {
        DeptEvent deptEvent = new DeptEvent();
        deptEvent.setOrganization(apiResult);
        deptEvent.setConverter(converter2);
        deptEvent.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(deptEvent));
    }

    //网络请求的回调方法.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgListResp(OrgListEvent orgListEvent) {
        // Adds to orgList and the database only the organizations not already indexed in orgsById.
        // Each is stamped with the token and the current time so the cached query in
        // loadInitialData finds and orders it. The method then moves on to the user's own
        // departments.
        List<OrgViewModel> orgs = orgListEvent.getData();
        for (OrgViewModel model : orgs) {
            model.setSysId(MyApp.token);
            model.setCreateTime(System.currentTimeMillis());
            com.logging.core.Logger.log("orgName:" + model.getOrgShort());
            if (orgsById.get(model.getOrgId()) == null) {
                orgList.add(model);
                DbHelper.insert(model);
            }
        }
        requestSelfDepts();
    }

    /**
     * Asks for the current user's departments in orgId; the reply arrives in selfResp. Called at
     * startup and again after each organization switch.
     */
    public void requestSelfDepts() {
        sendFollowUpRequest(new SelfDeptEvent(orgId), new SelfDeptMapper());
    }

    //请求部门列表
    private void requestDeptsOfOrg(String orgId) {
        DeptEvent deptEvent = new DeptEvent();
        // selfOnly is false here, so deptListResp saves the full reply to the database before
        // showing its top-level departments.
        deptEvent.setOrganization(new DeptQueryEvent(orgId, false));
        deptEvent.setConverter(new DeptWithOrgMapper());
        deptEvent.setDeptName(orgId);
        deptEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(deptEvent));
    }

    /**
     * Casts every item to TreeNode, which holds because only TreeNode instances are added to
     * choosedMembers.
     */
    public List<TreeNode> toNodeList(ObservableArrayList<android.databinding.Observable> list) {
        List<TreeNode> nodes = new ArrayList<>();
        for (android.databinding.Observable iModel : list) {
            nodes.add(((TreeNode) iModel));
        }
        return nodes;
    }

    /**
     * Returns an empty list for null or empty input. The names carry no count in parentheses, so
     * refreshChoosedList and toMemberViewModels treat these nodes as members.
     */
    public List<TreeNode> toNodes(List<ChooseMemberViewModel> nodes) {
        List<TreeNode> nodeList = new ArrayList<>();
        if (nodes != null && nodes.size() > 0) {
            for (ChooseMemberViewModel node : nodes) {
                TreeNode treeNode = new TreeNode();
                treeNode.setKey(node.getUserId());
                treeNode.setCode(node.getUserId());
                treeNode.setName(node.getUserName());
                nodeList.add(treeNode);
            }
        }
        return nodeList;
    }

    /**
     * The refresh flag is set before addNodes so the adapter sees it while adding. Callers pass
     * their needClear or clickable flag here.
     */
    public void updateAdapter(TreeNodeAdapter adapter, List<TreeNode> nodes, boolean refreshData) {
        com.logging.core.Logger.log("传入的isRefresh:" + refreshData);
        adapter.setRefresh(refreshData);
        adapter.addNodes(nodes);
    }

    //展开的子节点
    public void expandNode(TreeNode itemData) {
        // Adds every leaf under the node to choosedMembers and recurses into non-leaf children.
        // For example, a department holding members A and B plus a subdepartment holding C adds A,
        // B and C. Duplicates are removed here only when a level has no non-leaf child;
        // refreshChoosedList removes the rest at its end.
        if (!itemData.isLeaf()) {
            if (itemData.getChildren().size() > 0) {
                List<TreeNode> childrens = itemData.getChildren();
                boolean hasNoMember = false;
                for (TreeNode children : childrens) {
                    if (children.isLeaf()) {
                        choosedMembers.add(children);
                    } else {
                        expandNode(children);
                        hasNoMember = true;
                    }
                }
                if (!hasNoMember) {
                    setTranslucentStatus();
                }
            }
        }
    }

    //点击之后的子节点回调方法.
    @Override
    public void onItemSelected(TreeNode selectedNode, int position) {
        com.logging.core.Logger.log("node点击的ID:" + selectedNode.getChildren().size() + selectedNode.isExpanded());
        // Only a node with no children yet is loaded. needClear is true, so the adapter refreshes
        // and the node is expanded after loading.
        if (selectedNode.getChildren().size() <= 0) {
            loadNode(selectedNode, true);
        }
    }

    //添加部门列表(添加显示到界面上)
    public void addDepts(TreeNode node, List<DeptViewModel> deptViewModelList, boolean needClear) {
        // Creates one node per department, titled with the name plus the member count: "Sales"
        // with 12 members becomes "Sales(12)". Later code relies on these parentheses to tell
        // departments from members.
        List<TreeNode> nodes = new ArrayList<>();
        for (DeptViewModel model : deptViewModelList) {
            model.setViewModelListenerClazz(getClass());
            // The new node takes the parent's key as its parent, inherits the parent's selection,
            // and goes to the parent's tree side (sortIndex 1 for own, 2 otherwise).
            TreeNode treeNode = new TreeNode(model.getDeptId(), node.getKey(), model.getDeptName() + "(" + model.getMemberCount() + ")");
            treeNode.setExpanded(false);
            treeNode.setVisible(true);
            treeNode.setSelected(node.isSelected());
            treeNode.setRemark(model.getOrgShort());
            if (node.getSortIndex() == 1) {
                treeNode.setSortIndex(1);
                nodes.add(treeNode);
            } else {
                nodes.add(treeNode);
                treeNode.setSortIndex(2);
            }
        }
        updateAdapter(node.getSortIndex() == 1 ? selfDeptAdapter : otherDeptAdapter, nodes, needClear);

        // Each child is loaded at once with needClear false, so loadNode, loadChildDepts and
        // addDepts recurse until a level has no cached or returned children, filling the whole
        // subtree.
        for (TreeNode node1 : nodes) {
            loadNode(node1, false);
        }
        // With needClear set, the parent is expanded last, after its children are already in the
        // adapter.
        if (needClear) {
            collapseNode(node);
        }
    }

    //加载子节点.
    public void loadNode(TreeNode node, boolean needClear) {
        // Recorded first, so collapseNode can expand the node once its children arrive.
        expandedNodesByKey.put((String) node.getKey(), node);
        loadChildDepts(node, needClear);
        // needClear is passed as the third argument, which addMembers uses both to refresh the
        // adapter and to expand the department.
        loadMembers(node, false, needClear);
    }

    /**
     * Serves child departments from the cache for the current organization when any exist.
     * Otherwise it posts a DeptListEvent carrying the node and the flag, so childDeptListResp can
     * attach the reply to the same node.
     */
    private void loadChildDepts(TreeNode node, boolean needClear) {
        com.logging.core.Logger.log("请求" + node.getName() + "部门的子任务");
        List<DeptViewModel> deptList = DbHelper.query(new QueryBuilder<>(DeptViewModel.class).where("orgId=?", orgId).whereAnd("deptParentId=?", node.getKey()));
        if (deptList != null && deptList.size() > 0) {
            com.logging.core.Logger.log("数据库返回" + deptList.size());
            addDepts(node, deptList, needClear);
        } else {
            DeptEvent deptEvent = new DeptEvent();
            deptEvent.setOrganization(new DeptListEvent(node, needClear));
            deptEvent.setConverter(new DeptViewModelMapper());
            deptEvent.setParentId((String) node.getKey());
            deptEvent.setCode(2);
            EventBus.getDefault().post(GEvent.Builder(deptEvent));
        }
    }

    /**
     * Own-tree departments are looked up by department id alone, others by organization and
     * department id. With needRefresh, the department id searched is "/", the marker addMembers
     * saves for ungrouped members. A cache hit goes straight to addMembers without saving again; a
     * miss posts a MemberEvent whose MemberListEvent carries the node and both flags back to
     * orgMemberListResp.
     */
    private void loadMembers(TreeNode deptNode, boolean needRefresh, boolean isSelfOnly) {
        List<ChooseMembersModel> membersList;
        if (deptNode.getSortIndex() == 1) {
            membersList = DbHelper.query(new QueryBuilder<>(ChooseMembersModel.class).where("deptId=?", deptNode.getKey()));
        } else {
            membersList = DbHelper.query(new QueryBuilder<>(ChooseMembersModel.class).where("orgId=?", orgId).whereAnd("deptId=?", needRefresh ? "/" : deptNode.getKey()));
        }
        if (membersList != null && membersList.size() > 0) {
            com.logging.core.Logger.log("数据库返回人员:" + membersList.size());
            addMembers(needRefresh, membersList, deptNode, isSelfOnly, false);
        } else {
            MemberEvent memberEvent = new MemberEvent();
            memberEvent.setMemberId((String) deptNode.getKey());
            memberEvent.setEnabled(needRefresh);
            memberEvent.setConverter(new OrgMemberToChooseMembersMapper());
            memberEvent.setOrganization(new MemberListEvent(deptNode, isSelfOnly, needRefresh));
            memberEvent.setRoles(new String[]{"userId", "postName", "userName"});
            memberEvent.setCode(1);
            EventBus.getDefault().post(GEvent.Builder(memberEvent));
        }
    }

    /**
     * Posts an avatar request tagged with the user id; avatarResponse reads that id back from the
     * returned model's tag.
     */
    public void loadAvatar(String destUserId) {
        com.velmemex.ehome.event2.AvatarEvent avatarEvent = new com.velmemex.ehome.event2.AvatarEvent();
        avatarEvent.setResult(destUserId);
        avatarEvent.setUser(new AvatarEvent(destUserId));
        avatarEvent.setPath(destUserId);
        avatarEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    //添加人员列表(显示到界面上)
    public void addMembers(boolean clickDept, List<ChooseMembersModel> memberList, TreeNode deptNode, boolean clickable, boolean refreshCacle) {
        //在数据库中标记部门或组织已加载人员.
        DeptViewModel model = DbHelper.queryById((String) deptNode.getKey(), DeptViewModel.class);
        // The loaded flag is set on the department record, or on the organization record when the
        // key is an organization id, as it is for the ungrouped-members node.
        if (model != null) {
            model.setLoadingMembers(true);
            DbHelper.save(model);
        } else {
            OrgViewModel orgModel = DbHelper.queryById((String) deptNode.getKey(), OrgViewModel.class);
            if (orgModel != null) {
                orgModel.setLoadingMembers(true);
                DbHelper.save(orgModel);
            }
        }
        // A null or empty list changes nothing beyond that flag.
        if (memberList != null && memberList.size() > 0) {
            List<TreeNode> nodes = new ArrayList<>();
            if (clickDept) {//未分组的人员使用orgId 作为部门Id.
                com.logging.core.Logger.log("个数：" + memberList.size());
                // Ungrouped members get their own node in the other tree, keyed by orgId. Its
                // count is taken before notShowIds filtering, so three members give "未分组(3)".
                deptNode = new TreeNode();
                deptNode.setName("未分组" + "(" + memberList.size() + ")");
                deptNode.setKey(orgId);
                deptNode.setVisible(true);
                otherDeptAdapter.addNode(deptNode);
            }
            // Only network replies arrive with this flag set; cached lists do not, so they are not
            // saved again. Ungrouped members are stored under department id "/", matching the
            // query in loadMembers.
            if (refreshCacle) {
                for (ChooseMembersModel memberModel : memberList) {
                    memberModel.setOrgId(orgId);
                    memberModel.setDeptId(clickDept ? "/" : (String) deptNode.getKey());
                    DbHelper.save(memberModel);
                }
            }
            for (ChooseMembersModel member : memberList) {
                if (notShowIds != null && notShowIds.size() > 0 && notShowIds.contains(member.getUserId())) {
                    continue;
                }
                // Member nodes are created hidden, take the department's key as parent and its
                // selection, and keep the post name as their remark.
                TreeNode node = new TreeNode(member.getUserId(), deptNode.getKey(), member.getUserName());
                node.setExpanded(false);
                node.setVisible(false);//人员固定不显示.
                node.setCode(member.getUserId());
                node.setSelected(deptNode.isSelected());
                node.setRemark(member.getPostName());
                //确定是属于自己哪里的还是其他部门的
                if (deptNode.getSortIndex() == 1) {
                    node.setSortIndex(1);
                    nodes.add(node);
                } else {
                    nodes.add(node);
                    node.setSortIndex(2);
                }
                //如果选中或者全选父类，那么久全选人员列表
                if (deptNode.isSelected()) {
                    choosedMembers.add(node);
                }
                // Grouped by member key, so one avatar reply updates every node of a user who
                // appears under two departments.
                if (deptMembersByDeptId.containsKey(node.getKey())) {
                    deptMembersByDeptId.get(node.getKey()).add(node);
                } else {
                    List<TreeNode> membernodes = new ArrayList<>();
                    membernodes.add(node);
                    deptMembersByDeptId.put((String) node.getKey(), membernodes);
                }
            }
            // clickable decides both whether the adapter refreshes and whether the department is
            // expanded afterwards.
            updateAdapter(deptNode.getSortIndex() == 1 ? selfDeptAdapter : otherDeptAdapter, nodes, clickable);
            com.logging.core.Logger.log("isClick:" + clickable);
            for (TreeNode memberNode : nodes) {
                loadAvatar(memberNode.getCode());
            }
            if (clickable) {
                collapseNode(deptNode);
            }
            // Members of this department that are already in the chosen list are checked again in
            // the tree and dropped from extraChoosedByKey, so an external pick now shown in the
            // tree is tracked by its checkbox instead. Names containing "(" are departments and
            // are skipped.
            List<TreeNode> resetNodes = new ArrayList<>();
            if (deptNode.getChildren().size() > 0) {
                List<TreeNode> children = deptNode.getChildren();
                List<TreeNode> chooseds = toNodeList(choosedMembers);
                for (TreeNode memberNode : children) {
                    if (!memberNode.getName().contains("(")) {
                        for (TreeNode choosedNode : chooseds) {
                            if (choosedNode.getKey().equals(memberNode.getKey())) {
                                //删除查询缓存的节点
                                extraChoosedByKey.remove(memberNode.getKey());
                                resetNodes.add(memberNode);
                            }
                        }
                    }
                }
            }
            if (resetNodes.size() > 0) {
                for (int i = 0; i < resetNodes.size(); i++) {
                    syncNodeChecks(resetNodes.get(i), true);
                }
            }
            // The chosen list is rebuilt last so it reflects the check state of the new nodes.
            refreshChoosedList();
        }
    }

    //点击注册在Layout文件中的绑定的事件
    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int index) {
        // The base handler runs first, then the view id picks the action.
        super.actionViewModel(view, adapter, index);
        switch (view.getId()) {
            case R.id.activity_choose_member_current_dept:
                // Nothing happens until an organization is known.
                if (currentOrg == null) break;
                ((com.widget.dialog.ListDialog) new DialogBuilder(this)
                        .setTopColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_dialog_top_color))
                        .setTitle("当前组织：" + currentOrg.getOrgShort())
                        .setTitleColor(Color.parseColor("#ffffff"))).setItems(orgList, new com.widget.dialog.ListDialog.ItemSelectListener<OrgViewModel>() {
                    @Override
                    public void onItemSelected(int position, OrgViewModel item) {
                        // Switching organization empties both trees, their backing lists, the
                        // pending expansions and the separator lines, then reloads through
                        // requestSelfDepts for the chosen organization.
                        lineList.clear();
                        selfDeptAdapter.getVisibleNodes().clear();
                        selfDeptAdapter.getAllNodes().clear();
                        selfDeptAdapter.refresh();
                        otherDeptAdapter.getVisibleNodes().clear();
                        otherDeptAdapter.getAllNodes().clear();
                        otherDeptAdapter.refresh();
                        selfDepts.clear();
                        otherDepts.clear();
                        expandedNodesByKey.clear();
                        orgId = item.getOrgId();
                        binding.currentName.setText(item.getOrgShort());
                        binding.currentIcon.setImageResource(R.drawable.ic_org_change);
                        currentOrg = item;
                        requestSelfDepts();
                    }
                }).show();
                break;
            case R.id.activity_choose_member_toolbar_back:
                finish();
                break;
            case R.id.activity_choose_member_choosed_ok:
                // toMemberViewModels filters out department nodes and removeDuplicateMembers drops
                // repeated user ids before the list is returned or forwarded.
                List<TreeNode> nodes = new ArrayList<>();
                for (android.databinding.Observable item : choosedMembers) {
                    nodes.add((TreeNode) item);
                }
                choosedMemberModels = new ArrayList<>();
                choosedMemberModels = toMemberViewModels(nodes);
                removeDuplicateMembers(choosedMemberModels);
                finishWithMembers(choosedMemberModels);
                break;
            case R.id.activity_choose_member_select_all_member:
                // The chosen list is rebuilt first, then handed to ChooseMemberManagerActivity
                // through the static AttachmentHolder; onActivityResult reads it back under
                // request code 5.
                refreshChoosedList();
                List<TreeNode> choosedNodes = new ArrayList<>();
                for (android.databinding.Observable iModel : choosedMembers) {
                    choosedNodes.add((TreeNode) iModel);
                }
                AttachmentHolder.attachments = choosedNodes;
                Intent selectedIntent = new Intent(getApplicationContext(), ChooseMemberManagerActivity.class);
                startActivityForResult(selectedIntent, 5);
                break;
            case R.id.item_bottom_choosed_member_un_select:
                // For this button, the adapter argument is the row's TreeNode.
                TreeNode node = (TreeNode) adapter;
                choosedMembers.remove(node);
                //从查询列表里面删除
                extraChoosedByKey.remove(node.getKey());
                // Removing the node from both the list and extraChoosedByKey stops the next
                // refresh from adding it back; its checkbox is then cleared in both trees.
                syncNodeChecks(node, false);
                break;
            default:
                break;
        }
    }

    //网络请求的回调方法.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(AvatarEvent avatarViewModel) {
        // The returned model's tag is the user id. Every node registered under it gets the avatar
        // URL as its hint, and each row is redrawn after 100 ms at its current visible index in
        // its own tree.
        AvatarViewModel model = avatarViewModel.getData();
        String userId = model.getTag();
        for (TreeNode node : deptMembersByDeptId.get(userId)) {
            node.setHint(model.getUrl());
            // MAIN-mode handlers run on the main thread, so this Handler is bound to it and the
            // delayed redraw runs there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (node.getSortIndex() == 1) {
                        int position = selfDeptAdapter.getVisibleNodes().indexOf(node);
                        selfDeptAdapter.refreshItem(position);
                    } else {
                        int position = otherDeptAdapter.getVisibleNodes().indexOf(node);
                        otherDeptAdapter.refreshItem(position);
                    }
                }
            }, 100L);
        }
    }

    //展开尚未展开的部门节点
    public synchronized void collapseNode(TreeNode deptNode) {
        // Expands the node in its tree, and only for nodes queued by loadNode that are visible and
        // not already expanded. A node that is not visible yet stays queued for a later call.
        if (expandedNodesByKey.containsKey(deptNode.getKey())) {
            //找到节点的Index
            if (deptNode.getSortIndex() == 1) {
                int deptIndex = selfDeptAdapter.getVisibleNodes().indexOf(deptNode);
                if (deptIndex >= 0 && !selfDeptAdapter.getVisibleNodes().get(deptIndex).isExpanded()) {
                    selfDeptAdapter.toggleExpand(deptIndex);
                    expandedNodesByKey.remove(deptNode.getKey());
                }
            } else {
                int deptIndex = otherDeptAdapter.getVisibleNodes().indexOf(deptNode);
                if (deptIndex >= 0 && !otherDeptAdapter.getVisibleNodes().get(deptIndex).isExpanded()) {
                    com.logging.core.Logger.log("人员展开" + deptNode.getName());
                    otherDeptAdapter.toggleExpand(deptIndex);
                    expandedNodesByKey.remove(deptNode.getKey());
                }
            }
        }
    }

    // 选中状态改变的回调，查看是否可展开更加细分的选项,如果有，展示，没有，则添加到已经选中列表.
    @Override
    public void onCheckChanged(TreeNode node, boolean checked) {
        // In mode 5, one check finishes the screen at once with this node's key and name, and no
        // tree state changes.
        if (selectMode == 5) {
            if (choosedMemberModels == null) {
                choosedMemberModels = new ArrayList<>();
            }
            ChooseMemberViewModel model = new ChooseMemberViewModel();
            model.setUserId((String) node.getKey());
            model.setUserName(node.getName());
            choosedMemberModels.add(model);
            finishWithMembers(choosedMemberModels);
        } else {
            // A node that is enabled and has no children yet is loaded instead of toggled.
            if (node.isEnabled() && node.isLeaf()) {
                loadNode(node, false);
            } else {
                // The state applied is the opposite of checked. With checked false, a department
                // checks all its descendants and a member checks itself; with checked true, both
                // uncheck.
                if (!checked) {
                    if (!node.isLeaf()) {
                        checkDescendants(node, true);
                    } else {
                        syncNodeChecks(node, true);
                    }
                } else {
                    if (!node.isLeaf()) {
                        checkDescendants(node, false);
                    } else {
                        syncNodeChecks(node, false);
                    }
                }
            }
            //同步列表数据.
            refreshChoosedList();
            setTranslucentStatus();
            // After a check, the bottom list scrolls to this node's position in choosedMembers.
            if (!checked && choosedMembers != null && choosedMembers.size() > 0) {
                choosedListModel.setScrollPosition(choosedMembers.indexOf(node));
            }
        }
    }

    /**
     * Mode 2 opens NewGroupActivity with the members and leaves this screen open. Any other mode
     * returns them as RESULT_OK under "choosed_members" and finishes. The list must be an
     * ArrayList for the cast.
     */
    public void finishWithMembers(List<ChooseMemberViewModel> models) {
        //创建群聊模式成员需要返回到新的群聊页面.
        if (okRedirectMode == 2) {
            Intent intent = new Intent(getApplicationContext(), NewGroupActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList<? extends Parcelable>) models);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList<? extends Parcelable>) models);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //同步选中状态到所有子节点.
    public void checkDescendants(TreeNode node, boolean checked) {
        // Walks the subtree breadth-first from the node: enabled non-leaf children are queued, and
        // every other child is synced to checked. A null child list ends the whole method at once,
        // including the final pass.
        if (!node.isLeaf()) {
            //广度优先算法
            List<TreeNode> nodeList = new ArrayList<>();
            nodeList.add(node);
            TreeNode current;
            while (!nodeList.isEmpty()) {
                current = nodeList.remove(0); //出列
                List<TreeNode> children = current.getChildren();
                if (children == null) {
                    return;
                }
                for (int i = 0; i < children.size(); i++) {
                    //不是叶子节点并且是展开收缩状态的节点
                    if (!children.get(i).isLeaf() && children.get(i).isEnabled()) {
                        //孩子入列
                        nodeList.add(children.get(i));
                    } else {
                        syncNodeChecks(children.get(i), checked); //同步所有子树
                    }
                }
            }
            // The direct leaf children of the starting node are synced once more after the walk.
            List<TreeNode> childs = node.getChildren();
            if (childs.size() <= 0) {
                return;
            }
            for (int i = 0; i < childs.size(); i++) {
                TreeNode element = childs.get(i);
                if (element.isLeaf()) {
                    syncNodeChecks(element, checked);
                }
            }
        }
    }

    //同步选中到所有子类.
    public void syncNodeChecks(TreeNode node, boolean checked) {
        //同一个节点可能在自己的和别人的列表中同时存在，所以需要查询自己和他人的节点.
        List<TreeNode> changedNodes = new ArrayList<>();
        // The same key can exist in both trees, so every node with a matching key in either
        // adapter's full node list is collected; a member shown under an own department and an
        // other department gives two nodes.
        List<TreeNode> selftTreeNode = selfDeptAdapter.getAllNodes();
        List<TreeNode> otherTreeNode = otherDeptAdapter.getAllNodes();
        //如果元素的key相同，需要更新两遍.
        for (TreeNode selfNode : selftTreeNode) {
            if (selfNode.getKey().equals(node.getKey())) {
                changedNodes.add(selfNode);
            }
        }
        for (TreeNode otherNode : otherTreeNode) {
            if (otherNode.getKey().equals(node.getKey())) {
                changedNodes.add(otherNode);
            }
        }
        com.logging.core.Logger.log("响应的Check:" + changedNodes.size());
        // Each match is updated through the adapter of its own tree, chosen by sortIndex 1 for
        // own; the last match gets the same call as the others.
        for (int i = 0; i < changedNodes.size(); i++) {
            TreeNode realNode = changedNodes.get(i);
            if (i == changedNodes.size() - 1) {
                if (realNode.getSortIndex() == 1) {
                    selfDeptAdapter.setChecked(realNode, checked, false);
                } else {
                    otherDeptAdapter.setChecked(realNode, checked, false);
                }
            } else {
                if (realNode.getSortIndex() == 1) {
                    selfDeptAdapter.setChecked(realNode, checked, false);
                } else {
                    otherDeptAdapter.setChecked(realNode, checked, false);
                }
            }
        }
    }

    //服务器返回自己或者他者列表
    public void addSelfDepts(List<DeptViewModel> models) {
        // Adds top-level departments. The first model's isSelfDept decides the tree for the whole
        // batch, so callers pass own and other lists separately, as selfResp does.
        if (models != null && models.size() > 0) {
            for (DeptViewModel model : models) {
                // Top-level nodes use "1" as their parent key and show the member count, for
                // example "HR(5)".
                TreeNode node = new TreeNode(model.getDeptId(), "1", model.getDeptName() + "(" + model.getMemberCount() + ")");
                com.logging.core.Logger.log("部门人数:" + model.getMemberCount());
                node.setVisible(true);
                node.setExpanded(false);
                node.setRemark(model.getOrgShort());
                // For an own batch, one separator line is inserted at the front of lineList for
                // each department.
                if (models.get(0).isSelfDept()) {
                    LineViewModel line = new LineViewModel();
                    lineList.add(0, line);
                }
                if (models.get(0).isSelfDept()) {
                    node.setSortIndex(1);
                    selfDepts.add(node);
                } else {
                    node.setSortIndex(2);
                    otherDepts.add(node);
                }
            }
            if (models != null && models.size() > 0) {
                if (models.get(0).isSelfDept()) {
                    lastSelfDeptId = models.get(models.size() - 1).getDeptId();
                } else {
                    lastOtherDeptId = models.get(models.size() - 1).getDeptId();
                }
            }
            // The adapter gets the whole accumulated list with refresh on, not only this batch.
            updateAdapter(models.get(0).isSelfDept() ? selfDeptAdapter : otherDeptAdapter, models.get(0).isSelfDept() ? selfDepts : otherDepts, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deptListResp(DeptQueryEvent deptQueryEvent) {
        // Handles DeptQueryEvent, including the one selfResp posts directly with selfOnly true.
        List<DeptViewModel> selfResp = deptQueryEvent.getData();
        List<DeptViewModel> firstSelfDepts = new ArrayList<>();
        List<DeptViewModel> orgDepts = new ArrayList<>();
        for (DeptViewModel deptResp : selfResp) {
            deptResp.setSysId(MyApp.token);
            deptResp.setViewModelListenerClazz(getClass());
            // Departments without an organization id get the id the query was made for.
            if (TextUtils.isEmpty(deptResp.getOrgId())) {
                deptResp.setOrgId(deptQueryEvent.getOrgId());
            } else {
                deptResp.setOrgId(deptResp.getOrgId());
            }
            // parentId is set to the current organization for every department.
            deptResp.setParentId(orgId);
            // Only departments whose parent is "/" are top level and shown now; deeper ones are
            // loaded later through loadChildDepts.
            if ("/".equals(deptResp.getDeptParentId())) {
                firstSelfDepts.add(deptResp);
            }
            orgDepts.add(deptResp);
        }
        if (!deptQueryEvent.isSelfOnly()) {
            //存到数据库
            DbHelper.saveAll(orgDepts);
        }
        addSelfDepts(firstSelfDepts);

    }

    //去除已选中列表中key重复的项
    public void setTranslucentStatus() {
        // Quadratic pass that keeps the first occurrence of each key. The inner loop runs from the
        // end, so removals do not shift items not yet visited. Keys [a, b, a, c, b]: at i=0 index
        // 2 is removed, at i=1 the last b is removed, leaving [a, b, c].
        if (choosedMembers != null && choosedMembers.size() > 0) {
            for (int i = 0; i < choosedMembers.size() - 1; i++) {
                for (int j = choosedMembers.size() - 1; j > i; j--) {
                    if (((TreeNode) choosedMembers.get(j)).getKey().equals(((TreeNode) choosedMembers.get(i)).getKey())) {
                        choosedMembers.remove(j);
                    }
                }
            }
        }
    }

    /**
     * Nodes whose name contains "(" are departments and are dropped. Members become models with
     * the code as user id, so ["Sales(12)", "member X"] yields one model.
     */
    public List<ChooseMemberViewModel> toMemberViewModels(List<TreeNode> treeNodeList) {
        ArrayList<ChooseMemberViewModel> models = new ArrayList<>();
        for (TreeNode node : treeNodeList) {
            if (!node.getName().contains("(")) {
                ChooseMemberViewModel model = new ChooseMemberViewModel();
                model.setUserId(node.getCode());
                model.setUserName(node.getName());
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Same first-occurrence-wins pass as setTranslucentStatus, by user id. Pairs where either id
     * is empty are never treated as duplicates.
     */
    public void removeDuplicateMembers(List<ChooseMemberViewModel> memberList) {
        if (memberList != null && memberList.size() > 0) {
            for (int i = 0; i < memberList.size() - 1; i++) {
                for (int j = memberList.size() - 1; j > i; j--) {
                    if (!TextUtils.isEmpty(memberList.get(j).getUserId()) && !TextUtils.isEmpty(memberList.get(i).getUserId())) {
                        if (memberList.get(j).getUserId().equals(memberList.get(i).getUserId())) {
                            memberList.remove(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds choosedMembers from scratch out of the check state of every node in both trees, so
     * it can be called after any change.
     */
    private void refreshChoosedList() {
        choosedMembers.clear();
        //筛选数据.
        List<TreeNode> nodesOfOther = otherDeptAdapter.getAllNodes();
        List<TreeNode> nodesOfSelf = selfDeptAdapter.getAllNodes();
        List<TreeNode> allNodes = new ArrayList<>();
        allNodes.addAll(nodesOfOther);
        allNodes.addAll(nodesOfSelf);
        for (TreeNode selectNode : allNodes) {
            if (selectNode.isSelected()) {
                // A checked member is added only when it has a parent and that parent is
                // unchecked.
                if (selectNode.isLeaf() && !selectNode.getName().contains("(")) {
                    if (selectNode.getParent() != null && !selectNode.getParent().isSelected()) {
                        choosedMembers.add(selectNode);
                    }
                } else {
                    //选中了大区，需要使用递归获取
                    if (!selectNode.isEnabled() && !(selectNode.getParent() != null && selectNode.getParent().isSelected())) {
                        List<TreeNode> sonChildrenNodes = selectNode.getChildren();
                        int totalSize = sonChildrenNodes.size();
                        int choosedSize = 0;
                        for (TreeNode child : sonChildrenNodes) {
                            if (child.isSelected()) {
                                choosedSize++;
                            }
                        }
                        if (totalSize == choosedSize) {
                            expandNode(selectNode);
                        }
                    }
                }
            }
        }
        // External picks still pending are appended on every rebuild, and duplicates by key are
        // removed at the end.
        if (extraChoosedByKey.size() > 0) {
            for (Map.Entry<String, TreeNode> map : extraChoosedByKey.entrySet()) {
                choosedMembers.add(map.getValue());
            }
        }
        setTranslucentStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // Every node in the shared AttachmentHolder list on return is unchecked in its
                    // own tree, matched by key, and dropped from extraChoosedByKey. The chosen
                    // list is rebuilt in either case.
                    List<TreeNode> attachments1 = AttachmentHolder.attachments;
                    if (attachments1 != null && attachments1.size() > 0) {
                        for (TreeNode node : attachments1) {
                            if (node.getSortIndex() == 1) {
                                List<TreeNode> nds = selfDeptAdapter.getAllNodes();
                                if (nds != null && nds.size() > 0) {
                                    for (int i = 0; i < nds.size(); i++) {
                                        if (nds.get(i).getKey().equals(node.getKey())) {
                                            syncNodeChecks(nds.get(i), false);
                                        }
                                    }
                                }
                                if (extraChoosedByKey.containsKey(node.getKey())) {
                                    extraChoosedByKey.remove(node.getKey());
                                }
                            } else {
                                List<TreeNode> nds = otherDeptAdapter.getAllNodes();
                                if (nds != null && nds.size() > 0) {
                                    for (int i = 0; i < nds.size(); i++) {
                                        if (nds.get(i).getKey().equals(node.getKey())) {
                                            syncNodeChecks(nds.get(i), false);
                                        }
                                    }
                                }
                                if (extraChoosedByKey.containsKey(node.getKey())) {
                                    extraChoosedByKey.remove(node.getKey());
                                }
                            }
                        }
                        refreshChoosedList();
                    } else {
                        refreshChoosedList();
                    }
                    break;
                case R.id.activity_choose_member_clear_data:
                    Toast.makeText(this, "删除数据", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After onCreate the subscription exists only between onResume and onPause, so replies posted while this
        // screen is paused are not delivered to it.
        EventBus.getDefault().unregister(this);
        // The view listener registration follows the same pairing of onResume and onPause.
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check avoids registering twice, which EventBus rejects and which would otherwise
        // happen on the first resume after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Request and reply type for the initial organization query; its handler is the OrgQueryEvent
     * overload of selfOrgListResq.
     */
    private static class OrgQueryEvent extends ApiResult<List<OrgViewModel>> {
    }

    /**
     * Avatar request that carries the user id as its tag.
     */
    private static class AvatarEvent extends ApiResult<AvatarViewModel> {
        private String tag;

        public AvatarEvent(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Type of the follow-up organization list that orgListResp handles.
     */
    private class OrgListEvent extends ApiResult<List<OrgViewModel>> {
    }

    /**
     * Carries the parent node and the refresh flag through the request, so childDeptListResp can
     * attach the children to the right node.
     */
    private class DeptListEvent extends ApiResult<List<DeptViewModel>> {
        private TreeNode node;

        private boolean refresh;

        public DeptListEvent(TreeNode node, boolean refresh) {
            this.node = node;
            this.refresh = refresh;
        }

        public TreeNode getNode() {
            return node;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    /**
     * Carries the department node and both flags to orgMemberListResp; clickable becomes the
     * clickable argument of addMembers and refresh becomes its clickDept flag.
     */
    private class MemberListEvent extends ApiResult<List<ChooseMembersModel>> {
        private TreeNode node;

        private boolean clickable;

        private boolean refresh;

        public MemberListEvent(TreeNode node, boolean clickable, boolean refresh) {
            this.node = node;
            this.clickable = clickable;
            this.refresh = refresh;
        }

        public TreeNode getNode() {
            return node;
        }

        public boolean isClickable() {
            return clickable;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    /**
     * Request for the user's own departments in one organization; replies go to selfResp.
     */
    private class SelfDeptEvent extends ApiResult<List<DeptViewModel>> {
        String orgId = "";

        public SelfDeptEvent(String orgId) {
            this.orgId = orgId;
        }
    }

    /**
     * selfOnly tells deptListResp whether to skip saving to the database.
     */
    private class DeptQueryEvent extends ApiResult<List<DeptViewModel>> {
        String orgId = "";
        boolean selfOnly = false;

        public DeptQueryEvent(String orgId, boolean selfOnly) {
            this.orgId = orgId;
            this.selfOnly = selfOnly;
        }

        public boolean isSelfOnly() {
            return selfOnly;
        }

        public String getOrgId() {
            return orgId;
        }
    }

    /**
     * isSelfDept2 picks which tree compositeResp updates.
     */
    private class CompositeCountEvent extends ApiResult<List<Object>> {
        private boolean selfDept;

        public boolean isSelfDept2() {
            return selfDept;
        }
    }

    private class SelfOrgMembersEvent extends ApiResult<List<Object>> {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void childDeptListResp(DeptListEvent deptListEvent) {
        // Departments whose id is not in deptsById get the current organization id and are saved.
        // All returned departments are then added under the request's node with its refresh flag;
        // an empty reply adds nothing.
        List<DeptViewModel> childDepts = deptListEvent.getData();
        if (childDepts != null && childDepts.size() > 0) {
            for (DeptViewModel model : childDepts) {
                if (!deptsById.containsKey(model.getDeptId())) {
                    com.logging.core.Logger.log("不包含的：" + model.getDeptName());
                    model.setOrgId(orgId);
                    DbHelper.save(model);
                    continue;
                }
                com.logging.core.Logger.log("包含：" + model.getDeptName());
            }
            com.logging.core.Logger.log("请求返回" + childDepts.size());
            addDepts(deptListEvent.getNode(), childDepts, deptListEvent.isRefresh());
        }
    }

    //部门人数返回后更新节点名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compositeResp(CompositeCountEvent countEvent) {
        // Each object maps a department key to a JSON string holding a count, which is appended to
        // that node's name: key d1 with {"count":4} turns "Sales" into "Sales(4)". In the own
        // tree, a zero count hides the node.
        List<Object> sources = countEvent.getData();
        if (sources != null && sources.size() > 0) {
            JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(sources));
            for (int i = 0; i < jsonArray.size(); i++) {
                for (Map.Entry<String, Object> entry : jsonArray.getJSONObject(i).entrySet()) {
                    String key = entry.getKey();
                    int count = (Integer) JSON.parseObject((String) entry.getValue()).get("count");
                    if (countEvent.isSelfDept2()) {
                        TreeNode selfNode = selfNodesByKey.get(key);
                        selfNode.setName(selfNode.getName() + "(" + count + ")");
                        if (count > 0) {
                            selfNode.setVisible(true);
                            continue;
                        }
                        selfNode.setVisible(false);
                        continue;
                    }
                    TreeNode otherNode = otherNodesByKey.get(key);
                    otherNode.setName(otherNode.getName() + "(" + count + ")");
                }
            }
        }
        // The matching adapter is refreshed even when the reply is empty.
        if (countEvent.isSelfDept2()) {
            selfDeptAdapter.refresh();
        } else {
            otherDeptAdapter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfOrgListResq(SelfOrgMembersEvent selfOrgMembersEvent) {
        // Each entry value is a JSON array string of members with userId and userName. All of them
        // are added to the result, duplicates are removed, and the screen returns RESULT_OK
        // whatever okRedirectMode is.
        List<Object> sources = selfOrgMembersEvent.getData();
        if (sources != null && sources.size() > 0) {
            JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(sources));
            List<ChooseMemberViewModel> members = new ArrayList<>();
            for (int j = 0; j < jsonArray.size(); j++) {
                JSONObject obj = jsonArray.getJSONObject(j);
                for (Map.Entry<String, Object> entry : obj.entrySet()) {
                    String values = (String) entry.getValue();
                    JSONArray jsonArray2 = JSON.parseArray(values);
                    for (int i = 0; i < jsonArray2.size(); i++) {
                        JSONObject member = jsonArray2.getJSONObject(i);
                        ChooseMemberViewModel memberViewModel = new ChooseMemberViewModel();
                        memberViewModel.setUserId(member.getString("userId"));
                        memberViewModel.setUserName(member.getString("userName"));
                        members.add(memberViewModel);
                    }
                }
            }
            // choosedMemberModels must already exist when this runs.
            choosedMemberModels.addAll(members); //获取当前组织的成员,添加到已经选中成员.
            removeDuplicateMembers(choosedMemberModels);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList<? extends Parcelable>) choosedMemberModels);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgMemberListResp(MemberListEvent memberListEvent) {
        // Network replies are saved, which is what the final true argument does. The refresh flag
        // from the request decides whether they are treated as ungrouped members.
        TreeNode node = memberListEvent.getNode();
        List<ChooseMembersModel> members = memberListEvent.getData();
        addMembers(memberListEvent.isRefresh(), members, node, memberListEvent.isClickable(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfOrgListResq(OrgQueryEvent orgQueryEvent) {
        // On an error or an empty list nothing happens, and no department request follows.
        if (orgQueryEvent.getError() == null) {
            List<OrgViewModel> resp = orgQueryEvent.getData();
            if (resp != null && resp.size() > 0) {
                // orgList is rebuilt and each organization indexed by id, so orgListResp adds only
                // organizations not seen yet. The first one becomes current before the rest are
                // requested.
                orgList = new ArrayList<>();
                for (OrgViewModel model : resp) {
                    model.setSysId(MyApp.token);
                    model.setCreateTime(System.currentTimeMillis());
                    orgsById.put(model.getOrgId(), model);
                    orgList.add(model);
                    model.setSysId(MyApp.token);
                    DbHelper.save(model);
                }
                currentOrg = resp.get(0);
                orgId = currentOrg.getOrgId();
                binding.currentName.setText(resp.get(0).getOrgShort());
                binding.currentIcon.setImageResource(R.drawable.ic_org_change);
                //继续请求其他组织
                requestOrgs(new OrgListEvent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfResp(SelfDeptEvent selfEvent) {
        // Cached top-level departments of this organization that are not the user's own are looked
        // for first.
        List<DeptViewModel> selfResp = selfEvent.getData();
        List<DeptViewModel> allCacheDepts = new ArrayList<>();
        List<DeptViewModel> cacheDeptModels = DbHelper.query(new QueryBuilder<>(DeptViewModel.class).where("sysId=?", MyApp.token).whereAnd("orgId=?", orgId).whereAnd("deptParentId=?", "/"));
        for (DeptViewModel deptViewModel : cacheDeptModels) {
            //不是自己的部门
            if (!deptViewModel.isSelfDept()) {
                com.logging.core.Logger.log("不是自己的部门：" + deptViewModel.getDeptName());
                allCacheDepts.add(deptViewModel);
            }
        }
        // With cached other departments present, they are merged with the reply and split: own or
        // repeat departments go to the own tree, the rest to the other tree.
        if (allCacheDepts.size() > 0) {
            allCacheDepts.addAll(selfResp);
            List<DeptViewModel> selfDepts = new ArrayList<>();
            List<DeptViewModel> otherDepts = new ArrayList<>();
            for (DeptViewModel model : allCacheDepts) {
                if (model.isSelfDept() || model.isRepeat()) {
                    selfDepts.add(model);
                } else {
                    otherDepts.add(model);
                }
            }
            com.logging.core.Logger.log("自己的部门列表个数：" + selfDepts.size());
            com.logging.core.Logger.log("他人的部门列表个数：" + otherDepts.size());
            addSelfDepts(selfDepts);
            addSelfDepts(otherDepts);
        } else {
            // Without a cache, the reply is posted as a self-only DeptQueryEvent. EventBus
            // delivers it to deptListResp at once because both run on the main thread. The full
            // department list is then requested for saving.
            DeptQueryEvent queryEvent = new DeptQueryEvent(orgId, true);
            queryEvent.setData(selfResp);
            EventBus.getDefault().post(queryEvent);
            requestDeptsOfOrg(orgId);
        }
        // A bare node keyed by orgId stands for the organization; needRefresh true makes
        // loadMembers look up or request the members that have no department.
        TreeNode node = new TreeNode();
        node.setKey(orgId);
        //检测没有分组的信息.
        loadMembers(node, true, false);
    }

}
