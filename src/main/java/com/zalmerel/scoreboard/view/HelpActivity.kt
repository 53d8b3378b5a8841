/*
 * Shows the help screen full-screen. It inflates the help layout through data binding, makes the
 * back button close the activity, and hides the system bar on creation and again each time the
 * window regains focus.
 */
package com.zalmerel.scoreboard.view

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zalmerel.scoreboard.R
import com.zalmerel.scoreboard.databinding.DialogHelpBinding
import com.zalmerel.scoreboard.lib.Utils

class HelpActivity : Activity() {

    lateinit var contentView: DialogHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = DataBindingUtil.setContentView(this, R.layout.dialog_help)

        initView()

        Utils.hideSystemBar(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            Utils.hideSystemBar(this)
        }
    }

    private fun initView(){
        contentView.btnBack.setOnClickListener {
            finish()
        }
    }
}
