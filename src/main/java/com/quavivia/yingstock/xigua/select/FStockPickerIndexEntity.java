/*
 * Holds a stock-picker condition tree and turns its selections into save requests and display
 * text. The root carries four groups: quote and finance groups share QuoteIndexBean, and technical
 * and K-line pattern groups share TechnologyIndexBean. Selection lives inside the leaf beans
 * themselves: a preset's isSelected flag, an input range with min or max at zero or above, or an
 * MA comparison with both operands filled. Each group's getServiceSaveConfig walks its options in
 * list order and emits one TypeDetail per selected leaf, with positional indexes, plus a
 * semicolon-joined describe text, or returns null when nothing is selected. The copy methods build
 * fresh leaf beans with the same field values, so setting fields on a copy leaves the original's
 * selection as it was.
 */
package com.quavivia.yingstock.xigua.select;

import android.text.TextUtils;

import com.libs.core.common.utils.ListUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the condition tree: one bean per group, and each group builds its own save request
 * independently of the others.
 */
public class FStockPickerIndexEntity implements Serializable {

    private String id;
    private QuoteIndexBean quoteIndex;
    /**
     * Finance conditions use the same row-and-preset shape as quote conditions, so they go through
     * the same QuoteIndexBean save logic.
     */
    private QuoteIndexBean financeIndex;
    private TechnologyIndexBean technologyIndex;
    /**
     * K-line patterns reuse TechnologyIndexBean; whenever a group's type is KLINE, its save method
     * reads each list entry's own isSelected flag instead of presets or MA comparisons.
     */
    private TechnologyIndexBean klinePattern;
    /**
     * Only stored and returned by this class; no method here reads it.
     */
    private boolean isNullPick;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public QuoteIndexBean getQuoteIndex() {
        return quoteIndex;
    }

    public void setQuoteIndex(QuoteIndexBean quoteIndex) {
        this.quoteIndex = quoteIndex;
    }

    public QuoteIndexBean getFinanceIndex() {
        return financeIndex;
    }

    public void setFinanceIndex(QuoteIndexBean financeIndex) {
        this.financeIndex = financeIndex;
    }

    public TechnologyIndexBean getTechnologyIndex() {
        return technologyIndex;
    }

    public void setTechnologyIndex(TechnologyIndexBean technologyIndex) {
        this.technologyIndex = technologyIndex;
    }

    public TechnologyIndexBean getKlinePattern() {
        return klinePattern;
    }

    public void setKlinePattern(TechnologyIndexBean klinePattern) {
        this.klinePattern = klinePattern;
    }

    public boolean isNullPick() {
        return isNullPick;
    }

    public void setNullPick(boolean nullPick) {
        isNullPick = nullPick;
    }

    /**
     * Group of option rows; each row may offer preset choices, numeric input ranges, or both.
     */
    public static class QuoteIndexBean  implements Serializable {

        private String title;
        private String type;
        private List<OptionsBean> options;

