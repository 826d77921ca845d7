/*
 * Holds one news item whose capitalised field names match keys such as Exch and Inst, with Ext
 * naming the exchange, instrument, name and change of the related product. getContractVO turns Ext
 * into a ContractVo on first call and caches it, so later calls return the same object even if Ext
 * is replaced afterwards.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class BkNewsData implements Serializable{

    private String Content;
    private String ID;
    /**
     * Boxed Integer, so the type holds null until it is set and getTp can return null.
     */
    private Integer Tp;
    private String Title;
    private String Source;
    private String Link;
    private String PubTime;
    private ExtBean Ext;
    private String EventType;
    private String PDFLink;
    private ContractVo contractVo;

    /**
     * Ext must be non-null on the first call. The instrument code is passed before the exchange,
     * the same code-then-market order AlarmBean uses in its super call.
     */
    public ContractVo getContractVO(){
        if(contractVo==null){
            // Inst is read directly as a field and Exch through its getter; both yield the stored
            // strings.
            contractVo = new ContractVo(getExt().Inst,getExt().getExch());
        }
        return contractVo;
    }

    public Integer getTp() {
        return Tp;
    }

    public void setTp(Integer tp) {
        Tp = tp;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getPubTime() {
        return PubTime;
    }

    public void setPubTime(String pubTime) {
        PubTime = pubTime;
    }

    public ExtBean getExt() {
        return Ext;
    }

    public void setExt(ExtBean Ext) {
        this.Ext = Ext;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String EventType) {
        this.EventType = EventType;
    }

    public String getPDFLink() {
        return PDFLink;
    }

    public void setPDFLink(String PDFLink) {
        this.PDFLink = PDFLink;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    /**
     * Static nested, so it can be created without a BkNewsData instance and set through setExt.
     */
    public static class ExtBean implements Serializable {
        /**
         * Exch : 交易所,sh
         * Inst : 产品代码,000001
         * Name : 产品名称，上证指数
         * UpDown : 涨跌幅
         */

        private String Exch;
        private String Inst;
        private String Name;
        private String UpDown;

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

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUpDown() {
            return UpDown;
        }

        public void setUpDown(String UpDown) {
            this.UpDown = UpDown;
        }
    }
}
