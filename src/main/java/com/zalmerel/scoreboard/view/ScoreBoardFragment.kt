/*
 * Drives a two-sided scoreboard screen: taps add a point to the left or right side, long presses
 * remove one, and each change redraws the counters, highlight colours and serving side, then may
 * close a set or the game. A ScoreInfo holds the running set's points and server. homeSet,
 * awaySet, scoreInfoList and resultGameInfo carry results across sets. isReplace swaps which team
 * is drawn on which side, so every read for a screen side maps through it. Picks such as first
 * server, bluetooth key mode, replay and set or game end happen in activities launched via
 * MainActivity and return in onActivityResult. scoreInfo is assigned only in initData, which init
 * reaches only when the arguments hold a SettingInfo.
 */
package com.zalmerel.scoreboard.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zalmerel.scoreboard.MainActivity
import com.zalmerel.scoreboard.R
import com.zalmerel.scoreboard.common.BaseFragment
import com.zalmerel.scoreboard.common.Constants
import com.zalmerel.scoreboard.common.I.P
import com.zalmerel.scoreboard.databinding.FragmentScoreBoardBinding
import com.zalmerel.scoreboard.dialog.AddNameDialog
import com.zalmerel.scoreboard.dialog.FinishGameActivity
import com.zalmerel.scoreboard.dialog.FinishSetActivity
import com.zalmerel.scoreboard.dialog.SingleSelectListActivity
import com.zalmerel.scoreboard.dialog.YesNoActivity
import com.zalmerel.scoreboard.model.ResultGameInfo
import com.zalmerel.scoreboard.model.STTSoundEnum
import com.zalmerel.scoreboard.model.ScoreInfo
import com.zalmerel.scoreboard.model.SettingInfo
import com.zalmerel.scoreboard.view.history.HistoryActivity
import com.google.firebase.analytics.FirebaseAnalytics
import es.dmoral.toasty.Toasty
import java.util.Locale

/**
 * The fragment is its own click, long-click and TextToSpeech init listener, so the score buttons
 * and the speech engine call back into it.
 */
class ScoreBoardFragment : BaseFragment(), View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener {
    /**
     * Created on demand only while speaking is enabled, and shut down in onDestroy.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Points and server of the running set; initData replaces it with a fresh instance at each new
     * set or game.
     */
    private lateinit var scoreInfo: ScoreInfo

    lateinit var binding: FragmentScoreBoardBinding
    /**
     * Sets won, counted by team rather than by screen side.
     */
    private var homeSet = 0
    private var awaySet = 0
    /**
     * Who serves first in the current set; flipped each time play continues into a new set.
     */
    private var isStartServiceHome = true
    private var maxScore = 0
    private var maxSet = 0
    private var winConditionSet = 0
    /**
     * Time of the last accepted score tap, read and updated by doDoubleClick.
     */
    private var backPressedTime: Long = 0
    private val resultGameInfo = ResultGameInfo()
    /**
     * Finished sets in order; setUpdateSet appends the ScoreInfo that just ended, and
     * resultGameInfo is given this same list object.
     */
    private val scoreInfoList = mutableListOf<ScoreInfo>()
    /**
     * Volume state for the sound button; it starts at MIN and onCreateView applies it to the music
     * stream.
     */
    private var sttSoundEnum = STTSoundEnum.MIN
    /**
     * When true the away team is drawn on the left; side-based reads and writes of scores, sets
     * and server flip through this flag.
     */
    var isReplace = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var audioManager: AudioManager? = null
    companion object {
        /**
         * Stores the bundle as the arguments; init later reads a SettingInfo from it under
         * Constants.INTENT_DATA, so a null bundle means no settings are loaded.
         */
        fun newInstance(tag: Bundle?): ScoreBoardFragment {
            return ScoreBoardFragment().apply {
                try {
                    this.arguments = tag
                } catch (e: Exception) {
                    Log.e(TAG, "error : $e")
                }
            }
        }
    }

