/*
 * Wraps a list of rise/fall items. Each item holds a type string, a title, and a today value and a
 * yesterday value, all kept as strings with no parsing or formatting.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;
import java.util.List;

public class NewTodayRiseFallData implements Serializable {

    private List<TodayRiseFallItemData> todayRiseFallItemDataList;

    public List<TodayRiseFallItemData> getTodayRiseFallItemDataList() {
        return todayRiseFallItemDataList;
    }

    public void setTodayRiseFallItemDataList(List<TodayRiseFallItemData> todayRiseFallItemDataList) {
        this.todayRiseFallItemDataList = todayRiseFallItemDataList;
    }

    public static class TodayRiseFallItemData implements Serializable {
        /**
         * The field is named RvType while its setter takes rvType. All four strings default to
         * null and are returned unchanged, so callers must parse any numeric values themselves.
         */
        private String RvType;
        private String topTitle;
        private String today;
        private String yesterday;

        public String getRvType() {
            return RvType;
        }

        public void setRvType(String rvType) {
            RvType = rvType;
        }

        public String getTopTitle() {
            return topTitle;
        }

        public void setTopTitle(String topTitle) {
            this.topTitle = topTitle;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }
    }
}
