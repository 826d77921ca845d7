/*
 * Declares the contract for a view that shows an ad bean and toggles its visibility.
 */
package com.quavivia.yingstock.xigua.component;

import com.quavivia.yingstock.xigua.bean.AdBean;

public interface AdBannerView {

    void setAdData(AdBean adBean);

    void setShowOrHide(boolean isShow);
}
