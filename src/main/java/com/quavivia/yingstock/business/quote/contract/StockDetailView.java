/*
 * Contract for a stock-list detail view. It receives static code data, per-contract Dyna updates
 * and list rows, manages a tab header with its own data source and callback, and exposes refresh
 * hooks for the selected tab and for the stock list.
 */
package com.quavivia.yingstock.business.quote.contract;

import android.view.View;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.quote.vo.ScienceContractVoData;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.diagnose.SelectStockContract;
import com.quavivia.yingstock.xigua.quote.cache.TabHeadCallbacks;

import java.util.List;

import quote.DynaOuterClass;

public interface StockDetailView {

    /**
     * 设置静态信息
     */
    void updateStaticCode(StaticCodeVo data);

    /**
     * 更新dyna
     */
    void updateDyna(String contract, DynaOuterClass.Dyna data);

    /**
     * Replaces the rows shown in the stock list.
     */
    void setData(List<ScienceContractVoData> list);

    /**
     * 设置回调
     */
    void setOnTabHeadCallBack(TabHeadCallbacks.TabHeadCallback callback);

    /**
     * 设置回调
     */
    void setDynaSubCallBack(SelectStockContract.SelectStockDataListener listener);


    /**
     * 头部数据源
     */
    void setTabHeaderList(List<SelfStockListTabHeaderBean> headerBeans);

    /**
     * 刷新当前选中tab
     */
    void onRefreshTabHeader();

    /**
     * 刷新股票列表
     */
    void onRefreshStockList();

    /**
     * 返回头部视图
     */
    View getTabHeaderView();

    /**
     * 设置当前分组名称
     */
    void setCurrentGroupName(String name);

    /**
     * Delivers a result identified by requestCode, with its values passed as an untyped varargs
     * array that the implementer must cast.
     */
    void onResult(int requestCode, Object... results);

}
