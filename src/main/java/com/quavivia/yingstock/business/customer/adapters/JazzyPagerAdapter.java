/*
 * Pages a JazzyViewPager through a list of prebuilt page views. The view at each position is also
 * the page object, so isViewFromObject compares by identity. When a page is created, its view is
 * added to the container at index 0 and passed with its position to the JazzyViewPager. When a
 * page is destroyed, its view is removed. The ViewGroup overloads call PagerAdapter's defaults,
 * which forward to the View overloads here. Most other overrides only delegate to PagerAdapter.
 */
package com.quavivia.yingstock.business.customer.adapters;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.yingstock.business.customer.views.JazzyViewPager;

import java.util.List;

public class JazzyPagerAdapter extends PagerAdapter {

	private List<View> pages = null;
	private JazzyViewPager viewPager;

	/**
	 * 构造方法
	 * @param pages 代表pager的list
	 */
	public JazzyPagerAdapter(List<View> pages, JazzyViewPager viewPager){
		// The list is kept by reference, so the page count follows its current size.
		this.pages = pages;
		this.viewPager = viewPager;
	}

	@Override
	public int getCount() {
		// A null list shows no pages instead of failing.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself.
		return view == object;
	}

	//添加一个要被显示的位置
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(pages.get(position), 0);
		// Passes the page view and its index to the JazzyViewPager at the time the page is added.
		viewPager.setObjectForPosition(pages.get(position), position);
		return pages.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// PagerAdapter's default forwards to the View overload above, which adds the page and
		// registers it.
		return super.instantiateItem(container, position);
	}

	//删除一个已经显示过的位置
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(pages.get(position));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// PagerAdapter's default forwards to the View overload above, which removes the page view.
		super.destroyItem(container, position, object);
	}

	@Override
	public void finishUpdate(View container) {
		super.finishUpdate(container);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
	}

	@Override
	public int getItemPosition(Object object) {
		// The default returns POSITION_UNCHANGED, so notifyDataSetChanged neither removes nor
		// moves pages that already exist.
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}

	@Override
	public float getPageWidth(int position) {
		// The default is 1f, so each page takes the pager's full width.
		return super.getPageWidth(position);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		super.restoreState(state, loader);
	}

	@Override
	public Parcelable saveState() {
		return super.saveState();
	}

	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public void startUpdate(View container) {
		super.startUpdate(container);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		super.startUpdate(container);
	}

}
