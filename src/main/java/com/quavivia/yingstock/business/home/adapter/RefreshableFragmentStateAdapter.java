/*
 * Pages through a replaceable list of fragments, keeping only saved state for pages that are off
 * screen. setFragments swaps the list and notifies the pager. Because getItemPosition answers
 * POSITION_NONE for every page, each existing page is dropped and rebuilt from the new list.
 */
package com.quavivia.yingstock.business.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.libs.core.common.utils.ListUtils;

import java.util.List;

public class RefreshableFragmentStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public RefreshableFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // Commits an empty transaction, with state loss allowed, as soon as the adapter is
        // created.
        fm.beginTransaction().commitAllowingStateLoss();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero pages whenever ListUtils finds the list empty.
        return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
