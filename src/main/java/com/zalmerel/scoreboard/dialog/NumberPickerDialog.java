/*
 * Shows a themed, title-less dialog with a wheel of given strings. When its button is tapped, it
 * parses the chosen string as an int, passes it to the registered listener and closes. The static
 * show builds, configures and shows an instance. The overridden show adjusts window flags and
 * system UI around the real show. onCreate binds the picker to the values array and wires the
 * button.
 */
package com.zalmerel.scoreboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;

public class NumberPickerDialog extends Dialog {

	/**
	 * Holds the instance most recently created by the static show; each call replaces it.
	 */
	static NumberPickerDialog dialog;
	private Context context;
	private String title;
	private OnOkDatePickerListener mOnOkListener;
	private String[] values;

	@Override
	public void show() {
		// With no window yet, the plain show runs without any flag or system UI changes.
		if (getWindow() == null) {
			super.show();
			return;
		} else {
			// FLAG_NOT_FOCUSABLE is set only around super.show() and cleared right after, so it
			// applies only while the window first appears.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Sets immersive-sticky fullscreen flags on the decor view, so the status and
			// navigation bars stay hidden while the dialog is shown.
			getWindow().getDecorView()
			.setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			super.show();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}

	}

	/**
	 * With cancel true, back presses and outside touches close the dialog; with false, both are
	 * blocked. requestWindowFeature runs here before show, because show triggers onCreate, which
	 * sets the content view.
	 */
	public static NumberPickerDialog show(Context context, String title,
			String[] values, boolean cancel) {
		dialog = new NumberPickerDialog(context, title, values);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (cancel) {
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
		} else {
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		}
		dialog.show();
		return dialog;
	}

	/**
	 * Only this constructor sets title and values, and onCreate reads both.
	 */
	public NumberPickerDialog(Context context, String title, String[] values) {
		super(context, R.style.BasicDialog);
		this.context = context;
		this.title = title;
		this.values = values;
	}

	public NumberPickerDialog(Context context) {
		super(context);
	}

	public NumberPickerDialog(Context context, int theme) {
		super(context, theme);
	}

	protected NumberPickerDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_number_picker);
		Button button = this.findViewById(R.id.button1);
		final NumberPicker np = this.findViewById(R.id.numberPicker1);
		// Without wrapping, scrolling stops at the first and last entries.
		np.setWrapSelectorWheel(false);
		np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 선택되면
																			// 키보드
																			// 안
																			// 올라옴
		((TextView) this.findViewById(R.id.title)).setText(title);
		// Picker indexes run from 1 to values.length, one per displayed string; for example,
		// values {"10","20","30"} gives the range 1..3.
		np.setMaxValue(values.length);
		np.setMinValue(1);
		np.setDisplayedValues(values);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In that example, picker value 2 selects values[1], so the listener receives 20.
				// Every entry must parse as an int, and setOnOkListener must be called before the
				// tap, because notifyOk calls the listener directly.
				notifyOk(Integer.parseInt(values[np.getValue() - 1]));
				dismiss();

			}
		});

	}

	public void setOnOkListener(OnOkDatePickerListener l) {
		mOnOkListener = l;
	}

	private void notifyOk(int second) {
		mOnOkListener.notifyOk(second);
	}

}
