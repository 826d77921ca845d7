/*
 * View for stock selection: takes static data and quotes keyed by an obj string, supplies its tab
 * header view, and accepts the stock list and a data listener.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.view.View;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;

import java.util.List;

import quote.DynaOuterClass;

public interface SelectStockView {
    void updateStaticCode(StaticCodeVo staticCodeVo);
    void updateDyna(String obj, DynaOuterClass.Dyna dyna);
    View getTabHeaderView();
    void setData(List<SelectStockVo> data);
    void setDynaSubCallBack(SelectStockContract.SelectStockDataListener callBack);

}
