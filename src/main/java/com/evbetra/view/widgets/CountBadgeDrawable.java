/*
 * Draws a filled circular badge with a white centered number near the top-right of its bounds, or
 * draws nothing. setCount turns the count into text, shows the badge only for positive counts and
 * asks for a redraw, and draw then reads that state. Colors and text size come from app resources
 * when the drawable is built.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evbetra.i12wrkphone.R;

/**
 * Creates badge countdown like message count badgeDrawable
 *
 */
public class CountBadgeDrawable extends Drawable {

	private float textSize;
	private Paint backgroundPaint;
	private Paint textPaint;
	/**
	 * Reused by each draw call to hold the measured bounds of countText.
	 */
	private Rect textBounds = new Rect();
	private String countText = "";
	private boolean showBadge = false;

	public CountBadgeDrawable(Context context) {
		textSize = context.getResources().getDimension(R.dimen.sp_11);

		backgroundPaint = new Paint();
		backgroundPaint.setColor(ContextCompat.getColor(context, R.color.crimson_red));
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.FILL);


		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(Typeface.DEFAULT);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void draw(Canvas canvas) {
		if (!showBadge) {
			return;
		}
		Rect bounds = getBounds();
		// Only the width is used. With the fixed 15 px radius, bounds 100 px wide put the center
		// at (84, 16), so the circle spans x 69 to 99 and y 1 to 31.
		float width = bounds.right - bounds.left;

		// Position the badge in the top-right corner of the bounds.
		float radius = 15.0f;
		float centerX = width - radius - 1;
		float centerY = radius + 1;

		// Draw badge circle.
		canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

		// Draw badge count text inside the circle.
		textPaint.getTextBounds(countText, 0, countText.length(), textBounds);
		float textHeight = textBounds.bottom - textBounds.top;
		// The baseline sits half the text height below the circle center, so the digits appear
		// vertically centered. Text 12 px tall gets a baseline at 22.
		float textY = centerY + (textHeight / 2f);
		canvas.drawText(countText, centerX, textY, textPaint);
	}

	@Override
	public void setAlpha(int alpha) {
		// Empty implementation.
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		// Empty implementation.
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	public void setCount(int count) {
		countText = Integer.toString(count);
		// Zero or negative counts hide the badge, though countText still holds their digits.
		showBadge =  count > 0;
		// Force a redraw
		invalidateSelf();
	}

}
