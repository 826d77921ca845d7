/*
 * Gson-mapped response envelope holding a status code, a message and a typed result.
 */
package com.quavivia.http.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回体：{"code":0,"message":"...","result":...}
 */
public class JPHttpResultVo<T> {

    public int code;

    /**
     * The alternate names let JSON using "msg" or "data" fill the same fields.
     */
    @SerializedName(value = "message", alternate = {"msg"})
    public String message;

    @SerializedName(value = "result", alternate = {"data"})
    public T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
