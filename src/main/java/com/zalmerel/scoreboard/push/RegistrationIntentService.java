/*
 * Fetches a push registration token on the worker thread that IntentService provides, stores it in
 * the default shared preferences, and records there whether this succeeded. onHandleIntent drives
 * the flow: it asks InstanceID for a token using the sender id string resource, passes it to
 * sendRegistrationTokenToServer to save under REGISTRATION_TOKEN, then sets SENT_TOKEN_TO_SERVER
 * to true, or to false if any exception occurs. A local completion broadcast goes out in both
 * cases, so receivers must read that flag to learn the outcome. getRegistrationTokenToServer reads
 * the saved token back from any Context.
 */
package com.zalmerel.scoreboard.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmerel.scoreboard.R;
import com.google.android.gms.iid.InstanceID;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String token;
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // Any exception from this call or the storing step skips the success flag and is
            // handled by the catch below.
            token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    "GCM", null);
            Log.i(TAG, "GCM Registration Token received");

            sendRegistrationTokenToServer(token);

            // Remember whether the generated token has been stored.
            sharedPreferences.edit().putBoolean(GCMPreferences.SENT_TOKEN_TO_SERVER, true).apply();
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            // Writing false here means a true value left by an earlier successful run does not
            // survive a failed one.
            sharedPreferences.edit().putBoolean(GCMPreferences.SENT_TOKEN_TO_SERVER, false)
                    .apply();
        }

        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent(GCMPreferences.REGISTRATION_COMPLETE);
        // Sent after both the success path and the failure path, and only within this app's
        // process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Stores the registration token in the default shared preferences.
     *
     * @param token The new token.
     */
    private void sendRegistrationTokenToServer(String token) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.edit().putString(GCMPreferences.REGISTRATION_TOKEN, token).apply();
    }

    // Get Gcm Token
    public static String getRegistrationTokenToServer(Context context){
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null when no token has ever been saved.
        return sharedPreferences.getString(GCMPreferences.REGISTRATION_TOKEN, null);
    }
}
