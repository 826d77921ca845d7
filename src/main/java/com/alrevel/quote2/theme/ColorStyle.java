/*
 * Holds the chart color palette in a lazily created, process-wide singleton whose public fields
 * are read directly by drawing code. Every field starts as zero or null and is filled only by
 * init(Context), so init must run before any field is read. Calling init again replaces every
 * value and array. The arrays hold per-series colors for candles and indicators, and code reading
 * them picks a color by its index.
 */
package com.alrevel.quote2.theme;

import android.content.Context;
import android.content.res.Resources;

import com.alrevel.quote2.R;

public class ColorStyle {

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed object
	 * to other threads.
	 */
	private static volatile ColorStyle instance = null;

	/**
	 * The private constructor forces all access through getInstance.
	 */
	private ColorStyle() {}

	public static ColorStyle getInstance() {
		// The outer check skips locking once the instance exists. The inner check, under the class
		// lock, stops two racing threads from each creating an instance.
		if (instance == null) {
			synchronized (ColorStyle.class) {
				if (instance == null) {
					instance = new ColorStyle();
				}
			}
		}
		return instance;
	}

	/** 边框颜色 */
	public int border_color = 0;
	/** 坐标线颜色-经度 */
	public int lng_line_color = 0;
	/** 坐标线颜色-纬度 */
	public int lat_line_color = 0;
	/** 备用色 */
	public int data_default_color = 0;
	/** 上涨色 */
	public int data_increase_color = 0;
	/** 下跌色 */
	public int data_decrease_color = 0;
	/** 十字线颜色 */
	public int cross_line_color = 0;
	/** 十字线圈颜色 */
	public int cross_circle_color = 0;
	/** 十字线文本颜色 */
	public int cross_text_color = 0;
	/** 分时线颜色 */
	public int min_line_color = 0;
	/** 分时均线颜色 */
	public int min_mean_color = 0;
	/** 分时备用色 */
	public int min_default_color = 0;
	/** 分时上涨色 */
	public int min_increase_color = 0;
	/** 分时下跌色 */
	public int min_decrease_color = 0;
	/** K线颜色集 */
	public int[] kline_candle_color;
	/** dk上下线颜色* */
	public int[] dk_kline_color;
	/** 均线颜色集 */
	public int[] index_ma_color;
	/** 通道颜色集 */
	public int[] index_boll_color;
	/** 成交量颜色集 */
	public int[] index_vol_color;
	/** 成交量均线颜色集 */
	public int[] index_vol_mean_color;
	/** 指标-MACD颜色集 */
	public int[] index_macd_color;
	/** 指标-MACD数值颜色集 */
	public int[] index_macd_value_color;
	/** 指标-KDJ颜色集 */
	public int[] index_kdj_color;
	/** 指标-RSI颜色集 */
	public int[] index_rsi_color;
	/** 指标-BIAS颜色集 */

	public int[] index_bias_color;
	/** 指标-ARBR颜色集 */
	public int[] index_arbr_color;
	/** 指标-CCI颜色集 */
	public int[] index_cci_color;
	/** 指标-DMI颜色集 */
	public int[] index_dmi_color;
	/** 指标-CR颜色集 */
	public int[] index_cr_color;
	/** 指标-WR颜色集 */
	public int[] index_wr_color;
	/** 指标-PSY颜色集 */
	public int[] index_psy_color;
	/** 指标-DMA颜色集 */
	public int[] index_dma_color;
	/** 指标-TRIX颜色集 */
	public int[] index_trix_color;
	/** 指标-ENE颜色集 */
	public int[] index_ene_color;

	/** 指标-名称颜色 */
	public int index_name_color;

