/*
 * Builds a popup that lists the given observable items through a ListViewModel, using the
 * option-menu row layout, and closes on a back press or a touch outside it.
 */
package com.velmemex.ehome.view.popup;

import android.databinding.Observable;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.velmemex.ehome.databinding.ListViewBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

import me.b.a.k;

//自定义的弹出窗口类
public class OptionMenuPopup extends PopupWindow {

    public OptionMenuPopup(ObservableList<Observable> items, Context context) {
        super();
        // The binding is inflated without a parent so its root can become the content view; the
        // width is fixed at 230 pixels and the height wraps the rows.
        ListViewBinding binding = DataBindingUtil.inflate((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.common_list_view, null, false);
        binding.setViewModel(new ListViewModel(items,
                R.layout.common_item_option_meun,
                (LinearLayoutManager) k.a().b(context)));
        // 设置contentView
        setContentView(binding.getRoot());
        // 设置宽度
        this.setWidth(230);
        // 设置高度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        // 设置PopupWindow可触摸补充：
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
    }
}
