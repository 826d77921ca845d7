/*
 * The ranking pushed when a quiz ends: the user's own bonus as text and a list of LiveRankBean
 * rows.
 */
package com.quavivia.yingstock.live.bean;

import java.util.List;

/**
 * 答题结束时推送的排行：本人奖金和前几名
 */
public class LivePushRankBean {

    private String bonus;
    /**
     * The same row type RankListAdapter binds.
     */
    private List<LiveRankBean> rankList;

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public List<LiveRankBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<LiveRankBean> rankList) {
        this.rankList = rankList;
    }
}
