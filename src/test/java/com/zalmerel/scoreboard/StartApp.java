/*
 * Launches the splash screen with no network, follows the intent it starts into MainActivity, and
 * prints that activity's class name and the text of its visible TextViews. launchOffline performs
 * the launch, and print walks the view tree depth first, in child order.
 */
package com.zalmerel.scoreboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmerel.scoreboard.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does, with the network off, and prints what the first screen
 * after the splash shows. Run by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity main = launchOffline();
        System.out.println("== " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
    }

    /** SplashActivity offline, then the activity it starts. */
    static Activity launchOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both are cleared so that neither the default-network check nor getActiveNetworkInfo
        // reports a connection.
        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The started intent is read only after this, so the splash must start its next screen
        // within 800 ms of simulated time.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        // MainActivity is built from the splash's own intent, so any extras the splash added reach
        // it.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides everything under it, so the walk returns before
        // visiting its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
