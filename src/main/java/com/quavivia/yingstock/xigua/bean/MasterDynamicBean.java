/*
 * Represents one item in a master's activity feed, which may be a micro-viewpoint, an article, a
 * video or an audio clip, with the fields for each kind side by side. The type string picks the
 * kind: four checks compare it to fixed keys, and isShowVideoView builds on the video check.
 * Engagement data mixes private fields that have accessors with public counters read directly.
 * Display helpers turn subscribe_status into a follow flag and create_time into relative text
 * through TimeFormatUtils.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import android.text.TextUtils;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.xigua.master.TimeFormatUtils;
import java.io.Serializable;

/**
 * 大咖动态: 微观点(point)、文章(article)、视频(video)、音频(audio)
 */
public class MasterDynamicBean implements Serializable {

    private String id;
    private String integrate_id;
    /**
     * Compared against "point", "article", "video" and "audio" below; any other value, or null,
     * makes all four checks false.
     */
    private String type;
    private String title;
    private String name;
    private String describe;
    private String create_time;
    private String img_url;
    private List<String> images;
    private String go_url;
    private String source_url;
    private String audio_url;
    private String audio_time;
    /**
     * video_type is an int separate from the type string, and it can only be read.
     */
    private int video_type;
    private String video_time;
    /**
     * direction is a String here, while HeadlineTabData keeps direction as an int.
     */
    private String direction;
    private int view_count;
    private int category_id;
    private int status;
    private boolean is_like;
    /**
     * is_expand has a getter only; nothing in this class sets it.
     */
    private boolean is_expand;
    private int subscribe_status;
    private int subscribe_count;
    /**
     * A label with getter and setter; this class never fills it by itself.
     */
    private String typeWord;
    private MasterInfoBean master;
    private MasterHomeTopicBean topic;
    private List<StockMsgBean> stocks;
    /**
     * The comment and the three counters below are public, and only comment has an accessor, so
     * callers change them directly.
     */
    public NewPeopleCommentData comment;
    public int comment_count;
    public int like_num;
    public int share_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntegrate_id() {
        return integrate_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public int getVideo_type() {
        return video_type;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean isIs_expand() {
        return is_expand;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public String getTypeWord() {
        return typeWord;
    }

    public void setTypeWord(String typeWord) {
        this.typeWord = typeWord;
    }

    public MasterInfoBean getMaster() {
        return master;
    }

    public void setMaster(MasterInfoBean master) {
        this.master = master;
    }

    public MasterHomeTopicBean getTopic() {
        return topic;
    }

    public void setTopic(MasterHomeTopicBean topic) {
        this.topic = topic;
    }

    public List<StockMsgBean> getStocks() {
        return stocks;
    }

    public void setStocks(List<StockMsgBean> stocks) {
        this.stocks = stocks;
    }

    public NewPeopleCommentData getComment() {
        return comment;
    }

    public boolean isMicroview() {
        // TextUtils.equals accepts null, so a null type returns false here instead of throwing.
        return TextUtils.equals("point", type);
    }

    public boolean isArticleType() {
        return TextUtils.equals("article", type);
    }

    public boolean isVideoType() {
        return TextUtils.equals("video", type);
    }

    public boolean isAudioType() {
        return TextUtils.equals("audio", type);
    }

    /**
     * Only video items have a video area to show.
     */
    public boolean isShowVideoView() {
        // Tied to isVideoType, so changing the video key there changes this result too.
        return isVideoType();
    }

    /**
     * subscribe_status 1 means the user follows this item's master.
     */
    public boolean isHasAttention() {
        // Any other value, including the default 0, counts as not following.
        return subscribe_status == 1;
    }

    /**
     * create_time as relative text, e.g. "5分钟前更新"; a day or more back shows create_time itself.
     */
    public String getFormatCreateTime() {
        // The text comes entirely from TimeFormatUtils, and create_time is passed on unchanged,
        // null included.
        return TimeFormatUtils.formatUpdateTimeRelative(create_time);
    }

    /**
     * Delegates to getFormatCreateTime, so both always return the same text.
     */
    public String getCurrentTimeWord() {
        return getFormatCreateTime();
    }
}
