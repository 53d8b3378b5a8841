/*
 * Contract for showing OK, yes/no and receive dialogs and a loading indicator; BaseFragment
 * implements it so that screens share one dialog API.
 */
package com.zalmerel.scoreboard.common;

import com.zalmerel.scoreboard.dialog.OnOkListener;

public interface CommonDialogAndProgress {

    public void showOKDialog(String msg);
    public void showOKDialog(String msg, OnOkListener notifyOkListener);
    public void showYesNoDialog(String msg);
    public void showDialogReceive(String msg, boolean isFinish);
    public void showLoadingDialog();
    public void hideLoadingDialog();
}
