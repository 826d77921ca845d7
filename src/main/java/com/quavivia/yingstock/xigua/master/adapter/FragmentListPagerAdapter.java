package com.quavivia.yingstock.xigua.master.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.libs.core.common.utils.ListUtils;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Held by reference, so changes the caller makes to this list take effect after
        // notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list reports 0 pages.
        return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Each fragment instance gets its own id, so a replaced entry is not matched to the cached one.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as removed on notifyDataSetChanged, so pages are rebuilt from the
        // list's current contents.
        return POSITION_NONE;
    }

    /**
     * The page at this position, or null outside the list.
     */
    public Fragment getFragment(int position) {
        return position >= 0 && position < getCount() ? fragments.get(position) : null;
    }
}
