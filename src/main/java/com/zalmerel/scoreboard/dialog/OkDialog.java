/*
 * Shows a themed message dialog whose text, optional title and optional button label are rendered
 * from HTML. Tapping the OK label calls the registered OnOkListener and closes the dialog. Two
 * static show factories build and show new instances. getDialog reuses one cached instance per
 * context for the instance show. setTextMessage can change the text either before or after the
 * layout exists.
 */
package com.zalmerel.scoreboard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;

public class OkDialog extends Dialog {

	private String mMessage;
	private String mTitle;
	private String mDoneMsg;
	/**
	 * Cache used by getDialog; it is reused only while callers pass the same context.
	 */
	private static OkDialog mOkDialog;
	private OnOkListener mOnOkListener;

	/**
	 * The context must be an Activity for the cast to succeed. If that activity is finishing, the
	 * dialog is still built and returned but is never shown.
	 */
	public static OkDialog show(Context context, String message, boolean cancel) {
		OkDialog dialog = new OkDialog(context, message);
		if (!((Activity) context).isFinishing()) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (cancel) {
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
			} else {
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
			}
			dialog.show();
		}

		return dialog;
	}

	public static OkDialog show(Context context, String title, String message, String done_msg, boolean cancel) {
		OkDialog dialog = new OkDialog(context, title, message, done_msg);
		if (!((Activity) context).isFinishing()) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (cancel) {
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
			} else {
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
			}
			dialog.show();
		}

		return dialog;
	}

	public void show(Context context, boolean cancel) {

		if (!((Activity) context).isFinishing()) {
			if (cancel) {
				this.setCancelable(true);
				this.setCanceledOnTouchOutside(true);
			} else {
				this.setCancelable(false);
				this.setCanceledOnTouchOutside(false);
			}
			this.show();
		}

	}

	public static OkDialog getDialog(Context context, String message) {

		// With the same context, the cached dialog is reused and only its message is replaced; any
		// other context builds a new dialog, which replaces the cache.
		if (mOkDialog != null && mOkDialog.getContext() == context) {
			mOkDialog.setTextMessage(message);
		} else {
			mOkDialog = new OkDialog(context, message);
		}

		return mOkDialog;
	}

	private OkDialog(Context context, String message) {
		super(context, R.style.BasicDialog);
		mMessage = message;
	}

	private OkDialog(Context context, String title, String message, String done_msg) {
		super(context, R.style.BasicDialog);
		mTitle = title;
		mMessage = message;
		mDoneMsg = done_msg;
	}

	public void setTextMessage(String message) {

		mMessage = message;

		TextView txtMessage = findViewById(R.id.txt_message);
		// Before onCreate the view isn't found yet, so only mMessage changes here, and onCreate
		// renders it later.
		if (txtMessage != null) {
			txtMessage.setText(Html.fromHtml(message));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, because window features can't be
		// requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ok);
		((TextView) findViewById(R.id.txt_message))
				.setText(Html.fromHtml(mMessage));

		// A null or empty title or label leaves the layout's own text in place.
		if (!TextUtils.isEmpty(mTitle)) {
			((TextView) findViewById(R.id.txt_title)).setText(Html.fromHtml(mTitle));
		}

		if (!TextUtils.isEmpty(mDoneMsg)) {
			((TextView) findViewById(R.id.txt_ok)).setText(Html.fromHtml(mDoneMsg));
		}

		// setOnOkListener must be called before this tap, because notifyOk calls the listener
		// directly.
		findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				notifyOk();
				dismiss();
			}
		});

		// Cancelling by back press or outside touch only dismisses the dialog; the OK listener is
		// not called.
		this.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				dismiss();

			}
		});

	}

	public void setOnOkListener(OnOkListener l) {
		mOnOkListener = l;
	}

	private void notifyOk() {
		mOnOkListener.notifyOk();
	}
}
