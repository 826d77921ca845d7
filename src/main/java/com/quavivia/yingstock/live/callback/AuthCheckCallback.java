/*
 * Delivers the result of a user's permission check as a UserAuthCheckBean.
 */
package com.quavivia.yingstock.live.callback;

import com.quavivia.yingstock.live.bean.UserAuthCheckBean;

/**
 * @description: 用户权限校验回调
 */
public interface AuthCheckCallback {

    void onAuthChecked(UserAuthCheckBean authCheckBean);

}
