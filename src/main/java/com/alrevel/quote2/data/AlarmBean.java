/*
 * Extends ContractVo, whose constructor receives the code and market, with per-item flags, a tag,
 * a timestamp, a double value, a history index and a list of further contracts. Each is read and
 * written only through its own getter and setter, with no checks and no logic linking one field to
 * another.
 */
package com.alrevel.quote2.data;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class AlarmBean extends ContractVo implements Serializable {

    /**
     * Primitive fields start at Java defaults (false, 0, 0.0) and tag starts null until a setter
     * runs.
     */
    private boolean isSelected;
    private boolean isInvalid;
    private String tag;
    private long time;
    private double floats;
    private boolean hasInsert;
    private boolean hasDraw;
    private int historyIndex;

    /**
     * Transient, so Java serialization skips it and a deserialized AlarmBean has a null list until
     * setContractVoList runs; the setter keeps the caller's list reference rather than a copy.
     */
    private transient List<ContractVo> mContractVoList;

    public AlarmBean(String code, String market) {
        super(code, market);
    }

    public boolean isHasInsert() {
        return hasInsert;
    }

    public void setHasInsert(boolean hasInsert) {
        this.hasInsert = hasInsert;
    }

    public List<ContractVo> getContractVoList() {
        return mContractVoList;
    }

    public void setContractVoList(List<ContractVo> contractVoList) {
        mContractVoList = contractVoList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public double getFloats() {
        return floats;
    }

    public void setFloats(double floats) {
        this.floats = floats;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public boolean isHasDraw() {
        return hasDraw;
    }

    public void setHasDraw(boolean hasDraw) {
        this.hasDraw = hasDraw;
    }

    public void setHistoryIndex(int historyIndex) {
        this.historyIndex = historyIndex;
    }

    public int getHistoryIndex() {
        return historyIndex;
    }
}
