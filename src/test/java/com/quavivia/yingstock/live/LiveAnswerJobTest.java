/*
 * Drives LiveAnswerFragment inside a Robolectric activity while the LiveRoomManager singleton
 * listens on room 3001 of the local ApiServer, and questions pushed with Live.push reach the
 * fragment over that channel. The steps must run in order: add the fragment, connect the room,
 * push a question, wait for the answer panel, tap option B, wait for both the commit request and
 * the stored answer, and only then push the result. JobTestSupport.await idles the looper until
 * each condition holds. tearDown deactivates the room so later tests receive no pushes from it.
 */
package com.quavivia.yingstock.live;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.fragment.LiveAnswerFragment;
import com.quavivia.yingstock.live.helper.LiveStateStore;
import com.quavivia.yingstock.live.manager.LiveRoomManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import stubs.api.ApiServer;
import stubs.api.Live;

/**
 * Answering a question in the live quiz, against the API stand-in: the room's channel delivers a
 * question, its options show, the user taps one and the answer is committed, and the published
 * result marks the chosen option right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveAnswerJobTest {

    private static final String ROOM = "3001";
    /**
     * Shared across tests so the server starts once.
     */
    private static String serverUrl;

    @Before
    public void setUp() {
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        UrlConfig.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        // User id 701 is what committed later expects as the request's userId.
        UserManager.getInstance().saveUser(new Gson().fromJson(
                "{\"id\":\"701\",\"token\":\"t701\",\"ukey\":\"uk-701\",\"nickName\":\"答题人\"}", UserVo.class));
    }

    @After
    public void tearDown() {
        // Leaving the room here stops the singleton's channel from feeding later tests.
        LiveRoomManager.setActive(false);
        UserManager.getInstance().clear();
        UrlConfig.setApiBase(null);
    }

    @Test
    public void questionFromRoomIsAnsweredAndResultShown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveAnswerFragment fragment = LiveAnswerFragment.newInstance(ROOM, "101", 3);
        // commitNow attaches the fragment at once, so getView below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        LiveRoomManager room = LiveRoomManager.getInstance();
        // The live id and user id are set before connect, which joins the room using them.
        room.setLiveId(ROOM);
        room.setUserId("701");
        room.connect();

        ApiServer server = ApiServer.at(serverUrl);
        Live.push(server, ROOM, "wd_question", JsonParser.parseString("{\"qid\":\"q1\",\"round\":1,"
                + "\"q\":\"上证指数的基日是哪一年？\",\"optionA\":\"1984\",\"optionB\":\"1990\",\"optionC\":\"1995\",\"answer\":\"B\"}"));

        View answer = fragment.getView().findViewById(R.id.cp_answer);
        // The panel appears only after the pushed question crosses the channel on another thread.
        await(() -> answer.getVisibility() == View.VISIBLE);
        View optionB = answer.findViewById(R.id.cp_answer_b);
        // The title is prefixed with the round number, here "1. ".
        assertEquals("1. 上证指数的基日是哪一年？", text(answer, R.id.tv_answer_title));
        assertEquals("1990", ((TextView) optionB.findViewById(R.id.tv_option_content)).getText().toString());

        // Tapping option B should send the commit with answer B.
        optionB.performClick();
        await(() -> committed(server));
        // the result is read against the answer the app stored from the commit's reply
        await(() -> LiveStateStore.getInstance().isUserHasAnswer(ROOM, "101", "q1"));

        // trueAnswerIndex 2 marks B right in this test. Option B, which was chosen, should show
        // the correct tip and b_nums 5 as its count.
        JsonObject result = JsonParser.parseString("{\"question\":{\"qid\":\"q1\",\"q\":\"上证指数的基日是哪一年？\"},"
                + "\"round\":1,\"trueAnswerIndex\":2,\"optionA\":\"1984\",\"optionB\":\"1990\",\"optionC\":\"1995\","
                + "\"a_nums\":3,\"b_nums\":5,\"c_nums\":2,\"card_use_nums\":0}").getAsJsonObject();
        // Pushed only after the stored answer exists; pushed earlier, the result would be read
        // with no answer to compare.
        Live.push(server, ROOM, "wd_answers", result);

        await(() -> "回答正确".equals(text(answer, R.id.tv_time_up)));
        assertEquals("正确答案", ((TextView) optionB.findViewById(R.id.tv_correct_tips)).getText().toString());
        assertEquals("5人", ((TextView) optionB.findViewById(R.id.tv_people_count)).getText().toString());
    }

    /**
     * Checks the first commit request it finds. Its params are asserted on the spot, so a wrong
     * answer or user fails the test instead of returning false.
     */
    private static boolean committed(ApiServer server) {
        for (ApiServer.Request request : server.requests()) {
            if ("/process/commitAnswer".equals(request.path)) {
                assertEquals("B", request.param("answer"));
                assertEquals("701", request.param("userId"));
                return true;
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        // Reads a TextView under root as a plain string.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; the channel and requests answer on other threads. */
}
