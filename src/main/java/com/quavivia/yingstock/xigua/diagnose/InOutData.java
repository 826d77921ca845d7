/*
 * Serializable row of the in/out lists, holding a code, a name and two type ints. It also holds a
 * ContractVo that is built from the code the first time it is requested and then kept.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class InOutData implements Serializable {
    // 股票代码
    private String code;
    private String name;
    private int codeType;
    private int codeSecondType;

    private ContractVo contracoVo;

    /**
     * The first two characters of code become the market and the rest the symbol: "XY1234" gives
     * market "XY" and symbol "1234". A null code or one of two characters or fewer yields null.
     * Once built, the ContractVo ignores later changes to code or the type ints unless
     * setContracoVo replaces it.
     */
    public ContractVo getContracoVo() {
        if (contracoVo == null && code != null && code.length() > 2) {
            String market = code.substring(0, 2);
            String symbol = code.substring(2);
            contracoVo = new ContractVo(symbol, market);
            contracoVo.setCodeType(codeType);
            contracoVo.setCodeSecondType(codeSecondType);
        }


        return contracoVo;
    }

    public void setContracoVo(ContractVo contracoVo) {
        this.contracoVo = contracoVo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
