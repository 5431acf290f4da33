/*
 * Renders a tree of contact nodes in a RecyclerView on top of BaseTreeAdapter, which supplies
 * visibleNodes, the indent values, context and the listeners. getItemViewType sends leaves whose
 * isVisible is false to the child layout and every other node to the parent layout, and
 * onCreateViewHolder builds the matching holder. bindNode later casts on the same leaf test, so it
 * and getItemViewType must stay in step. The indent step given at construction switches how
 * bindNode lays out a row: 5 hides the check box, 7 also wires an expandable action panel on child
 * rows, and other values leave the check box as the layout set it. selectItem changes a node's
 * check state from code and can notify the check listener.
 */
package com.velmemex.ehome.activity.contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.transform.AvatarTransform;
import com.velmemex.ehome.view.tree.BaseTreeAdapter;
import com.velmemex.ehome.view.tree.TreeNode;

import com.logging.core.Logger;

import common.ui.util.res.ResourceHelper;

import java.io.File;
import java.util.List;

/**
 * @file: ContactTreeAdapter
 * @brief: 联系人树适配器
 */
public class ContactTreeAdapter extends BaseTreeAdapter {

    /**
     * Row type for inner nodes and for leaves whose isVisible is true; its value 0 is the case
     * onCreateViewHolder maps to the parent layout.
     */
    public final int typeParent = 0;

    //叶子节点，对应 ChildViewHolder 
    public final int typeChild = 1;

    public int mode = 0;

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * ContactTreeAdapter 构造方法
     */
    public ContactTreeAdapter(Context context, List<TreeNode> listItems, int treeDepth, int rootNodeVisible, int indentStep) {
        super(context, listItems, treeDepth, rootNodeVisible, indentStep);
    }

    @Override
    public int getItemViewType(int position) {
        // A leaf is only a child row when isVisible is false. For example, isLeaf true with
        // isVisible true returns typeParent, while isLeaf true with isVisible false falls through
        // to typeChild.
        TreeNode node = visibleNodes.get(position);

        if (node.isLeaf() && node.isVisible())
            return typeParent;

        // 叶子节点返回子类
        if (node.isLeaf())
            return typeChild;
        else
            return typeParent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Case values 0 and 1 match typeParent and typeChild; any other view type leaves the
        // holder null.
        switch (viewType) {
            case 0:
                View parentView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_parent, parent, false);

                holder = new ParentViewHolder(parentView);
                break;
            case 1:
                View childView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_child, parent, false);