    /**
     * Wires the name boxes and the function icons; the score buttons, back and replay are wired
     * separately in initOnClickListener.
     */
    private fun initListener() {
        binding.editNameBoxLeft.setOnClickListener {
            editName(it)
        }
        binding.editNameBoxRight.setOnClickListener {
            editName(it)
        }

        binding.viewFunctionIcons.run {
            btnHistory.setOnClickListener {
                showHistory()
            }

            btnHelp.setOnClickListener {
                onClickHelp()
            }

            btnBluetoothSelect.setOnClickListener {
                onClickBluetooth()
            }

            btnReplace.setOnClickListener {
                onClickReplace()
            }

            btnSound.setOnClickListener {
                onClickSound()
            }
        }
    }

    private fun showHistory() {
        startActivity(Intent(activity, HistoryActivity::class.java))
    }

    /**
     * Opens the name dialog prefilled with the name shown in the tapped box, sending the real team
     * as target: on a swapped board the left box edits the away name. Any other view id leaves
     * without opening anything.
     */
    private fun editName(view: View) {
        val name: String
        val isLeft: Boolean
        when (view.id) {
            R.id.edit_name_box_left -> {
                isLeft = true
                name = binding.txtHomeTeam.text.toString()
            }
            R.id.edit_name_box_right -> {
                isLeft = false
                name = binding.txtAwayTeam.text.toString()
            }
            else -> {
                return
            }
        }
        (activity as? MainActivity)?.startActivityForResult(
            Intent(activity, AddNameDialog::class.java)
                .putExtra(Constants.INTENT_NAME_DATA, name)
                .putExtra(Constants.INTENT_TARGET, if (isReplace) !isLeft else isLeft),
            Constants.RESULT_ADD_NAME
        )
    }

    fun onClickHelp() {
        firebaseAnalytics?.logEvent("click_help", Bundle())
        startActivity(Intent(activity, HelpActivity::class.java))
    }

    fun onClickBluetooth() {
        firebaseAnalytics?.logEvent("click_bluetooth", Bundle())
        selectBluetooth(isBluetoothForOneKey)
    }

    /**
     * Swaps which team sits on the left, then rewrites names and all four counters for the new
     * mapping; the stored scores themselves do not change.
     */
    fun onClickReplace() {
        isReplace = !isReplace
        setTeamName()
        reLoadView()
    }

    /**
     * Each score button adds a point to its screen side; replay first asks for confirmation,
     * answered under RESULT_SELECT_YESNO_DIALOG.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_home_team -> {
                addScore(true)
            }
            R.id.btn_away_team -> {
                addScore(false)
            }
            R.id.btn_back -> {
                (activity as MainActivity?)?.onBackPressed()
            }
            R.id.btn_replay -> {
                val intent = Intent(activity, YesNoActivity::class.java)
                    .putExtra(Constants.INTENT_DATA_MSG, getString(R.string.question_replay))
                (activity as MainActivity?)?.startActivityForResult(intent, Constants.RESULT_SELECT_YESNO_DIALOG)
            }
        }
    }

    /**
     * A long press on a score button removes a point and returns true so the press is consumed;
     * any other view returns false.
     */
    override fun onLongClick(view: View): Boolean {
        return when (view.id) {
            R.id.btn_home_team -> {
                deleteScore(true)
            }
            R.id.btn_away_team -> {
                deleteScore(false)
            }
            else -> {
                false
            }
        }
    }

    /**
     * The audio manager is fetched on first use; without an activity the method returns before any
     * state changes.
     */
    private fun onClickSound() {
        if (this.audioManager == null) {
            val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
            this.audioManager = audioManager
        }
        val soundIndex = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        Log.e("TEST", "Sound index : $soundIndex")
        // Each press steps the level one place around the cycle MIN, MAX, NONE, back to MIN.
        sttSoundEnum = when (sttSoundEnum) {
            STTSoundEnum.MAX -> {
                STTSoundEnum.NONE
            }
            STTSoundEnum.MIN -> {
                STTSoundEnum.MAX
            }
            STTSoundEnum.NONE -> {
                STTSoundEnum.MIN
            }
        }
        setMusicSoundWithSTTSoundEnum()

        // Speech stays enabled at every level except NONE; this stored flag is what init and
        // speakTTS check.
        P.setCanUseSpeak(activity, sttSoundEnum != STTSoundEnum.NONE)
    }

