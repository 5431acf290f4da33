/*
 * Passes a raw item list to the MaterialSpinner. Null or empty lists are skipped, so the previous
 * items stay.
 */
package com.velmemex.ehome.binding;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

public class MaterialSpinnerBindings {

    public static void bindItems(MaterialSpinner view, List items) {
        if (items != null && items.size() > 0) {
            view.setItems(items);
        }
    }
}
