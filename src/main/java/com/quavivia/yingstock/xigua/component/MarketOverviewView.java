/*
 * Contract for a market overview view, fed a summary bean and a detail bean separately, plus a
 * show flag.
 */
package com.quavivia.yingstock.xigua.component;

import com.quavivia.yingstock.xigua.bean.MarketOverviewBean;
import com.quavivia.yingstock.xigua.bean.MarketOverviewDetailBean;

public interface MarketOverviewView {

    void setOverview(MarketOverviewBean bean);
    void setOverviewDetail(MarketOverviewDetailBean detailBean);

    void setShow(boolean show);
}
