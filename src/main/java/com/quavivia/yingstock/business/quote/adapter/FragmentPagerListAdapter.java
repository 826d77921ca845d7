/*
 * Serves a list of fragments to a pager, where a position is the list index and the count is the
 * list size, so the list passed in must not be null.
 */
package com.quavivia.yingstock.business.quote.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentPagerListAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    List<androidx.fragment.app.Fragment> fragments;

    public FragmentPagerListAdapter(FragmentManager fm, List<androidx.fragment.app.Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
