/*
 * Holds fixed action-name strings as interface constants, so every caller shares one spelling per
 * callback action.
 */
package com.libs.core.common.constants;

/**
 * 回调 action 名称定义。
 */
public interface BridgeCallbackNames {
    String onBackAction = "onBack";
    String loginSuccessAction = "loginsuccess";
    String showSetFontSizeAction = "showSetFontSize";
    String getNativeDataAction = "getNativeDataCallback";
    String noticeMessageAction = "noticeMessageCallBack";
}
