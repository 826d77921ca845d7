/*
 * Host-implemented hook, stored statically in QuoteBridge, taking no arguments and returning
 * nothing.
 */
package com.alrevel.quote2.bridge;

public interface OnSendClientInfo {
    /**
     * 发送用户状态,验证
     */
    void onSendClientInfo();
}
