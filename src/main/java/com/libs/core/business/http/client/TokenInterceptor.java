/*
 * Refreshes an expired token and resends the request, but only for requests that carry the marker
 * header. intercept sends the request, reads a copy of the response body and parses its message.
 * If the message matches one of HttpQuoteResultVo's two bad-token values, fetchToken logs in
 * through TokenService and the request is resent once with a Token header. fetchToken runs its
 * login call synchronously on the shared client, so the login request also passes through this
 * interceptor; its declared method adds no marker header.
 */
package com.libs.core.business.http.client;

import com.google.gson.Gson;
import com.libs.core.business.AppConfig;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.vo.HttpQuoteResultVo;
import com.libs.core.business.http.vo.TokenResultVo;
import com.lib.mvvm.base.MvvmConfig;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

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
 * Token拦截器，检测到token失效后重新获取token并重试请求
 */
public class TokenInterceptor implements Interceptor {

    /**
     * Header name and value that mark a request for token handling; requests without that exact
     * pair pass straight through.
     */
    public static String headTokenKey = "headToken";
    public static String needTokenMarker = "needToken";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //拿到请求体
        Request request = chain.request();

        String needToken = request.header(headTokenKey);
        Response originalResponse = null;
        try {
            //如果接口标记了需要Token
            if (needTokenMarker.equals(needToken)) {
                originalResponse = chain.proceed(request);

                //拿到okhttp的source
                BufferedSource source = originalResponse.body().source();
                // Loads the whole response body into the source's buffer; a shorter body simply
                // stops at its end.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = Charset.forName("UTF-8");
                // Reading from a clone leaves the buffered bytes in place, so the caller can still
                // read the full body of the returned response.
                String body = buffer.clone().readString(charset);
                //拿到body中的message
                Gson gson = new Gson();
                HttpQuoteResultVo.TokenResult tokenResult = gson instanceof Gson
                        ? NBSGsonInstrumentation.fromJson(gson, body, HttpQuoteResultVo.TokenResult.class)
                        : gson.fromJson(body, HttpQuoteResultVo.TokenResult.class);
                //Token失效时重新获取token
                if (tokenResult != null && (HttpQuoteResultVo.TokenResult.badToken1.equals(tokenResult.message) || HttpQuoteResultVo.TokenResult.badToken2.equals(tokenResult.message))) {
                    // An empty string comes back when the login fails, and the request is still
                    // resent with an empty Token header.
                    String token = fetchToken();
                    //重新请求之前的请求，并增加Token
                    Request newRequest = chain.request().newBuilder()
                            .header("Token", token)
                            .build();
                    // The first response is closed before the retry to release its connection.
                    // Clearing the variable means that if the retry throws, the catch does not
                    // return this closed response, and the request is sent once more at the end.
                    originalResponse.close();
                    originalResponse = null;
                    return chain.proceed(newRequest);
                }
                // Not a bad-token message, so the first response is returned with its body intact.
                return originalResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing or the token fetch fails after the first response arrived, that response
            // is returned. If the first send itself threw, nothing is held and the request is sent
            // again below.
            if (originalResponse != null) {
                return originalResponse;
            }
        }

        // Reached for unmarked requests and after a failure before any response was received.
        return chain.proceed(request);
    }

    /**
     * synchronized, so concurrent refreshes on this interceptor run one after another; each still
     * performs its own login.
     */
    private synchronized String fetchToken() throws IOException {
        String token = "";
        TokenResultVo.TokenRequest tokenRequest = new TokenResultVo.TokenRequest();
        tokenRequest.OrgCode = "YOUR_ORG_CODE";
        tokenRequest.Token = AppConfig.isDebug ? "YOUR_DEBUG_TOKEN" : "YOUR_RELEASE_TOKEN";
        tokenRequest.AppVer = "V2.27.0";

        Call<TokenResultVo.TokenResponse> call = RetrofitManager
                .getInstance()
                .createRetrofit(UrlConfig.getQuoteBaseUrl())
                .create(TokenService.class)
                .login(tokenRequest);
        // Runs synchronously on the interceptor's thread. A network failure throws IOException,
        // which intercept's catch turns into returning the first response.
        retrofit2.Response<TokenResultVo.TokenResponse> response = call.execute();
        // Retrofit gives a null body for non-2xx responses, which leads to the empty-string
        // result.
        TokenResultVo.TokenResponse tokenResponse = response.body();
        //如果返回成功
        if (tokenResponse != null && "0000".equals(tokenResponse.Code) &&
                tokenResponse.QuoteData != null &&
                tokenResponse.QuoteData.AuthData != null &&
                tokenResponse.QuoteData.AuthData.size() > 0) {
            // Success needs code "0000" and at least one AuthData entry; only the first entry's
            // token is used.
            TokenResultVo tokenVo = tokenResponse.QuoteData.AuthData.get(0);
            if (tokenVo != null) {
                token = tokenVo.Token;
                MvvmConfig.getInstance().setTag(token);
            }

        }
        return token;
    }

    /**
     * Token登录接口
     */
    public interface TokenService {
        /**
         * The leading slash makes the path resolve from the host root, dropping any path in the
         * base URL.
         */
        @POST("/api/v30/login")
        Call<TokenResultVo.TokenResponse> login(@Body TokenResultVo.TokenRequest request);
    }
}
