/*
 * Holds one row of the news-flash list, which is either a flash item or a date row, as set by
 * type. It carries neighbour ids for previous/next paging and the user's vote with both vote
 * counts. onRefreshStatus replaces the vote state with a server result. Linked stocks build a
 * ContractVo on demand and hold K-line data that is attached later and is not serialized.
 */
package com.quavivia.yingstock.business.home.vo;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;

import java.io.Serializable;
import java.util.List;

/**
 * 快讯
 */
public class ExpressVo implements Serializable {

    /**
     * 列表类型 0.快讯 1.日期
     */
    private int type;
    private String id;
    private String title;
    private String content;
    private String brief;
    private String ctime;
    private String dtime;
    /**
     * Kept as a string, so it is shown as given and never summed.
     */
    private String view_count;
    private int previous_id;
    private int next_id;
    /**
     * 投票 0.未投 1.看多 2.看空
     */
    private int direction;
    private int kanduo_count;
    private int kankong_count;
    private List<Stock> stocks;
    private boolean expend;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getBrief() {
        return brief;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDtime() {
        return dtime;
    }

    public String getView_count() {
        return view_count;
    }

    public int getPrevious_id() {
        return previous_id;
    }

    public int getNext_id() {
        return next_id;
    }

    /**
     * A positive id means a neighbour exists; 0 or a negative value means none.
     */
    public boolean isHasPreviousPage() {
        return previous_id > 0;
    }

    public boolean isHasNextPage() {
        return next_id > 0;
    }

    /**
     * Only direction 1 counts; 0 and any value other than 1 or 2 give false for both this check
     * and the next.
     */
    public boolean isHasKanDuo() {
        return direction == 1;
    }

    public boolean isHasKanKong() {
        return direction == 2;
    }

    public boolean isHasKanDuoOrKanKong() {
        return isHasKanDuo() || isHasKanKong();
    }

    /**
     * A count of 12 gives "(12)"; both counts default to "(0)" when unset.
     */
    public String getKanDuoCountWord() {
        return "(" + kanduo_count + ")";
    }

    public String getKanKongCountWord() {
        return "(" + kankong_count + ")";
    }

    /**
     * 投票后刷新
     */
    public void onRefreshStatus(KanDuoOrKanKongBean bean) {
        direction = bean.getDirection();
        kanduo_count = bean.getKanduo_count();
        kankong_count = bean.getKankong_count();
    }

    public List<Stock> getStocks() {
        return stocks;
    }

    public boolean isExpend() {
        return expend;
    }

    /**
     * Local expand flag for the UI; it has a setter, unlike the server fields.
     */
    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    /**
     * 看多看空结果
     */
    public static class KanDuoOrKanKongBean implements Serializable {
        private int direction;
        private int kanduo_count;
        private int kankong_count;

        public int getDirection() {
            return direction;
        }

        public int getKanduo_count() {
            return kanduo_count;
        }

        public int getKankong_count() {
            return kankong_count;
        }
    }

    /**
     * 快讯关联的股票
     */
    public static class Stock implements Serializable {
        private String name;
        private String code;
        private String market;
        private String stockid;
        /**
         * Both transient fields are skipped on serialization and start as null after
         * deserialization.
         */
        private transient ContractVo contractVo;
        private transient List<KLineDataVo> historyKLineList;

        public String getName() {
            return name;
        }

        public String getStockid() {
            return stockid;
        }

        /**
         * Built once from name, code and market, then reused.
         */
        public ContractVo getContractVo() {
            if (contractVo == null) {
                contractVo = new ContractVo(name, code, market);
            }
            return contractVo;
        }

        public List<KLineDataVo> getHistoryKLineList() {
            return historyKLineList;
        }

        /**
         * The only way this list is filled; until then it is null.
         */
        public void setHistoryKLineList(List<KLineDataVo> historyKLineList) {
            this.historyKLineList = historyKLineList;
        }
    }
}
