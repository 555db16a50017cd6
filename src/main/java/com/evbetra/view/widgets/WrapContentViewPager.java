/*
 * A ViewPager whose height follows one child when its parent lets it wrap content.
 * reMeasureCurrentPage chooses that child and requests a new layout, and onMeasure then sizes the
 * pager to it.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    private int currentPage = 0;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // first find out the view for which you want to measure height
        try {
            boolean wrapHeight =
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
            // Only AT_MOST, as with wrap_content, triggers this. The child at index currentPage is
            // measured with unlimited height, and that height becomes exact. A 300 px child under
            // an 800 px limit gives a 300 px pager. A missing child leaves the spec unchanged.
            if (wrapHeight) {
                View view = getChildAt(currentPage);
                if (view != null) {
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
            }
        } catch (Exception e) {
            // On any failure the original height spec is kept.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void reMeasureCurrentPage(int position) {
        this.currentPage = position;
        requestLayout();
    }


}
