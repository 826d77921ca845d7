/*
 * Supplies a fixed set of fragments to a fragment pager using the base adapter's default behavior;
 * pages appear in list order.
 */
package com.quavivia.yingstock.business.quote.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager mFragmentManager, List<Fragment> list) {
        super(mFragmentManager);
        // The fragment references are copied once, so later changes to the caller's list do not
        // reach the pager.
        if (list != null && list.size() > 0){
            fragments.addAll(list);
        }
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
