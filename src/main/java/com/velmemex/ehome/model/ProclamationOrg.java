package com.velmemex.ehome.model;

/**
 * An organisation announcement; its fields are read by no screen.
 */
public class ProclamationOrg {
}
