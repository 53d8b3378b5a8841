/*
 * Untitled dialog on a transparent window with an optional message, which closes itself one second
 * after it is created. Static show builds it, sets cancelability and shows it. onCreate then fills
 * the layout and schedules dialogCancel through a Handler.
 */
package com.zalmerel.scoreboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;

public class LoadingDialog extends Dialog {

	private String mMessage;

	/**
	 * 다이얼로그 생성 및 실행
	 * 
	 * @param isCancel
	 *            : true - 취소가능, false - 취소 불가
	 */
	public static LoadingDialog show(Context context, String message, boolean isCancel) {

		LoadingDialog dlg = new LoadingDialog(context, message);

		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The transparent window background leaves only the layout's own views visible.
		dlg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		if (isCancel) {
			dlg.setCancelable(true);
			dlg.setCanceledOnTouchOutside(true);
		} else {
			dlg.setCancelable(false);
			dlg.setCanceledOnTouchOutside(false);
		}
		// 다이얼로그 실행
		dlg.show();

		return dlg;
	}

	/**
	 * 생성자
	 */
	public LoadingDialog(Context context, String message) {
		super(context);

		this.mMessage = message;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_loading_indicator);

		// A null message leaves the text view at its layout visibility.
		if (mMessage != null) {
			((TextView) findViewById(R.id.txt_message)).setText(mMessage);
			findViewById(R.id.txt_message).setVisibility(View.VISIBLE);
		}

		// The Handler posts to the thread running onCreate. The one-second delay counts from
		// creation, and the dialog is dismissed then whether or not the user cancelled it earlier.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				dialogCancel();
			}
		}, 1000);
	}

	/**
	 * 다이얼로그 종료
	 */
	public void dialogCancel() {
		dismiss();
	}
}
