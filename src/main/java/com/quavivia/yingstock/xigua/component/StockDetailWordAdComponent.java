/*
 * Shows one text-link ad chosen from the list given to bindAd, rotating across calls by storing
 * the last shown ad id under a fixed SpCache key. bindAd keeps the contract, picks an ad, saves
 * its id and passes the title to setAdWord, which shows it and sends a display event. Tapping the
 * text opens the ad's target through JumpRouter and sends a click event. trackAd reports only when
 * both adBean and contract are set.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.cache.SpCache;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.DrawableUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Random;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StockDetailWordAdComponent extends FrameLayout implements View.OnClickListener, StockAdView {


    private TextView adTextView;
    private Context context;

    /**
     * The current ad; bindAd with an empty list leaves the previous one here.
     */
    private AdBean adBean;

    private ContractVo contract;

    public StockDetailWordAdComponent(@NonNull Context context) {
        super(context);
        init(context);
    }

    public StockDetailWordAdComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StockDetailWordAdComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StockDetailWordAdComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.component_stock_detail_word_ad, this);
    }

    /**
     * Runs when this view is inflated from XML, after init has added the layout's children, so
     * tv_ad_word can be found here; the corner radius is 8pt converted to pixels.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adTextView = findViewById(R.id.tv_ad_word);
        GradientDrawable gd = DrawableUtils.createRoundDrawable(
                Color.parseColor("#ECF2FF")
                , AutoSizeUtils.pt2px(context, 8));
        adTextView.setBackground(gd);
        adTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Acts only for the ad text with a bound ad that has extra data; goto_page becomes a
        // string, and the extra object is sent as JSON together with the login flag.
        if (v.getId() == R.id.tv_ad_word
                && adBean != null && adBean.getExtra() != null) {
            JumpRouter.jumpByCode(context,
                    adBean.getExtra().getGoto_page() + "", JsonUtils.toJson(adBean.getExtra())
                    , adBean.getJump_need_login());
            trackAd(true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setShowOrHide(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void bindAd(ContractVo contract, List<AdBean> adB) {
        this.contract = contract;
        if (ListUtils.isEmpty(adB)) {
            setShowOrHide(false);
            return;
        }
        // 取缓存id之后的第一条广告，没有则随机取一条
        String adIdCache = getCacheKey();
        // A stored id of 0 counts as no saved position and goes straight to the random pick.
        int cacheId = SpCache.getInstance().getInt(adIdCache);
        String word = null;
        if (cacheId != 0) {
            // Picks the first ad in list order with a larger id, not the smallest larger id. With
            // ids 3, 7, 5 and a stored 4, this gives 7; the next call then finds none above 7 and
            // falls back to random.
            for (AdBean bean : adB) {
                if (bean.getId() > cacheId) {
                    word = bean.getTitle();
                    // The cache is written here and by the random fallback below.
                    SpCache.getInstance().commitInt(adIdCache,bean.getId());
                    adBean = bean;
                    break;
                }
            }
        }
        // Also reached when the found ad's title is empty; the random pick then replaces adBean
        // and the stored id, and may repeat the last ad.
        if (TextUtils.isEmpty(word)){
            adBean = adB.get(new Random().nextInt(adB.size()));
            word = adBean.getTitle();
            SpCache.getInstance().commitInt(adIdCache, adBean.getId());
        }
        setAdWord(word);
    }

    /**
     * An empty title clears and hides the view without sending a tracking event.
     */
    private void setAdWord(String word) {
        if (TextUtils.isEmpty(word)) {
            adTextView.setText("");
            setShowOrHide(false);
            return;
        }
        adTextView.setText(word);
        setShowOrHide(true);
        trackAd(false);
    }

    /**
     * isClick selects a native click event with the click name, or an auto event with the display
     * name; all other fields are shared.
     */
    private void trackAd(boolean isClick){
        if (adBean != null && contract != null) {
            EventTracker.TrackEventBuilder builder = EventTracker.create();
            if (isClick){
                builder.nativeAppClick();
                builder.eventName("点击运营位");
            } else {
                builder.autoAppClick();
                builder.eventName("运营位展示");
            }
            builder.title("行情详情页")
                    .componentType("文字链广告")
                    .stockMarket(contract.getObj())
                    .elementId(""+adBean.getId())
                    .elementTitle(adBean.getTitle())
                    .track();
        }
    }

    /**
     * Constant, so all instances share one rotation position whatever stock they show.
     */
    private String getCacheKey(){
        return "stock_detail_word_ad_cache";
    }
}
