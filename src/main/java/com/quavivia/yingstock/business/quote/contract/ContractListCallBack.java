/*
 * Receives the full replacement list each time a contract list changes.
 */
package com.quavivia.yingstock.business.quote.contract;

import com.alrevel.quote2.model.ContractVo;

import java.util.List;

public interface ContractListCallBack {

    void onContractListChanged(List<ContractVo> contractList);
}
