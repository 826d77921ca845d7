/*
 * Holds the process-wide K-line chart configuration and indicator configuration in one lazily
 * created singleton. init loads the chart config from the SpManager cache, falling back to a
 * default instance, and writes it back. It loads the index config from its cache or from a bundled
 * asset. Most setters replace or edit the in-memory config, persist it as JSON, and post a
 * QuoteEvent on RxBus (20482 for chart changes, 20481 for index changes). The index getters and
 * setters dereference indexConfig directly, so init must have loaded it first.
 */
package com.quavivia.yingstock.business.quote.kline;

import android.content.Context;
import android.text.TextUtils;

import com.quavivia.yingstock.business.quote.vo.KChartConfigVo;
import com.quavivia.yingstock.business.quote.vo.KIndexConfigVo;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.libs.core.business.events.QuoteEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * @Desc: K线管理
 *
 */

public class KLineManager {

    private static final String TAG = "KLineManager";
    private KChartConfigVo chartConfig;
    private KIndexConfigVo indexConfig;


    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile KLineManager INSTANCE;

    private KLineManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static KLineManager getInstance() {
        if (INSTANCE == null) {
            synchronized (KLineManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new KLineManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each loader returns at once if its config already exists, so calling init again keeps the
     * configs held in memory.
     */
    public void init(Context context) {
        this.loadChartConfig();
        this.loadIndexConfig(context);
    }

    private void loadChartConfig() {
        if (chartConfig != null) {
            return;
        }
        try {
            String lastCache = SpManager.getString("cache_k_chart_config", "");
            if (!TextUtils.isEmpty(lastCache)) {
                chartConfig = JsonUtils.fromJson(lastCache, KChartConfigVo.class);
            }

            // If there is no cache, or the JSON yields null, a default config is used. The config
            // is then written back, so the next start reads it from the cache.
            if (chartConfig == null) {
                chartConfig = new KChartConfigVo();
            }
            //本地指标统一缓存一次
            SpManager.putString("cache_k_chart_config", JsonUtils.toJson(chartConfig));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadIndexConfig(Context context) {
        if (indexConfig != null) {
            return;
        }
        try {
            String lastCache = SpManager.getString("cache_k_index_config_new", "");
            if (!TextUtils.isEmpty(lastCache)) {
                indexConfig = JsonUtils.fromJson(lastCache, KIndexConfigVo.class);
            }
            // Without a cached copy, the bundled asset quote/quote_kline_index.json supplies the
            // config, and it is not written to the cache here. An IOException leaves indexConfig
            // null.
            if (indexConfig == null) {
                String data = StreamUtils.readString(context.getAssets().open("quote" + File.separator + "quote_kline_index.json"));
                indexConfig = JsonUtils.fromJson(data, KIndexConfigVo.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public KChartConfigVo getChartConfig() {
        return chartConfig;
    }

    /**
     * 修改K线配置
     */
    public void setChartConfig(KChartConfigVo chartConfig) {
        // A null config is ignored. Otherwise the config is replaced and persisted first, and then
        // event 20482 is posted.
        if (chartConfig == null) {
            return;
        }
        this.chartConfig = chartConfig;
        SpManager.putString("cache_k_chart_config", JsonUtils.toJson(chartConfig));
        RxBus.getInstance().post(new QuoteEvent(20482));
    }

    public KIndexConfigVo getIndexConfig() {
        return indexConfig;
    }

    public void setIndexConfig(KIndexConfigVo indexConfig) {
        // The event 20481 is posted before the config is persisted, the reverse of
        // setChartConfig's order.
        if (indexConfig == null) return;
        this.indexConfig = indexConfig;
        RxBus.getInstance().post(new QuoteEvent(20481));
        SpManager.putString("cache_k_index_config_new", JsonUtils.toJson(indexConfig));
    }

    public KIndexVo getCurrentMainIndex() {
        // mainIndex is a position in mainIndexList. A value outside the list makes List.get throw.
        return indexConfig.getMainIndexList().get(indexConfig.getMainIndex());
    }

    public KIndexVo getCurrentViceIndex() {
        return indexConfig.getViceIndexList().get(indexConfig.getViceIndex());
    }

    public List<KIndexVo> getMainIndexList() {
        return indexConfig.getMainIndexList();
    }

    public List<KIndexVo> getViceIndexList() {
        return indexConfig.getViceIndexList();
    }

    /**
     * The position is stored and persisted without a range check. An invalid value only surfaces
     * when getCurrentMainIndex is called.
     */
    public void setMainIndex(int index) {
        indexConfig.setMainIndex(index);
        RxBus.getInstance().post(new QuoteEvent(20481));
        SpManager.putString("cache_k_index_config_new", JsonUtils.toJson(indexConfig));
    }

    public void setViceIndex(int index) {
        indexConfig.setViceIndex(index);
        RxBus.getInstance().post(new QuoteEvent(20481));
        SpManager.putString("cache_k_index_config_new", JsonUtils.toJson(indexConfig));
    }


    /**
     * Null or empty lists are ignored. This setter posts no QuoteEvent and leaves the stored
     * mainIndex as it was.
     */
    public void setMainIndexList(List<KIndexVo> mainIndexList) {
        if (mainIndexList == null || mainIndexList.isEmpty()) {
            return;
        }
        indexConfig.setMainIndexList(mainIndexList);
        SpManager.putString("cache_k_index_config_new", JsonUtils.toJson(indexConfig));
    }

    /**
     * Same rules as setMainIndexList: null or empty lists are ignored, no event is posted, and
     * viceIndex is unchanged.
     */
    public void setViceIndexList(List<KIndexVo> viceIndexList) {
        if (viceIndexList == null || viceIndexList.isEmpty()) {
            return;
        }
        indexConfig.setViceIndexList(viceIndexList);
        SpManager.putString("cache_k_index_config_new", JsonUtils.toJson(indexConfig));
    }

}
