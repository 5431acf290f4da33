package com.velmemex.ehome.model;

import com.velmemex.ehome.result.CountModel;

/**
 * Reply of ehome.workflow.task.list.count.get: the number of approval tasks waiting for me.
 */
public class ProcessTaskCount extends CountModel {
}
