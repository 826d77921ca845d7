/*
 * Generic envelope for API responses, parsed with Gson. The annotations let one class read either
 * spelling of message and result, and getData returns the same value as getResult.
 */
package com.libs.core.business.http.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回值 公共 实体VO：{"code":0,"message":"...","result":...}
 * <p>
 * code 为 0 表示成功；message 也可写作 msg，result 也可写作 data。
 */
public class HttpResultVo<T> {

    /**
     * Stays 0 when the JSON has no code, and HttpCallbackObserver treats 0 as success.
     */
    public int code;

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

    public T getData() {
        return result;
    }
}
