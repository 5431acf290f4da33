/*
 * Callback taking a node and its new checked state.
 */
package com.velmemex.ehome.view.tree;

/**
 * 选择监听
 */
public interface CheckChangeListener {

    void onCheckChanged(TreeNode node, boolean checked);
}
