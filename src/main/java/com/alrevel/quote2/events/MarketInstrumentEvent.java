/*
 * Bundles an obj string with a contract list and a variety list. Both lists are set only through
 * the constructor and have no setters, though their contents stay mutable by whoever holds them.
 */
package com.alrevel.quote2.events;

import com.alrevel.quote2.model.ContractVo;

import java.util.List;

public class MarketInstrumentEvent {
    private List<ContractVo> contractVoList; // 合约列表
    private List<String> varietyList; // 品种列表
    private String obj;

    /**
     * The parameter order is obj first, while the assignments run in a different order, which has
     * no effect on the result.
     */
    public MarketInstrumentEvent(String obj, List<ContractVo> contractVoList, List<String> varietyList) {
        this.contractVoList = contractVoList;
        this.varietyList = varietyList;
        this.obj = obj;
    }

    public List<ContractVo> getContractVoList() {
        return contractVoList;
    }

    public List<String> getVarietyList() {
        return varietyList;
    }

    public String getObj() {
        return obj;
    }

    public MarketInstrumentEvent setObj(String obj) {
        this.obj = obj;
        return this;
    }
}
