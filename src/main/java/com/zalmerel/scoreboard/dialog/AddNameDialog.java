/*
 * Activity that edits one team's name. onCreate reads the current name and a home/away flag from
 * the launching intent, prefills the field and shows a colored title for that team. On submit, an
 * empty entry shows an OkDialog and keeps the screen open. Any other entry is passed to the
 * matching setter on I.P and returned to the caller with RESULT_OK.
 */
package com.zalmerel.scoreboard.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.common.Constants;
import com.zalmerel.scoreboard.common.I;
import com.zalmerel.scoreboard.lib.Utils;

public class AddNameDialog extends Activity {

    EditText editTeamName;
    TextView txtTeam;

    /**
     * Overwritten in onCreate from the intent. Bundle.getBoolean yields false when the extra is
     * missing, so a caller that omits it targets the away team.
     */
    private boolean isTargetHome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_name);
        initView();
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws.
        String editText = getIntent().getExtras().getString(Constants.INTENT_NAME_DATA);
        isTargetHome = getIntent().getExtras().getBoolean(Constants.INTENT_TARGET);
        editTeamName.setText(editText);

        String strTitle;
        if (isTargetHome)
            strTitle = "<font color=\"#2A4293\">" + I.P.getHomeName(this) + " "+getString(R.string.team)+"</font>";
        else
            strTitle = "<font color=\"#952C2D\">" + I.P.getAwayName(this) + " "+getString(R.string.team)+"</font>";
        txtTeam.setText(Html.fromHtml(strTitle));
        Utils.hideSystemBar(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Hides the system bars again each time the window regains focus, for example after the
        // OkDialog closes.
        if (hasFocus) Utils.hideSystemBar(this);
    }

    private void initView() {

        txtTeam = findViewById(R.id.txt_team);
        editTeamName = findViewById(R.id.edit_team_name);
        findViewById(R.id.btn_add_team_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTeamName();
            }
        });
    }

    public void addTeamName() {
        String s = editTeamName.getText().toString();
        // TextUtils.isEmpty is true only for null or length 0, so a name made only of spaces is
        // accepted.
        if (TextUtils.isEmpty(s)) {
            // The OK listener does nothing, so the dialog just closes and the user can type again.
            OkDialog.show(this, getString(R.string.input_team_name), false).setOnOkListener(new OnOkListener() {
                @Override
                public void notifyOk() {

                }
            });

            return;
        }

        // Reuses the launching intent, so the caller gets its own extras back with the name key
        // replaced by the new text.
        Intent intent = getIntent();
        intent.putExtra(Constants.INTENT_NAME_DATA, s);
        if (isTargetHome)
            I.P.setHomeName(AddNameDialog.this, s);
        else
            I.P.setAwayName(AddNameDialog.this, s);
        setResult(RESULT_OK, intent);
        finish();
    }
}
