/*
 * Carries one page of headline news as a list of date groups, each holding its messages, plus the
 * last_id cursor. addGroupType turns the nested groups into one flat list and stamps each message
 * with a label built from its group's date and week, so the flat list can still be split by day.
 * Each message bean also carries two fields not set from the group data, an expanded flag and that
 * label.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 头条快讯: 按日期分组的快讯列表, last_id 用于加载下一页
 */
public class HeadlineMessage implements Serializable {

    private String last_id;
    private List<ListBeanX> list;

    public String getLast_id() {
        return last_id;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * Flattens the date groups into messages, in order, and labels each message with its group's
     * date and week so that a sticky header can group them again.
     */
    public void addGroupType(List<ListBeanX.ListBean> messages) {
        // With no groups the caller's list is left as it was; nothing is cleared here, so entries
        // already in messages stay ahead of the new ones.
        if (list == null) {
            return;
        }
        for (ListBeanX group : list) {
            // A null group, or a group with no message list, is skipped and the loop goes on to
            // the next group.
            if (group == null || group.getList() == null) {
                continue;
            }
            // Two spaces separate the parts, so date D and week W give "D  W"; string
            // concatenation writes a null part as the text null.
            String typeWord = group.getDate() + "  " + group.getWeek();
            for (ListBeanX.ListBean message : group.getList()) {
                // The label is written into the message object itself, so the same bean seen
                // through this response or through messages carries it.
                message.setTypeWord(typeWord);
                messages.add(message);
            }
        }
    }

    public static class ListBeanX implements Serializable {

        private String date;
        private String week;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String title;
            private String content;
            private String ctime;
            private String dtime;
            private String recommend;
            private List<PublicStockDataBean> stocks;
            /**
             * Starts false and changes only through setExpend.
             */
            private boolean expend;
            /**
             * Filled by addGroupType with its group's date-and-week label.
             */
            private String typeWord;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCtime() {
                return ctime;
            }

            public String getDtime() {
                return dtime;
            }

            public String getRecommend() {
                return recommend;
            }

            public List<PublicStockDataBean> getStocks() {
                return stocks;
            }

            public boolean isExpend() {
                return expend;
            }

            public void setExpend(boolean expend) {
                this.expend = expend;
            }

            public String getTypeWord() {
                return typeWord;
            }

            public void setTypeWord(String typeWord) {
                this.typeWord = typeWord;
            }
        }
    }
}
