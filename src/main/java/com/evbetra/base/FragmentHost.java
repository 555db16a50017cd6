package com.evbetra.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Host of the fragment stack; the FRAGMENT_TYPE_ values are what setCurrentFragment and
 * getFragmentByType accept as type.
 */
public interface FragmentHost {
    /**
     * Type ids are plain ints and must stay distinct so that each type names one fragment.
     */
    int FRAGMENT_TYPE_1 = 1;
    int FRAGMENT_TYPE_2 = 2;
    int FRAGMENT_TYPE_3 = 3;
    int FRAGMENT_TYPE_4 = 4;
    int FRAGMENT_TYPE_5 = 5;
    int FRAGMENT_TYPE_6 = 6;

    /**
     * set current active fragment with data
     *
     * @param data : data that should be carried
     * @param type : which fragment to set as active
     * @param transactionType : how the fragment is added (add or replace, with or without back stack)
     */
    void setCurrentFragment(Bundle data, int type, int transactionType, int containerId);

    /**
     * remove current fragment for pop backstack of fragments
     */
    void popTopFragment();

    /**
     * provides fragment tag for the current active fragment
     */
    String getActiveFragmentTag();

    /**
     * pop all fragments from back stack
     */
    void popAllFromStack();

    /**
     * get Fragment for the fragment type
     * @param type : the fragment type needed
     */
    Fragment getFragmentByType(int type);
}
