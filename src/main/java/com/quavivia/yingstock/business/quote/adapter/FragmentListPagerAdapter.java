/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentStatePagerAdapter,
 * which asks getItem for each page by its position.
 */
package com.quavivia.yingstock.business.quote.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.libs.core.common.utils.ListUtils;

import java.util.List;

/**
 * viewpager Adapter
 */
public class FragmentListPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public List<Fragment> mFragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so getItem is never asked for a position.
        return ListUtils.isEmpty(mFragments) ? 0 : mFragments.size();
    }

}
