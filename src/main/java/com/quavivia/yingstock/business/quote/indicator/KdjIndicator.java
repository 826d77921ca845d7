/*
 * Computes and draws the KDJ stochastic indicator on the sub chart. calculate stores K, D and J on
 * every bar from an N-bar high/low window and two smoothing periods. updateRange sets the visible
 * range from K and D, and drawIndicator draws the K and D lines; J is stored but is neither scaled
 * nor drawn here. drawLegend shows K and D for the selected bar.
 */
package com.quavivia.yingstock.business.quote.indicator;

import android.content.Context;
import android.graphics.Canvas;

import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.views.KLineViewHandler;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import java.util.List;

public class KdjIndicator extends BaseKIndicator {

	public KdjIndicator(KIndexVo vo) {
		super(vo);
		colors = QuoteColorConfig.getInstance().kdjColors;
	}

	/**
	 * Returns the highest high in rows, or 0 for a null or empty list; minLow mirrors it for the
	 * lowest low.
	 */
	private static double maxHigh(List<KLineDataVo> rows) {
		if (rows == null || rows.isEmpty()) return 0D;
		double max = rows.get(0).getHighPrice();
		for (int i = 1; i < rows.size(); i++) {
			max = Math.max(max, rows.get(i).getHighPrice());
		}
		return max;
	}

	private static double minLow(List<KLineDataVo> rows) {
		if (rows == null || rows.isEmpty()) return 0D;
		double min = rows.get(0).getLowPrice();
		for (int i = 1; i < rows.size(); i++) {
			min = Math.min(min, rows.get(i).getLowPrice());
		}
		return min;
	}

	@Override
	public void calculate(List<KLineDataVo> kLineDataVoList) {
		// These values carry over between iterations; bars before index N-1 (N = param[0]) get
		// KDJ(0, 0, 0) because the values stay 0 until the first full window.
		double rsv = 0;
		double k = 0;
		double d = 0;
		double j = 0;
		for (int i = 0; i < kLineDataVoList.size(); i++) {
			KLineDataVo kl = kLineDataVoList.get(i);

			// The window is the subList of the last N bars ending at i; when its highest high
			// equals its lowest low, the divisor becomes 1 instead of 0. Example with N=3, lows 8,
			// 9, 10, highs 12, 13, 11 and close 10: RSV = (10-8)/(13-8)×100 = 40. With M1=M2=3 and
			// the seed of 50 used on the first computed bar, K = (2×50+40)/3 ≈ 46.67, D =
			// (2×50+46.67)/3 ≈ 48.89 and J = 3K−2D ≈ 42.22; later bars use the previous bar's
			// stored K and D instead of 50.
			if (i >= this.indexVo.param[0] - 1) {
				//RSV:=(CLOSE-LLV(LOW,N))/(HHV(HIGH,N)-LLV(LOW,N))*100;
				rsv = (kl.getClose() - minLow(kLineDataVoList.subList(i - this.indexVo.param[0] + 1, i +
						1))) / ((Double.compare(maxHigh(kLineDataVoList.subList(i - this.indexVo
						.param[0] + 1, i + 1)), minLow(kLineDataVoList.subList(i - this
						.indexVo.param[0] + 1, i + 1))) == 0) ?
						1 : (maxHigh(kLineDataVoList.subList(i - this.indexVo.param[0] + 1, i +
								1)) - minLow(kLineDataVoList.subList(i - this.indexVo.param[0] +
								1, i + 1)))) * 100;

				//K: SMA(RSV,M1,1);
				k = (1.0 * (indexVo.param[1] - 1) * (
						(i == this.indexVo.param[0] - 1) ? 50 : kLineDataVoList.get(i - 1)
								.getKdj().getK()) + 1.0 * rsv) / indexVo.param[1];

				//D: SMA(K, M2, 1);
				d = (1.0 * (indexVo.param[2] - 1) * (i == this.indexVo.param[0] - 1 ? 50 : kLineDataVoList
						.get(i - 1).getKdj().getD()) + 1.0 * k) / indexVo.param[2];

				//J :3* K-2* D
				j = 3.0 * k - 2.0 * d;


			}

			// Every bar gets a new KDJ, and later bars read the previous bar's values, so the list
			// must be walked in order from index 0.
			kl.setKdj(new KLineDataVo.KDJ(k, d, j));
		}
	}

