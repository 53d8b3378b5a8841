/*
 * Activity shown after a set ends, fed a serialized ResultGameInfo through the intent. It reveals
 * one card per set up to the game's maximum and colors each finished set's card by its winner. It
 * titles the screen with the set count in a word order chosen by the device language and names the
 * winner of the last set. Stop and next both return RESULT_OK on the launching intent, with a
 * boolean extra of false or true for the caller to read. initView must run before the card loops
 * because it fills imgCardArray.
 */
package com.zalmerel.scoreboard.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.common.BaseActivity;
import com.zalmerel.scoreboard.common.Constants;
import com.zalmerel.scoreboard.common.I;
import com.zalmerel.scoreboard.model.ResultGameInfo;
import com.zalmerel.scoreboard.model.ScoreInfo;

import java.util.ArrayList;
import java.util.Locale;

public class FinishSetActivity extends BaseActivity {

    TextView resultSetTitle;
    TextView resultWinnerTeam;


    Button btnStop;
    Button btnNext;

    /**
     * Holds the nine card views in set order, so index 0 is the first set.
     */
    ArrayList<ImageView> imgCardArray = new ArrayList<>();

    private ResultGameInfo resultGameInfo;


    private void getData() {
        this.resultGameInfo = (ResultGameInfo) getIntent().getSerializableExtra(Constants.INTENT_DATA);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_finish);

        initView();

        getData();


        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyStop();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyNext();
            }
        });


        // A missing INTENT_DATA extra leaves resultGameInfo null and this line throws, so callers
        // must pass it.
        final int size = resultGameInfo.getResultSetInfoList().size();
        if (size == 0) {
            finish();
            return;
        }

        // Only the nine cards built in initView exist: sets past the ninth get no card. Cards past
        // maxSet keep their layout visibility.
        for (int i = 0; i < Math.min(resultGameInfo.getMaxSet(), imgCardArray.size()); i++) {
            imgCardArray.get(i).setVisibility(View.VISIBLE);
        }

        // Cards are colored only for sets already in the list, and the rest keep their layout
        // background.
        for (int i = 0; i < Math.min(size, imgCardArray.size()); i++) {
            if (resultGameInfo.getResultSetInfoList().get(i).getWinner() == ScoreInfo.WINNER.HOME) {
                imgCardArray.get(i).setBackgroundResource(R.drawable.win_home);
            } else {
                imgCardArray.get(i).setBackgroundResource(R.drawable.win_away);
            }
        }

        String languge = getCurrentLocale();

        // For Korean the count comes first, giving set word then finish word after "2" for two
        // sets. Other languages get the finish word, then 2, then the set word.
        if(languge.equals("ko"))
            resultSetTitle.setText(String.format("%d %s %s", size, getString(R.string.set), getString(R.string.finish)));
        else
            resultSetTitle.setText(String.format("%s %d %s", getString(R.string.finish) ,size, getString(R.string.set)));


        String strWinner = "<font color=\"#2A4293\">" + I.P.getHomeName(this) + " "+getString(R.string.team)+"</font>";
        // Any winner other than HOME selects the away name.
        if (resultGameInfo.getResultSetInfoList().get(size - 1).getWinner() != ScoreInfo.WINNER.HOME)
            strWinner = "<font color=\"#952C2D\">" + I.P.getAwayName(this) + " "+getString(R.string.team)+"</font>";

        resultWinnerTeam.setText(Html.fromHtml(strWinner));


    }

    private String getCurrentLocale() {

        Locale locale;

        // Above API 24 it reads the first entry of the locale list. API 24 and below use the older
        // single locale field.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }

        // getLanguage returns the bare language code, such as "ko", which the title check compares
        // against.
        return locale.getLanguage();
    }

    private void notifyNext() {
        // putExtra changes the launching intent and returns it, so the result carries the original
        // extras plus the yes/no flag.
        setResult(RESULT_OK, getIntent().putExtra(Constants.INTENT_DATA_YES_NO, true));
        finish();
    }

    private void notifyStop() {
        setResult(RESULT_OK, getIntent().putExtra(Constants.INTENT_DATA_YES_NO, false));
        finish();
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

        // The bound of 9 matches the length of cardIds.
        for (int i = 0; i < 9; i++) {
            this.imgCardArray.add(findViewById(cardIds[i]));
        }
    }
}