                holder = new ChildViewHolder(childView);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void bindNode(final TreeNode node, RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;

        // With indent step 7 the node's selection is not changed here and only the listener is
        // told. With any other step setNodeChecked runs first, so the value passed to the listener
        // is read after that call.
        baseHolder.checkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIndentStep() != 7) {
                    setNodeChecked(node, !node.isSelected());
                }
                if (checkListener != null) {
                    checkListener.onCheckChanged(node, !node.isSelected());
                }
            }
        });
        // Step 5 hides the check icon on every row; non-child rows also get their label pulled in
        // by half the indent.
        if (getIndentStep() == 5) {
            if (node.isLeaf() && !node.isVisible()) {
                ((BaseViewHolder) holder).checkIcon.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) baseHolder.label.getLayoutParams();
                // Half of indentPx becomes the label's left margin, e.g. an indentPx of 40 gives a
                // 20 pixel margin.
                params.setMargins(indentPx / 2, 0, 0, 0);
                baseHolder.label.setLayoutParams(params);
                baseHolder.checkIcon.setVisibility(View.GONE);
            }
        } else if (getIndentStep() == 7) {
            // Step 7 applies the half-indent margin and hides the check icon on every row before
            // adding child-only controls.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) baseHolder.label.getLayoutParams();
            params.setMargins(indentPx / 2, 0, 0, 0);
            baseHolder.label.setLayoutParams(params);
            baseHolder.checkIcon.setVisibility(View.GONE);
            if (node.isLeaf() && !node.isVisible()) {
                // The cast holds because the same leaf test made getItemViewType return typeChild
                // for this position.
                final ChildViewHolder childHolder = (ChildViewHolder) holder;
                childHolder.expandIcon.setVisibility(View.VISIBLE);
                // isEditable decides the expanded state: true shows the panel with the up arrow,
                // false hides it with the other arrow.
                childHolder.expandIcon.setImageResource(node.isEditable() ? R.drawable.ic_contact_tree_up : R.drawable.ic_contact_tree_ex);
                childHolder.expandablePanel.setVisibility(node.isEditable() ? View.VISIBLE : View.GONE);
                // The arrow only forwards the node to clickListener. This method reads isEditable
                // but never changes it, so the panel changes only on a later bind.
                childHolder.expandIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemClick(node);
                        }
                    }
                });
                // Each panel button forwards the node to one actionListener callback: attention to
                // onNodeCheck, chat to onNodeEdit, email to onNodeExpand, message to
                // onNodeCollapse and phone to onNodeDelete. Each does nothing while actionListener
                // is null.
                childHolder.attentionContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onNodeCheck(node);
                        }
                    }
                });
                childHolder.chatContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onNodeEdit(node);
                        }
                    }
                });
                childHolder.emailContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onNodeExpand(node);
                        }
                    }
                });
                childHolder.messageContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onNodeCollapse(node);
                        }
                    }
                });
                childHolder.phoneContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onNodeDelete(node);
                        }
                    }
                });
                // Both branches set the icon and the text colour so a recycled holder never keeps
                // the previous node's attention styling. Child 0 of the container must be an
                // ImageView and child 1 a TextView.
                if (node.isPinned()) {
                    Logger.log("关注成功");
                    final ImageView iconAttention = (ImageView) childHolder.attentionContainer.getChildAt(0);
                    final TextView textAttention = (TextView) childHolder.attentionContainer.getChildAt(1);
                    iconAttention.setImageResource(R.drawable.ic_member_option_attention_blue);
                    textAttention.setTextColor(context.getResources().getColor(R.color.contact_infomation_blue));
                } else {
                    final ImageView iconAttention = (ImageView) childHolder.attentionContainer.getChildAt(0);
                    final TextView textAttention = (TextView) childHolder.attentionContainer.getChildAt(1);
                    iconAttention.setImageResource(R.drawable.ic_member_option_attention_gray);
                    textAttention.setTextColor(context.getResources().getColor(R.color.contact_infomation_gray));
                }
                // An empty or null detail disables the message button. setOnClickListener above
                // makes the container clickable again on each bind, so a recycled row disabled
                // earlier is re-enabled when its new node has a detail.
                if (TextUtils.isEmpty(node.getDetail())) {
                    childHolder.messageContainer.setClickable(false);
                    final ImageView iconMessage = (ImageView) childHolder.messageContainer.getChildAt(0);
                    final TextView textMessage = (TextView) childHolder.messageContainer.getChildAt(1);
                    textMessage.setEnabled(false);
                    iconMessage.setImageResource(R.drawable.ic_member_option_sms_disable);
                } else {
                    final ImageView iconMessage = (ImageView) childHolder.messageContainer.getChildAt(0);
                    final TextView textMessage = (TextView) childHolder.messageContainer.getChildAt(1);
                    textMessage.setEnabled(true);
                    iconMessage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.bg_contacts_item_sms_selector));
                }
                // Same pattern for the phone button, keyed on the node's summary instead of its
                // detail.
                if (TextUtils.isEmpty(node.getSummary())) {
                    childHolder.phoneContainer.setClickable(false);
                    final ImageView iconPhone = (ImageView) childHolder.phoneContainer.getChildAt(0);
                    final TextView textPhone = (TextView) childHolder.phoneContainer.getChildAt(1);
                    textPhone.setEnabled(false);
                    iconPhone.setImageResource(R.drawable.ic_member_option_take_phone_disable);
                } else {
                    final ImageView iconPhone = (ImageView) childHolder.phoneContainer.getChildAt(0);
                    final TextView textPhone = (TextView) childHolder.phoneContainer.getChildAt(1);
                    textPhone.setEnabled(true);
                    iconPhone.setImageDrawable(ResourceHelper.getDrawable(R.drawable.bg_contacts_item_phone_selector));
                }
            }
        }

        // isEnabled takes precedence over isSelected, so an enabled node shows the plain check
        // drawable whatever its selection.
        if (node.isEnabled()) {
            baseHolder.checkIcon
                    .setImageDrawable(ResourceHelper.getDrawable(R.drawable.ic_choose_radio_check));
        } else if (node.isSelected()) {
            baseHolder.checkIcon
                    .setImageDrawable(ResourceHelper.getDrawable(R.drawable.ic_choose_radio_check_tick));
        } else {
            baseHolder.checkIcon
                    .setImageDrawable(ResourceHelper.getDrawable(R.drawable.ic_choose_radio_normal));
        }

        // Child rows load the avatar from the file path in getHint with both Glide caches turned
        // off, so each bind reads the file again. The placeholder shows until the load finishes.
        if (node.isLeaf() && !node.isVisible()) {
            Glide.with(context)
                    .load(new File(node.getHint()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_member_defult_avatar)
                    .transform(new AvatarTransform(context))
                    .into(baseHolder.avatar);
        } else {
            // Only non-child rows reach here, so the ParentViewHolder cast matches
            // onCreateViewHolder. getOrder is used as a drawable resource id, and the direction
            // icon is hidden only for a node without a parent.
            ParentViewHolder parentHolder = (ParentViewHolder) baseHolder;
            parentHolder.icon.setVisibility(View.VISIBLE);
            parentHolder.icon.setImageResource(node.getOrder());
            if (node.getParent() == null)
                parentHolder.directIcon.setVisibility(View.GONE);
            else
                parentHolder.directIcon.setVisibility(View.VISIBLE);
        }
        // Name and remark are set for every row type, after any layout changes above.
        baseHolder.label.setText(node.getName());
        baseHolder.shortLabel.setText(node.getRemark());
    }

    /**
     * 选中某联系人/群组
     */
    public void selectItem(TreeNode item, boolean select, boolean notify) {

        // Unlike the check-box click, this always calls setNodeChecked, whatever the indent step.
        setNodeChecked(item, select);

        // The listener gets the requested state only when notify is true, so callers can update
        // silently.
        if (notify && checkListener != null) {
            checkListener.onCheckChanged(item, select);
        }
    }

    /**
     * @class: ParentViewHolder
     * @brief: 父节点相关控件
     */
    class ParentViewHolder extends BaseViewHolder {

        public LinearLayout parentLine;
        public ImageView icon;
        public ImageView directIcon;

        public ParentViewHolder(View itemView) {
            super(itemView);

            // avatar stays null in this holder; bindNode only touches avatar on child rows.
            parentLine = (LinearLayout) itemView.findViewById(R.id.tree_item_parent_line);
            checkIcon = (ImageView) itemView.findViewById(R.id.cb_select_tree);
            label = (TextView) itemView.findViewById(R.id.id_tree_node_label);
            checkContainer = (LinearLayout) itemView.findViewById(R.id.cb_select_check);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            directIcon = (ImageView) itemView.findViewById(R.id.cb_select_direct);
            shortLabel = (TextView) itemView.findViewById(R.id.id_tree_node_short);
        }

    }

    /**
     * @class: ChildViewHolder
     * @brief: 子节点相关控件
     */
    class ChildViewHolder extends BaseViewHolder {
        private ImageView expandIcon;
        private View expandablePanel;
        private ViewGroup attentionContainer;
        private ViewGroup emailContainer;
        private ViewGroup messageContainer;
        private ViewGroup phoneContainer;

        //聊天群
        private ViewGroup chatContainer;

        public ChildViewHolder(View itemView) {
            super(itemView);
            //头像
            avatar = (ImageView) itemView.findViewById(R.id.id_tree_node_head);
            //整个勾选 View
            checkContainer = (LinearLayout) itemView.findViewById(R.id.cb_select_check);
            //勾选的那个框框
            checkIcon = (ImageView) itemView.findViewById(R.id.cb_select_tree);
            //名字
            label = (TextView) itemView.findViewById(R.id.id_tree_node_label);
            //子名字
            shortLabel = (TextView) itemView.findViewById(R.id.id_tree_node_short);
            //展开
            expandIcon = (ImageView) itemView.findViewById(R.id.cb_select_expand_contact);
            //展开后显示的面板
            expandablePanel = itemView.findViewById(R.id.cb_select_expand_expanable);
            //关注
            attentionContainer = (ViewGroup) itemView.findViewById(R.id.item_contact_infomation_attention_container);
            //邮箱
            emailContainer = (ViewGroup) itemView.findViewById(R.id.item_contact_infomation_email_container);
            //短信
            messageContainer = (ViewGroup) itemView.findViewById(R.id.item_contact_infomation_msg_container);
            //电话
            phoneContainer = (ViewGroup) itemView.findViewById(R.id.item_contact_infomation_phone_container);
            //聊天群
            chatContainer = (ViewGroup) itemView.findViewById(R.id.item_contact_infomation_chat_container);
        }
    }

    /**
     * @class: BaseViewHolder
     * @brief: 树节点 ViewHolder
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * The shared fields are filled by the subclass constructors; avatar only by
         * ChildViewHolder.
         */
        protected ImageView avatar;
        protected ImageView checkIcon;
        protected LinearLayout checkContainer;
        protected TextView label;
        protected TextView shortLabel;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }


}
