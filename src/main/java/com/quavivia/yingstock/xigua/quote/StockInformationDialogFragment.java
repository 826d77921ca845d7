/*
 * Shows a dialog describing a stock: a header, a title, a change amount and percent in a quote
 * color, and up to three optional sections (technical signals, single-stock notes, bull and bear
 * status), each shown or hidden according to its data. A caller fills a StockInformationBuilder
 * and calls build(). onCreateView then inflates the layout, binds the views and click handlers,
 * and runs bindData to copy the builder's values into them. Clicks are routed through onClick,
 * either to dismiss the dialog or to listeners the caller supplied. Static helpers read a
 * contract's title, quote time and price texts from the quote caches and return them as strings.
 */
package com.quavivia.yingstock.xigua.quote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.Group;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.StockCompassChangeVo;
import com.libs.core.common.utils.StringUtils;
import com.quavivia.yingstock.xigua.dialog.CommonDialog;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.QuoteColorManager;
import com.libs.core.common.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import quote.DynaOuterClass;

public class StockInformationDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    private TextView headerText;
    private Context context;
    private StockInformationBuilder builder;
    private TextView titleText;
    private View rootView;
    private Group technicalSignalGroup;
    private Group singleStockGroup;
    private Group bullBearGroup;
    private TextView technicalSignalText;
    private TextView singleStockText;
    private TextView bullBearText;
    private TextView changeText;
    private TextView changePercentText;

    /**
     * Keeps the context for onCreateDialog, which runs after attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.quavivia.yingstock.xigua.quote.StockInformationDialogFragment", container);
        rootView = inflater.inflate(R.layout.fragment_dialog_stock_information, container, false);
        // bindViews must run first because bindData writes into the views it looks up.
        bindViews(rootView);
        bindData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.StockInformationDialogFragment");
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CommonDialog(context, R.style.XG_Common_Dialog_Style);
    }

    private void bindViews(View view) {
        headerText = view.findViewById(R.id.tv_trade_date);
        titleText = view.findViewById(R.id.tv_stock_title);
        changeText = view.findViewById(R.id.tv_zde);
        changePercentText = view.findViewById(R.id.tv_zdf);
        technicalSignalText = view.findViewById(R.id.tv_jsxh);
        singleStockText = view.findViewById(R.id.tv_ggyd);
        bullBearText = view.findViewById(R.id.tv_dkqs);
        technicalSignalGroup = view.findViewById(R.id.g_jsxh);
        singleStockGroup = view.findViewById(R.id.g_ggyd);
        bullBearGroup = view.findViewById(R.id.g_dkqs);
        // Exit and blank clicks, plus clicks on the technical-signal and single-stock texts, all
        // go to onClick. The bull-and-bear text gets no click handler.
        view.findViewById(R.id.iv_exit).setOnClickListener(this);
        view.findViewById(R.id.v_blank).setOnClickListener(this);
        technicalSignalText.setOnClickListener(this);
        singleStockText.setOnClickListener(this);
    }

    private void bindData() {
        // Without a builder, every text keeps its layout value and all three section groups keep
        // their layout visibility.
        if (builder == null) {
            return;
        }
        // The three sections are toggled only when changeVo is set. Otherwise their groups keep
        // the visibility given by the layout.
        if (builder.changeVo != null) {
            // A signal string that StringUtils reports as empty hides the group. Otherwise the
            // text gets the colored link suffix from setTextWithLink.
            if (!StringUtils.isEmpty(builder.changeVo.getTechnicalSingals())) {
                technicalSignalGroup.setVisibility(View.VISIBLE);
                setTextWithLink(technicalSignalText, builder.changeVo.getTechnicalSingals());
            } else {
                technicalSignalGroup.setVisibility(View.GONE);
            }
            // Any non-null list shows the group. An empty list still shows it, but the loop never
            // runs, so the text is set empty.
            if (builder.changeVo.getSingelStock() != null) {
                singleStockGroup.setVisibility(View.VISIBLE);
                SpannableStringBuilder span = new SpannableStringBuilder();
                // Entries are joined with \r\n. The first entry gets the colored link suffix plus
                // a line break, middle entries get a break, and the last entry gets none. For [A,
                // B, C] the text is A, suffix and break, B and break, then C. A one-entry list
                // ends with the suffix and its break, since only the first branch runs.
                for (int i = 0; i < builder.changeVo.getSingelStock().size(); i++) {
                    String s = builder.changeVo.getSingelStock().get(i);
                    if (i == 0) {
                        span.append(s);
                        int start = span.length();
                        span.append("点击查看>>\r\n");
                        // The color covers only the suffix and its break, from start to the
                        // current end. SPAN_INCLUSIVE_EXCLUSIVE would extend it to text inserted
                        // at its start but not to text inserted at its end.
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#E03C34")), start, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (i == builder.changeVo.getSingelStock().size() - 1) {
                        span.append(s);
                    } else {
                        span.append(s + "\r\n");
                    }
                }
                singleStockText.setText(span);
            } else {
                singleStockGroup.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(builder.changeVo.getBullAndBear())) {
                bullBearGroup.setVisibility(View.VISIBLE);
                bullBearText.setText(builder.changeVo.getBullAndBear());
            } else {
                bullBearGroup.setVisibility(View.GONE);
            }
        }
        // Title, header and the two change texts are written only when non-empty, so otherwise
        // their layout text stays.
        if (!StringUtils.isEmpty(builder.title)) {
            titleText.setText(builder.title);
        }
        if (!StringUtils.isEmpty(builder.header)) {
            headerText.setText(builder.header);
        }
        if (!StringUtils.isEmpty(builder.change)) {
            changeText.setText(builder.change);
            // changeColor is looked up through QuoteColorManager to get a color resource, which is
            // then resolved to a color. Both change texts use the same key.
            changeText.setTextColor(ColorUtils.getColor(QuoteColorManager.getInstance().getColorRes(builder.changeColor)));
        }
        if (!StringUtils.isEmpty(builder.changePercent)) {
            changePercentText.setText(builder.changePercent);
            changePercentText.setTextColor(ColorUtils.getColor(QuoteColorManager.getInstance().getColorRes(builder.changeColor)));
        }
    }

    /**
     * Appends the link suffix after the given text and colors only the suffix. start is the length
     * of the original text, so for a 4-character text the span covers positions 4 up to the new
     * length.
     */
    private void setTextWithLink(TextView textView, String text) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        int start = span.length();
        span.append("点击查看>>");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#E03C34")), start, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Private, so it is reached only through StockInformationBuilder.build().
     */
    private StockInformationDialogFragment withBuilder(StockInformationBuilder builder) {
        this.builder = builder;
        return this;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit and blank dismiss right away. The technical-signal text runs its listener and then
        // dismisses, but only when a listener is set. The single-stock text runs its listener and
        // leaves the dialog open. Other ids do nothing beyond the tracing and tracking calls.
        switch (v.getId()) {
            case R.id.iv_exit:
            case R.id.v_blank:
                dismiss();
                break;
            case R.id.tv_jsxh:
                if (builder != null && builder.technicalSignalClickListener != null) {
                    builder.technicalSignalClickListener.onClick(v);
                    dismiss();
                }
                break;
            case R.id.tv_ggyd:
                if (builder != null && builder.singleStockClickListener != null) {
                    builder.singleStockClickListener.onClick(v);
                }
                break;
            default:
                break;
        }
        // The tracing exit and the click tracking run after the switch for every id, including the
        // dismiss cases.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns an empty string for a null contract or a null title, which bindData treats the same
     * as an unset title.
     */
    public static String getContractTitle(ContractVo contractVo) {
        if (contractVo == null || contractVo.getTitle() == null) {
            return "";
        }
        return contractVo.getTitle();
    }

    /**
     * Gives the contract's latest quote time from the dynamic cache, formatted by TimeUtils, or an
     * empty string for a null contract.
     */
    public static String getContractTime(ContractVo contractVo) {
        if (contractVo == null) {
            return "";
        }
        try {
            // The cached time is treated as seconds. getTime() is a long, so the multiply by 1000
            // is computed in long. A missing cache entry or any other exception gives an empty
            // string.
            DynaOuterClass.Dyna dyna = Quote.getDynaCache(contractVo.getObj());
            return TimeUtils.formatDateTime(dyna.getTime() * 1000);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取行情数据
     *
     * @return { 最新价, 涨跌幅%, 涨跌额 }
     */
    public static String[] getQuoteTexts(ContractVo contractVo) {
        // Starts with three empty strings, which are returned as they are for a null contract or
        // when the dynamic cache has no entry.
        String[] result = {"", "", ""};
        if (contractVo == null) {
            return result;
        }
        //合约动态数据
        DynaOuterClass.Dyna dyna = Quote.getDynaCache(contractVo.getObj());
        if (dyna == null) {
            return result;
        }
        //合约静态数据
        StaticCodeVo codeVo = Quote.getStaticCache(contractVo.getObj());
        // Once dynamic data exists, the last price is always filled, rounded to 2 decimals. The
        // change and percent stay empty when static data is missing or its previous close is 0,
        // which also keeps the division below from dividing by zero.
        result[0] = "" + FormatParser.round2StringNotZero(dyna.getLastPrice(), 2);
        if (codeVo != null && codeVo.getPreClosePrice() != 0) {
            //计算涨跌额  涨跌幅
            double raise = dyna.getLastPrice() - codeVo.getPreClosePrice();
            double raiseRate = raise / codeVo.getPreClosePrice();
            // Gold contracts measure from the previous settlement price when it is non-zero,
            // otherwise from the previous close, and round the change to the contract's own price
            // digits. For example, a last price of 400 against a settlement of 398 gives a change
            // of 2 and a percent value of about 0.5025. Because of the outer check, a zero
            // previous close still leaves both values empty, even when a settlement price exists.
            if (contractVo.isGold()) {
                double tmpPre;
                double tmpPreRate;
                //判断昨结是否0
                if (codeVo.getPreSettlementPrice() == 0.0) {
                    tmpPre = dyna.getLastPrice() - codeVo.getPreClosePrice();
                    tmpPreRate = raise / codeVo.getPreClosePrice();
                } else {
                    tmpPre = dyna.getLastPrice() - codeVo.getPreSettlementPrice();
                    tmpPreRate = tmpPre / codeVo.getPreSettlementPrice();
                }
                result[2] = FormatParser.round2String(tmpPre, codeVo.getPriceNum(), true);
                result[1] = FormatParser.parse2StringWithPercent(tmpPreRate * 100, 2, true);
            } else {
                result[2] = FormatParser.round2String(raise, 2, true);
                result[1] = FormatParser.parse2StringWithPercent(raiseRate * 100, 2, true);
            }
        }
        return result;
    }

    /**
     * Holds everything bindData shows, plus the two click listeners. A null changeVo, an empty
     * string or a null listener leaves the matching view or click unchanged.
     */
    public static class StockInformationBuilder {
        private StockCompassChangeVo changeVo;
        private String title;
        private String header;
        private String changePercent;
        /**
         * A key passed to QuoteColorManager to pick the color of both change texts.
         */
        private String changeColor;
        private String change;
        /**
         * Called for a technical-signal click, after which the dialog dismisses itself.
         */
        private View.OnClickListener technicalSignalClickListener;
        /**
         * Called for a single-stock click. The dialog stays open.
         */
        private View.OnClickListener singleStockClickListener;

        public StockInformationBuilder() {
        }

        public StockInformationBuilder setChangeVo(StockCompassChangeVo changeVo) {
            this.changeVo = changeVo;
            return this;
        }

        public StockInformationBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public StockInformationBuilder setHeader(String header) {
            this.header = header;
            return this;
        }

        public StockInformationBuilder setChangePercent(String changePercent) {
            this.changePercent = changePercent;
            return this;
        }

        public StockInformationBuilder setChangeColor(String changeColor) {
            this.changeColor = changeColor;
            return this;
        }

        public StockInformationBuilder setChange(String change) {
            this.change = change;
            return this;
        }

        public StockInformationBuilder setTechnicalSignalClickListener(View.OnClickListener technicalSignalClickListener) {
            this.technicalSignalClickListener = technicalSignalClickListener;
            return this;
        }

        public StockInformationBuilder setSingleStockClickListener(View.OnClickListener singleStockClickListener) {
            this.singleStockClickListener = singleStockClickListener;
            return this;
        }

        /**
         * Each call makes a new fragment that shares this builder. Setter calls made before that
         * fragment creates its view therefore also change what it binds.
         */
        public StockInformationDialogFragment build() {
            return new StockInformationDialogFragment().withBuilder(this);
        }
    }

    //*******************************性能监控埋点**************************************
    public NBSTraceUnit _nbs_trace;

    /**
     * These lifecycle overrides only report fragment state to the tracing session, placing the
     * session calls around the super calls.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.quavivia.yingstock.xigua.quote.StockInformationDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.StockInformationDialogFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.quavivia.yingstock.xigua.quote.StockInformationDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.StockInformationDialogFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }
}
