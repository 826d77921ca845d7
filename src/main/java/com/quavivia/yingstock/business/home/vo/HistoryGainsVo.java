/*
 * Carries one record date with four double figures (self, hs300 and their P forms) and can be sent
 * through an Android Parcel. Every numeric getter multiplies the stored value by 100, while
 * writeToParcel and the Parcel constructor move the raw values, so a round trip does not scale
 * twice.
 */
package com.quavivia.yingstock.business.home.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryGainsVo implements Parcelable {

    private String recordDate;

    /**
     * Stored unscaled, as given to the setter; only the getter applies the factor of 100.
     */
    private double self;

    private double hs300;

    private double selfP;

    private double hs300P;

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    /**
     * A stored 0.0523 is returned as 5.23; passing a getter's result back into a setter would
     * scale it a second time.
     */
    public double getSelf() {
        return self*100;
    }

    public void setSelf(double self) {
        this.self = self;
    }

    public double getHs300() {
        return hs300*100;
    }

    public void setHs300(double hs300) {
        this.hs300 = hs300;
    }

    public double getSelfP() {
        return selfP*100;
    }

    public void setSelfP(double selfP) {
        this.selfP = selfP;
    }

    public double getHs300P() {
        return hs300P*100;
    }

    public void setHs300P(double hs300P) {
        this.hs300P = hs300P;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, because
        // Parcel values carry no names.
        dest.writeString(this.recordDate);
        dest.writeDouble(this.self);
        dest.writeDouble(this.hs300);
        dest.writeDouble(this.selfP);
        dest.writeDouble(this.hs300P);
    }

    public HistoryGainsVo() {
    }

    protected HistoryGainsVo(Parcel in) {
        this.recordDate = in.readString();
        this.self = in.readDouble();
        this.hs300 = in.readDouble();
        this.selfP = in.readDouble();
        this.hs300P = in.readDouble();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor, and build
     * arrays of them.
     */
    public static final Creator<HistoryGainsVo> CREATOR = new Creator<HistoryGainsVo>() {
        @Override
        public HistoryGainsVo createFromParcel(Parcel source) {
            return new HistoryGainsVo(source);
        }

        @Override
        public HistoryGainsVo[] newArray(int size) {
            return new HistoryGainsVo[size];
        }
    };
}
