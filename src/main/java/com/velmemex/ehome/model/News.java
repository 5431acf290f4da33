package com.velmemex.ehome.model;

/**
 * An item of the news list reply; the list is only passed on, no field is read.
 */
public class News {
}
