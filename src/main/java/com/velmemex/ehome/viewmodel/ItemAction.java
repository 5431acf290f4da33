package com.velmemex.ehome.viewmodel;

/**
 * 列表项事件的常量定义
 */
public interface ItemAction {
    /**
     * 单击事件
     */
    int ONCLICK = 1;
    /**
     * 长按事件
     */
    int LONG_CLICK = 2;
    /**
     * 双击事件
     */
    int DOUBLE_CLICK = 3;

}
