/*
 * Tests HeaderInterceptor, CommonParamInterceptor and TokenInterceptor one at a time. client
 * places the interceptor under test ahead of a second interceptor that never proceeds: it records
 * each request into sent and replies 200 with the next JSON text from answers. setUp points
 * UrlConfig at BASE and fixes version and channel; tearDown clears the base and stops any login
 * server. The token tests add a loopback HttpServer for the login call, so the relogin and retry
 * show up in sent, loginBodies and the tag stored in MvvmConfig.
 */
package com.libs.core.business.http.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.lib.mvvm.base.MvvmConfig;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.utils.AppContext;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * The request rules of the client's interceptors, each run in an OkHttp chain whose last link
 * records the request and answers from a queue instead of the network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptorRulesTest {

    /**
     * Content type for the recorded answers and for the JSON request bodies the tests build.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Host of every request; it is never contacted, because the recording interceptor answers
     * before any network step.
     */
    private static final String BASE = "http://api.test/";

    private final List<Request> sent = new ArrayList<>();
    /**
     * Answers are served first-in first-out, one per request that reaches the end of the chain.
     */
    private final LinkedList<String> answers = new LinkedList<>();
    private HttpServer loginServer;
    /**
     * Raw bodies the login server received, one entry per login call.
     */
    private final List<String> loginBodies = new ArrayList<>();

    private OkHttpClient client(Interceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    // An empty queue falls back to an empty JSON object, so tests that queue
                    // nothing still get a parseable 200.
                    String body = answers.isEmpty() ? "{}" : answers.removeFirst();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(JSON, body)).build();
                })
                .build();
    }

    /**
     * Writes the body into a buffer and reads it back as UTF-8; only usable on requests that carry
     * a body.
     */
    private static String bodyOf(Request request) throws Exception {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Before
    public void setUp() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        HttpConfig.getInstance().setVersion("2.41.0").setChannel("store");
        // Set before each test because the token test replaces it with the login server's address.
        UrlConfig.setApiBase(BASE);
    }

    @After
    public void tearDown() {
        // The base is set through a static call, so it is reset to keep it from reaching later
        // tests.
        UrlConfig.setApiBase(null);
        if (loginServer != null) {
            loginServer.stop(0);
        }
    }

    @Test
    public void headerInterceptorAddsTheCommonHeadersButKeepsTheRequestsOwn() throws Exception {
        // The request already carries channel, so the interceptor must keep own rather than
        // overwrite it with store.
        client(new HeaderInterceptor()).newCall(new Request.Builder().url(BASE + "a").header("channel", "own").build()).execute();

        Request request = sent.get(0);
        assertEquals("yingstock", request.header("appName"));
        assertEquals("1", request.header("appCate"));
        assertEquals("2.41.0", request.header("version"));
        assertEquals("android", request.header("platform"));
        assertEquals("own", request.header("channel"));
    }

    @Test
    public void jsonBodiesGetTheCommonParamsWithTheBodysOwnWinningAndKeepingTheirTypes() throws Exception {
        // Mixes a key that is also a common parameter with a number, a boolean and a nested
        // object, to show the merge keeps JSON types rather than turning values into strings.
        RequestBody body = RequestBody.create(JSON, "{\"channel\":\"own\",\"page\":5,\"all\":true,\"filter\":{\"ids\":[1,2]}}");
        client(new CommonParamInterceptor("", null, null)).newCall(new Request.Builder().url(BASE + "a").post(body).build()).execute();

        JSONObject sentBody = new JSONObject(bodyOf(sent.get(0)));
        assertEquals("own", sentBody.getString("channel"));
        assertEquals(5, sentBody.get("page"));
        assertEquals(true, sentBody.get("all"));
        assertEquals(2, sentBody.getJSONObject("filter").getJSONArray("ids").getInt(1));
        assertEquals("2.41.0", sentBody.getString("version"));
        assertEquals("1", sentBody.getString("device"));
    }

    @Test
    public void multipartBodiesAreSentUnchanged() throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", "3").build();
        client(new CommonParamInterceptor("", null, null)).newCall(new Request.Builder().url(BASE + "a").post(body).build()).execute();

        // The same body instance is forwarded, and the URL gains no version query either.
        assertEquals(body, sent.get(0).body());
        assertNull(sent.get(0).url().queryParameter("version"));
    }

    @Test
    public void aBodyThatIsNotJsonIsSentUnchanged() throws Exception {
        // A text/plain body falls outside the JSON merge and must arrive byte for byte.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), "plain words");
        client(new CommonParamInterceptor("", null, null)).newCall(new Request.Builder().url(BASE + "a").post(body).build()).execute();

        assertEquals("plain words", bodyOf(sent.get(0)));
    }

    @Test
    public void aNetworkFailureIsReportedNotSentAgainWithoutTheCommonParams() throws Exception {
        // The second interceptor throws instead of answering, to see the failure reach the caller
        // after a single attempt.
        OkHttpClient failing = new OkHttpClient.Builder()
                .addInterceptor(new CommonParamInterceptor("", null, null))
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    throw new IOException("network down");
                })
                .build();
        try {
            failing.newCall(new Request.Builder().url(BASE + "a").build()).execute();
            fail("the failure reached no caller");
        } catch (IOException expected) {
            // One recorded request that already carries version in its query: the common params
            // went into the GET URL, and a retried bare request would have made a second entry.
            assertEquals(1, sent.size());
            assertEquals("2.41.0", sent.get(0).url().queryParameter("version"));
        }
    }

    private String startLoginServer(String token) throws Exception {
        // Port 0 lets the system choose a free port, read back below to build the base URL.
        loginServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        loginServer.createContext("/api/v30/login", exchange -> {
            // A single read of at most 8192 bytes suffices for the small login body; a result of
            // -1 is clamped to 0 so an empty string is stored.
            byte[] in = new byte[8192];
            int n = exchange.getRequestBody().read(in);
            loginBodies.add(new String(in, 0, Math.max(n, 0), StandardCharsets.UTF_8));
            // Success code plus a token nested as QuoteData.AuthData[0].Token, the shape the
            // interceptor is expected to read.
            byte[] out = ("{\"Code\":\"0000\",\"QuoteData\":{\"AuthData\":[{\"Token\":\"" + token + "\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        loginServer.start();
        return "http://127.0.0.1:" + loginServer.getAddress().getPort() + "/";
    }

    @Test
    public void anInvalidTokenAnswerLogsInAgainAndRetriesWithTheNewToken() throws Exception {
        // Login calls go to UrlConfig's API base. Pointing it at the local server catches them,
        // while the quote request still ends in the recording interceptor.
        UrlConfig.setApiBase(startLoginServer("T-NEW"));
        // The first answer reports an invalid token; the second is what the retry receives.
        answers.add("{\"Message\":\"token invalid\"}");
        answers.add("{\"Code\":0}");

        // The marker header opts this request into token checks.
        Response response = client(new TokenInterceptor()).newCall(new Request.Builder().url(BASE + "quote")
                .header(TokenInterceptor.headTokenKey, TokenInterceptor.needTokenMarker).build()).execute();

        // The original goes out without a Token header and the retry with the fresh one. The
        // caller sees only the retry's body, and the token is also stored as MvvmConfig's tag.
        assertEquals(2, sent.size());
        assertNull(sent.get(0).header("Token"));
        assertEquals("T-NEW", sent.get(1).header("Token"));
        assertEquals("{\"Code\":0}", response.body().string());
        assertEquals("T-NEW", MvvmConfig.getInstance().getTag());
        assertEquals(1, loginBodies.size());
        // The login body carries AppVer V2.27.0, not the 2.41.0 set in HttpConfig.
        assertEquals("V2.27.0", new JSONObject(loginBodies.get(0)).getString("AppVer"));
    }

    @Test
    public void onlyRequestsMarkedNeedTokenAreChecked() throws Exception {
        // Same invalid-token answer, but without the marker header it is passed back as is, with
        // one request and no login.
        answers.add("{\"Message\":\"token invalid\"}");

        Response response = client(new TokenInterceptor()).newCall(new Request.Builder().url(BASE + "quote").build()).execute();

        assertEquals(1, sent.size());
        assertEquals("{\"Message\":\"token invalid\"}", response.body().string());
    }
}