	@Override
	public void updateRange(List<KLineDataVo> kLineDataVoList, KLineViewHandler kLineViewHandler) {
		// The range covers K and D only, over the visible window; J is left out, and the zeros of
		// warm-up bars are included, so the minimum can reach 0.
		kLineViewHandler.mViceMaxData = (float) kLineDataVoList.get(kLineViewHandler.mPosition).getKdj().getK();
		kLineViewHandler.mViceMinData = kLineViewHandler.mViceMaxData;
		for (int i = kLineViewHandler.mPosition; (i < kLineDataVoList.size()) && i < kLineViewHandler.mCandleNum+ kLineViewHandler.mPosition; i++) {
			KLineDataVo.KDJ kdj = kLineDataVoList.get(i).getKdj();
			kLineViewHandler.mViceMaxData = Math.max(Math.max(kLineViewHandler.mViceMaxData, (float) kdj.getK()), (float) kdj.getD());
			kLineViewHandler.mViceMinData = Math.min(Math.min(kLineViewHandler.mViceMinData, (float) kdj.getK()), (float) kdj.getD());
		}
	}

	@Override
	public void drawIndicator(Canvas canvas, List<KLineDataVo> kLineDataVoList, KLineViewHandler
			kLineViewHandler) {
		kLineViewHandler.mViceColors = colors;
		kLineViewHandler.mPaint.setStrokeWidth(2);
		// Segments join bar i to bar i+1, so the loop stops one short of the list end and of the
		// window's last bar.
		for (int i = kLineViewHandler.mPosition, j = 0; (i < (kLineDataVoList.size() -
				1)) && (i < (kLineViewHandler.mCandleNum + kLineViewHandler.mPosition - 1)); i++, j++) {
			float xx0, xx1;
			// x is the candle centre: j spacings in, plus half of the body width of 0.75×spacing.
			xx0 = kLineViewHandler.mBorderWidth + kLineViewHandler.mBorderLeft + kLineViewHandler
					.mCandleSpacing * j + kLineViewHandler.mCandleSpacing * 0.75f / 2;
			xx1 = kLineViewHandler.mBorderWidth + kLineViewHandler.mBorderLeft + kLineViewHandler
					.mCandleSpacing * (j + 1) + kLineViewHandler.mCandleSpacing * 0.75f / 2;

			// Lines start at index param[0] - 1, the first computed bar.
			if (i >= this.indexVo.param[0] - 1) {
				float yy0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get
						(i).getKdj().getK() - kLineViewHandler.mViceMinData) * kLineViewHandler
						.mViceDataRatio);
				float yy1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get
						(i + 1).getKdj().getK() - kLineViewHandler.mViceMinData) * kLineViewHandler
						.mViceDataRatio);
				// K is drawn in colors[0] and D in colors[1]; y is mViceChartBottom minus the
				// value's excess over mViceMinData times mViceDataRatio.
				kLineViewHandler.mPaint.setColor(colors[0]);
				canvas.drawLine(xx0, yy0, xx1, yy1, kLineViewHandler.mPaint);

				yy0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get
						(i).getKdj().getD() - kLineViewHandler.mViceMinData) * kLineViewHandler
						.mViceDataRatio);
				yy1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get
						(i + 1).getKdj().getD() - kLineViewHandler.mViceMinData) * kLineViewHandler
						.mViceDataRatio);
				kLineViewHandler.mPaint.setColor(colors[1]);
				canvas.drawLine(xx0, yy0, xx1, yy1, kLineViewHandler.mPaint);
			}
		}
	}

	@Override
	public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> kLineDataVoList,
	                       KLineViewHandler
			kLineViewHandler, int start, int update) {
		// Only the K and D labels are built, colored colors[0] and colors[1] by the base
		// drawLegend; values come from bar start, with "--" before index param[0]-1.
		labels = new String[]{
				"K:" + (start >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format(kLineDataVoList.get(start)
						.getKdj().getK()) : "--") + "  ",
				"D:" + (start >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format(kLineDataVoList.get(start)
						.getKdj().getD()) : "--") + "  ",
		};
		super.drawLegend(context, canvas, kLineDataVoList, kLineViewHandler, start, update);
	}
}
