/*
 * Extends ContractVo with the state of one alert rule on a contract: its rule subtype, whether it
 * is selected, inserted, drawn or invalid, and a time, tag, float value and history index. isUp
 * maps the subtype to a direction. A list of related contracts is also carried along, but outside
 * serialization.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class AlarmBean extends ContractVo implements Serializable {

    private boolean hasInsert;

    /**
     * Public and initialised to "", so isUp sees an empty string rather than null unless a caller
     * sets null; in either case no branch matches and the result is true.
     */
    public String ruleSubType = "";

    public boolean isHasInsert() {
        return hasInsert;
    }

    public void setHasInsert(boolean hasInsert) {
        this.hasInsert = hasInsert;
    }

    /**
     * transient, so Java serialization leaves it out and a deserialized copy holds null here until
     * setContractVoList is called again.
     */
    private transient List<ContractVo> mContractVoList;

    public List<ContractVo> getContractVoList() {
        return mContractVoList;
    }

    public void setContractVoList(List<ContractVo> contractVoList) {
        mContractVoList = contractVoList;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Passes code first and market second to the ContractVo constructor.
     */
    public AlarmBean(String code, String market) {
        super(code, market);
    }

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    private String tag;
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private double floats;
    public double getFloats() {
        return floats;
    }

    public void setFloats(double floats) {
        this.floats = floats;
    }

    private boolean isInvalid;
    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    private boolean hasDraw;
    public boolean isHasDraw() {
        return hasDraw;
    }

    public void setHasDraw(boolean hasDraw) {
        this.hasDraw = hasDraw;
    }

    private int historyIndex;

    public void setHistoryIndex(int historyIndex) {
        this.historyIndex = historyIndex;
    }

    public int getHistoryIndex() {
        return historyIndex;
    }

    /**
     * 23	MA CROSS UP	均线交叉向上
     * 25	MACD CROSS UP	MACD交叉向上
     * 27	KDJ CROSS UP	KDJ交叉向上
     * 29	BOLL	突破BOLL上轨
     * 31	RSI CROSS	RSI交叉
     * 33	VOL CROSS UP/DOWN	VOL交叉向上/向下
     * 35	ASI CROSS	ASI交叉
     * 24 至 36 的偶数为向下，其余类型视为向上
     */
    public boolean isUp() {
        // Each subtype is compared with equals on the literal, so null or unlisted values fall
        // through to the final return. Example: "30" returns false, while "22" matches no branch
        // and returns true.
        if ("23".equals(ruleSubType)) { //均线交叉-向上
            return true;
        } else if ("24".equals(ruleSubType)) {
            return false;
        } else if ("25".equals(ruleSubType)) { //MACD交叉-向上
            return true;
        } else if ("26".equals(ruleSubType)) {
            return false;
        } else if ("27".equals(ruleSubType)) { //KDJ交叉-向上
            return true;
        } else if ("28".equals(ruleSubType)) {
            return false;
        } else if ("29".equals(ruleSubType)) { //突破BOLL上轨
            return true;
        } else if ("30".equals(ruleSubType)) {
            return false;
        } else if ("31".equals(ruleSubType)) { //RSI交叉向上
            return true;
        } else if ("32".equals(ruleSubType)) {
            return false;
        } else if ("33".equals(ruleSubType)) { //VOL交叉-向上
            return true;
        } else if ("34".equals(ruleSubType)) {
            return false;
        } else if ("35".equals(ruleSubType)) { //ASI交叉-向上
            return true;
        } else if ("36".equals(ruleSubType)) {
            return false;
        }
        return true;

    }
}
