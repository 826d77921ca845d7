/*
 * One page of withdrawal records, held as a list of ListBean rows.
 */
package com.quavivia.yingstock.live.bean;

import java.util.List;

/**
 * 提现记录，一页
 */
public class CashRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One withdrawal record. CashDetailAdapter shows createTime and title as they are, prefixes
     * the double amount with "¥" and shows status as plain text. No field here is parsed or
     * converted.
     */
    public static class ListBean {
        private String createTime;
        private String title;
        private double amount;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
