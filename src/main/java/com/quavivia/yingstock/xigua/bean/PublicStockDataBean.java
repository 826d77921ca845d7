/*
 * Represents a stock linked from a news flash by its name, code and market, and builds a
 * ContractVo from those three values the first time one is asked for.
 */
package com.quavivia.yingstock.xigua.bean;

import com.alrevel.quote2.model.ContractVo;
import java.io.Serializable;

/**
 * 快讯里关联的股票
 */
public class PublicStockDataBean implements Serializable {

    private String name;
    private String code;
    private String market;
    private ContractVo contractVO;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Built from name, code and market on first use and kept afterwards.
     */
    public ContractVo getContractVO() {
        if (contractVO == null) {
            // Later calls to setName, setCode or setMarket do not rebuild it, so the cached object
            // keeps the values from its first creation.
            contractVO = new ContractVo(name, code, market);
        }
        return contractVO;
    }
}
