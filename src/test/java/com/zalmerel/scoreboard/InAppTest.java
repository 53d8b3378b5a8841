/*
 * Checks the remove-ads screen that the home page starts for result, and the licence list it
 * opens. openRemoveAds reaches the screen from a fresh home, and okOn confirms the most recent
 * message dialog. The tests then read the stored purchase flag, the screen's result and finishing
 * state, and the intents the licence rows start.
 */
package com.zalmerel.scoreboard;

import static com.zalmerel.scoreboard.Screens.home;
import static com.zalmerel.scoreboard.Screens.open;
import static com.zalmerel.scoreboard.Screens.startGame;
import static com.zalmerel.scoreboard.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.zalmerel.scoreboard.common.Constants;
import com.zalmerel.scoreboard.common.I;
import com.zalmerel.scoreboard.inapp.InAppManageActivity;
import com.zalmerel.scoreboard.model.LicenseDTO;
import com.zalmerel.scoreboard.view.library_history.LicenseHistoryActivity;
import com.zalmerel.scoreboard.view.library_history.LicenseHistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The remove-ads screen and the licence list it opens. */
@RunWith(RobolectricTestRunner.class)
public class InAppTest {

    private static InAppManageActivity openRemoveAds() {
        MainActivity main = home();
        tap(main, R.id.btn_remove_ads);
        // The request code must be RESULT_INAPP; the screen is then opened from the intent that
        // main started.
        assertEquals(Constants.RESULT_INAPP, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        return open(main, InAppManageActivity.class);
    }

    private static void okOn(Activity activity, int message) {
        // Compares the newest dialog's message with the given string resource, then presses its OK
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        dialog.findViewById(R.id.txt_ok).performClick();
    }

    @Test
    public void unpaidPurchaseStoresNothingAndAnEarlierPurchaseIsRestored() {
        InAppManageActivity screen = openRemoveAds();
        // Without a purchase, the button neither closes the screen nor stores the flag.
        tap(screen, R.id.btnPurchase);
        assertFalse(screen.isFinishing());
        assertFalse(I.P.getPurchaseInAppForRemoveAD(screen));

        // Once the product is marked purchased, the same button restores it: the recovery message
        // shows, the flag is set, RESULT_OK is returned and the screen finishes.
        BillingProcessor.markPurchasedForTest("score_helper_remove_ads");
        tap(screen, R.id.btnPurchase);
        okOn(screen, R.string.recovery_inapp_purchase);
        assertTrue(I.P.getPurchaseInAppForRemoveAD(screen));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void completedPurchaseIsStoredAndTheBoardHidesItsAdArea() {
        MainActivity unpaid = startGame(R.id.btn_quick_start_short_game);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.layout_bottom_ad_view).getVisibility());

        InAppManageActivity screen = openRemoveAds();
        // Calls the purchase callback directly with null details; the success dialog follows and
        // the flag is stored.
        screen.onProductPurchased("score_helper_remove_ads", null);
        okOn(screen, R.string.success_purchase);
        assertTrue(I.P.getPurchaseInAppForRemoveAD(screen));
        assertTrue(screen.isFinishing());

        MainActivity paid = startGame(R.id.btn_quick_start_short_game);
        // A board started after the purchase hides the bottom ad area that the unpaid board
        // showed.
        assertEquals(View.GONE, paid.findViewById(R.id.layout_bottom_ad_view).getVisibility());
    }

    @Test
    public void backIconClosesTheScreen() {
        InAppManageActivity screen = openRemoveAds();
        tap(screen, R.id.imageButton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void licenceListShowsFourUnderlinedAddressesOpenedOnlyOnline() {
        InAppManageActivity screen = openRemoveAds();
        tap(screen, R.id.btn_license);
        LicenseHistoryActivity licences = open(screen, LicenseHistoryActivity.class);
        RecyclerView list = licences.findViewById(R.id.layout_license_view);
        // The screen lists four licences, and the adapter counts whatever list it is given: one
        // entry gives 1.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(1, new LicenseHistoryAdapter(licences, List.of(new LicenseDTO("Toasty", "https://example.org"))).getItemCount());

        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // Row 2 shows its name and an address text that carries exactly one underline span.
        list.getAdapter().bindViewHolder(row, 2);
        assertEquals("Toasty", ((TextView) row.itemView.findViewById(R.id.txt_license)).getText().toString());
        Spanned address = (Spanned) ((TextView) row.itemView.findViewById(R.id.txt_license_address)).getText();
        assertEquals(1, address.getSpans(0, address.length(), UnderlineSpan.class).length);

        // Tapping the row starts an ACTION_VIEW intent whose data is the address text.
        tap(row.itemView);
        Intent browse = shadowOf(licences).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(address.toString(), browse.getDataString());

        ConnectivityManager network = (ConnectivityManager) licences.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive, the same tap starts nothing.
        shadowOf(network).setDefaultNetworkActive(false);
        tap(row.itemView);
        assertNull(shadowOf(licences).getNextStartedActivity());

        tap(licences, R.id.btn_back);
        assertTrue(licences.isFinishing());
    }
}
