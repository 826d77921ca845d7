/*
 * Request payload for saving one condition group: the group's type, a semicolon-joined describe
 * text, and one TypeDetail per selected condition, in the same order as the describe entries.
 * TypeDetail has several constructors, each filling only the fields its kind of condition needs,
 * while the rest keep Java defaults.
 */
package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;
import java.util.List;

public class FStockPickerSaveConfigRequestBean implements Serializable {
    private String type;
    private String describe;
    private List<TypeDetail> typeDetail;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<TypeDetail> getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(List<TypeDetail> typeDetail) {
        this.typeDetail = typeDetail;
    }

    /**
     * Fields a constructor does not set stay null, 0 or false, so a quote-group detail reports
     * titleIndex 0 and a preset detail has null min and max.
     */
    public static class TypeDetail implements Serializable{

        private String opType;
        /**
         * Position of the chosen option within its row or entry; where input or MA options follow
         * presets, it continues past the preset count.
         */
        private int opIndex;
        private int titleIndex;
        /**
         * Bounds as text; an empty string means that side of the range is open.
         */
        private String min;
        private String max;

        private boolean isMA;

        /**
         * Left operand, condition and right operand of an MA comparison, set only by the
         * seven-argument constructor together with isMA.
         */
        private String MA_LEFT_VAL;
        private String MA_CMP_VAL;
        private String MA_RIGTH_VAL;

        public TypeDetail() {
        }

        /**
         * Preset choice in a quote-style row: opType is the row type and opIndex the preset's
         * position.
         */
        public TypeDetail(String opType, int opIndex) {
            this.opType = opType;
            this.opIndex = opIndex;
        }

        /**
         * Input range in a quote-style row; min and max are text, empty for an unset bound.
         */
        public TypeDetail(String opType, int opIndex, String min, String max) {
            this.opType = opType;
            this.opIndex = opIndex;
            this.min = min;
            this.max = max;
        }

        /**
         * The leading int is titleIndex, not opIndex, unlike the string-first constructors.
         */
        public TypeDetail( int titleIndex, String opType , int opIndex) {
            this.titleIndex = titleIndex;
            this.opType = opType;
            this.opIndex = opIndex;
        }

        /**
         * Sets titleIndex and opType only; opIndex stays 0.
         */
        public TypeDetail(int titleIndex, String opType) {
            this.titleIndex = titleIndex;
            this.opType = opType;
        }

        public TypeDetail( int titleIndex, String opType , int opIndex, boolean isMA, String MA_LEFT_VAL,  String MA_CMP_VAL, String MA_RIGTH_VAL) {
            this.titleIndex = titleIndex;
            this.opType = opType;
            this.opIndex = opIndex;
            this.isMA = isMA;
            this.MA_LEFT_VAL = MA_LEFT_VAL;
            this.MA_CMP_VAL = MA_CMP_VAL;
            this.MA_RIGTH_VAL = MA_RIGTH_VAL;
        }

        public String getOpType() {
            return opType;
        }

        public void setOpType(String opType) {
            this.opType = opType;
        }

        public int getOpIndex() {
            return opIndex;
        }

        public void setOpIndex(int opIndex) {
            this.opIndex = opIndex;
        }

        public int getTitleIndex() {
            return titleIndex;
        }

        public void setTitleIndex(int titleIndex) {
            this.titleIndex = titleIndex;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public boolean isMA() {
            return isMA;
        }

        public void setMA(boolean MA) {
            isMA = MA;
        }

        public String getMA_LEFT_VAL() {
            return MA_LEFT_VAL;
        }

        public void setMA_LEFT_VAL(String MA_LEFT_VAL) {
            this.MA_LEFT_VAL = MA_LEFT_VAL;
        }

        public String getMA_CMP_VAL() {
            return MA_CMP_VAL;
        }

        public void setMA_CMP_VAL(String MA_CMP_VAL) {
            this.MA_CMP_VAL = MA_CMP_VAL;
        }

        public String getMA_RIGTH_VAL() {
            return MA_RIGTH_VAL;
        }

        public void setMA_RIGTH_VAL(String MA_RIGTH_VAL) {
            this.MA_RIGTH_VAL = MA_RIGTH_VAL;
        }
    }
}
