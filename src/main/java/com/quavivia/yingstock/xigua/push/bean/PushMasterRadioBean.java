/*
 * A Serializable holder for the single radio id carried by a push. It is 0 until set.
 */
package com.quavivia.yingstock.xigua.push.bean;

import java.io.Serializable;

/**
 * description: 推送开播并跳到直播页
 */

public class PushMasterRadioBean implements Serializable {

    private int radio_id;

    public int getRadio_id() {
        return radio_id;
    }

    public void setRadio_id(int radio_id) {
        this.radio_id = radio_id;
    }

}
