/*
 * Contract for an ad view bound to a contract and a list of candidate ads, with a visibility
 * toggle.
 */
package com.quavivia.yingstock.xigua.component;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.xigua.bean.AdBean;

import java.util.List;

public interface StockAdView {
    void setShowOrHide(boolean isShow);

    void bindAd(ContractVo contract, List<AdBean> adB);
}
