/*
 * Checks which request each LiveActionPresenter call sends to the local ApiServer, how the request
 * is signed, and which event the view then gets. The server starts once and is shared by every
 * test through the static URL. Each setUp points UrlConfig at it, saves a signed-in user and
 * builds a presenter wired to a fresh RecordingView. The presenter answers asynchronously, so a
 * test calls a presenter method and then uses the view's await to poll for the event id it
 * expects. The last helper then fetches the latest matching request so its parameters can be
 * checked.
 */
package com.quavivia.yingstock.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.live.bean.LiveActivityInfo;
import com.quavivia.yingstock.live.bean.LiveSendAnswerResultBean;
import com.quavivia.yingstock.live.config.LiveConfig;
import com.quavivia.yingstock.live.presenter.LiveActionPresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.api.ApiServer;
import stubs.api.Live;

/**
 * LiveActionPresenter's requests against the API stand-in: which request each call sends, how it is
 * signed, and which event reaches the view, including the transport-error path of an answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveActionPresenterTest {

    /**
     * Static so the server starts on the first setUp only, and later tests and the last helper
     * reuse its base URL.
     */
    private static String serverUrl;

    /** Records each onEvent as its id followed by its arguments. */
    static class RecordingView implements LiveCallbacks.LiveEventListener {
        /**
         * Each entry holds the action id in slot 0, boxed as an Integer, and the params after it,
         * so onEvent(1024, bean, "101") is stored as [1024, bean, "101"].
         */
        final List<Object[]> events = new ArrayList<>();

        @Override
        public void onEvent(int action, Object... params) {
            // One slot longer than params so the id can sit in front of the copied arguments.
            Object[] event = new Object[params.length + 1];
            event[0] = action;
            System.arraycopy(params, 0, event, 1, params.length);
            events.add(event);
        }

        @Override
        public void showLoading(String msg) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public <T> AutoDisposeConverter<T> bindLifecycle() {
            // The unbound scope never disposes, so presenter subscriptions run to completion in a
            // test with no real lifecycle.
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }

        @Override
        public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }

        /**
         * Polls for up to ten seconds. Each pass idles the main looper so posted callbacks can
         * deliver their events, then scans from the oldest event, so the first event with the id
         * wins.
         */
        Object[] await(int id) {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Object[] event : events) {
                    if ((int) event[0] == id) return event;
                }
                try {
                    // The short sleep gives the network threads time to answer before the next
                    // pass.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            throw new AssertionError("no event " + id);
        }
    }

    private RecordingView view;
    private LiveActionPresenter presenter;

    @Before
    public void setUp() {
        // Only the first test starts the server; the others keep the URL saved here.
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        UrlConfig.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        // tearDown clears this user again, so no test inherits it.
        UserManager.getInstance().saveUser(new Gson().fromJson(
                "{\"id\":\"702\",\"token\":\"t702\",\"ukey\":\"uk-702\"}", UserVo.class));
        view = new RecordingView();
        // setView is protected; the screens get it from their base class.
        presenter = new LiveActionPresenter(RuntimeEnvironment.getApplication()) {
            {
                // An instance initializer of the anonymous subclass runs right after the
                // constructor, so the view is attached before any presenter call.
                setView(LiveActionPresenterTest.this.view);
            }
        };
    }

    @After
    public void tearDown() {
        UserManager.getInstance().clear();
        UrlConfig.setApiBase(null);
    }

    @Test
    public void homeChainGivesSessionThenSignedActivityInfo() {
        presenter.getCurrentAnswer();
        // Event 10010 carries the session as params: the activity code first, then a time string.
        Object[] session = view.await(10010);
        assertEquals("AC20261215", session[1]);
        assertEquals("2026-12-01 00:00:00", session[2]);

        // Chains the calls by feeding the code from the first answer into the second request.
        presenter.getActivityInfo((String) session[1]);
        LiveActivityInfo info = (LiveActivityInfo) view.await(10000)[1];
        assertEquals("3001", info.getSourceId());
        assertEquals(3, info.getQuestionNum());

        ApiServer.Request request = last("/activity/info");
        // The expected sign is rebuilt from exactly these two params, in key order, with the app
        // key. The request's sign must match, so signing any other parameter set would fail this
        // check.
        Map<String, String> signed = new TreeMap<>();
        signed.put("activityCode", "AC20261215");
        signed.put("channelType", "3");
        assertEquals(SignUtils.sign(LiveConfig.getAppKey(), signed), request.param("sign"));
    }

    @Test
    public void committedAnswerIsCheckedAgainstThePushedQuestion() {
        // The question, whose answer is C, is pushed before any commit, so the commit below is
        // judged against it.
        Live.push(ApiServer.at(serverUrl), "3002", "wd_question", JsonParser.parseString(
                "{\"qid\":\"q7\",\"round\":2,\"q\":\"?\",\"optionA\":\"a\",\"optionB\":\"b\",\"optionC\":\"c\",\"answer\":\"C\"}"));

        // "A" against the pushed "C" gives an incorrect result. Event 1024 carries the result bean
        // and then echoes the three ids passed in.
        presenter.commitAnswer("101", "2", "q7", "A");
        Object[] wrong = view.await(1024);
        assertFalse(((LiveSendAnswerResultBean) wrong[1]).isCorrect());
        assertEquals("101", wrong[2]);
        assertEquals("2", wrong[3]);
        assertEquals("q7", wrong[4]);
        assertEquals(LiveConfig.getLiveType(), last("/process/commitAnswer").param("channelId"));

        // Cleared because await returns the first match, which would otherwise still be the
        // wrong-answer event.
        view.events.clear();
        presenter.commitAnswer("101", "2", "q7", "C");
        assertTrue(((LiveSendAnswerResultBean) view.await(1024)[1]).isCorrect());
    }

    @Test
    public void answerThatCannotBeSentReportsOnlyTheQuestion() {
        // Port 1 on loopback is expected to refuse the connection, forcing the failure path. The
        // event then holds only the id and the three strings, a length of 4, with no result bean.
        UrlConfig.setApiBase("http://127.0.0.1:1/");
        presenter.commitAnswer("101", "3", "q9", "B");
        Object[] event = view.await(1024);
        assertEquals(4, event.length);
        assertEquals("101", event[1]);
        assertEquals("3", event[2]);
        assertEquals("q9", event[3]);
    }

    @Test
    public void columnStatusComesFromTheUnwrappedRoomAnswer() {
        presenter.getRoomBySource("3001");
        // Event 10014's first param is the column status, expected to be 1.
        assertEquals(1, view.await(10014)[1]);
    }

    /**
     * Keeps overwriting found so the latest request to the path wins; fails the test if none was
     * sent.
     */
    private ApiServer.Request last(String path) {
        ApiServer.Request found = null;
        for (ApiServer.Request request : ApiServer.at(serverUrl).requests()) {
            if (path.equals(request.path)) found = request;
        }
        if (found == null) throw new AssertionError("no request to " + path);
        return found;
    }
}