	/**
	 * The method is synchronized on the instance, so two concurrent inits cannot interleave. Code
	 * that reads the public fields takes no lock.
	 */
	public synchronized void init(Context context) {
		Resources resources = context.getResources();
		// Each getColor resolves an ARGB int from the context's resources under their current
		// configuration. Values are therefore fixed at the time of the call until init runs again.
		border_color = resources.getColor(R.color.jpq_color_dedede);
		lng_line_color = resources.getColor(R.color.jpq_color_d6dce1);
		// Longitude and latitude grid lines share the same resource.
		lat_line_color = resources.getColor(R.color.jpq_color_d6dce1);
		data_default_color = resources.getColor(R.color.jpq_color_2e3033);
		// The general increase and decrease colors use the same resources as min_increase_color
		// and min_decrease_color.
		data_increase_color = resources.getColor(R.color.jpq_color_ff0000);
		data_decrease_color = resources.getColor(R.color.jpq_color_009800);
		cross_line_color = resources.getColor(R.color.jpq_color_2e3033);
		cross_circle_color = resources.getColor(R.color.jpq_color_2e3033);
		cross_text_color = resources.getColor(R.color.jpq_color_2e3033);
		min_line_color = resources.getColor(R.color.jpq_color_5e94ff);
		min_mean_color = resources.getColor(R.color.jpq_color_ffc34a);
		min_default_color = resources.getColor(R.color.jpq_color_2e3033);
		min_increase_color = resources.getColor(R.color.jpq_color_ff0000);
		min_decrease_color = resources.getColor(R.color.jpq_color_009800);
		// Order matters here: index 0 is jpq_kline_red, 1 is jpq_kline_green and 2 is
		// jpq_kline_normal.
		kline_candle_color = new int[]{resources.getColor(R.color.jpq_kline_red),
				resources.getColor(R.color.jpq_kline_green),
				resources.getColor(R.color.jpq_kline_normal)};
		dk_kline_color = new int[]{resources.getColor(R.color.jpq_dk_kline_red),
				resources.getColor(R.color.jpq_dk_kline_green)};
		index_ma_color = new int[]{resources.getColor(R.color.jpq_color_5e94ff),
				resources.getColor(R.color.jpq_color_ffc34a),
				resources.getColor(R.color.jpq_color_c7238b)};
		index_boll_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF)};
		// Volume bars reuse the two candle resources in the same order, so a bar matches its
		// candle.
		index_vol_color = new int[]{resources.getColor(R.color.jpq_kline_red),
				resources.getColor(R.color.jpq_kline_green)};
		// These use the same three resources, in the same order, as index_ma_color and
		// index_ene_color.
		index_vol_mean_color = new int[]{resources.getColor(R.color.jpq_color_5e94ff),
				resources.getColor(R.color.jpq_color_ffc34a),
				resources.getColor(R.color.jpq_color_c7238b)};
		// The MACD value colors have three entries, while index_macd_color below has only two.
		index_macd_value_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF)};
		index_macd_color = new int[]{resources.getColor(R.color.jpq_color_C80A0A),
				resources.getColor(R.color.jpq_color_036906)};
		index_kdj_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF)};
		index_wr_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF)};
		index_rsi_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF)};
		index_bias_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF)};
		index_arbr_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF)};
		index_cci_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF)};
		// DMI and CR each take the shared three-color set plus a fourth entry of their own.
		index_dmi_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF),
				resources.getColor(R.color.jpq_color_74bd4f)};
		index_cr_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF),
				resources.getColor(R.color.jpq_color_D900FF),
				resources.getColor(R.color.jpq_color_000EFF)};
		// PSY has a single entry, so only index 0 is valid.
		index_psy_color = new int[]{resources.getColor(R.color.jpq_color_FF9700)};
		// DMA and TRIX each have two entries, indexes 0 and 1.
		index_dma_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF)};
		index_trix_color = new int[]{resources.getColor(R.color.jpq_color_FF9700),
				resources.getColor(R.color.jpq_color_00B4FF)};
		index_ene_color = new int[]{resources.getColor(R.color.jpq_color_5e94ff),
				resources.getColor(R.color.jpq_color_ffc34a),
				resources.getColor(R.color.jpq_color_c7238b)};
		index_name_color = resources.getColor(R.color.jpq_color_646566);
	}
}
