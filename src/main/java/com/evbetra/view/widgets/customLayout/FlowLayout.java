/*
 * onMeasure and onLayout apply the same wrap rule, skip GONE children and count margins the same
 * way, so the rows that are measured are the rows that are placed. Height is the sum of row
 * heights, and width is the widest row unless the parent fixes it. The layout-params overrides
 * make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.evbetra.view.widgets.customLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, starting a new row when the next child does not fit in the
 * width left. Rows start at the right in a right-to-left layout (Arabic).
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, nothing wraps and every child goes on a single row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int widestLine = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // The lineWidth > 0 check lets a child wider than the line sit alone on its row
            // instead of leaving an empty row; with a limit of 300, a row of 200 plus a 150 child
            // wraps.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                widestLine = Math.max(widestLine, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row never meets the wrap test, so it is added after the loop.
        widestLine = Math.max(widestLine, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the parent's width as given; AT_MOST caps the widest row plus padding at
        // the parent's limit.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : widestLine + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rightToLeft = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        // Wrapping uses the width actually assigned, so rows here can differ from measure if the
        // parent assigns a width other than the one measured.
        int maxLineWidth = width - getPaddingLeft() - getPaddingRight();
        int lineX = 0;
        int lineY = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int usedWidth = childWidth + params.leftMargin + params.rightMargin;
            if (lineX > 0 && lineX + usedWidth > maxLineWidth) {
                lineY += lineHeight;
                lineX = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + lineX + params.leftMargin;
            if (rightToLeft) {
                // Mirrors the position from the right edge: width 500, no padding or margin, lineX
                // 0 and a 100 px child give left 400.
                left = width - getPaddingRight() - lineX - params.rightMargin - childWidth;
            }
            int top = lineY + params.topMargin;
            child.layout(left, top, left + childWidth, top + childHeight);
            lineX += usedWidth;
            // Includes the vertical margins, as the measure pass does, so the row heights match.
            lineHeight = Math.max(lineHeight, childHeight + params.topMargin + params.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        // Returning false makes ViewGroup convert foreign params through
        // generateLayoutParams(LayoutParams), keeping their width and height.
        return params instanceof MarginLayoutParams;
    }
}
