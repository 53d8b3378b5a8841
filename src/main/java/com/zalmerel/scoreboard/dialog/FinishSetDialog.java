/*
 * Dialog that reports a finished set. It reveals one card per set up to the game's maximum, colors
 * finished sets by winner, titles itself with the set count and names the last set's winner.
 * Instances come from static show, which builds a new non-cancelable dialog and shows it unless
 * the Activity is finishing. They can also come from getDialog, which keeps one static instance
 * and reuses it for the same context object. Stop and next each call the OnFinishSetButtonListener
 * and then dismiss, so a listener must be set before either button is pressed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.common.I;
import com.zalmerel.scoreboard.model.ResultGameInfo;
import com.zalmerel.scoreboard.model.ScoreInfo;

public class FinishSetDialog extends Dialog {

    private Context context;
    private OnFinishSetButtonListener finishListener;
    /**
     * Written only by getDialog. Static show builds a separate instance each time.
     */
    private static FinishSetDialog setFinishDialog;

    TextView resultSetTitle;
    TextView resultWinnerTeam;

    /**
     * Created in initView with nine slots, one per card view in set order.
     */
    ImageView[] imgCardArray;

    Button btnStop;
    Button btnNext;

    private ResultGameInfo resultGameInfo;

    public static FinishSetDialog show(Context context, ResultGameInfo resultGameInfo) {
        FinishSetDialog dialog = new FinishSetDialog(context, resultGameInfo);
        // The context must be an Activity for this cast. The dialog is returned even if it was
        // never shown.
        if (!((Activity) context).isFinishing()) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return dialog;
    }

    /**
     * Sets both cancel flags from isCancel and shows unless the Activity is finishing. The context
     * is replaced either way.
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

    public static FinishSetDialog getDialog(Context context, ResultGameInfo resultGameInfo) {
        // A match is by object identity of the context. A reused instance keeps its first
        // ResultGameInfo, since the argument is used only when a new dialog is built.
        if (FinishSetDialog.setFinishDialog != null && FinishSetDialog.setFinishDialog.getContext() == context) {

        } else {
            FinishSetDialog.setFinishDialog = new FinishSetDialog(context, resultGameInfo);
        }
        return FinishSetDialog.setFinishDialog;
    }

    private FinishSetDialog(Context context, ResultGameInfo resultGameInfo) {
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

        setContentView(R.layout.dialog_set_finish);

        initView();

        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and a null listener makes this throw.
                notifyStop();
                dismiss();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyNext();
                dismiss();
            }
        });


        final int size = resultGameInfo.getResultSetInfoList().size();
        // With no sets the dialog closes before any text, card or cancel listener is set up.
        if (size == 0) {
            dismiss();
            return;
        }

        // Only the nine-card array exists: sets past the ninth get no card.
        for (int i = 0; i < Math.min(resultGameInfo.getMaxSet(), imgCardArray.length); i++) {
            imgCardArray[i].setVisibility(View.VISIBLE);
        }

        // Only sets already in the list are colored, capped at nine.
        for (int i = 0; i < Math.min(size, imgCardArray.length); i++) {
            if (resultGameInfo.getResultSetInfoList().get(i).getWinner() == ScoreInfo.WINNER.HOME) {
                imgCardArray[i].setBackgroundResource(R.drawable.win_home);
            } else {
                imgCardArray[i].setBackgroundResource(R.drawable.win_away);
            }
        }

        // The count always comes first here, whatever the device language. Two sets gives "2"
        // followed by the set_winner text.
        resultSetTitle.setText(String.format("%d %s", size, context.getString(R.string.set_winner)));

        String strWinner = "<font color=\"#2A4293\">" + I.P.getHomeName(context) + " "+context.getString(R.string.team)+"</font>";
        // Any winner other than HOME selects the away name.
        if (resultGameInfo.getResultSetInfoList().get(size - 1).getWinner() != ScoreInfo.WINNER.HOME)
            strWinner = "<font color=\"#952C2D\">" + I.P.getAwayName(context) + " "+context.getString(R.string.team)+"</font>";

        resultWinnerTeam.setText(Html.fromHtml(strWinner));

        // A cancel only dismisses and calls neither listener method, so the caller hears nothing.
        // It can occur only after show(context, true).
        OnCancelListener onCancelListener = new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        };
        setOnCancelListener(onCancelListener);
    }

    public void setOnFinishSetButtonListener(OnFinishSetButtonListener finishListener) {
        this.finishListener = finishListener;
    }

    private void notifyNext() {
        finishListener.notifyNext();
    }

    private void notifyStop() {
        finishListener.notifyStop();
    }

    private void initView() {

        resultSetTitle = findViewById(R.id.txt_result_set_title);
        resultWinnerTeam = findViewById(R.id.txt_winner_team);
        btnStop = findViewById(R.id.btn_stop);
        btnNext = findViewById(R.id.btn_next);


        int[] cardIds = new int[]{
                R.id.img_card_1, R.id.img_card_2, R.id.img_card_3, R.id.img_card_4, R.id.img_card_5,
                R.id.img_card_6, R.id.img_card_7, R.id.img_card_8, R.id.img_card_9
        };

        // The size of nine matches cardIds, and the card loops above cap their bounds at this
        // length.
        this.imgCardArray = new ImageView[9];

        for (int i = 0; i < 9; i++) {
            this.imgCardArray[i] = findViewById(cardIds[i]);
        }
    }
}
