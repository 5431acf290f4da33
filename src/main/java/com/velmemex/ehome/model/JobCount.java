package com.velmemex.ehome.model;

/**
 * Reply of ehome.workflow.job.list.count.get; no caller reads a field of it.
 */
public class JobCount {
}
