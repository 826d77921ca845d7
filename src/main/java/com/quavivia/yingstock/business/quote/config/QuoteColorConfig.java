/*
 * Holds the quote chart colors in one process-wide instance, which getInstance creates lazily with
 * double-checked locking. Every value is a public, mutable field: a single int or an int array.
 * These stay 0 and null until loadColors resolves them from the resources of the Context it is
 * given, so loadColors must run before any drawing code reads them. Calling it again replaces
 * every value and every array with newly resolved ones. Each array is an ordered palette, and its
 * length limits how many series a caller can index.
 */
package com.quavivia.yingstock.business.quote.config;

import android.content.Context;
import android.content.res.Resources;

import com.quavivia.yingstock.R;

public class QuoteColorConfig {
    /**
     * volatile makes a thread that sees a non-null reference also see the fully constructed
     * object, which the lock-free first check in getInstance depends on.
     */
    private static volatile QuoteColorConfig instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private QuoteColorConfig() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static QuoteColorConfig getInstance() {
        if (instance == null) {
            synchronized (QuoteColorConfig.class) {
                if (instance == null) {
                    instance = new QuoteColorConfig();
                }
            }
        }
        return instance;
    }

    // region Static Colors
    public int colorLoading;
    /**
     * Read directly by callers with no accessor. Each int stays 0 until loadColors runs;
     * colorLoading is assigned last in that method.
     */
    public int colorGrid;
    public int colorAxis;
    public int colorAxisAlt;
    public int colorText;
    public int colorRise;
    public int colorFall;
    public int colorHighlightText;
    public int colorNeutralText;
    public int colorMuted;
    public int colorBlue;
    public int colorAmber;
    public int colorLabelText;
    public int colorDown;
    public int colorUp;
    // endregion

    // region K-Line Colors
    public int[] klineTrendColors;
    /**
     * Holds two entries, while klineTrendColors holds three, so index 2 is out of range here.
     */
    public int[] dkKlineTrendColors;
    public int[] ma5Colors;
    public int[] ma10Colors;
    public int[] klineBarColors;
    public int[] volumeColors;
    public int[] upDownBarColors;
    // endregion

    // region Indicator Colors
    public int[] macdColors;
    /**
     * The indicator palettes are read by index, so an array's length caps how many lines a caller
     * can color from it.
     */
    public int[] kdjColors;
    public int[] rsiColors;
    public int[] bollColors;
    public int[] wrColors;
    public int[] dmaColors;
    public int[] brColors;
    public int[] fourLineColors;
    public int[] fiveLineColors;
    public int[] singleLineColors;
    public int[] twoLineColors;
    public int[] twoLineAltColors;
    public int[] threeLineColors;
    // endregion


    /**
     * 初始化颜色集合
     */
    public synchronized void loadColors(Context context) {
        // Synchronized on the singleton, so concurrent loads run one after another. Values come
        // from the Context's current resources, so a later call with a different configuration
        // refreshes them.
        Resources resources = context.getResources();

        // 基础颜色
        this.colorGrid = resources.getColor(R.color.color_dedede);
        // colorAxis and colorAxisAlt resolve the same resource. colorText, colorHighlightText,
        // colorNeutralText, colorMuted and colorLabelText also all resolve one shared resource.
        this.colorAxis = resources.getColor(R.color.color_d6dce1);
        this.colorAxisAlt = resources.getColor(R.color.color_d6dce1);
        this.colorText = resources.getColor(R.color.color_2e3033);
        // colorRise and colorDown read the same resource, as do colorFall and colorUp, so changing
        // one resource changes both fields of each pair.
        this.colorRise = resources.getColor(R.color.color_ff0000);
        this.colorFall = resources.getColor(R.color.color_009800);
        this.colorHighlightText = resources.getColor(R.color.color_2e3033);
        this.colorNeutralText = resources.getColor(R.color.color_2e3033);
        this.colorMuted = resources.getColor(R.color.color_2e3033);
        this.colorBlue = resources.getColor(R.color.color_5e94ff);
        this.colorAmber = resources.getColor(R.color.color_ffc34a);
        this.colorLabelText = resources.getColor(R.color.color_2e3033);
        this.colorDown = resources.getColor(R.color.color_ff0000);
        this.colorUp = resources.getColor(R.color.color_009800);
        // K线颜色
        this.klineTrendColors = new int[]{
                resources.getColor(R.color.kline_red),
                resources.getColor(R.color.kline_green),
                resources.getColor(R.color.kline_normal)
        };

        // Uses its own resources rather than the kline_* ones, and has no third entry.
        this.dkKlineTrendColors = new int[]{
                resources.getColor(R.color.dk_kline_red),
                resources.getColor(R.color.dk_kline_green)
        };

        // ma5Colors, volumeColors and threeLineColors list the same three resources in the same
        // order.
        this.ma5Colors = new int[]{
                resources.getColor(R.color.color_5e94ff),
                resources.getColor(R.color.color_ffc34a),
                resources.getColor(R.color.color_c7238b)
        };

        // ma10Colors and the macd, kdj, rsi, boll, wr, dma and br palettes share one three-entry
        // sequence. Changing one of those resources recolors all of them.
        this.ma10Colors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF)
        };

        this.klineBarColors = new int[]{
                resources.getColor(R.color.kline_red),
                resources.getColor(R.color.kline_green)
        };

        this.volumeColors = new int[]{
                resources.getColor(R.color.color_5e94ff),
                resources.getColor(R.color.color_ffc34a),
                resources.getColor(R.color.color_c7238b)
        };

        this.macdColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF)
        };

        // These are different resources from klineBarColors, even though both arrays have two
        // entries.
        this.upDownBarColors = new int[]{
                resources.getColor(R.color.color_C80A0A),
                resources.getColor(R.color.color_036906)
        };

        this.kdjColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF)
        };

        this.rsiColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF)
        };

        this.bollColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF)
        };

        this.wrColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF)
        };

        this.dmaColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF)
        };

        this.brColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF)
        };

        // Shares its first three entries with the three-line indicator palettes and adds a fourth.
        this.fourLineColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF),
                resources.getColor(R.color.color_74bd4f)
        };

        // Holds four entries. The first three match fourLineColors, and the fourth is a different
        // resource.
        this.fiveLineColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF),
                resources.getColor(R.color.color_D900FF),
                resources.getColor(R.color.color_000EFF)
        };

        // Has a single entry, the first color of the shared indicator sequence.
        this.singleLineColors = new int[]{
                resources.getColor(R.color.color_FF9700)
        };

        this.twoLineColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF)
        };

        // Holds the same two resources as twoLineColors, in the same order.
        this.twoLineAltColors = new int[]{
                resources.getColor(R.color.color_FF9700),
                resources.getColor(R.color.color_00B4FF)
        };

        this.threeLineColors = new int[]{
                resources.getColor(R.color.color_5e94ff),
                resources.getColor(R.color.color_ffc34a),
                resources.getColor(R.color.color_c7238b)
        };

        this.colorLoading = resources.getColor(R.color.color_646566);
    }
}
