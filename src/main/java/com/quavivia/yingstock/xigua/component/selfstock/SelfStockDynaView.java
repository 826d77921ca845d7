/*
 * Contract for a self-stock list that receives static code data and per-source Dyna quote updates.
 * It takes the current group name and header columns and registers subscription and click
 * callbacks. The caller drives it through refresh, pause and release, and places the tab header
 * view it exposes.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import android.view.View;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;

import java.util.List;

import quote.DynaOuterClass;

public interface SelfStockDynaView {

    void refresh();

    void notifyChanged(int type, Object... obj);

    void updateStaticCode(StaticCodeVo readStaticFromLocal);

    void updateDyna(String source, DynaOuterClass.Dyna dyna);

    void release();

    void pause();

    View getTabHeaderView();

    void setCurrentGroupName(String selectedGroupName);

    void setDynaSubCallBack(DepartmentStockEvents.DynaSubCallBack callback);

    void setFloatClickCallBack(DepartmentStockEvents.ItemClickListener mItemClickListener);

    void setTabHeaderList(List<SelfStockListTabHeaderBean> tabHeaders);
}
