/*
 * Turns a KIndexVo into the indicator object selected by its numeric type and keeps that object in
 * a per-factory map. Later requests with an equal key get the same instance back instead of a new
 * one. Types without a case produce null.
 */
package com.quavivia.yingstock.business.quote.kline;

import com.google.common.collect.Maps;
import com.quavivia.yingstock.business.quote.indicator.ArbrIndicator;
import com.quavivia.yingstock.business.quote.indicator.BaseKIndicator;
import com.quavivia.yingstock.business.quote.indicator.BiasIndicator;
import com.quavivia.yingstock.business.quote.indicator.BollIndicator;
import com.quavivia.yingstock.business.quote.indicator.CciIndicator;
import com.quavivia.yingstock.business.quote.indicator.CrIndicator;
import com.quavivia.yingstock.business.quote.indicator.DmaIndicator;
import com.quavivia.yingstock.business.quote.indicator.DmiIndicator;
import com.quavivia.yingstock.business.quote.indicator.EneIndicator;
import com.quavivia.yingstock.business.quote.indicator.KdjIndicator2;
import com.quavivia.yingstock.business.quote.indicator.MacdIndicator;
import com.quavivia.yingstock.business.quote.indicator.MaIndicator;
import com.quavivia.yingstock.business.quote.indicator.PsyIndex;
import com.quavivia.yingstock.business.quote.indicator.RsiIndex;
import com.quavivia.yingstock.business.quote.indicator.TrixIndex;
import com.quavivia.yingstock.business.quote.indicator.VolumeIndicator;
import com.quavivia.yingstock.business.quote.indicator.WrIndicator;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import java.util.Map;

/**
 * @Desc: 指标工厂
 *
 */

public class IndicatorFactory {

    /**
     * HashMap keyed by KIndexVo, so whether a request hits depends on KIndexVo's equals and
     * hashCode. One factory instance holds one cache.
     */
    private Map<KIndexVo, BaseKIndicator> indicatorCache = Maps.newHashMap();

    public BaseKIndicator getIndicator(KIndexVo indexVo) {
        BaseKIndicator baseKIndicator = indicatorCache.get(indexVo);
        // A hit returns the very same indicator object, together with the KIndexVo and colors it
        // was built with.
        if (baseKIndicator != null) return baseKIndicator;
        // Each type code maps to exactly one class. For example, 27 gives BiasIndicator and 28
        // gives ArbrIndicator.
        switch (indexVo.type) {
            case 1:
                baseKIndicator = new MaIndicator(indexVo);
                break;
            case 2:
                baseKIndicator = new BollIndicator(indexVo);
                break;
            case 21:
                baseKIndicator = new VolumeIndicator(indexVo);
                break;
            case 22:
                baseKIndicator = new MacdIndicator(indexVo);
                break;
            case 24:
                baseKIndicator = new KdjIndicator2(indexVo);
                break;
            case 25:
                baseKIndicator = new WrIndicator(indexVo);
                break;
            case 26:
                baseKIndicator = new RsiIndex(indexVo);
                break;
            case 27:
                baseKIndicator = new BiasIndicator(indexVo);
                break;
            case 28:
                baseKIndicator = new ArbrIndicator(indexVo);
                break;
            case 29:
                baseKIndicator = new CciIndicator(indexVo);
                break;
            case 30:
                baseKIndicator = new DmiIndicator(indexVo);
                break;
            case 31:
                baseKIndicator = new CrIndicator(indexVo);
                break;
            case 32:
                baseKIndicator = new PsyIndex(indexVo);
                break;
            case 33:
                baseKIndicator = new DmaIndicator(indexVo);
                break;
            case 34:
                baseKIndicator = new TrixIndex(indexVo);
                break;
            case 35:
                baseKIndicator = new EneIndicator(indexVo);
                break;
            // Unknown types return null. The null is also stored, but because get then returns
            // null, the switch runs again on every later call for that key.
            default:
                baseKIndicator = null;
        }
        indicatorCache.put(indexVo, baseKIndicator);
        return baseKIndicator;
    }

}
