/*
 * Serializable record whose fields are all strings, with one derived flag: getImportant parses
 * important through strToInt and is true only when the result equals 3.
 */
package com.quavivia.yingstock.xigua.select;

import android.text.TextUtils;

import java.io.Serializable;

public class FFinanceCalendarEntity implements Serializable{

    private String hour_minute;
    private String country;
    private String title;
    private String important;
    private String pre_value;
    private String forecast_value;
    private String date;
    private String publish_value;
    private String flag_img_url;

    /**
     * Returns 0 for null, empty or non-numeric input, so a missing value and "0" give the same
     * result. Example: "3" gives 3, but " 3" with a space, or a number past int range, prints the
     * parse exception and gives 0.
     */
    public static int strToInt(String val){
        if(TextUtils.isEmpty(val)){
            return 0;
        }
        try {
            return Integer.parseInt(val);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public String getHour_minute() {
        return hour_minute;
    }

    public void setHour_minute(String hour_minute) {
        this.hour_minute = hour_minute;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Since bad input maps to 0, a missing or unparsable value reads as not important instead of
     * failing.
     */
    public boolean getImportant() {
        return strToInt(important) == 3;
    }

    /**
     * Only the raw string is stored; parsing waits until getImportant.
     */
    public void setImportant(String important) {
        this.important = important;
    }

    public String getPre_value() {
        return pre_value;
    }

    public void setPre_value(String pre_value) {
        this.pre_value = pre_value;
    }

    public String getForecast_value() {
        return forecast_value;
    }

    public void setForecast_value(String forecast_value) {
        this.forecast_value = forecast_value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPublish_value() {
        return publish_value;
    }

    public void setPublish_value(String publish_value) {
        this.publish_value = publish_value;
    }

    public String getFlag_img_url() {
        return flag_img_url;
    }

    public void setFlag_img_url(String flag_img_url) {
        this.flag_img_url = flag_img_url;
    }
}
