/*
 * Fragment base that implements CommonDialogAndProgress with one loading dialog and one OK dialog
 * per instance. The loading dialog is dismissed and dropped when the view is destroyed. On
 * creation, the fragment installs a process-wide uncaught-exception handler that finishes the host
 * activity and then passes the crash on.
 */
package com.zalmerel.scoreboard.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalmerel.scoreboard.dialog.LoadingDialog;
import com.zalmerel.scoreboard.dialog.OkDialog;
import com.zalmerel.scoreboard.dialog.OnOkListener;

public class BaseFragment extends Fragment implements CommonDialogAndProgress {
	protected static final String TAG = "[[ScoreHelperTAG] ]";
	
	/**
	 * Created lazily by showLoadingDialog and reused across hide calls. It is null until first
	 * shown, and null again after onDestroyView.
	 */
	private LoadingDialog mLoadingDialog;
	private OkDialog mOkDialog;
	/**
	 * Static, so every instance shares them: the handler installed most recently, and the handler
	 * found before the fragments' own.
	 */
	private static Thread.UncaughtExceptionHandler sCrashHandler;
	private static Thread.UncaughtExceptionHandler sPreviousCrashHandler;
	
	@Override
	public void onDestroyView() {
		if (mLoadingDialog != null){
			mLoadingDialog.dismiss();
			// Cleared so that showLoadingDialog, after the view is recreated, builds a new dialog
			// instead of reshowing this one.
			mLoadingDialog = null;
		}
		super.onDestroyView();
	}
	
	@Override
	public void showOKDialog(String msg) {
		mOkDialog = OkDialog.getDialog(getActivity(), msg);
		mOkDialog.show(getActivity(), false);
		// The listener dismisses whichever dialog mOkDialog holds when OK is pressed, and a later
		// call to showOKDialog replaces that reference.
		mOkDialog.setOnOkListener(new OnOkListener() {

			@Override
			public void notifyOk() {
				mOkDialog.dismiss();
			}
		});
	}
	
	@Override
	public void showOKDialog(String msg, OnOkListener onOkListener) {
		mOkDialog = OkDialog.getDialog(getActivity(), msg);
		mOkDialog.show(getActivity(), false);
		mOkDialog.setOnOkListener(onOkListener);
	}
	
	@Override
	public void showLoadingDialog() {
		if (mLoadingDialog == null){
			mLoadingDialog = LoadingDialog.show(getActivity(), null, false);
		}
		else{
			// Any exception from reshowing is printed and swallowed, so the caller carries on.
			try {
				mLoadingDialog.show();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	} 

	@Override
	public void hideLoadingDialog() {
		if(mLoadingDialog != null)
			mLoadingDialog.dismiss();
	}
	
	@Override
	public void showDialogReceive(String msg, boolean isFinish) {
	}

	@Override
	public void showYesNoDialog(String msg) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Replaces the process-wide default handler for every thread. Each fragment created sets
		// it again, so the newest one wins; the crash then goes on to the handler that was there
		// before the fragments', which ends the process.
		if (Thread.getDefaultUncaughtExceptionHandler() != sCrashHandler) {
			sPreviousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(sCrashHandler =
			new Thread.UncaughtExceptionHandler() {
			
				@Override
				public void uncaughtException(Thread thread, final Throwable ex) {
					ex.printStackTrace();
					// The handler captures this fragment, which may be detached by the time a
					// crash arrives.
					if (getActivity() != null) {
						getActivity().finish();
					}
					if (sPreviousCrashHandler != null) {
						sPreviousCrashHandler.uncaughtException(thread, ex);
					}
				}
			}
		);
	}
}
