package com.velmemex.ehome.activity.contacts;

import android.content.Context;

import com.velmemex.ehome.view.tree.CheckChangeListener;
import com.velmemex.ehome.view.tree.SelectListener;
import com.velmemex.ehome.view.tree.TreeNode;

import java.util.List;

/**
 * The contact tree as the member picker drives it: the same rows and check logic as
 * ContactTreeAdapter, under the picker's names.
 */
public class TreeNodeAdapter extends ContactTreeAdapter {

    private int defaultExpandLevel;

    public TreeNodeAdapter(Context context, List<TreeNode> nodes, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(context, nodes, defaultExpandLevel, iconExpand, iconNoExpand);
        this.defaultExpandLevel = defaultExpandLevel;
    }

    /** Depth to which nodes added later are expanded. */
    public void setDefaultExpandLevel(int defaultExpandLevel) {
        this.defaultExpandLevel = defaultExpandLevel;
    }

    public void setSelectMode(int selectMode) {
        setMode(selectMode);
    }

    public void setOnSelectListener(SelectListener listener) {
        setSelectListener(listener);
    }

    public void setCheckChangeListener(CheckChangeListener listener) {
        setCheckListener(listener);
    }

    /** Whether adding nodes redraws the list at once. */
    public void setRefresh(boolean refresh) {
        setRefreshing(refresh);
    }

    public void addNodes(List<TreeNode> nodes) {
        setNodesWithDepth(nodes, defaultExpandLevel);
    }

    /** Checks or unchecks the node with its subtree and ancestors; tells the listener if asked. */
    public void setChecked(TreeNode node, boolean checked, boolean notifyListener) {
        setNodeChecked(node, checked);
        if (notifyListener && checkListener != null) {
            checkListener.onCheckChanged(node, checked);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
