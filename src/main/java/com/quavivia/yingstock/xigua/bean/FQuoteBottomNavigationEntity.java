/*
 * Describes one tab of the quote page's bottom navigation as a title paired with an int type code
 * taken from FQuoteTabTypeCodeConstant. Callers build tabs through the static create methods. Each
 * method fixes a Chinese title and reads the matching code at the moment it runs. The getters and
 * setters then let that pair be read or changed. The selectedType value is what ties a tab back to
 * the code table, so two tabs built with the same code carry the same type.
 */
package com.quavivia.yingstock.xigua.bean;

public class FQuoteBottomNavigationEntity {
    public static int GROUP_OF_STOCK = 10;
    private String title;
    /**
     * Type code from FQuoteTabTypeCodeConstant, for example 4 for a tab made by createBulletin or
     * 10 for one made by createGroupOfStock.
     */
    private int selectedType;

    public FQuoteBottomNavigationEntity(String title, int selectedType) {
        this.title = title;
        this.selectedType = selectedType;
    }

    /**
     * 看点
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createAspect() {
        return new FQuoteBottomNavigationEntity("看点", FQuoteTabTypeCodeConstant.ASPECT);
    }

    /**
     * 资讯列表
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createAdvisory() {
        return new FQuoteBottomNavigationEntity("资讯", FQuoteTabTypeCodeConstant.ADVISORY);
    }

    /**
     * 研报
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createReport() {
        return new FQuoteBottomNavigationEntity("研报", FQuoteTabTypeCodeConstant.REPORT);
    }

    /**
     * 公告列表
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createBulletin() {
        return new FQuoteBottomNavigationEntity("公告", FQuoteTabTypeCodeConstant.BULLETIN);
    }

    /**
     * 资金详情统计
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createFunds() {
        return new FQuoteBottomNavigationEntity("资金", FQuoteTabTypeCodeConstant.FUNDS);
    }

    /**
     * 财务
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createFinance() {
        return new FQuoteBottomNavigationEntity("财务", FQuoteTabTypeCodeConstant.FINANCE);
    }

    /**
     * 简况
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createProfile() {
        return new FQuoteBottomNavigationEntity("简况", FQuoteTabTypeCodeConstant.PROFILE);
    }

    public static FQuoteBottomNavigationEntity createDiscuss() {
        return new FQuoteBottomNavigationEntity("讨论", FQuoteTabTypeCodeConstant.DISCUSS);
    }

    public static FQuoteBottomNavigationEntity createGuessUpOrDown() {
        return new FQuoteBottomNavigationEntity("猜涨跌", FQuoteTabTypeCodeConstant.GUESS_UP_OR_DOWN);
    }

    /**
     * 成分股
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createGroupOfStock() {
        return new FQuoteBottomNavigationEntity("成分股", FQuoteTabTypeCodeConstant.GROUP_OF_STOCK);
    }

    /**
     * 板块新闻
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createBkNewsStock() {
        // Sector news gets its own code BK_NEWS (11), separate from ADVISORY (2), which
        // createAdvisory uses.
        return new FQuoteBottomNavigationEntity("新闻", FQuoteTabTypeCodeConstant.BK_NEWS);
    }

    /**
     * 板块公告
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createBkAfficheStock() {
        // Uses BULLETIN (4) and the title 公告, exactly as createBulletin does, so the two tabs
        // cannot be told apart by title or by selectedType.
        return new FQuoteBottomNavigationEntity("公告", FQuoteTabTypeCodeConstant.BULLETIN);
    }

    /**
     * 板块云图
     *
     * @return
     */
    public static FQuoteBottomNavigationEntity createBkCloudStock() {
        return new FQuoteBottomNavigationEntity("云图", FQuoteTabTypeCodeConstant.BK_CLOUD);
    }

    /**
     * Builds the tab with code BK_ANALYZE (13), the highest code in the table.
     */
    public static FQuoteBottomNavigationEntity createBkAnalyze() {
        return new FQuoteBottomNavigationEntity("板块分析", FQuoteTabTypeCodeConstant.BK_ANALYZE);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectedType() {
        return selectedType;
    }

    /**
     * Changing the code here leaves the title as it was, so a tab can end up with a title and a
     * code that no factory pairs together.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }
}
