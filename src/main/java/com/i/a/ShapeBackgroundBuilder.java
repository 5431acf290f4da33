/*
 * Configures one GradientDrawable through chained setters and then sets it as a view's background.
 * The density is read once, at construction, to turn dp radii into pixels.
 */
package com.i.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Builds a solid rounded-rectangle background and sets it on a view. */
public class ShapeBackgroundBuilder {
    private final GradientDrawable drawable = new GradientDrawable();
    private final float density;

    public ShapeBackgroundBuilder(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        drawable.setShape(GradientDrawable.RECTANGLE);
    }

    public ShapeBackgroundBuilder setColorFromString(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read.
        drawable.setColor(Color.parseColor(color));
        return this;
    }

    /** Corner radius in dp. */
    public ShapeBackgroundBuilder setRadius(float radiusDp) {
        // At density 3, a radius of 4 dp gives 12 pixels.
        drawable.setCornerRadius(radiusDp * density);
        return this;
    }

    public void applyTo(View view) {
        // The same drawable object is set each time, so applying one builder to several views
        // shares it between them.
        view.setBackground(drawable);
    }
}
