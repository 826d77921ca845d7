/*
 * Builds an overlay panel that shows a detailed quote summary for one contract, with one layout
 * for index and sector contracts and another for all other contracts. Construction inflates the
 * layout and caches every text view, so it must finish before setStockDyna is called. setStockDyna
 * works out a colour index from the price change, then fills either the index/sector panel or the
 * stock panel. It shows one panel and hides the other. Each value's text comes from formatField.
 * Each value's colour comes from SelfStockGroupManager, using the same colour index.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.config.QuoteConfig;
import com.quavivia.yingstock.xigua.diagnose.SelfStockGroupManager;
import com.libs.core.common.utils.ColorUtils;

import quote.DynaOuterClass;

public class QuoteTotalMsgComponent extends FrameLayout {
    private Context context;

    /**
     * The first sixteen views belong to the stock panel and are filled only by bindStockViews. The
     * last seven belong to the index/sector panel and are filled only by bindIndexViews.
     */
    private TextView limitUpTv,averagePriceTv,limitDownTv,
            amplitudeTv,totalCountTv,npTv,commiteeTv,
            wpTv,amountRateTv,cirStockTv,bookRateTv,
            floatMarketValueTv,earningRateTv,totStockTv,
            peRatioTv,totalMarketValueTv,indexBkAmountRateTv,
            indexAmplitudeTv,zjsTv,djsTv,pjsTv,
            indexBkFloatMarketValueTv,indexBkTotalMarketValueTv;


    /**
     * After each successful setStockDyna call, exactly one of these two containers is VISIBLE and
     * the other is GONE.
     */
    private View stockLayout,indexBkLayout;


    /**
     * Assigned only after setStockDyna's null checks pass, so it never holds a contract that lacks
     * dyna or static data.
     */
    private ContractVo contractVo;
    /**
     * All four constructors route to initView, so a view created in code and one inflated from XML
     * get the same setup.
     */
    public QuoteTotalMsgComponent(Context context) {
        super(context);
        initView(context);
    }

    public QuoteTotalMsgComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuoteTotalMsgComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public QuoteTotalMsgComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's children to the component, which bindViews
     * needs before its findViewById calls can find them. Being clickable makes the component
     * consume touches instead of letting them fall through to views underneath.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.component_quote_total_msg, this);
        this.setClickable(true);
        this.setBackgroundResource(R.color.color_000000_75);

        bindViews();
        initExtras();
    }

    /**
     * Looks up each view once and caches it in a field. If the layout lacks one of these ids, that
     * field stays null and the later setText on it throws.
     */
    private void bindViews() {
        stockLayout =  this.findViewById(R.id.ll_stock);
        indexBkLayout =  this.findViewById(R.id.ll_index_bk);


        limitUpTv = findViewById(R.id.tv_limit_up);
        averagePriceTv = findViewById(R.id.tv_average_price);
        limitDownTv = findViewById(R.id.tv_limit_down);
        amplitudeTv = findViewById(R.id.amplitude_tv);
        totalCountTv = findViewById(R.id.tv_total_count);
        npTv = findViewById(R.id.tv_np);
        commiteeTv = findViewById(R.id.tv_commitee);
        wpTv = findViewById(R.id.tv_wp);
        amountRateTv = findViewById(R.id.amount_rate_tv);
        cirStockTv = findViewById(R.id.tv_cirstock);

        bookRateTv = findViewById(R.id.book_rate_tv);
        floatMarketValueTv = findViewById(R.id.float_market_value_tv);
        earningRateTv = findViewById(R.id.earning_rate_tv);
        totStockTv = findViewById(R.id.tv_tot_stock);
        peRatioTv = findViewById(R.id.tv_pe_ratio);
        totalMarketValueTv = findViewById(R.id.total_market_value_tv);

        indexBkAmountRateTv = findViewById(R.id.tv_index_bk_amount_rate);
        indexAmplitudeTv = findViewById(R.id.index_amplitude_tv);
        zjsTv = findViewById(R.id.text_zjs);
        djsTv = findViewById(R.id.text_djs);
        pjsTv = findViewById(R.id.text_pjs);
        indexBkFloatMarketValueTv = findViewById(R.id.tv_index_bk_float_market_value);
        indexBkTotalMarketValueTv = findViewById(R.id.tv_index_bk_total_market_value);

    }

    /**
     * 设置行情数据
     * @param contractVo
     */
    public void setStockDyna(ContractVo contractVo){
        // Returns silently when any piece is missing, so the panels keep whatever they showed
        // before. Later code relies on this guard because formatField never null-checks dyna or
        // static data.
        if (contractVo == null || contractVo.getDyna() == null || contractVo.getStaticCodeVo() == null) return;
        this.contractVo = contractVo;
        // Starting colour index for a change of zero.
        int colorIndex = ColorUtils.getChangeColor(0);
        DynaOuterClass.Dyna dyna = contractVo.getDyna();
        StaticCodeVo staticCodeVo = contractVo.getStaticCodeVo();
        if (staticCodeVo != null && dyna != null) {
            double change;
            double changeRate;
            // Gold contracts measure change against the previous settlement price, falling back to
            // the previous close when the settlement price is 0. For example, last 405 and
            // settlement 400 give change 5 and rate 0.0125. With settlement 0 and close 398, the
            // change is 7 and the rate is about 0.0176. The rate is a fraction, not a percent. A
            // zero base gives Infinity or NaN from double division rather than an exception.
            if (contractVo.isGold()) {
                if (staticCodeVo.getPreSettlementPrice() == 0) {
                    change = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                    changeRate = change / staticCodeVo.getPreClosePrice();
                } else {
                    change = dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                    changeRate = change / staticCodeVo.getPreSettlementPrice();
                }
            } else {
                change = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                changeRate = change / staticCodeVo.getPreClosePrice();
            }
            // This index is passed into every getFieldColor call below, so all derived fields
            // share one up, down or flat colour.
            colorIndex = ColorUtils.getChangeColor(changeRate);
        }

            // Index and sector contracts get the breadth panel with up, down and unchanged counts.
            // Every other contract type gets the stock panel.
            if (contractVo.isIndexOrBKIndex()){
                bindIndexViews(colorIndex,contractVo);
            }else {
                bindStockViews(colorIndex,contractVo);
            }
    }

    /**
     * 绑定指数，板块行情数据
     * @param colorIndex
     * @param contractVo
     */
    private void bindIndexViews(int colorIndex, ContractVo contractVo) {
        // Holds the text "0" shown when a count comes back negative.
        String price = "";
        DynaOuterClass.Dyna dyna = contractVo.getDyna();
        StaticCodeVo codeVo = contractVo.getStaticCodeVo();
        indexBkLayout.setVisibility(VISIBLE);
        stockLayout.setVisibility(GONE);
        //成交额/换手
        indexBkAmountRateTv.setText(formatField(contractVo,"Ratio"));
        indexBkAmountRateTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("Ratio",colorIndex,contractVo));

        //振幅
        indexAmplitudeTv.setText(formatField(contractVo,"SA"));
        indexAmplitudeTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("SA",colorIndex,contractVo));

        //涨家数
        int s1 = (int)dyna.getZ();
        if (s1 < 0) {
            price = "0";
            zjsTv.setText(price);
        } else {
            zjsTv.setText(s1 + "");
        }
        zjsTv.setTextColor(QuoteConfig.RED_COLOR);
        //跌家数
        s1 = (int)dyna.getD();
        if (s1 < 0) {
            price = "0";
            djsTv.setText(price);
        } else {
            djsTv.setText(s1 + "");
        }
        djsTv.setTextColor(QuoteConfig.GREEN_COLOR);
        //平家数
        s1 = (int)dyna.getP();
        if (s1 < 0) {
            price = "0";
            pjsTv.setText(price);
        } else {
            pjsTv.setText(s1 + "");
        }
        pjsTv.setTextColor(QuoteConfig.TEXT_COLOR_SECONDARY);
        //流通市值
        indexBkFloatMarketValueTv.setText(formatField(contractVo,"CirVal"));
        indexBkFloatMarketValueTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("CirVal",colorIndex,contractVo));
        //总市值
        indexBkTotalMarketValueTv.setText(formatField(contractVo,"TotVal"));
        indexBkTotalMarketValueTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("TotVal",colorIndex,contractVo));

    }

    /**
     * Fills every stock-panel view. Each field's text comes from formatField's matching key and
     * its colour from getFieldColor with the same key.
     */
    private void bindStockViews(int colorIndex, ContractVo contractVo){
        DynaOuterClass.Dyna dyna = contractVo.getDyna();
        StaticCodeVo codeVo = contractVo.getStaticCodeVo();
        indexBkLayout.setVisibility(GONE);
        stockLayout.setVisibility(VISIBLE);
        //涨停
        limitUpTv.setText(formatField(contractVo,"LimitUp"));
        limitUpTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("LimitUp",colorIndex,contractVo));
        //均价
        averagePriceTv.setText(formatField(contractVo,"AveragePrice"));
        averagePriceTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("AveragePrice",colorIndex,contractVo));
        //跌停
        limitDownTv.setText(formatField(contractVo,"LimitDown"));
        limitDownTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("LimitDown",colorIndex,contractVo));

        amplitudeTv.setText(formatField(contractVo,"SA"));
        amplitudeTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("SA",colorIndex,contractVo));

        // The total count is not read from the quote. It is always the placeholder "--", drawn in
        // the fixed red colour.
        totalCountTv.setText("--");
        totalCountTv.setTextColor(QuoteConfig.RED_COLOR);

        npTv.setText(formatField(contractVo,"NP"));
        npTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("NP",colorIndex,contractVo));


        commiteeTv.setText(formatField(contractVo,"Commitee"));
        commiteeTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("Commitee",colorIndex,contractVo));


        wpTv.setText(formatField(contractVo,"WP"));
        wpTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("WP",colorIndex,contractVo));

        // Ratio is formatted with two decimals, the same way as in the index panel.
        amountRateTv.setText(formatField(contractVo,"Ratio"));
        amountRateTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("Ratio",colorIndex,contractVo));

        cirStockTv.setText(formatField(contractVo,"CirStock"));
        cirStockTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("CirStock",colorIndex,contractVo));

        // The NAV key feeds the view held in bookRateTv.
        bookRateTv.setText(formatField(contractVo,"NAV"));
        bookRateTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("NAV",colorIndex,contractVo));


        floatMarketValueTv.setText(formatField(contractVo,"CirVal"));
        floatMarketValueTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("CirVal",colorIndex,contractVo));


        // The PES key feeds the view held in earningRateTv, while PERatio below feeds peRatioTv.
        earningRateTv.setText(formatField(contractVo,"PES"));
        earningRateTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("PES",colorIndex,contractVo));


        totStockTv.setText(formatField(contractVo,"TotStock"));
        totStockTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("TotStock",colorIndex,contractVo));


        peRatioTv.setText(formatField(contractVo,"PERatio"));
        peRatioTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("PERatio",colorIndex,contractVo));


        totalMarketValueTv.setText(formatField(contractVo,"TotVal"));
        totalMarketValueTv.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("TotVal",colorIndex,contractVo));

    }


    /**
     * 按字段名格式化行情显示文本
     * @param contractVo
     * @param sellField
     * @return
     */
    public String formatField(ContractVo contractVo, String sellField) {
        // Only contractVo itself is null-checked. A contract whose dyna or static data is null
        // throws below. setStockDyna's guard prevents that for calls made from this class.
        if (contractVo == null) {
            return "--";
        } else {
            DynaOuterClass.Dyna dyna = contractVo.getDyna();
            StaticCodeVo codeVo = contractVo.getStaticCodeVo();
            // Only the non-stock branches of HighestPrice and LowestPrice use this. For example,
            // priceNum 3 with previous close 10.5 gives 3 decimals, while a previous close of 0
            // gives 2.
            int decimalPos = codeVo.getPreClosePrice() != 0.0D ? codeVo.getPriceNum() : 2;
            double change;
            // A null key throws NullPointerException because a String switch calls hashCode. An
            // unknown key returns "--". Most cases first check the field's presence flag on dyna
            // and return "--" when it is absent.
            switch(sellField) {
                case "Amount":
                    if (!dyna.hasAmount()) {
                        return "--";
                    }

                    return FormatParser.round2StringWithChinese(dyna.getAmount(), 2);
                case "AveragePrice":
                    if (!dyna.hasAveragePrice()) {
                        return "--";
                    }

                    return FormatParser.round2StringNotZero(dyna.getAveragePrice(), 2);
                case "CirStock":
                    if (!dyna.hasCirStock()) {
                        return "--";
                    }

                    // The stored value is scaled by 10000 before formatting. For example, 1234.5
                    // becomes 12,345,000 passed to round2StringWithChinese. TotStock below is
                    // scaled the same way.
                    return FormatParser.round2StringWithChinese(dyna.getCirStock() * 10000.0D, 2);
                case "CirVal":
                    if (!dyna.hasCirVal()) {
                        return "--";
                    }

                    return FormatParser.round2StringWithChinese(dyna.getCirVal(), 2);
                case "ClosePrice":
                    // Has no presence check. It formats the previous close with the contract's own
                    // price decimals.
                    return (contractVo.isIndexOrBKIndex() || contractVo.isStock()) ? FormatParser.round2StringNotZero(codeVo.getPreClosePrice(), codeVo.getPriceNum()) : FormatParser.round2StringNotZero(codeVo.getPreClosePrice(), codeVo.getPriceNum());
                case "Commitee":
                    if (!dyna.hasCommittee()) {
                        return "--";
                    }

                    // The fraction is scaled to a percent with no sign forced. For example, 0.2534
                    // becomes 25.34. SA, TurnoverRate and YearUpDown follow the same pattern.
                    return FormatParser.parse2StringWithPercent(dyna.getCommittee() * 100.0D, 2, false);
                case "HighestPrice":
                    if (!dyna.hasHighestPrice()) {
                        return "--";
                    }

                    if (contractVo.isStock()) {
                        return FormatParser.round2StringNotZero(dyna.getHighestPrice(), codeVo.getPriceNum());
                    }

                    return FormatParser.round2StringNotZero(dyna.getHighestPrice(), decimalPos);
                // Uses the same base-price choice as setStockDyna but returns a signed percent.
                // For example, last 10.5 against close 10 gives 5.0. A zero base yields Infinity
                // or NaN, not an exception.
                case "Increment":
                    if (contractVo.isGold()) {
                        if (codeVo.getPreSettlementPrice() == 0.0D) {
                            change = dyna.getLastPrice() - codeVo.getPreClosePrice();
                            return FormatParser.parse2StringWithPercent(change / codeVo.getPreClosePrice() * 100.0D, 2, true);
                        } else {
                            change = dyna.getLastPrice() - codeVo.getPreSettlementPrice();
                            return FormatParser.parse2StringWithPercent(change / codeVo.getPreSettlementPrice() * 100.0D, 2, true);
                        }
                    } else {
                        return FormatParser.parse2StringWithPercent((dyna.getLastPrice() - codeVo.getPreClosePrice()) / codeVo.getPreClosePrice() * 100.0D, 2, true);
                    }
                // Gold contracts format the absolute change with the contract's price decimals.
                // All others always use 2 decimals, with the sign flag set.
                case "IncrementAmount":
                    if (contractVo.isGold()) {
                        if (codeVo.getPreSettlementPrice() == 0.0D) {
                            change = dyna.getLastPrice() - codeVo.getPreClosePrice();
                            return FormatParser.round2String(change, codeVo.getPriceNum(), true);
                        } else {
                            change = dyna.getLastPrice() - codeVo.getPreSettlementPrice();
                            return FormatParser.round2String(change, codeVo.getPriceNum(), true);
                        }
                    } else {
                        return FormatParser.round2String(dyna.getLastPrice() - codeVo.getPreClosePrice(), 2, true);
                    }
                case "LimitDown":
                    if (!dyna.hasLimitDown()) {
                        return "--";
                    }

                    return FormatParser.round2String(dyna.getLimitDown(), 2);
                case "LimitUp":
                    if (!dyna.hasLimitUp()) {
                        return "--";
                    }

                    return FormatParser.round2String(dyna.getLimitUp(), 2);
                case "LastPrice":
                    return contractVo.isGold() ? FormatParser.round2StringNotZero(dyna.getLastPrice(), codeVo.getPriceNum()) : FormatParser.round2StringNotZero(dyna.getLastPrice(), codeVo.getPriceNum());
                case "LastTradeVol":
                    if (!dyna.hasLastTradeVol()) {
                        return "--";
                    }

                    // The volume is divided by 100 and suffixed with 手.
                    return FormatParser.round2StringWithChinese(dyna.getLastTradeVol() / 100L, 2) + "手";
                case "LowestPrice":
                    if (!dyna.hasLowestPrice()) {
                        return "--";
                    }

                    if (contractVo.isStock()) {
                        return FormatParser.round2StringNotZero(dyna.getLowestPrice(), codeVo.getPriceNum());
                    }

                    return FormatParser.round2StringNotZero(dyna.getLowestPrice(), decimalPos);
                case "NAV":
                    if (!dyna.hasNAV()) {
                        return "--";
                    }

                    return FormatParser.round2String(dyna.getNAV(), 2);
                case "NP":
                    if (!dyna.hasNP()) {
                        return "--";
                    }

                    return FormatParser.round2StringWithChinese(dyna.getNP(), 2);
                case "OpenPrice":
                    // The open price comes from the static data, not from dyna, and has no
                    // presence check.
                    change = codeVo.getOpenPrice();
                    if (contractVo.isGold()) {
                        return FormatParser.round2StringNotZero(change, codeVo.getPriceNum());
                    } else {

                        return FormatParser.round2StringNotZero(change, codeVo.getPriceNum());
                    }
                case "PERatio":
                    if (!dyna.hasPERatio()) {
                        return "--";
                    }

                    return FormatParser.round2String(dyna.getPERatio(), 2);
                case "PES":
                    if (!dyna.hasPES()) {
                        return "--";
                    }

                    return FormatParser.round2String(dyna.getPES(), 2);
                case "Ratio":
                    if (!dyna.hasRatio()) {
                        return "--";
                    }

                    return FormatParser.round2String(dyna.getRatio(), 2);
                case "SA":
                    if (!dyna.hasSA()) {
                        return "--";
                    }

                    // For index and sector contracts a zero SA is rebuilt as (high − low) /
                    // previous close × 100, or 0 when the previous close is 0. For example, high
                    // 3050, low 2990 and close 3000 give 2.0.
                    if (contractVo.isIndexOrBKIndex()) {
                        if (dyna.getSA() == 0.0D) {
                            change = codeVo.getPreClosePrice() != 0.0D ? (dyna.getHighestPrice() - dyna.getLowestPrice()) / codeVo.getPreClosePrice() * 100.0D : 0.0D;
                            return FormatParser.parse2StringWithPercent(change, 2, false);
                        } else {
                            return FormatParser.parse2StringWithPercent(dyna.getSA() * 100.0D, 2, false);
                        }
                    } else {
                        return FormatParser.parse2StringWithPercent(dyna.getSA() * 100.0D, 2, false);
                    }
                case "TickCount":
                    if (!dyna.hasTickCount()) {
                        return "--";
                    }

                    return dyna.getTickCount() + "";
                case "TotStock":
                    if (!dyna.hasTotStock()) {
                        return "--";
                    }

                    return FormatParser.round2StringWithChinese(dyna.getTotStock() * 10000.0D, 2);
                case "TotVal":
                    if (!dyna.hasTotVal()) {
                        return "--";
                    }

                    return FormatParser.round2StringWithChinese(dyna.getTotVal(), 2);
                case "TurnoverRate":
                    if (!dyna.hasTurnoverRate()) {
                        return "--";
                    }

                    return FormatParser.parse2StringWithPercent(dyna.getTurnoverRate() * 100.0D, 2, false);
                case "Volume":
                    if (!dyna.hasVolume()) {
                        return "--";
                    }

                    // Index, sector and stock contracts, plus markets named shetf or szetf in any
                    // letter case, show volume divided by 100 with 手. Other contracts show the raw
                    // volume. getMarket is only reached for contracts that are neither index nor
                    // stock, so only those need a non-null market.
                    return !contractVo.isIndexOrBKIndex() && !contractVo.isStock() && !contractVo.getMarket().toLowerCase().equals("shetf") && !contractVo.getMarket().toLowerCase().equals("szetf") ? FormatParser.round2StringWithChinese(dyna.getVolume(), 2) : FormatParser.round2StringWithChinese(dyna.getVolume() / 100L, 2) + "手";
                case "WP":
                    if (!dyna.hasWP()) {
                        return "--";
                    }

                    return FormatParser.round2StringWithChinese(dyna.getWP(), 2);
                case "YearUpDown":
                    if (!dyna.hasYearUpDown()) {
                        return "--";
                    }

                    return FormatParser.parse2StringWithPercent(dyna.getYearUpDown() * 100.0D, 2, false);
                default:
                    return "--";
            }
        }
    }

    /**
     * Runs as the last step of initView, after bindViews has cached every view.
     */
    private void initExtras() {

    }
}
