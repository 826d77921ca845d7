/*
 * Contract for views that display data from a quote ContractVo.
 */
package com.quavivia.yingstock.xigua.component;

import com.alrevel.quote2.model.ContractVo;

public interface ContractBindable {
    void setContract(ContractVo contractVo);
}
