/*
 * Drives the app-update flow under Robolectric. Each test first stores a download URL and a
 * version name in preferences. downloadOrInstall then starts DownloadService, which the test runs
 * itself while it waits for the service to start an activity. The test then checks the saved file
 * against a direct fetch of the same URL, and checks the install intent. A second case plants a
 * leftover temp file, and a third starts InstallAppActivity directly and follows the denied
 * permission through the settings page. setUp and tearDown share the registered storage figures
 * and the install flag, which every test starts from false.
 */
package com.quavivia.yingstock.common.appdownload;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.CameraUtils;
import com.libs.core.common.utils.StorageUtils;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The app update: the upgrade button's stored download URL is fetched from the API stand-in by
 * DownloadService, saved under the version's name and handed on to InstallAppActivity, which asks
 * for the install permission.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    /**
     * The rule gives the server's base address through url() and the paths asked of it through
     * server(). The await helper comes from the same support class.
     */
    @Rule
    public final JobTestSupport api = new JobTestSupport();
    /**
     * Set in setUp from Robolectric's application, so every shadowOf(app) call reads the same
     * queues of started services and activities.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The device has room for the package.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // Installing from unknown sources is not yet allowed.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
    }

    @After
    public void tearDown() {
        // Clears the figures registered in setUp so they do not stay registered for later tests.
        ShadowStatFs.reset();
        // The settings test grants the flag, so it is set back to false here to leave no grant
        // behind.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
    }

    /**
     * Reads the whole body of a fresh request into memory, so the tests can compare the saved
     * package with what the server sends.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, and only the n bytes actually read are
            // copied: a final read of 100 bytes writes 100, not 4096.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    public void theUpgradeDownloadsThePackageAndHandsItToTheInstallScreen() throws Exception {
        // The path ends in the versioned file name, which the test later expects to find among the
        // requested paths.
        String url = api.url() + "app/download/yingstock-2.42.0.apk";
        // What checkUpdate and the upgrade dialog store before the download starts.
        SpManager.putString(DownloadUtils.KEY_DOWNLOAD_APP_URL, url);
        // The test later looks the file up as 2_42_0, so the stored name must come out in that
        // form.
        SpManager.putString(DownloadUtils.KEY_APP_VERSION, DownloadUtils.toSafeName("2.42.0"));
        // setup runs create, start and resume, which gives downloadOrInstall a live host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        DownloadUtils.downloadOrInstall(host, true);

        // Robolectric records a started service without running it, so the test takes the recorded
        // intent and runs the service itself.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // create then startCommand calls onCreate and onStartCommand with the recorded intent;
        // flags 0, startId 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The test polls until the service starts an activity. peek leaves that intent queued so
        // the next lines can still take it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        // A null result here would mean no finished file exists under the safe name.
        File apk = DownloadUtils.getDownloadedApk(app, "2_42_0");
        assertNotNull("the package is saved as 2_42_0.apk", apk);
        // Byte-for-byte against a second request for the same URL.
        assertArrayEquals(fetch(url), Files.readAllBytes(apk.toPath()));
        assertTrue(api.server().requestedPaths().contains("/app/download/yingstock-2.42.0.apk"));
        // Unlike peek, this removes the intent from the queue.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(InstallAppActivity.class.getName(), install.getComponent().getClassName());
        // The install screen learns which permission to ask for from this extra.
        assertEquals(Manifest.permission.REQUEST_INSTALL_PACKAGES, install.getStringExtra(InstallAppActivity.EXTRA_PERMISSION));
    }

    /** A part left by an earlier download is replaced when the server sends the whole package. */
    @Test
    public void aLeftoverPartIsNotPrependedToTheWholePackage() throws Exception {
        String url = api.url() + "app/download/yingstock-2.42.0.apk";
        SpManager.putString(DownloadUtils.KEY_DOWNLOAD_APP_URL, url);
        // Stored already in its safe form, so it matches the leftover file's name below.
        SpManager.putString(DownloadUtils.KEY_APP_VERSION, "2_42_0");
        // mkdirs because the download directory may not exist yet in a fresh environment.
        File dir = StorageUtils.getInstance().getStorageDir(app, "download");
        dir.mkdirs();
        // If the service appended to this part, the saved file would start with 9, 9, 9 and differ
        // from fetch(url).
        Files.write(new File(dir, "temp-2_42_0.apk").toPath(), new byte[]{9, 9, 9});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        DownloadUtils.downloadOrInstall(host, true);
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        // Equality shows the whole package replaced the three leftover bytes.
        assertArrayEquals(fetch(url), Files.readAllBytes(DownloadUtils.getDownloadedApk(app, "2_42_0").toPath()));
    }

    /** InstallAppActivity asks for the install permission through the settings; back with it, the package installs. */
    @Test
    public void returningFromTheInstallSettingsWithThePermissionInstallsTheDownloadedPackage() throws Exception {
        // The package is placed where the install screen looks for it, so no download runs in this
        // test.
        File apk = new File(StorageUtils.getInstance().getStorageDir(app, "download"), "2_42_0.apk");
        // Three bytes are enough, since the installer intent is only inspected.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        SpManager.putString(DownloadUtils.KEY_DOWNLOAD_APP_URL, api.url() + "app/download/yingstock-2.42.0.apk");
        SpManager.putString(DownloadUtils.KEY_APP_VERSION, "2_42_0");
        Intent start = new Intent(app, InstallAppActivity.class)
                .putExtra(InstallAppActivity.EXTRA_PERMISSION, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        // setup runs through onResume, and by then the activity has asked for the permission the
        // next line reads back.
        InstallAppActivity activity = Robolectric.buildActivity(InstallAppActivity.class, start).setup().get();

        // The system prompt cannot grant it: the settings dialog offers the unknown-sources page.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request is answered as denied, matching the flag set to false in setUp.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the main looper so the dialog posted after the denial appears.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper after the click so the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // Entries with the system permission-request action are skipped until the settings intent
        // is reached.
        while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(settings.intent.getAction())) {
            settings = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());

        // Empties the application's started-activity queue, so that after the result the next
        // entry is the installer intent alone.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the settings page, started for its result
        }
        // The permission is granted before the result arrives, so the activity finds it when it
        // checks.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Returns RESULT_OK for the settings request with no data.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is the URI that CameraUtils.getUriForFile gives for the same file.
        assertEquals(CameraUtils.getUriForFile(app, apk), install.getData());
        // The screen closes itself once it has handed the package to the installer.
        assertTrue(activity.isFinishing());
    }
}
