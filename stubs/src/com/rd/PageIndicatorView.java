/* Stand-in for PageIndicatorView (com.romandanylyk, not served): draws one dot per page, the
   selected one in its own colour. */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int strokeWidth = 4;
    private int selectedColor = 0xFF333333;
    private int unselectedColor = 0xFFCCCCCC;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        this.unselectedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f - strokeWidth;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // The first dot is always drawn in the selected colour, because this stub keeps no
            // selection. In the library, the selected dot follows the current page.
            paint.setColor(i == 0 ? selectedColor : unselectedColor);
            canvas.drawCircle(start + i * step, getHeight() / 2f, Math.max(radius, 1), paint);
        }
    }
}
