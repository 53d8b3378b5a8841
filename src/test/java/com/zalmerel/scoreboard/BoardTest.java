/*
 * Drives the score board from outside: taps on the binding's views, raw touch and key events
 * dispatched to MainActivity, and the answers of the screens it starts. Each test begins with a
 * new normal game, and most steps go through helpers imported from Screens. The press helper
 * replays the key sequence of a remote, so the tests check the mapping that onKeyDown,
 * onKeyLongPress and onKeyUp perform, including how mode, swapped sides and take-backs interact.
 */
package com.zalmerel.scoreboard;

import static com.zalmerel.scoreboard.Screens.backgroundOf;
import static com.zalmerel.scoreboard.Screens.allowNextPoint;
import static com.zalmerel.scoreboard.Screens.answer;
import static com.zalmerel.scoreboard.Screens.board;
import static com.zalmerel.scoreboard.Screens.home;
import static com.zalmerel.scoreboard.Screens.open;
import static com.zalmerel.scoreboard.Screens.score;
import static com.zalmerel.scoreboard.Screens.startGame;
import static com.zalmerel.scoreboard.Screens.tap;
import static com.zalmerel.scoreboard.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmerel.scoreboard.common.Constants;
import com.zalmerel.scoreboard.common.I;
import com.zalmerel.scoreboard.databinding.FragmentScoreBoardBinding;
import com.zalmerel.scoreboard.dialog.AddNameDialog;
import com.zalmerel.scoreboard.dialog.SingleSelectListActivity;
import com.zalmerel.scoreboard.dialog.YesNoActivity;
import com.zalmerel.scoreboard.view.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.TimeUnit;