        /**
         * Builds the save request for this group by walking options in order; options must be
         * non-null, since the enhanced for loop dereferences it. Per row, selected presets are
         * recorded first, then selected input ranges when the LASTPRICE rule below allows. Each
         * TypeDetail added is paired with exactly one describe entry, so describe entries line up
         * with typeDetail entries.
         */
        public FStockPickerSaveConfigRequestBean getServiceSaveConfig(){
            List<FStockPickerSaveConfigRequestBean.TypeDetail> typeDetails = new ArrayList<>();
            StringBuilder describe = new StringBuilder("");
            for (OptionsBean optionsBean : options) {
                // For a row with any selected preset, each selected preset yields TypeDetail(row
                // type, i), and describe gains the row title followed by the preset title, e.g.
                // row title X with preset Y selected at position 2 gives opIndex 2 and text XY.
                if(optionsBean.isHasSelectedDefaultOptions()){//单选
                    int count = optionsBean.getDefaultOptions().size();
                    for (int i = 0; i < count; i++) {
                        DefaultOptionsBean defaultOptionsBean = optionsBean.getDefaultOptions().get(i);
                        if(defaultOptionsBean.isIsSelected()){
                            // The loop position, not the preset's ConditionIndex, becomes opIndex,
                            // so reordering defaultOptions changes what is saved.
                            typeDetails.add(new FStockPickerSaveConfigRequestBean.TypeDetail(optionsBean.getType(), i));

                            // The separator goes only between entries, so describe never starts
                            // with a semicolon: entries A then B give A;B.
                            if (describe.length()>0){
                                describe.append(";");
                            }
                            describe.append(optionsBean.getTitle());
                            describe.append(defaultOptionsBean.getTitle());
                        }
                    }
                }
                // Input ranges are read only for rows with no selected preset, except LASTPRICE
                // rows, where selected presets and selected ranges are both saved.
                if(TextUtils.equals(optionsBean.getType(),"LASTPRICE") || !optionsBean.isHasSelectedDefaultOptions()){//多选
                    if(optionsBean.isHasSelectedDefaultInputOptions()){

                        int defaultOptionlength = 0;
                        // Input options are numbered after the presets: with 3 presets, input
                        // option 1 is sent as opIndex 4; with no presets the offset is 0 and
                        // opIndex is just i.
                        if (!ListUtils.isEmpty(optionsBean.getDefaultOptions())) {//如果有单选那么长度的从defaultOptions容器中开始
                            defaultOptionlength = optionsBean.getDefaultOptions().size();
                        }

                        int count = optionsBean.getDefaultInputOptions().size();
                        for (int i = 0; i < count; i++) {
                            DefaultInputOptionsBean defaultInputOptionsBean = optionsBean.getDefaultInputOptions().get(i);
                            if(defaultInputOptionsBean.isSelected()){

                                // UPDOWN rows put each input option's label in front of the row
                                // title; other rows use the bare row title.
                                String title = optionsBean.getTitle();
                                if(TextUtils.equals(optionsBean.getType(),"UPDOWN")){
                                    title = defaultInputOptionsBean.getLabel() + title;
                                }

                                if (describe.length()>0){
                                    describe.append(";");
                                }
                                describe.append(title);
                                describe.append(defaultInputOptionsBean.getSelectedShowOfWord());

                                // A negative bound, such as the -1 default, means unset and is
                                // sent as an empty string; a set bound goes through
                                // String.valueOf(double), so min 5 and max -1 are sent as 5.0 and
                                // an empty string.
                                String min = defaultInputOptionsBean.getMin() >= 0 ? String.valueOf(defaultInputOptionsBean.getMin()) : "";
                                String max = defaultInputOptionsBean.getMax() >= 0 ? String.valueOf(defaultInputOptionsBean.getMax()) : "";
                                typeDetails.add(new FStockPickerSaveConfigRequestBean.TypeDetail(optionsBean.getType(), defaultOptionlength + i, min , max));
                            }
                        }
                    }
                }
            }
            // Returns null rather than an empty request when no row has a selection, so callers
            // must check for null.
            if(!ListUtils.isEmpty(typeDetails)){
                FStockPickerSaveConfigRequestBean saveConfigRequestBean = new FStockPickerSaveConfigRequestBean();
                saveConfigRequestBean.setType(type);
                saveConfigRequestBean.setDescribe(describe.toString());
                saveConfigRequestBean.setTypeDetail(typeDetails);
                return saveConfigRequestBean;
            }

            return null;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }
    }

    /**
     * Group of titled index types, each holding list entries; klineOptions and klineOrientation
     * are only stored here and play no part in building the save request.
     */
    public static class TechnologyIndexBean implements Serializable {

        private String title;
        private String type;
        private List<String> klineOptions;
        private List<String> klineOrientation;
        private List<IndexTypeBean> indexType;

