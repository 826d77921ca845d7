/*
 * Wraps a list of CommMsgVo entries; getList returns null until setList is called.
 */
package com.quavivia.yingstock.business.home.vo;

import java.util.List;

public class CommVo{
    private List<CommMsgVo> list;

    public List<CommMsgVo> getList() {
        return list;
    }

    public void setList(List<CommMsgVo> list) {
        this.list = list;
    }
}
