package com.evbetra.view.adapter;

import androidx.fragment.app.FragmentManager;

import com.evbetra.model.LayoutColorItem;

import java.util.ArrayList;

/**
 * The home list's big carousel: PagerAdapter already makes one KSFPagerFragment per item.
 */
public class BigCarouselPagerAdapter extends PagerAdapter {

    public BigCarouselPagerAdapter(FragmentManager fm, ArrayList<LayoutColorItem> pages) {
        super(fm, pages);
    }
}
