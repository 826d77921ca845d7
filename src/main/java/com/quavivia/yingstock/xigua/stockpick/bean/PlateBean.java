/*
 * Groups stocks by plate: PlateBean holds a list of PlateMsgBean, and each PlateMsgBean pairs one
 * ContractVo for the plate with a list of ContractVo for its stocks. There are only getters and
 * setters, and lists are stored and returned as the same references. Every field is null until it
 * is set.
 */
package com.quavivia.yingstock.xigua.stockpick.bean;

import com.alrevel.quote2.model.ContractVo;

import java.util.List;

public class PlateBean {

    private List<PlateMsgBean> plateGroupList;

    public List<PlateMsgBean> getPlateGroupList() {
        return plateGroupList;
    }

    public void setPlateGroupList(List<PlateMsgBean> plateGroupList) {
        this.plateGroupList = plateGroupList;
    }

    public static class PlateMsgBean {

        private List<ContractVo> stockList;

        private ContractVo plateContractVo;

        public List<ContractVo> getStockList() {
            return stockList;
        }

        public void setStockList(List<ContractVo> stockList) {
            this.stockList = stockList;
        }

        public ContractVo getPlateContractVo() {
            return plateContractVo;
        }

        public void setPlateContractVo(ContractVo plateContractVo) {
            this.plateContractVo = plateContractVo;
        }
    }
}
