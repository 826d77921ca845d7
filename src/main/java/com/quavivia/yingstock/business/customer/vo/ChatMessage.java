/*
 * Holds one chat message for display: the server fields plus client-only state that Java
 * serialization skips. Identity rests on the id alone. equals and hashCode therefore let lists and
 * sets treat two copies with the same id as one message, while messages without an id stay
 * distinct by object identity.
 */
package com.quavivia.yingstock.business.customer.vo;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * One message of the customer-service conversation: from "1" is the user, "2" the staff;
 * category "1" text, "2" image, "3" voice, "4" file, "5" video. Status -1 failed, 0 sending,
 * 1 sent. Two messages with the same id are the same message.
 */
public class ChatMessage implements Serializable {

    /**
     * This is the only field that equals and hashCode read. A null or empty id makes the message
     * equal only to itself.
     */
    private String id;
    private String service_uid;
    private String from;
    private String category;
    /**
     * Public as well as reachable through the getter and setter, so code may also read or write it
     * directly.
     */
    public String content;
    public String create_time;
    private String head_portrait;
    private String nickname;
    private String voice_time;
    private String device;
    private int width;
    private int height;
    /**
     * Transient fields come back as 0, false or null after Java deserialization. A restored
     * message therefore has status 0 and no cached text or image view.
     */
    private transient int status;
    private transient boolean local;
    private transient boolean pageTop;
    private transient CharSequence spannable;
    private transient ImageView imageView;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService_uid() {
        return service_uid;
    }

    public void setService_uid(String service_uid) {
        this.service_uid = service_uid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(String voice_time) {
        this.voice_time = voice_time;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isPageTop() {
        return pageTop;
    }

    public void setPageTop(boolean pageTop) {
        this.pageTop = pageTop;
    }

    public CharSequence getSpannable() {
        return spannable;
    }

    public void setSpannable(CharSequence spannable) {
        this.spannable = spannable;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only a non-empty id can match. Two messages with id "42" are equal, while two without an
        // id are equal only if they are the same object.
        if (!(o instanceof ChatMessage) || id == null || id.isEmpty()) {
            return false;
        }
        return id.equals(((ChatMessage) o).id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals by using the id's hash when there is an id and the identity hash
        // otherwise. The id must not change while the message is in a hash-based set or is a map
        // key.
        return id == null || id.isEmpty() ? System.identityHashCode(this) : id.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out nickname, portrait, voice time, size and device, and shows the transient
        // status.
        return "ChatMessage{id=" + id + ", from=" + from + ", category=" + category + ", content=" + content
                + ", create_time=" + create_time + ", status=" + status + "}";
    }
}
