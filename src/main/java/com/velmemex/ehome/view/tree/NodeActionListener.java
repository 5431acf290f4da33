/*
 * Callbacks for the check, expand, collapse, delete and edit actions on a single tree node.
 */
package com.velmemex.ehome.view.tree;

public interface NodeActionListener {

    void onNodeCheck(TreeNode node);

    void onNodeExpand(TreeNode node);

    void onNodeCollapse(TreeNode node);

    void onNodeDelete(TreeNode node);

    void onNodeEdit(TreeNode node);
}
