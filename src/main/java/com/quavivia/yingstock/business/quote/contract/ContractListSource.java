/*
 * Registers the listener that receives contract-list changes from the implementer.
 */
package com.quavivia.yingstock.business.quote.contract;

public interface ContractListSource {

    void setCallBack(ContractListCallBack callBack);
}
