/*
 * Holds one 写犀利 master's name, title, image URL and two page URLs. It implements Parcelable so it
 * can travel in Intents and Bundles. The Parcel constructor and writeToParcel must handle the five
 * strings in one shared order, and CREATOR lets Android rebuild instances from that order.
 */
package com.quavivia.yingstock.business.home.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 写犀利
 */
public class WordMasterVo implements Parcelable {

    private String name;
    private String title;
    private String img_url;
    private String word_master_url;
    private String master_intro_url;

    /**
     * Reads name, title, img_url, word_master_url, master_intro_url in exactly the order
     * writeToParcel writes them. A new field must be added at the same place in both, or values
     * shift into the wrong fields.
     */
    protected WordMasterVo(Parcel in) {
        name = in.readString();
        title = in.readString();
        img_url = in.readString();
        word_master_url = in.readString();
        master_intro_url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<WordMasterVo> CREATOR = new Creator<WordMasterVo>() {
        @Override
        public WordMasterVo createFromParcel(Parcel in) {
            return new WordMasterVo(in);
        }

        @Override
        public WordMasterVo[] newArray(int size) {
            return new WordMasterVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(img_url);
        dest.writeString(word_master_url);
        dest.writeString(master_intro_url);
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getWord_master_url() {
        return word_master_url;
    }

    public String getMaster_intro_url() {
        return master_intro_url;
    }
}
