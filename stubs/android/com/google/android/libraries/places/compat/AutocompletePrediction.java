// Stand-in for the Places compat library (com.google.android.libraries.places:places-compat),
// which is not served here. One prediction as GeoDataClient read it from the server.
package com.google.android.libraries.places.compat;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

public class AutocompletePrediction implements Freezable<AutocompletePrediction> {

    private final String placeId;
    private final String fullText;
    /**
     * Offset and length pairs of the parts of fullText that match the query.
     */
    private final int[] matchedRanges;

    AutocompletePrediction(String placeId, String fullText, int[] matchedRanges) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matchedRanges = matchedRanges;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The full description with matchStyle over each part that matches the query.
     */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        if (matchStyle == null) {
            return fullText;
        }
        SpannableString text = new SpannableString(fullText);
        for (int i = 0; i + 1 < matchedRanges.length; i += 2) {
            int start = matchedRanges[i];
            int end = start + matchedRanges[i + 1];
            if (start >= 0 && end <= fullText.length()) {
                text.setSpan(CharacterStyle.wrap(matchStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    @Override
    public AutocompletePrediction freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }
}
