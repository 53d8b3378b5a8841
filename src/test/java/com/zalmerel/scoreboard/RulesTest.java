/*
 * Checks the scoring rules of ScoreInfo and SettingInfo directly, and the two end-of-match screens
 * by running them under Robolectric. The helper score replays a string of points into a fresh
 * ScoreInfo, and result builds a match made only of sets that home won. The history test clears
 * the history store before running FinishGameActivity, so only the rows written by that run are
 * counted.
 */
package com.zalmerel.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalmerel.scoreboard.common.Constants;
import com.zalmerel.scoreboard.dialog.FinishGameActivity;
import com.zalmerel.scoreboard.dialog.FinishSetActivity;
import com.zalmerel.scoreboard.model.HistoryDTO;
import com.zalmerel.scoreboard.model.ResultGameInfo;
import com.zalmerel.scoreboard.model.ScoreInfo;
import com.zalmerel.scoreboard.model.SettingInfo;
import com.zalmerel.scoreboard.model.realm.HistoryRealmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules the game's jobs rest on: serve, deuce, undo, win condition, set cards, history rows. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static ScoreInfo score(int maxScore, String points) {
        ScoreInfo info = new ScoreInfo();
        info.setMaxScore(maxScore);
        // Any character other than 'h' is an away point, so "hha" means home, home, away.
        for (char point : points.toCharArray()) info.addScore(point == 'h');
        return info;
    }

    @Test
    public void serveTurnsEveryTwoPointsOrEveryFiveFrom21() {
        // With 11 points to win, serve moves every two points: home serves after 1 point, away
        // after 2, home again after 4. With 21, home still serves after 4 points and away only
        // after the 5th.
        assertTrue(score(11, "h").isServiceHome());
        assertFalse(score(11, "ha").isServiceHome());
        assertTrue(score(11, "haah").isServiceHome());
        assertTrue(score(21, "hhaa").isServiceHome());
        assertFalse(score(21, "hhaah").isServiceHome());
    }

    @Test
    public void deuceTurnsServeEveryPointAndNeedsTwoPointLead() {
        // Twenty alternating points give 10-10, one point short of 11 for both sides.
        ScoreInfo info = score(11, "hahahahahahahahahaha");
        assertTrue(info.checkDeuce());
        // Serve is read at 10-10 so that the next line can show one point alone passes it over.
        boolean server = info.isServiceHome();
        info.addScore(true);
        assertEquals(!server, info.isServiceHome());
        // 11-10 is a one-point lead and is not yet a win; 12-10 is.
        assertFalse(info.doWindWhileDeuce());
        info.addScore(true);
        assertTrue(info.doWindWhileDeuce());
        // Nineteen points give 10-9, which is not a tie and so not deuce.
        assertFalse(score(11, "hahahahahahahahahah").checkDeuce());
    }

    @Test
    public void undoRestoresTheLastScoreAndTakeBackRestoresTheServe() {
        // "hha" is 2-1, so the first undo removes the away point and leaves 2-0. Two more undos
        // reach 0-0, and a fourth undo at 0-0 keeps the score at 0.
        ScoreInfo info = score(11, "hha");
        info.backOneTime();
        assertEquals(2, info.getHomeScore());
        assertEquals(0, info.getAwayScore());
        info.backOneTime();
        info.backOneTime();
        assertEquals(0, info.getHomeScore());
        info.backOneTime();
        assertEquals(0, info.getHomeScore());

        // After two home points serve has passed to away; deleteScore(true) takes one home point
        // off (1-0) and hands serve back to home.
        ScoreInfo served = score(11, "hh");
        assertFalse(served.isServiceHome());
        served.deleteScore(true);
        assertTrue(served.isServiceHome());
        assertEquals(1, served.getHomeScore());
    }

    @Test
    public void bestOfNIsWonWithHalfPlusOneSets() {
        // Each pair is {sets in the match, sets needed to win}, and each second value is n / 2 + 1
        // in integer division, e.g. 5 / 2 + 1 = 3.
        int[][] cases = {{1, 1}, {3, 2}, {5, 3}, {7, 4}, {9, 5}, {13, 7}};
        for (int[] c : cases) assertEquals("best of " + c[0], c[1], new SettingInfo(c[0], 11, 2).getWinScore());
    }

    @Test
    public void setCardsStopAtNineForLongerMatches() {
        // Ten sets of an eleven-set match; only the ninth card's visibility and the title's count
        // are checked.
        ResultGameInfo result = result(11, 10);
        FinishSetActivity finished = Robolectric.buildActivity(FinishSetActivity.class,
                new Intent().putExtra(Constants.INTENT_DATA, result)).setup().get();
        assertEquals(View.VISIBLE, finished.findViewById(R.id.img_card_9).getVisibility());
        assertEquals("Finish 10 Set", Screens.text(finished, R.id.txt_result_set_title));
    }

    @Test
    public void finishedMatchWritesAHeaderRowThenOneRowPerSet() {
        HistoryRealmManager history = new HistoryRealmManager();
        history.clear();
        // A best-of-three match won 2-0 by home; the second set is then changed to 11-9 so the
        // rows' away scores differ.
        ResultGameInfo result = result(3, 2);
        result.getResultSetInfoList().get(1).setAwayScore(9);
        Robolectric.buildActivity(FinishGameActivity.class,
                new Intent().putExtra(Constants.INTENT_DATA, result)).setup();

        List<HistoryDTO> rows = history.findAll(HistoryDTO.class);
        // One header row for the match plus one row for each of the two sets.
        assertEquals(3, rows.size());
        HistoryDTO header = rows.get(0);
        assertTrue(header.isSet);
        assertEquals(2, (int) header.homeSet);
        assertEquals(0, (int) header.awaySet);
        // result never sets team names, so the header carries the R.string.away text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.away), header.awayTeamName);
        for (int set = 1; set <= 2; set++) {
            HistoryDTO row = rows.get(set);
            assertFalse(row.isSet);
            // Each set row points back at its match through setID and is numbered from 1 in
            // countSetForScore.
            assertEquals(header.id, row.setID);
            assertEquals(set, (int) row.countSetForScore);
            assertEquals(11, (int) row.homeScore);
        }
        assertEquals(9, (int) rows.get(2).awayScore);
    }

    /** {@code sets} sets won 11-0 by home, of a match of {@code maxSet}. */
    private static ResultGameInfo result(int maxSet, int sets) {
        ResultGameInfo result = new ResultGameInfo();
        result.setMaxSet(maxSet);
        for (int i = 0; i < sets; i++) {
            ScoreInfo set = new ScoreInfo(11, 0);
            set.setWinner(ScoreInfo.WINNER.HOME);
            result.getResultSetInfoList().add(set);
        }
        // The won-set count is set by hand and not counted from the list, so it has to equal sets.
        result.setHomeWinSetCnt(sets);
        return result;
    }
}
