/*
 * Whether the user may answer, plus an int status code that is not interpreted here.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 用户答题权限
 */
public class UserAuthCheckBean {

    private boolean canAnswer;
    private int status;

    public boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
