package com.velmemex.ehome.model.syn;

/**
 * Pushed model, read from the push uri's query; no field of it is read on this side.
 */
public class SynCopyApprovalTask extends BaseSyncModel {
}
