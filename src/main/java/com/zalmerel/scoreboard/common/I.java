/*
 * Short alias that lets callers write I.P for the Preference singleton.
 */
package com.zalmerel.scoreboard.common;

public class I {
    public static final Preference P = Preference.INSTANCE;
}
