/*
 * Callback interface with separate notifications for a no answer and a yes answer.
 */
package com.zalmerel.scoreboard.dialog;

public interface OnYesNoListener{
	void notifyNo();
	void notifyYes();
}
