/*
 * Loads the stock picker's index configuration from the asset JSON with Gson before each test. It
 * marks choices on the resulting FStockPickerIndexEntity through its setters and flattens
 * FStockPickerHelper.buildFilterRequest's output into one comparable string. Each test reloads the
 * asset, so choices made in one test never reach another. The option and index helpers find
 * entries by their type string and fail with an AssertionError when the configuration lacks one.
 */
package com.quavivia.yingstock.xigua.select;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * How the stock picker turns the chosen filters of its index configuration (the asset
 * stock_picker_index.json) into the conditions it sends for the matching stocks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FStockPickerFilterRequestTest {

    private FStockPickerIndexEntity entity;

    @Before
    public void loadConfig() throws Exception {
        try (Reader in = new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("stock_picker_index.json"), StandardCharsets.UTF_8)) {
            entity = new Gson().fromJson(in, FStockPickerIndexEntity.class);
        }
    }

    private FStockPickerIndexEntity.OptionsBean option(List<FStockPickerIndexEntity.OptionsBean> options, String type) {
        for (FStockPickerIndexEntity.OptionsBean o : options) {
            if (type.equals(o.getType())) return o;
        }
        throw new AssertionError("no option " + type);
    }

    private FStockPickerIndexEntity.IndexListBean index(FStockPickerIndexEntity.TechnologyIndexBean bean, String type, int i) {
        for (FStockPickerIndexEntity.IndexTypeBean t : bean.getIndexType()) {
            if (type.equals(t.getType())) return t.getIndexList().get(i);
        }
        throw new AssertionError("no index " + type);
    }

    /** Each sent block as "TYPE: condition | condition". */
    private List<String> sent() {
        List<String> blocks = new ArrayList<>();
        for (FStockPickerFilterRequestBean.Detail d : FStockPickerHelper.buildFilterRequest(entity).getDetail()) {
            // A block renders as its type followed by one space-separated conditionIndex=value
            // pair per TypeDetail, in the order the request holds them.
            StringBuilder b = new StringBuilder(d.getType()).append(":");
            for (FStockPickerFilterRequestBean.TypeDetail t : d.getTypeDetail()) {
                b.append(" ").append(t.getConditionIndex()).append("=").append(t.getValue());
            }
            blocks.add(b.toString());
        }
        return blocks;
    }

    @Test
    public void withNothingChosenEveryPricedStockIsAskedFor() {
        // Even with no choice, the request is not empty: it carries one BASE condition,
        // LASTPRICE>=0.
        assertEquals("[BASE: LASTPRICE=LASTPRICE>=0]", sent().toString());
    }

    @Test
    public void aRangeIsSentInTheServersUnitsWithOneOrBothBounds() {
        FStockPickerIndexEntity.OptionsBean turnover = option(entity.getQuoteIndex().getOptions(), "TURNOVERRATE");
        // The bounds go out scaled. A turnover of 5 becomes 0.05, a total value of 300 becomes
        // 30000000000 (300 × 10^8), and ROE 10 to 20.5 becomes 0.1 to 0.205. TOTVAL is listed
        // before TURNOVERRATE although turnover was set first.
        turnover.getDefaultInputOptions().get(0).setMin(5);
        FStockPickerIndexEntity.OptionsBean value = option(entity.getQuoteIndex().getOptions(), "TOTVAL");
        value.getDefaultInputOptions().get(0).setMax(300);
        FStockPickerIndexEntity.OptionsBean roe = option(entity.getFinanceIndex().getOptions(), "RETURNONEQUITY");
        roe.getDefaultInputOptions().get(0).setMin(10);
        roe.getDefaultInputOptions().get(0).setMax(20.5);

        // One bound gives a one-sided comparison, either <= or >=. Both bounds give the chained
        // min<=FIELD<=max form.
        assertEquals("[BASE: TOTVAL=TOTVAL<=30000000000 TURNOVERRATE=TURNOVERRATE>=0.05,"
                + " FIN: RETURNONEQUITY=0.1<=RETURNONEQUITY<=0.205]", sent().toString());
    }

    @Test
    public void aChosenPresetIsSentInsteadOfATypedRange() {
        FStockPickerIndexEntity.OptionsBean value = option(entity.getQuoteIndex().getOptions(), "TOTVAL");
        // The preset wins over the typed minimum: 50000000000 is sent, not the 10000000000 that a
        // minimum of 100 would scale to.
        value.getDefaultOptions().get(0).setIsSelected(true);
        value.getDefaultInputOptions().get(0).setMin(100);

        assertEquals("[BASE: TOTVAL=TOTVAL>=50000000000]", sent().toString());
    }

    @Test
    public void technicalSignalsMovingAverageCrossingsAndKLinePatternsGoInTheirOwnBlocks() {
        // MACD's preset at index 1 is sent as MACDDEATHCROSS=true.
        index(entity.getTechnologyIndex(), "MACD", 0).getDefaultOptions().get(1).setIsSelected(true);
        ArrayList<FStockPickerIndexEntity.MAOptions> crossings = new ArrayList<>();
        // Only the first crossing, which has a 上穿 relation and a 收盘价 target, appears, as
        // MACUSTOMTYPE2=MA5_UP_MACLOSEPRICE. The second, with an empty target, is not sent.
        crossings.add(new FStockPickerIndexEntity.MAOptions("5", "上穿", "收盘价"));
        crossings.add(new FStockPickerIndexEntity.MAOptions("10", "大于", ""));
        index(entity.getTechnologyIndex(), "MA", 0).setMaOptions(crossings);
        index(entity.getKlinePattern(), "KLINE", 1).setSelected(true);

        assertEquals("[TECH: MACDDEATHCROSS=true MACUSTOMTYPE2=MA5_UP_MACLOSEPRICE, KLINE: THREEREDSOLDIERS=true]", sent().toString());

        // A chosen moving-average preset replaces the crossings.
        index(entity.getTechnologyIndex(), "MA", 0).getDefaultOptions().get(0).setIsSelected(true);
        assertEquals("[TECH: MACDDEATHCROSS=true MALONG=true, KLINE: THREEREDSOLDIERS=true]", sent().toString());
    }

    @Test
    public void aRangeFromZeroCountsAsChosen() {
        // A minimum of 0 still counts as one chosen option, so zero is not treated as unset.
        option(entity.getQuoteIndex().getOptions(), "TURNOVERRATE").getDefaultInputOptions().get(0).setMin(0);
        assertEquals(1, FStockPickerHelper.countSelectedOptions(entity.getQuoteIndex().getOptions()));
    }
}
