/*
 * Reserves space below each item in getItemOffsets and paints a rectangle into that space in
 * onDraw. Both methods skip the last item and any view without an adapter position, so the space
 * and the drawing stay in step. The Builder resolves the colour and thickness from resources
 * before building.
 */
package com.divider.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A line of the given colour and thickness under every item but the last of a vertical list. */
public class ItemDivider extends RecyclerView.ItemDecoration {

    /**
     * Holds the divider colour; size is the thickness in pixels and is used both as the bottom
     * offset and as the drawn height.
     */
    private final Paint paint = new Paint();
    private final int size;

    private ItemDivider(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a bottom offset of size and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Adding translationY keeps the line attached to its child while the child is being
            // animated.
            float top = child.getBottom() + child.getTranslationY();
            // Spans the list's width inside its horizontal padding, from the child's bottom edge
            // down by size pixels.
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
        }
    }

    public static class Builder {

        private final Context context;
        /**
         * The colour stays 0, which is fully transparent, unless colorRes is called; the size
         * defaults to 1 pixel.
         */
        private int color;
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorRes(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder sizeRes(int sizeRes) {
            // getDimensionPixelSize rounds the dimension to whole pixels.
            size = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        public ItemDivider build() {
            return new ItemDivider(color, size);
        }
    }
}
