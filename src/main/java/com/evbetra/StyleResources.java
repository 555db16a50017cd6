package com.evbetra;

import com.evbetra.i12wrkphone.R;

/**
 * Attribute arrays for obtainStyledAttributes, kept apart from the generated R class.
 */
public final class StyleResources {

    private StyleResources() {
    }

    /**
     * Attributes read by the Robo* text widgets.
     */
    public static final class TextStyleAttrs {

        /**
         * Holds only the RoboTextStyle attribute, so index 0 of the TypedArray is its value: 1
         * regular, 2 bold, 3 light, 4 italic, 5 bold italic, 6 light italic, 0 when unset.
         */
        public static final int[] RoboTextStyle = {R.attr.RoboTextStyle};

        private TextStyleAttrs() {
        }
    }
}
