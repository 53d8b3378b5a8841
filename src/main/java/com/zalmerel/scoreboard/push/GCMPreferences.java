package com.zalmerel.scoreboard.push;

/**
 * Preference keys and broadcast actions used for push registration.
 */
public class GCMPreferences {
    /**
     * Each value carries the package name as a prefix; REGISTRATION_COMPLETE is also the local
     * broadcast action.
     */
    public static final String REGISTRATION_TOKEN = "com.zalmerel.scoreboard.push.registrationToken";
    public static final String SENT_TOKEN_TO_SERVER = "com.zalmerel.scoreboard.push.sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "com.zalmerel.scoreboard.push.registrationComplete";
}
