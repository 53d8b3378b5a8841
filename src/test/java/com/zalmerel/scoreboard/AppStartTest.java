/*
 * Robolectric tests of how the app starts: an offline launch that reaches the home page, and the
 * splash screen's version check against the store page. A URL stream handler, installed once per
 * JVM, answers https requests to the store host with the text of a system property. Each test sets
 * that text before launching, and the After method clears it; when the property is missing, the
 * connection fails. launchOnline starts the splash and advances the main looper, and waitFor polls
 * until the asynchronous outcome shows.
 */
package com.zalmerel.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zalmerel.scoreboard.view.HomeFragment;
import com.zalmerel.scoreboard.view.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The store page that the test's stand-in for play.google.com answers; none when unset. */
    private static final String STORE_PAGE = "scoreboard.test.store_page";

    @Test
    public void offlineLaunchLeadsToHomePage() {
        Activity main = StartApp.launchOffline();

        assertTrue(main instanceof MainActivity);
        // Looks in android.R.id.content, the container that MainActivity.replaceFragment writes
        // to, so the check sees the page that was actually committed.
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HomeFragment);
        assertEquals("Short game", Screens.text(main, R.id.btn_quick_start_short_game));
        assertTrue(main.findViewById(R.id.btn_history).isShown());
    }

    /**
     * URL accepts a stream handler factory only once per JVM; any second call throws an Error.
     */
    @BeforeClass
    public static void answerTheStoreLocally() {
        try {
            // The factory returns null for every protocol except https, which leaves the default
            // handlers in place. For https, only the store host gets an answer; any other host
            // fails with IOException.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!"play.google.com".equals(url.getHost())) throw new IOException("no network in tests");
                    return new StorePage(url);
                }
            } : null);
        } catch (Error alreadySet) {
            // set by an earlier sandbox of this JVM; it reads the page from the same property
        }
    }

    @After
    public void noStorePage() {
        // Clearing the property after each test keeps one test's page from reaching the next; with
        // no property set, connect throws.
        System.clearProperty(STORE_PAGE);
    }

    @Test
    public void newerStoreVersionAsksToUpdateAndOpensTheStore() {
        // The next test treats 1.0.0 as the same version, so 1.0.1 here is newer. The spaces
        // around the number stay in the page text, so the check has to tolerate them for the
        // dialog to appear.
        SplashActivity splash = launchOnline("<div class=\"content\" itemprop=\"softwareVersion\"> 1.0.1 </div>");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.update_info), ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        dialog.findViewById(R.id.txt_ok).performClick();

        assertTrue(splash.isFinishing());
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalmerel.scoreboard", store.getDataString());
    }

    @Test
    public void sameStoreVersionOrNoPageGoesOnToMain() {
        // A null page leaves the property unset, so the connection fails; the splash must still go
        // on to MainActivity, just as it does for an equal version.
        for (String page : new String[] {"<div class=\"content\" itemprop=\"softwareVersion\">1.0.0</div>", null}) {
            SplashActivity splash = launchOnline(page);
            // the check answers on its own thread, which starts MainActivity, then finishes the splash
            waitFor(splash::isFinishing);

            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Compared as text or as a decimal, 1.10 would sort below 1.9. Comparing each
        // dot-separated number makes 1.10 newer, so the first half shows no dialog and the second
        // half does.
        installedVersion("1.10");
        SplashActivity newer = launchOnline("<div class=\"content\" itemprop=\"softwareVersion\">1.9</div>");
        waitFor(newer::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(newer).getNextStartedActivity().getComponent().getClassName());

        installedVersion("1.9");
        launchOnline("<div class=\"content\" itemprop=\"softwareVersion\">1.10</div>");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_info),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
    }

    private static void installedVersion(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        // Changes the versionName that the package manager reports for this app inside the
        // Robolectric sandbox.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    private static SplashActivity launchOnline(String page) {
        if (page != null) System.setProperty(STORE_PAGE, page);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 800 ms, so posted work that falls due within that time runs.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        return splash;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of 25 ms, about five seconds, idling the main looper each round so that
        // posted results are handled. The final assert fails with "timed out" if the condition
        // never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static class StorePage extends HttpsURLConnection {
        StorePage(URL url) {
            super(url);
        }

        @Override
        public void connect() throws IOException {
            // connect fails when no page is set, and getInputStream calls it first, so a missing
            // page reaches the reader as an IOException.
            if (System.getProperty(STORE_PAGE) == null) throw new IOException("no store page");
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            return new ByteArrayInputStream(System.getProperty(STORE_PAGE).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public String getCipherSuite() {
            return null;
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return null;
        }

        @Override
        public Certificate[] getServerCertificates() {
            return null;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