        /**
         * Builds the save request by walking indexType, then each type's indexList; the position
         * of the index type within indexType becomes titleIndex on every detail it produces. A
         * null or empty indexType returns null at once. Each list entry takes one of two paths
         * chosen by this group's type: KLINE, or preset handling followed by MA handling.
         */
        public FStockPickerSaveConfigRequestBean getServiceSaveConfig(){
            if(!ListUtils.isEmpty(indexType)){
                List<FStockPickerSaveConfigRequestBean.TypeDetail> typeDetails = new ArrayList<>();
                StringBuilder describe = new StringBuilder("");
                int indexTypeSize = indexType.size();
                for (int indexIndex = 0; indexIndex < indexTypeSize; indexIndex++) {
                    IndexTypeBean indexTypeBean = indexType.get(indexIndex);
                    if(!ListUtils.isEmpty(indexTypeBean.getIndexList())){

                        for (IndexListBean indexListBean : indexTypeBean.getIndexList()) {
                            String indexListType = indexListBean.getType();

                            // In a KLINE group only the list entry's own isSelected flag counts;
                            // its ConditionIndex string goes through the two-argument int-first
                            // constructor, which stores it as opType, and continue skips the
                            // preset and MA handling below.
                            if(TextUtils.equals(type, "KLINE")){
                                if(indexListBean.isSelected()){
                                    typeDetails.add(new FStockPickerSaveConfigRequestBean.TypeDetail(indexIndex, indexListBean.getConditionIndex()));

                                    if (describe.length()>0){
                                        describe.append(";");
                                    }
                                    describe.append(indexTypeBean.getTitle());
                                    describe.append(indexListBean.getTitle());
                                }
                                continue;
                            }

                            // Outside KLINE, each selected preset yields TypeDetail(titleIndex,
                            // entry type, i), with i its position in defaultOptions; describe gets
                            // the index type's title, not the entry's, followed by the preset
                            // title.
                            if(!ListUtils.isEmpty(indexListBean.getDefaultOptions())){
                                int defaultOptionsSize = indexListBean.getDefaultOptions().size();
                                for (int i = 0; i < defaultOptionsSize; i++) {
                                    DefaultOptionsBean defaultOptionsBean = indexListBean.getDefaultOptions().get(i);

                                    if(defaultOptionsBean.isIsSelected()){
                                        typeDetails.add(new FStockPickerSaveConfigRequestBean.TypeDetail(indexIndex, indexListType, i));
                                        if (describe.length()>0){
                                            describe.append(";");
                                        }
                                        describe.append(indexTypeBean.getTitle());
                                        describe.append(defaultOptionsBean.getTitle());
                                    }
                                }
                            }

                            // Only entries of type MA go on to their MA comparisons; any other
                            // entry is finished once its presets are done.
                            if(!TextUtils.equals(indexListType, "MA"))continue;

                            // MA comparisons are saved only when the entry has no selected preset,
                            // and their opIndex continues after the presets: with 2 presets, the
                            // first MA option is sent as opIndex 2.
                            if (!indexListBean.isHasSelectedDefaultOptions() && !ListUtils.isEmpty(indexListBean.getMaOptions())) {//均线对比
                                int defaultOptionlength = 0;
                                if (!ListUtils.isEmpty(indexListBean.getDefaultOptions())) {//如果有单选那么长度的从defaultOptions容器中开始
                                    defaultOptionlength = indexListBean.getDefaultOptions().size();
                                }
                                int maOptionsSize = indexListBean.getMaOptions().size();
                                for (int i = 0; i < maOptionsSize; i++) {
                                    MAOptions maOptions = indexListBean.getMaOptions().get(i);

                                    if(maOptions.isSelected()){
                                        // Marks the detail as an MA comparison and passes left
                                        // operand, condition and right operand in that order,
                                        // matching the MA_LEFT_VAL, MA_CMP_VAL and MA_RIGTH_VAL
                                        // fields.
                                        typeDetails.add(new FStockPickerSaveConfigRequestBean.TypeDetail(indexIndex, indexListType, defaultOptionlength + i,true,maOptions.getMaOptions1(),maOptions.getMaCondition(),maOptions.getMaOptions2()));
                                        if (describe.length()>0){
                                            describe.append(";");
                                        }
                                        describe.append(indexTypeBean.getTitle());
                                        // getSelectedShowOfWord is private in MAOptions but
                                        // reachable here because both classes are nested in the
                                        // same top-level class.
                                        describe.append(maOptions.getSelectedShowOfWord());
                                    }
                                }
                            }
                        }


                    }

                }

                // Returns null when indexType was non-empty but nothing in it was selected, the
                // same result as for an empty group.
                if(!ListUtils.isEmpty(typeDetails)){
                    FStockPickerSaveConfigRequestBean saveConfigRequestBean = new FStockPickerSaveConfigRequestBean();
                    saveConfigRequestBean.setType(type);
                    saveConfigRequestBean.setDescribe(describe.toString());
                    saveConfigRequestBean.setTypeDetail(typeDetails);
                    return saveConfigRequestBean;
                }
            }


            return null;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<IndexTypeBean> getIndexType() {
            return indexType;
        }

        public void setIndexType(List<IndexTypeBean> indexType) {
            this.indexType = indexType;
        }

        public List<String> getKlineOptions() {
            return klineOptions;
        }

        public void setKlineOptions(List<String> klineOptions) {
            this.klineOptions = klineOptions;
        }

        public List<String> getKlineOrientation() {
            return klineOrientation;
        }

        public void setKlineOrientation(List<String> klineOrientation) {
            this.klineOrientation = klineOrientation;
        }
    }

