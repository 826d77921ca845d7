/*
 * Holds the identity shared by contract models: a code, a market, a display title and a trading
 * variety, with chainable setters that return the same object. Static and instance helpers check
 * that code and market are set, match a fixed list of market/code pairs, build a display name and
 * trim a leading zero from some codes.
 */
package com.alrevel.quote2.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BaseContractVo implements Serializable {

    @Expose
    protected String title;

    @Expose
    protected String code;
    @Expose
    protected String market;
    @Expose
    protected String tradingVariety;

    public String getTitle() {
        return title;
    }

    public BaseContractVo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCode() {
        return code;
    }

    public BaseContractVo setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMarket() {
        return market;
    }

    public String getTradingVariety() {
        return tradingVariety;
    }

    public BaseContractVo setMarket(String market) {
        this.market = market;
        return this;
    }

    /**
     * Returns true only when both market and code are non-null; otherwise it logs an error with
     * the object's text and returns false. The argument itself must not be null.
     */
    public static boolean hasCodeMarket(BaseContractVo baseContractVo) {
        boolean has = baseContractVo.market == null || baseContractVo.code == null;
        if (has) {
            Log.e("BaseContractVo", "has no market or code, please check it" + baseContractVo);
        }
        return !has;
    }

    /**
     * Compares market and code case-insensitively against six fixed pairs, three under SH and
     * three under SZ.
     */
    public boolean checkIsIndex() {
        return ("SH".equalsIgnoreCase(market) && "000001".equalsIgnoreCase(code))
                || ("SH".equalsIgnoreCase(market) && "000300".equalsIgnoreCase(code))
                || ("SH".equalsIgnoreCase(market) && "000016".equalsIgnoreCase(code))
                || ("SZ".equalsIgnoreCase(market) && "399001".equalsIgnoreCase(code))
                || ("SZ".equalsIgnoreCase(market) && "399005".equalsIgnoreCase(code))
                || ("SZ".equalsIgnoreCase(market) && "399006".equalsIgnoreCase(code));
    }

    /**
     * Falls back to the bare code when title is null or empty; otherwise joins them with one
     * space, e.g. title "Alpha" and code "600000" give "Alpha 600000".
     */
    public String tryGetFullName() {
        if (TextUtils.isEmpty(title)) {
            return code;
        }
        return String.format("%s %s", title, code);
    }

    @Override
    public String toString() {
        return "BaseContractVo{" +
                "title='" + title + '\'' +
                ", code='" + code + '\'' +
                ", market='" + market + '\'' +
                '}';
    }

    public String getSubCode() {
        // For market hkse in any case, a code longer than four characters that starts with "0"
        // loses that first character: "00700" becomes "0700", while "0700" stays as is.
        if ("hkse".equalsIgnoreCase(market) && code.length() > 4 && code.startsWith("0")) {
            return code.substring(1);
        }
        return code;
    }
}
