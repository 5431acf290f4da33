/*
 * Adds no fields or methods to ModelAdapter; all behaviour comes from the superclass.
 */
package com.velmemex.ehome.viewmodel.group;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class GroupFileViewModel extends ModelAdapter {

}
