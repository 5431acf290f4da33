/*
 * Holds one static, app-wide, mutable list of TreeNode attachments shared by every caller.
 */
package com.velmemex.ehome.shared;

import com.velmemex.ehome.view.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class AttachmentHolder {
    public static List<TreeNode> attachments = new ArrayList();
}
