/*
 * Declares a view model with no fields or methods of its own, adding nothing to ModelAdapter.
 */
package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class LineViewModel extends ModelAdapter {
}
