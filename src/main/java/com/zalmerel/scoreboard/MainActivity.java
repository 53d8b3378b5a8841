package com.zalmerel.scoreboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmerel.scoreboard.lib.Utils;
import com.zalmerel.scoreboard.model.PageEnum;
import com.zalmerel.scoreboard.push.RegistrationIntentService;
import com.zalmerel.scoreboard.view.HomeFragment;
import com.zalmerel.scoreboard.view.ScoreBoardFragment;
import com.zalmerel.scoreboard.view.SettingFragment;

/**
 * Hosts the three pages (home, scoreboard, settings), one at a time, and hands the results of the
 * screens they start back to the page on show.
 */
public class MainActivity extends FragmentActivity {

	private PageEnum mPage;
	private Fragment mFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		replaceToHomeFragment();
		if (savedInstanceState == null)
			startService(new Intent(this, RegistrationIntentService.class));
		Utils.hideSystemBar(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus)
			Utils.hideSystemBar(this);
	}

	public void replaceFragment(PageEnum page, Bundle bundle) {
		switch (page) {
			case GAME:
				mFragment = ScoreBoardFragment.Companion.newInstance(bundle);
				break;
			case SETTING:
				mFragment = SettingFragment.newInstance(bundle);
				break;
			default:
				mFragment = HomeFragment.newInstance(bundle);
				break;
		}
		mPage = page;
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commit();
	}

	public void replaceToHomeFragment() {
		replaceFragment(PageEnum.MAIN, null);
	}

	@Override
	public void onBackPressed() {
		// Back leaves the app only from the home page; the other pages return to it.
		if (mPage != PageEnum.MAIN) {
			replaceToHomeFragment();
			return;
		}
		super.onBackPressed();
	}

	/**
	 * While the board is shown, the Bluetooth remote's volume keys score. Two-key mode: up scores
	 * for the left side, down for the right, and a long press of either takes the last point back.
	 * One-key mode: a short press of up scores for the left side, a long press for the right.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isRemoteKey(keyCode)) {
			event.startTracking();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		if (!isRemoteKey(keyCode))
			return super.onKeyLongPress(keyCode, event);
		ScoreBoardFragment board = (ScoreBoardFragment) mFragment;
		if (board.isBluetoothForOneKey())
			board.addScore(false);
		else
			board.backOneTime();
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (!isRemoteKey(keyCode))
			return super.onKeyUp(keyCode, event);
		if ((event.getFlags() & KeyEvent.FLAG_CANCELED_LONG_PRESS) == 0)
			((ScoreBoardFragment) mFragment).addScore(keyCode == KeyEvent.KEYCODE_VOLUME_UP);
		return true;
	}

	private boolean isRemoteKey(int keyCode) {
		if (!(mFragment instanceof ScoreBoardFragment) || !mFragment.isResumed())
			return false;
		boolean oneKey = ((ScoreBoardFragment) mFragment).isBluetoothForOneKey();
		return keyCode == KeyEvent.KEYCODE_VOLUME_UP || (!oneKey && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mFragment != null)
			mFragment.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Drops the focus of the focused view, so that key presses reach the activity.
	 */
	public void clearFocus() {
		View focused = getWindow().getDecorView().findFocus();
		if (focused != null)
			focused.clearFocus();
	}
}
