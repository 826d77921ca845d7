/*
 * Serializable filter request holding an exchange code and a list of condition groups. Each group
 * pairs a Type with ConditionIndex/Value pairs held as strings. SortDetail pairs a sort type with
 * a direction; it is defined here, and FStockPickerFilterStockRequestBean stores it as its sort
 * field.
 */
package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;
import java.util.List;

public class FStockPickerFilterRequestBean implements Serializable {

    /**
     * Defaults to "CN" unless a caller sets another exchange.
     */
    private String Exch = "CN";

    private List<Detail> Detail;


    public String getExch() {
        return Exch;
    }

    public void setExch(String exch) {
        Exch = exch;
    }

    public List<Detail> getDetail() {
        return Detail;
    }

    public void setDetail(List<Detail> detail) {
        Detail = detail;
    }

    /**
     * One condition group: a type name plus its conditions. The empty constructor allows building
     * one through setters.
     */
    public static class Detail implements Serializable {

        private String Type;

        private List<TypeDetail> TypeDetail;

        public Detail() {
        }

        public Detail(String type, List<TypeDetail> typeDetail) {
            Type = type;
            TypeDetail = typeDetail;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public List<TypeDetail> getTypeDetail() {
            return TypeDetail;
        }

        public void setTypeDetail(List<TypeDetail> typeDetail) {
            TypeDetail = typeDetail;
        }


    }

    /**
     * One condition: an index string and its value string, both set together through the
     * constructor.
     */
    public static class TypeDetail implements Serializable {

        private String ConditionIndex;
        private String Value;

        public TypeDetail(String conditionIndex, String value) {
            ConditionIndex = conditionIndex;
            Value = value;
        }

        public String getConditionIndex() {
            return ConditionIndex;
        }

        public void setConditionIndex(String conditionIndex) {
            ConditionIndex = conditionIndex;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

    /**
     * Sort type and direction, both plain strings; no value set is enforced here.
     */
    public static class SortDetail implements Serializable {
        public SortDetail() {
        }

        public SortDetail(String sortType, String sortDirection) {
            SortType = sortType;
            SortDirection = sortDirection;
        }

        private String SortType;
        private String SortDirection;

        public String getSortType() {
            return SortType;
        }

        public void setSortType(String sortType) {
            SortType = sortType;
        }

        public String getSortDirection() {
            return SortDirection;
        }

        public void setSortDirection(String sortDirection) {
            SortDirection = sortDirection;
        }
    }
}
