/*
 * Shows a fixed list of open-source license entries in a vertical list, each with a name and a
 * link. onCreate wires the back button, then attaches an empty adapter to the RecyclerView, and
 * then fills a local list and hands it to that adapter. The adapter must exist before
 * getLicenseList runs, because that method calls setDataList on the lateinit field.
 */
package com.zalmerel.scoreboard.view.library_history

import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmerel.scoreboard.R
import com.zalmerel.scoreboard.common.BaseActivity
import com.zalmerel.scoreboard.common.Constants
import com.zalmerel.scoreboard.model.LicenseDTO

class LicenseHistoryActivity : BaseActivity() {

    private lateinit var mAdapter: LicenseHistoryAdapter
    /**
     * Filled only by getLicenseList. The adapter keeps its own copy, so later changes here do not
     * reach it.
     */
    private var licenseDatas: MutableList<LicenseDTO> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_library_history)

        clickListener()
        initLicenseAdapter()
        getLicenseList()
    }

    private fun clickListener() {
        // Back Button
        findViewById<Button>(R.id.btn_back).setOnClickListener { finish() }
    }

    private fun initLicenseAdapter(){

        val layout_license_view = findViewById<RecyclerView>(R.id.layout_license_view).apply {
            layoutManager = LinearLayoutManager(this@LicenseHistoryActivity)
        }

        // Built with no list, so the adapter shows zero rows until setDataList is called.
        mAdapter = LicenseHistoryAdapter(this, null).apply {
            layout_license_view.adapter = this
        }

        mAdapter.notifyDataSetChanged()

    }

    /**
     * Builds the four hard-coded entries and passes them to the adapter. The list is never
     * cleared, so a second call would append duplicates.
     */
    private fun getLicenseList() {
        Log.d(Constants.LOG_TAG, "라이센스 등록 완료.")

        licenseDatas.add(LicenseDTO("android-inapp-billing-v3", "https://github.com/anjlab/android-inapp-billing-v3/blob/master/LICENSE"))
        licenseDatas.add(LicenseDTO("Butterknife","https://github.com/JakeWharton/butterknife/blob/master/LICENSE.txt"))
        licenseDatas.add(LicenseDTO("Toasty","https://github.com/GrenderG/Toasty/blob/master/LICENSE"))
        licenseDatas.add(LicenseDTO("firebase-jobdispatcher-android","https://github.com/firebase/firebase-jobdispatcher-android/blob/master/LICENSE"))


        mAdapter.setDataList(licenseDatas)

        // Needed because setDataList only swaps the list and does not notify the RecyclerView.
        mAdapter.notifyDataSetChanged()
    }

}
