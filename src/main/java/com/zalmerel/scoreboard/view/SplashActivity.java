/*
 * Shows a splash screen, waits 800 ms, then runs a version check. If an update exists it shows a
 * dialog that sends the user to the store listing; otherwise it opens MainActivity. The update
 * dialog is posted on the logo view so it is shown on the main thread. The system bars are hidden
 * in onCreate and again each time the window regains focus.
 */
package com.zalmerel.scoreboard.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmerel.scoreboard.MainActivity;
import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.dialog.OkDialog;
import com.zalmerel.scoreboard.dialog.OnOkListener;
import com.zalmerel.scoreboard.lib.Utils;
import com.zalmerel.scoreboard.lib.VersionCheckListener;

public class SplashActivity extends AppCompatActivity {

	private ImageView imageLogo;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		imageLogo = findViewById(R.id.img_logo);
		// Posting on the logo view delays the version check until 800 ms after creation, keeping
		// the splash visible at least that long.
		imageLogo.postDelayed(new Runnable() {
			@Override
			public void run() {
				compareAppVersion();
			}
		}, 800);

		Utils.hideSystemBar(this);
	}

	private void compareAppVersion() {
		Utils.versionCheck(getApplicationContext(), new VersionCheckListener() {
			@Override
			public void updateNewAPKFile() {
				showUpdateDialog();
			}

			@Override
			public void doNotExistUpdateAPKFile() {
				goMain();
			}
		});
	}

	private void goMain() {
		// Left with back during the wait: the main screen stays closed.
		if (isFinishing()) {
			return;
		}
		startActivity(new Intent(this, MainActivity.class));
		// Finishing the splash means pressing back on the main screen does not return here.
		finish();
	}

	private void showUpdateDialog() {
		// Posting to the view makes the dialog appear on the main thread, whichever thread runs
		// the version-check callback.
		imageLogo.post(new Runnable() {
			@Override public void run() {
				OkDialog.show(SplashActivity.this, getString(R.string.update_info), false).setOnOkListener(new OnOkListener() {
					@Override public void notifyOk() {
						// The splash is finished before the store page opens, so returning from
						// the store does not show it again.
						finish();
						Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", getPackageName())));
						startActivity(playIntent);
					}
				});
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(hasFocus){
			// Hiding is repeated each time focus returns, since the bars can show again after the
			// window loses focus.
			Utils.hideSystemBar(this);
		}
	}
}
