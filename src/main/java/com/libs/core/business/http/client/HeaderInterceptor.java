/*
 * OkHttp interceptor that copies each request and sets up to five common headers before passing it
 * on. Values come from UrlConfig and HttpConfig at request time, so a later change to version or
 * channel shows up on the following requests.
 */
package com.libs.core.business.http.client;

import android.text.TextUtils;

import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.UrlConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加公共请求头：应用名、应用分类、版本号、渠道和平台。请求自己带的同名请求头保持不变。
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        addIfAbsent(request, builder, "appName", UrlConfig.getAppName());
        addIfAbsent(request, builder, "appCate", UrlConfig.getAppCate());
        addIfAbsent(request, builder, "version", HttpConfig.getInstance().getVersion());
        addIfAbsent(request, builder, "channel", HttpConfig.getInstance().getChannel());
        addIfAbsent(request, builder, "platform", UrlConfig.getAppType());
        return chain.proceed(builder.build());
    }

    private static void addIfAbsent(Request request, Request.Builder builder, String name, String value) {
        // A header is skipped when the request already has it or when the value is null or empty.
        // For example, an unset channel sends no channel header.
        if (request.header(name) == null && !TextUtils.isEmpty(value)) {
            // header() replaces rather than appends, but the check above limits it to names not
            // yet present.
            builder.header(name, value);
        }
    }
}
