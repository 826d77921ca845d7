/*
 * Loads the quote section of the index configuration from the asset JSON with Gson before each
 * test, then marks presets or typed ranges on its options. The tests check what
 * QuoteIndexBean.getServiceSaveConfig builds: null when nothing is chosen, otherwise one BASE
 * config with a describe text and one TypeDetail per chosen option. Each test reloads the asset,
 * so its selections never carry into the next.
 */
package com.quavivia.yingstock.xigua.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

/**
 * The rules by which the stock picker turns the chosen quote filters of its index configuration
 * (the app's asset stock_picker_index.json) into the saved condition: which choices count, their
 * indices, and the text shown for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FStockPickerIndexEntityTest {

    private FStockPickerIndexEntity.QuoteIndexBean quote;

    @Before
    public void loadConfig() throws Exception {
        try (Reader in = new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("stock_picker_index.json"), StandardCharsets.UTF_8)) {
            quote = new Gson().fromJson(in, FStockPickerIndexEntity.class).getQuoteIndex();
        }
    }

    /**
     * Finds a quote option by its type string and fails the test when the configuration has none.
     */
    private FStockPickerIndexEntity.OptionsBean option(String type) {
        for (FStockPickerIndexEntity.OptionsBean o : quote.getOptions()) {
            if (type.equals(o.getType())) return o;
        }
        throw new AssertionError("no option " + type);
    }

    @Test
    public void nothingChosenGivesNoCondition() {
        assertNull(quote.getServiceSaveConfig());
    }

    @Test
    public void presetAndRangeAreSavedInOptionOrderWithTheirIndices() {
        // TOTVAL is chosen before LASTPRICE, yet LASTPRICE comes first in both the describe text
        // (parts joined by ';') and the detail list, so the saved order is not the order of
        // choosing.
        option("TOTVAL").getDefaultOptions().get(0).setIsSelected(true);
        FStockPickerIndexEntity.DefaultInputOptionsBean price = option("LASTPRICE").getDefaultInputOptions().get(0);
        price.setMin(5);
        price.setMax(20);

        FStockPickerSaveConfigRequestBean config = quote.getServiceSaveConfig();

        assertEquals("BASE", config.getType());
        assertEquals("最新价5元~20元;总市值大于500亿", config.getDescribe());
        assertEquals(2, config.getTypeDetail().size());
        FStockPickerSaveConfigRequestBean.TypeDetail range = config.getTypeDetail().get(0);
        assertEquals("LASTPRICE", range.getOpType());
        assertEquals(0, range.getOpIndex());
        // Bounds are saved as the text of a double, so 5 becomes "5.0" and 20 becomes "20.0".
        assertEquals("5.0", range.getMin());
        assertEquals("20.0", range.getMax());
        FStockPickerSaveConfigRequestBean.TypeDetail preset = config.getTypeDetail().get(1);
        assertEquals("TOTVAL", preset.getOpType());
        assertEquals(0, preset.getOpIndex());
    }

    @Test
    public void aChosenPresetHidesTheRangeOfItsOption() {
        FStockPickerIndexEntity.OptionsBean totval = option("TOTVAL");
        totval.getDefaultOptions().get(1).setIsSelected(true);
        // Preset 1 is chosen alongside a typed minimum of 100. Only the preset is saved, with
        // opIndex 1, and the describe text names the preset alone.
        totval.getDefaultInputOptions().get(0).setMin(100);

        FStockPickerSaveConfigRequestBean config = quote.getServiceSaveConfig();

        assertEquals("总市值小于100亿", config.getDescribe());
        assertEquals(1, config.getTypeDetail().size());
        assertEquals(1, config.getTypeDetail().get(0).getOpIndex());
    }

    @Test
    public void aRangeAfterPresetsIsCountedAfterThemAndOneBoundIsShownAlone() {
        // With only a maximum typed, TOTVAL's range gets opIndex 2, counted after its presets at
        // indices 0 and 1. The unset minimum is saved as an empty string, and the text shows the
        // single bound with ≤.
        option("TOTVAL").getDefaultInputOptions().get(0).setMax(300);

        FStockPickerSaveConfigRequestBean config = quote.getServiceSaveConfig();

        assertEquals("总市值≤300亿", config.getDescribe());
        FStockPickerSaveConfigRequestBean.TypeDetail range = config.getTypeDetail().get(0);
        assertEquals(2, range.getOpIndex());
        assertEquals("", range.getMin());
        assertEquals("300.0", range.getMax());
    }
}
