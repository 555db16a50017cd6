/*
 * A checked text view that sets its typeface from bundled RobotoCondensed font assets.
 * Construction from code applies the regular face through applyRobotoFont. Construction from XML
 * reads the RoboTextStyle attribute and maps values 1 to 6 to a font file in applyTextStyle. On
 * SDK levels below 14, both paths fall back to a built-in style via setTypeface(null, style).
 * Three helpers return check-box drawables from resources for callers to apply.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.evbetra.i12wrkphone.R;

public class RoboCheckedTextview extends AppCompatCheckedTextView {

    public RoboCheckedTextview(Context context) {
        super(context);
        applyRobotoFont();
    }

    public RoboCheckedTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context, attrs);
    }

    public RoboCheckedTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTextStyle(context, attrs);
    }

    /**
     * Does nothing while isInEditMode is true. Any exception from loading the asset is caught and
     * dropped, which leaves the inherited typeface in place.
     */
    private void applyRobotoFont() {
        if (!this.isInEditMode()) {
            try {
                final int osVersion = RoboCheckedTextview.getOSVersion();
                if (osVersion >= 14) {
                    Typeface typeface = Typeface.createFromAsset(this.getContext()
                            .getAssets(), "font/RobotoCondensed-Regular.ttf");
                    this.setTypeface(typeface);
                } else {
                    // This fallback is bold, whereas style 1 in applyTextStyle falls back to
                    // normal for the same regular face.
                    this.setTypeface(null, Typeface.BOLD);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * This path neither checks edit mode nor catches exceptions, so a font asset that fails to
     * load makes the constructor throw.
     */
    private void applyTextStyle(Context context, AttributeSet attrs) {
        int fontStyle;
        Typeface typeface = null;
        // The style value is read before the finally block recycles the TypedArray, since a
        // recycled array must not be read again. Recycling in finally returns it even if the read
        // fails.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoboTextStyle);
        try {
            fontStyle = a.getInteger(R.styleable.RoboTextStyle_RoboTextStyle, 0);
        } finally {
            a.recycle();
        }

        // 0 means no style was set
        if (fontStyle != 0) {
            // Each case loads one asset: for example, 2 loads RobotoCondensed-Bold.ttf, or
            // Typeface.BOLD below SDK 14. The light faces 3 and 6 fall back to NORMAL and ITALIC
            // because the platform has no light style. Values outside 1 to 6 reach default and
            // change nothing.
            switch (fontStyle) {
                case 1:
                    if (RoboCheckedTextview.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-Regular.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.NORMAL);
                    }
                    break;
                case 2:
                    if (RoboCheckedTextview.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-Bold.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.BOLD);
                    }
                    break;
                case 3:
                    if (RoboCheckedTextview.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-Light.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.NORMAL);
                    }
                    break;
                case 4:
                    if (RoboCheckedTextview.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-Italic.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.ITALIC);
                    }
                    break;
                case 5:
                    if (RoboCheckedTextview.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-BoldItalic.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.BOLD_ITALIC);
                    }
                    break;
                case 6:
                    if (RoboCheckedTextview.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-LightItalic.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.ITALIC);
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Returns the running device's API level, which every font branch compares against 14.
     */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Each getter loads a fresh drawable through ContextCompat and ignores the view's checked
     * state, so the caller decides which one to show.
     */
    public Drawable getCheckMarkBoxDrawable(Context mContext) {
        return ContextCompat.getDrawable(mContext, R.drawable.check_selected);
    }

    public Drawable getCheckMarkDrawable(Context mContext) {
        return ContextCompat.getDrawable(mContext, R.drawable.checkmark);
    }

    public Drawable getUnCheckMarkBoxDrawable(Context mContext) {
        return ContextCompat.getDrawable(mContext, R.drawable.check_unselected);
    }
}
