/*
 * Describes a pushed stock message that lists one or more stocks and marks which one is selected,
 * then resolves that selection into a ContractVo, a selected type and a K-line index. Data flows
 * from the entity's two optional StockParams fields, with stock_params checked first and
 * stock_param only when the first is null, into StockParams, which picks its active list and
 * bounds-checks selectindex before reading the StockMsg at that position. StockMsg builds and
 * caches its ContractVo from name, code and market on first request. A null StockParams, an empty
 * list or an out-of-range index yields null for the contract and 0 for the two int results.
 */
package com.quavivia.yingstock.xigua.bean;

import com.alrevel.quote2.model.ContractVo;
import com.libs.core.common.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * desc   :  微信推送消息的实体类数据
 */

public class FPushStockMsgEntity implements Serializable {

    private StockParams stock_params;
    private StockParams stock_param;

    public StockParams getStock_params() {
        return stock_params;
    }

    public void setStock_params(StockParams stock_params) {
        this.stock_params = stock_params;
    }

    public StockParams getStock_param() {
        return stock_param;
    }

    public void setStock_param(StockParams stock_param) {
        this.stock_param = stock_param;
    }

    public static class StockParams implements Serializable{

        private int selectindex;
        private List<FPushStockMsgEntity.StockMsg> stock_list;
        private List<FPushStockMsgEntity.StockMsg> stocklist;

        // stock_list takes precedence; stocklist is used when it is empty
        public List<StockMsg> getStockListMethod(){
            // When stock_list is judged empty, stocklist is returned without a check, so the
            // result may itself be null or empty; every caller below re-checks it.
            if (!ListUtils.isEmpty(stock_list)){
                return stock_list;
            }
            return stocklist;
        }

        public ContractVo getSelectedStockContractVoMethod(){
            ContractVo contractVo = null;
            // selectindex must lie in [0, size): with three stocks, an index of 3 or -1 returns
            // null instead of throwing IndexOutOfBoundsException. The list is re-resolved on each
            // getStockListMethod call, so both lists are read several times per lookup.
            if (!ListUtils.isEmpty(getStockListMethod()) && selectindex >= 0 && selectindex < getStockListMethod().size()){
                contractVo = getStockListMethod().get(selectindex).getContractVo();
            }
            return contractVo;
        }

        public int getSelectedTypeMethod(){
            // 0 is returned for an empty list or bad index, which is indistinguishable from a
            // stored selectedType of 0.
            int type = 0;
            if (!ListUtils.isEmpty(getStockListMethod()) && selectindex >= 0 && selectindex < getStockListMethod().size()){
                type = getStockListMethod().get(selectindex).getSelectedType();
            }
            return type;
        }

        public int getSelectedKLineTypeMethod(){
            // Same guard and same 0 default as the selected type, reading the stock's kLineIndex
            // instead.
            int kLineType = 0;
            if (!ListUtils.isEmpty(getStockListMethod()) && selectindex >= 0 && selectindex < getStockListMethod().size()){
                kLineType = getStockListMethod().get(selectindex).getkLineIndex();
            }
            return kLineType;
        }

        public int getSelectindex() {
            return selectindex;
        }

        public void setSelectindex(int selectindex) {
            this.selectindex = selectindex;
        }

        public List<FPushStockMsgEntity.StockMsg> getStock_list() {
            return stock_list;
        }

        public void setStock_list(List<FPushStockMsgEntity.StockMsg> stock_list) {
            this.stock_list = stock_list;
        }

        public List<FPushStockMsgEntity.StockMsg> getStocklist() {
            return stocklist;
        }

        public void setStocklist(List<FPushStockMsgEntity.StockMsg> stocklist) {
            this.stocklist = stocklist;
        }
    }

    public static class StockMsg implements Serializable{

        private String market;               // 市场代码
        private String code;                 // 合约代码
        private String name;                 // 合约名字
        private String stockid;              // stockid
        private int selectedType;
        private int kLineIndex;
        /**
         * Cache filled on the first getContractVo call; later changes to name, code, market or the
         * type codes do not reach an already built instance.
         */
        private ContractVo contractVo;
        private int codeType;           /// 合约代码类型
        private int codeSecondType;     /// 合约二级代码类型

        public int getkLineIndex() {
            return kLineIndex;
        }

        public void setkLineIndex(int kLineIndex) {
            this.kLineIndex = kLineIndex;
        }

        /**
         * Builds the ContractVo from name, code and market, in that constructor order, then copies
         * codeType and codeSecondType into it; later calls return the same instance until
         * setContractVo replaces it.
         */
        public ContractVo getContractVo() {
            if (contractVo == null){
                contractVo = new ContractVo(getName(), getCode(), getMarket());
                contractVo.setCodeType(codeType);
                contractVo.setCodeSecondType(codeSecondType);
            }
            return contractVo;
        }

        public void setContractVo(ContractVo contractVo) {
            this.contractVo = contractVo;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStockid() {
            return stockid;
        }

        public void setStockid(String stockid) {
            this.stockid = stockid;
        }

        public int getSelectedType() {
            return selectedType;
        }

        public void setSelectedType(int selectedType) {
            this.selectedType = selectedType;
        }

        public int getCodeType() {
            return codeType;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public int getCodeSecondType() {
            return codeSecondType;
        }

        public void setCodeSecondType(int codeSecondType) {
            this.codeSecondType = codeSecondType;
        }
    }


    /**
     * stock_params wins whenever it is non-null, even if its list is empty or its index is out of
     * range; stock_param is consulted only when stock_params is null, and null is returned when
     * neither is set.
     */
    public ContractVo getCurrentContractMethod(){
        ContractVo contractVo = null;
        if (stock_params != null){
            contractVo = stock_params.getSelectedStockContractVoMethod();
        } else if(stock_param != null){
            contractVo = stock_param.getSelectedStockContractVoMethod();
        }
        return contractVo;
    }

    /**
     * Follows the same precedence as getCurrentContractMethod and falls back to 0.
     */
    public int getCurrentSelectedType(){
        int selectedType = 0;
        if (stock_params != null){
            selectedType = stock_params.getSelectedTypeMethod();
        } else if (stock_param != null){
            selectedType = stock_param.getSelectedTypeMethod();
        }
        return selectedType;
    }

    /**
     * Same precedence again; 0 when neither StockParams is set or the selection cannot be
     * resolved.
     */
    public int getCurrentSelectedKLineType(){
        int kLineType = 0;
        if (stock_params != null){
            kLineType = stock_params.getSelectedKLineTypeMethod();
        } else if (stock_param != null){
            kLineType = stock_param.getSelectedKLineTypeMethod();
        }
        return kLineType;
    }
}
