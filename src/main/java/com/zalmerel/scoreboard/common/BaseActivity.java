/*
 * Calls Utils.hideSystemBar when the activity is created and again each time its window regains
 * focus, so every subclass shares that behavior.
 */
package com.zalmerel.scoreboard.common;

import android.app.Activity;
import android.os.Bundle;

import com.zalmerel.scoreboard.lib.Utils;

public class BaseActivity extends Activity {

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(hasFocus)
			Utils.hideSystemBar(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Utils.hideSystemBar(this);
    }
}
