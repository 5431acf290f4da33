package com.velmemex.ehome.model;

/**
 * A submitted log of one work type (D day, W week, M month), same record as SubmitLog.
 */
public class SubmitLogWithWorkType extends SubmitLog {
}
