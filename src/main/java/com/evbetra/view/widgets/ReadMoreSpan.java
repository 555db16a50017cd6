package com.evbetra.view.widgets;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable "View More" / "View Less" label drawn in the link colour; the caller supplies onClick.
 */
public abstract class ReadMoreSpan extends ClickableSpan {

    private final boolean underline;

    public ReadMoreSpan(boolean underline) {
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(underline);
    }
}
