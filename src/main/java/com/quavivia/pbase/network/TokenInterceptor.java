/*
 * Adds a Token header from TokenManager to requests whose headToken header holds the needToken
 * value, then reads the response's message to see whether the token has expired. When the message
 * equals either bad-token value in TokenResult, refreshToken logs in synchronously through
 * Retrofit and stores the new token in TokenManager, and the request is sent once more with it.
 * Otherwise the first response is returned with its body still readable. Requests without the
 * marker pass through unchanged.
 */
package com.quavivia.pbase.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.quavivia.http.vo.JPHttpQuoteResultVo;
import com.quavivia.http.vo.JPTokenResultVo;
import com.quavivia.pbase.common.app.AppInfo;
import com.quavivia.pbase.network.ApiConfig;
import com.quavivia.pbase.network.TokenManager;
import com.quavivia.pbase.network.client.RetrofitFactory;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 为标记了需要token的请求添加Token头，token失效时重新登录获取新token并重试请求
 */
public class TokenInterceptor  implements Interceptor {

    /**
     * 标记请求是否需要token的header名及其取值
     */
    public static String headTokenName="headToken";
    /**
     * Both marker fields are static and not final, so changing either one changes, for every
     * instance, which requests get a token. The marker header itself is still sent onward, since
     * only Token is added.
     */
    public static String needTokenValue = "needToken";

    @Override
    public Response intercept(Chain chain) throws IOException {//重写拦截器intercept方法
        Request request = chain.request();
        String hasToken = request.header(headTokenName);
        Response first = null;
        try{
            if(needTokenValue.equals(hasToken)){//判断是否需要token
                Response response = chain.proceed(chain.request().newBuilder().header("Token", TokenManager.getInstance().getToken()).build());
                first = response;
                BufferedSource source = response.body().source();
                // Reading from a clone of the buffer leaves the bytes in the source, so the
                // response returned below still has its full body for the caller.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                String string = buffer.clone().readString(Charset.forName("UTF-8"));
                Gson gson = new Gson();
                JPHttpQuoteResultVo.TokenResult tokenResult = gson.fromJson(string, JPHttpQuoteResultVo.TokenResult.class);
                // A body that Gson maps to null, such as an empty one, counts as valid. Text that
                // is not TokenResult JSON throws into the catch.
                if(tokenResult!=null && (JPHttpQuoteResultVo.TokenResult.badToken1.equals(tokenResult.message) || JPHttpQuoteResultVo.TokenResult.badToken2.equals(tokenResult.message))){
                    String newToken = refreshToken();
                    // Clearing first keeps the catch from returning this closed response if the
                    // retry throws.
                    response.close();
                    first = null;
                    return chain.proceed(chain.request().newBuilder().header("Token", newToken).build());
                }else{
                    return  response;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            // A failure after the first response, such as one from Gson or refreshToken, returns
            // that response as it is.
            if(first != null){
                return first;
            }
        }

        // An exception before a response was had, or from the retry, lands here. The original
        // request is then sent again without a Token header.
        Response response = chain.proceed(request);//原request不变
        return response;
    }

    /**
     * Synchronized on this interceptor, so concurrent refreshes run one at a time, but each caller
     * still logs in itself. An empty string comes back, and TokenManager is left alone, when the
     * body is null, when its Code differs from the literal compared below, or when the first
     * AuthData entry is missing.
     */
    private synchronized String refreshToken() throws IOException {
        String token = "";

        JPTokenResultVo.TokenRequest request = new JPTokenResultVo.TokenRequest();
        request.OrgCode = "fd";
        request.Token = "YOUR_LOGIN_TOKEN";
        request.AppVer = AppInfo.getVersionName();

        JPTokenResultVo.TokenResponse tokenResponse = null;
        // execute() blocks the calling thread, and an IOException from it reaches the catch in
        // intercept.
        tokenResponse = RetrofitFactory.getRetrofit(ApiConfig.instance.getBaseUrl()).create(TokenApi.class)
                .login(request)
                .execute()
                .body();

        if (tokenResponse != null && "0000".equals(tokenResponse.Code)) {
            if(tokenResponse.QuoteData != null && tokenResponse.QuoteData.AuthData != null && tokenResponse.QuoteData.AuthData.size() > 0) {
                JPTokenResultVo vo = tokenResponse.QuoteData.AuthData.get(0);
                if(vo != null) {
                    token = vo.Token;
                    TokenManager.getInstance().setToken(token);
                }
            }
        }
        return token;
    }

    public interface TokenApi {
        /**
         * 登录
         *
         * @param mRequest 登录请求体
         * @return 登录返回结构体
         */
        @POST("/api/v30/login")
        Call<JPTokenResultVo.TokenResponse> login(@Body JPTokenResultVo.TokenRequest mRequest);
    }

    /**
     * 获取App当前版本号
     * @param context 应用上下文
     * @return String 返回版本号的String类型
     */
    public static String getAppVersionName(Context context) {
        // Stays empty when the package lookup throws.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
       }
        return versionName;
    }
}
