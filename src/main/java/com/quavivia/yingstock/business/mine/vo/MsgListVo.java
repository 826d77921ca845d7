/*
 * One page of messages of a single type, as a data list of ItemVo. Each item has a title, alert
 * text, a preformatted time string and push extra data.
 */
package com.quavivia.yingstock.business.mine.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 某一类型的消息列表（分页）
 */
public class MsgListVo implements Serializable {

    private List<ItemVo> data;

    public List<ItemVo> getData() {
        return data;
    }

    /**
     * Static, so it can be built and serialized on its own. All four fields are strings with
     * getters only.
     */
    public static class ItemVo implements Serializable {

        private String title;
        private String alert;
        private String createTimeStr;
        /**
         * 推送的跳转参数（JSON），点击时交给 PushRouter
         */
        private String extra;

        public String getTitle() {
            return title;
        }

        public String getAlert() {
            return alert;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getExtra() {
            return extra;
        }
    }
}
