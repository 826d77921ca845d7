/*
 * Keeps one shared restoration mode and a per-contract pair of coefficients (k, b), and uses them
 * to rescale the open, close, high and low of a day's K-line bars. Callers store coefficients with
 * setParamsXY and pick a mode with setRestorationStatus before calling
 * onCalculationTodayAfterRestorationKLineData. That method first checks that k is positive, then
 * maps each price through price * k + b, but only when the mode is AFTER_RESTORATION. Both the
 * mode and the coefficient map are held on the single instance from getInstance, so every caller
 * sees the same values.
 */
package com.alrevel.quote2.helper;

import com.alrevel.quote2.data.processer.config.KLineRestorationStatus;
import com.alrevel.quote2.model.KLineDataVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestorationParamsConfigHelper {

    /**
     * Volatile makes a thread that reads a non-null reference also see the fully built instance,
     * which the double-checked locking in getInstance relies on.
     */
    private static volatile RestorationParamsConfigHelper mHelper;
    /**
     * Starts as NORMAL, under which onCalculationRestorationPrice returns prices unchanged.
     */
    private KLineRestorationStatus restorationStatus = KLineRestorationStatus.NORMAL;
    /**
     * 股票复权参数缓存，key contractId ， value 里面存的是复权参数 k,b
     */
    private Map<String, List<Double>> paramsMap = new HashMap<>();


    private RestorationParamsConfigHelper() {

    }


    public static RestorationParamsConfigHelper getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance.
        if (mHelper == null) {
            synchronized (RestorationParamsConfigHelper.class) {
                if (mHelper == null) {
                    mHelper = new RestorationParamsConfigHelper();
                }
            }
        }
        return mHelper;
    }

    /**
     * 保存复权参数K和b到缓存
     *
     * @param contractId 合约Id
     * @param k          参数k
     * @param b          参数b
     */
    public void setParamsXY(String contractId, double k, double b) {
        // The list always holds exactly two values, k at index 0 and b at index 1, which the size
        // check in the getters expects; saving again for the same contract replaces the old pair.
        List<Double> stringList = new ArrayList<>();
        stringList.add(k);
        stringList.add(b);
        paramsMap.put(contractId, stringList);
    }

    public double getParamsX(String contractId) {
        // A contract with no saved pair reads as 0 here, the same as a stored k of 0, and
        // onCheckRestorationParams rejects both.
        List<Double> values = paramsMap.get(contractId);
        if (values != null && values.size() == 2) {
            return values.get(0);
        }
        return 0;
    }

    public double getParamsY(String contractId) {
        // Reads b at index 1 and falls back to 0 when the contract has no pair, which leaves the
        // price unshifted.
        List<Double> values = paramsMap.get(contractId);
        if (values != null && values.size() == 2) {
            return values.get(1);
        }
        return 0;
    }

    /**
     * 获取复权状态
     *
     * @return
     */
    public KLineRestorationStatus getRestorationStatus() {
        return restorationStatus;
    }

    /**
     * 设置复权状态
     *
     * @param restorationStatus
     */
    public void setRestorationStatus(KLineRestorationStatus restorationStatus) {
        this.restorationStatus = restorationStatus;
    }

    /**
     * 是否后复权
     *
     * @return
     */
    public boolean isAfterRestoration() {
        return restorationStatus == KLineRestorationStatus.AFTER_RESTORATION;
    }

    /**
     * 是否前复权
     *
     * @return
     */
    public boolean isBeforeRestoration() {
        return restorationStatus == KLineRestorationStatus.BEFORE_RESTORATION;
    }


    /**
     * 复权参数检查
     *
     * @param contractId
     * @return
     */
    private boolean onCheckRestorationParams(final String contractId) {
        double k = getParamsX(contractId);
        // k must be strictly positive; b is an additive offset and may be zero or negative. A
        // contract that was never saved reads k as 0 and fails here.
        return k > 0;
    }

    /**
     * 当前价格复权定算
     *
     * @param contractId
     * @param price
     * @return
     */
    private double onCalculationRestorationPrice(final String contractId, final double price) {
        double k = getParamsX(contractId);
        double b = getParamsY(contractId);
        // With k = 1.5 and b = 2, a price of 10 becomes 17 in AFTER_RESTORATION mode; in
        // BEFORE_RESTORATION or NORMAL mode it stays 10.
        return isAfterRestoration() ? price * k + b : price;
    }

    /**
     * 当前日期的k线复权款定算
     *
     * @param contractId
     * @param todayKLineData
     * @return
     */
    public List<KLineDataVo> onCalculationTodayAfterRestorationKLineData(final String contractId, final List<KLineDataVo> todayKLineData) {
        // A null input or a contract without a positive k gives an empty list, not the input bars.
        List<KLineDataVo> kLineSeries = new ArrayList<>(240);
        if (todayKLineData == null) return kLineSeries;
        if (!this.onCheckRestorationParams(contractId)) return kLineSeries;
        double open, close, high, low;
        for (KLineDataVo kLineDataVo : todayKLineData) {
            // The new prices are written to the object returned by copy(); the input bar is only
            // read.
            KLineDataVo vo = kLineDataVo.copy();
            //计算复权后的价格
            open = this.onCalculationRestorationPrice(contractId, kLineDataVo.getOpen());
            close = this.onCalculationRestorationPrice(contractId, kLineDataVo.getClose());
            high = this.onCalculationRestorationPrice(contractId, kLineDataVo.getHighPrice());
            low = this.onCalculationRestorationPrice(contractId, kLineDataVo.getLowPrice());

            vo.setOpen(open);
            vo.setClose(close);
            vo.setHighPrice(high);
            vo.setLowPrice(low);

            kLineSeries.add(vo);
        }
        return kLineSeries;
    }


}
