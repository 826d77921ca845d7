/*
 * Callback delivering a loaded ContractVo.
 */
package com.quavivia.yingstock.xigua.contract;

import com.alrevel.quote2.model.ContractVo;

public interface ContractListener {
    void onContractLoaded(ContractVo contractVo);
}
