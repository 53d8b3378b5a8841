/*
 * Static helpers for network state, update checks and immersive display. versionCheck first calls
 * checkNetwork. It then reads the installed versionName and the version listed on the app's Play
 * Store page on a background thread, compares them with compareVersions, and reports through
 * VersionCheckListener. A failure in either lookup yields an empty string, so the check then
 * reports no update. hideSystemBar is independent of the other helpers.
 */
package com.zalmerel.scoreboard.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class Utils {
    /**
     * Not instantiable; every member is static.
     */
    private Utils() {
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and the loop stops at that first
     * network. The mobile flag therefore describes only that one network and is only logged.
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isOnline = false;
        boolean isMobileOn = false;
        // With no ConnectivityManager or no network list, the result is false.
        if (manager != null) {
            NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        isOnline = true;
                        if (networkInfos[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                            isMobileOn = true;
                        }
                        break;
                    }
                }
            }
        }
        Log.v("Utils", "isOnline= " + isOnline + ", mobileData= " + isMobileOn);
        return isOnline;
    }

    /**
     * Google Play Storeの情報を元に、最新のアップデート番号と自分のパッケージに乗っている番号を比較する
     */
    public static void versionCheck(final Context context, final VersionCheckListener versionCheckListener) {
        // When offline, the listener is told "no update" synchronously on the caller's thread.
        // Otherwise either callback arrives on a new background thread, so any UI work inside it
        // has to be posted to the main thread.
        if (!checkNetwork(context)) {
            versionCheckListener.doNotExistUpdateAPKFile();
            return;
        }

        // A worker thread is used because Android forbids network I/O, such as the work in
        // getMarketVersion, on the main thread.
        new Thread() {
            @Override
            public void run() {
                String appVersion = getAppVersion(context);
                appVersion = appVersion.trim();
                String marketVersion = getMarketVersion(context);
                marketVersion = marketVersion.trim();
                // An empty result from either lookup skips the comparison and falls through to
                // reporting no update.
                if (!TextUtils.isEmpty(appVersion) && !TextUtils.isEmpty(marketVersion)) {
                    // Compared part by part, so "1.10" is newer than "1.9".
                    if (compareVersions(appVersion, marketVersion) < 0) {
                        versionCheckListener.updateNewAPKFile();
                        return;
                    }
                }
                versionCheckListener.doNotExistUpdateAPKFile();
            }
        }.start();
    }

    /**
     * Compares dotted versions part by part: parts made only of digits compare as numbers, any
     * other part as text. When all shared parts match, the one with more parts is newer.
     */
    private static int compareVersions(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.min(parts1.length, parts2.length); i++) {
            // BigInteger keeps long digit parts from overflowing. Mixed parts fall back to string
            // order, so "2b" vs "10" puts "2b" after "10".
            int result = parts1[i].matches("\\d+") && parts2[i].matches("\\d+")
                    ? new BigInteger(parts1[i]).compareTo(new BigInteger(parts2[i]))
                    : parts1[i].compareTo(parts2[i]);
            if (result != 0) {
                return result;
            }
        }
        // For example, "1.2.0" vs "1.2": the first two parts tie, and 3 parts minus 2 parts gives
        // 1, so the first is newer.
        return parts1.length - parts2.length;
    }

    /**
     * Get the version of the installed APK.
     */
    public static String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String version = "";
        try {
            // Any lookup failure leaves the empty string in place.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Downloads the public store page for this package name and extracts the listed version text.
     * Returns an empty string when nothing matches or when any exception is thrown.
     */
    public static String getMarketVersion(Context context) {
        String url = String.format("https://play.google.com/store/apps/details?id=%s", context.getPackageName());

        String newVersion = "";
        try {
            HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(url).openConnection();
            // Only play.google.com is accepted, and only if the platform's default verifier also
            // accepts it; every other hostname is rejected.
            urlConnection.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if (hostname.equalsIgnoreCase("play.google.com")) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                    return false;
                }
            });
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // Null arguments make TLS use the platform's default key and trust managers.
            sslcontext.init(null, null, null);
            SSLSocketFactory sf = sslcontext.getSocketFactory();
            urlConnection.setSSLSocketFactory(sf);
            urlConnection.connect();
            urlConnection.setInstanceFollowRedirects(true);
            InputStream is = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String str;
            // The whole page is buffered in memory before the search.
            while ((str = br.readLine()) != null) {
                sb.append(str);
                sb.append("\n");
            }
            br.close();
            String doc = sb.toString();
            StringBuilder searchPattern = new StringBuilder();
            // Only the first div with exactly this attribute text is used, and group 1 is its
            // content up to the next '<'.
            searchPattern.append("<div class=\"content\" itemprop=\"softwareVersion\">");
            searchPattern.append("([^<]*)");
            searchPattern.append("</div>");
            Pattern p = Pattern.compile(searchPattern.toString(), Pattern.MULTILINE | Pattern.DOTALL);
            Matcher matcher = p.matcher(doc);
            if (matcher.find()) {
                newVersion = matcher.group(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newVersion;
    }

    /**
     * Adds to the current decor-view flags instead of replacing them: navigation is hidden from
     * API 14, fullscreen from API 16 and sticky immersive from API 19. Older devices get only the
     * flags they support.
     */
    public static void hideSystemBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();

        int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(uiOptions);
    }
}