/** The board's own functions, through MainActivity and the screens the board opens. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    @Test
    public void teamNamesAreEditedKeptAndShownOnTheirSide() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        tap(binding.editNameBoxLeft);
        AddNameDialog dialog = open(main, AddNameDialog.class);
        EditText name = dialog.findViewById(R.id.edit_team_name);
        // On a new game, the dialog opens with the current left-side name, "Home".
        assertEquals("Home", name.getText().toString());

        // An empty name is refused with a message dialog, and the name dialog stays open.
        name.setText("");
        tap(dialog, R.id.btn_add_team_name);
        assertEquals(main.getString(R.string.input_team_name),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        assertFalse(dialog.isFinishing());

        name.setText("Tigers");
        tap(dialog, R.id.btn_add_team_name);
        answer(main, dialog);
        assertEquals("Tigers", I.P.getHomeName(main));
        assertEquals("Tigers", binding.txtHomeTeam.getText().toString());

        // After the swap, the left box belongs to the other team, so the next started screen must
        // carry INTENT_TARGET false; the default of true in the lookup makes a missing extra fail
        // the test.
        tap(binding.viewFunctionIcons.btnReplace);
        tap(binding.editNameBoxLeft);
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra(Constants.INTENT_TARGET, true));
    }

    @Test
    public void swappedSidesShowTheOtherTeamScoreForItAndKeepScoresOnTheirSideAfterRemoteTakeBack() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        // Left 3, right 1. The swap moves each team together with its score, so the left shows
        // Away with 1 and the right shows 3.
        score(main, binding.btnHomeTeam, 3);
        score(main, binding.btnAwayTeam, 1);

        tap(binding.viewFunctionIcons.btnReplace);
        assertEquals("Away", binding.txtHomeTeam.getText().toString());
        assertEquals("1", binding.btnHomeTeam.getText().toString());
        assertEquals("3", binding.btnAwayTeam.getText().toString());

        // A tap on the left adds to the team now on the left, taking it from 1 to 2. A long press
        // of up then takes that point back, so the last point is undone on the side where it was
        // scored.
        score(main, binding.btnHomeTeam, 1);
        assertEquals("2", binding.btnHomeTeam.getText().toString());
        assertEquals("3", binding.btnAwayTeam.getText().toString());

        press(main, KeyEvent.KEYCODE_VOLUME_UP, true);
        assertEquals("1", binding.btnHomeTeam.getText().toString());
        assertEquals("3", binding.btnAwayTeam.getText().toString());
    }

    @Test
    public void aTouchHeldOnASideAtZeroLeavesItAtZero() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        TextView left = board(main).binding.btnHomeTeam;
        // The touch is held 100 ms past the long-press timeout; the side must still read 0 after
        // release, so a long press at zero neither scores nor goes below zero.
        allowNextPoint(main);
        long now = SystemClock.uptimeMillis();
        left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        left.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("0", left.getText().toString());
    }

    @Test
    public void soundCyclesVolumeIconAndSpeechAndTheServerIsSpokenFirst() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The board starts the music stream at half volume by integer division; with a maximum of
        // 15, that is 7.
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Each row holds the expected volume, the icon drawable, and 1 if speech is on. Taps go to
        // max, then mute, then half; speech is off only while muted.
        int[][] cycle = {{max, R.drawable.ic_volume_max_black, 1}, {0, R.drawable.ic_volume_no_black, 0},
                {max / 2, R.drawable.ic_volume_mid_black, 1}};
        for (int[] step : cycle) {
            tap(binding.viewFunctionIcons.btnSound);
            assertEquals(step[0], audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(step[1], backgroundOf(binding.viewFunctionIcons.btnSound));
            assertEquals(step[2] == 1, I.P.getCanUseSpeak(main));
        }

        // The serve passes every two points, and the spoken text puts the server's score first.
        // With totals 0 to 1, Home serves ("1 0"); with 2 to 3, Away serves ("0 2", then "0 3");
        // at 4, Home serves again ("4 0").
        score(main, binding.btnHomeTeam, 1);
        assertEquals("1 0", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        score(main, binding.btnHomeTeam, 1);
        assertEquals("0 2", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // After the swap, the right button scores for Home, which reaches 3 and then 4.
        tap(binding.viewFunctionIcons.btnReplace);
        score(main, binding.btnAwayTeam, 1);
        assertEquals("0 3", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        score(main, binding.btnAwayTeam, 1);
        assertEquals("4 0", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Leaving the board must shut the speech engine down.
        tap(main, R.id.btn_back);
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void replayAsksAndOnlyYesResetsTheGame() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        score(main, binding.btnHomeTeam, 2);

        // Replay asks first. No keeps the 2 points; Yes resets the score to 0 and then starts the
        // list screen.
        tap(binding.viewFunctionIcons.btnReplay);
        YesNoActivity ask = open(main, YesNoActivity.class);
        assertEquals(main.getString(R.string.question_replay), text(ask, R.id.txt_message));
        tap(ask, R.id.txt_no);
        answer(main, ask);
        assertEquals("2", binding.btnHomeTeam.getText().toString());

        tap(binding.viewFunctionIcons.btnReplay);
        ask = open(main, YesNoActivity.class);
        tap(ask, R.id.txt_yes);
        answer(main, ask);
        assertEquals("0", binding.btnHomeTeam.getText().toString());
        assertEquals(SingleSelectListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpOpensAndItsBackButtonClosesIt() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        tap(board(main).binding.viewFunctionIcons.btnHelp);
        HelpActivity help = open(main, HelpActivity.class);
        tap(help, R.id.btn_back);
        assertTrue(help.isFinishing());
    }

    @Test
    public void bluetoothListKeepsTheCheckedModeAndSwitchesOnChoice() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        // The list opens with two-key checked in row 0, and closing it without a choice keeps
        // two-key mode.
        tap(binding.viewFunctionIcons.btnBluetoothSelect);
        SingleSelectListActivity list = open(main, SingleSelectListActivity.class);
        assertEquals(main.getString(R.string.two_key), ((TextView) Screens.row(list, 0).findViewById(R.id.txt_item)).getText().toString());
        assertEquals(R.drawable.btn_radio_p, Screens.drawableOf(Screens.row(list, 0).findViewById(R.id.img_select_button)));
        tap(list, R.id.btn_close);
        answer(main, list);
        assertFalse(board(main).isBluetoothForOneKey());

        // Choosing one-key mode must also drop the focus of the focused name box, so that the
        // remote's keys reach the activity again.
        View focused = binding.editNameBoxLeft;
        focused.setFocusableInTouchMode(true);
        focused.requestFocus();
        tap(binding.viewFunctionIcons.btnBluetoothSelect);
        Screens.choose(main, 1);
        assertTrue(board(main).isBluetoothForOneKey());
        assertFalse(focused.isFocused());
    }

    @Test
    public void remoteKeysScoreOnTheBoardOnlyAsTheModeSays() {
        MainActivity main = startGame(R.id.btn_quick_start_normal_game);
        FragmentScoreBoardBinding binding = board(main).binding;
        // Two-key mode: up scores for the left and each down scores for the right, giving 1 and 2.
        // A long up then takes back the last point, the right side's second.
        press(main, KeyEvent.KEYCODE_VOLUME_UP, false);
        press(main, KeyEvent.KEYCODE_VOLUME_DOWN, false);
        press(main, KeyEvent.KEYCODE_VOLUME_DOWN, false);
        assertEquals("1", binding.btnHomeTeam.getText().toString());
        assertEquals("2", binding.btnAwayTeam.getText().toString());
        press(main, KeyEvent.KEYCODE_VOLUME_UP, true);
        assertEquals("1", binding.btnAwayTeam.getText().toString());
        assertEquals("1", binding.btnHomeTeam.getText().toString());

        // One-key mode: a short up scores for the left and a long up for the right, giving 2 and
        // 2. Down is no longer a remote key, so onKeyDown passes it to the default handling, which
        // returns false here.
        board(main).setBluetoothForOneKey(true);
        press(main, KeyEvent.KEYCODE_VOLUME_UP, false);
        press(main, KeyEvent.KEYCODE_VOLUME_UP, true);
        assertEquals("2", binding.btnHomeTeam.getText().toString());
        assertEquals("2", binding.btnAwayTeam.getText().toString());
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));

        // On the home page, isRemoteKey is false for every key, because no board fragment is
        // shown.
        MainActivity onHome = home();
        assertFalse(onHome.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    /**
     * Replays a remote press. First a down event; for a long press, a repeat with FLAG_LONG_PRESS
     * at 500 ms, which reaches onKeyLongPress because onKeyDown called startTracking; then an up
     * at 600 ms. After a long press, the up event carries FLAG_CANCELED_LONG_PRESS, so onKeyUp
     * adds no point.
     */
    private static void press(MainActivity main, int keyCode, boolean longPress) {
        allowNextPoint(main);
        long now = SystemClock.uptimeMillis();
        main.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        if (longPress) {
            main.dispatchKeyEvent(new KeyEvent(now, now + 500, KeyEvent.ACTION_DOWN, keyCode, 1, 0,
                    KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_LONG_PRESS));
        }
        main.dispatchKeyEvent(new KeyEvent(now, now + 600, KeyEvent.ACTION_UP, keyCode, 0));
        // Idles the main looper so that work posted by the key handlers runs before the asserts.
        ShadowLooper.idleMainLooper();
    }
}
