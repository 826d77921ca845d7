/*
 * Draws the ENE envelope on the sub chart. For each bar, a moving average of N closes is shifted
 * up and down by percentages to give the upper and lower bands, and their midpoint is the ENE
 * line. calculate stores these values on every bar, and updateRange widens the sub-chart range to
 * cover both prices and bands in the visible window. drawIndicator draws the three band lines,
 * shades the band that a close sits near, and then draws the candles on top on the same scale.
 * drawLegend shows the three values for the selected bar.
 */
package com.quavivia.yingstock.business.quote.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.views.KLineViewHandler;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import java.util.List;

public class EneIndicator extends BaseKIndicator {

	public EneIndicator(KIndexVo vo) {
		super(vo);
		// threeLineColors supplies the upper, middle and lower line colors in that order, and the
		// same order colors the three legend labels.
		colors = QuoteColorConfig.getInstance().threeLineColors;
	}

	@Override
	public void calculate(List<KLineDataVo> kLineDataVoList) {

		//ENE参数0：上轨偏移百分比；1：收盘价均线计算要选择的天数N；
		// 2：下轨偏移百分比

		double sum_cp = 0;

		// Until the first full window of N closes, upper, lower and ene stay 0, so the early bars
		// get an all-zero ENE.
		double upper = 0;

		double lower = 0;

		double ene = 0;

		for (int i = 0; i < kLineDataVoList.size(); i++) {

			KLineDataVo kl = kLineDataVoList.get(i);

			sum_cp += kl.getClose();

			// sum_cp is a running sum: once it holds N closes the bands are taken, then the oldest
			// close drops out so the next bar adds one and the window stays N long. Example with
			// N=3, params 10 and 9, and closes 10, 11, 12: at i=2 the average is 11, upper is
			// 1.1×11=12.1, lower is 0.91×11=10.01, ene is 11.055, and sum_cp falls from 33 to 23.
			if (i >= indexVo.getParam()[1] - 1) {


				upper = (indexVo.getParam()[0] / 100.0f + 1) * (sum_cp / indexVo.getParam()[1]);
				lower = (1 - indexVo.getParam()[2] / 100.0f) * (sum_cp / indexVo.getParam()[1]);

				sum_cp -= kLineDataVoList.get(i - (indexVo.getParam()[1] - 1)).getClose();

				// The midpoint equals the plain average only when the upper and lower percentages
				// match.
				ene = (upper + lower) / 2;


			}

			kl.setEne(new KLineDataVo.ENE(upper, ene, lower));
		}
	}

	@Override
	public void updateRange(List<KLineDataVo> kLineDataVoList, KLineViewHandler handler) {
		// The range starts from the high of the first visible bar rather than 0, so the scans
		// below begin from a real price.
		handler.mViceMaxData = (float) kLineDataVoList.get(handler.mPosition).getHighPrice();
		handler.mViceMinData = handler.mViceMaxData;

		// Scans only the visible window, from mPosition to mPosition+mCandleNum-1 or the list end,
		// and reads the ENE stored by calculate, which must run first.
		for (int i = handler.mPosition; (i < kLineDataVoList.size()) && (i < handler.mPosition +
				handler.mCandleNum); i++) {

			// Bars before index N-1 use only their high and low, so the zero ENE values from warm-up
			// cannot pull the minimum down to 0.
			if (i < indexVo.getParam()[1] - 1) {

				handler.mViceMaxData = Math.max(handler.mViceMaxData, (float) kLineDataVoList.get(i).getHighPrice());

				handler.mViceMinData = Math.min(handler.mViceMinData, (float) kLineDataVoList.get(i).getLowPrice());

			} else {

				// Both bands and the candle's own high and low are kept in range, since
				// drawIndicator draws candles and bands on one scale.
				handler.mViceMaxData = Math.max(Math.max(handler.mViceMaxData, (float) kLineDataVoList.get(i).getEne().getUpper()), (float) kLineDataVoList.get(i).getHighPrice());

				handler.mViceMinData = Math.min(Math.min(handler.mViceMinData, (float) kLineDataVoList.get(i).getEne().getLower()), (float) kLineDataVoList.get(i).getLowPrice());
			}

		}
	}

