/*
 * The user's registration time, held as the string created_at.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 用户注册信息
 */
public class RegisterUserInfo {

    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
