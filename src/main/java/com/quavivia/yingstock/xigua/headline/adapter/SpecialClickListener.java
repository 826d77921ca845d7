/*
 * Receives the SpecialBean of a selected entry as its only argument.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import com.quavivia.yingstock.xigua.bean.HeadlineTabData;

/**
 * 专栏选中时回调
 * */

public interface SpecialClickListener {

    void onSpecialClick(HeadlineTabData.SpecialBean bean);

}
