/*
 * Builds one TextView tab per adapter page and places them in a TabStrip, which is the only child
 * of this scroll view. A single PageChangeListener feeds each pager scroll and page change to the
 * TabStrip, which redraws the indicator, and to scrollToTab, which keeps the current tab in view.
 * setDistributeEvenly only has an effect if it is called before setViewPager, because tabs are
 * sized only while populateTabStrip builds them. A colorizer can be set at any time, since setting
 * one triggers a redraw.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one tab per page titled by the adapter's getPageTitle, a tap selects
 * the page, and an indicator line under the tabs follows the pager as it scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator colour for a tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Applied on all four sides after the dip-to-pixel conversion; at density 2.0 that is 32 px.
     */
    private static final int TAB_PADDING_DIPS = 16;
    private static final int TAB_TEXT_SIZE_SP = 14;
    /**
     * Converted to pixels once, in the TabStrip constructor, so a density change needs a new view.
     */
    private static final int INDICATOR_THICKNESS_DIPS = 3;

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * One listener instance for the view's whole life, so setViewPager can detach it from the old
     * pager before attaching it to the new one.
     */
    private final PageChangeListener pageChangeListener = new PageChangeListener();
    /**
     * Read only inside populateTabStrip.
     */
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the visible width, which gives the
        // weighted tabs width to share when they are narrower than the screen.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * True makes every tab the same width, sharing the strip's width.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        // Already-built tabs keep their size; call setViewPager again to apply the new value.
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setTabColorizer(tabColorizer);
    }

    /**
     * Builds the tabs from the pager's adapter and follows the pager's page changes from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        // Tabs from a previous pager are dropped and the listener is moved, so the old pager no
        // longer drives this strip; a null pager leaves an empty strip.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs and no indicator; an adapter set later needs
        // another setViewPager call.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = createTabView(getContext());
            tabView.setText(adapter.getPageTitle(i));
            if (distributeEvenly) {
                // The cast holds because createTabView gave every tab LinearLayout.LayoutParams.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = 0;
                // Zero width with weight 1 splits the strip equally; for example, 3 tabs in a 900
                // px strip get 300 px each.
                params.weight = 1;
            }
            // A final copy of the loop index, so each tab's click listener keeps its own page.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Marks the starting tab, since onPageSelected has not fired for the page that is
            // already current.
            tabView.setSelected(i == viewPager.getCurrentItem());
            tabStrip.addView(tabView);
        }
        // Puts the indicator under the current page with no slide before any scroll event arrives.
        tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
    }

    private TextView createTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setAllCaps(true);
        int padding = dipsToPixels(TAB_PADDING_DIPS);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private int dipsToPixels(int dips) {
        // The cast truncates; at density 1.5, 3 dips becomes 4.5 and then 4 px.
        return (int) (dips * getResources().getDisplayMetrics().density);
    }

    private void scrollToTab(int tabIndex, float positionOffset) {
        View selectedTab = tabStrip.getChildAt(tabIndex);
        // An index past the last tab, for example after the adapter grew without a rebuild,
        // scrolls nothing.
        if (selectedTab != null) {
            // Scrolls with the pager: a tab at left 200 that is 120 px wide, at offset 0.5, gives
            // scrollTo(260); HorizontalScrollView clamps this to its scroll range.
            int extraOffset = (int) (positionOffset * selectedTab.getWidth());
            scrollTo(selectedTab.getLeft() + extraOffset, 0);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left of the swipe and positionOffset runs from 0 toward
            // 1 as the next page comes in.
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                // Only the tab at the new position stays selected; all the others are cleared.
                tabStrip.getChildAt(i).setSelected(position == i);
            }
            // Resets the offset to zero so the indicator settles fully under the selected tab.
            tabStrip.onViewPagerPageChanged(position, 0f);
            scrollToTab(position, 0f);
        }
    }

    /**
     * Row of tab views that draws the indicator under the selected tab, sliding and blending
     * its colour towards the next tab while the pager is between pages.
     */
    private static class TabStrip extends LinearLayout {

        private final Paint indicatorPaint = new Paint();
        private final int indicatorThickness;
        private TabColorizer tabColorizer;
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout normally skips onDraw; without this line the indicator would never be
            // painted.
            setWillNotDraw(false);
            indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
        }

        void setTabColorizer(TabColorizer tabColorizer) {
            this.tabColorizer = tabColorizer;
            invalidate();
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            // Both values are read only by onDraw, so every change needs this redraw.
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View selectedTab = getChildAt(selectedPosition);
            // With no tabs, or a stale position, nothing is drawn.
            if (selectedTab == null) {
                return;
            }
            int left = selectedTab.getLeft();
            int right = selectedTab.getRight();
            int color = indicatorColor(selectedPosition);
            View nextTab = getChildAt(selectedPosition + 1);
            // At offset 0, or on the last tab, the indicator sits exactly under the selected tab
            // in that tab's own colour.
            if (selectionOffset > 0f && nextTab != null) {
                // The next tab's colour goes first, so its share grows with the offset.
                color = blendColors(indicatorColor(selectedPosition + 1), color, selectionOffset);
                // Linear interpolation: left 0, next left 200 and offset 0.25 give 0.25 × 200 +
                // 0.75 × 0 = 50.
                left = (int) (selectionOffset * nextTab.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTab.getRight() + (1f - selectionOffset) * right);
            }
            indicatorPaint.setColor(color);
            int height = getHeight();
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }

        private int indicatorColor(int position) {
            // Without a colorizer, every tab's indicator is dark gray.
            return tabColorizer != null ? tabColorizer.getIndicatorColor(position) : Color.DKGRAY;
        }

        private static int blendColors(int color1, int color2, float ratio) {
            float inverseRatio = 1f - ratio;
            float r = Color.red(color1) * ratio + Color.red(color2) * inverseRatio;
            float g = Color.green(color1) * ratio + Color.green(color2) * inverseRatio;
            float b = Color.blue(color1) * ratio + Color.blue(color2) * inverseRatio;
            // ratio weights color1 and alpha is dropped, so the result is always opaque; red 255
            // against red 0 at ratio 0.25 gives 63.75, truncated to 63.
            return Color.rgb((int) r, (int) g, (int) b);
        }
    }
}
