/*
 * Calls the live-room HTTP backend and turns its JSON replies into typed models. Every method but
 * uploadDocumentAsync builds a string map of form fields and passes it to requestWithParams. That
 * method adds the version and User-Agent headers, asks ApiClient for an ApiResponse and fails the
 * stream on a nonzero code. The data object is then converted with Gson into the result type, with
 * the work done on the io scheduler and results delivered on the Android main thread. Each
 * endpoint is baseUrl followed by a relative path, so baseUrl needs its trailing slash.
 */
package com.baijiahulian.livecore.network;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.http.ApiClient;
import com.baijiahulian.common.networkv2.NetworkClient;
import com.baijiahulian.common.networkv2.ProgressCallback;
import com.baijiahulian.common.networkv2.RequestParams;
import com.baijiahulian.livecore.context.ApiException;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.launch.EnterRoomResult;
import com.baijiahulian.livecore.models.ApiResponse;
import com.baijiahulian.livecore.models.DocResponse;
import com.baijiahulian.livecore.models.RecordStatus;
import com.baijiahulian.livecore.utils.JsonUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpApi {

    /**
     * Shared by requestWithParams and uploadDocumentAsync; the Gson converter given to it decodes
     * replies into ApiResponse.
     */
    public ApiClient httpClient;
    /**
     * Sent as the "version" header on every request, on both the Rx and the callback paths.
     */
    private String appVersion;
    private String baseUrl;

    public HttpApi(NetworkClient client, String baseUrl, String appVersion) {
        this.httpClient = new ApiClient(client, new JsonUtils.GsonConverter());
        this.baseUrl = baseUrl;
        this.appVersion = appVersion;
    }

    /**
     * Builds a NetworkClient that caches under the context's cache directory, with logging on,
     * connect, read and write timeouts of 30 and trust-all-certificates off, then wraps it; no
     * request is made here.
     */
    public static HttpApi create(Context context, String baseUrl, String appVersion) {
        NetworkClient client = new NetworkClient.ClientBuilder()
                .setCacheDir(context.getCacheDir())
                .setUnusedFlag(false)
                .setLogEnabled(true)
                .setConnectTimeout(30)
                .setReadTimeout(30)
                .setWriteTimeout(30)
                .setTrustAllCerts(false)
                .build();

        return new HttpApi(client, baseUrl, appVersion);
    }

    public Observable<EnterRoomResult> enterRoom(long roomId, int groupId, String userNumber, String userName,
                                                 LPConstants.LPUserType type, String avatar, String sign) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("user_number", userNumber);
        params.put("user_name", userName);
        // The role is sent as the numeric code from getType(), not as the enum's name.
        params.put("user_role", String.valueOf(type.getType()));
        params.put("user_avatar", avatar);
        params.put("sign", sign);
        // A groupId of -1 means no group and leaves group_id out; for example, groupId 3 sends
        // group_id "3".
        if (groupId != -1)
            params.put("group_id", String.valueOf(groupId));

        return requestWithParams(baseUrl + "room/enter", RequestParams.fromMap(params))
                .map(new Func1<ApiResponse, EnterRoomResult>() {
                    @Override
                    public EnterRoomResult call(ApiResponse apiResponse) {
                        // Runs only for responses that passed the code check. Data is cast to
                        // JsonObject, so a reply whose data is not an object throws here, and the
                        // exception reaches the subscriber as onError.
                        return JsonUtils.fromJson((JsonObject) apiResponse.data, EnterRoomResult.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<EnterRoomResult> quickEnterRoom(String code, String userName, String avatar) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("user_name", userName);
        // An avatar that is null or empty is left out, unlike enterRoom, which always sets
        // user_avatar.
        if (!TextUtils.isEmpty(avatar))
            params.put("user_avatar", avatar);

        return requestWithParams(baseUrl + "room/quickenter", RequestParams.fromMap(params))
                .map(new Func1<ApiResponse, EnterRoomResult>() {
                    @Override
                    public EnterRoomResult call(ApiResponse apiResponse) {
                        return JsonUtils.fromJson((JsonObject) apiResponse.data, EnterRoomResult.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the token as a form field and the file as a multipart part named "Filedata"; the
     * stream yields one DocResponse built from the reply data.
     */
    public Observable<DocResponse> uploadDocument(String token, String filePath) {
        File f = new File(filePath);
        String path = baseUrl + "doc/upload";

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return requestWithParams(path, RequestParams.fromMapWithFile(params, "Filedata", f, RequestParams.FILE_MEDIA_TYPE))
                .map(new Func1<ApiResponse, DocResponse>() {
                    @Override
                    public DocResponse call(ApiResponse apiResponse) {
                        return JsonUtils.fromJson((JsonObject) apiResponse.data, DocResponse.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Skips Rx and requestWithParams, so the same headers are built by hand here and the reply
     * code is never checked. Progress and the result go straight to callback, and tag is handed to
     * enqueue with it.
     */
    public void uploadDocumentAsync(String token, String filePath, Object tag, ProgressCallback callback) {
        File f = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        RequestParams p = RequestParams.fromMapWithFile(params, "Filedata", f, RequestParams.FILE_MEDIA_TYPE);
        Map<String, String> headers = new HashMap<>();
        headers.put("version", appVersion);
        headers.put("User-Agent", System.getProperty("http.agent"));

        String url = baseUrl + "doc/upload";
        httpClient.newCall(url, p, headers).enqueue(tag, callback);
    }

    public Observable<RecordStatus> checkRecordStatus(String roomId) {
        Map<String, String> params = new HashMap<>();
        // roomId is already a String, so valueOf only changes a null into the text "null".
        params.put("room_id", String.valueOf(roomId));
        return requestWithParams(baseUrl + "room/checkRecordStatus", RequestParams.fromMap(params))
                .map(new Func1<ApiResponse, RecordStatus>() {
                    @Override
                    public RecordStatus call(ApiResponse apiResponse) {
                        return JsonUtils.fromJson((JsonObject) apiResponse.data, RecordStatus.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<ApiResponse> requestWithParams(String url, RequestParams params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("version", appVersion);
        headers.put("User-Agent", System.getProperty("http.agent"));

        // filter acts as a check, not a selector: it either returns true or throws, and RxJava
        // turns the throw into onError. For example, code 0 passes the reply on, while code 5 ends
        // the stream with ApiException(5, message).
        return httpClient.request(url, params, headers, ApiResponse.class)
                .filter(new Func1<ApiResponse, Boolean>() {
                    @Override
                    public Boolean call(ApiResponse response) {
                        RuntimeException e = checkResponse(response);
                        if (e != null)
                            throw e;
                        return true;
                    }
                });
    }

    /**
     * Returns the error instead of throwing, so the caller decides how to raise it; null means the
     * response is usable.
     */
    private RuntimeException checkResponse(ApiResponse response) {
        if (response == null)
            return new NullPointerException("response is null.");
        long code = response.code;
        if (code != 0)
            return new ApiException(code, response.message);
        return null;
    }
}
