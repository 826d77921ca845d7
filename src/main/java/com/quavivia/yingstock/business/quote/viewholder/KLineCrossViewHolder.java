/*
 * Fills and toggles the floating panel that shows one K-line bar's values. The constructor looks
 * up every label once from the root view. bindKLine then writes the bar's time, four prices,
 * change, volume and hs ratio, and colours the price and change labels by their difference from
 * lastClose. show and hide only switch the panel's visibility, so bindKLine can run while the
 * panel is hidden and its text appears once it is shown.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.TimeUtils;

/**
 * description： k线十字线浮窗视图
 */
public class KLineCrossViewHolder {

    View floatView;
    TextView timeText;
    TextView openText;
    TextView closeText;
    TextView highText;
    TextView lowText;
    TextView zdfText;
    TextView zdeText;
    TextView cjlText;
    TextView hsText;

    /**
     * When true, volume is shown without the 手 suffix and round2StringWithChinese gets false as
     * its third flag; the constructor sets it from shares.
     */
    boolean volumeInShares = false;

    public KLineCrossViewHolder(View rootView, boolean shares) {

        floatView = rootView.findViewById(R.id.kline_cross_float_view);
        timeText = rootView.findViewById(R.id.text_cross_time_kline);
        openText = rootView.findViewById(R.id.text_cross_open_kline);
        closeText = rootView.findViewById(R.id.text_cross_close_kline);
        lowText = rootView.findViewById(R.id.text_cross_low_kline);
        highText = rootView.findViewById(R.id.text_cross_high_kline);
        zdfText = rootView.findViewById(R.id.text_cross_zdf_kline);
        zdeText = rootView.findViewById(R.id.text_cross_zde_kline);
        cjlText = rootView.findViewById(R.id.text_cross_cjl_kline);
        hsText = rootView.findViewById(R.id.text_cross_hs_kline);
        volumeInShares = shares;
    }

    /**
     * A null bean returns before any label is touched, so the panel keeps the previous bar's
     * values.
     */
    public void bindKLine(KLineDataVo bean, double lastClose, double unfoldNum, String period) {

        if(bean == null)
            return;

        // getTime is multiplied by 1000L so TimeUtils receives milliseconds; period chooses the
        // time format.
        Logger.debug("KLineCrossViewHolder", "time = " + TimeUtils.formatTime(period, bean.getTime() * 1000L));
        timeText.setText(TimeUtils.formatTime(period, bean.getTime() * 1000L));

        openText.setText(FormatParser.round2String(Double.valueOf(bean.getOpen()), 2, false));
        closeText.setText(FormatParser.round2String(Double.valueOf(bean.getClose()), 2, false));
        highText.setText(FormatParser.round2String(Double.valueOf(bean.getHighPrice()), 2, false));
        lowText.setText(FormatParser.round2String(Double.valueOf(bean.getLowPrice()), 2, false));
        // equation stays 0.00 when lastClose is not positive: the zdf and zde texts are then not
        // set, and their colours below are worked out from zero.
        double equation = 0.00;
        if(lastClose > 0) {
            equation = bean.getClose() - lastClose;
            // Example: lastClose 10.00 and close 10.50 give equation 0.50, and 0.50 / 10.00 * 100
            // = 5.0 is formatted to two decimals.
            zdfText.setText(FormatParser.parse2StringWithPercent(equation / lastClose * 100, 2, true));
            zdeText.setText(FormatParser.round2String(equation, 2, true));
        }
        cjlText.setText(String.valueOf(FormatParser.round2StringWithChinese(Double.valueOf(bean.getVolume()), 2, !volumeInShares) + (volumeInShares ? "" : "手")));
        // Example: volume 5000 and unfoldNum 1000 give 5000 / (1000 * 100) = 0.05. A non-positive
        // unfoldNum leaves hsText unset.
        if(unfoldNum > 0) {
            hsText.setText(FormatParser.parse2StringWithPercent(bean.getVolume() / (unfoldNum * 100), 2, false));
        }

        // Each price's difference from lastClose goes through FormatParser.parseDouble with the
        // "#.##" pattern, and ColorUtils picks the colour from the result.
        openText.setTextColor(ColorUtils.getColorByValue(FormatParser.parseDouble(bean.getOpen() - lastClose, "#.##")));
        closeText.setTextColor(ColorUtils.getColorByValue(FormatParser.parseDouble(bean.getClose() - lastClose, "#.##")));
        highText.setTextColor(ColorUtils.getColorByValue(FormatParser.parseDouble(bean.getHighPrice() - lastClose, "#.##")));
        lowText.setTextColor(ColorUtils.getColorByValue(FormatParser.parseDouble(bean.getLowPrice() - lastClose, "#.##")));
        zdfText.setTextColor(ColorUtils.getColorByValue(FormatParser.parseDouble(equation, "#.##")));
        zdeText.setTextColor(ColorUtils.getColorByValue(FormatParser.parseDouble(equation, "#.##")));
    }

    public void show() {
        floatView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        floatView.setVisibility(View.GONE);
    }
}
