/*
 * Callback interface carrying two separate notifications: notifyStop and notifyNext.
 */
package com.zalmerel.scoreboard.dialog;

public interface OnFinishSetButtonListener {
    void notifyStop();
    void notifyNext();
}
