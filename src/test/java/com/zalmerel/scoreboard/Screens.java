package com.zalmerel.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalmerel.scoreboard.dialog.SingleSelectListActivity;
import com.zalmerel.scoreboard.view.ScoreBoardFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Drives the app's screens as a person would: taps, the screens they open, and their answers. */
final class Screens {
    private Screens() {
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** A tap a second after the last one, so the board's double-tap guard lets it through. */
    static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Opens the screen that {@code from} started last, which must be of class {@code type}. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Hands the result the screen finished with back to the activity that started it. */
    static void answer(Activity from, Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(from).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps row {@code row} of the single-select list (or none when -1), then Close. */
    static void choose(Activity from, int row) {
        SingleSelectListActivity list = open(from, SingleSelectListActivity.class);
        if (row >= 0) tap(row(list, row).findViewById(R.id.txt_item));
        tap(list, R.id.btn_close);
        answer(from, list);
    }

    static View row(Activity list, int row) {
        ListView view = list.findViewById(R.id.list);
        return view.getAdapter().getView(row, null, (ViewGroup) view);
    }

    static MainActivity startGame(int quickStartButton) {
        MainActivity main = home();
        tap(main, quickStartButton);
        choose(main, -1);
        return main;
    }

    /**
     * Scores {@code points} taps on a side of the board. The board refuses a tap within 800 ms of the
     * last one by the wall clock, so the time of the last accepted tap is set back first.
     */
    static void score(MainActivity main, View side, int points) {
        for (int i = 0; i < points; i++) {
            allowNextPoint(main);
            tap(side);
        }
    }

    static void allowNextPoint(MainActivity main) {
        try {
            Field lastTap = ScoreBoardFragment.class.getDeclaredField("backPressedTime");
            lastTap.setAccessible(true);
            lastTap.setLong(board(main), 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static ScoreBoardFragment board(MainActivity main) {
        return (ScoreBoardFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int drawableOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
