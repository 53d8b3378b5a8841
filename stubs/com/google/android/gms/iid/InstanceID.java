package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Play services' InstanceID (there is no push server here). The token of this install
 * is made once, which needs a network as the real registration does, and kept.
 */
public class InstanceID {
    private final Context context;

    private InstanceID(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
        String key = authorizedEntity + "|" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            token = UUID.randomUUID().toString();
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }
}
