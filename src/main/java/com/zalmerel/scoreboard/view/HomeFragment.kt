/*
 * Home screen that turns button taps into navigation. Each of the three quick-start buttons builds
 * a fixed SettingInfo, logs analytics events about it, and asks the hosting MainActivity to open
 * the game page with that setting serialized into a bundle. The custom-game button opens the
 * setting page and the history button starts a separate activity. Remove-ads starts the in-app
 * screen from the host activity with Constants.RESULT_INAPP, so that result is delivered to the
 * activity, not to this fragment.
 */
package com.zalmerel.scoreboard.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalmerel.scoreboard.MainActivity
import com.zalmerel.scoreboard.R
import com.zalmerel.scoreboard.common.BaseFragment
import com.zalmerel.scoreboard.common.Constants
import com.zalmerel.scoreboard.databinding.FragmentHomeBinding
import com.zalmerel.scoreboard.inapp.InAppManageActivity
import com.zalmerel.scoreboard.model.PageEnum
import com.zalmerel.scoreboard.model.SettingInfo
import com.zalmerel.scoreboard.view.history.HistoryActivity
import com.google.firebase.analytics.FirebaseAnalytics

class HomeFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned root. Listeners are set before the root is returned, so
        // the buttons work as soon as the view is shown.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        init()
        initOnClickListener()
        return binding.root
    }


    /**
     * All six buttons share this fragment as their listener, so onClick dispatches on the view id.
     */
    private fun initOnClickListener() {
        binding.btnQuickStartShortGame.setOnClickListener(this)
        binding.btnQuickStartNormalGame.setOnClickListener(this)
        binding.btnQuickStartLongGame.setOnClickListener(this)
        binding.btnQuickStartCustomGame.setOnClickListener(this)
        binding.btnHistory.setOnClickListener(this)
        binding.btnRemoveAds.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        // One parameter bundle, with "from" set to "main", is reused for every analytics event
        // that this tap fires.
        val logBtn = Bundle()
        logBtn.putString("from", "main")

        when (v.id) {
            R.id.btn_quick_start_short_game -> {
                // The three presets differ only in the first argument (1, 3 or 5); the other two
                // stay 11 and 2. Event names are built from setCnt and gameScore, so a setCnt of 3
                // logs set_3.
                val setting = SettingInfo(1, 11, 2)

                // Analytics is skipped when the fragment is detached and activity is null.
                activity?.let { FirebaseAnalytics.getInstance(it) }?.apply {
                    logEvent("btn_short_game", logBtn)
                    logEvent(String.format("set_%d",setting.setCnt), logBtn)
                    logEvent(String.format("score_%d",setting.gameScore), logBtn)
                }

                val bundle = Bundle().apply {
                    putSerializable(Constants.INTENT_DATA, setting)
                }
                (activity as MainActivity).replaceFragment(PageEnum.GAME, bundle)
            }
            R.id.btn_quick_start_normal_game -> {
                val setting = SettingInfo(3, 11, 2)

                activity?.let { FirebaseAnalytics.getInstance(it) }?.apply {
                    logEvent("btn_normal_game", logBtn)
                    logEvent(String.format("set_%d",setting.setCnt), logBtn)
                    logEvent(String.format("score_%d",setting.gameScore), logBtn)
                }

                val bundle = Bundle().apply {
                    putSerializable(Constants.INTENT_DATA, setting)
                }
                (activity as MainActivity).replaceFragment(PageEnum.GAME, bundle)
            }
            R.id.btn_quick_start_long_game -> {
                val setting = SettingInfo(5, 11, 2)

                activity?.let { FirebaseAnalytics.getInstance(it) }?.apply {
                    logEvent("btn_long_game", logBtn)
                    logEvent(String.format("set_%d",setting.setCnt), logBtn)
                    logEvent(String.format("score_%d",setting.gameScore), logBtn)
                }

                val bundle = Bundle().apply {
                    putSerializable(Constants.INTENT_DATA, setting)
                }
                (activity as MainActivity).replaceFragment(PageEnum.GAME, bundle)
            }
            // Custom game passes a null bundle, so the setting page opens without a preset.
            R.id.btn_quick_start_custom_game -> (activity as? MainActivity)?.replaceFragment(PageEnum.SETTING, null)
            R.id.btn_history -> showHistory()
            R.id.btn_remove_ads -> activity?.startActivityForResult(Intent(activity, InAppManageActivity::class.java), Constants.RESULT_INAPP)
            else -> (activity as? MainActivity)?.replaceFragment(PageEnum.SETTING, null)
        }
    }

    private fun showHistory() {
        val intent = Intent(activity, HistoryActivity::class.java)
        this.startActivity(intent)
    }

    private fun init() {
    }

    /**
     * Factory that uses the given bundle, which may be null, as the fragment arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(tag: Bundle?) =
            HomeFragment().apply {
                try {
                    arguments = tag
                } catch (e: Exception) {
                    Log.e(TAG, "error : $e")
                }
            }
    }
}
