/*
 * A plain TextView that sets its typeface from bundled condensed font assets. Unlike the edit
 * text, only the one-argument constructor applies the regular default. The constructors that take
 * attributes apply only the integer style attribute, so a view inflated without that attribute
 * keeps the system typeface. Below API level 14, system typeface styles stand in for the assets.
 */
package com.evbetra.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evbetra.i12wrkphone.R;

/**
 * Suppresses the lint warning that asks for the AppCompat text view as the base class.
 */
@SuppressLint("AppCompatCustomView")
public class RoboTextView extends TextView {
    public RoboTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyleFont(context, attrs);
    }

    public RoboTextView(Context context) {
        super(context);
        applyDefaultFont();
    }

    public RoboTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyleFont(context, attrs);
    }

    private void applyDefaultFont() {
        // Not applied in the layout editor preview. A failed asset load is ignored, so the view
        // keeps its current face.
        if(!isInEditMode())
        try {
            if (getOSVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/RobotoCondensed-Regular.ttf");
                setTypeface(tf);
            } else {
                setTypeface(null, Typeface.BOLD);
            }
        } catch (Exception e) {
        }
    }

    private void applyStyleFont(Context context, AttributeSet attrs) {
        // An absent attribute reads as 0, which applies nothing. Recycling in finally returns the
        // array even when the read throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoboTextStyle);
        int customFont = 0;
        try {
            customFont = ta.getInteger(R.styleable.RoboTextStyle_RoboTextStyle, 0);
        } finally {
            ta.recycle();
        }
        // Each case from 1 to 6 loads the matching asset. Other values, such as 7 or -1, fall to
        // default and change nothing.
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
            // Case 5 is the only one whose fallback combines bold and italic. The light faces fall
            // back to normal or italic because no light system style is used.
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
     * Same API level lookup as in the edit text. It is public and static, so other code can call
     * it without an instance.
     */
    public static int getOSVersion(){
        return Build.VERSION.SDK_INT ;
    }
}
