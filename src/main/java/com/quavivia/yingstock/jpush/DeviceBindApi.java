/*
 * Retrofit service with one form-encoded POST. It sends the given map as form fields and emits the
 * raw response body as an RxJava Observable.
 */
package com.quavivia.yingstock.jpush;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceBindApi {

    /**
     * 绑定设备
     *
     * @param parmas 表单参数
     * @return 接口响应
     */
    @FormUrlEncoded
    @POST("/mcfront/bindDevice")
    Observable<ResponseBody> bindDevice(@FieldMap Map<String, String> parmas);
}
