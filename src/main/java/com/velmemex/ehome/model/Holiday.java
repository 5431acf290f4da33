package com.velmemex.ehome.model;

/**
 * 
 * 节假日model
 */
public class Holiday {

}
