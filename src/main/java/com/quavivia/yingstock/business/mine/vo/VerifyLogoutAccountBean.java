/*
 * Holds the account deletion review status.
 */
package com.quavivia.yingstock.business.mine.vo;

import java.io.Serializable;

/**
 * 注销账号申请的审核状态：0 待审核，1 审核通过
 */
public class VerifyLogoutAccountBean implements Serializable {

    /**
     * A missing status reads 0, the same as 待审核.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
