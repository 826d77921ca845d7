/*
 * Mutable holder for the arguments of a stock picker screen: filter condition, source, index id
 * and title, an extra entity and a tab index. Fields start as 0 or null until their setters run,
 * and the class enforces no rules between them.
 */
package com.quavivia.yingstock.xigua.select;

public class StockPickerParams {
    /**
     * Held exactly as given; nothing here parses or checks it.
     */
    private String filterCondition;
    private int source;
    private int indexId;
    private String indexTitle;
    private FCommonExtraEntity extraEntity;
    private int tabIndex;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public FCommonExtraEntity getExtraEntity() {
        return extraEntity;
    }

    public void setExtraEntity(FCommonExtraEntity extraEntity) {
        this.extraEntity = extraEntity;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public String getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(String filterCondition) {
        this.filterCondition = filterCondition;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
