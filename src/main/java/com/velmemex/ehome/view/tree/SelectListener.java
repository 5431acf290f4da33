/*
 * Called by BaseTreeAdapter after a row tap, with the tapped node and its visible position.
 */
package com.velmemex.ehome.view.tree;

/**
 * 单选接口
 */
public interface SelectListener {
    void onItemSelected(TreeNode node, int position);
}
