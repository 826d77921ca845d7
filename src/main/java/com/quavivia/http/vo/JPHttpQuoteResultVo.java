/*
 * Reply envelope holding a numeric code, message text and a payload of type T; in the nested type,
 * Gson fills message from either a "Message" or a "Msg" key.
 */
package com.quavivia.http.vo;

import com.google.gson.annotations.SerializedName;

public class JPHttpQuoteResultVo<T> {
    public int Code;
    public String Msg;
    public T Data;

    public static class TokenResult {
        public static String badToken1 = "token invalid";
        public static String badToken2 = "token验证失败";

        @SerializedName(value = "Message", alternate = {"Msg"})
        public String message;
    }
}
