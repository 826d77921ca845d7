/*
 * Shows one quote's five-level buy/sell book and a list of trade details, and lets the user flip
 * between the two panes. ButterKnife.bind in the constructor fills every view field through
 * MmpViewHolder_ViewBinding, which routes taps to onClick and onItemClick; both end in switchTab,
 * which decides by mGearView's visibility alone. updateGear writes each price through formatPrice
 * and each volume through FormatParser.isNull, while updateDetail copies trades into mDetailData
 * and feeds them to a TradeDetailAdapter built on the first call. mRawVolume, fixed at
 * construction, decides whether updateGear shows volumes as sent or divided by 100, and it is
 * passed to the adapter as well.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.adapter.TradeDetailAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.view.MyListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import quote.DynaOuterClass;

public class MmpViewHolder {

    private static final String TAG = "MmpViewHolder";
    //五档
    @BindView(R.id.gear_sp5_tv)
    TextView mSPrice5;
    @BindView(R.id.gear_sv5_tv)
    TextView mSVolume5;
    @BindView(R.id.gear_sp4_tv)
    TextView mSPrice4;
    @BindView(R.id.gear_sv4_tv)
    TextView mSVolume4;
    @BindView(R.id.gear_sp3_tv)
    TextView mSPrice3;
    @BindView(R.id.gear_sv3_tv)
    TextView mSVolume3;
    @BindView(R.id.gear_sp2_tv)
    TextView mSPrice2;
    @BindView(R.id.gear_sv2_tv)
    TextView mSVolume2;
    @BindView(R.id.gear_sp1_tv)
    TextView mSPrice1;
    @BindView(R.id.gear_sv1_tv)
    TextView mSVolume1;
    @BindView(R.id.gear_bp1_tv)
    TextView mBPrice1;
    @BindView(R.id.gear_bv1_tv)
    TextView mBVolume1;
    @BindView(R.id.gear_bp2_tv)
    TextView mBPrice2;
    @BindView(R.id.gear_bv2_tv)
    TextView mBVolume2;
    @BindView(R.id.gear_bp3_tv)
    TextView mBPrice3;
    @BindView(R.id.gear_bv3_tv)
    TextView mBVolume3;
    @BindView(R.id.gear_bp4_tv)
    TextView mBPrice4;
    @BindView(R.id.gear_bv4_tv)
    TextView mBVolume4;
    @BindView(R.id.gear_bp5_tv)
    TextView mBPrice5;
    @BindView(R.id.gear_bv5_tv)
    TextView mBVolume5;

    // 分笔明细
    @BindView(R.id.detail_list_view)
    MyListView mDetailListView;

    //五档明细切换
    @BindView(R.id.min_gear_tab_tv)
    TextView mGearTab;
    @BindView(R.id.min_detail_tab_tv)
    TextView mDetailTab;
    @BindView(R.id.min_gear_lay)
    LinearLayout mGearView;
    @BindView(R.id.min_detail_lay)
    LinearLayout mDetailView;
    @BindView(R.id.gear_detail_lay)
    LinearLayout mGearDetailLay;

    /**
     * Created by the first updateDetail call and reused afterwards, so the list view is given an
     * adapter only once.
     */
    private TradeDetailAdapter mAdapter;

    /**
     * Backing list handed to the adapter when it is built; updateDetail refills this same instance
     * rather than replacing it.
     */
    private List<Map<String, Object>> mDetailData = new ArrayList<>();
    private Activity mActivity;

    /**
     * When false, updateGear shows every volume divided by 100; the flag is also handed to the
     * adapter on every update.
     */
    private boolean mRawVolume;


    /**
     * The view must carry an Activity context, or the cast throws ClassCastException; that
     * Activity supplies resources in switchTab and the adapter's context. Every view field stays
     * null until ButterKnife.bind runs, so it has to happen here, before any update method is
     * called.
     */
    public MmpViewHolder(View v, boolean rawVolume) {
        mActivity = (Activity) v.getContext();
        mRawVolume = rawVolume;
        ButterKnife.bind(this, v);
    }

    /**
     * A tap on any trade row flips panes exactly as a tap on gear_detail_lay does; the row
     * position and id are not used.
     */
    @OnItemClick(R.id.detail_list_view)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        switchTab();
        NBSActionInstrumentation.onItemClickExit();
    }

    @OnClick({R.id.min_gear_tab_tv, R.id.min_detail_tab_tv, R.id.gear_detail_lay})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // gear_detail_lay toggles unconditionally, but each tab switches only when its own pane is
        // hidden, so tapping the tab already shown changes nothing.
        switch (view.getId()) {
            case R.id.gear_detail_lay:
                switchTab();
                break;
            case R.id.min_detail_tab_tv: {
                if (mDetailView.getVisibility() != View.VISIBLE) {
                    switchTab();
                }
            }
            break;
            case R.id.min_gear_tab_tv:
                if (mGearView.getVisibility() != View.VISIBLE) {
                    switchTab();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * If the gear pane shows, the detail pane takes its place; otherwise the gear pane returns.
     * The active tab gets red 13sp text and the selected underline drawable, the other gets 12sp
     * dark text and the normal drawable. setBounds is needed because setCompoundDrawables draws
     * with the drawable's current bounds, which are empty on a freshly loaded drawable, so the
     * underline would not appear.
     */
    private void switchTab() {
        Resources resources = mActivity.getResources();
        if (mGearView.getVisibility() == View.VISIBLE) {
            mGearView.setVisibility(View.GONE);
            mDetailView.setVisibility(View.VISIBLE);
            Drawable drawable = resources.getDrawable(R.drawable.bg_wudang_mingxi_tab);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mDetailTab.setCompoundDrawables(null, null, null, drawable);
            mDetailTab.setTextColor(resources.getColor(R.color.color_home_red2));
            mDetailTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            Drawable drawable2 = resources.getDrawable(R.drawable.bg_wudang_mingxi_normal_tab);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mGearTab.setCompoundDrawables(null, null, null, drawable2);
            mGearTab.setTextColor(resources.getColor(R.color.color_2e3033));
            mGearTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        } else {
            mDetailView.setVisibility(View.GONE);
            mGearView.setVisibility(View.VISIBLE);
            Drawable drawable = resources.getDrawable(R.drawable.bg_wudang_mingxi_tab);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mGearTab.setCompoundDrawables(null, null, null, drawable);
            mGearTab.setTextColor(resources.getColor(R.color.color_home_red2));
            mGearTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            Drawable drawable2 = resources.getDrawable(R.drawable.bg_wudang_mingxi_normal_tab);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mDetailTab.setCompoundDrawables(null, null, null, drawable2);
            mDetailTab.setTextColor(resources.getColor(R.color.color_2e3033));
            mDetailTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        }
    }

    /**
     * A null mmp leaves every view untouched. Level n reads index n-1 only when that side has more
     * than n-1 entries, so a book with three sell prices shows sell levels 4 and 5 at price 0d,
     * which formatPrice renders as "--"; a missing volume is passed as "--" directly. Sell levels
     * are written from 5 down to 1, buy levels from 1 up to 5.
     */
    public void updateGear(DynaOuterClass.Mmp mmp, double lastClosePrice, int point) {
        if (mmp != null) {
            try {
                mSPrice5.setText(formatPrice(mmp.getSellPriceCount() > 4 ? mmp.getSellPrice(4) : 0d, lastClosePrice, point));
                mSPrice4.setText(formatPrice(mmp.getSellPriceCount() > 3 ? mmp.getSellPrice(3) : 0d, lastClosePrice, point));
                mSPrice3.setText(formatPrice(mmp.getSellPriceCount() > 2 ? mmp.getSellPrice(2) : 0d, lastClosePrice, point));
                mSPrice2.setText(formatPrice(mmp.getSellPriceCount() > 1 ? mmp.getSellPrice(1) : 0d, lastClosePrice, point));
                mSPrice1.setText(formatPrice(mmp.getSellPriceCount() > 0 ? mmp.getSellPrice(0) : 0d, lastClosePrice, point));
                mBPrice1.setText(formatPrice(mmp.getBuyPriceCount() > 0 ? mmp.getBuyPrice(0) : 0d, lastClosePrice, point));
                mBPrice2.setText(formatPrice(mmp.getBuyPriceCount() > 1 ? mmp.getBuyPrice(1) : 0d, lastClosePrice, point));
                mBPrice3.setText(formatPrice(mmp.getBuyPriceCount() > 2 ? mmp.getBuyPrice(2) : 0d, lastClosePrice, point));
                mBPrice4.setText(formatPrice(mmp.getBuyPriceCount() > 3 ? mmp.getBuyPrice(3) : 0d, lastClosePrice, point));
                mBPrice5.setText(formatPrice(mmp.getBuyPriceCount() > 4 ? mmp.getBuyPrice(4) : 0d, lastClosePrice, point));
                // With mRawVolume false a volume of 50000 shows as 500; with it true, as 50000.
                if (mRawVolume) {
                    mSVolume5.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 4 ? mmp.getSellVolume(4) : "--"));
                    mSVolume4.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 3 ? mmp.getSellVolume(3) : "--"));
                    mSVolume3.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 2 ? mmp.getSellVolume(2) : "--"));
                    mSVolume2.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 1 ? mmp.getSellVolume(1) : "--"));
                    mSVolume1.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 0 ? mmp.getSellVolume(0) : "--"));
                    mBVolume1.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 0 ? mmp.getBuyVolume(0) : "--"));
                    mBVolume2.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 1 ? mmp.getBuyVolume(1) : "--"));
                    mBVolume3.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 2 ? mmp.getBuyVolume(2) : "--"));
                    mBVolume4.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 3 ? mmp.getBuyVolume(3) : "--"));
                    mBVolume5.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 4 ? mmp.getBuyVolume(4) : "--"));
                } else {
                    mSVolume5.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 4 ? mmp.getSellVolume(4) / 100 : "--"));
                    mSVolume4.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 3 ? mmp.getSellVolume(3) / 100 : "--"));
                    mSVolume3.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 2 ? mmp.getSellVolume(2) / 100 : "--"));
                    mSVolume2.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 1 ? mmp.getSellVolume(1) / 100 : "--"));
                    mSVolume1.setText(FormatParser.isNull(mmp.getSellVolumeCount() > 0 ? mmp.getSellVolume(0) / 100 : "--"));
                    mBVolume1.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 0 ? mmp.getBuyVolume(0) / 100 : "--"));
                    mBVolume2.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 1 ? mmp.getBuyVolume(1) / 100 : "--"));
                    mBVolume3.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 2 ? mmp.getBuyVolume(2) / 100 : "--"));
                    mBVolume4.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 3 ? mmp.getBuyVolume(3) / 100 : "--"));
                    mBVolume5.setText(FormatParser.isNull(mmp.getBuyVolumeCount() > 4 ? mmp.getBuyVolume(4) / 100 : "--"));
                }
            } catch (Exception e) {
                // Any failure stops the update partway: views written before it show the new
                // values and the rest keep the previous snapshot.
                e.printStackTrace();
            }
        }
    }

    /**
     * A null queue keeps the previous rows but still pushes the new close price to the adapter.
     * point reaches the adapter only when it is built on the first call; later calls pass setData
     * just the list, the close price and mRawVolume.
     */
    public void updateDetail(Queue<Map<String, Object>> detail, double lastClosePrice, int point) {
        if (detail != null) {
            // Cleared and refilled in place so the adapter keeps referring to the same list
            // object.
            mDetailData.clear();
            mDetailData.addAll(detail);
        }
        if (mAdapter == null) {
            mAdapter = new TradeDetailAdapter(mActivity,
                    R.layout.item_min_detail_list,
                    mDetailData,
                    lastClosePrice,
                    point,
                    mRawVolume);
            mDetailListView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mDetailData, lastClosePrice, mRawVolume);
        }
    }


    /**
     * Builds a pattern of "#." plus point '#' characters (point 2 gives "#.##"), formats value to
     * point decimals, and parses that text back through FormatParser.parseDouble to get the price
     * used for colouring; for example value 12.3 with point 2 becomes the text "12.30". A price of
     * 0 means no quote: the text becomes "--" and the close price is zeroed, so the difference
     * given to ColorUtils.getRiseFallColor is 0. Otherwise the close price goes through the same
     * pattern before subtracting, so both sides of the comparison use one precision.
     */
    private SpannableString formatPrice(double value, double lastClosePrice, int point) {
        StringBuilder priceStyle = new StringBuilder("#.");
        for (int i = 0; i < point; i++) {
            priceStyle.append("#");
        }
        String priceStr = String.format("%." + point + "f", value);
        double price = FormatParser.parseDouble(priceStr, priceStyle.toString());
        if (price == 0) {
            priceStr = "--";
            lastClosePrice = 0;
        } else {
            lastClosePrice = FormatParser.parseDouble(lastClosePrice, priceStyle.toString());
        }
        SpannableString spannableString = new SpannableString(priceStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getRiseFallColor(price - lastClosePrice));
        // The span covers the whole text, so a "--" entry also carries the colour chosen for a
        // zero difference.
        spannableString.setSpan(colorSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * GONE hides the whole gear/detail block and also frees its space in the layout, unlike
     * INVISIBLE.
     */
    public void setGearDetailVisible(boolean isVisible) {
        if (isVisible) {
            mGearDetailLay.setVisibility(View.VISIBLE);
        } else {
            mGearDetailLay.setVisibility(View.GONE);
        }
    }
}
