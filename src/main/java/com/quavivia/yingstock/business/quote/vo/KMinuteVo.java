/*
 * A minute-period item whose display name is derived from its id when it is built.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

/**
 * 分钟K线周期项，id 为分钟数
 */
public class KMinuteVo implements Serializable {
    private int id;//分钟数
    private String name;//显示名称，如 5分
    private boolean select;//是否选中

    public KMinuteVo(int id) {
        this.id = id;
        // Neither id nor name has a setter, so name always matches the id given here.
        this.name = id + "分";
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
