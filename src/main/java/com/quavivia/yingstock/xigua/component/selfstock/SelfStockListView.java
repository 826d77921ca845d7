/*
 * Contract for the self-stock list as its host sees it: it receives static code data and
 * per-source Dyna updates and takes the group name and header columns. It reports tab-header
 * events through a TabHeadCallback, is refreshed or released by the caller, and exposes its tab
 * header view.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import android.view.View;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.quote.cache.TabHeadCallbacks;

import java.util.List;

import quote.DynaOuterClass;

public interface SelfStockListView {
    void refresh();

    void notifyChanged(int type, Object... obj);

    void updateStaticCode(StaticCodeVo readStaticFromLocal);

    void updateDyna(String source, DynaOuterClass.Dyna dyna);

    void release();

    View getTabHeaderView();

    void setCurrentGroupName(String currentGroupName);

    void setOnTabHeadCallBack(TabHeadCallbacks.TabHeadCallback callback);

    void setTabHeaderList(List<SelfStockListTabHeaderBean> tabHeaderList);

}
