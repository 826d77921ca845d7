/*
 * Sends calls built by ApiFactory from the Api interface below to the local API server run by the
 * JobTestSupport rule. It then checks two things: what HttpCallbackObserver hands to a Recorder,
 * and what the server received. setUp fixes the version and channel in HttpConfig and notes how
 * many requests the server already holds, so onlyRequest can demand that each test added exactly
 * one. The cases cover a parsed success envelope, common parameters added to GET and form POST
 * requests, a request's own value beating the common one, the error and failure paths, and a host
 * that gets no common parameters.
 */
package com.libs.core.business.http.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.libs.core.business.http.HttpCallback;
import com.libs.core.business.http.HttpCallbackObserver;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.vo.HttpResultVo;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stubs.api.ApiServer;

/**
 * An HTTP call through ApiFactory and RetrofitManager against the API stand-in: the envelope comes
 * back parsed, the common parameters ride along, and an error answer reaches the error path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientJobTest {

    /** Endpoints of the app's own API, as the app's Retrofit interfaces name them. */
    interface Api {
        /**
         * Each method returns an Observable of the result envelope, and subscribing with an
         * HttpCallbackObserver issues the request. The assertions placed right after subscribe
         * rely on the call and its callbacks finishing before subscribe returns.
         */
        @GET("/api/express/isUpdated")
        Observable<HttpResultVo<Boolean>> checkExpressUpdated(@Query("last_id") String lastId);

        /**
         * Passes its own channel value, so the merge rule for a key that the common parameters
         * also set can be checked.
         */
        @GET("/api/express/isUpdated")
        Observable<HttpResultVo<Boolean>> checkExpressUpdated(@Query("last_id") String lastId, @Query("channel") String channel);

        /**
         * Form-encoded POST to the same path, used to see the common fields reach a form request.
         */
        @FormUrlEncoded
        @POST("/api/express/isUpdated")
        Observable<HttpResultVo<Boolean>> postExpressUpdated(@Field("last_id") String lastId);

        /**
         * A path the server is expected not to serve, so the observer's error path runs.
         */
        @GET("/api/no/such/endpoint")
        Observable<HttpResultVo<Boolean>> missing();
    }

    /** Records which callbacks ran and with what. */
    static class Recorder extends HttpCallback<Boolean> {
        /**
         * Callback names in arrival order, with the code appended for failures, so one toString
         * comparison checks both which callbacks ran and their order.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Stays null unless onSuccess runs.
         */
        Boolean result;
        String message;

        @Override
        public void onSuccess(Boolean aBoolean, String msg) {
            calls.add("success");
            result = aBoolean;
            message = msg;
        }

        @Override
        public void onFailure(int code, String msg) {
            calls.add("failure " + code);
        }

        @Override
        public void onError(String msg) {
            calls.add("error");
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    /**
     * Supplies the server's URL and the list of requests it received.
     */
    @Rule
    public final JobTestSupport stub = new JobTestSupport();
    /**
     * Size of the server's request list when the test starts, so checks count only this test's
     * requests even if earlier ones remain listed.
     */
    private int requestsBefore;

    @Before
    public void setUp() {
        requestsBefore = stub.server().requests().size();
        // Values the common-parameter checks compare against: requests to the base URL should
        // carry version 2.41.0 and channel store.
        HttpConfig.getInstance().setVersion("2.41.0").setChannel("store");
    }

    private Api api(String baseUrl) {
        // A fresh Retrofit proxy per call; the base URL decides whether common parameters are
        // added, as the last test shows.
        return new ApiFactory<Api>().create(Api.class, baseUrl);
    }

    private ApiServer.Request onlyRequest() {
        List<ApiServer.Request> requests = stub.server().requests();
        // Exactly one new request: with 3 recorded before the test, the list must now hold 4, and
        // the last one is returned.
        assertEquals(requestsBefore + 1, requests.size());
        return requests.get(requests.size() - 1);
    }

    private Map<String, String> onlyRequestParams() {
        return onlyRequest().params;
    }

    @Test
    public void callReachesTheStandInAndItsEnvelopeComesBackParsed() {
        Recorder recorder = new Recorder();
        api(UrlConfig.getBaseUrl()).checkExpressUpdated("7").subscribe(new HttpCallbackObserver<>(recorder));

        // Confirms that UrlConfig's base URL points at the test server, so the call really reached
        // it.
        assertEquals(stub.url(), UrlConfig.getBaseUrl());
        assertEquals("[success, finish]", recorder.calls.toString());
        assertEquals(Boolean.TRUE, recorder.result);
        assertEquals("success", recorder.message);
        Map<String, String> params = onlyRequestParams();
        assertEquals("7", params.get("last_id"));
        assertEquals("2.41.0", params.get("version"));
        assertEquals("store", params.get("channel"));
        // device and ukey are common parameters too; device is expected to be 1, while ukey is
        // only checked for presence.
        assertEquals("1", params.get("device"));
        assertTrue(params.containsKey("ukey"));
    }

    @Test
    public void anErrorAnswerReachesTheErrorPathThenFinish() {
        Recorder recorder = new Recorder();
        api(UrlConfig.getBaseUrl()).missing().subscribe(new HttpCallbackObserver<>(recorder));

        // An error gives error then finish and never success, so result stays null.
        assertEquals("[error, finish]", recorder.calls.toString());
        assertNull(recorder.result);
    }

    @Test
    public void aNonZeroCodeIsAFailureAndAMissingBodyToo() {
        Recorder recorder = new Recorder();
        HttpCallbackObserver<Boolean> observer = new HttpCallbackObserver<>(recorder);
        HttpResultVo<Boolean> vo = new HttpResultVo<>();
        // Envelopes are fed straight into the observer with no HTTP. Code 1001 reports failure
        // 1001 and a null envelope reports failure -1, neither ends the stream, and finish comes
        // only from onComplete.
        vo.code = 1001;
        vo.message = "denied";
        observer.onNext(vo);
        observer.onNext(null);
        observer.onComplete();

        assertEquals("[failure 1001, failure -1, finish]", recorder.calls.toString());
    }

    @Test
    public void theRequestsOwnValueWinsOverTheCommonOne() {
        // channel comes both from the request and from HttpConfig; the request's value must
        // survive while version is still added.
        api(UrlConfig.getBaseUrl()).checkExpressUpdated("7", "own").subscribe(new HttpCallbackObserver<>(new Recorder()));

        Map<String, String> params = onlyRequestParams();
        assertEquals("own", params.get("channel"));
        assertEquals("2.41.0", params.get("version"));
    }

    @Test
    public void formPostsGetTheCommonFieldsMergedIn() {
        Recorder recorder = new Recorder();
        api(UrlConfig.getBaseUrl()).postExpressUpdated("9").subscribe(new HttpCallbackObserver<>(recorder));

        assertEquals("[success, finish]", recorder.calls.toString());
        ApiServer.Request request = onlyRequest();
        Map<String, String> params = request.params;
        // The method must stay POST after the common fields are merged in.
        assertEquals("POST", request.method);
        assertEquals("9", params.get("last_id"));
        assertEquals("store", params.get("channel"));
    }

    @Test
    public void hostsOutsideTheCommonParamUrlsAreSentUnchanged() {
        // Reaches the same server under another host name, so the only difference is the host; a
        // missing version or channel then shows the common parameters depend on the host.
        String otherHost = stub.url().replace("127.0.0.1", "localhost");
        api(otherHost).checkExpressUpdated("7").subscribe(new HttpCallbackObserver<>(new Recorder()));

        Map<String, String> params = onlyRequestParams();
        assertEquals("7", params.get("last_id"));
        assertFalse(params.containsKey("version"));
        assertFalse(params.containsKey("channel"));
    }
}
