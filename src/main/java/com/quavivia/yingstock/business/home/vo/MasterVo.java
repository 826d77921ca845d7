/*
 * Carries one 名家观点 item, article or audio, as read-only fields: texts and URLs, the int codes
 * show_type and direction, a list of image URLs, a StockMsgBean stock list and a nested TopicVo.
 * There is no setter or constructor, so values arrive only from outside the class's code, as
 * through reflection-based parsing or Java deserialization. Java serialization of an instance also
 * needs StockMsgBean and TopicVo to be serializable once those fields are set.
 */
package com.quavivia.yingstock.business.home.vo;

import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import java.io.Serializable;
import java.util.List;

/**
 * 名家观点 文章/音频
 */
public class MasterVo implements Serializable {

    private int id;
    private String title;
    private String describe;
    private String go_url;
    private int show_type;
    private String source;
    private String master_img_url;
    private String pub_time;
    private String create_time;
    private String category_name;
    private int direction;
    private String direction_words;
    private List<String> img_urls;
    private String audio_url;
    private String audio_img_url;
    private List<StockMsgBean> stock;
    private TopicVo combat_topic;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getGo_url() {
        return go_url;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getSource() {
        return source;
    }

    public String getMaster_img_url() {
        return master_img_url;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getDirection() {
        return direction;
    }

    public String getDirection_words() {
        return direction_words;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that edits it edits this object.
     */
    public List<String> getImg_urls() {
        return img_urls;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getAudio_img_url() {
        return audio_img_url;
    }

    public List<StockMsgBean> getStock() {
        return stock;
    }

    public TopicVo getCombat_topic() {
        return combat_topic;
    }
}
