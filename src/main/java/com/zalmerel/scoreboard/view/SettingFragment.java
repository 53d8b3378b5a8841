/*
 * Lets the user choose a winning score and a number of sets, then opens the game page with those
 * choices. onCreateView collects the buttons into two lists and attaches this fragment as their
 * click listener. Each click either stores a preset value in settingInfo or opens a number picker
 * whose chosen value is stored the same way. setSelectButton then marks the chosen button in its
 * group and recolors the start button. Start proceeds only when both values are non-zero, logs one
 * analytics event per value, and hands settingInfo to MainActivity in a bundle.
 */
package com.zalmerel.scoreboard.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.zalmerel.scoreboard.MainActivity;
import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.common.BaseFragment;
import com.zalmerel.scoreboard.common.Constants;
import com.zalmerel.scoreboard.dialog.NumberPickerDialog;
import com.zalmerel.scoreboard.dialog.OnOkDatePickerListener;
import com.zalmerel.scoreboard.model.PageEnum;
import com.zalmerel.scoreboard.model.SettingInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class SettingFragment extends BaseFragment implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    /**
     * Choices shown by the number picker, filled by init before any picker can open.
     */
    private String[] scoreArrays;
    private String[] setArrays;

    private View mFragmentView;
    /**
     * List order matters: the last entry of each list is the custom-value button, which
     * numberPickerShow reaches by fixed index.
     */
    ArrayList<Button> mBtnSettingSet = new ArrayList<>();
    ArrayList<Button> mBtnSettingScore = new ArrayList<>();
    /**
     * A game score or set count of 0 is treated throughout as not yet chosen.
     */
    private SettingInfo settingInfo = new SettingInfo();

    public static SettingFragment newInstance (Bundle settingBundle) {
        SettingFragment frag = new SettingFragment();

        try {
            Bundle args = new Bundle();
            frag.setArguments(args);
        } catch (Exception e) {
            Log.e(TAG, "error : " + e);
        }
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_setting, null);
        // initView must run before initOnClickListener, because the listener loop only covers
        // buttons already in the lists.
        initView();
        init();
        initOnClickListener();

        return mFragmentView;
    }

    private void initView() {
        // Index 3 is the custom set button; numberPickerShow depends on this position.
        int[] setBtnIds = { R.id.btn_setting_set_1, R.id.btn_setting_set_3, R.id.btn_setting_set_5, R.id.btn_setting_set };
        int len = setBtnIds.length;
        for(int i=0; i<len; i++) {
            int btn = setBtnIds[i];
            mBtnSettingSet.add(mFragmentView.findViewById(btn));
        }

        // Index 4 is the custom score button; numberPickerShow depends on this position.
        int[] scoreBtnIDs = { R.id.btn_setting_score_11, R.id.btn_setting_score_21, R.id.btn_setting_score_25, R.id.btn_setting_score_31, R.id.btn_setting_score };
        len = scoreBtnIDs.length;
        for(int i=0; i<len; i++) {
            int btn = scoreBtnIDs[i];
            mBtnSettingScore.add(mFragmentView.findViewById(btn));
        }
    }

    private void init() {
        scoreArrays = new String[] { "7", "11",  "15", "21", "25", "31", "50" };
        setArrays = new String[] { "1", "3",  "5", "7", "9", "11", "13" };
    }

    private void initOnClickListener() {
        for (int i=0; i<mBtnSettingSet.size(); i++) {
            mBtnSettingSet.get(i).setOnClickListener(this);
        }

        for (int i=0; i<mBtnSettingScore.size(); i++) {
            mBtnSettingScore.get(i).setOnClickListener(this);
        }
        mFragmentView.findViewById(R.id.btn_back).setOnClickListener(this);
        mFragmentView.findViewById(R.id.btn_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                ((MainActivity)getActivity()).replaceToHomeFragment();
                break;
            case R.id.btn_start:
                // Until both a score and a set count are chosen, pressing start does nothing.
                if(!isVisibleStartButton()) break;

                if(settingInfo.getGameScore() == 0 || settingInfo.getSetCnt() == 0) {
                    Toasty.warning(getActivity(), "모두 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle settingBundle = new Bundle();
                settingBundle.putSerializable(Constants.INTENT_DATA, settingInfo);

                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
                if(analytics != null) {
                    Bundle loadBundle = new Bundle();
                    loadBundle.putString("from", "setting");
                    // For example, 3 sets and a score of 21 log the events set_3 and score_21,
                    // each with from set to setting.
                    String setKey = String.format("set_%d", settingInfo.getSetCnt());
                    String scoreKey = String.format("score_%d", settingInfo.getGameScore());
                    analytics.logEvent(setKey, loadBundle);
                    analytics.logEvent(scoreKey, loadBundle);
                }

                ((MainActivity)getActivity()).replaceFragment(PageEnum.GAME, settingBundle);
                break;
            case R.id.btn_setting_score_11:
                // Each preset case stores its value first, so the start-button check in
                // setSelectButton sees the new value.
                settingInfo.setGameScore(11);
                setSelectButton(R.id.btn_setting_score_11, false);
                break;
            case R.id.btn_setting_score_21:
                settingInfo.setGameScore(21);
                setSelectButton(R.id.btn_setting_score_21, false);
                break;
            case R.id.btn_setting_score_25:
                settingInfo.setGameScore(25);
                setSelectButton(R.id.btn_setting_score_25, false);
                break;
            case R.id.btn_setting_score_31:
                settingInfo.setGameScore(31);
                setSelectButton(R.id.btn_setting_score_31, false);
                break;
            case R.id.btn_setting_score:
                numberPickerShow(true);
                break;
            case R.id.btn_setting_set_1:
                settingInfo.setSetCnt(1);
                setSelectButton(R.id.btn_setting_set_1, true);
                break;
            case R.id.btn_setting_set_3:
                settingInfo.setSetCnt(3);
                setSelectButton(R.id.btn_setting_set_3, true);
                break;
            case R.id.btn_setting_set_5:
                settingInfo.setSetCnt(5);
                setSelectButton(R.id.btn_setting_set_5, true);
                break;
            case R.id.btn_setting_set:
                numberPickerShow(false);
                break;
        }
    }

    /**
     * Within one group, the clicked button is disabled and drawn as checked, and every other
     * button is enabled and drawn as unchecked. Because the selected button is disabled, clicking
     * it again does nothing. For the custom buttons, this means the picker cannot be reopened
     * until another choice in that group is made. The start button is then recolored from the
     * current settingInfo.
     */
    private void setSelectButton(int resId, boolean isSetCnt) {
        ArrayList<Button> btns = isSetCnt ? mBtnSettingSet : mBtnSettingScore;
        for (Button btn : btns) {
            if(btn.getId() == resId) {
                btn.setEnabled(false);
                btn.setBackgroundResource(R.drawable.box_setting_checked);
            } else {
                btn.setEnabled(true);
                btn.setBackgroundResource(R.drawable.box_setting_unchecked);
            }
            btn.setTextColor(getResources().getColor(R.color.white));
        }

        Button btnStart = mFragmentView.findViewById(R.id.btn_start);
        // For example, after choosing only score 21, the set count is still 0, so start stays
        // unchecked.
        btnStart.setBackgroundResource(isVisibleStartButton() ? R.drawable.box_setting_checked : R.drawable.box_setting_unchecked);
        btnStart.setTextColor(getResources().getColor(R.color.white));
    }

    private boolean isVisibleStartButton() {
        return settingInfo.getGameScore() != 0 && settingInfo.getSetCnt() != 0;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    /**
     * Uses isScore to pick the title and choices. On OK, it writes the value with a suffix into
     * the custom button's text, stores the value in settingInfo, and selects that custom button.
     * isScore is final because the anonymous listener reads it.
     */
    public void numberPickerShow(final boolean isScore){
        String title = "";
        String[] resultArrays = {};

        if(isScore) {
            title = getString(R.string.victory_score);
            resultArrays = scoreArrays;
        } else {
            title = getString(R.string.victory_set);
            resultArrays = setArrays;
        }

        NumberPickerDialog.show(getActivity(), title, resultArrays, false).setOnOkListener(new OnOkDatePickerListener() {
            @Override
            public void notifyOk(int value) {
                if(isScore) {
                    // Index 4 is the custom score button, by the order of scoreBtnIDs in initView.
                    mBtnSettingScore.get(4).setText(String.valueOf(value) + "(직접)");
                    settingInfo.setGameScore(value);
                    setSelectButton(R.id.btn_setting_score, false);
                } else {
                    // Index 3 is the custom set button, by the order of setBtnIds in initView.
                    mBtnSettingSet.get(3).setText(String.valueOf(value) + "(직접)");
                    settingInfo.setSetCnt(value);
                    setSelectButton(R.id.btn_setting_set, true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
