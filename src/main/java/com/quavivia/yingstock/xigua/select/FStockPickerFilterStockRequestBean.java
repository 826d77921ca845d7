/*
 * Paged, sorted stock-list request. It carries the same exchange code and condition groups as
 * FStockPickerFilterRequestBean, plus a sort, a page number and a page size. Its fields use
 * FStockPickerFilterRequestBean's nested Detail and SortDetail types, so groups built for a filter
 * request can be passed in directly. The nested Detail, TypeDetail and SortDetail declared here
 * repeat those shapes as separate classes.
 */
package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;
import java.util.List;

public class FStockPickerFilterStockRequestBean implements Serializable {

    /**
     * Defaults to "CN", matching FStockPickerFilterRequestBean.
     */
    private String Exch = "CN";

    private List<FStockPickerFilterRequestBean.Detail> Detail;

    /**
     * Null until set; a request then carries no sort.
     */
    private FStockPickerFilterRequestBean.SortDetail Sort;
    /**
     * Defaults to page 1 with 20 rows per page.
     */
    private int CurrentPage = 1;
    private int Limit = 20;

    public String getExch() {
        return Exch;
    }

    public void setExch(String exch) {
        Exch = exch;
    }

    public List<FStockPickerFilterRequestBean.Detail> getDetail() {
        return Detail;
    }

    public void setDetail(List<FStockPickerFilterRequestBean.Detail> detail) {
        Detail = detail;
    }

    public FStockPickerFilterRequestBean.SortDetail getSort() {
        return Sort;
    }

    public void setSort(FStockPickerFilterRequestBean.SortDetail sort) {
        Sort = sort;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public int getLimit() {
        return Limit;
    }

    public void setLimit(int limit) {
        Limit = limit;
    }

    /**
     * Same shape as FStockPickerFilterRequestBean.Detail, but its condition list is typed with
     * that class's TypeDetail, not with the TypeDetail declared here.
     */
    public static class Detail implements Serializable {

        private String Type;

        private List<FStockPickerFilterRequestBean.TypeDetail> TypeDetail;

        public Detail() {
        }

        public Detail(String type, List<FStockPickerFilterRequestBean.TypeDetail> typeDetail) {
            Type = type;
            TypeDetail = typeDetail;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public List<FStockPickerFilterRequestBean.TypeDetail> getTypeDetail() {
            return TypeDetail;
        }

        public void setTypeDetail(List<FStockPickerFilterRequestBean.TypeDetail> typeDetail) {
            TypeDetail = typeDetail;
        }


    }

    /**
     * One condition as an index string and a value string. It has only this two-argument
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
     * Sort type and direction as plain strings. getSort and setSort take
     * FStockPickerFilterRequestBean.SortDetail, not this class.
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
