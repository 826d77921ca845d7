/*
 * Pages a list of fragments through FragmentPagerAdapter. getItemId gives each fragment instance
 * its own identity-based id, and getItemPosition always answers POSITION_NONE. Together they make
 * every page count as changed on notifyDataSetChanged, so the fragments are looked up again.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.libs.core.common.utils.ListUtils;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages rather than an exception.
        return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Each fragment instance gets its own id, so a replaced fragment is not matched to the old one's tag.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tells the pager to drop and re-resolve every existing page on each data change instead
        // of keeping it at its old position.
        return POSITION_NONE;
    }
}
