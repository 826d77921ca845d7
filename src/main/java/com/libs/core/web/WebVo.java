/*
 * Serializable parameters for WebActivity: URL, optional JS bridge, display flags, a source tag, a
 * stock code and two PDF flags. The shorter constructors chain into the five-argument one. Both
 * default showShare to false and openFrom to empty, and the two-argument one also defaults
 * hasTitle to false. Title, marker code and the PDF flags are set only through setters.
 */
package com.libs.core.web;

import java.io.Serializable;

/**
 * 打开网页的参数，以 "web_vo" 放进 Intent
 */
public class WebVo implements Serializable {

    private String url;
    private String title;
    /**
     * May be null. initWebView then adds no bridge and leaves the User-Agent unchanged.
     */
    private JSAppBridge jsAppBridge;
    /**
     * 是否显示网页标题栏
     */
    private boolean hasTitle;
    /**
     * 是否显示分享按钮
     */
    private boolean showShare;
    /**
     * 页面来源
     */
    private String openFrom;
    /**
     * 股票代码，有值时显示"股票详情"按钮
     */
    private String marker_code;
    private boolean quotePDF;
    private boolean commonPDF;

    /**
     * Example: new WebVo(url, bridge) gives no title bar and no share view.
     */
    public WebVo(String url, JSAppBridge jsAppBridge) {
        this(url, jsAppBridge, false);
    }

    public WebVo(String url, JSAppBridge jsAppBridge, boolean hasTitle) {
        this(url, jsAppBridge, hasTitle, false, "");
    }

    public WebVo(String url, JSAppBridge jsAppBridge, boolean hasTitle, boolean showShare, String openFrom) {
        this.url = url;
        this.jsAppBridge = jsAppBridge;
        this.hasTitle = hasTitle;
        this.showShare = showShare;
        this.openFrom = openFrom;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null unless setTitle is called. WebActivity then shows the page's own title instead.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JSAppBridge getJsAppBridge() {
        return jsAppBridge;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public String getOpenFrom() {
        return openFrom;
    }

    public String getMarker_code() {
        // A non-empty value makes WebActivity show its stock-detail view.
        return marker_code;
    }

    public void setMarker_code(String marker_code) {
        this.marker_code = marker_code;
    }

    public boolean isQuotePDF() {
        return quotePDF;
    }

    public void setQuotePDF(boolean quotePDF) {
        this.quotePDF = quotePDF;
    }

    public boolean isCommonPDF() {
        return commonPDF;
    }

    public void setCommonPDF(boolean commonPDF) {
        this.commonPDF = commonPDF;
    }
}
