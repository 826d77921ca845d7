/*
 * Exercises KvStore's static string and boolean accessors against the Robolectric application,
 * which init receives before each test.
 */
package com.quavivia.yingstock.xigua.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key-value store the privacy flag and the profile cache live in. */
@RunWith(RobolectricTestRunner.class)
public class KvStoreTest {

    @Before
    public void init() {
        KvStore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void unsetKeysReadAsNullAndFalse() {
        // A key that was never written reads as null through getString and as false through
        // getBool.
        assertNull(KvStore.getString("never_written"));
        assertFalse(KvStore.getBool("never_written"));
    }

    @Test
    public void valuesReadBackAndLaterWritesWin() {
        // putString reports success as true, and a second write to the same key replaces the
        // first.
        assertTrue(KvStore.putString("nick", "a"));
        KvStore.putString("nick", "b");
        assertEquals("b", KvStore.getString("nick"));
        KvStore.putBool("privacy_agreed", true);
        assertTrue(KvStore.getBool("privacy_agreed"));
    }
}
