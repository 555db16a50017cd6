/*
 * Sizes a TextureView to a chosen width-to-height ratio. setAspectRatio stores the ratio and calls
 * requestLayout, which makes onMeasure run again with the new values. onMeasure takes the size
 * offered by the parent and shrinks one side so that the result fits inside that space at the
 * ratio. While either ratio value is zero, the view simply takes the full offered size.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // The check compares the offered width with the width the full height would need. For
            // example, 1080x1920 offered at ratio 4:3 needs 1920*4/3 = 2560, which is more than
            // 1080, so the result is 1080 x 1080*3/4 = 810. Integer division truncates fractions.
            if (width < height * ratioWidth / ratioHeight) {
                // crop horizontal
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                // crop vertical
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

    public void setAspectRatio(int width, int height) {
        // Zero passes this check and turns ratio fitting off again.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }
}
