package com.alrevel.quote2;

import android.app.Application;

import com.alrevel.quote2.data.processer.QuoteProcessor;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import stubs.quote.QuoteServer;

/**
 * The quote server stand-in the quote tests share: the engine's schedulers are process-wide and
 * read quote.host and quote.port once, so one server serves every test. It plays trades only on
 * playNext. Each test's application sets the quote module up as the app's start does.
 */
public final class QuoteTestServer {
    private static QuoteServer server;

    private QuoteTestServer() {
    }

    public static synchronized QuoteServer get() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        InitializeQuoteConfig.getInstance().init(app, app, "user-1", "device-1", "2.32.0");
        if (server == null) {
            // A run that sets quote.port for all its tests gets the server on that port, so an
            // engine another test started first still finds it.
            server = QuoteServer.start(Integer.getInteger("quote.port", 0), null, 0);
            System.setProperty("quote.host", "127.0.0.1");
            System.setProperty("quote.port", String.valueOf(server.port()));
        }
        return server;
    }

    /**
     * Returns the server once both schedulers hold a connection to it, asking them to connect as
     * a subscription's flush does.
     */
    public static QuoteServer connected() throws Exception {
        QuoteServer server = get();
        if (server.connections() < 2) {
            QuoteProcessor.flush();
        }
        await(() -> server.connections() >= 2 && server.received().contains(EnumMsgID.Msg_Quotation_ReqAuth));
        return server;
    }

    /** Waits up to ten seconds for the condition, which the engine's threads make true. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; the server saw " + server.received());
            }
            Thread.sleep(50);
        }
    }
}
