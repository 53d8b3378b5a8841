/*
 * Lists three page identifiers: MAIN, GAME and SETTING.
 */
package com.zalmerel.scoreboard.model;

public enum PageEnum {
    MAIN,
    GAME,
    SETTING;
}
