/*
 * Enum singleton that stores user settings in SharedPreferences: the home and away team names, the
 * remove-ads purchase flag, and whether speech may be used. Each setting lives in its own private
 * preference file. Every setter writes with commit, so a getter called right afterwards sees the
 * new value.
 */
package com.zalmerel.scoreboard.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmerel.scoreboard.R;

public enum Preference {
    INSTANCE;

    public String getHomeName(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.zalmerel.scoreboard.common.home_name", Context.MODE_PRIVATE);
        // Returns the localized R.string.home text while nothing is stored. Passing null to
        // putString removes the key, so storing null also falls back to this default.
        return prefs.getString("home_name", ctx.getString(R.string.home));
    }

    public void setHomeName(Context ctx, String home_name) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.zalmerel.scoreboard.common.home_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("home_name", home_name);
        // commit writes synchronously on the calling thread, whereas apply would return before the
        // write finished.
        editor.commit();
    }

    public String getAwayName(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.zalmerel.scoreboard.common.away_name", Context.MODE_PRIVATE);
        return prefs.getString("away_name", ctx.getString(R.string.away));
    }

    /**
     * The value passed as home_name is stored under the away_name key in the away file.
     */
    public void setAwayName(Context ctx, String home_name) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.zalmerel.scoreboard.common.away_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("away_name", home_name);
        editor.commit();
    }

    public boolean getPurchaseInAppForRemoveAD(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.zalmerel.scoreboard.common.purchase_inapp_for_remove_ad", Context.MODE_PRIVATE);
        // The preference file name doubles as the key inside it. The value is false until
        // setPurchaseInAppForRemoveAD(true) has been stored.
        return prefs.getBoolean("com.zalmerel.scoreboard.common.purchase_inapp_for_remove_ad", false);
    }

    public void setPurchaseInAppForRemoveAD(Context ctx, boolean isPurchase) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.zalmerel.scoreboard.common.purchase_inapp_for_remove_ad", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("com.zalmerel.scoreboard.common.purchase_inapp_for_remove_ad", isPurchase);
        editor.commit();
    }

    public boolean getCanUseSpeak(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.zalmerel.scoreboard.common.can_use_speak", Context.MODE_PRIVATE);
        // Unlike the purchase flag, this defaults to true, so speech is allowed until it is
        // explicitly turned off.
        return prefs.getBoolean("com.zalmerel.scoreboard.common.can_use_speak", true);
    }

    public void setCanUseSpeak(Context ctx, boolean isCanUseSpeak) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.zalmerel.scoreboard.common.can_use_speak", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("com.zalmerel.scoreboard.common.can_use_speak", isCanUseSpeak);
        editor.commit();
    }
}
