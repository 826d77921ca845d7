package com.quavivia.yingstock.common.appdownload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version rule that decides whether the update dialog offers the server's package. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {

    @Test
    public void comparesVersionsPartByPartAsNumbers() {
        assertTrue(DownloadUtils.isNewer("2.42.0", "2.41.0"));
        assertTrue(DownloadUtils.isNewer("2.41.10", "2.41.9"));
        assertTrue(DownloadUtils.isNewer("3.0.0", "2.99.99"));
        assertFalse(DownloadUtils.isNewer("2.41.0", "2.41.0"));
        assertFalse(DownloadUtils.isNewer("2.40.9", "2.41.0"));
        // A shorter version decides on the parts it has; with those equal it is not newer.
        assertTrue(DownloadUtils.isNewer("2.42", "2.41.0"));
        assertFalse(DownloadUtils.isNewer("2.41", "2.41.0"));
    }

    @Test
    public void versionsThatCannotBeReadAreNeverNewer() {
        assertFalse(DownloadUtils.isNewer("latest", "2.41.0"));
        assertFalse(DownloadUtils.isNewer("2.x.0", "2.41.0"));
    }
}
