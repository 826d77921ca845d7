/*
 * Holds a paged news request: the page number, the page size, the exchange and instrument pairs it
 * selects, and the list of type values to include.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;
import java.util.List;

public class BkNewsRequestData implements Serializable {

    /**
     * Tp :
     Ext : [{"Exch":"sh","Inst":"000001"},{"Exch":"sh","Inst":"000002"},{"Exch":"sh","Inst":"000003"},{"Exch":"sh","Inst":"000004"},{"Exch":"sh","Inst":"000005"},{"Exch":"sh","Inst":"000006"},{"Exch":"sh","Inst":"000007"},{"Exch":"sh","Inst":"000008"},{"Exch":"sh","Inst":"000009"},{"Exch":"sh","Inst":"000010"},{"Exch":"sh","Inst":"000011"},{"Exch":"sh","Inst":"000012"},{"Exch":"sh","Inst":"000013"},{"Exch":"sh","Inst":"000014"},{"Exch":"sh","Inst":"000015"},{"Exch":"sh","Inst":"000016"},{"Exch":"sh","Inst":"000017"},{"Exch":"sh","Inst":"000018"},{"Exch":"sh","Inst":"000019"},{"Exch":"sh","Inst":"000020"}]
     PageID : 1
     PageSize : 20
     */

    private Integer PageID;
    /**
     * Boxed Integers, so the page fields stay null until set; the sample above asks for page 1
     * with 20 items per page.
     */
    private Integer PageSize;
    private List<ExtBean> Ext;
    /**
     * A list of type values, unlike the single Tp carried by each BkNewsData item.
     */
    private List<Integer> Tp;

    public List<Integer> getTp() {
        return Tp;
    }

    public void setTp(List<Integer> tp) {
        Tp = tp;
    }

    public List<ExtBean> getExt() {
        return Ext;
    }

    public void setExt(List<ExtBean> Ext) {
        this.Ext = Ext;
    }

    public Integer getPageID() {
        return PageID;
    }

    public void setPageID(Integer PageID) {
        this.PageID = PageID;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public void setPageSize(Integer PageSize) {
        this.PageSize = PageSize;
    }

    /**
     * Static nested pair of exchange and instrument codes, one per contract in the Ext list; it
     * has no link to ContractVo.
     */
    public static class ExtBean {
        /**
         * Exch : sh
         * Inst : 000001
         */

        private String Exch;
        private String Inst;

        public String getExch() {
            return Exch;
        }

        public void setExch(String Exch) {
            this.Exch = Exch;
        }

        public String getInst() {
            return Inst;
        }

        public void setInst(String Inst) {
            this.Inst = Inst;
        }
    }
}
