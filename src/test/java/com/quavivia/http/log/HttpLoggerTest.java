package com.quavivia.http.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The priority the overloads that take an object tag log at. */
@RunWith(RobolectricTestRunner.class)
public class HttpLoggerTest {

    @Test
    public void objectTaggedInfoAndDebugLogAtTheirOwnPriority() {
        // The level is process-wide (the LongHuBang setup raises it): let every priority through.
        int level = HttpLogger.getLevel();
        HttpLogger.setLevel(Log.VERBOSE);
        try {
            HttpLogger.info(this, "info");
            HttpLogger.debug(this, "debug");
        } finally {
            HttpLogger.setLevel(level);
        }

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HttpLoggerTest");
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("info", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("debug", logs.get(1).msg);
    }
}
