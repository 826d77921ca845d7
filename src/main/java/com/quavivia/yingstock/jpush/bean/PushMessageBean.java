/*
 * Holds one push message's title, content, target page, source and id, plus two flags for how it
 * was opened, and implements Parcelable so writeToParcel and the Parcel constructor can flatten
 * and rebuild it.
 */
package com.quavivia.yingstock.jpush.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：推送消息对象
 */
public class PushMessageBean implements Parcelable {

    private String title;
    private String content;
    private String goto_page;
    private String source;
    private String msgId;

    private boolean isNotificationClick; //是否通知栏点击
    private boolean isFromSplash; //是否启动页点击


    public PushMessageBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with msgId before source;
     * changing one order without the other shifts every later value into the wrong field.
     */
    protected PushMessageBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        goto_page = in.readString();
        msgId = in.readString();
        source = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        isNotificationClick = in.readByte() != 0;
        isFromSplash = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<PushMessageBean> CREATOR = new Creator<PushMessageBean>() {
        @Override
        public PushMessageBean createFromParcel(Parcel in) {
            return new PushMessageBean(in);
        }

        @Override
        public PushMessageBean[] newArray(int size) {
            return new PushMessageBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoto_page() {
        return goto_page;
    }

    public void setGoto_page(String goto_page) {
        this.goto_page = goto_page;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNotificationClick(boolean notificationClick) {
        isNotificationClick = notificationClick;
    }

    public boolean isNotificationClick() {
        return isNotificationClick;
    }

    public void setFromSplash(boolean fromSplash) {
        isFromSplash = fromSplash;
    }

    public boolean isFromSplash() {
        return isFromSplash;
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(goto_page);
        dest.writeString(msgId);
        dest.writeString(source);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isNotificationClick ? 1 : 0));
        dest.writeByte((byte) (isFromSplash ? 1 : 0));
    }

}
