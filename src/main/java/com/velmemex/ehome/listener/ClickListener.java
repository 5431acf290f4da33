package com.velmemex.ehome.listener;

import android.view.View;

/**
 * 描述：所有点击事件监听
 */

public interface ClickListener extends View.OnClickListener,
        View.OnLongClickListener {
}
