/*
 * Serializable data holder for a stock cloud result: four range bounds (CapitalInflowMax/Min,
 * UpDownMax/Min) sit beside a list of ItemsBean rows. Each row carries Name, Code, Market and
 * numeric figures, all read and written through plain getters and setters. ItemsBean can also
 * build a ContractVo on demand from its Name, Code and Market and then keep it. Nothing here
 * computes the bounds from the items, so a caller must set them to match.
 */
package com.quavivia.yingstock.xigua.stockcloud.bean;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class StockCloudBean implements Serializable {

    private double CapitalInflowMax;
    private long CapitalInflowMin;
    private double UpDownMax;
    private double UpDownMin;
    /**
     * Stays null until setItems is called; getItems returns the stored list itself, not a copy, so
     * changes made through it show up here.
     */
    private List<ItemsBean> Items;

    public double getCapitalInflowMax() {
        return CapitalInflowMax;
    }

    public void setCapitalInflowMax(double CapitalInflowMax) {
        this.CapitalInflowMax = CapitalInflowMax;
    }

    public long getCapitalInflowMin() {
        return CapitalInflowMin;
    }

    public void setCapitalInflowMin(long CapitalInflowMin) {
        this.CapitalInflowMin = CapitalInflowMin;
    }

    public double getUpDownMax() {
        return UpDownMax;
    }

    public void setUpDownMax(double upDownMax) {
        UpDownMax = upDownMax;
    }

    public double getUpDownMin() {
        return UpDownMin;
    }

    public void setUpDownMin(double upDownMin) {
        UpDownMin = upDownMin;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One row of the cloud; Serializable like its container so the whole result can be serialized
     * together.
     */
    public static class ItemsBean implements Serializable {
        private int Category;
        private String Name;
        private String Code;
        private double UpDown;
        private double MarketValue;
        private String Market;
        private double CapitalInflow;
        private double PED;
        private double PES;

        /**
         * Marked transient, so Java serialization skips it and it comes back null; getContractVo
         * then rebuilds it from the three string fields.
         */
        private transient ContractVo contractVo;

        /**
         * Builds the ContractVo on the first call and reuses it afterwards, so later setName,
         * setCode or setMarket calls do not reach it. For example, setCode("A") then
         * getContractVo() builds with "A"; a later setCode("B") still returns the object built
         * with "A".
         */
        public ContractVo getContractVo(){
            if(contractVo == null){
                contractVo = new ContractVo(Name,Code,Market);
            }
            return contractVo;
        }

        /**
         * Passing null clears the kept object, so the next getContractVo builds a fresh one from
         * the current fields.
         */
        public void setContractVo(ContractVo contractVo) {
            this.contractVo = contractVo;
        }

        public int getCategory() {
            return Category;
        }

        public void setCategory(int Category) {
            this.Category = Category;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public double getUpDown() {
            return UpDown;
        }

        public void setUpDown(double UpDown) {
            this.UpDown = UpDown;
        }

        public double getMarketValue() {
            return MarketValue;
        }

        public void setMarketValue(double MarketValue) {
            this.MarketValue = MarketValue;
        }

        public String getMarket() {
            return Market;
        }

        public void setMarket(String Market) {
            this.Market = Market;
        }

        public double getCapitalInflow() {
            return CapitalInflow;
        }

        public void setCapitalInflow(double CapitalInflow) {
            this.CapitalInflow = CapitalInflow;
        }

        public double getPED() {
            return PED;
        }

        public void setPED(double PED) {
            this.PED = PED;
        }

        public double getPES() {
            return PES;
        }

        public void setPES(double PES) {
            this.PES = PES;
        }
    }
}
