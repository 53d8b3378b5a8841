/*
 * Callback that SingleSelectListDialog calls with the selected key and its value.
 */
package com.zalmerel.scoreboard.dialog;

public interface OnSelectListener{
	void itemSelected(String selected_key,String selected_value);
}
