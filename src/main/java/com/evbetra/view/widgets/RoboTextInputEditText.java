/*
 * An edit text that swaps its typeface for bundled condensed font assets. The one- and
 * two-argument constructors first set the regular face. Any constructor given attributes then
 * reads an integer style attribute that picks one of six faces and overrides the default. Below
 * API level 14, a style of the system typeface is used instead of loading assets.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.evbetra.i12wrkphone.R;

public class RoboTextInputEditText extends TextInputEditText {
    public RoboTextInputEditText(Context context) {
        super(context);
        // This and the two-argument constructor apply the regular default. The three-argument
        // constructor sets a font only when the style attribute is set.
        applyDefaultFont();
    }

    public RoboTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is set first so that a style value from XML replaces it.
        applyDefaultFont();
        applyStyleFont(context, attrs);
    }

    public RoboTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyleFont(context, attrs);
    }

    private void applyDefaultFont() {
        // Skipped in the layout editor preview. Any exception from loading the asset is swallowed,
        // leaving the typeface as it was.
        if(!isInEditMode())
        try {
            if (getOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Regular.ttf");
                setTypeface(tf);
            } else {
                // Below API 14 the default falls back to bold, while style 1 falls back to normal.
                setTypeface(null, Typeface.BOLD);
            }
        } catch (Exception e) {
        }
    }

    private void applyStyleFont(Context context, AttributeSet attrs) {
            // The attribute is read as an integer. A value of 0, which is also what an absent
            // attribute gives, means no choice. The array is recycled in finally even if the read
            // fails.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoboTextStyle);
            int customFont = 0;
            try {
                customFont = ta.getInteger(R.styleable.RoboTextStyle_RoboTextStyle, 0);
            } finally {
                ta.recycle();
            }
            // Values 1 to 6 select a face, and any other value leaves the current typeface.
            if(customFont != 0)
            switch (customFont) {
                case 1: // regular
                    if (getOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Regular.ttf");
                        setTypeface(tf);
                    } else {
                        setTypeface(null, Typeface.NORMAL);
                    }
                    break;
                case 2: // bold
                    if (getOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Bold.ttf");
                        setTypeface(tf);
                    } else {
                        setTypeface(null, Typeface.BOLD);
                    }
                    break;
                // Below API 14 there is no light fallback: light uses normal, and light italic in
                // case 6 uses italic.
                case 3: // light
                    if (getOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Light.ttf");
                        setTypeface(tf);
                    } else {
                        setTypeface(null, Typeface.NORMAL);
                    }
                    break;
                case 4: // italic
                    if (getOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Italic.ttf");
                        setTypeface(tf);
                    } else {
                        setTypeface(null, Typeface.ITALIC);
                    }
                    break;
                case 5: // bold italic
                    if (getOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-BoldItalic.ttf");
                        setTypeface(tf);
                    } else {
                        setTypeface(null, Typeface.BOLD_ITALIC);
                    }
                    break;
                case 6: // light italic
                    if (getOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-LightItalic.ttf");
                        setTypeface(tf);
                    } else {
                        setTypeface(null, Typeface.ITALIC);
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * Returns the running device's API level, which each branch compares against
     * ICE_CREAM_SANDWICH (14).
     */
    public static int getOSVersion(){
        return Build.VERSION.SDK_INT ;
    }
}
