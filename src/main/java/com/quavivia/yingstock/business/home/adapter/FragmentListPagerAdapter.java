/*
 * Serves a fixed list of fragments to a ViewPager by index, with the page count taken from the
 * list size. The list is held by reference, so later getCount and getItem calls see changes the
 * caller makes to it.
 */
package com.quavivia.yingstock.business.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
