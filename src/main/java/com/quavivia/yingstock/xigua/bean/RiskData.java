/*
 * Holds one read-only flag: whether the risk notice has been accepted.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 风险提示是否已同意
 */
public class RiskData implements Serializable {

    private boolean accepted;

    public boolean isAccepted() {
        return accepted;
    }
}
