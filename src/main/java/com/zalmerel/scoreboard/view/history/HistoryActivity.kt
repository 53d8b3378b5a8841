/*
 * Lists the saved match history. onCreate binds the layout, wires the back button and attaches an
 * empty adapter to the list. It then loads every HistoryDTO from Realm, sorted by setID in
 * descending order, and hands the records to the adapter. When there are no records it shows a
 * toast and closes instead.
 */
package com.zalmerel.scoreboard.view.history

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmerel.scoreboard.R
import com.zalmerel.scoreboard.common.BaseActivity
import com.zalmerel.scoreboard.common.Constants
import com.zalmerel.scoreboard.databinding.ActivityHistoryBinding
import com.zalmerel.scoreboard.model.HistoryDTO
import com.zalmerel.scoreboard.model.realm.HistoryRealmManager
import es.dmoral.toasty.Toasty
import io.realm.Sort

class HistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityHistoryBinding
    private lateinit var historyAdapter: HistoryAdapter
    private var historyData: List<HistoryDTO>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_history)
        clickListener()
        // Must run before getHistory, which calls historyAdapter; the lateinit field would throw
        // otherwise.
        initHistoryAdapter()
        getHistory()
    }

    private fun clickListener() {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun initHistoryAdapter() {
        val listHistory = findViewById<RecyclerView>(R.id.list_history)
        listHistory.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no rows; data arrives only through setDataList in getHistory.
        historyAdapter = HistoryAdapter(this, null)
        listHistory.adapter = historyAdapter
        historyAdapter.notifyDataSetChanged()
    }

    private fun getHistory() {
        historyData = HistoryRealmManager()
            .findAll(HistoryDTO::class.java)
            .sort("setID", Sort.DESCENDING)

        // Null and empty results are treated the same way: the user sees the empty-history message
        // and the activity finishes without showing the list.
        if (historyData.isNullOrEmpty()) {
            Toasty.info(applicationContext, getString(R.string.error_empty_history), Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Log.d(Constants.LOG_TAG, "경기 기록를 표시합니다.")
            historyAdapter.setDataList(historyData)
            historyAdapter.notifyDataSetChanged()
        }
    }
}
