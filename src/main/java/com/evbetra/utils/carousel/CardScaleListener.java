/*
 * Scales and raises the two card views involved in a ViewPager swipe, so the card being left
 * shrinks and flattens while the incoming card grows and lifts. The constructor registers the
 * listener on the pager. On each scroll step, onPageScrolled compares the new offset with the one
 * saved from the previous call to find the direction, then asks the CardStack for both cards by
 * position. enableScaling turns size changes on or off, animating the current card between 1 and
 * 1.1; elevation changes either way.
 */
package com.evbetra.utils.carousel;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.evbetra.base.CardStack;

public class CardScaleListener implements
        ViewPager.OnPageChangeListener,
        ViewPager.PageTransformer{

    private ViewPager viewPager;
    private CardStack cardAdapter;
    /**
     * Offset from the previous onPageScrolled call; it starts at 0, so the first call is read as a
     * rightward swipe.
     */
    private float previousOffset;
    private boolean scalingEnabled;

    public CardScaleListener(ViewPager viewPager, CardStack cardAdapter) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        this.cardAdapter = cardAdapter;
    }

    public void enableScaling(boolean enable) {
        // Animates only when the flag actually changes; passing the value already held just stores
        // it again.
        if (scalingEnabled && !enable) {
            // shrink current item
            CardView currentCard = cardAdapter.getCardViewAt(viewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!scalingEnabled && enable) {
            // grow current item
            CardView currentCard = cardAdapter.getCardViewAt(viewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f);
                currentCard.animate().scaleX(1.1f);
            }
        }
        scalingEnabled = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        int realCurrentPosition;
        int nextPosition;
        float baseElevation = cardAdapter.getBaseElevation();
        float realOffset;
        // A falling offset means the swipe is moving back toward the lower position, so the roles
        // of the two cards swap below.
        boolean goingLeft = previousOffset > positionOffset;

        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            // Example: position 2 with offset 0.3 after a previous 0.5 gives current card 3, next
            // card 2 and realOffset 0.7, so progress is always measured away from the card being
            // left.
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // avoid crash on overscroll
        if (nextPosition > cardAdapter.getCount() - 1
                || realCurrentPosition > cardAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = cardAdapter.getCardViewAt(realCurrentPosition);

        if (currentCard != null) {
            if (scalingEnabled) {
                // Scale runs from 1.1 at realOffset 0 down to 1.0 at 1; for example, realOffset
                // 0.3 gives 1 + 0.1 * 0.7 = 1.07.
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            // Elevation runs from 8 times the base at realOffset 0 down to the base at 1,
            // mirroring the next card's rise.
            currentCard.setCardElevation((baseElevation + baseElevation
                    * 7 * (1 - realOffset)));
        }

        CardView nextCard = cardAdapter.getCardViewAt(nextPosition);

        // scaling the next card
        if (nextCard != null) {
            if (scalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * (realOffset)));
                nextCard.setScaleY((float) (1 + 0.1 * (realOffset)));
            }
            nextCard.setCardElevation((baseElevation + baseElevation
                    * 7 * (realOffset)));
        }

        // Saved last, after both cards are updated, so the next call can compare against it to
        // find the direction.
        previousOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void transformPage(View view, float v) {

    }
}
