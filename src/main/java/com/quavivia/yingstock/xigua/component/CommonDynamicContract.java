/*
 * Declares the controls of a feed card that shows one MasterDynamicBean. bindData fills the card
 * from the whole bean in one call, and the setters after it change one part each, such as the
 * author, text, audio, pictures, video, stock list, topic, counts and labels. Each setter returns
 * CommonDynamicComponent, the only type here that can carry such a chain. The host hears about
 * user actions only through the Callback given to setListener.
 */
package com.quavivia.yingstock.xigua.component;

import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;

import java.util.List;

/**
 * 动态卡片：文章、音频、图片、行情、视频与互动。The setters return the component so calls can be
 * chained; row clicks reach the host through a {@link Callback}.
 */
public interface CommonDynamicContract {

    /**
     * Holds a single constant, and setPageSource is the only member here that takes this type.
     */
    enum PageSourceEnum {//页面类型
        TOPIC_DETAIL,//话题详情页
    }

    CommonDynamicComponent setFragmentTag(String fragmentTag);

    /**
     * Takes the whole bean plus a flag for the comment part, while the setters below each take a
     * single value.
     */
    CommonDynamicComponent bindData(MasterDynamicBean dynamicBean, boolean needShowComment);

    CommonDynamicComponent loadAvatar(String avatarUrl);

    CommonDynamicComponent setMasterName(String masterName);

    CommonDynamicComponent setCreateTime(String dateTime);

    CommonDynamicComponent setUpLabelVisible(boolean visible);

    CommonDynamicComponent setTitle(String text);

    CommonDynamicComponent setContent(String text);

    CommonDynamicComponent setAudioVisible(boolean visible);

    CommonDynamicComponent setAudioDuration(String duration);

    CommonDynamicComponent setAudioUrl(String audioUrl);

    CommonDynamicComponent setAudioPlaying(boolean playing);

    CommonDynamicComponent setPictureVisible(boolean visible);

    CommonDynamicComponent setPictures(List<String> urlList);

    CommonDynamicComponent setPlayerVisible(boolean visible);

    CommonDynamicComponent pauseVideo();

    CommonDynamicComponent releaseVideo();

    CommonDynamicComponent setVideoDuration(String duration);

    CommonDynamicComponent setWatchCount(int watchCount);

    CommonDynamicComponent setPageVisible(boolean visible);

    CommonDynamicComponent setStocks(List<StockMsgBean> stockList);

    CommonDynamicComponent refreshStocks();

    CommonDynamicComponent setTopicLabel(String text);

    CommonDynamicComponent setReadCount(int readCount);

    /**
     * The deprecation annotation makes callers get a compiler warning; setUpLabelBadge and
     * setUpLabelSized also deal with the up label.
     */
    @Deprecated
    CommonDynamicComponent setUpLabelLegacy(String text);

    CommonDynamicComponent setUpLabelBadge(String text);

    CommonDynamicComponent setListener(Callback callback);

    CommonDynamicComponent setPageId(String id);

    CommonDynamicComponent setPageSource(PageSourceEnum pageSource);

    CommonDynamicComponent setVideoTitle(String videoTitle);

    /**
     * Unlike every other member it returns a boolean, not the component, so it cannot sit inside a
     * setter chain.
     */
    boolean handleBack();

    CommonDynamicComponent setUpLabelSized(boolean isMiniLabel);

    /**
     * Abstract class with empty default methods, so a host overrides only the clicks it needs.
     */
    abstract class Callback {
        public void onArticleClick() {
        }

        /**
         * Of the eleven callbacks, only this one, onLike and onPlayStatusChanged carry an
         * argument.
         */
        public void onAudioClick(String url) {
        }

        public void onCommentClick() {
        }

        public void onFollowClick() {
        }

        public void onLike(boolean like) {
        }

        public void onMasterClick() {
        }

        public void onMicroviewClick() {
        }

        /**
         * The status type comes from the player library's IPlayCallBack, so overriding this ties
         * the host to that library.
         */
        public void onPlayStatusChanged(IPlayCallBack.IPlayStatus status) {
        }

        public void onShareClick() {
        }

        public void onTopicClick() {
        }

        public void onVideoPlay() {
        }
    }
}
