/*
 * Shows a tree as RecyclerView rows, where each row is a node from the currently visible part of
 * the tree. Callers pass nodes that carry only a key and a parent key. TreeUtils.flattenTree links
 * them into parents and children and orders them depth-first into allNodes, and filterVisible
 * keeps roots and children of expanded nodes in visibleNodes. Tapping a row toggles its expansion
 * and filters again. The selection methods push one selected value down a subtree, then climb
 * through the parents to recompute their selected and enabled flags. Subclasses fill each row in
 * bindNode, which runs after the base class has set the row margin and the click handler.
 */
package com.velmemex.ehome.view.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.fjxhx.ehome.R;
import com.i.a.ScreenUtils;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected CheckChangeListener checkListener;
    protected ItemClickListener clickListener;
    protected NodeActionListener actionListener;
    private SelectListener selectListener;
    /**
     * Adapter positions index into this list, and it is rebuilt from allNodes after each insert
     * and each expand toggle.
     */
    protected List<TreeNode> visibleNodes = new ArrayList<>();
    protected Context context;
    /**
     * Holds every node in depth-first order with parent and child links filled in.
     */
    protected List<TreeNode> allNodes = new ArrayList<>();
    /**
     * The depth limit handed to flattenTree, which decides which levels get their default
     * expansion.
     */
    private int maxDepth = 0;
    /**
     * Copied into each node's minLevel, which becomes the order of an expanded node during
     * filtering.
     */
    private int minDepth = -1;
    /**
     * Copied into each node's maxLevel, which becomes the order of a collapsed node during
     * filtering.
     */
    private int levelLimit = -1;
    /**
     * While false, insertNodes changes the lists without notifying the RecyclerView.
     */
    private boolean refreshing;
    protected LayoutInflater inflater;
    private int indentStep = 6;
    /**
     * Left margin per depth level, taken from the screen width: a width of 1080 gives 1080 * 1.3 /
     * 20 = 70.2, cast to 70.
     */
    protected int indentPx;

    /**
     * Clearing children first keeps flattenTree from adding the same child twice when a node list
     * is reused. maxDepth only steers flattening, while minDepth and levelLimit are stamped onto
     * every node.
     */
    public BaseTreeAdapter(Context context, List<TreeNode> nodes,int maxDepth, int minDepth, int levelLimit) {
        this.minDepth = minDepth;
        this.levelLimit = levelLimit;
        //树中所有的节点
        for (TreeNode node : nodes) {
            //清除所有子节点
            node.getChildren().clear();
            node.minLevel=minDepth;
            node.maxLevel=levelLimit;
        }
        //左边缩进量
        indentPx = (int) (ScreenUtils.getScreenWidth(context) * 1.3f / 20);
        this.maxDepth=maxDepth;
        this.context = context;
        allNodes = TreeUtils.flattenTree(nodes,maxDepth);
        visibleNodes = TreeUtils.filterVisible(allNodes);
        inflater = LayoutInflater.from(context);
    }


    /**
     * 插入新树节点
     *
     * @param position
     * @param nodes
     */
    private void insertNodes(int position, List<TreeNode> nodes) {
        // New nodes get the adapter's level range, just as in the constructor.
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode x = nodes.get(i);
            //清除所有子节点
            x.getChildren().clear();
            x.minLevel=minDepth;
            x.maxLevel=levelLimit;
        }
        // Every existing node loses its children so the whole list can be relinked from keys. With
        // expandable set to false, collectNodes leaves its expanded flag alone, so rows the user
        // opened or closed keep that state and only the new nodes get default expansion.
        for (int i = 0; i < allNodes.size(); i++) {
            TreeNode x = allNodes.get(i);
            //清除所有子节点
            x.getChildren().clear();
            x.expandable=false;
        }
        // -1 appends; any other value inserts at that index and must lie between 0 and the current
        // size.
        if (position!=-1){
            allNodes.addAll(position, nodes);
        }else {
            allNodes.addAll(nodes);
        }
        // Relinking covers the combined list, so a new node whose parent key is == to an existing
        // node's key becomes that node's child wherever it was inserted.
        allNodes=TreeUtils.flattenTree(allNodes,maxDepth);
        //重新查找可视数据集
        visibleNodes = TreeUtils.filterVisible(allNodes);
        Logger.log("isRefresh:"+isRefreshing());
        // Callers must call setRefreshing(true) beforehand, or the RecyclerView is not told about
        // the new rows.
        if (isRefreshing()){
            //通知数据集改变
            notifyDataSetChanged();
        }
    }


    /**
     * //1.父节点的子节点都选中了,才选中父节点
     * //2.父辈的子节点,比如在子节点中点击了一个,向上,父节点来判断'父节点的子节点都选中了,才选中父节点'
     * //3.同级的其他子节点,只要有其中一个没点,那么父节点就不选中
     * 部分选中  当前部门没有人员  只选中工作组
     * 全部选中
     * 全部没选中
     */
    private void updateAncestors(TreeNode node, boolean selected) {
        //设置了它自己的子节点被选中了,他的父节点不可点击
        //1.父节点的子节点都选中了,才选中父节点
        //2.父辈的子节点,比如在子节点中点击了一个,向上,父节点来判断'父节点的子节点都选中了,才选中父节点'
        //3.同级的其他子节点,只要有其中一个没点,那么父节点就不选中
        if (selected) {
            // A selected ancestor is also disabled. The parent is then tested with
            // allChildrenChecked, so selection climbs only while every sibling at that level is
            // selected.
            node.setEnabled(false);
            node.setSelected(selected);
            if (node.getParent() != null) {
                boolean ifAllChildrenSelect = allChildrenChecked(node.getParent());//如果全选就为真
                updateAncestors(node.getParent(), ifAllChildrenSelect);
            }
        } else {
            //设置了它自己的子节点有的被选了,有的没被选,他的父节点不可点击
            List<TreeNode> children = node.getChildren();
            // These counts decide the unselected case. If any child is selected, the node becomes
            // enabled and unselected. If none is selected but some are enabled, the node becomes
            // enabled. If neither holds, the node is disabled. For example, three children with
            // one selected gives selectedCount 1, so the node is enabled and unselected.
            int childrenSize = children.size();
            int selectedCount = 0;
            int enabledCount=0;
            for (TreeNode c : children) {
                if (c.isSelected()) {
                    selectedCount++;
                }
                //防止之前点过的节点逻辑覆盖问题
                if (c.isEnabled()){
                    enabledCount++;
                }
            }
            boolean allChildrenSelect= childrenSize==selectedCount;
             if (allChildrenSelect){

            }else {
                if (selectedCount>0){//有的被选了,有的没被选,因而设置是否可点击
                    node.setEnabled(true);
                    node.setSelected(false);
                 }else if (enabledCount>0){//之前被点过问题
                    node.setSelected(selected);
                    node.setEnabled(true);
                }else {
                    node.setSelected(selected);
                    node.setEnabled(false);
                }
            }
            // The false value climbs to the root, and each ancestor is recomputed from its own
            // children's counts.
            if (node.getParent()!=null){
                updateAncestors(node.getParent(),selected);
            }
        }
        notifyItemChanged(getVisibleNodes().indexOf(node));
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TreeNode node = visibleNodes.get(position);
        //选择框
        holder.itemView.findViewById(R.id.cb_select_direct);
        //自定义item大小问题
        //控制item样式的大小
        if(node.getName().contains("(")&&node.getDepth()>0){//有间隔
            Logger.log("有间隔--Node姓名："+node.getName()+"Level"+node.getDepth()+"宽度"+indentPx);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(indentPx * node.getDepth(), 0, 0, 0);
            holder.itemView.setLayoutParams(layoutParams);
        }else if (node.getName().contains("(")){//无间隔
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(30 * node.getDepth(), 0, 0, 0);
            holder.itemView.setLayoutParams(layoutParams);
        }else if (node.getDepth()>0){//有间隔
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(indentPx * node.getDepth(), 0, 0, 0);
            holder.itemView.setLayoutParams(layoutParams);
        }else {//无间隔
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(30 * node.getDepth(), 0, 0, 0);
            holder.itemView.setLayoutParams(layoutParams);
        }
        // The position is captured at bind time. It still points at the toggled node after
        // toggleExpand rebuilds visibleNodes, because expanding or collapsing only adds or removes
        // rows after it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand(position);
                if (selectListener!=null){
                    selectListener.onItemSelected(visibleNodes.get(position),position);
                }
            }
        });
        // Subclass binding runs last, so it can replace the margin or the click listener set
        // above.
        bindNode(node, holder, position);
    }

    /**
     * Uses the current depth limit; addNodeWithDepth also stores its limit for later inserts.
     */
    public void addNode(TreeNode treeNode){
         addNodeWithDepth(treeNode,maxDepth);
    }

    public void addNodeWithDepth(TreeNode treeNode,int maxDepth){
        List<TreeNode> treeNodeList=new ArrayList<>();
        treeNodeList.add(treeNode);
        this.maxDepth=maxDepth;
        insertNodes(-1,treeNodeList);
    }

    public abstract void bindNode(TreeNode node, RecyclerView.ViewHolder holder, int position);

    /**
     * 选中点击
     *
     * @param node
     * @param select
     */
    protected void setNodeChecked(TreeNode node, boolean select) {
        //修改当前点击的节点
       node.setSelected(select);
        //节点不可点击
      node.setEnabled(false);
        //更改选中子节点
        setSubtreeChecked(node, select);
        //判断父节点,父节点的子节点有没有全选
        if (node.getParent()!=null){
            //全选就走全选逻辑
            if (allChildrenChecked(node.getParent())){
                // A parent whose children are now all selected becomes selected and disabled, and
                // the same test repeats further up; otherwise the parent is recomputed from its
                // children's counts. The clicked node itself is left disabled whether select is
                // true or false.
                updateAncestors(node.getParent(),true);
            }else {//否则走其他逻辑
                updateAncestors(node.getParent(),false);
            }
        }
        notifyItemChanged(getVisibleNodes().indexOf(node));
    }

    public void setActionListener(NodeActionListener listener) {
        this.actionListener = listener;
    }

    //选择监听
    public void setCheckListener(CheckChangeListener listener) {
        this.checkListener = listener;
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setSelectListener(SelectListener listener){
        this.selectListener=listener;
    }

    /**
     * 新增节点
     *
     * @param nodes
     */
    public void setNodes(List<TreeNode> nodes) {

        setNodesWithDepth(nodes,maxDepth);
    }

    public void setNodesWithDepth(List<TreeNode> nodes,int maxDepth) {
        this.maxDepth=maxDepth;
        insertNodes(-1, nodes);
    }

    /**
     * 设置整个子树被选中
     *
     * @param node
     */
    public <T, B> void setSubtreeChecked(TreeNode<T, B> node,boolean selected) {
        // Recurses through every descendant so the whole subtree shares one selected value;
        // enabled flags are not touched.
        if (!node.isLeaf()) {
            node.setSelected(selected);
            for (TreeNode c : node.getChildren()) {
                setSubtreeChecked(c,selected);
            }
        } else {
            node.setSelected(selected);
        }
        notifyItemChanged(getVisibleNodes().indexOf(node));
    }



    /**
     * 是否全选
     *
     * @param node
     * @return
     */
    public boolean allChildrenChecked(TreeNode node) {
        // Null and leaf nodes return false. Three children with three selected returns true, and
        // with two selected returns false.
        if (node!=null&&!node.isLeaf()) {//排除最底层那层
            List<TreeNode> subtree = node.getChildren();
            int childrenSize = subtree.size();
            int selectedCount = 0;
            for (TreeNode c : subtree) {
                if (c.isSelected()) {
                    selectedCount++;
                }
            }
            return childrenSize==selectedCount;
        }
        return false;
    }

    /**
     * Decides whether insertNodes notifies the RecyclerView.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * 可视节点
     *
     * @return
     */
    public List<TreeNode> getVisibleNodes() {
        return visibleNodes;
    }

    /**
     * 展开/收缩
     *
     * @param position
     */
    public void toggleExpand(int position) {
        // Collapsing through TreeNode.setExpanded also collapses every descendant, so reopening a
        // node shows only its direct children. The whole list is redrawn because rows are inserted
        // or removed.
        TreeNode node = visibleNodes.get(position);
        //当前节点为空或是叶子结点时不处理
        if (node == null || node.isLeaf()) return;
        //取反原本的节点属性
        node.setExpanded(!node.isExpanded());
        //取到过滤好的可视对象存入visibleNodes
        visibleNodes = TreeUtils.filterVisible(allNodes);
        //通知数据集改变
        notifyDataSetChanged();
    }



    public List<TreeNode> getAllNodes() {
        if (allNodes == null) {
            allNodes = new ArrayList<>();
        }
        return allNodes;
    }

    /**
     * 设置缩进大小
     *
     * @param indentStep
     */
    public void setIndentStep(int indentStep) {
        this.indentStep = indentStep;
    }

    public int getIndentStep() {
        return indentStep;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
