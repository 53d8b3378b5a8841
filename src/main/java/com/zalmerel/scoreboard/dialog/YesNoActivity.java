/*
 * Asks a yes/no question as an activity, rendering the title, message and button label from launch
 * extras as HTML. It returns the answer as a boolean extra on the launching intent with RESULT_OK,
 * then finishes. System bars are hidden at creation and again whenever focus returns.
 */
package com.zalmerel.scoreboard.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.common.Constants;
import com.zalmerel.scoreboard.lib.Utils;

public class YesNoActivity extends Activity {

	private String mMessage;
	private String mTitle;
	private String mDoneMsg;

    /**
     * The title and label extras may be absent; when they are null or empty, the layout's own text
     * is kept.
     */
    private void getData(){
		mTitle = getIntent().getStringExtra(Constants.INTENT_DATA_TITLE);
		mMessage = getIntent().getStringExtra(Constants.INTENT_DATA_MSG);
		mDoneMsg = getIntent().getStringExtra(Constants.INTENT_DATA_DONE_MSG);
	}

	/**
	 * Only works after onCreate, because it writes to the message view directly.
	 */
	public void setTextMessage(String message) {

		mMessage = message;

		((TextView) findViewById(R.id.txt_message))
				.setText(Html.fromHtml(message));
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_yes_no);
		getData();

		((TextView) findViewById(R.id.txt_message))
				.setText(Html.fromHtml(mMessage));

		if (!TextUtils.isEmpty(mTitle)) {
			((TextView) findViewById(R.id.txt_title)).setText(Html.fromHtml(mTitle));
		}

		if (!TextUtils.isEmpty(mDoneMsg)) {
			((TextView) findViewById(R.id.txt_ok)).setText(Html.fromHtml(mDoneMsg));
		}

		findViewById(R.id.txt_yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // Yes and No both report RESULT_OK, so only this boolean extra (true here) tells
                // the answers apart.
                setResult(RESULT_OK, getIntent().putExtra(Constants.INTENT_DATA_YES_NO,true));
				finish();
			}
		});
		findViewById(R.id.txt_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                setResult(RESULT_OK, getIntent().putExtra(Constants.INTENT_DATA_YES_NO,false));
				finish();
			}
		});

        // Also reapplied in onWindowFocusChanged each time the window regains focus.
        Utils.hideSystemBar(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if(hasFocus) {
			Utils.hideSystemBar(this);
		}

	}
}
