/*
 * Pages through a fixed list of views built in advance, adding a view to the pager container when
 * its page is created and removing it when the page is destroyed. Each view serves as its own page
 * key, so isViewFromObject is an identity check.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

class ViewListPagerAdapter extends PagerAdapter {

    List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance comes back each time its page returns, so it must not still be
        // attached to another parent.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
