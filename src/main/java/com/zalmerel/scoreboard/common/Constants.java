/*
 * Shared constants: package-prefixed string keys for Intent extras passed between screens, and
 * integer codes for screen results. Prefixing every key with the package name keeps these extras
 * apart from keys used by other components.
 */
package com.zalmerel.scoreboard.common;

public class Constants {

    /**
     * The text differs from BaseFragment.TAG, which wraps similar text in extra brackets, so a log
     * filter on one tag misses lines written with the other.
     */
    public static final String LOG_TAG = "[ScoreHelperTAG] ";

    public static final String INTENT_TAG = "com.zalmerel.scoreboard.intent.tag";
	
	public static final String INTENT_URL = "com.zalmerel.scoreboard.intent.url";
	public static final String INTENT_NAME_DATA = "com.zalmerel.scoreboard.intent.name_data";
	public static final String INTENT_TARGET = "com.zalmerel.scoreboard.intent.target";
	public static final String INTENT_GAME_WIN_CONDITION = "com.zalmerel.scoreboard.intent.game_win_condition";
	public static final String INTENT_SCROE = "com.zalmerel.scoreboard.intent.scroe";
	public static final String INTENT_SET = "com.zalmerel.scoreboard.intent.set";
    public static final String INTENT_DATA = "com.zalmerel.scoreboard.intent.data";
    public static final String INTENT_DATA_KEY = "com.zalmerel.scoreboard.intent.data.key";
    public static final String INTENT_DATA_MSG = "com.zalmerel.scoreboard.intent.data.msg";
    public static final String INTENT_DATA_TITLE = "com.zalmerel.scoreboard.intent.data.title";
    public static final String INTENT_DATA_VALUES = "com.zalmerel.scoreboard.intent.data.values";
    public static final String INTENT_DATA_YES_NO = "com.zalmerel.scoreboard.intent.data.yes_no";
    public static final String INTENT_DATA_RESPONSE = "com.zalmerel.scoreboard.intent.data.response";
	public static final String INTENT_DATA_DONE_MSG = "com.zalmerel.scoreboard.intent.data.done_msg";
	
	/**
	 * Codes 1 through 8 are distinct and consecutive, so a new code must not reuse any of them or
	 * 9999.
	 */
	public static final int RESULT_ADD_NAME = 1;
	public static final int RESULT_SELECT_SERVICES = 2;
	public static final int RESULT_SELECT_BT = 3;
	public static final int RESULT_SELECT_YESNO_DIALOG = 4;
    public static final int RESULT_SET_FINISH = 5;
    public static final int RESULT_GAME_FINISH = 6;
	public static final int RESULT_INAPP = 7;
	public static final int RESULT_POST_NOTIFICATIONS = 8;

	/**
	 * Set far apart from the 1–8 range, so adding codes 9, 10 and so on does not collide with it.
	 */
	public static final int RESULT_OTHER_APP = 9999;
}