    /**
     * Applies sttSoundEnum to the system music stream and swaps the button icon; the flags value 0
     * passed to setStreamVolume shows no volume UI.
     */
    private fun setMusicSoundWithSTTSoundEnum() {
        if (this.audioManager == null) {
            val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
            this.audioManager = audioManager
        }

        val soundIndex = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 1
        val btnSound = binding.viewFunctionIcons.btnSound
        when (sttSoundEnum) {
            STTSoundEnum.MAX -> {
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, soundIndex, 0)
                btnSound.setBackgroundResource(R.drawable.ic_volume_max_black)
            }
            STTSoundEnum.MIN -> {
                // Half the stream maximum, truncated: with a maximum of 15 the level becomes 7.
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, (soundIndex * 0.5).toInt(), 0)
                btnSound.setBackgroundResource(R.drawable.ic_volume_mid_black)
            }
            STTSoundEnum.NONE -> {
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                btnSound.setBackgroundResource(R.drawable.ic_volume_no_black)
            }
        }
    }

    /**
     * True when one-key bluetooth mode was picked; selectBluetooth passes it as the current
     * choice.
     */
    var isBluetoothForOneKey = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before init runs, because init writes labels and backgrounds
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_score_board, container, false)
        init()
        initOnClickListener()
        initListener()
        // Reapplies the current volume state to the stream each time the view is built.
        setMusicSoundWithSTTSoundEnum()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed dialogs are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // team name edited
            Constants.RESULT_ADD_NAME -> {
                setTeamName()
            }

            // first server selected
            Constants.RESULT_SELECT_SERVICES -> {
                data?.let {
                    // The picker returns the chosen display string, so home serves only if the
                    // reply equals the home-name markup built in selectService; any other reply
                    // makes away serve.
                    isStartServiceHome = it.getStringExtra(Constants.INTENT_DATA_RESPONSE) == "<font color=\"#2A4293\">${P.getHomeName(activity)}</font>"
                    scoreInfo.isServiceHome = isStartServiceHome
                    // Repaints the service side and reloads the counters so the chosen server
                    // shows at once.
                    setUpdateService()
                    reLoadView()
                }
            }
            // bluetooth key mode selected
            Constants.RESULT_SELECT_BT -> {
                data?.let {
                    // Compared with the one-key label; any other reply means two-key mode.
                    isBluetoothForOneKey = it.getStringExtra(Constants.INTENT_DATA_RESPONSE) == getString(R.string.one_key)
                    clearFocus()
                }
            }

            // replay confirmed
            Constants.RESULT_SELECT_YESNO_DIALOG -> {
                data?.let {
                    if (it.getBooleanExtra(Constants.INTENT_DATA_YES_NO, false)) {
                        firebaseAnalytics?.logEvent("click_replay", Bundle())
                        initData(true)
                    }
                }
            }

            // set finished: continue with next set or go back home
            Constants.RESULT_SET_FINISH -> {
                data?.let {
                    binding.viewDimBackground.visibility = View.GONE
                    if (it.getBooleanExtra(Constants.INTENT_DATA_YES_NO, false)) {
                        // The new set's first server is the opposite of the previous set's
                        // starter, set before initData builds the fresh ScoreInfo.
                        isStartServiceHome = !isStartServiceHome
                        scoreInfo.isServiceHome = isStartServiceHome
                        initData(false)
                    } else {
                        // Declining to continue returns to the home screen after a 500 ms delay
                        // posted on a Handler.
                        Handler().postDelayed({
                            (activity as? MainActivity)?.replaceToHomeFragment()
                        }, 500)
                    }
                }
            }

            // game finished
            Constants.RESULT_GAME_FINISH -> {
                binding.viewDimBackground.visibility = View.GONE
                // An OK result from the game-finish screen starts a whole new game, including a
                // new first-server pick.
                initData(true)
            }
        }
    }

    override fun onResume() {
        // Hides the bottom ad area when the remove-ad purchase flag is stored.
        if (P.getPurchaseInAppForRemoveAD(activity)) {
            binding.layoutBottomAdView.visibility = View.GONE
        }

        // The audio manager is fetched again on every resume.
        audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        super.onResume()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    /**
     * The language is set to English only when the engine did not report an error; the progress
     * listener only logs start, finish and errors.
     */
    override fun onInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            textToSpeech?.language = Locale.ENGLISH
        }
        textToSpeech?.setOnUtteranceProgressListener(object: UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                Log.e(Constants.LOG_TAG, "Start TTS")
            }
            override fun onDone(utteranceId: String) {
                Log.e(Constants.LOG_TAG, "Finish TTS")
            }
            override fun onError(utteranceId: String) {
                Log.e(Constants.LOG_TAG, "Error TTS$utteranceId")
            }
        })
    }

    /**
     * Opens the single-choice picker for the first server: keys are the Home and Away labels,
     * values are the team names in their colour markup, and the current server's label is sent as
     * the current choice. onActivityResult matches the returned value against the home markup.
     */
    private fun selectService(isServiceHome: Boolean) {
        val selectValue = if (isServiceHome) getString(R.string.home) else getString(R.string.away)
        val key = arrayOf(getString(R.string.home), getString(R.string.away))
        val value = arrayOf(
            "<font color=\"#2A4293\">${P.getHomeName(activity)}</font>",
            "<font color=\"#952C2D\">${P.getAwayName(activity)}</font>"
        )
        val intent = Intent(activity, SingleSelectListActivity::class.java)
            .putExtra(Constants.INTENT_DATA_TITLE, getString(R.string.sing_select_list_title))
            .putExtra(Constants.INTENT_DATA_KEY, key)
            .putExtra(Constants.INTENT_DATA_VALUES, value)
            .putExtra(Constants.INTENT_DATA, selectValue)
        (activity as MainActivity?)?.startActivityForResult(intent, Constants.RESULT_SELECT_SERVICES)
    }

    /**
     * Same picker for bluetooth key mode; keys and values are the same two labels, two-key first.
     */
    private fun selectBluetooth(isOneKey: Boolean) {
        val selectValue = if (isOneKey) getString(R.string.one_key) else getString(R.string.two_key)
        val key = arrayOf(getString(R.string.two_key), getString(R.string.one_key))
        val value = arrayOf(getString(R.string.two_key), getString(R.string.one_key))

        val intent = Intent(activity, SingleSelectListActivity::class.java)
            .putExtra(Constants.INTENT_DATA_TITLE, getString(R.string.select_bluetooth))
            .putExtra(Constants.INTENT_DATA_KEY, key)
            .putExtra(Constants.INTENT_DATA_VALUES, value)
            .putExtra(Constants.INTENT_DATA, selectValue)
        (activity as MainActivity?)?.startActivityForResult(intent, Constants.RESULT_SELECT_BT)
    }

    private fun clearFocus() {
        (activity as MainActivity?)?.clearFocus()
    }

    /**
     * Writes names by screen side: with isReplace the away name goes left. The left label always
     * gets the first colour markup and the right the second, whichever team is shown.
     */
    private fun setTeamName() {
        val homeTeamName = if (isReplace == false) P.getHomeName(activity) else P.getAwayName(activity)
        val awayTeamName = if (isReplace == false) P.getAwayName(activity) else P.getHomeName(activity)
        binding.txtHomeTeam.text = Html.fromHtml("<font color=\"#2A4293\">$homeTeamName</font>")
        binding.txtAwayTeam.text = Html.fromHtml("<font color=\"#952C2D\">$awayTeamName</font>")
    }

    /**
     * Like setTeamName, but the serving side's label is drawn white while the other keeps its side
     * colour. The flag is in screen terms, since setUpdateService flips it for a swapped board.
     */
    private fun setServiceTitleColor(isServiceHome: Boolean) {
        val homeTeamName = if (isReplace == false) P.getHomeName(activity) else P.getAwayName(activity)
        val awayTeamName = if (isReplace == false) P.getAwayName(activity) else P.getHomeName(activity)
        binding.txtHomeTeam.text = Html.fromHtml(if (isServiceHome) "<font color=\"#FFFFFF\">$homeTeamName</font>" else "<font color=\"#2A4293\">$homeTeamName</font>")
        binding.txtAwayTeam.text = Html.fromHtml(if (isServiceHome) "<font color=\"#952C2D\">$awayTeamName</font>" else "<font color=\"#FFFFFF\">$awayTeamName</font>")
    }

    /**
     * Runs on each view creation. Speech starts only if enabled; settings from the arguments fix
     * the point limit, set count and sets needed to win, then initData(true) begins the game and
     * asks for the first server.
     */
    private fun init() {
        if (P.getCanUseSpeak(activity) && textToSpeech == null) {
            textToSpeech = TextToSpeech(this.activity, this)
        }
        activity?.let {
            firebaseAnalytics = FirebaseAnalytics.getInstance(it)
        }
        (arguments?.getSerializable(Constants.INTENT_DATA) as? SettingInfo)?.let {
            maxScore = it.gameScore
            maxSet = it.setCnt
            binding.txtGame.text = "${getWinCondition(maxSet)} ${getString(R.string.game)}"
            resultGameInfo.maxSet = maxSet
            winConditionSet = it.winScore
            // Paints the service side before any ScoreInfo exists, using the stored first server.
            updateServiceBackground(isStartServiceHome)
            setTeamName()
            initData(true)
        }
    }

    /**
     * Maps the set count to the game label: 3 gives the two-of-three text, and any unlisted count
     * falls back to the one-game text.
     */
    private fun getWinCondition(maxCnt: Int): String {
        return when (maxCnt) {
            1 -> {
                getString(R.string.one_game)
            }
            3 -> {
                getString(R.string.two_of_three)
            }
            5 -> {
                getString(R.string.three_of_five)
            }
            7 -> {
                getString(R.string.four_of_seven)
            }
            9 -> {
                getString(R.string.five_of_nine)
            }
            else -> {
                getString(R.string.one_game)
            }
        }
    }

    private fun initOnClickListener() {
        binding.btnHomeTeam.setOnClickListener(this)
        binding.btnAwayTeam.setOnClickListener(this)
        binding.btnHomeTeam.setOnLongClickListener(this)
        binding.btnAwayTeam.setOnLongClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.viewFunctionIcons.btnReplay.setOnClickListener(this)
    }

    /**
     * Returns true when the last accepted tap was under 800 ms ago. A rejected tap leaves the
     * timestamp alone: accepted at 0, a tap at 500 is rejected, a tap at 900 is accepted since 900
     * - 0 is not under 800.
     */
    private fun doDoubleClick(): Boolean {
        val currentTimePressed = System.currentTimeMillis()
        if (currentTimePressed - backPressedTime < 800) {
            return true
        }
        backPressedTime = System.currentTimeMillis()
        return false
    }

    /**
     * Undoes the last step through ScoreInfo and redraws both point buttons; the left one gets the
     * home score unless the board is swapped.
     */
    fun backOneTime() {
        scoreInfo.backOneTime()
        setUpdateScoreOrSet(binding.btnHomeTeam, scoreInfo.getScore(!isReplace))
        setUpdateScoreOrSet(binding.btnAwayTeam, scoreInfo.getScore(isReplace))

    }

    /**
     * Adds a point for a screen side. Taps under 800 ms apart are rejected with a toast, and
     * outside deuce a score already above maxScore is ignored. In deuce ScoreInfo decides whether
     * the set is won; otherwise reaching maxScore wins it. With maxScore 11 and a side on 10, cnt
     * becomes 11 and setUpdateSet runs.
     */
    fun addScore(isLeft: Boolean) {
        if (doDoubleClick()) {
            context?.let { Toasty.error(it, getString(R.string.error_double_click), Toasty.LENGTH_SHORT).show() }
            return
        }
        // Screen side to team: on a swapped board the left button scores for away.
        val isHome = if (isReplace) !isLeft else isLeft
        val score = scoreInfo.getScore(isHome)
        if (scoreInfo.isDeuceMode == false) {
            if (score > maxScore) {
                return
            }
        }
        val cnt = scoreInfo.addScore(isHome)
        val scoreBtn = if (isLeft) binding.btnHomeTeam else binding.btnAwayTeam
        setUpdateScoreOrSet(scoreBtn, cnt)
        if (scoreInfo.checkDeuce()) {
            if (scoreInfo.doWindWhileDeuce()) {
                setUpdateSet(isHome)
            }
        } else {
            if (cnt >= maxScore) {
                setUpdateSet(isHome)
            }
        }
        // Spoken after the set check, so a set-winning point is still read out from the finished
        // ScoreInfo.
        speakTTS()
    }

    /**
     * Starts a fresh set with a new ScoreInfo carrying the point limit and first server, and
     * redraws both point buttons from it through the swap mapping.
     */
    private fun initData(haveAll: Boolean) {
        scoreInfo = ScoreInfo()
        scoreInfo.setMaxScore(maxScore)
        scoreInfo.isServiceHome = isStartServiceHome
        setUpdateScoreOrSet(binding.btnHomeTeam, if (isReplace) scoreInfo.awayScore else scoreInfo.homeScore)
        setUpdateScoreOrSet(binding.btnAwayTeam, if (isReplace) scoreInfo.homeScore else scoreInfo.awayScore)
        // A full reset clears the set counts and the stored set history, then asks again who
        // serves first (RESULT_SELECT_SERVICES).
        if (haveAll) {
            homeSet = 0
            awaySet = 0
            setUpdateScoreOrSet(binding.btnHomeTeamSet, if (isReplace) awaySet else homeSet)
            setUpdateScoreOrSet(binding.btnAwayTeamSet, if (isReplace) homeSet else awaySet)
            showHeightScoreOrSet(binding.btnHomeTeamSet, binding.btnAwayTeamSet, homeSet, awaySet, true)
            // Empties the list in place, so resultGameInfo, which was given this same list object,
            // sees it emptied as well.
            scoreInfoList.removeAll(scoreInfoList)
            resultGameInfo.init()
            selectService(isStartServiceHome)
        }
    }

    /**
     * Redraws all four counters for the current isReplace mapping, with the set counters coloured
     * in set mode.
     */
    private fun reLoadView() {
        setUpdateScoreOrSet(binding.btnHomeTeam, if (isReplace) scoreInfo.awayScore else scoreInfo.homeScore)
        setUpdateScoreOrSet(binding.btnAwayTeam, if (isReplace) scoreInfo.homeScore else scoreInfo.awayScore)
        setUpdateScoreOrSet(binding.btnHomeTeamSet, if (isReplace) awaySet else homeSet)
        setUpdateScoreOrSet(binding.btnAwayTeamSet, if (isReplace) homeSet else awaySet)
        showHeightScoreOrSet(binding.btnHomeTeamSet, binding.btnAwayTeamSet, if (isReplace) awaySet else homeSet, if (isReplace) homeSet else awaySet, true)
    }

    /**
     * Maps screen side to team the same way as addScore, but has no double-tap guard and never
     * closes a set.
     */
    fun deleteScore(isLeft: Boolean): Boolean {
        val isHome = if (isReplace) !isLeft else isLeft
        val score = scoreInfo.getScore(isHome)
        // A score never goes below zero. The long press is still consumed, so no click follows on
        // release.
        if (score <= 0) {
            return true
        }
        scoreInfo.deleteScore(isHome)
        val scoreBtn = if (isLeft) binding.btnHomeTeam else binding.btnAwayTeam
        setUpdateScoreOrSet(scoreBtn, scoreInfo.getScore(isHome))
        return true
    }

    /**
     * Every counter write goes through here: it sets the text and replays the fade-in, then
     * recolours the two point buttons and refreshes the service side. So even a set-counter update
     * repaints the point buttons and the serving box.
     */
    private fun setUpdateScoreOrSet(textView: TextView, score: Int) {
        textView.text = "$score"
        val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        animation.reset()
        textView.clearAnimation()
        textView.startAnimation(animation)
        showHeightScoreOrSet(binding.btnHomeTeam, binding.btnAwayTeam, if (isReplace) scoreInfo.awayScore else scoreInfo.homeScore, if (isReplace) scoreInfo.homeScore else scoreInfo.awayScore, false)
        setUpdateService()
    }

    /**
     * The larger count turns pink. In set mode the others are black; in point mode the non-leading
     * side is white if it is the serving screen side, else black. isServiceHome is flipped under
     * isReplace into screen terms. Example: points tied 3-3 with the left serving gives left
     * white, right black. Without an activity nothing is recoloured.
     */
    private fun showHeightScoreOrSet(leftTxt: TextView, rightTxt: TextView, leftCnt: Int, rightCnt: Int, isSet: Boolean) {
        var isHome = scoreInfo.isServiceHome
        activity?.let {
            if (isReplace) {
                isHome = !isHome
            }
            if (leftCnt > rightCnt) {
                leftTxt.setTextColor(ContextCompat.getColor(it, R.color.pink))
                if (isSet) {
                    rightTxt.setTextColor(ContextCompat.getColor(it, R.color.black))
                } else {
                    rightTxt.setTextColor(ContextCompat.getColor(it, if(isHome) R.color.black else R.color.white))
                }
            } else if (leftCnt == rightCnt) {
                if (isSet) {
                    leftTxt.setTextColor(ContextCompat.getColor(it, R.color.black))
                    rightTxt.setTextColor(ContextCompat.getColor(it, R.color.black))
                } else {
                    leftTxt.setTextColor(ContextCompat.getColor(it, if(isHome) R.color.white else R.color.black))
                    rightTxt.setTextColor(ContextCompat.getColor(it, if(isHome) R.color.black else R.color.white))
                }
            } else {
                if (isSet) {
                    leftTxt.setTextColor(ContextCompat.getColor(it, R.color.black))
                } else {
                    leftTxt.setTextColor(ContextCompat.getColor(it, if(isHome == false) R.color.black else R.color.white))
                }
                rightTxt.setTextColor(ContextCompat.getColor(it, R.color.pink))
            }
        }

    }

    /**
     * Turns the server into a screen side, repaints the boxes, and copies the set counts into
     * resultGameInfo so the finish screens get current counts.
     */
    private fun setUpdateService() {
        var isHome = scoreInfo.isServiceHome
        if (isReplace) {
            isHome = !isHome
        }
        updateServiceBackground(isHome)
        resultGameInfo.homeWinSetCnt = homeSet
        resultGameInfo.awayWinSetCnt = awaySet
    }

    /**
     * The serving box gets a drawable chosen by set count, the other a white shadow box, and the
     * name colours follow.
     */
    private fun updateServiceBackground(isServiceHome: Boolean) {
        binding.layoutHomeContainer.setBackgroundResource(if (isServiceHome) getServiceColor(maxSet) else R.drawable.box_bg_white_with_shadow)
        binding.layoutAwayContainer.setBackgroundResource(if (isServiceHome) R.drawable.box_bg_white_with_shadow else getServiceColor(maxSet))
        setServiceTitleColor(isServiceHome)
    }

    /**
     * Credits the set to the winning team, redraws that team's set counter on its screen side, and
     * stores the finished ScoreInfo. Both finish screens receive resultGameInfo, whose set counts
     * setUpdateScoreOrSet just refreshed through setUpdateService.
     */
    private fun setUpdateSet(isWinnerHome: Boolean) {
        if (isWinnerHome) {
            scoreInfo.setWinner(ScoreInfo.WINNER.HOME)
            homeSet++
            setUpdateScoreOrSet(if (isReplace == false)binding.btnHomeTeamSet else binding.btnAwayTeamSet, homeSet)
        } else {
            scoreInfo.setWinner(ScoreInfo.WINNER.AWAY)
            awaySet++
            setUpdateScoreOrSet(if (isReplace) binding.btnHomeTeamSet else binding.btnAwayTeamSet, awaySet)
        }
        scoreInfoList.add(scoreInfo)
        resultGameInfo.resultSetInfoList = scoreInfoList
        // winConditionSet comes from the settings' winScore, e.g. 3 for a best-of-five. Reaching
        // it ends the game; otherwise the set-finished screen (RESULT_SET_FINISH) asks whether to
        // continue.
        if (homeSet >= winConditionSet || awaySet >= winConditionSet) {
            showWinner(isWinnerHome)
        } else {
            showSetFinishNoticeDialog()
        }
        showHeightScoreOrSet(
            binding.btnHomeTeamSet, binding.btnAwayTeamSet,
            if (isReplace == false)homeSet else awaySet, if (isReplace == false) awaySet else homeSet,
            true
        )
    }

    /**
     * Opens the game-finish screen with resultGameInfo; its OK result resets the whole game.
     */
    private fun showWinner(isHome: Boolean) {
        // The dim overlay stays visible until the set or game result hides it.
        binding.viewDimBackground.visibility = View.VISIBLE
        (activity as MainActivity?)?.startActivityForResult(
            Intent(activity, FinishGameActivity::class.java)
                .putExtra(Constants.INTENT_DATA, resultGameInfo),
            Constants.RESULT_GAME_FINISH
        )
    }

    /**
     * Opens the set-finish screen; its yes or no answer arrives under RESULT_SET_FINISH.
     */
    private fun showSetFinishNoticeDialog() {
        binding.viewDimBackground.visibility = View.VISIBLE
        (activity as MainActivity?)?.startActivityForResult(
            Intent(activity, FinishSetActivity::class.java)
                .putExtra(Constants.INTENT_DATA, resultGameInfo),
            Constants.RESULT_SET_FINISH
        )
    }


    /**
     * Speaks both scores as two numbers, such as "5 3", flushing any utterance still playing, and
     * creates the engine if speaking was enabled later. homeScore starts as the left side's score.
     */
    private fun speakTTS() {
        val isHome = !isReplace

        var homeScore = scoreInfo.getScore(isHome)
        var awayScore = scoreInfo.getScore(!isHome)
        if (P.getCanUseSpeak(activity)) {
            if (textToSpeech == null) {
                textToSpeech = TextToSpeech(this.activity, this)
            }
            textToSpeech?.stop()
            val map = HashMap<String, String>()
            map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "scorer_tts"
            // the serving side's score is spoken first; homeScore holds the left side's score
            if (scoreInfo.isServiceHome == isReplace) {
                // The swap runs when the right side serves, for example home serving on a swapped
                // board.
                val changeValue = homeScore
                homeScore = awayScore
                awayScore = changeValue
            }
            textToSpeech?.speak("%d %d".format(homeScore, awayScore), TextToSpeech.QUEUE_FLUSH, map)
        }
    }

    /**
     * Picks the serving box drawable by set count: 1, 3 and 5 have their own, and every other
     * count gets the default.
     */
    private fun getServiceColor(maxCnt: Int): Int {
        return when (maxCnt) {
            1 -> {
                R.drawable.box_bg_green
            }
            3 -> {
                R.drawable.box_bg_yellrow
            }
            5 -> {
                R.drawable.box_bg_skyblue
            }
            else -> {
                R.drawable.box_bg_blue
            }
        }
    }
}
