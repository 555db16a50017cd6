/*
 * Read-only access to a stack of CardViews, with MAX_CARD_COUNT set to eight.
 */
package com.evbetra.base;

import androidx.cardview.widget.CardView;

public interface CardStack {
    int MAX_CARD_COUNT = 8;

    int getCount();

    CardView getCardViewAt(int position);

    float getBaseElevation();
}
