/*
 * Drives a full start of the app under Robolectric on an mdpi 750x1334 dp screen with native
 * graphics, and saves a picture and the visible texts at each step. The quote and API replacements
 * come from StartTest.startServers with a push interval of 1000; they are set up once for the
 * class and stopped after it. The single test walks the splash, the consent, the main screen and
 * four tabs in that order. Between steps it moves the main looper on with idle, so that posted
 * work and server answers land before each save.
 */
package com.quavivia.yingstock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.webview.PrivacyFragmentDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubs.quote.QuoteServer;

/**
 * Starts the app as a person would: the replacement servers, then the Application and the launcher
 * activity from the manifest, agrees in the privacy dialog, follows the started Intent to the main
 * screen and taps each tab. Each screen is left as target/start/n-name.png and its shown texts as
 * target/start/n-name.txt (build/app/target/start from the root). Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w750dp-h1334dp-mdpi")
public class StartApp {

    /**
     * This path is relative to the working directory.
     */
    private static final File OUT = new File("target/start");

    /**
     * Null when StartTest.startServers hit a BindException because quote.port was already served.
     * stopServers then stops only the API replacement.
     */
    private static QuoteServer quoteServer;

    @BeforeClass
    public static void startServers() throws IOException {
        // The quote engine reads quote.host/quote.port once per process (the build sets them).
        quoteServer = StartTest.startServers(1000);
    }

    @AfterClass
    public static void stopServers() {
        StartTest.stopServers(quoteServer);
    }

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        // No application is named in @Config, so the manifest's own application class must be the
        // one that was created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertNotNull("no launcher activity in the manifest", launch);
        // The launcher class is read from the manifest rather than named, and setup takes it
        // through create, start and resume.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        idle(1);

        // The splash must be a FragmentActivity, and the dialog is looked up by a tag equal to its
        // class name.
        DialogFragment privacy = (DialogFragment) ((androidx.fragment.app.FragmentActivity) splash)
                .getSupportFragmentManager().findFragmentByTag(PrivacyFragmentDialog.class.getName());
        assertNotNull("no privacy dialog on the splash", privacy);
        // The agree button counts down 3 seconds before it takes a tap.
        idle(3);
        // Saved before the tap, with the dialog's window drawn over the splash.
        save(0, "splash-consent", splash, privacy.getDialog());
        privacy.getDialog().findViewById(R.id.tv_right_btn).performClick();
        idle(1);

        // Robolectric only records the next activity's Intent, so MainActivity is built from that
        // Intent by hand and given three seconds for its first loads.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(3);
        save(1, "home", main, null);

        // Each tap asserts that a listener took the click and waits two seconds before the save.
        tap(main, R.id.tab_choice);
        save(2, "diagnose", main, null);
        tap(main, R.id.tab_quote);
        save(3, "quote", main, null);
        tap(main, R.id.tab_master);
        save(4, "master", main, null);
        tap(main, R.id.tab_home);
        tap(main, R.id.tv_mine_center);
        save(5, "mine", main, null);
    }

    /**
     * performClick returns true only when an OnClickListener ran, so a view without a listener
     * fails here instead of saving an unchanged screen.
     */
    private static void tap(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        assertNotNull("nothing to tap: " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        idle(2);
    }

    /** Moves the looper's clock on in steps, giving the replacement servers' answers time to arrive. */
    private static void idle(int seconds) throws InterruptedException {
        // Runs ten rounds per second of looper time. Each round moves the looper clock on 100 ms
        // and sleeps 20 ms of real time, so replies from the server threads can be posted. For
        // example, idle(3) is 30 rounds: 3 s of looper time and about 0.6 s of wall time.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The activity's window, with the dialog's window over it when there is one. */
    private static void save(int n, String name, Activity activity, Dialog dialog) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Needs a decor view that has been laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints white first, so transparent parts of the window come out white rather than clear.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // A black wash with alpha 0x99 dims the activity underneath before the dialog's window
            // is drawn on top.
            canvas.drawColor(0x99000000);
            dialogDecor.draw(canvas);
            texts.append("-- dialog --\n");
            collectTexts(dialogDecor, texts);
        }
        // Files are named n-name, such as 0-splash-consent.png and 0-splash-consent.txt.
        String base = n + "-" + name;
        try (OutputStream out = new FileOutputStream(new File(OUT, base + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (OutputStream out = new FileOutputStream(new File(OUT, base + ".txt"))) {
            out.write(texts.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add no
        // text.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped, giving one line per TextView in
            // depth-first child order.
            if (text != null && text.toString().trim().length() > 0) {
                texts.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
