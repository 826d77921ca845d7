/*
 * Binds the fragment's pager and tab strip from the given root view when constructed and nulls
 * both again on unbind. This is why the fragment's onPageSelected checks mTabLayout for null.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alrevel.share.R;

/**
 * Both views come from com.alrevel.share.R and are required, so a layout missing either id fails when
 * binding.
 */
public class VideoClassFragment_ViewBinding implements Unbinder {
  private VideoClassFragment target;

  public VideoClassFragment_ViewBinding(VideoClassFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    VideoClassFragment target = this.target;
    // Target is cleared on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
