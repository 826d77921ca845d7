/*
 * Supplies one RadioFragment per radio title to a ViewPager, passing each title's id to its
 * fragment through the argument bundle under the key "id".
 */
package com.quavivia.yingstock.business.home.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quavivia.yingstock.business.home.fragment.RadioFragment;
import com.quavivia.yingstock.business.home.vo.RadioTitle;

import java.util.List;

public class RadioPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {


    List<RadioTitle.ResultBean> radios ;

    public RadioPagerAdapter(FragmentManager fm, List<RadioTitle.ResultBean> radios) {
        super(fm);
        this.radios = radios;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call; the superclass calls this only when it holds no
        // fragment for that position.
        RadioFragment explainfragment = new RadioFragment();
        //通过bundle对象向子Fragment传值
        Bundle bundle = new Bundle();
        bundle.putInt("id", radios.get(position).getId());
        explainfragment.setArguments(bundle);
        return explainfragment;
    }

    @Override
    public int getCount() {
        return radios.size();
    }



    /**
     * Left empty, so the superclass never removes the page fragment or saves its state when a page
     * leaves the pager's range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
