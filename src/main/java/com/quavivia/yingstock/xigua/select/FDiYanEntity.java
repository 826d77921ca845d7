/*
 * Serializable container for a named, paged data set. pageinfo carries a string cursor with an int
 * index and count and a title. data holds labelled items whose values are lists of string lists.
 */
package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;
import java.util.List;

public class FDiYanEntity implements Serializable{

    private String name;
    private DiYanPageInfo pageinfo;
    private List<DiYanItem> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DiYanPageInfo getPageinfo() {
        return pageinfo;
    }

    public void setPageinfo(DiYanPageInfo pageinfo) {
        this.pageinfo = pageinfo;
    }

    public List<DiYanItem> getData() {
        return data;
    }

    public void setData(List<DiYanItem> data) {
        this.data = data;
    }



    /**
     * Plain paging values; nothing checks that pageIndex stays below pageCount or that the cursor
     * is present.
     */
    public static class  DiYanPageInfo implements Serializable{
        private String cursor;
        private int pageIndex;
        private String pageTitle;
        private int pageCount;

        public String getCursor() {
            return cursor;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }
    }

    /**
     * values is an outer list of inner string lists, so values.get(i).get(j) reads one string. The
     * inner lists may differ in length, since nothing enforces a shape.
     */
    public static class DiYanItem implements Serializable{
        private String label;
        private  List<List<String>> values;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<List<String>> getValues() {
            return values;
        }

        public void setValues(List<List<String>> values) {
            this.values = values;
        }
    }

    public boolean isKongFuDuo(){
        //TODO 判断条件填充
        return true;
    }

    public boolean isDuoFuKong(){
        //TODO 判断条件填充
        return true;
    }
}
