/*
 * Describes one header item with a sort code and a display title, plus two flags used in group
 * management: whether the item was added, and whether its delete button shows. The two-argument
 * constructor sets code and title and leaves both flags false.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 列表表头项: code 是排序字段, title 是显示文字
 */
public class SelfStockListTabHeaderBean implements Serializable {

    private String code;
    private String title;
    private boolean hadAdd;  //自选分组管理: 是否已添加
    private boolean showDelBtn;  //自选分组管理: 是否显示删除按钮

    /**
     * Leaves code and title null and both flags false.
     */
    public SelfStockListTabHeaderBean() {
    }

    public SelfStockListTabHeaderBean(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHadAdd() {
        return hadAdd;
    }

    public void setHadAdd(boolean hadAdd) {
        this.hadAdd = hadAdd;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }

    public void setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
    }
}
