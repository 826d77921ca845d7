/*
 * Fills the crosshair overlay of an intraday chart with one minute's values and toggles its
 * visibility. bindData formats time, price, change, change percent, average and volume, while
 * showFloat and hideFloat only switch the root view between VISIBLE and GONE.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.TimeUtils;

/*描述：分时图--长按数据浮层
 */
public class MinCrossFloatViewHolder {

    private TextView timeText;
    private TextView priceText;
    private TextView changeText;
    private TextView changePercentText;
    private TextView averageText;
    private TextView volumeText;
    private View floatView;
    /**
     * When true, price, change and average use the caller's decimal count and volume gets no "手"
     * suffix; otherwise those three are fixed at two decimals.
     */
    private boolean isIndex;

    public MinCrossFloatViewHolder(View view, boolean isIndex) {
        floatView = view.findViewById(R.id.min_cross_float_view);
        timeText = view.findViewById(R.id.text_cross_time);
        priceText = view.findViewById(R.id.text_cross_price);
        changeText = view.findViewById(R.id.text_cross_zde);
        changePercentText = view.findViewById(R.id.text_cross_zdf);
        averageText = view.findViewById(R.id.text_cross_jun);
        volumeText = view.findViewById(R.id.text_cross_liang);
        this.isIndex = isIndex;
    }

    public void bindData(MinDataVo vo, int numberAfterPoint) {
        // A null point returns early, so the overlay keeps showing the previous values.
        if (vo == null) return;

        // getTime is in seconds and is scaled to milliseconds before formatting, e.g. 34200
        // becomes 34200000.
        timeText.setText(TimeUtils.format("HH:mm", vo.getTime() * 1000L));
        priceText.setText(FormatParser.round2String(vo.getClose(), isIndex ? numberAfterPoint : 2));
        changeText.setText(FormatParser.round2String(vo.getZde(), isIndex ? numberAfterPoint : 2, true));
        changePercentText.setText(FormatParser.parse2StringWithPercent(vo.getZdf(), 2, true));
        averageText.setText(FormatParser.round2String(vo.getStockMeanLine(), isIndex ? numberAfterPoint : 2));
        volumeText.setText(FormatParser.round2StringWithChinese(vo.getVolume(), 2, !isIndex) + (isIndex ? "" : "手"));
        // Price, change, change percent and average all take their colour from the change amount
        // through getChangeColor; time and volume keep their layout colour.
        priceText.setTextColor(ColorUtils.getChangeColor(vo.getZde()));
        changeText.setTextColor(ColorUtils.getChangeColor(vo.getZde()));
        changePercentText.setTextColor(ColorUtils.getChangeColor(vo.getZde()));
        averageText.setTextColor(ColorUtils.getChangeColor(vo.getZde()));

    }

    public void showFloat() {
        floatView.setVisibility(View.VISIBLE);
    }

    public void hideFloat() {
        floatView.setVisibility(View.GONE);
    }
}
