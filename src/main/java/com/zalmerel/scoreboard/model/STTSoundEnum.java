/*
 * Enumerates three values: NONE, MIN and MAX.
 */
package com.zalmerel.scoreboard.model;

public enum STTSoundEnum {
    NONE,
    MIN,
    MAX;
}
