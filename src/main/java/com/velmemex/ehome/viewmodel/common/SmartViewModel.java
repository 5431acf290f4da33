package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * Description: 新建智慧记录数据模型
 */

public class SmartViewModel extends ModelAdapter {
}
