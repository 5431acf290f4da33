/*
 * Shows the given members in a centered popup, using the bottom chosen-member row layout, and dims
 * the host activity while it is open. toggle(View) shows the popup and drops the window alpha to
 * 0.5, or dismisses the popup if it is already open. The dismiss listener puts alpha back to 1
 * however the popup closes: through the close button, the back key, an outside touch or a second
 * toggle. Both paths cast the context to Activity, so the context passed in must be an Activity.
 */
package com.velmemex.ehome.view.popup;

import android.databinding.Observable;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.velmemex.ehome.databinding.PopuSelectAllMemberBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

import me.b.a.k;

//底部组成员选择界面
public class SelectAllMemberPopup extends PopupWindow {

    /**
     * Kept so that the host activity's window attributes can be changed on show and on dismiss.
     */
    private Context context;
    private PopuSelectAllMemberBinding binding;

    public SelectAllMemberPopup(Context context, ObservableList<Observable> items) {
        super();
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.popu_select_all_member, null, false);
        binding.setViewModel(new ListViewModel(items,
                R.layout.contacts_item_bottom_choosed_member,
                (LinearLayoutManager) k.a(3).b(context)));
        // 设置contentView
        setContentView(binding.getRoot());
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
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
        //设置popupwindow的关闭按钮
        binding.closeButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Checking isShowing first stops a close-button tap from dismissing a popup that
                // is already closed.
                if(isShowing()){
                    dismiss();
                }
            }
        });

        // Alpha is restored here rather than in toggle, because every way of closing the popup
        // runs this listener.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                WindowManager.LayoutParams wlp = ((Activity) context).getWindow().getAttributes();
                wlp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(wlp);
            }

        });

    }

    /**
     * The view only serves as the window token for showAtLocation; the popup is centered in the
     * window wherever that view sits.
     */
    public void toggle(View v){
        if(!isShowing()){
            // 居中显示
            showAtLocation(v,
                    Gravity.CENTER, 0, 0);
            // 设置popupwindow显示的透明度
            WindowManager.LayoutParams wlp = ((Activity)context).getWindow().getAttributes();
            // Dimming is applied after the popup is shown, and the dismiss listener undoes it.
            wlp.alpha = 0.5f;// 0.0-1.0
            ((Activity)context).getWindow().setAttributes(wlp);
        }else{
            dismiss();
        }
    }
}
