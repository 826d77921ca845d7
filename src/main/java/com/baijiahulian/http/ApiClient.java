/*
 * Sends POST requests through the OkHttp client taken from a NetworkClient and delivers the
 * results in two ways. request wraps one blocking call in an rx Observable that emits the body
 * parsed by the JsonConverter. newCall returns an ApiCall that enqueues the same kind of request
 * asynchronously and hands the raw body string to a ProgressCallback. Both paths share
 * buildRequest, so every request is a POST with the params as body and optional headers, and both
 * turn a non-2xx status into an IOException.
 */
package com.baijiahulian.http;

import com.baijiahulian.common.networkv2.NetworkClient;
import com.baijiahulian.common.networkv2.ProgressCallback;
import com.baijiahulian.common.networkv2.RequestParams;
import com.baijiahulian.json.JsonConverter;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;

/**
 * HTTP 接口客户端：POST 表单（或 multipart），用 JsonConverter 把响应正文解析成指定类型
 */
public class ApiClient {

    private final OkHttpClient client;
    private final JsonConverter converter;

    public ApiClient(NetworkClient networkClient, JsonConverter converter) {
        this.client = networkClient.getOkHttpClient();
        this.converter = converter;
    }

    /**
     * Nothing is sent until subscription; each subscription runs execute() on the subscribing
     * thread and blocks it until the response arrives. A non-2xx status, a missing body, a network
     * error or an exception from the converter all reach onError, and nothing is delivered once
     * the subscriber has unsubscribed.
     */
    public <T> Observable<T> request(final String url, final RequestParams params, final Map<String, String> headers, final Class<T> cls) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // try-with-resources closes the response, and with it the body, on every path,
                // including the throw below.
                try (Response response = client.newCall(buildRequest(url, params, headers)).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    T result = converter.fromJson(cls, body.string());
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    public ApiCall newCall(String url, RequestParams params, Map<String, String> headers) {
        return new ApiCall(buildRequest(url, params, headers));
    }

    /**
     * Headers with a null value are dropped, e.g. {A=1, B=null} sends only A: 1; a null map adds
     * no headers at all.
     */
    private Request buildRequest(String url, RequestParams params, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).post(params.toRequestBody());
        if (headers != null) {
            Headers.Builder headerBuilder = new Headers.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    headerBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            builder.headers(headerBuilder.build());
        }
        return builder.build();
    }

    /**
     * 一次异步请求
     */
    public class ApiCall {
        private final Request request;

        ApiCall(Request request) {
            this.request = request;
        }

        public void enqueue(Object tag, final ProgressCallback callback) {
            // Each enqueue builds a fresh Call from a tagged copy, so the stored request keeps no
            // tag and the same ApiCall can be enqueued again.
            client.newCall(request.newBuilder().tag(tag).build()).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    if (callback != null) callback.onFailure(e);
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try (Response r = response) {
                        ResponseBody body = r.body();
                        if (!r.isSuccessful()) {
                            if (callback != null) callback.onFailure(new IOException("HTTP " + r.code() + " " + request.url()));
                            return;
                        }
                        // Progress is reported once, already complete, after the response: total
                        // is the request body length, or 0 when there is no body.
                        long total = request.body() == null ? 0 : request.body().contentLength();
                        if (callback != null) {
                            callback.onProgress(total, total);
                            callback.onResponse(body == null ? null : body.string());
                        }
                    }
                }
            });
        }
    }
}
