package com.quavivia.yingstock.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lib.mvvm.base.MvvmConfig;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppContext;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.api.ApiServer;

/**
 * What the job tests share. As a rule ({@code @Rule public final JobTestSupport api = new
 * JobTestSupport();}) it points the app at the API stand-in (one server per test class) and sets up
 * what AppApplication does at start, with nobody signed in; after the test it resets the API base
 * and signs the user out ({@code new JobTestSupport(true)}: a server of its own for each test,
 * stopped after it, so no answer outlives its test). {@link #signIn} stores a user the way the
 * app does, {@link #await} runs the main looper until a condition holds.
 */
public class JobTestSupport implements TestRule {

    /** A condition the app's threads and main looper make true. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    private static final Map<String, String> SERVERS = new ConcurrentHashMap<>();
    private static ApiServer current;
    private final boolean serverPerTest;
    private String url;

    public JobTestSupport() {
        this(false);
    }

    public JobTestSupport(boolean serverPerTest) {
        this.serverPerTest = serverPerTest;
    }

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                url = serverPerTest ? ApiServer.start(0)
                        : SERVERS.computeIfAbsent(description.getClassName(), name -> ApiServer.start(0));
                ApiServer server = current = ApiServer.at(url);
                UrlConfig.setApiBase(url);
                Application app = RuntimeEnvironment.getApplication();
                AppContext.getInstance().init(app);
                MvvmConfig.getInstance().setApplication(app);
                UserManager.getInstance().clear();
                try {
                    base.evaluate();
                } finally {
                    UrlConfig.setApiBase(null);
                    UserManager.getInstance().clear();
                    current = null;
                    if (serverPerTest) server.stop();
                }
            }
        };
    }

    /** The URL the app is pointed at, ending in "/". */
    public String url() {
        return url;
    }

    public ApiServer server() {
        return ApiServer.at(url);
    }

    /** Signs the mobile in at the stand-in, as the login page does, and keeps the user it returns. */
    public void signInAtStandIn(String mobile) throws Exception {
        JsonObject template = server().data("/CasManager/server/app/major/safeRegByMessage")
                .getAsJsonObject().getAsJsonObject("result");
        server().store().sendCode(mobile);
        UserManager.getInstance().saveUser(new Gson().fromJson(server().store().signIn(mobile, template), UserVo.class));
    }

    /** Signs in user id with token "t" + id and ukey "uk-" + id, stored as the login stores it. */
    public static void signIn(String id) {
        UserManager.getInstance().saveUser(new Gson().fromJson(
                "{\"id\":\"" + id + "\",\"token\":\"t" + id + "\",\"ukey\":\"uk-" + id + "\"}", UserVo.class));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Condition condition) {
        await("timed out", 0, condition);
    }

    public static void await(String what, Condition condition) {
        await(what, 0, condition);
    }

    /** Moves the looper's clock on by clockMillis each round, for delayed posts such as animations. */
    public static void await(long clockMillis, Condition condition) {
        await("timed out", clockMillis, condition);
    }

    private static void await(String what, long clockMillis, Condition condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMillis));
                if (condition.holds()) return;
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError(what + (current == null ? "" : "; the server saw " + current.requestedPaths()));
                }
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
