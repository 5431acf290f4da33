package com.velmemex.ehome.model;

/**
 * Reply of ehome.workflow.job.operator.types.get as HttpService declares it; no caller reads a field of it.
 */
public class TypeSpecifiedTaskOperatingPersonnel {
}
