package com.velmemex.ehome.viewmodel.schedule.newsch.work.log;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 更多
 */
public class WorkLogMoreViewModel extends ModelAdapter {

}
