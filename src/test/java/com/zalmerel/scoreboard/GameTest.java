/*
 * Plays whole games through MainActivity's UI under Robolectric: quick-start and custom setup,
 * choosing the first server, scoring, finishing sets and games, history, and back navigation.
 * Tests begin from the Screens helpers home or startGame and tap views. They pass between
 * MainActivity and the screens it starts with open and answer, then read texts, drawables and the
 * next started intent. Stored history is cleared before each test, so every count of history rows
 * comes only from games played within that test.
 */
package com.zalmerel.scoreboard;

import static com.zalmerel.scoreboard.Screens.answer;
import static com.zalmerel.scoreboard.Screens.backgroundOf;
import static com.zalmerel.scoreboard.Screens.board;
import static com.zalmerel.scoreboard.Screens.choose;
import static com.zalmerel.scoreboard.Screens.drawableOf;
import static com.zalmerel.scoreboard.Screens.home;
import static com.zalmerel.scoreboard.Screens.open;
import static com.zalmerel.scoreboard.Screens.score;
import static com.zalmerel.scoreboard.Screens.startGame;
import static com.zalmerel.scoreboard.Screens.tap;
import static com.zalmerel.scoreboard.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerel.scoreboard.databinding.FragmentScoreBoardBinding;
import com.zalmerel.scoreboard.dialog.FinishGameActivity;
import com.zalmerel.scoreboard.dialog.FinishSetActivity;
import com.zalmerel.scoreboard.dialog.SingleSelectListActivity;
import com.zalmerel.scoreboard.model.realm.HistoryRealmManager;
import com.zalmerel.scoreboard.view.HomeFragment;
import com.zalmerel.scoreboard.view.SettingFragment;
import com.zalmerel.scoreboard.view.history.HistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The game's jobs, from the home page through MainActivity and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void noHistory() {
        // Empties stored history before each test; the empty-history check and the row counts
        // depend on it.
        new HistoryRealmManager().clear();
    }

    @Test
    public void quickStartsOpenTheBoardForTheirMatchAndAskTheFirstServer() {
        // Each row pairs a quick-start button with the string naming its match length, for example
        // the normal button with two_of_three.
        int[][] games = {{R.id.btn_quick_start_short_game, R.string.one_game},
                {R.id.btn_quick_start_normal_game, R.string.two_of_three},
                {R.id.btn_quick_start_long_game, R.string.three_of_five}};
        for (int[] game : games) {
            // A fresh home screen for each row keeps one start from seeing another's board or
            // queued intents.
            MainActivity main = home();
            tap(main, game[0]);

            assertEquals(main.getString(game[1]) + " " + main.getString(R.string.game), text(main, R.id.txt_game));
            // peek leaves the intent queued, so the get call below can still read it; the
            // first-server list is started for result with request code 2.
            assertEquals(SingleSelectListActivity.class.getName(),
                    shadowOf(main).peekNextStartedActivityForResult().intent.getComponent().getClassName());
            assertEquals(2, shadowOf(main).getNextStartedActivityForResult().requestCode);
        }
    }

    @Test
    public void customGameTakesChosenScoreAndPickedSets() {
        MainActivity main = home();
        // Start is pressed while the settings are incomplete, and the settings screen stays each
        // time.
        tap(main, R.id.btn_quick_start_custom_game);
        tap(main, R.id.btn_start);
        assertTrue(current(main) instanceof SettingFragment);

        // Picking 21 disables its button, which marks it as the chosen score.
        tap(main, R.id.btn_setting_score_21);
        assertFalse(main.findViewById(R.id.btn_setting_score_21).isEnabled());
        tap(main, R.id.btn_start);
        assertTrue(current(main) instanceof SettingFragment);

        tap(main, R.id.btn_setting_set);
        // The set button opens a number picker whose entry 0 is 1 and whose entry at maxValue - 1
        // is 13, so picker values count from 1 up to the number of entries.
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker numbers = picker.findViewById(R.id.numberPicker1);
        assertEquals("1", numbers.getDisplayedValues()[0]);
        assertEquals("13", numbers.getDisplayedValues()[numbers.getMaxValue() - 1]);
        // Value 4 picks the fourth entry; the set button shows that choice, and starting gives a
        // four-of-seven game.
        numbers.setValue(4);
        picker.findViewById(R.id.button1).performClick();
        assertEquals("7(직접)", text(main, R.id.btn_setting_set));

        tap(main, R.id.btn_start);
        assertEquals(main.getString(R.string.four_of_seven) + " " + main.getString(R.string.game), text(main, R.id.txt_game));
    }

    @Test
    public void firstServerListOffersBothTeamsAndTheBoardHighlightsTheChoice() {
        MainActivity main = home();
        tap(main, R.id.btn_quick_start_normal_game);
        // The first-server list offers Home and then Away, with Home's radio image pressed as the
        // default choice.
        SingleSelectListActivity list = open(main, SingleSelectListActivity.class);
        assertEquals("Home", ((android.widget.TextView) Screens.row(list, 0).findViewById(R.id.txt_item)).getText().toString());
        assertEquals("Away", ((android.widget.TextView) Screens.row(list, 1).findViewById(R.id.txt_item)).getText().toString());
        assertEquals(R.drawable.btn_radio_p, drawableOf(Screens.row(list, 0).findViewById(R.id.img_select_button)));

        // Away is chosen and the list closed; once main gets the answer, the board gives the away
        // container the yellow box and leaves home on the white one.
        tap(Screens.row(list, 1).findViewById(R.id.txt_item));
        tap(list, R.id.btn_close);
        answer(main, list);

        FragmentScoreBoardBinding binding = board(main).binding;
        assertEquals(R.drawable.box_bg_yellrow, backgroundOf(binding.layoutAwayContainer));
        assertEquals(R.drawable.box_bg_white_with_shadow, backgroundOf(binding.layoutHomeContainer));
    }

    @Test
    public void tapsScoreOnceIn800msAndLongPressTakesBackToZero() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        // tap, then an immediate performClick: the second click is refused, the score stays 1, and
        // the double-click error toast is shown.
        tap(binding.btnHomeTeam);
        binding.btnHomeTeam.performClick();
        assertEquals("1", binding.btnHomeTeam.getText().toString());
        assertEquals(binding.getRoot().getContext().getString(R.string.error_double_click), ShadowToast.getTextOfLatestToast());

        // score registers each of its points, here 1 for away; a long press on home takes its
        // points back to 0 and is reported as consumed.
        score(main, binding.btnAwayTeam, 1);
        assertEquals("1", binding.btnAwayTeam.getText().toString());
        assertTrue(binding.btnHomeTeam.performLongClick());
        assertEquals("0", binding.btnHomeTeam.getText().toString());
    }

    @Test
    public void wonSetsOpenTheSetCardsThenNextOrStop() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        // Eleven points with the opponent at 0 win set 1 of the best-of-three game.
        score(main, binding.btnHomeTeam, 11);

        FinishSetActivity finished = open(main, FinishSetActivity.class);
        // Three cards for three possible sets, with the fourth hidden; card 1 shows the home win.
        assertEquals(View.VISIBLE, finished.findViewById(R.id.img_card_3).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.img_card_4).getVisibility());
        assertEquals(R.drawable.win_home, backgroundOf(finished.findViewById(R.id.img_card_1)));
        assertEquals("Finish 1 Set", text(finished, R.id.txt_result_set_title));
        assertEquals("Home Team", text(finished, R.id.txt_winner_team));
        // Next resets the points, gives home one set and moves the yellow server box to away.
        tap(finished, R.id.btn_next);
        answer(main, finished);

        assertEquals("0", binding.btnHomeTeam.getText().toString());
        assertEquals("1", binding.btnHomeTeamSet.getText().toString());
        assertEquals(R.drawable.box_bg_yellrow, backgroundOf(binding.layoutAwayContainer));

        // Away wins set 2 at 11-0; choosing stop leads back to home once the looper has run for
        // 500 ms.
        score(main, binding.btnAwayTeam, 11);
        finished = open(main, FinishSetActivity.class);
        assertEquals(R.drawable.win_away, backgroundOf(finished.findViewById(R.id.img_card_2)));
        tap(finished, R.id.btn_stop);
        answer(main, finished);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(current(main) instanceof HomeFragment);
    }

    @Test
    public void atDeuceASetNeedsATwoPointLead() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        // Ten rounds of one point each leave the set at 10-10.
        for (int i = 0; i < 10; i++) {
            score(main, binding.btnHomeTeam, 1);
            score(main, binding.btnAwayTeam, 1);
        }
        // At 11-10 no activity is started; the next point makes 12-10, a two-point lead, and only
        // then is the set-finish screen started.
        score(main, binding.btnHomeTeam, 1);
        assertNull(shadowOf(main).peekNextStartedActivity());
        score(main, binding.btnHomeTeam, 1);
        assertEquals(FinishSetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameEndShowsTotalsSavesHistoryAndDoneStartsANewGame() {
        // A one-set game: away reaches 5 first, then home's 11 wins it 11-5, one set to none.
        MainActivity main = startGame(R.id.btn_quick_start_short_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        score(main, binding.btnAwayTeam, 5);
        score(main, binding.btnHomeTeam, 11);

        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(FinishGameActivity.class.getName(), result.getComponent().getClassName());
        // Built from the intent that main started, so the finish screen reads the game it was
        // handed.
        ActivityController<FinishGameActivity> screen = Robolectric.buildActivity(FinishGameActivity.class, result).setup();
        screen.recreate(); // as a rotation does: the game is stored once
        FinishGameActivity finished = screen.get();
        assertEquals("1", text(finished, R.id.txt_score_home));
        assertEquals("0", text(finished, R.id.txt_score_away));
        // Two history rows for this one-set game, one with set totals and one with the set's
        // points as the history test reads them. That the count is not four shows the recreate did
        // not store the game again.
        assertEquals(2, new HistoryRealmManager().findAll(com.zalmerel.scoreboard.model.HistoryDTO.class).size());
        // Done resets the board's set counts and points, and the first-server list is started
        // again.
        tap(finished, R.id.btn_done);
        answer(main, finished);

        assertEquals("0", binding.btnHomeTeamSet.getText().toString());
        assertEquals("0", binding.btnAwayTeam.getText().toString());
        assertEquals(SingleSelectListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyListsMatchesNewestFirstOrSaysThereIsNone() {
        MainActivity main = home();
        tap(main, R.id.btn_history);
        // With no history, the screen finishes at once and toasts the empty-history message.
        HistoryActivity empty = open(main, HistoryActivity.class);
        assertTrue(empty.isFinishing());
        assertEquals(main.getString(R.string.error_empty_history), ShadowToast.getTextOfLatestToast());

        // Home wins 11-3, then away wins 11-7; each game adds two rows, so the list holds four.
        playShortGame(R.id.btn_home_team, 3);
        playShortGame(R.id.btn_away_team, 7);
        main = home();
        tap(main, R.id.btn_history);
        HistoryActivity history = open(main, HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.list_history);
        assertEquals(4, list.getAdapter().getItemCount());
        // Rows run newest first. Row 0 is the second game's totals, home 0 sets and away 1, and
        // row 1 its points, 7 to 11. Row 3 holds the first game's points, where away had 3.
        View newest = bind(list, 0);
        assertEquals("0", ((android.widget.TextView) newest.findViewById(R.id.cell_txt_home_set)).getText().toString());
        assertEquals("1", ((android.widget.TextView) newest.findViewById(R.id.cell_txt_away_set)).getText().toString());
        assertEquals("Home", ((android.widget.TextView) newest.findViewById(R.id.cell_txt_home_name)).getText().toString());
        View points = bind(list, 1);
        assertEquals("7", ((android.widget.TextView) points.findViewById(R.id.cell_txt_home_score)).getText().toString());
        assertEquals("11", ((android.widget.TextView) points.findViewById(R.id.cell_txt_away_score)).getText().toString());
        assertEquals("3", ((android.widget.TextView) bind(list, 3).findViewById(R.id.cell_txt_away_score)).getText().toString());

        tap(history, R.id.btn_back);
        assertTrue(history.isFinishing());

        main = startGame(R.id.btn_quick_start_short_game);
        // The board's history icon opens the same list, still with four rows.
        tap(board(main).binding.viewFunctionIcons.btnHistory);
        assertEquals(4, ((RecyclerView) open(main, HistoryActivity.class).findViewById(R.id.list_history)).getAdapter().getItemCount());
    }

    @Test
    public void backReturnsToHomeAndLeavesFromHome() {
        MainActivity main = startGame(R.id.btn_quick_start_short_game);
        // The back button on the board returns to home.
        tap(main, R.id.btn_back);
        assertTrue(current(main) instanceof HomeFragment);

        tap(main, R.id.btn_quick_start_short_game);
        // System back from the board also returns home, once the looper has run.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(current(main) instanceof HomeFragment);

        // The settings screen returns home through both its back button and system back.
        tap(main, R.id.btn_quick_start_custom_game);
        assertTrue(current(main) instanceof SettingFragment);
        tap(main, R.id.btn_back);
        assertTrue(current(main) instanceof HomeFragment);
        tap(main, R.id.btn_quick_start_custom_game);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(current(main) instanceof HomeFragment);

        // System back on home finishes the activity itself.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A short game that the side {@code winner} wins 11 to {@code loserPoints}. */
    private static void playShortGame(int winner, int loserPoints) {
        // The loser scores first, so the winner's eleventh point ends the game. Opening the finish
        // screen brings the game into history, which the list test counts.
        MainActivity main = startGame(R.id.btn_quick_start_short_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        Button loser = winner == R.id.btn_home_team ? binding.btnAwayTeam : binding.btnHomeTeam;
        score(main, loser, loserPoints);
        score(main, main.findViewById(winner), 11);
        open(main, FinishGameActivity.class);
    }

    /**
     * Creates a holder for view type 0 and binds one position into it, so a row can be read
     * without the RecyclerView laying out; callers rely on every row using type 0.
     */
    private static View bind(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The fragment now in the activity's content container; the navigation asserts compare it by
     * type.
     */
    private static androidx.fragment.app.Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
