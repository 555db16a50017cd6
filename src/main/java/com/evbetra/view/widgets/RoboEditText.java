/*
 * An edit text that applies bundled RobotoCondensed font assets. The code-only constructor uses
 * the regular face. The XML constructors map the RoboTextStyle attribute, 1 to 6, to regular,
 * bold, light, italic, bold italic or light italic. Below SDK 14 each choice drops to a built-in
 * Typeface style instead of an asset. Both setTypeface overrides forward to super unchanged, so
 * every font change here goes through them.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evbetra.i12wrkphone.R;

public class RoboEditText extends AppCompatEditText {

    public RoboEditText(Context context) {
        super(context);
        applyRobotoFont();
    }

    public RoboEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context, attrs);
    }

    public RoboEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTextStyle(context, attrs);
    }

    /**
     * Skipped when isInEditMode is true. A failed asset load is swallowed, keeping whatever
     * typeface the base class set.
     */
    private void applyRobotoFont() {
        if (!this.isInEditMode()) {
            try {
                final int osVersion = RoboEditText.getOSVersion();
                // Below 14 the regular face is replaced by a bold system style rather than a
                // normal one.
                if (osVersion >= 14) {
                    Typeface typeface = Typeface.createFromAsset(this.getContext()
                            .getAssets(), "font/RobotoCondensed-Regular.ttf");
                    this.setTypeface(typeface);
                } else {
                    this.setTypeface(null, Typeface.BOLD);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Unlike applyRobotoFont, this runs in edit mode too and lets a createFromAsset failure
     * propagate out of the constructor.
     */
    private void applyTextStyle(Context context, AttributeSet attrs) {
        int fontStyle;
        Typeface typeface = null;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoboTextStyle);
        try {
            // Reads the RoboTextStyle attribute, with 0 as the default when it is absent.
            fontStyle = a.getInteger(R.styleable.RoboTextStyle_RoboTextStyle, 0);
        } finally {
            a.recycle();
        }

        // 0 means no style was set
        if (fontStyle != 0) {
            // Style 1 loads RobotoCondensed-Regular.ttf, or NORMAL on older SDKs. Light styles 3
            // and 6 degrade to NORMAL and ITALIC because no built-in light style exists. Any other
            // non-zero value hits default and leaves the font as inherited.
            switch (fontStyle) {
                case 1:
                    if (RoboEditText.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-Regular.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.NORMAL);
                    }
                    break;
                case 2:
                    if (RoboEditText.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-Bold.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.BOLD);
                    }
                    break;
                case 3:
                    if (RoboEditText.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-Light.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.NORMAL);
                    }
                    break;
                case 4:
                    if (RoboEditText.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-Italic.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.ITALIC);
                    }
                    break;
                case 5:
                    if (RoboEditText.getOSVersion() >= 14) {
                        typeface = Typeface.createFromAsset(this.getContext()
                                .getAssets(), "font/RobotoCondensed-BoldItalic.ttf");
                        this.setTypeface(typeface);
                    } else {
                        this.setTypeface(null, Typeface.BOLD_ITALIC);
                    }
                    break;
                case 6:
                    if (RoboEditText.getOSVersion() >= 14) {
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
     * Reports Build.VERSION.SDK_INT, the device API level each branch tests against 14.
     */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Both overrides only call super. Because applyTextStyle and applyRobotoFont call setTypeface
     * on this, a subclass overriding either method sees every font the constructors apply.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
