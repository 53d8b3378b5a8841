package com.zalmerel.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalmerel.scoreboard.view.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void offlineLaunchLeadsToHomePage() {
        Activity main = StartApp.launchOffline();

        assertTrue(main instanceof MainActivity);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HomeFragment);
        assertEquals("Short game", main.<android.widget.Button>findViewById(R.id.btn_quick_start_short_game).getText().toString());
        assertTrue(main.findViewById(R.id.btn_history).isShown());
    }
}
