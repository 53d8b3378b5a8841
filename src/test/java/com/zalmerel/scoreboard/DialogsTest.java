/*
 * Drives each dialog class on a real MainActivity under Robolectric. Most tests show a dialog
 * through its static show or getDialog factory, attach a listener that appends a tag to the shared
 * heard list, press a button through click, then compare heard and isShowing. JUnit builds a new
 * test instance for every test method, so heard starts empty and expected lists count only that
 * test's callbacks. The last two tests reach dialogs through the BaseFragment helpers and through
 * the crash handler that is in place after activity setup.
 */
package com.zalmerel.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalmerel.scoreboard.common.BaseFragment;
import com.zalmerel.scoreboard.dialog.FinishGameDialog;
import com.zalmerel.scoreboard.dialog.FinishSetDialog;
import com.zalmerel.scoreboard.dialog.LoadingDialog;
import com.zalmerel.scoreboard.dialog.NumberPickerDialog;
import com.zalmerel.scoreboard.dialog.OkDialog;
import com.zalmerel.scoreboard.dialog.OnFinishSetButtonListener;
import com.zalmerel.scoreboard.dialog.OnYesNoListener;
import com.zalmerel.scoreboard.dialog.SingleSelectListDialog;
import com.zalmerel.scoreboard.dialog.YesNoDialog;
import com.zalmerel.scoreboard.model.ResultGameInfo;
import com.zalmerel.scoreboard.model.ScoreInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Each dialog opens with its layout, shows what it is given and reports its buttons. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Rebuilt by openHost before every test; every dialog in a test is shown on this one activity.
     */
    private MainActivity host;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void openHost() {
        // setup() takes the activity through create, start and resume, so it can show dialogs
        // straight away.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the text of a TextView inside the dialog; it throws ClassCastException if the id names
     * another kind of view, and NullPointerException if the dialog has no view with that id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then drains the main looper, so any work the click posts, such as a listener call or
     * a dismissal, has run before the caller asserts.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void okDialogsShowTheirTextsAndReportOk() {
        OkDialog plain = OkDialog.show(host, "Saved", false);
        // The listener is attached after show, yet the click still reaches it, so the dialog reads
        // its listener when the button is pressed.
        plain.setOnOkListener(() -> heard.add("ok"));
        assertEquals("Saved", text(plain, R.id.txt_message));
        click(plain, R.id.txt_ok);
        assertEquals(List.of("ok"), heard);
        assertFalse(plain.isShowing());

        OkDialog titled = OkDialog.show(host, "Title", "Message", "Got it", true);
        assertEquals("Title", text(titled, R.id.txt_title));
        assertEquals("Got it", text(titled, R.id.txt_ok));

        // getDialog builds the dialog without showing it; the message set before show(host, false)
        // is the one displayed.
        OkDialog got = OkDialog.getDialog(host, "First");
        got.setTextMessage("Kept");
        got.show(host, false);
        assertTrue(got.isShowing());
        assertEquals("Kept", text(got, R.id.txt_message));
    }

    @Test
    public void yesNoDialogReportsEachAnswer() {
        OnYesNoListener listener = new OnYesNoListener() {
            @Override
            public void notifyNo() {
                heard.add("no");
            }

            @Override
            public void notifyYes() {
                heard.add("yes");
            }
        };
        // Both dialogs share one listener, so heard must record yes from the first and then no
        // from the second, in that order.
        YesNoDialog first = YesNoDialog.show(host, "Title", "Sure?", "", false);
        first.setOnYesListener(listener);
        assertEquals("Sure?", text(first, R.id.txt_message));
        click(first, R.id.txt_yes);
        YesNoDialog second = YesNoDialog.show(host, "Sure again?", false);
        second.setOnYesListener(listener);
        click(second, R.id.txt_no);
        assertEquals(List.of("yes", "no"), heard);
        assertFalse(second.isShowing());
    }

    @Test
    public void singleSelectDialogReportsThePreselectionOrTheTappedRow() {
        String[] keys = {"a", "b"};
        String[] values = {"Apple", "Banana"};
        // With "a" preselected, closing at once reports a=Apple without any row being tapped.
        SingleSelectListDialog kept = SingleSelectListDialog.show(host, "Pick", keys, values, false, "a");
        kept.setOnSelectListener((key, value) -> heard.add(key + "=" + value));
        click(kept, R.id.btn_close);

        // A null title hides the title view; with nothing preselected, close is refused, the
        // dialog stays open and nothing is reported.
        SingleSelectListDialog tapped = SingleSelectListDialog.show(host, null, keys, values, false, null);
        tapped.setOnSelectListener((key, value) -> heard.add(key + "=" + value));
        assertEquals(View.GONE, tapped.findViewById(R.id.txt_title).getVisibility());
        click(tapped, R.id.btn_close);
        assertTrue(tapped.isShowing());
        ListView list = tapped.findViewById(R.id.list);
        // Builds row 1's view from the adapter and clicks its text, which selects key b, so the
        // next close reports b=Banana.
        list.getAdapter().getView(1, null, list).findViewById(R.id.txt_item).performClick();
        click(tapped, R.id.btn_close);
        assertEquals(List.of("a=Apple", "b=Banana"), heard);
    }

    @Test
    public void numberPickerReportsThePickedNumber() {
        NumberPickerDialog picker = NumberPickerDialog.show(host, "Score", new String[] {"7", "11", "15"}, false);
        picker.setOnOkListener(value -> heard.add("" + value));
        assertEquals("Score", text(picker, R.id.title));
        ((NumberPicker) picker.findViewById(R.id.numberPicker1)).setValue(3);
        click(picker, R.id.button1);
        assertEquals(List.of("15"), heard);
        assertFalse(picker.isShowing());
    }

    @Test
    public void loadingDialogClosesItselfAfterOneSecond() {
        // The message view is visible once the dialog opens; advancing the looper by one second is
        // enough for it to dismiss itself.
        LoadingDialog loading = LoadingDialog.show(host, "Wait", false);
        assertEquals(View.VISIBLE, loading.findViewById(R.id.txt_message).getVisibility());
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
    }

    @Test
    public void finishDialogsShowTheResultAndReportTheirButtons() {
        // One finished set, 8 to 11, won by away, in a best-of-three game where away holds one set
        // and home none.
        ResultGameInfo result = new ResultGameInfo();
        result.setMaxSet(3);
        ScoreInfo set = new ScoreInfo(8, 11);
        set.setWinner(ScoreInfo.WINNER.AWAY);
        result.getResultSetInfoList().add(set);
        result.setAwayWinSetCnt(1);

        FinishSetDialog setDialog = FinishSetDialog.show(host, result);
        setDialog.setOnFinishSetButtonListener(new OnFinishSetButtonListener() {
            @Override
            public void notifyStop() {
                heard.add("stop");
            }

            @Override
            public void notifyNext() {
                heard.add("next");
            }
        });
        // The title starts with the count of sets played, 1. maxSet 3 makes a third card visible,
        // and card 1 carries the away win image because set 1's winner is AWAY.
        assertEquals("1 " + host.getString(R.string.set_winner), text(setDialog, R.id.txt_result_set_title));
        assertEquals("Away Team", text(setDialog, R.id.txt_winner_team));
        assertEquals(View.VISIBLE, setDialog.findViewById(R.id.img_card_3).getVisibility());
        assertEquals(R.drawable.win_away, Screens.backgroundOf(setDialog.findViewById(R.id.img_card_1)));
        click(setDialog, R.id.btn_next);

        // The game dialog shows set counts, not points: home 0, never set, and away 1. It names
        // away as the winner.
        FinishGameDialog gameDialog = FinishGameDialog.show(host, result);
        gameDialog.setOnFinishSetButtonListener(() -> heard.add("ok"));
        assertEquals("0", text(gameDialog, R.id.txt_score_home));
        assertEquals("1", text(gameDialog, R.id.txt_score_away));
        assertEquals("Away Team", text(gameDialog, R.id.txt_winner_team));
        click(gameDialog, R.id.btn_done);
        assertEquals(List.of("next", "ok"), heard);
    }

    @Test
    public void fragmentsShowOkAndLoadingDialogs() {
        // On launch, the fragment in the content container is a BaseFragment, which carries the
        // dialog helpers used below.
        BaseFragment fragment = (BaseFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        fragment.showOKDialog("Plain");
        Dialog plain = ShadowDialog.getLatestDialog();
        assertEquals("Plain", text(plain, R.id.txt_message));
        click(plain, R.id.txt_ok);
        assertFalse(plain.isShowing());

        fragment.showOKDialog("With listener", () -> heard.add("ok"));
        click(ShadowDialog.getLatestDialog(), R.id.txt_ok);
        assertEquals(List.of("ok"), heard);

        // Hiding closes the loading dialog, and showing it again reopens that same instance, since
        // loading is still the object found showing.
        fragment.showLoadingDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        fragment.hideLoadingDialog();
        assertFalse(loading.isShowing());
        fragment.showLoadingDialog();
        assertTrue(loading.isShowing());
    }

    @Test
    public void aCrashFinishesTheScreenAndGoesOnToTheHandlerBeforeTheFragments() {
        List<Throwable> passedOn = new ArrayList<>();
        // Installed before the activity is built, so the handler in place after setup passes
        // crashes on to this recorder.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn.add(ex));
        try {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            RuntimeException crash = new RuntimeException("a crash the test makes");
            // The handler now in place finishes the activity and also forwards the crash.
            handler.uncaughtException(Thread.currentThread(), crash);
            assertTrue(screen.get().isFinishing());

            screen.destroy(); // the fragment that set the handler is gone
            // The same handler still forwards after destroy, so passedOn holds the crash twice.
            handler.uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash, crash), passedOn);
        } finally {
            // Clears the default handler so later tests in the same JVM do not record into this
            // list.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
