/*
 * Base class for chart indicators drawn in the quote view. A subclass stores each bar's indicator
 * values in calculate, sets the sub-chart value range on the shared KLineViewHandler in
 * updateRange, and draws its lines in drawIndicator. It fills labels before handing off to
 * drawLegend here. drawLegend writes the parameter string and then each label in its matching
 * color, left to right. It places that row by whether indexVo is the handler's main or sub-chart
 * index.
 */
package com.quavivia.yingstock.business.quote.indicator;

import android.content.Context;
import android.graphics.Canvas;

import com.alrevel.quote2.model.KLineDataVo;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.views.KLineViewHandler;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.libs.core.common.utils.DensityUtils;

import java.util.List;

/**
 * 描述：指标绘制基类
 */
public abstract class BaseKIndicator {

	/**
	 * 指标颜色列表
	 */
	int[] colors;

	/**
	 * 指标参数
	 */
	KIndexVo indexVo;
	/**
	 * 要展示的字符列表
	 */
	String[] labels;

	/**
	 * colors and labels are left unset here: the subclasses shown assign colors in their
	 * constructors and rebuild labels in their own drawLegend before calling this version.
	 */
	public BaseKIndicator(KIndexVo indexVo) {
		this.indexVo = indexVo;
	}

	/**
	 * 绘制指标
	 *
	 * @param canvas
	 * @param dataVoList
	 * @param kLineViewHandler
	 */
	public abstract void drawIndicator(Canvas canvas, List<KLineDataVo> dataVoList, KLineViewHandler
			kLineViewHandler);

	/**
	 * 标尺指标名以及数值
	 * @param context
	 * @param canvas
	 * @param dataVoList
	 * @param kLineViewHandler
	 * @param start
	 * @param update
	 */
	public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> dataVoList, KLineViewHandler
			kLineViewHandler, int start, int update) {

		// Identity comparison, so an equal but distinct KIndexVo draws nothing in this block; the
		// sub-chart block below is checked independently.
		if (kLineViewHandler.mMainKIndexVo == indexVo) {

			float t0;
			float t1;
			// Each string starts at the border's right edge plus 2 px, and xx advances by the
			// measured width of what was just drawn, so the labels sit side by side.
			float xx = kLineViewHandler.mBorderLeft + kLineViewHandler.mBorderWidth + 2;

			// The legend baseline sits 4 dp above mMainTopSpacing.
			t0 = kLineViewHandler.mMainTopSpacing - DensityUtils.dp2px(context, 4);

			// Types other than 1 and 2 draw no legend on the main chart.
			if (this.indexVo.type == 1) {
				kLineViewHandler.mTextPaint.setColor(QuoteColorConfig.getInstance().colorLoading);
				t1 = t0;
				canvas.drawText(indexVo.toParamString(), xx, t0, kLineViewHandler.mTextPaint);
				xx += kLineViewHandler.mTextPaint.measureText(indexVo.toParamString());

				for (int i = 0; i < labels.length; i++) {
					kLineViewHandler.mTextPaint.setColor(colors[i]);
					canvas.drawText(labels[i], xx, t1, kLineViewHandler.mTextPaint);
					xx += kLineViewHandler.mTextPaint.measureText(labels[i]);
				}
			}

			if (this.indexVo.type == 2) {
				kLineViewHandler.mTextPaint.setColor(QuoteColorConfig.getInstance().colorLoading);
				t1 = t0;
				canvas.drawText(indexVo.toParamString(), xx, t0, kLineViewHandler.mTextPaint);
				xx += kLineViewHandler.mTextPaint.measureText(indexVo.toParamString());
				// Swaps the first two colors, so label 0 uses colors[1] and label 1 uses
				// colors[0]; the copy has three slots, so this branch handles at most three
				// labels.
				int[] colorsCopy = new int[3];
				colorsCopy[0] = colors[1];
				colorsCopy[1] = colors[0];
				colorsCopy[2] = colors[2];

				for (int i = 0; i < labels.length; i++) {
					kLineViewHandler.mTextPaint.setColor(colorsCopy[i]);
					canvas.drawText(labels[i], xx, t1, kLineViewHandler.mTextPaint);
					xx += kLineViewHandler.mTextPaint.measureText(labels[i]);
				}
			}
		}

		if (kLineViewHandler.mViceKIndexVo == indexVo) {

			float t0 = kLineViewHandler.mBorderLeft + kLineViewHandler.mBorderWidth + 2;
			// The baseline is mMainViceSpacing below mMainViewBottom, raised by 3 dp.
			float t1 = kLineViewHandler.mMainViewBottom + kLineViewHandler.mMainViceSpacing - DensityUtils.dp2px(context, 3);

			float xx = t0;

			kLineViewHandler.mTextPaint.setColor(QuoteColorConfig.getInstance().colorLoading);

			canvas.drawText(indexVo.toParamString(), xx, t1, kLineViewHandler.mTextPaint);

			xx += kLineViewHandler.mTextPaint.measureText(indexVo.toParamString());

			// colors must have at least as many entries as labels, since each label i is drawn in
			// colors[i].
			for (int i = 0; i < labels.length; i++) {
				kLineViewHandler.mTextPaint.setColor(colors[i]);
				canvas.drawText(labels[i], xx, t1, kLineViewHandler.mTextPaint);
				xx += kLineViewHandler.mTextPaint.measureText(labels[i]);
			}
		}
	}

	/**
	 *  计算指标值
	 * @param kLineDataVoList
	 */
	public abstract void calculate(List<KLineDataVo> kLineDataVoList);

	/**
	 * 更新指标最大值最小值
	 * @param kLineDataVoList
	 * @param kLineViewHandler
	 */
	public abstract void updateRange(List<KLineDataVo> kLineDataVoList, KLineViewHandler kLineViewHandler);



}
