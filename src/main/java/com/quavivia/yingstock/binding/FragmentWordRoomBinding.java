/*
 * Binds fragment_word_room, a ConstraintLayout holding a back text, a TabLayout, a plain View and
 * a ViewPager. bind resolves the four children in a fixed order and the private constructor stores
 * them, so instances come only from inflate or from bind on an already inflated tree.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class FragmentWordRoomBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView backTv;

    public final TabLayout tabLayout;

    public final View view9;

    public final ViewPager viewPager;

    /**
     * Arguments are positional, and every child type here is also a View, so the order must match
     * the call in bind.
     */
    private FragmentWordRoomBinding(ConstraintLayout constraintLayout, TextView textView, TabLayout tabLayout, View view, ViewPager viewPager) {
        this.rootView = constraintLayout;
        this.backTv = textView;
        this.tabLayout = tabLayout;
        this.view9 = view;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static FragmentWordRoomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must not be null, since addView is called on it.
     */
    public static FragmentWordRoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_word_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is reassigned just before each lookup, so the thrown message names the first view that was
     * absent. For example, a tree with back_tv and tabLayout but no view9 reports view9.
     */
    public static FragmentWordRoomBinding bind(View view) {
        int i = com.alrevel.share.R.id.back_tv;
        // back_tv and view_pager come from the com.alrevel.share resource class, not this app's R, and
        // getResourceName resolves either.
        TextView textView = view.findViewById(com.alrevel.share.R.id.back_tv);
        if (textView != null) {
            i = R.id.tabLayout;
            TabLayout tabLayout = view.findViewById(R.id.tabLayout);
            if (tabLayout != null) {
                i = R.id.view9;
                View findViewById = view.findViewById(R.id.view9);
                if (findViewById != null) {
                    i = com.alrevel.share.R.id.view_pager;
                    ViewPager viewPager = view.findViewById(com.alrevel.share.R.id.view_pager);
                    if (viewPager != null) {
                        return new FragmentWordRoomBinding((ConstraintLayout) view, textView, tabLayout, findViewById, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
