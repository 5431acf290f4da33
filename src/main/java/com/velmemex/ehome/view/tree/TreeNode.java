/*
 * Holds one node of a tree built from flat data. key and parentKey identify the node and its
 * parent, and TreeUtils fills in the parent and children links from them. Expansion, selection and
 * enabled flags decide what BaseTreeAdapter shows and how selection spreads. minLevel and maxLevel
 * are copied into order during visibility filtering. Depth and root status are computed from the
 * parent chain on each call rather than stored.
 */
package com.velmemex.ehome.view.tree;

import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.litesuits.orm.db.annotation.Ignore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 组织部门类
 */
public class TreeNode<T, B> extends ModelAdapter implements Serializable {
    //级别
    public int minLevel = -1;
    /**
     * Both levels stay -1 until an adapter stamps its range onto the node.
     */
    public int maxLevel = -1;
    private boolean expanded = false;
    /**
     * Set by TreeUtils.applyLevelRange whenever the node passes filtering: minLevel if expanded,
     * maxLevel if collapsed.
     */
    private int order = -1;
    /**
     * Filled in by linking. Adapters clear it before relinking, and isLeaf just checks whether it
     * is empty.
     */
    private List<TreeNode> children = new ArrayList<>();
    /**
     * While false, flattening leaves the expanded flag as it is.
     */
    public boolean expandable = true;
    public boolean active = true;
    private int sortIndex = 0;
    /**
     * Compared with == against other nodes' keys when TreeUtils links the tree.
     */
    private T parentKey;
    //部门名称
    private String name;
    private String remark;
    private boolean visible;
    private boolean enabled;
    private String hint = "";
    private String title;
    private T key;
    public boolean marked = false;
    private String code;
    @Ignore
    private int count;
    private String summary;
    private String detail;
    public boolean select = false;
    private boolean pinned;
    private String tags;
    private boolean editable;
    private boolean selected;
    /**
     * Null marks a root; isRoot, getDepth and isParentExpanded all read it.
     */
    private TreeNode parent;
    /**
     * Created lazily by getTags; it is separate from the tags string that setAlias and getAlias
     * use.
     */
    private List<String> tagList;

    public TreeNode() {
    }

    /**
     * id and pid are what linking compares to join a child to its parent.
     */
    public TreeNode(T id, T pid, String name) {
        this.key = id;
        this.parentKey = pid;
        this.name = name;
    }

    /**
     * Returns the same list on each call, so callers can add tags to it directly.
     */
    public List<String> getTags() {
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        return tagList;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public void setKey(T key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public boolean isSelected() {
        return selected;
    }

    public int getOrder() {
        return order;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Collapsing walks down through every descendant and collapses each one; expanding changes
     * this node only.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        //父节点关闭后,子节点会陆续关闭
        if (!expanded) {
            for (TreeNode tree : children) {
                tree.setExpanded(expanded);
            }
        }
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;

    }

    public T getKey() {
        return key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(273);
    }

    public T getParentKey() {
        return parentKey;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(135);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setAlias(String alias) {
        this.tags = alias;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 父节点是否展开
     *
     * @return
     */
    public boolean isParentExpanded() {
        // A root has no parent, so this returns false, and filterVisible tests isRoot separately.
        if (parent == null) {
            return false;
        }
        return parent.isExpanded();
    }

    public boolean isLeaf() {
        // Before linking every node is a leaf, because children starts empty.
        return children.size() == 0;
    }

    public int getDepth() {
        // Walks up through the parents: a root is 0, its child 1, its grandchild 2.
        if (parent == null) return 0;
        return parent.getDepth() + 1;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSortIndex() {
        return sortIndex;
    }


    public String getCode() {
        return code;
    }

    public String getHint() {
        return hint;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getSummary() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getAlias() {
        return tags;
    }

    /**
     * Needs a non-null name; returns true for a name such as "Sales (3)".
     */
    public boolean hasParenthesis() {
        //判断是否包含有括号
        return name.contains("(");
    }
}
