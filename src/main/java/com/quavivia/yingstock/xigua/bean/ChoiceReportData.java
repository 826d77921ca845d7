package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * Serializable report entry holding a title, report class, institution name, author, report time
 * and link, each with a plain getter and setter. All fields are strings and are stored as given.
 */
public class ChoiceReportData implements Serializable {

    private String title;
    private String reportClass;
    private String instName;
    private String author;
    /**
     * The time stays an unparsed String, so its format is whatever the supplier sends, and sorting
     * by it compares text.
     */
    private String reportTime;
    private String goUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReportClass() {
        return reportClass;
    }

    public void setReportClass(String reportClass) {
        this.reportClass = reportClass;
    }

    public String getInstName() {
        return instName;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Returns the link as stored; it is null until set, because nothing here gives it a default.
     */
    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }
}
