/*
 * Declares an empty ModelAdapter subclass with no members of its own.
 */
package com.velmemex.ehome.viewmodel.task;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class NoSubTaskViewModel extends ModelAdapter {

}
