/*
 * Shows a popup holding six fixed quick-tool entries, each a QuickToolViewModel built from an
 * icon, a label and a numeric id, and lays them out through a ListViewModel. The constructor
 * builds the binding, the item list and the PopupWindow in that order and stores the anchor view.
 * show() then opens the window just below that anchor. dismiss() and isShowing() do nothing
 * harmful when the window is null.
 */
package com.velmemex.ehome.view.popup;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velmemex.ehome.databinding.QuickToolDialogBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.QuickToolViewModel;

import me.b.a.k;

public class QuickToolPopup {

    private Activity activity;
    private QuickToolDialogBinding binding;
    private ObservableArrayList items;
    public PopupWindow popupWindow;
    private View anchor;

    public QuickToolPopup(Activity activity, View anchor) {
        this.activity = activity;
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_quick_tool, null, false);
        items = new ObservableArrayList();
        binding.setViewModel(new ListViewModel(items,
                R.layout.common_item_quick_tool,
                (LinearLayoutManager) k.a(3).b(activity.getApplicationContext())));

        // The third argument numbers the tools 0 to 5 in the order they are created here.
        QuickToolViewModel codeViewModel = new QuickToolViewModel(R.drawable.ic_quick_tool_business_code, "码袋", 0);
        QuickToolViewModel qrCodeViewModel = new QuickToolViewModel(R.drawable.ic_quick_tool_qrcode, "扫一扫", 1);
        QuickToolViewModel taskViewModel = new QuickToolViewModel(R.drawable.ic_quick_tool_new_task, "新任务", 2);
        QuickToolViewModel approveViewModel = new QuickToolViewModel(R.drawable.ic_quick_tool_new_check, "新审批", 3);
        QuickToolViewModel chartViewModel = new QuickToolViewModel(R.drawable.ic_quick_tool_new_group, "快速建群", 4);
        QuickToolViewModel encyclopediasViewModel = new QuickToolViewModel(R.drawable.ic_quick_tool_encyclopedias, "智慧百科", 5);

        // The tools are added with ids 0, 1, 4, 5, 2, 3, so a row's list position is not the id
        // its view model carries.
        items.add(codeViewModel);
        items.add(qrCodeViewModel);
        items.add(chartViewModel);
        items.add(encyclopediasViewModel);
        items.add(taskViewModel);
        items.add(approveViewModel);
        // The window starts at MATCH_PARENT in both directions, and show() may shrink it to
        // wrapped content afterwards.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.anchor = anchor;
    }

    public void show() {
        if (popupWindow == null || anchor == null) return;
        // On API 24 and above the popup is placed by hand against the decor view rather than with
        // showAsDropDown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // y is the anchor's bottom edge in window coordinates: an anchor whose top is at 120
            // with a height of 56 gives y = 176, so the popup's top-left corner sits at (0, 176).
            int y = location[1] + anchor.getHeight();
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, y); // 紧贴着anchor下方
            // The size is switched to wrap content only above API 24; on exactly 24 the window
            // keeps the MATCH_PARENT size set in the constructor.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                popupWindow.update(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Returns false instead of throwing when no window exists.
     */
    public boolean isShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }
}
