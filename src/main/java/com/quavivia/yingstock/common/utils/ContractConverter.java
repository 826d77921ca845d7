package com.quavivia.yingstock.common.utils;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.manager.SelfStockManager;
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选股列表转成添加自选接口要的代码串
 */
public class ContractConverter {

    private ContractConverter() {
    }

    /**
     * Joins the stocks for an add request as market, dot and code, comma-separated, e.g. SH 600000
     * and SZ 000001 give "SH.600000,SZ.000001". The elements are SelfStockVo, SelfSearchVo or
     * ContractVo; a null or empty list gives "".
     */
    public static String toCodeString(List<?> stocks) {
        if (stocks == null) {
            return "";
        }
        List<ContractVo> contracts = new ArrayList<>();
        for (Object stock : stocks) {
            if (stock instanceof SelfStockVo) {
                contracts.add(((SelfStockVo) stock).getContractVO());
            } else if (stock instanceof SelfSearchVo) {
                contracts.add(((SelfSearchVo) stock).getContracoVo());
            } else if (stock instanceof ContractVo) {
                contracts.add((ContractVo) stock);
            }
        }
        return SelfStockManager.toMarketCodes(contracts);
    }
}
