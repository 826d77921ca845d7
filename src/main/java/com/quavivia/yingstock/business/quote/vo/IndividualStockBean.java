/*
 * Describes a sector by type, code, market and name, with a nested list of child sectors of the
 * same class and an array of sector strings. getContractVo derives a ContractVo from the name,
 * code and market on its first call and keeps it, so those fields should be filled first.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class IndividualStockBean implements Serializable {


    private int codeType;
    private int codeSecondType;

    private int SectorType;

    private String SectorCode;
    private String SectorMarket;
    private String SectorName;
    /**
     * Child entries use this same class, so the structure can nest to any depth, and each child
     * builds its own ContractVo.
     */
    private List<IndividualStockBean> DefSectors;

    public List<IndividualStockBean> getDefSectors() {
        return DefSectors;
    }

    public void setDefSectors(List<IndividualStockBean> defSectors) {
        DefSectors = defSectors;
    }

    public int getSectorType() {
        return SectorType;
    }

    public void setSectorType(int SectorType) {
        this.SectorType = SectorType;
    }

    public String getSectorCode() {
        return SectorCode;
    }

    public void setSectorCode(String SectorCode) {
        this.SectorCode = SectorCode;
    }

    public String getSectorMarket() {
        return SectorMarket;
    }

    public void setSectorMarket(String SectorMarket) {
        this.SectorMarket = SectorMarket;
    }

    public String getSectorName() {
        return SectorName;
    }

    public void setSectorName(String SectorName) {
        this.SectorName = SectorName;
    }

    private String[] GenerSectors;

    public String[] getGenerSectors() {
        return GenerSectors;
    }

    public void setGenerSectors(String[] generSectors) {
        GenerSectors = generSectors;
    }

    private ContractVo contractVo;

    /**
     * Built once from SectorName, SectorCode and SectorMarket plus both type codes. Changing those
     * fields afterwards does not refresh it unless setContractVo(null) is called first.
     */
    public ContractVo getContractVo() {
        if (this.contractVo == null) {
            this.contractVo = new ContractVo(this.SectorName, this.SectorCode, this.SectorMarket);
            this.contractVo.setCodeType(this.codeType);
            this.contractVo.setCodeSecondType(this.codeSecondType);
        }
        return this.contractVo;
    }

    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getCodeSecondType() {
        return codeSecondType;
    }

    public void setCodeSecondType(int codeSecondType) {
        this.codeSecondType = codeSecondType;
    }

}
