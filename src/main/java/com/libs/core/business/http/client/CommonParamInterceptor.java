/*
 * Adds a shared set of parameters (version, channel, user key, device identifiers and flags) to
 * outgoing OkHttp requests whose URL begins with one of the prefixes listed in HttpConfig.
 * intercept takes the first matching prefix and asks buildCommonParams for a fresh map. It merges
 * that map into the query string for GET, into a rebuilt form for form-encoded POST, and into the
 * top-level object for any other POST body read as JSON. Values already on the request take
 * precedence over the common ones. Multipart bodies, other methods and any failure while rewriting
 * leave the request as it was.
 */
package com.libs.core.business.http.client;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Desc : 添加公共参数拦截器
 */
public class CommonParamInterceptor implements Interceptor {

    public static final String TAG = "CommonInterceptor";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Serializes the edited JSON object back into the new request body; created once per
     * interceptor in the constructor.
     */
    private Gson gson;
    private String baseUrl;
    private String appKey;
    private String appSecret;

    public CommonParamInterceptor(String baseUrl, String appKey, String appSecret) {
        this.baseUrl = baseUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.gson = new Gson();
    }

    /**
     * Only requests whose URL starts with one of HttpConfig's common-param prefixes are rewritten,
     * and the first prefix that leads to a rewrite wins. Any exception while rewriting sends the
     * original request unchanged; a failure of the call itself is reported to the caller.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        //拿到请求体
        Request request = chain.request();
        String method = request.method();

        try {
            // With no prefix list, or an empty one, the loop is skipped and the request is sent
            // unchanged at the end.
            if (HttpConfig.getInstance().getCommonParamUrls() != null && HttpConfig.getInstance().getCommonParamUrls().size() > 0) {
                for (String url : HttpConfig.getInstance().getCommonParamUrls()) {
                    // Empty prefixes are skipped because every URL starts with the empty string
                    // and would always match. The test is a plain string prefix on the full URL,
                    // scheme included.
                    if (!TextUtils.isEmpty(url) && request.url().toString().startsWith(url)) {
                        // A fresh map is built for each matching prefix, so entries added while
                        // handling one prefix never carry over into the next.
                        Map<String, String> commonParams = buildCommonParams();

                        if ("GET".equals(method)) {
                            //拿到HttpUrl
                            HttpUrl httpUrl = request.url();
                            // Existing query values overwrite the common ones in the map, so a
                            // request that already sends version keeps its own value. For a name
                            // repeated in the URL only its first value is kept, and a name without
                            // a value, as in ?flag, becomes an empty string.
                            for (String key : httpUrl.queryParameterNames()) {
                                String value = httpUrl.queryParameter(key);
                                value = TextUtils.isEmpty(value) ? "" : value;
                                commonParams.put(key, value);
                            }

                            HttpUrl.Builder newBuilder = httpUrl.newBuilder();
                            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                                // setQueryParameter replaces every existing value of the name, so
                                // each key ends up exactly once in the new URL, in HashMap order
                                // rather than the original query order.
                                newBuilder.setQueryParameter(entry.getKey(), entry.getValue());
                            }
                            //新的httpUrl
                            HttpUrl newHttpUrl = newBuilder.build();

                            Request newRequest = request.newBuilder().url(newHttpUrl).build();

                            return chain.proceed(newRequest);
                        }
                        if ("POST".equals(method)) {
                            //拿到原始的body
                            RequestBody body = request.body();
                            if (body != null) {
                                if (body instanceof FormBody) {
                                    // Form fields override common values of the same name; a field
                                    // name repeated in the form keeps only its last value, since
                                    // the map holds one entry per key.
                                    for (int i = 0; i < ((FormBody) body).size(); i++) {
                                        commonParams.put(((FormBody) body).name(i), ((FormBody) body).value(i));
                                    }

                                    FormBody.Builder builder = new FormBody.Builder();
                                    for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                                        builder.add(entry.getKey(), entry.getValue());
                                    }
                                    // post() keeps the POST method and swaps in the rebuilt
                                    // form-encoded body; the other request fields carry over.
                                    Request newRequest = request.newBuilder().post(builder.build()).build();

                                    return chain.proceed(newRequest);
                                } else if (body instanceof MultipartBody) {
                                    // Multipart bodies are not edited; the loop moves on to the
                                    // next prefix and, if none rewrites, the request is sent
                                    // unchanged at the end.
                                    continue;
                                } else {
                                    // The body is copied into a buffer so its bytes can be read as
                                    // text; finally closes the buffer on every path.
                                    Buffer buffer = new Buffer();
                                    JsonObject jsonObject;

                                    try {
                                        //将body写入buffer
                                        body.writeTo(buffer);
                                        //用utf-8读取buffer
                                        String body2 = buffer.readString(StandardCharsets.UTF_8);
                                        // A body that is not a JSON object, such as an array, a
                                        // bare value or non-JSON text, throws here and is sent
                                        // unchanged by the catch below.
                                        jsonObject = JsonParser.parseString(body2).getAsJsonObject();
                                        // The body's own values keep their JSON types (numbers,
                                        // booleans, nested objects); a common value is added only
                                        // where the body has no field of that name.
                                        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                                            if (!jsonObject.has(entry.getKey())) {
                                                // addProperty stores each common value as a JSON
                                                // string, for example "prefer":"1".
                                                jsonObject.addProperty(entry.getKey(), entry.getValue());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return chain.proceed(request);
                                    } finally {
                                        buffer.close();
                                    }

                                    //生成新的RequestBody
                                    RequestBody post = RequestBody.create(
                                            body.contentType(),
                                            gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, jsonObject) : gson.toJson(jsonObject)
                                    );

                                    // The new body reuses the original content type; because gson
                                    // is always set in the constructor, serialization goes through
                                    // the NBSGsonInstrumentation branch.
                                    Request newRequest = request.newBuilder().post(post).build();
                                    return chain.proceed(newRequest);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // The call itself failed (network): report it, rather than send the request again.
            throw e;
        } catch (Exception e) {
            // Any other failure while rewriting is logged and the request goes out as it was
            // received.
            Logger.error(TAG, "添加公共参数出错 = " + e.getMessage());
            return chain.proceed(chain.request());
        }
        // Reached when no prefix rewrites the request: no match, a method other than GET or POST,
        // a POST without a body, or a multipart body.
        return chain.proceed(chain.request());
    }

    /**
     * 添加公共参数
     *
     * @return mapParams
     */
    public Map<String, String> buildCommonParams() {
        // Built anew on each call, so callers may add and overwrite entries freely. Values are
        // read from HttpConfig and UserManager at call time, so a changed user key appears on the
        // next request.
        Map<String, String> commonParams = new HashMap<>();
        commonParams.put("version", HttpConfig.getInstance().getVersion());
        commonParams.put("channel", HttpConfig.getInstance().getChannel());
        // A null or empty user key is sent as an empty string rather than left out.
        commonParams.put("ukey", TextUtils.isEmpty(UserManager.getInstance().getUKey()) ? "" : UserManager.getInstance().getUKey());
        commonParams.put("androidid", HttpConfig.getInstance().getAndroidId());
        commonParams.put("imei", HttpConfig.getInstance().getImei());
        commonParams.put("oaid", HttpConfig.getInstance().getOaid());
        commonParams.put("project", HttpConfig.getInstance().getProject() + "");
        commonParams.put("device", HttpConfig.getInstance().getDevice() + "");
        // The boolean flag is encoded as "1" or "0".
        commonParams.put("prefer", HttpConfig.getInstance().isPrefer() ? "1" : "0");

        return commonParams;
    }

    /**
     * True for any non-empty text with an opening brace anywhere: "{a}" and "x{" give true, while
     * "" and "[1]" give false.
     */
    public boolean looksLikeJson(String s) {
        return !TextUtils.isEmpty(s) && s.indexOf('{') > -1;
    }
}
