/*
 * Callback used by NumberPickerDialog to deliver the chosen entry, parsed as an int.
 */
package com.zalmerel.scoreboard.dialog;

public interface OnOkDatePickerListener {
	void notifyOk(int second);
}
