/*
 * Turns a flat node list into linked trees and works out which nodes are shown. flattenTree links
 * each pair whose key and parent key match, finds the roots, and walks each tree depth-first,
 * setting default expansion up to a depth limit. filterVisible then keeps roots and children of
 * expanded nodes, and sets each kept node's order from its level range.
 */
package com.velmemex.ehome.view.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeUtils {



    /**
     * Keeps the input order, so the result stays depth-first. A node shows only when its direct
     * parent is expanded; because collapsing cascades down the tree, deeper nodes in a closed
     * subtree stay hidden.
     */
    public static List<TreeNode> filterVisible(List<TreeNode> nodes) {
        List<TreeNode> visibleNodes = new ArrayList<>();
        for (TreeNode node : nodes) {
            //根节点或父节点已展开的节点可见
            if (node.isRoot()||node.isParentExpanded()){
                applyLevelRange(node);
                visibleNodes.add(node);
            }
        }
        return visibleNodes;
    }

    /**
     * 扁平化
     */
    public static List<TreeNode> flattenTree(List<TreeNode> nodes,int maxDepth) {
        // nowDepth starts at 1. With maxDepth 2, expandable roots are expanded and expandable
        // second-level nodes are collapsed, which also collapses everything below them. With
        // maxDepth 0, no flag changes.
        ArrayList<TreeNode> result = new ArrayList<>();
        //关系联系
        List<TreeNode> treeNodesList=linkParentChildren(nodes);
        //寻根
      List<TreeNode> treeRoots=findRoots(treeNodesList);
        for (TreeNode root : treeRoots) {
            collectNodes(result, root,maxDepth, 1);
        }
        return result;
    }

    private static void applyLevelRange(TreeNode node) {
        // An expanded node takes minLevel as its order, and a collapsed one takes maxLevel.
        if (node.isExpanded()) {
            node.setOrder(node.minLevel);
        } else if (!node.isExpanded()) {
            node.setOrder(node.maxLevel);
        } else {
            node.setOrder(-1);
        }
    }

    //收集结点
    private static <T, B> void collectNodes(List<TreeNode> flatNodes, TreeNode<T, B> node,int maxDepth,int nowDepth) {
        // Adding the node before its children gives pre-order, so every parent comes before all of
        // its descendants.
        flatNodes.add(node);
        //默认展开根节点
        if (node.expandable&&maxDepth>=nowDepth&&node.getParent()==null){
            node.setExpanded(true);
        }else if (node.expandable&&maxDepth>=nowDepth){
            node.setExpanded(false);
        }
        if (!node.isLeaf()) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                collectNodes(flatNodes, node.getChildren().get(i),maxDepth,nowDepth+1);
            }
        }
    }

    //关联
    private static List<TreeNode> linkParentChildren(List<TreeNode> nodeList) {
        // Links the given list in place and returns that same list. Checking each pair once in
        // both directions lets a child come before or after its parent in the input. The work is
        // n(n-1)/2 comparisons, so 100 nodes need 4950.
        List<TreeNode> nodes = nodeList;
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode currentNode = nodes.get(i);
            for (int j = i + 1; j < nodes.size(); j++) {
                TreeNode nextNode = nodes.get(j);
                if (nextNode.getParentKey() == currentNode.getKey()) {
                    //给当前节点添加子节点
                    currentNode.getChildren().add(nextNode);
                    //给下一个节点赋值父节点
                    nextNode.setParent(currentNode);
                } else if (nextNode.getKey() == currentNode.getParentKey()) {
                    //给下一个节点添加子节点
                    nextNode.getChildren().add(currentNode);
                    //给当前节点赋值父节点
                    currentNode.setParent(nextNode);
                }
            }
        }
        return nodes;
    }

    //寻根
    private static List<TreeNode> findRoots(List<TreeNode> nodes) {
        // Any node still without a parent after linking counts as a root, including one whose
        // parent key matched nothing.
        List<TreeNode> roots = new ArrayList<>();
        for (TreeNode node : nodes) {
            //没有父节点的为根节点
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        return roots;
    }
}
