// Stand-in for BubbleLayout (com.daasuu:BubbleLayout), which is not served here. A FrameLayout
// drawn as a white rounded box with a triangular arrow on its top edge, the arrow's left side
// at the given x position.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final float arrowSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrowDirection arrowDirection = ArrowDirection.TOP;
    private float arrowPosition;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fixes the arrow size at 8dp and the fill at white and reads no layout
        // attributes, unlike the library, which takes sizes, position and colour from its bl_ XML
        // attributes.
        arrowSize = 8 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrowSize, getPaddingRight(), getPaddingBottom());
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        invalidate();
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float corner = arrowSize;
        canvas.drawRoundRect(new RectF(0, arrowSize, getWidth(), getHeight()), corner, corner, paint);
        if (arrowDirection == ArrowDirection.TOP) {
            Path arrow = new Path();
            arrow.moveTo(arrowPosition, arrowSize);
            arrow.lineTo(arrowPosition + arrowSize, 0);
            arrow.lineTo(arrowPosition + 2 * arrowSize, arrowSize);
            arrow.close();
            canvas.drawPath(arrow, paint);
        }
        super.onDraw(canvas);
    }
}