    /**
     * One row of a quote-style group; its type drives the LASTPRICE and UPDOWN special cases in
     * both the save method and the display text.
     */
    public static class OptionsBean implements Serializable {

        private String title;
        private String type;
        private List<DefaultOptionsBean> defaultOptions;
        private List<DefaultInputOptionsBean> defaultInputOptions;

        /**
         * True when either presets or input ranges hold a selection; getSelectedShowOfWord uses it
         * to return an empty string early.
         */
        public boolean isHasSelected(){
            return isHasSelectedDefaultOptions() || isHasSelectedDefaultInputOptions();
        }

        /**
         * Reads the private isSelected field of the nested preset class directly; stops at the
         * first selected preset, and is false for a null or empty list.
         */
        public boolean isHasSelectedDefaultOptions(){
            if(!ListUtils.isEmpty(defaultOptions)){
                for (DefaultOptionsBean defaultOptionsBean : defaultOptions) {
                    if(defaultOptionsBean.isSelected){
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * An input option counts as selected when min or max is zero or above, so this is false
         * while every option still has both bounds at -1.
         */
        public boolean isHasSelectedDefaultInputOptions(){
            if(!ListUtils.isEmpty(defaultInputOptions)){
                for (DefaultInputOptionsBean defaultInputOptionsBean : defaultInputOptions) {
                    if(defaultInputOptionsBean.isSelected()){
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Builds the row's display text: selected preset titles, then input ranges, joined by
         * semicolons. It follows the save method's choices but decides the input-range step on
         * whether any preset text was produced, so a selected preset with an empty title still
         * lets ranges show. Returns an empty string when nothing is selected.
         */
        public String getSelectedShowOfWord(){
            if(!isHasSelected())return "";

            StringBuilder selectedShowOfWord = new StringBuilder("");
            if(isHasSelectedDefaultOptions()){
                int count = defaultOptions.size();
                for (int i = 0; i < count; i++) {
                    DefaultOptionsBean defaultOptionsBean = defaultOptions.get(i);
                    // An unselected preset returns an empty word, so this test keeps only selected
                    // presets and also skips selected ones whose title is empty.
                    if(!TextUtils.isEmpty(defaultOptionsBean.getSelectedShowOfWord())){
                        if (selectedShowOfWord.length()>0){
                            selectedShowOfWord.append(";");
                        }
                        selectedShowOfWord.append(defaultOptionsBean.getSelectedShowOfWord());
                    }
                }
            }

            if(TextUtils.equals(type,"LASTPRICE") || selectedShowOfWord.length() == 0){//多选
                if(isHasSelectedDefaultInputOptions()){
                    int count = defaultInputOptions.size();
                    for (int i = 0; i < count; i++) {
                        DefaultInputOptionsBean defaultInputOptionsBean = defaultInputOptions.get(i);
                        if(defaultInputOptionsBean.isSelected()){

                            String title = "";
                            // type must be non-null here, since switching on a null String throws
                            // NullPointerException. Only LASTPRICE and UPDOWN get a title; any
                            // other type leaves it empty, so just the range text such as ≥5 plus
                            // the unit is shown.
                            switch (type){
                                case "LASTPRICE":
                                    title = this.title;
                                    break;
                                case "UPDOWN":
                                    title = defaultInputOptionsBean.getLabel() + this.title;
                                    break;
                            }

                            if (selectedShowOfWord.length()>0){
                                selectedShowOfWord.append(";");
                            }
                            selectedShowOfWord.append(title);
                            selectedShowOfWord.append(defaultInputOptionsBean.getSelectedShowOfWord());
                        }
                    }
                }
            }

            return selectedShowOfWord.toString();
        }

        /**
         * Returns a new list of preset copies that keep each preset's selection; it is empty,
         * never null, when defaultOptions is null or empty.
         */
        public List<DefaultOptionsBean> copyDefaultOption() {
            List<DefaultOptionsBean> defaultOptinoBeans = new ArrayList<>();
            if(!ListUtils.isEmpty(defaultOptions)){
                for (DefaultOptionsBean defaultOption : defaultOptions) {
                    defaultOptinoBeans.add(defaultOption.copy());
                }
            }
            return defaultOptinoBeans;
        }

        /**
         * Same as copyDefaultOption for input options; both bounds are carried over, so each copy
         * keeps its selection.
         */
        public List<DefaultInputOptionsBean> copyDefaultInputOption() {
            List<DefaultInputOptionsBean> defaultInputOptionsBeans = new ArrayList<>();
            if(!ListUtils.isEmpty(defaultInputOptions)){
                for (DefaultInputOptionsBean defaultOption : defaultInputOptions) {
                    defaultInputOptionsBeans.add(defaultOption.copy());
                }
            }
            return defaultInputOptionsBeans;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DefaultOptionsBean> getDefaultOptions() {
            return defaultOptions;
        }

        public void setDefaultOptions(List<DefaultOptionsBean> defaultOptions) {
            this.defaultOptions = defaultOptions;
        }

        public List<DefaultInputOptionsBean> getDefaultInputOptions() {
            return defaultInputOptions;
        }

        public void setDefaultInputOptions(List<DefaultInputOptionsBean> defaultInputOptions) {
            this.defaultInputOptions = defaultInputOptions;
        }

    }

    /**
     * A preset choice whose selection is the isSelected flag.
     */
    public static class DefaultOptionsBean implements Serializable {

        private String title;
        private boolean isSelected;
        private String ConditionIndex;
        private String Value;

        /**
         * New bean with the same title, selection flag, ConditionIndex and Value.
         */
        public DefaultOptionsBean copy() {
            DefaultOptionsBean defaultOptionsBean = new DefaultOptionsBean();
            defaultOptionsBean.setConditionIndex(ConditionIndex);
            defaultOptionsBean.setTitle(title);
            defaultOptionsBean.setIsSelected(isSelected);
            defaultOptionsBean.setValue(Value);
            return defaultOptionsBean;
        }

        /**
         * Title when selected, empty string otherwise; callers test for empty text to find
         * selected presets.
         */
        public String getSelectedShowOfWord() {
            return isSelected ? title : "";
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public String getConditionIndex() {
            return ConditionIndex;
        }

        public void setConditionIndex(String ConditionIndex) {
            this.ConditionIndex = ConditionIndex;
        }
        /**
         * Writes the same flag as setIsSelected.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

    /**
     * A numeric input range; each bound counts as unset while negative, and both start at -1.
     */
    public static class DefaultInputOptionsBean implements Serializable {

        private String label;
        private double max = -1;
        private double min = -1;
        /**
         * Only stored, returned and copied in this class; no method here scales anything by it.
         */
        private double multiple = 1;
        private String unit;
        private String ConditionIndex;
        private String hint;

        /**
         * Carries all seven fields over, including both bounds, so the copy's selection matches
         * the original's.
         */
        public DefaultInputOptionsBean copy() {
            DefaultInputOptionsBean defaultInputOptionsBean = new DefaultInputOptionsBean();
            defaultInputOptionsBean.setConditionIndex(ConditionIndex);
            defaultInputOptionsBean.setLabel(label);
            defaultInputOptionsBean.setMax(max);
            defaultInputOptionsBean.setMin(min);
            defaultInputOptionsBean.setUnit(unit);
            defaultInputOptionsBean.setHint(hint);
            defaultInputOptionsBean.setMultiple(multiple);
            return defaultInputOptionsBean;
        }

        /**
         * Zero counts as set: min 0 with max -1 is selected.
         */
        public boolean isSelected() {
            return min >= 0 || max >= 0;
        }

        /**
         * Formats the range with the unit after each number: both bounds give min~max, only min
         * gives ≥min, only max gives ≤max, neither gives an empty string. For example min 5, max
         * 10 and unit % give 5%~10%.
         */
        public String getSelectedShowOfWord() {
            StringBuilder selectedShowOfWord = new StringBuilder("");

            if (min >= 0 && max >= 0) {
                selectedShowOfWord.append(getNumberString(min));
                selectedShowOfWord.append(unit);
                selectedShowOfWord.append("~");
                selectedShowOfWord.append(getNumberString(max));
                selectedShowOfWord.append(unit);
            } else if (min >= 0) {
                selectedShowOfWord.append("≥");
                selectedShowOfWord.append(getNumberString(min));
                selectedShowOfWord.append(unit);
            } else if (max >= 0) {
                selectedShowOfWord.append("≤");
                selectedShowOfWord.append(getNumberString(max));
                selectedShowOfWord.append(unit);
            }

            return selectedShowOfWord.toString();
        }

        /**
         * Goes through Double.toString so BigDecimal sees the short decimal form, then strips
         * trailing zeros and prints without an exponent: 5.0 becomes 5, 2.5 stays 2.5, and 10.0
         * becomes 10 rather than 1E+1. NaN or an infinite value cannot be parsed by BigDecimal and
         * falls back to String.valueOf.
         */
        private String getNumberString(double d){
            String n = "";
            try {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
                n = bigDecimal.stripTrailingZeros().toPlainString();
            }catch (Exception e){
                n = String.valueOf(d);
            }
            return n;
        }

        public void setMultiple(double multiple) {
            this.multiple = multiple;
        }

        public double getMultiple() {
            return multiple;
        }

        public String getConditionIndex() {
            return ConditionIndex;
        }

        public void setConditionIndex(String ConditionIndex) {
            this.ConditionIndex = ConditionIndex;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getHint() {
            return hint;
        }
    }

    /**
     * A titled bucket of list entries; its position in TechnologyIndexBean.indexType is sent as
     * titleIndex, and its title starts each describe entry built from its entries.
     */
    public static class IndexTypeBean implements Serializable {

        private String title;
        private String type;
        private List<IndexListBean> indexList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<IndexListBean> getIndexList() {
            return indexList;
        }

        public void setIndexList(List<IndexListBean> indexList) {
            this.indexList = indexList;
        }
    }

    /**
     * One technical condition, chosen outright through isSelected (read only in KLINE groups),
     * through presets, or, for MA entries, through MA comparisons.
     */
    public static class IndexListBean implements Serializable {

        private String title;
        private String type;
        private boolean isSelected;
        private String ConditionIndex;
        private ArrayList<MAOptions> maOptions;
        private List<DefaultOptionsBean> defaultOptions;

        /**
         * Covers presets and MA comparisons only; the isSelected flag is not part of it.
         */
        public boolean isSelectedOptions() {
            return isHasSelectedDefaultOptions() || isHasSelectedMaOptions();
        }

        /**
         * Display text for the entry: selected preset titles joined by semicolons, or, when none
         * were added and the type is MA, the selected MA comparisons instead, so presets and MA
         * comparisons never show together.
         */
        public String getSelectedShowOfWord() {
            StringBuilder selectedShowOfWord = new StringBuilder("");
            if (isHasSelectedDefaultOptions()) {
                int count = defaultOptions.size();
                for (int i = 0; i < count; i++) {
                    DefaultOptionsBean defaultOptionsBean = defaultOptions.get(i);

                    if (defaultOptionsBean.isIsSelected()) {
                        if (selectedShowOfWord.length() > 0) {
                            selectedShowOfWord.append(";");
                        }
                        selectedShowOfWord.append(defaultOptionsBean.getTitle());
                    }
                }
            }

            if (selectedShowOfWord.length() == 0 && TextUtils.equals(type, "MA")) {//均线对比
                if (!ListUtils.isEmpty(maOptions)) {
                    int count = maOptions.size();
                    for (int i = 0; i < count; i++) {
                        // The local name shadows the field, so the list is reached through
                        // this.maOptions.
                        MAOptions maOptions = this.maOptions.get(i);
                        if (maOptions.isSelected()) {
                            if (selectedShowOfWord.length() > 0) {
                                selectedShowOfWord.append(";");
                            }
                            selectedShowOfWord.append(maOptions.getSelectedShowOfWord());
                        }
                    }
                }
            }


            return selectedShowOfWord.toString();
        }

        /**
         * Same first-match scan as OptionsBean's preset check; false for a null or empty list.
         */
        public boolean isHasSelectedDefaultOptions() {
            if (!ListUtils.isEmpty(defaultOptions)) {
                for (DefaultOptionsBean defaultOptionsBean : defaultOptions) {
                    if (defaultOptionsBean.isSelected) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Uses the private MAOptions.isSelected, reachable inside the same top-level class; true
         * once any comparison has both operands.
         */
        public boolean isHasSelectedMaOptions() {
            if (!ListUtils.isEmpty(maOptions)) {
                for (MAOptions maOptions : this.maOptions) {
                    if (maOptions.isSelected()) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * A new list of preset copies, empty when there are none.
         */
        public List<DefaultOptionsBean> copyDefaultOption() {
            List<DefaultOptionsBean> defaultOptinoBeans = new ArrayList<>();
            if (!ListUtils.isEmpty(defaultOptions)) {
                for (DefaultOptionsBean defaultOption : defaultOptions) {
                    defaultOptinoBeans.add(defaultOption.copy());
                }
            }
            return defaultOptinoBeans;
        }

        public ArrayList<MAOptions> getMaOptions() {
            return maOptions;
        }

        public void setMaOptions(ArrayList<MAOptions> maOptions) {
            this.maOptions = maOptions;
        }

        public String getConditionIndex() {
            return ConditionIndex;
        }

        public void setConditionIndex(String ConditionIndex) {
            this.ConditionIndex = ConditionIndex;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public List<DefaultOptionsBean> getDefaultOptions() {
            return defaultOptions;
        }

        public void setDefaultOptions(List<DefaultOptionsBean> defaultOptions) {
            this.defaultOptions = defaultOptions;
        }
    }

    /**
     * One MA comparison held as text: a left operand, a condition and a right operand.
     */
    public static class MAOptions implements Serializable {

        private String maOptions1;
        private String maOptions2;
        private String maCondition;

        public MAOptions() {
        }

        /**
         * Arguments run left operand, condition, right operand, which differs from the field
         * declaration order.
         */
        public MAOptions(String maOptions1, String maCondition, String maOptions2) {
            this.maOptions1 = maOptions1;
            this.maCondition = maCondition;
            this.maOptions2 = maOptions2;
        }

        public MAOptions copy(){
            MAOptions maOptions = new MAOptions();
            maOptions.setMaOptions1( maOptions1);
            maOptions.setMaCondition( maCondition);
            maOptions.setMaOptions2(maOptions2);
            return maOptions;
        }

        /**
         * Needs both operands non-empty; the condition is not checked, so a comparison with an
         * empty condition still counts.
         */
        private boolean isSelected() {
            return !TextUtils.isEmpty(maOptions1) && !TextUtils.isEmpty(maOptions2);
        }

        /**
         * Joins the three parts with no separators, e.g. MA5, > and MA10 give MA5>MA10; empty when
         * not selected.
         */
        private String getSelectedShowOfWord(){
            StringBuilder selectedShowOfWord = new StringBuilder("");
            if (isSelected()){
                selectedShowOfWord.append(maOptions1);
                selectedShowOfWord.append(maCondition);
                selectedShowOfWord.append(maOptions2);
            }
            return selectedShowOfWord.toString();
        }

        public String getMaOptions1() {
            return maOptions1;
        }

        public void setMaOptions1(String maOptions1) {
            this.maOptions1 = maOptions1;
        }

        public String getMaCondition() {
            return maCondition;
        }

        public void setMaCondition(String maCondition) {
            this.maCondition = maCondition;
        }

        public String getMaOptions2() {
            return maOptions2;
        }

        public void setMaOptions2(String maOptions2) {
            this.maOptions2 = maOptions2;
        }
    }
}
