package com.velmemex.ehome.model.syn;

/**
 * Model of an "NT" sync push; the push's JSON is only checked, no field is kept.
 */
public class SyncModel {
}
