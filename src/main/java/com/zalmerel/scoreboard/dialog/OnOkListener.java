/*
 * Callback that OkDialog calls when its OK label is tapped.
 */
package com.zalmerel.scoreboard.dialog;

public interface OnOkListener{
    void notifyOk();
}
