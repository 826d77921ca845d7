/*
 * A command pushed to the live room: a cmd string plus its payload.
 */
package com.quavivia.yingstock.live.bean;

import java.io.Serializable;

/**
 * 直播间推送的一条指令：cmd 和 JSON 文本 result
 */
public class LiveAnswerVo implements Serializable {

    private String cmd;
    private String result;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
