/*
 * Drives PermissionRequester on a Robolectric AppCompatActivity and answers the system prompt by
 * hand through answer(). The callback appends granted:permissions to results, so tests check the
 * reports in order, and isRequesting shows whether a request is still open. A rationale flag on
 * the package manager chooses between asking again and showing the settings dialog, whose two
 * buttons lead either to a forever-denied report or to the app-details screen.
 */
package com.libs.core.common.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lib.mvvm.base.MvvmConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** checkAndRequest's branches: granted, denied with and without "never ask again", and its guard. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    private static final String CAMERA = Manifest.permission.CAMERA;

    private AppCompatActivity host;
    private PermissionRequester<AppCompatActivity> requester;
    private final List<String> results = new ArrayList<>();
    /**
     * Joins the permissions with commas: a denial followed by quitting the dialog yields false,
     * the camera permission, then the forever-denied message, comma-separated.
     */
    private final PermissionsCallback callback = new PermissionsCallback() {
        @Override
        public void onPermissionsResult(boolean granted, String... permissions) {
            results.add(granted + ":" + String.join(",", permissions));
        }
    };

    @Before
    public void setUp() {
        MvvmConfig.getInstance().setApplication(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        requester = new PermissionRequester<>(host);
    }

    /** The user's answer to the last system prompt. */
    private ShadowActivity.PermissionsRequest answer(int result) {
        // Replays the last prompt's request code and permissions, with every grant set to result,
        // into the activity's result method. It then idles the main looper so work posted there
        // has run before the asserts, and returns the request so tests can compare identity.
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        int[] grants = new int[request.requestedPermissions.length];
        Arrays.fill(grants, result);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void aGrantedPermissionIsNotAskedFor() {
        // Already granted: checkAndRequest returns true with no prompt and no open request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);

        assertTrue(requester.checkAndRequest(new String[]{CAMERA}, callback));
        assertNull(shadowOf(host).getLastRequestedPermission());
        assertFalse(requester.isRequesting());
    }

    @Test
    public void grantingThePromptReportsGrantedAndEndsTheRequest() {
        // false means a prompt was shown and its answer is pending.
        assertFalse(requester.checkAndRequest(new String[]{CAMERA}, callback));
        assertTrue(requester.isRequesting());
        // A second call while the prompt shows asks nothing more.
        assertFalse(requester.checkAndRequest(new String[]{CAMERA}, callback));

        // The permission state is granted alongside the answer, so both agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        answer(PackageManager.PERMISSION_GRANTED);

        assertEquals(Arrays.asList("true:" + CAMERA), results);
        assertFalse(requester.isRequesting());
    }

    @Test
    public void aDenialThatMayBeExplainedAsksAgain() {
        // Rationale true marks a denial the user may still reverse, which the requester answers
        // with a fresh prompt.
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        requester.checkAndRequest(new String[]{CAMERA}, callback);
        ShadowActivity.PermissionsRequest first = answer(PackageManager.PERMISSION_DENIED);

        assertEquals(Arrays.asList("false:" + CAMERA), results);
        ShadowActivity.PermissionsRequest again = shadowOf(host).getLastRequestedPermission();
        // Identity comparison: a new PermissionsRequest object proves a second prompt, rather than
        // the first still being the last.
        assertTrue("asked a second time", again != first);
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(again.requestedPermissions));
        assertTrue(requester.isRequesting());
    }

    @Test
    public void aDenialForGoodOffersTheSettingsAndQuittingReportsIt() {
        // Without the rationale flag the denial counts as permanent, so a settings dialog follows
        // the false report.
        requester.checkAndRequest(new String[]{CAMERA}, callback);
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("false:" + CAMERA), results);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button quits, giving a second report with the forever-denied message after
        // the permissions, and the request ends.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("false:" + CAMERA + "," + PermissionRequester.foreverDeniedMessage, results.get(1));
        assertFalse(requester.isRequesting());
    }

    @Test
    public void goingToTheSettingsOpensTheAppsDetails() {
        requester.checkAndRequest(new String[]{CAMERA}, callback);
        answer(PackageManager.PERMISSION_DENIED);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(host).getNextStartedActivity();
        // Permission prompts are recorded as started activities too, so they are skipped to reach
        // the settings intent.
        while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(settings.getAction())) {
            settings = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details screen is addressed by a package URI naming the host's package.
        assertEquals("package:" + host.getPackageName(), settings.getDataString());
        assertFalse(requester.isRequesting());
    }
}