	@Override
	public void drawIndicator(Canvas canvas, List<KLineDataVo> kLineDataVoList, KLineViewHandler kLineViewHandler) {

		if (kLineDataVoList == null)
			return;

		kLineViewHandler.mViceColors = this.colors;
		kLineViewHandler.mPaint.setStyle(Paint.Style.FILL);
		kLineViewHandler.mPaint.setStrokeWidth(2);

		// Each step draws a segment from bar i to bar i+1, so the loop stops one bar before both
		// the list end and the visible window's end.
		for (int i = kLineViewHandler.mPosition, j = 0; (i < (kLineDataVoList.size() - 1)) && (i
				< (kLineViewHandler.mCandleNum + kLineViewHandler.mPosition - 1)); i++, j++) {

			KLineDataVo kLineDataVo = kLineDataVoList.get(i);

			float xx0, xx1, xx1copy, xXpend;

			xx0 = kLineViewHandler.mBorderWidth + kLineViewHandler.mBorderLeft + kLineViewHandler.mCandleSpacing * j;
			xx1 = kLineViewHandler.mBorderWidth + kLineViewHandler.mBorderLeft + kLineViewHandler.mCandleSpacing * (j +
					1);

			// 线段两端都向右偏移半个蜡烛宽度，落在蜡烛中心
			xXpend = (xx1 - kLineViewHandler.mCandleSpacing * 0.25f - xx0) / 2;
			xx1copy = xx1 + xXpend;
			xx0 = xx0 + xXpend;

			// Lines begin at the first bar with a full N-close window, skipping the all-zero
			// warm-up values.
			if (i >= indexVo.getParam()[1] - 1) {

				// Y grows downward: a value equal to mViceMinData lands on mViceChartBottom, and
				// each unit above it rises by mViceDataRatio pixels.
				float yy0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVo.getEne().getUpper() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);
				float yy1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get(i + 1).getEne().getUpper() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);
				kLineViewHandler.mPaint.setColor(colors[0]);
				canvas.drawLine(xx0, yy0, xx1copy, yy1, kLineViewHandler.mPaint);

				yy0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVo.getEne().getEne() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);
				yy1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get(i + 1).getEne().getEne() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);

				kLineViewHandler.mPaint.setColor(colors[1]);
				canvas.drawLine(xx0, yy0, xx1copy, yy1, kLineViewHandler.mPaint);

				yy0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVo.getEne().getLower() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);
				yy1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get(i + 1).getEne().getLower() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);

				kLineViewHandler.mPaint.setColor(colors[2]);
				canvas.drawLine(xx0, yy0, xx1copy, yy1, kLineViewHandler.mPaint);

				// The two bounds give a ±3% band around each line: with upper at 12.1, the close
				// must lie between 11.737 and 12.463 for the upper shading to be drawn.
				double deltaUpperUp = kLineDataVo.getEne().getUpper() * 0.97;
				double deltaUpperDn = kLineDataVo.getEne().getUpper() * 1.03;

				double deltaLowerUp = kLineDataVo.getEne().getLower() * 0.97;
				double deltaLowerDn = kLineDataVo.getEne().getLower() * 1.03;

				if (kLineDataVo.getClose() >= deltaUpperUp && kLineDataVo.getClose() <= deltaUpperDn) {
					float xxUp0 = xx0;
					float xxUp1 = xx1copy;

					float yyUp0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVo.getEne().getUpper() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);
					float yyUp1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get(i + 1).getEne().getUpper() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);

					float yyDn0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVo.getEne().getEne() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);
					float yyDn1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get(i + 1).getEne().getEne() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);

					// Fills the quadrilateral between the upper band and the middle line across
					// this segment in a fixed color.
					kLineViewHandler.mPaint.setColor(Color.parseColor("#8C20B07D"));

					Path path = new Path();
					path.moveTo(xxUp0, yyUp0);
					path.lineTo(xxUp1, yyUp1);
					path.lineTo(xxUp1, yyDn1);
					path.lineTo(xxUp0, yyDn0);
					path.close();

					canvas.drawPath(path, kLineViewHandler.mPaint);

				}

				// Same test against the lower band; if both bands are within 3% of the close, both
				// areas are filled.
				if (kLineDataVo.getClose() >= deltaLowerUp && kLineDataVo.getClose() <= deltaLowerDn) {
					float xxDn0 = xx0;
					float xxDn1 = xx1copy;

					float yyUp0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVo.getEne().getLower() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);
					float yyUp1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get(i + 1).getEne().getLower() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);

					float yyDn0 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVo.getEne().getEne() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);
					float yyDn1 = (float) (kLineViewHandler.mViceChartBottom - (kLineDataVoList.get(i + 1).getEne().getEne() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio);

					// This area spans from the lower band to the middle line.
					kLineViewHandler.mPaint.setColor(Color.parseColor("#8CEE484C"));


					Path path = new Path();
					path.moveTo(xxDn0, yyUp0);
					path.lineTo(xxDn1, yyUp1);
					path.lineTo(xxDn1, yyDn1);
					path.lineTo(xxDn0, yyDn0);
					path.close();

					canvas.drawPath(path, kLineViewHandler.mPaint);


				}
			}
		}

		// A second pass draws the candles after the band fills, so bodies and wicks paint over the
		// shading; unlike the line loop, it reaches the last visible bar.
		for (int i = kLineViewHandler.mPosition, j = 0; (i < kLineDataVoList.size()) && (i < kLineViewHandler.mCandleNum + kLineViewHandler.mPosition); i++, j++) {
			float xx0, xx1;

			xx0 = kLineViewHandler.mBorderWidth + kLineViewHandler.mBorderLeft + kLineViewHandler.mCandleSpacing * j;
			// The body width is three quarters of mCandleSpacing, leaving a quarter as the gap.
			xx1 = kLineViewHandler.mBorderWidth + kLineViewHandler.mBorderLeft + kLineViewHandler.mCandleSpacing * (j +
					1) - kLineViewHandler.mCandleSpacing * 0.25f;

			KLineDataVo kLineDataVo = kLineDataVoList.get(i);

			float yy0, yy1;
			yy0 = kLineViewHandler.mViceChartBottom - (float) (kLineDataVo.getOpen() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio;
			yy1 = kLineViewHandler.mViceChartBottom - (float) (kLineDataVo.getClose() - kLineViewHandler.mViceMinData) * kLineViewHandler.mViceDataRatio;

			float yyMax, yyMin;
			yyMax = kLineViewHandler.mViceChartBottom - (float) (kLineDataVo.getHighPrice() - kLineViewHandler
					.mViceMinData) * kLineViewHandler.mViceDataRatio;
			yyMin = kLineViewHandler.mViceChartBottom - (float) (kLineDataVo.getLowPrice() - kLineViewHandler.mViceMinData)
					* kLineViewHandler.mViceDataRatio;

			// A yin style of 0 draws bodies as outlines and any other value fills them; both
			// directions below use this setting.
			int yinFilledStyle = KLineManager.getInstance().getChartConfig().getKlineYinStyle();

			// A smaller y means a higher price, so yy0 < yy1 means the open is above the close, a
			// falling bar drawn in klineTrendColors[1].
			if (yy0 < yy1) {
				if (yinFilledStyle == 0) {
					kLineViewHandler.mPaint.setStyle(Paint.Style.STROKE);
				} else {
					kLineViewHandler.mPaint.setStyle(Paint.Style.FILL);
				}
				kLineViewHandler.mPaint.setColor(QuoteColorConfig.getInstance().klineTrendColors[1]);
				canvas.drawRect(xx0, yy0, xx1, yy1, kLineViewHandler.mPaint);

				kLineViewHandler.mPaint.setStyle(Paint.Style.FILL);

				// Wicks run at the body's centre, from the high to the body top and from the body
				// bottom to the low.
				xx0 = xx0 + (xx1 - xx0) / 2;

				canvas.drawLine(xx0, yyMax, xx0, yy0, kLineViewHandler.mPaint);
				canvas.drawLine(xx0, yy1, xx0, yyMin, kLineViewHandler.mPaint);


			} else if (yy0 > yy1) {
				if (yinFilledStyle == 0) {
					kLineViewHandler.mPaint.setStyle(Paint.Style.STROKE);
				} else {
					kLineViewHandler.mPaint.setStyle(Paint.Style.FILL);
				}
				// Close above open: drawn in klineTrendColors[0], with the body spanning from yy1
				// (the close) down to yy0.
				kLineViewHandler.mPaint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
				canvas.drawRect(xx0, yy1, xx1, yy0, kLineViewHandler.mPaint);

				kLineViewHandler.mPaint.setStyle(Paint.Style.FILL);

				xx0 = xx0 + (xx1 - xx0) / 2;

				canvas.drawLine(xx0, yyMax, xx0, yy1, kLineViewHandler.mPaint);
				canvas.drawLine(xx0, yy0, xx0, yyMin, kLineViewHandler.mPaint);


			} else {// doji

				// Open equals close: the color follows the previous close, klineTrendColors[1]
				// when this close is lower and otherwise [0]; the first bar compares against 0, so
				// it takes [0] for any non-negative close.
				double prev;
				if (i > 0) {
					prev = kLineDataVoList.get(i - 1).getClose();
					kLineViewHandler.mPaint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);

				} else {
					prev = 0;
				}

				if (kLineDataVo.getClose() < prev) {
					kLineViewHandler.mPaint.setColor(QuoteColorConfig.getInstance().klineTrendColors[1]);
				} else {
					kLineViewHandler.mPaint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
				}
				kLineViewHandler.mPaint.setStyle(Paint.Style.FILL);
				canvas.drawLine(xx0, yy0, xx1, yy0, kLineViewHandler.mPaint);//draw horizon line

				xx0 = xx0 + (xx1 - xx0) / 2;

				canvas.drawLine(xx0, yyMax, xx0, yyMin, kLineViewHandler.mPaint);//draw vertical line

			}
		}
	}

	@Override
	public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> kLineDataVoList, KLineViewHandler handler, int start,
	                       int update) {
		// Labels must be set before super.drawLegend, which reads them; the values come from bar
		// start, with "--" until that bar has a full N-close window.
		labels = new String[]{
				"UPPER:" + (start >= indexVo.getParam()[1] - 1 ? FormatParser.getNumberFormat().format(kLineDataVoList.get(start)
						.getEne().getUpper()) : "--") + "  ",
				"ENE:" + (start >= indexVo.getParam()[1] - 1 ? FormatParser.getNumberFormat().format(kLineDataVoList.get(start)
						.getEne().getEne()) : "--") + "  ",
				"LOWER:" + (start >= indexVo.getParam()[1] - 1 ? FormatParser.getNumberFormat().format(kLineDataVoList.get(start)
						.getEne().getLower()) : "--")
		};
		super.drawLegend(context, canvas, kLineDataVoList, handler, start, update);
	}
}
