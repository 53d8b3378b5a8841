/*
 * Activity that shows a finished game's result and records it in history. The result arrives as a
 * serialized ResultGameInfo in the intent. initView and getData must both run before the result is
 * read. A game with no sets closes at once without saving. Otherwise the screen shows each side's
 * set count and colored team names, and saveHistory writes one summary row and one row per set,
 * all tied together by the summary's id.
 */
package com.zalmerel.scoreboard.dialog;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.common.BaseActivity;
import com.zalmerel.scoreboard.common.Constants;
import com.zalmerel.scoreboard.common.I;
import com.zalmerel.scoreboard.model.HistoryDTO;
import com.zalmerel.scoreboard.model.ResultGameInfo;
import com.zalmerel.scoreboard.model.ScoreInfo;
import com.zalmerel.scoreboard.model.realm.HistoryRealmManager;

import java.util.List;

public class FinishGameActivity extends BaseActivity {

    TextView txtResultWinnerTeam;
    TextView txtScoreHome;
    TextView txtScoreAway;

    private ResultGameInfo resultGameInfo;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_finish);

        initView();

        getData();

        // getSerializableExtra gives null when INTENT_DATA is absent, so callers must always pass
        // a result.
        int size = resultGameInfo.getResultSetInfoList().size();
        if (size == 0) {
            finish();
            return;
        }

        String strHomeScore = String.valueOf(resultGameInfo.getHomeWinSetCnt());
        String strAwayScore = String.valueOf(resultGameInfo.getAwayWinSetCnt());

        String strHomeTeamName = "<font color=\"#2A4293\">" + I.P.getHomeName(this) + " "+getString(R.string.team)+"</font>";
        String strAwayTeamName = "<font color=\"#952C2D\">" + I.P.getAwayName(this) + " "+getString(R.string.team)+"</font>";

        // The score strings hold only digits, so fromHtml just yields the number.
        txtScoreHome.setText(Html.fromHtml(strHomeScore));
        txtScoreAway.setText(Html.fromHtml(strAwayScore));
        // The winner line shows a generic result label here, not a team name.
        txtResultWinnerTeam.setText(getString(R.string.result));


        ((TextView)findViewById(R.id.txt_home_team)).setText(Html.fromHtml(strHomeTeamName));
        ((TextView)findViewById(R.id.txt_away_team)).setText(Html.fromHtml(strAwayTeamName));

        // A recreated screen (rotation) was saved the first time it opened.
        if (savedInstanceState == null) {
            saveHistory();
        }
    }

    private void saveHistory(){

        // Writes the summary row first and then the set rows, each through a separate
        // insertHistory call.
        HistoryRealmManager mgr = new HistoryRealmManager();

        int wonSet_1 = resultGameInfo.getHomeWinSetCnt();
        int wonSet_2 = resultGameInfo.getAwayWinSetCnt();

        String teamName_1 = I.P.getHomeName(this);
        String teamName_2 = I.P.getAwayName(this);


        HistoryDTO historyDTO = new HistoryDTO();
        historyDTO.homeSet = wonSet_1;
        historyDTO.awaySet = wonSet_2;
        historyDTO.homeTeamName = teamName_1;
        historyDTO.awayTeamName = teamName_2;
        historyDTO.isSet = true;
        // The summary's id comes from the clock in milliseconds, and its setID points to itself so
        // every row of this game shares one setID.
        historyDTO.id = System.currentTimeMillis();
        historyDTO.setID = historyDTO.id;

        Log.d(Constants.LOG_TAG, "[SET] save data / time : " + historyDTO.id);

        mgr.insertHistory(HistoryDTO.class, historyDTO);

        List<ScoreInfo> countList = resultGameInfo.getResultSetInfoList(); // get cnt List

        // Set numbers start at 1 and also offset each set row's id from the clock.
        int countSetForScore = 1;

        for (int i = 0; i < countList.size(); i++){

            ScoreInfo scoreInfo = countList.get(i);

            HistoryDTO historyDTO_2 = new HistoryDTO();
            // If the clock reads 5000 for both of the first two sets, set 1 gets id 5001 and set 2
            // gets 5002.
            historyDTO_2.id = System.currentTimeMillis() + countSetForScore;
            historyDTO_2.isSet = false;

            // Each set row repeats the game totals and team names beside that set's own points.
            historyDTO_2.homeSet = wonSet_1;
            historyDTO_2.awaySet = wonSet_2;
            historyDTO_2.homeTeamName = teamName_1;
            historyDTO_2.awayTeamName = teamName_2;

            historyDTO_2.homeScore = scoreInfo.getHomeScore();
            historyDTO_2.awayScore = scoreInfo.getAwayScore();

            historyDTO_2.countSetForScore = countSetForScore;
            historyDTO_2.setID = historyDTO.id;

            mgr.insertHistory(HistoryDTO.class, historyDTO_2);

            Log.d(Constants.LOG_TAG, "[COUNT] save data / time : " + historyDTO_2.id);


            countSetForScore ++;
        }

    }

    private void initView() {

        txtResultWinnerTeam = findViewById(R.id.txt_winner_team);
        txtScoreHome = findViewById(R.id.txt_score_home);
        txtScoreAway = findViewById(R.id.txt_score_away);

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDone();
            }
        });
    }

    public void onClickDone() {
        // Returns RESULT_OK with no data intent.
        setResult(RESULT_OK);
        finish();
    }

    private void getData() {
        this.resultGameInfo = (ResultGameInfo) getIntent().getSerializableExtra(Constants.INTENT_DATA);
    }
}
