/*
 * Pages through a fixed list of fragments that is copied at construction, so later changes to the
 * caller's list do not reach the pager. A null or empty list gives zero pages, and getItem indexes
 * straight into the copy.
 */
package com.quavivia.yingstock.business.home.article.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MasterFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public MasterFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        if (fragments != null && fragments.size() > 0) {
            this.fragments.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
