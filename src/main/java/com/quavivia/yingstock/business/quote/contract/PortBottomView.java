/*
 * Contract for the bottom bar of a stock page. Callers set name, price and change texts with their
 * colors, show or hide the bar, and toggle the self-selected state and the diagnose permission.
 * Taps go out through PortBottomCallBack.
 */
package com.quavivia.yingstock.business.quote.contract;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.quote.views.StockPortBottomComponent;

public interface PortBottomView {

    void onHide();

    void onShow();

    void onDrawCircle(int colorId);

    /**
     * The setName, setData and setCallBack setters return the concrete StockPortBottomComponent,
     * so calls can be chained on it.
     */
    StockPortBottomComponent setName(String name);

    StockPortBottomComponent setData(ContractVo contractVo);

    StockPortBottomComponent setCallBack(PortBottomCallBack callBack);

    void setLatestPrice(String price);

    void setUpDownNum(String upDownNum);

    void setUpDownPercent(String upDownPercent);

    void setLatestPriceColor(int colorId);

    void setUpDownNumColor(int colorId);

    void setUpDownPercentColor(int colorId);

    void setTradeStatus(String tradeStatus);

    void setTextName(String name);

    void modifySelfView(boolean isSelf);

    /**
     * 是否可看诊股
     */
    void setDiagnosePermission(boolean hasPermission);

    void setOnClick();

    /**
     * Every action has an empty default body, so an implementer overrides only the actions it
     * handles and the rest do nothing.
     */
    interface PortBottomCallBack {

        default void onActionA() {

        }

        default void onActionB() {

        }

        default void onActionC() {

        }

        default void onActionD() {

        }

        default void onActionE() {

        }
    }
}
