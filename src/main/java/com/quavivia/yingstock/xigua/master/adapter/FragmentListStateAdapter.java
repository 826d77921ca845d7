/*
 * Pages a list of fragments but keeps FragmentPagerAdapter's default position-based ids and
 * item-position handling, so fragments already added are matched by index. getFragment adds
 * bounds-checked access to the list.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.libs.core.common.utils.ListUtils;

import java.util.List;

public class FragmentListStateAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    @Override
    public long getItemId(int position) {
        // The inherited id is the position itself, so if a new fragment is placed at the same
        // index, the one already attached under that id is reused.
        return super.getItemId(position);
    }

    public FragmentListStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    /**
     * The page at this position, or null outside the list.
     */
    public Fragment getFragment(int position) {
        // A negative index, or one at or past the count, returns null; with a null list getCount
        // is 0, so every call returns null.
        return position >= 0 && position < getCount() ? fragments.get(position) : null;
    }
}
