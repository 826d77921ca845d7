/*
 * Holds the update check result: the update level, version text, change notes and download URL.
 * Every field also has a setter.
 */
package com.quavivia.yingstock.business.mine.vo;

import java.io.Serializable;

/**
 * 版本更新信息（检查更新接口的 result）
 */
public class UpgradeVo implements Serializable {

    /**
     * 1 可选更新，2 强制更新，其他不更新
     */
    private int need_update;
    private String version;
    private String content;
    private String download_url;

    public int getNeed_update() {
        return need_update;
    }

    public void setNeed_update(int need_update) {
        this.need_update = need_update;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
