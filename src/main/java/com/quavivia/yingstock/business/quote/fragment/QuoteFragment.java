/*
 * Swaps two child fragments in one container, driven by a two-tab bar. initView adds the tabs
 * unselected, and initData reads the starting tab and sub-tab from the arguments and calls
 * switchTab. After that, every tab selection goes through showChild. Each child is created once,
 * added with its class name as tag, and from then on only hidden or shown, so it keeps its state,
 * while currentFragment tracks the visible one. secondTab reaches a new market child through its
 * bundle and an existing one through selectTab.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.binding.FragmentQuoteBinding;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.base.BaseRxFragment;

/**
 * 行情频道：一级 tab「自选」「行情」，行情下再分沪深、板块、科创、创业
 */
public class QuoteFragment extends BaseRxFragment {

    /**
     * The order fixes the indices that showChild maps: 0 to SelfListFragment and 1 to
     * QuoteSecondFragment.
     */
    private static final String[] TAB_NAMES = {"自选", "行情"};

    private FragmentQuoteBinding binding;
    private Fragment currentFragment;
    /**
     * Handed to QuoteSecondFragment as "secondTab" when it is created.
     */
    private int secondTab;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote;
    }

    @Override
    protected void initView() {
        binding = FragmentQuoteBinding.bind(rootView);
        for (String name : TAB_NAMES) {
            // Each tab is added with setSelected false, so no tab is selected and no selection
            // callback fires until switchTab selects one.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(name), false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int tab = 0;
        if (getArguments() != null) {
            // Missing arguments or keys fall back to 0, the first tab.
            tab = getArguments().getInt("tab", 0);
            secondTab = getArguments().getInt("secondTab", 0);
        }
        switchTab(tab, secondTab);
    }

    @Override
    protected void initListener() {
        binding.layoutImgSearchBtn.setOnClickListener(v -> AppNavigator.openSpecialPage(activity, "行情"));
        binding.layoutCustomer.setOnClickListener(v -> AppNavigator.openCustomerChat(activity));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showChild(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The shown child gets no callback of its own when this tab is hidden or shown. It is told
        // once the fragment manager has shown or hidden this view, which it does after this call.
        if (currentFragment != null) {
            rootView.post(() -> currentFragment.onHiddenChanged(hidden));
        }
    }

    /**
     * index picks the first-level tab; child picks the market page under「行情」.
     */
    public void switchTab(int index, int child) {
        // An index out of range returns at once, so secondTab and the shown child stay as they
        // were.
        if (index < 0 || index >= TAB_NAMES.length) {
            return;
        }
        // Stored before showChild so that a market child created during this call gets it in its
        // bundle.
        secondTab = child;
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        // Once the listener is registered, selecting an unselected tab fires onTabSelected, which
        // calls showChild too. An already selected tab fires no such call, which is why showChild
        // also runs directly below.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        showChild(index);
        // getView is null while a newly added child's view is not yet built. Such a child reads
        // the sub-tab from its bundle rather than from selectTab.
        if (currentFragment instanceof QuoteSecondFragment && currentFragment.getView() != null) {
            ((QuoteSecondFragment) currentFragment).selectTab(child);
        }
    }

    /**
     * Children are kept under their class name as tag and hidden rather than removed.
     */
    private void showChild(int index) {
        String name = index == 0 ? SelfListFragment.class.getName() : QuoteSecondFragment.class.getName();
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentByTag(name);
        // The tag lookup finds a child added earlier. Otherwise a new one is built, carrying the
        // current secondTab.
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("secondTab", secondTab);
            fragment = Fragment.instantiate(activity, name, bundle);
        }
        // If the wanted child is already the shown one, no transaction is begun.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment, name);
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // though the change may then be missing from that saved state.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
