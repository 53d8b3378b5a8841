/*
 * Shows a two-button confirmation dialog styled with BasicDialog and laid out with dialog_yes_no.
 * The static show methods build a new instance, set whether it can be cancelled, and display it
 * only while the Activity is not finishing. getDialog instead keeps one shared static instance,
 * which callers display with the instance show method. onCreate fills in the text as HTML and
 * wires the yes and no taps to the registered OnYesNoListener before dismissing. A listener must
 * be registered with setOnYesListener before either button is tapped.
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

public class YesNoDialog extends Dialog {
    private String mMessage;
    private String mTitle;
    private String mDoneMsg;

    private static YesNoDialog mYesNoDialog;

    private OnYesNoListener mYesNoListener;

    /**
     * The context is cast to Activity, so it must be one. If the Activity is finishing, the dialog
     * is still built and returned but is not shown. isCancel controls both back-button cancelling
     * and cancelling on an outside touch.
     */
    public static YesNoDialog show(Context context, String message, boolean isCancel) {
        YesNoDialog yesNoDialog = new YesNoDialog(context, message);
        if ((!((Activity) context).isFinishing())) {
            // This is requested before show() because show() runs onCreate, which sets the
            // content, and window features must be requested before content is set.
            yesNoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (isCancel) {
                yesNoDialog.setCancelable(true);
                yesNoDialog.setCanceledOnTouchOutside(true);
            } else {
                yesNoDialog.setCancelable(false);
                yesNoDialog.setCanceledOnTouchOutside(false);
            }
            yesNoDialog.show();
        }
        return yesNoDialog;
    }

    /**
     * Works like the two-argument form but also carries a title and a label for txt_ok.
     */
    public static YesNoDialog show(Context context, String title, String message, String doneMsg, boolean isCancel) {
        YesNoDialog yesNoDialog = new YesNoDialog(context, title, message, doneMsg);
        if ((!((Activity) context).isFinishing())) {
            yesNoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (isCancel) {
                yesNoDialog.setCancelable(true);
                yesNoDialog.setCanceledOnTouchOutside(true);
            } else {
                yesNoDialog.setCancelable(false);
                yesNoDialog.setCanceledOnTouchOutside(false);
            }
            yesNoDialog.show();
        }
        return yesNoDialog;
    }

    /**
     * Use this on an instance from getDialog. Unlike the static forms, it does not request
     * FEATURE_NO_TITLE here and leaves that to onCreate.
     */
    public void show(Context context, boolean isCancel) {
        if ((!((Activity) context).isFinishing())) {
            if (isCancel) {
                setCancelable(true);
                setCanceledOnTouchOutside(true);
            } else {
                setCancelable(false);
                setCanceledOnTouchOutside(false);
            }
            show();
        }
    }


    /**
     * getContext() is compared by identity with the argument. On a match, only the cached dialog's
     * message changes; otherwise a new dialog replaces the cache. The returned dialog is not
     * shown.
     */
    public static YesNoDialog getDialog(Context context, String message) {
        if (mYesNoDialog != null && mYesNoDialog.getContext() == context) {
            mYesNoDialog.setTextMessage(message);
        } else {
            mYesNoDialog = new YesNoDialog(context, message);
        }
        return mYesNoDialog;
    }

    private YesNoDialog(Context context, String message) {
        super(context, R.style.BasicDialog);
        mMessage = message;
    }

    private YesNoDialog(Context context, String title, String message, String doneMsg) {
        super(context, R.style.BasicDialog);
        mTitle = title;
        mMessage = message;
        mDoneMsg = doneMsg;
    }


    /**
     * Before onCreate has set the content view, only the stored message changes; onCreate shows it.
     */
    public void setTextMessage(String message) {
        mMessage = message;
        TextView txtMessage = findViewById(R.id.txt_message);
        if (txtMessage != null) {
            txtMessage.setText(Html.fromHtml(mMessage));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This repeats the no-title request so that dialogs shown through the instance show() also
        // lose the title bar. It has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yes_no);
        ((TextView) findViewById(R.id.txt_message)).setText(Html.fromHtml(mMessage));
        // The title and the done label are optional; when either is empty, the layout's own text
        // stays.
        if (!TextUtils.isEmpty(mTitle)) {
            ((TextView) findViewById(R.id.txt_title)).setText(Html.fromHtml(mTitle));
        }

        if (!TextUtils.isEmpty(mDoneMsg)) {
            ((TextView) findViewById(R.id.txt_ok)).setText(Html.fromHtml(mDoneMsg));
        }

        // Each button notifies the listener first and then dismisses. The listener set by
        // setOnYesListener is required at this point.
        findViewById(R.id.txt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyYES();
                dismiss();
            }
        });

        findViewById(R.id.txt_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyNo();
                dismiss();
            }
        });

        // Cancelling by back press or outside touch, when allowed, only dismisses the dialog; the
        // listener is not told.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    /**
     * One listener handles both outcomes, and a later call replaces the earlier one.
     */
    public void setOnYesListener(OnYesNoListener yesListener) {
        mYesNoListener = yesListener;
    }

    private void notifyYES() {
        mYesNoListener.notifyYes();
    }

    private void notifyNo() {
        mYesNoListener.notifyNo();
    }
}
