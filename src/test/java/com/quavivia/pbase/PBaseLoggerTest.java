/*
 * Calls PBaseLogger's info and debug with this as the tag object and reads Robolectric's log
 * buffer for the tag PBaseLoggerTest. It expects the class's simple name as the tag and each
 * message at its own priority.
 */
package com.quavivia.pbase;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The priority the overloads that take an object tag log at. */
@RunWith(RobolectricTestRunner.class)
public class PBaseLoggerTest {

    @Test
    public void objectTaggedInfoAndDebugLogAtTheirOwnPriority() {
        PBaseLogger.info(this, "info");
        PBaseLogger.debug(this, "debug");

        // Both entries land under the test's simple class name, info first and then debug,
        // matching the call order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PBaseLoggerTest");
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("info", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("debug", logs.get(1).msg);
    }
}
