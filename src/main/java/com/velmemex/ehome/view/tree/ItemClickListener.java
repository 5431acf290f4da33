/*
 * Callback that receives the tree node whose row was clicked.
 */
package com.velmemex.ehome.view.tree;

/**
 * 树节点item点击事件
 */
public interface ItemClickListener {
    void onItemClick(TreeNode node);
}
