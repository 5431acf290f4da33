/*
 * Static binding helpers that each take one view and one bound value and write straight to the
 * view. They set margins, padding and width from dp or screen width, apply underline and HTML
 * text, and map status strings or codes to drawables, text colors and labels. Several mapping
 * helpers leave the view unchanged when the value matches none of their cases, so a reused view
 * keeps its earlier style. The nested StatusBindings holds the integer- and code-keyed styling.
 */
package com.velmemex.ehome.binding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.textview.TextViewExpandableAnimation;
import com.i.a.DimenUtils;
import com.i.a.ScreenUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * 各种一个属性使用的通用模块
 */

public class CommonViewBindings {

    /**
     * Only LinearLayout and RelativeLayout params are handled; under any other parent the call
     * does nothing. The top value is in dp and is converted through DimenUtils.dp2px. setMargins
     * also zeroes the left, right and bottom margins.
     */
    public static void bindTopMargin(View view, float topMargin) {
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(0, DimenUtils.dp2px(view.getContext(), topMargin), 0, 0);
            // Setting the params again makes the view lay out anew, which applies the changed
            // margin.
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(0, DimenUtils.dp2px(view.getContext(), topMargin), 0, 0);
            view.setLayoutParams(params);
        }
    }

    /**
     * The view is cast to TextView, so any other view type throws ClassCastException. setFlags
     * replaces the paint's whole flag set with the underline flag rather than adding to it.
     */
    public static void bindUnderline(View view, int place) {
        TextView tv = (TextView) view;
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * A null or empty status leaves the view untouched. Any other status gets 3 dp of padding on
     * every side, even one that matches none of the listed strings. Only the six listed strings
     * swap the background, and all six use the same drawable.
     */
    public static void bindStatusBackground(View view, String status) {
        if (!TextUtils.isEmpty(status)) {
            Context context = view.getContext();
            int padding = DimenUtils.dp2px(context, 3.0F);
            view.setPadding(padding, padding, padding, padding);
            if (status.equals("待审核")) {
                view.setBackground(view.getContext().getResources().getDrawable(R.drawable.bg_tv_tasklist_white));
            } else if (status.equals("审核退回")) {
                view.setBackground(view.getContext().getResources().getDrawable(R.drawable.bg_tv_tasklist_white));
            } else if (status.equals("重新激活")) {
                view.setBackground(view.getContext().getResources().getDrawable(R.drawable.bg_tv_tasklist_white));
            } else if (status.equals("新任务")) {
                view.setBackground(view.getContext().getResources().getDrawable(R.drawable.bg_tv_tasklist_white));
            } else if (status.equals("任务修改")) {
                view.setBackground(view.getContext().getResources().getDrawable(R.drawable.bg_tv_tasklist_white));
            } else if (status.equals("申请延期")) {
                view.setBackground(view.getContext().getResources().getDrawable(R.drawable.bg_tv_tasklist_white));
            }
        }
    }

    /**
     * Putting the constant first makes a null status safe. Null and every unlisted status fall
     * through to the gray color, so this helper always sets some color.
     */
    public static void bindStatusTextColor(TextView view, String status) {
        if ("补填".equals(status)) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.schedule_item_red));
        } else if ("填写".equals(status)) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.schedule_item_blue));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.schedule_item_gray));
        }
    }

    public static void bindExpandableText(TextViewExpandableAnimation view, String text) {
        view.setText(text);
    }

    public static void bindSelectedIndex(MaterialSpinner view, int selectedIndex) {
        view.setSelectedIndex(selectedIndex);
    }

    /**
     * The float is cast straight to int pixels with no dp conversion, so 12.7 becomes 12. Top,
     * right and bottom padding are reset to 0.
     */
    public static void bindLeftPadding(View view, float leftPadding) {
        view.setPadding((int) leftPadding, 0, 0, 0);
    }

    /**
     * widthRatio is a whole number of tenths of the screen width. For example, "3" on a
     * 1080-pixel-wide screen gives 3 * 1080 / 10 = 324 pixels. A non-numeric string throws
     * NumberFormatException, and the view must already have layout params.
     */
    public static void bindWidthRatio(View view, String widthRatio) {
        if (!TextUtils.isEmpty(widthRatio)) {
            int number = Integer.valueOf(widthRatio);
            int width = ScreenUtils.getScreenWidth(view.getContext());
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = number * width / 10;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Null or empty HTML is skipped, so the previous text stays.
     */
    public static void bindHtmlText(TextView view, String html) {
        if (!TextUtils.isEmpty(html)) {
            view.setText(Html.fromHtml(html));
        }
    }

    /**
     * Values outside each method's listed cases leave the view's current color, text or background
     * as it was.
     */
    public static class StatusBindings {
        public static void bindTaskStatusColor(TextView view, int taskStatus) {
            if (1 == taskStatus) {//已完成
                view.setTextColor(Color.parseColor("#26bb03"));
            } else if (2 == taskStatus) {//未完成
                view.setTextColor(Color.parseColor("#686767"));
            } else if (3 == taskStatus) {//未执行
                view.setTextColor(Color.parseColor("#ff6000"));
            }
        }

        /**
         * Codes A, L and E share one color, while N and TN each get their own. Null or any other
         * code changes nothing.
         */
        public static void bindCodeColor(TextView view, String code) {
            if ("A".equals(code) || "L".equals(code) || "E".equals(code)) {
                view.setTextColor(Color.parseColor("#fe4d4d"));
            } else if ("N".equals(code)) {
                view.setTextColor(Color.parseColor("#363636"));
            } else if ("TN".equals(code)) {
                view.setTextColor(Color.parseColor("#9b9b9b"));
            }
        }

        public static void bindStatusColor(TextView view, int status) {
            if (0 == status) {
                view.setTextColor(Color.parseColor("#0198d2"));
            } else if (1 == status) {
                view.setTextColor(Color.parseColor("#fe4d4d"));
            } else if (2 == status) {
                view.setTextColor(Color.parseColor("#9b9b9b"));
            }
        }

        /**
         * For statuses 1 to 3 this sets the label and the color together, using the same colors as
         * bindTaskStatusColor. Other values keep both as they were.
         */
        public static void bindButtonStatus(Button view, int taskStatus) {
//            已完成 未完成 未执行
            if (1 == taskStatus) {
                view.setTextColor(Color.parseColor("#26bb03"));
                view.setText("已完成");
            } else if (2 == taskStatus) {
                view.setTextColor(Color.parseColor("#686767"));
                view.setText("未完成");
            } else if (3 == taskStatus) {
                view.setTextColor(Color.parseColor("#ff6000"));
                view.setText("未执行");
            }
        }

        public static void bindEditTextStatusColor(EditText view, int taskStatus) {
//            已完成 未完成 未执行
            if (1 == taskStatus) {//已完成
                view.setTextColor(Color.parseColor("#26bb03"));
            } else if (2 == taskStatus) {//未完成
                view.setTextColor(Color.parseColor("#686767"));
            } else if (3 == taskStatus) {//未执行
                view.setTextColor(Color.parseColor("#ff6000"));
            }
        }

        /**
         * This sets the background, not the image source, so any src drawable on the ImageView
         * still draws over it.
         */
        public static void bindStatusIcon(ImageView view, int statusIcon) {
//            已完成 未完成 未执行
            if (1 == statusIcon) {//已完成
                view.setBackgroundResource(R.drawable.ic_circular_completed);
            } else if (2 == statusIcon) {//未完成
                view.setBackgroundResource(R.drawable.ic_circular_unfinished);
            } else if (3 == statusIcon) {//未执行
                view.setBackgroundResource(R.drawable.ic_circular_non_execution);
            }
        }
    }
}
