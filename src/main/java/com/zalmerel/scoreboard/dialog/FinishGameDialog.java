/*
 * Dialog that shows a finished game: each side's set count in its color, both team names, and as
 * winner the side that won the last set in the list. Instances come from static show, which builds
 * a new non-cancelable dialog and shows it unless the Activity is finishing. They can also come
 * from getDialog, which keeps one instance in a static field and reuses it while the context is
 * the same object. The OK button calls the listener set through setOnFinishSetButtonListener and
 * then dismisses, so that listener must be set before the click.
 */
package com.zalmerel.scoreboard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.common.I;
import com.zalmerel.scoreboard.model.ResultGameInfo;
import com.zalmerel.scoreboard.model.ScoreInfo;

public class FinishGameDialog extends Dialog {

    private OnOkListener okListener;
    /**
     * Holds only the instance built by getDialog; static show never reads or writes it.
     */
    private static FinishGameDialog setFinishDialog;

    TextView txtResultWinnerTeam;
    TextView txtScoreHome;
    TextView txtScoreAway;
    Button btnOK;

    private Context context;
    private ResultGameInfo resultGameInfo;

    public static FinishGameDialog show(Context context, ResultGameInfo resultGameInfo) {
        FinishGameDialog dialog = new FinishGameDialog(context, resultGameInfo);
        // The context must be an Activity for this cast. The dialog is returned even when it was
        // not shown.
        if (!((Activity) context).isFinishing()) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return dialog;
    }

    /**
     * Sets both cancel flags from isCancel, then shows the dialog unless the Activity is
     * finishing. The context is stored in either case.
     */
    public void show(Context context, boolean isCancel) {
        if (!((Activity) context).isFinishing()) {

            if (isCancel) {
                this.setCancelable(true);
                this.setCanceledOnTouchOutside(true);
            } else {
                this.setCancelable(false);
                this.setCanceledOnTouchOutside(false);
            }

            show();
        }
        this.context = context;
    }

    public static FinishGameDialog getDialog(Context context, ResultGameInfo resultGameInfo) {
        // Reuse is by object identity of the context. A reused dialog keeps the ResultGameInfo it
        // was first built with, and the new argument is ignored.
        if (FinishGameDialog.setFinishDialog != null && FinishGameDialog.setFinishDialog.getContext() == context) {

        } else {
            FinishGameDialog.setFinishDialog = new FinishGameDialog(context, resultGameInfo);
        }
        return FinishGameDialog.setFinishDialog;
    }

    private FinishGameDialog(Context context, ResultGameInfo resultGameInfo) {
        super(context, R.style.BasicDialog);
        this.context = context;
        this.resultGameInfo = resultGameInfo;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_game_finish);

        initView();

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. If none was set, okListener is null and this
                // throws.
                notifyOK();
                dismiss();
            }
        });

        // An empty set list dismisses before any text is filled and before the cancel listener is
        // attached.
        int size = resultGameInfo.getResultSetInfoList().size();
        if (size == 0) {
            dismiss();
            return;
        }

        String strHomeScore = "<font color=\"#2A4293\">" + String.valueOf(resultGameInfo.getHomeWinSetCnt()) + "</font>";
        String strAwayScore = "<font color=\"#952C2D\">" + String.valueOf(resultGameInfo.getAwayWinSetCnt()) + "</font>";

        // The winner line uses these names with the team word added, while the two name labels
        // below show bare names.
        String strHomeTeamName = "<font color=\"#2A4293\">" + I.P.getHomeName(context) + " "+context.getString(R.string.team)+"</font>";
        String strAwayTeamName = "<font color=\"#952C2D\">" + I.P.getAwayName(context) + " "+context.getString(R.string.team)+"</font>";

        String strWinner = strHomeTeamName;
        // Any winner other than HOME counts as away. For sets HOME, AWAY, AWAY, size is 3, index 2
        // is AWAY, so the away name is shown.
        if (resultGameInfo.getResultSetInfoList().get(size - 1).getWinner() != ScoreInfo.WINNER.HOME)
            strWinner = strAwayTeamName;

        txtScoreHome.setText(Html.fromHtml(strHomeScore));
        txtScoreAway.setText(Html.fromHtml(strAwayScore));
        txtResultWinnerTeam.setText(Html.fromHtml(strWinner));


        ((TextView)findViewById(R.id.txt_home_team)).setText(Html.fromHtml("<font color=\"#2A4293\">" + I.P.getHomeName(context) + "</font>"));
        ((TextView)findViewById(R.id.txt_away_team)).setText(Html.fromHtml("<font color=\"#952C2D\">" + I.P.getAwayName(context) + "</font>"));


        // A cancel only dismisses and notifies no listener. It can happen only after show(context,
        // true).
        OnCancelListener onCancelListener = new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        };
        setOnCancelListener(onCancelListener);
    }

    public void setOnFinishSetButtonListener(OnOkListener okListener) {
        this.okListener = okListener;
    }

    private void notifyOK() {
        okListener.notifyOk();
    }

    private void initView() {

        txtResultWinnerTeam = findViewById(R.id.txt_winner_team);
        txtScoreHome = findViewById(R.id.txt_score_home);
        txtScoreAway = findViewById(R.id.txt_score_away);
        btnOK = findViewById(R.id.btn_done);


    }
}
