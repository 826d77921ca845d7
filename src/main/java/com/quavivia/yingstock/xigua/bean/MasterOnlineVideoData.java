/*
 * Pairs a list of online masters with a list of VideoRadioData.VideosBean videos; unlike most
 * beans in this package, it does not implement Serializable.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;

public class MasterOnlineVideoData {
    private List<MasterOnlineData> master;
    private List<VideoRadioData.VideosBean> video;

    public List<MasterOnlineData> getMaster() {
        return master;
    }

    public void setMaster(List<MasterOnlineData> master) {
        this.master = master;
    }

    public List<VideoRadioData.VideosBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoRadioData.VideosBean> video) {
        this.video = video;
    }
}
