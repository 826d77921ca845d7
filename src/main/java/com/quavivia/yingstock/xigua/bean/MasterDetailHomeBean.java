/*
 * Holds the sections of a master's detail home page and exposes isHas flags that decide which
 * sections exist. Object sections count when they are non-null. List sections count when
 * ListUtils.isEmpty reports them non-empty. Feedback always counts.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.master.vo.GroupGuide;
import com.libs.core.common.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 名师详情首页
 */
public class MasterDetailHomeBean implements Serializable {

    private MasterDynamicBean top;//视频直播 or置顶信息
    private List<MasterVideoClassBean> videos;
    private GroupGuide chat_group;//专属名师的微信群
    private List<MasterDynamicBean> hot;//热门文章列表/最新文章列表/历史文章列表
    private List<MasterRadioBean> stations;

    /**
     * True whenever top has been set, whatever its contents.
     */
    public boolean isHasTopArticle() {
        return top != null;
    }

    /**
     * True whenever chat_group has been set, with no check on what the group holds.
     */
    public boolean isHasGroupChat() {
        return chat_group != null;
    }

    /**
     * True only when ListUtils.isEmpty judges stations non-empty. Null and empty lists both hide
     * the radio section.
     */
    public boolean isHasMasterRadio() {
        return !ListUtils.isEmpty(stations);
    }

    /**
     * Applies the same ListUtils.isEmpty test as the radio check, here to videos.
     */
    public boolean isHasMasterClassVideo() {
        return !ListUtils.isEmpty(videos);
    }

    /**
     * Applies the same test to hot, the article list.
     */
    public boolean isHasHotArticle() {
        return !ListUtils.isEmpty(hot);
    }

    /**
     * Returns true with no field behind it, so the feedback section is reported present on every
     * instance.
     */
    public boolean isHasFeedBack() {
        return true;
    }

    public MasterDynamicBean getTop() {
        return top;
    }

    public void setTop(MasterDynamicBean top) {
        this.top = top;
    }

    public List<MasterVideoClassBean> getVideos() {
        return videos;
    }

    public void setVideos(List<MasterVideoClassBean> videos) {
        this.videos = videos;
    }

    public List<MasterDynamicBean> getHot() {
        return hot;
    }

    public void setHot(List<MasterDynamicBean> hot) {
        this.hot = hot;
    }

    public GroupGuide getChat_group() {
        return chat_group;
    }

    public void setChat_group(GroupGuide chat_group) {
        this.chat_group = chat_group;
    }

    public List<MasterRadioBean> getStations() {
        return stations;
    }

    public void setStations(List<MasterRadioBean> stations) {
        this.stations = stations;
    }
}
