package com.zalmerel.scoreboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmerel.scoreboard.lib.Utils;
import com.zalmerel.scoreboard.model.PageEnum;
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
		View focused = getCurrentFocus();
		if (focused != null)
			focused.clearFocus();
	}
}
