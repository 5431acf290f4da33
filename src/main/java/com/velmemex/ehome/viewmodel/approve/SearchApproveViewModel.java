package com.velmemex.ehome.viewmodel.approve;

/**
 * An approval model found by the search screen (same fields as ApproveModelViewModel; clicks go to SearchApproveActivity).
 */
public class SearchApproveViewModel extends ApproveModelViewModel {
}
