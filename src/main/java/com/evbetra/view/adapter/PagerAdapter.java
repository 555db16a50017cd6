/*
 * Gives a view pager one KSFPagerFragment per LayoutColorItem. Each fragment is built from that
 * item's name, with 0 as the first argument. As a FragmentStatePagerAdapter, it lets pages that
 * are off screen have their fragments removed, and it calls getItem again when they are needed.
 */
package com.evbetra.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evbetra.model.LayoutColorItem;
import com.evbetra.view.fragment.KSFPagerFragment;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<LayoutColorItem> pages;

    public PagerAdapter(FragmentManager fm, ArrayList<LayoutColorItem> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null or empty page list gives zero pages, so getItem is never called in that case.
        if (pages != null && pages.size() > 0)
            return pages.size();
        else
            return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call, since the state pager adapter keeps only saved
        // state for pages it has removed.
        return KSFPagerFragment.newInstance(0, pages.get(position).getmName());
    }
}
