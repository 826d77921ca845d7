/*
 * Shows a quote header panel: latest price, change and change percent, open, previous close, high,
 * low, volume and amount, plus a compass label and icon. setContractVo must come first, because
 * updateQuote, updateStaticInfo and setCompassText return early while it is null. updateStaticInfo
 * writes the open and previous-close fields, then calls updateQuote with the contract's stored
 * dyna. updateQuote can also be called on its own with live data. Tapping the content area toggles
 * a drop-down PopupWindow holding a QuoteTotalMsgComponent, and compass taps are forwarded to a
 * TapListener set through setCallBack.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import quote.DynaOuterClass;

public class QuoteBaseMsgComponent extends FrameLayout implements CallbackView {

    private Context context;
    private View stockInfoBg;
    private TextView latestPriceView;
    private TextView changePercentView;
    private TextView changeView;
    private Group compassGroup;
    private TextView typeLpView;
    private TextView openPriceView;
    private TextView preClosePriceView;
    private TextView volumeView;
    private TextView highestPriceView;
    private TextView lowestPriceView;
    private TextView amountView;
    private ImageView moreIcon;

    private ImageView compassIcon;
    private View compassView;

    /**
     * Chooses the formatting branch (index, stock, gold or other) in every update method, and also
     * supplies the key for the static cache and the dyna that updateStaticInfo replays.
     */
    private ContractVo contractVo;

    /**
     * A new popup and panel are built on each opening, and onPopupDismissed nulls both of them, so
     * neither outlives one showing.
     */
    private PopupWindow popupWindow;
    private QuoteTotalMsgComponent totalMsgView;
    /**
     * Records whether the popup is meant to be open; togglePopup branches on it rather than on
     * popupWindow.isShowing().
     */
    private boolean popupShowing = false;

    /**
     * Static, so one setWindowHeight call sizes the popups of every instance; 0 means the display
     * height is used instead.
     */
    private static int windowHeight;

    public QuoteBaseMsgComponent(Context context) {
        super(context);
        init(context);
    }

    public QuoteBaseMsgComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuoteBaseMsgComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public QuoteBaseMsgComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.component_quote_base_msg, this);
        // Created up front so updateStaticInfo can push data into it before the first popup opens.
        totalMsgView = new QuoteTotalMsgComponent(context);
        findViews();
        bindListeners();
    }

    private void findViews() {
        stockInfoBg = findViewById(R.id.cl_stock_info_bg);
        latestPriceView = findViewById(R.id.tv_latest_price);
        changePercentView = findViewById(R.id.tv_zdf);
        changeView = findViewById(R.id.tv_zde);
        typeLpView = findViewById(R.id.tv_type_lp);
        openPriceView = findViewById(R.id.tv_open_price);
        preClosePriceView = findViewById(R.id.tv_pre_close_price);
        volumeView = findViewById(R.id.tv_volume);
        highestPriceView = findViewById(R.id.tv_highest_price);
        lowestPriceView = findViewById(R.id.tv_lowest_price);
        amountView = findViewById(R.id.tv_amount);
        moreIcon = findViewById(R.id.iv_show_more);
        compassGroup = findViewById(R.id.group_compass);
        compassIcon = findViewById(R.id.iv_type_lp);
        compassView = findViewById(R.id.view_compass);
    }

    private void bindListeners() {
        findViewById(R.id.ll_content).setOnClickListener(this::onContentClick);
        compassIcon.setOnClickListener(this::onPriceIconClick);
        compassView.setOnClickListener(this::onCompassClick);
    }

    private void onContentClick(View view) {
        togglePopup();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPriceIconClick(View view) {
        // Rapid repeat taps are still tracked but are not forwarded to the listener.
        if (ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Forwards only once setCallBack has been called. This path forwards without checking whether
        // the compass group is visible.
        if (callback != null) {
            callback.onTap();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCompassClick(View view) {
        if (ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (callback != null && compassGroup.getVisibility() == View.VISIBLE) {
            callback.onTap();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
    }

    public void setWindowHeight(int windowHeight) {
        QuoteBaseMsgComponent.windowHeight = windowHeight;
    }

    /**
     * Draws price, change, colours, volume and high/low from dyna, using the static cache looked
     * up by contractVo.getObj() for the reference prices and decimal count.
     */
    public void updateQuote(String obj, DynaOuterClass.Dyna dyna) {
        if (contractVo == null) {
            return;
        }

        if (dyna == null) {
            return;
        }
        // Gold skips this line because its latest price is written further down with the
        // contract's own decimal count, so gold shows no latest price from this method when the
        // cache has no entry.
        if (!contractVo.isGold()) {
            latestPriceView.setText(FormatParser.round2StringNotZero(dyna.getLastPrice(), 2));
        }

        // Stays 2 unless the cache entry has a non-zero previous close, in which case priceNum is
        // used; it sets the high/low decimals for contracts that are neither index nor stock.
        int fixCount = 2;
        StaticCodeVo staticCodeVo = Quote.getStaticCache(contractVo.getObj());
        if (staticCodeVo != null) {
            // A zero previous close skips the division, so the change labels, background and icon
            // keep their last values.
            if (staticCodeVo.getPreClosePrice() != 0) {
                fixCount = staticCodeVo.getPriceNum();
                // Example: last 10.50 and previous close 10.00 give a change of 0.50 and a ratio
                // of 0.05, shown as 5 percent after the multiplication by 100.
                double zdeValue = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                double zdfValue = zdeValue / staticCodeVo.getPreClosePrice();

                if (contractVo.isGold()) {
                    // Gold change is measured against the previous settlement price when one is known
                    double goldZdeValue;
                    double goldZdfValue;
                    if (staticCodeVo.getPreSettlementPrice() == 0) {
                        goldZdeValue = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                        goldZdfValue = zdeValue / staticCodeVo.getPreClosePrice();
                    } else {
                        // Example: last 405 and previous settlement 400 give 5 and 0.0125, shown
                        // as 1.25 percent with priceNum decimals.
                        goldZdeValue = dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                        goldZdfValue = goldZdeValue / staticCodeVo.getPreSettlementPrice();
                    }
                    changeView.setText(FormatParser.round2String(goldZdeValue, staticCodeVo.getPriceNum(), true));
                    changePercentView.setText(FormatParser.parse2StringWithPercent(100 * goldZdfValue, 2, true));
                } else {
                    changeView.setText(FormatParser.round2String(zdeValue, 2, true));
                    changePercentView.setText(FormatParser.parse2StringWithPercent(100 * zdfValue, 2, true));
                }

                // The background and the compass icon follow the change from the previous close
                // for every type, including gold whose labels may use the settlement price.
                stockInfoBg.setBackgroundColor(ColorUtils.getBackgroundColor(zdeValue));

                if (zdeValue > 0) {
                    compassIcon.setImageResource(R.mipmap.icon_luopan_red);
                } else if (zdeValue == 0) {
                    compassIcon.setImageResource(R.mipmap.icon_luopan_normal);
                } else {
                    compassIcon.setImageResource(R.mipmap.icon_luopan_green);
                }
            }

            // This block runs even when the previous close is zero. Stock high/low colours compare
            // to the previous close, and gold uses the settlement price when it is non-zero. Other
            // types keep their existing colours.
            if (contractVo.isStock()) {
                highestPriceView.setTextColor(ColorUtils.getTextColor(dyna.getHighestPrice() - staticCodeVo.getPreClosePrice()));
                lowestPriceView.setTextColor(ColorUtils.getTextColor(dyna.getLowestPrice() - staticCodeVo.getPreClosePrice()));
            } else if (contractVo.isGold()) {
                latestPriceView.setText(FormatParser.round2StringNotZero(dyna.getLastPrice(), staticCodeVo.getPriceNum()));
                if (staticCodeVo.getPreSettlementPrice() == 0) {
                    highestPriceView.setTextColor(ColorUtils.getTextColor(dyna.getHighestPrice() - staticCodeVo.getPreClosePrice()));
                    lowestPriceView.setTextColor(ColorUtils.getTextColor(dyna.getLowestPrice() - staticCodeVo.getPreClosePrice()));
                } else {
                    highestPriceView.setTextColor(ColorUtils.getTextColor(dyna.getHighestPrice() - staticCodeVo.getPreSettlementPrice()));
                    lowestPriceView.setTextColor(ColorUtils.getTextColor(dyna.getLowestPrice() - staticCodeVo.getPreSettlementPrice()));
                }
            }
        }

        // Index and stock volumes are divided by 100 and labelled 手. Other types show the raw
        // volume and leave the amount field untouched.
        if (contractVo.isIndexOrBKIndex()) {
            volumeView.setText(FormatParser.round2StringWithChinese(dyna.getVolume() / 100, 2) + "手");
            amountView.setText(FormatParser.round2StringWithChinese(dyna.getAmount(), 2));
        } else if (contractVo.isStock()) {
            volumeView.setText(FormatParser.round2StringWithChinese(dyna.getVolume() / 100, 2) + "手");
            amountView.setText(FormatParser.round2StringWithChinese(dyna.getAmount(), 2));
        } else {
            volumeView.setText(FormatParser.round2StringNotZero(dyna.getVolume(), 2));
        }

        if (contractVo != null) {
            if (contractVo.isIndexOrBKIndex()) {
                highestPriceView.setText(FormatParser.round2StringNotZero(dyna.getHighestPrice(), 2));
                lowestPriceView.setText(FormatParser.round2StringNotZero(dyna.getLowestPrice(), 2));
            } else if (contractVo.isStock()) {
                highestPriceView.setText(FormatParser.round2StringNotZero(dyna.getHighestPrice(), 2));
                lowestPriceView.setText(FormatParser.round2StringNotZero(dyna.getLowestPrice(), 2));
            } else {
                // Uses priceNum when the cache gave a non-zero previous close, otherwise 2
                // decimals.
                highestPriceView.setText(FormatParser.round2StringNotZero(dyna.getHighestPrice(), fixCount));
                lowestPriceView.setText(FormatParser.round2StringNotZero(dyna.getLowestPrice(), fixCount));
            }
        }
    }

    /**
     * Writes open and previous close, then refreshes the popup panel and replays updateQuote so
     * the derived figures match the newly arrived static data.
     */
    public void updateStaticInfo(StaticCodeVo data) {
        if (contractVo == null) {
            return;
        }

        if (data == null) {
            return;
        }

        double openPrice = data.getOpenPrice();
        double preClosePrice = data.getPreClosePrice();
        if (contractVo.isIndexOrBKIndex()) {
            openPriceView.setText(FormatParser.round2StringNotZero(openPrice, 2));
            openPriceView.setTextColor(ColorUtils.getTextColor(openPrice - preClosePrice));
            preClosePriceView.setText(FormatParser.round2StringNotZero(preClosePrice, 2));
        } else if (contractVo.isStock()) {
            openPriceView.setText(FormatParser.round2StringNotZero(openPrice, 2));
            openPriceView.setTextColor(ColorUtils.getTextColor(openPrice - preClosePrice));
            preClosePriceView.setText(FormatParser.round2StringNotZero(preClosePrice, 2));
        } else {
            // Non-index, non-stock contracts take their decimals from data.getPriceNum(), and the
            // open colour compares to the previous settlement when it is non-zero, else to the
            // previous close.
            openPriceView.setText(FormatParser.round2StringNotZero(openPrice, data.getPriceNum()));
            preClosePriceView.setText(FormatParser.round2StringNotZero(preClosePrice, data.getPriceNum()));

            if (data.getPreSettlementPrice() == 0) {
                openPriceView.setTextColor(ColorUtils.getTextColor(openPrice - preClosePrice));
            } else {
                openPriceView.setTextColor(ColorUtils.getTextColor(openPrice - data.getPreSettlementPrice()));
            }
        }

        // totalMsgView is null after a popup dismissal until the next opening rebuilds it, hence
        // the check.
        if (totalMsgView != null) {
            totalMsgView.setStockDyna(contractVo);
        }

        // updateQuote reads the static cache by the contract's own key, not by data.getObj(), so
        // this refresh relies on that cache holding data for the contract.
        updateQuote(data.getObj(), contractVo.getDyna());
    }

    /**
     * Closing only dismisses the window; the clean-up lives in onPopupDismissed, which also runs
     * when the popup closes by other means.
     */
    private void togglePopup() {
        if (popupShowing) {
            popupShowing = false;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                moreIcon.setVisibility(View.VISIBLE);
            }
        } else {
            popupShowing = true;

            // Rebuilt here because onPopupDismissed nulls it after every showing.
            if (totalMsgView == null) {
                totalMsgView = new QuoteTotalMsgComponent(context);
            }
            totalMsgView.setStockDyna(contractVo);
            totalMsgView.setOnClickListener(this::onPopupClick);

            // Full width, with a height equal to the screen space below this view at the moment it
            // opens.
            popupWindow = new PopupWindow(totalMsgView, ViewGroup.LayoutParams.MATCH_PARENT, getPopupWindowHeight());
            // With outside touch enabled and a background drawable set, a touch outside the popup
            // dismisses it and so reaches onPopupDismissed.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // Clipping is disabled so the window may extend past the screen bounds instead of
            // being pushed to fit.
            popupWindow.setClippingEnabled(false);
            popupWindow.setOnDismissListener(this::onPopupDismissed);
            // Anchored directly under this view; the more icon is hidden while the popup is open.
            popupWindow.showAsDropDown(this, 0, 0, Gravity.BOTTOM);
            moreIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A tap anywhere on the popup panel closes it.
     */
    private void onPopupClick(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Resets popupShowing so that a dismissal started by an outside touch does not leave the next
     * content tap trying to close a popup that is already gone.
     */
    private void onPopupDismissed() {
        popupShowing = false;
        popupWindow = null;
        totalMsgView = null;
        moreIcon.setVisibility(View.VISIBLE);
    }

    // Space left on screen below this view
    private int getPopupWindowHeight() {
        // Example: height 2000, view top at 300 and view height 400 give a popup height of 1300.
        int displayHeight = windowHeight == 0 ? getResources().getDisplayMetrics().heightPixels : windowHeight;
        int[] location = new int[2];
        getLocationOnScreen(location);
        int selfHeight = getHeight();
        return displayHeight - location[1] - selfHeight;
    }

    /**
     * 顶部实时行情面板视图
     */
    public View getTopView() {
        return stockInfoBg;
    }


    /**
     * Indexes always hide the compass group, and empty text hides it too. INVISIBLE keeps the
     * group's layout space.
     */
    public void setCompassText(String compassText) {
        if (contractVo == null) {
            return;
        }
        if (contractVo.isIndexOrBKIndex()) {
            compassGroup.setVisibility(View.INVISIBLE);
        } else {
            if (StringUtils.isEmpty(compassText)) {
                compassGroup.setVisibility(View.INVISIBLE);
            } else {
                typeLpView.setText(compassText);
                compassGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Trend codes 1–2 map to green, 4–5 to red, and anything else to the normal icon. updateQuote
     * also sets this icon, so whichever call runs last decides the image.
     */
    public void setImage(int stockTrend) {
        switch (stockTrend) {
            case 1:
            case 2:
                compassIcon.setImageResource(R.mipmap.icon_luopan_green);
                break;
            case 4:
            case 5:
                compassIcon.setImageResource(R.mipmap.icon_luopan_red);
                break;
            case 0:
            case 3:
            default:
                compassIcon.setImageResource(R.mipmap.icon_luopan_normal);
                break;
        }
    }


    /**
     * Null until setCallBack is called; until then, compass taps are only tracked.
     */
    private CallbackView.TapListener callback;

    @Override
    public void setCallBack(CallbackView.TapListener mCallBack) {
        this.callback = mCallBack;
    }
}
