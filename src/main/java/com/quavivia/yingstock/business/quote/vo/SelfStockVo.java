/*
 * Represents one watch-list stock: display code, name, market, trading code, two code types, a
 * monitor status and an edit-mode checked flag. Identity is the pair stock_no and stock_market,
 * which both equals and hashCode use. getContractVO lazily builds a transient ContractVo from the
 * name, trading code, market and code types. getSelfStockVo turns a ContractVo back into an
 * instance. getStock_code and getMarketCodeWord derive joined codes from the market and trading
 * code.
 */
package com.quavivia.yingstock.business.quote.vo;

import android.text.TextUtils;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

/**
 * @描述: 个股实体类
 */
public class SelfStockVo implements Serializable {


    private String stock_code;//股票代码

    private String stock_name;//股票名字

    private String stock_market;//交易市场代码

    private String stock_no;//交易代码

    private int codeType;

    private int codeSecondType;

    /**
     * Transient, so after Java deserialization it is null and getContractVO rebuilds it from the
     * current fields.
     */
    private transient ContractVo contractVO;

    public SelfStockVo() {
    }

    public SelfStockVo(String stock_code, String stock_name, String stock_market, String stock_no) {
        this.stock_code = stock_code;
        this.stock_name = stock_name;
        this.stock_market = stock_market;
        this.stock_no = stock_no;
    }

    /**
     * 脉龙监控 自选列表分组使用
     */
    private int lz_monitor;

    //用于对自选股的编辑
    private boolean isChecked;

    /**
     * 转成带拼接的code
     * @return
     */
    public String getMarketCodeWord() {
        // A market equal to AHZSECTOR is replaced by the prefix BK: market AHZSECTOR with number
        // 0001 gives BK0001, while any other market M with number N gives MN.
        if (TextUtils.equals(stock_market, "AHZSECTOR")) {
            return "BK" + stock_no;
        }
        return stock_market + stock_no;
    }

    /**
     * 脉龙监控状态值 -1：本来没开通脉龙监控;1：开通脉龙且打开2：开通脉龙未打开
     */
    public boolean isHadLzMonitor(){
        // An unset lz_monitor is 0, which is not -1, so this returns true until -1 is stored.
        return lz_monitor != -1;
    }

    /**
     * 用于编辑左侧的控件是否选中
     * @return
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * 用于列表显示开通的光圈
     * @return
     */
    public boolean isHasOpenLzMonitor(){
        // Only the value 1 counts; 0 and 2 both give false.
        return lz_monitor == 1;
    }

    public String getStock_code() {

        // When stock_code is null or empty it is filled from market plus trading code and stored,
        // so later calls return that stored value even if the market or number change afterwards.
        if (TextUtils.isEmpty(stock_code)) {

            stock_code = getStock_market() + getStock_no();
        }

        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_market() {
        return stock_market;
    }

    public void setStock_market(String stock_market) {
        this.stock_market = stock_market;
    }

    public String getStock_no() {
        return stock_no;
    }

    public void setStock_no(String stock_no) {
        this.stock_no = stock_no;
    }

    public int getLz_monitor() {
        return lz_monitor;
    }

    public void setLz_monitor(int lz_monitor) {
        this.lz_monitor = lz_monitor;
    }

    /**
     * 用于发布时附带本地已经有的对象；减少绑定
     * @param contractVO
     */
    public void setContractVO(ContractVo contractVO) {
        this.contractVO = contractVO;
    }

    /**
     * 获取贯穿整个些列的对象
     * @return
     */
    public ContractVo getContractVO() {
        if (contractVO == null) {
            // Created on the first call and reused after that. setContractVO can supply an
            // existing object instead, and later changes to the name, market or codes do not
            // update an object already built.
            contractVO = new ContractVo(stock_name, stock_no, (stock_market));
            contractVO.setCodeType(this.codeType);
            contractVO.setCodeSecondType(this.codeSecondType);
        }
        return contractVO;
    }

    /**
     * 从contractVO转换成自选实体
     *
     * @return
     */
    public static SelfStockVo getSelfStockVo(ContractVo vo) {
        // Null input gives null rather than an empty instance.
        if (vo == null) {
            return null;
        }

        // codeType and codeSecondType are not copied and stay 0, and vo itself is not attached, so
        // getContractVO on the result builds a new ContractVo.
        SelfStockVo stockVo = new SelfStockVo();
        stockVo.setStock_no(vo.getCode());
        stockVo.setStock_market(vo.getMarket());
        stockVo.setStock_name(vo.getTitle());
        // stock_code is set directly to market plus code, the same join getStock_code would make
        // lazily.
        stockVo.setStock_code(vo.getMarket() + vo.getCode());
        return stockVo;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false whenever this object's stock_no or stock_market is null or empty, whatever
        // obj is; otherwise both fields must match the other object's under TextUtils.equals.
        if (obj != null && obj instanceof SelfStockVo
                && !TextUtils.isEmpty(this.stock_no) && !TextUtils.isEmpty(stock_market) &&
                TextUtils.equals(this.stock_no, ((SelfStockVo) obj).getStock_no())
                && TextUtils.equals(stock_market, ((SelfStockVo) obj).getStock_market())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, as 31 * hash(stock_no) +
        // hash(stock_market) with 0 for null, so equal objects hash alike.
        int result = stock_no != null ? stock_no.hashCode() : 0;
        result = 31 * result + (stock_market != null ? stock_market.hashCode() : 0);
        return result;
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
