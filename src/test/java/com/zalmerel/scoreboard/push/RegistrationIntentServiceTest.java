/*
 * Tests that MainActivity starts RegistrationIntentService, and that running the service sends
 * exactly one REGISTRATION_COMPLETE local broadcast whether or not a token is obtained. With a
 * network, a token is kept and the sent flag is stored as true; with no active network, no token
 * is kept and the flag is stored as false. register runs the service and counts the broadcasts,
 * and sent reads the flag.
 */
package com.zalmerel.scoreboard.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmerel.scoreboard.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Push registration: started by MainActivity, token stored, completion broadcast either way. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    private static int[] register(Intent start) {
        // The service is only created and never started; the next lines call onHandleIntent
        // directly, so its work runs on the test thread.
        RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class, start).create().get();
        // A one-element array lets the anonymous receiver change a count captured from this
        // method.
        int[] broadcasts = {0};
        // The receiver is registered before onHandleIntent runs, so the broadcast that the service
        // sends cannot be missed.
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter(GCMPreferences.REGISTRATION_COMPLETE));
        service.onHandleIntent(start);
        // LocalBroadcastManager delivers sendBroadcast through a handler on the main looper, so
        // the receiver runs only once the looper is idled.
        ShadowLooper.idleMainLooper();
        return broadcasts;
    }

    private static boolean sent(Context context) {
        // A missing key reads as false, which is why the failure test also checks contains.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(GCMPreferences.SENT_TOKEN_TO_SERVER, false);
    }

    @Test
    public void mainActivityStartsRegistrationWhichStoresTheTokenAndBroadcasts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs MainActivity through create, start and resume, and the first service it
        // started there must be the registration service.
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());

        assertEquals(1, register(start)[0]);
        assertNotNull(RegistrationIntentService.getRegistrationTokenToServer(main));
        assertTrue(sent(main));
    }

    @Test
    public void failedTokenStoresFalseAndStillBroadcasts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the token request is expected to fail.
        shadowOf(network).setActiveNetworkInfo(null);

        assertEquals(1, register(shadowOf(main).getNextStartedService())[0]);
        assertNull(RegistrationIntentService.getRegistrationTokenToServer(main));
        assertFalse(sent(main));
        // This separates an explicitly stored false from a key that was never written, which sent
        // alone cannot tell apart.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).contains(GCMPreferences.SENT_TOKEN_TO_SERVER));
    }
}
