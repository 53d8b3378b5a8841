/*
 * Shows history records in two row styles that share one cell layout. setDataList copies the
 * records into the adapter's own list. onBindViewHolder picks the set style or the score style for
 * each row. For a score row it also checks the next row to choose the bottom margin and
 * background. Set rows show a date whose pattern depends on the device language.
 */
package com.zalmerel.scoreboard.view.history

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmerel.scoreboard.R
import com.zalmerel.scoreboard.common.Constants
import com.zalmerel.scoreboard.databinding.CellHistoryBinding
import com.zalmerel.scoreboard.model.HistoryDTO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryAdapter(
    val context: Context,
    val dataList: List<HistoryDTO>?
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private lateinit var binding: CellHistoryBinding
    /**
     * Backing list for the row count and for binding. It stays null until setDataList is called
     * with a non-null list, and getItemCount returns 0 until then.
     */
    private var datas: MutableList<HistoryDTO>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(inflater, R.layout.cell_history, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val items = datas ?: return

        val item = items[position]

        // Both sections are hidden first because a recycled holder keeps the visibility from its
        // previous row.
        holder.cellLayoutSet.visibility = View.GONE
        holder.cellLayoutScore.visibility = View.GONE

        if (item.isSet) {
            holder.cellLayoutSet.visibility = View.VISIBLE

            val formatter = SimpleDateFormat(setDatePatternForCountry())
            // The record id is read as milliseconds since the epoch.
            val strDate = formatter.format(Date(item.id.toLong()))

            holder.cellTxtHistoryDate.text = strDate
            holder.cellTxtHomeSet.text = item.homeSet.toString()
            holder.cellTxtAwaySet.text = item.awaySet.toString()
            holder.viewMarginBottom.visibility = View.GONE

        } else {
            holder.cellLayoutScore.visibility = View.VISIBLE

            holder.cellTxtHistoryDate.text = ""
            holder.txtGame.text =
                    String.format("%d %s", item.countSetForScore, context.getString(R.string.game))
            holder.cellTxtHomeScore.text = item.homeScore.toString()
            holder.cellTxtAwayScore.text = item.awayScore.toString()

            // A score row gets the bottom margin and the rounded gray background when the next row
            // is a set row or when it is the last row. Otherwise it gets no margin and the plain
            // score background. For example, with rows score, score, set, the first row is plain
            // and the second is rounded.
            if(position+1 < items.size && items[position+1].isSet == true) {
                Log.d(Constants.LOG_TAG, "Set Exist")
                holder.viewMarginBottom.visibility = View.VISIBLE
                holder.cellLayoutScore.setBackgroundResource(R.drawable.box_bottom_round_bg_gray)

                holder.cellTxtHomeName.text = item.homeTeamName
                holder.cellTxtAwayName.text = item.awayTeamName

                return
            } else if(position+1 != items.size) {
                Log.d(Constants.LOG_TAG, "Set Empty")
                holder.viewMarginBottom.visibility = View.GONE
                holder.cellLayoutScore.setBackgroundResource(R.color.score_background)
            } else {
                Log.d(Constants.LOG_TAG, "Set Exist")
                holder.viewMarginBottom.visibility = View.VISIBLE
                holder.cellLayoutScore.setBackgroundResource(R.drawable.box_bottom_round_bg_gray)
            }
        }
        holder.cellTxtHomeName.text = item.homeTeamName
        holder.cellTxtAwayName.text = item.awayTeamName
    }

    fun setDataList(dataList: List<HistoryDTO>?) {
        // A null list leaves the current data unchanged; any other list replaces it. Callers must
        // call notifyDataSetChanged themselves.
        if (dataList == null) return

        datas = mutableListOf()

        for (item in dataList) {
            datas!!.add(item)
        }
    }

    /**
     * Returns yyyy.MM.dd for Korean, Chinese and Japanese. It also returns yyyy.MM.dd when no
     * locale is found, because a missing language falls back to ko. Every other language, for
     * example en, gets dd.MM.yyyy.
     */
    private fun setDatePatternForCountry(): String {
        var pattern = "yyyy.MM.dd"

        val localeLang = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            true -> {
                val locales = context.resources.configuration.locales
                // From Android N the primary locale is the first one in the configuration's list;
                // an empty list gives null.
                val locale: Locale? = if (locales.isEmpty()) null else locales.get(0)

                locale
            }

            false -> {
                context.resources.configuration.locale
            }
        }

        return when(localeLang?.language ?: "ko") {
            "ko", "zh", "ja" -> pattern

            //As default
            else -> "dd.MM.yyyy"
        }
    }

    /**
     * Keeps references to the binding's views once per holder, so binding a row does not look them
     * up again.
     */
    class ViewHolder(binding: CellHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val cellLayoutSet: LinearLayout = binding.cellLayoutSet
        val cellTxtHistoryDate: TextView = binding.cellTxtHistoryDate

        val layoutGameResult: LinearLayout = binding.layoutGameResult
        val cellTxtHomeName: TextView = binding.cellTxtHomeName
        val cellTxtHomeSet: TextView = binding.cellTxtHomeSet
        val cellTxtAwayName: TextView = binding.cellTxtAwayName
        val cellTxtAwaySet: TextView = binding.cellTxtAwaySet

        val cellLayoutScore: LinearLayout = binding.cellLayoutScore
        val cellTxtHomeScore: TextView = binding.cellTxtHomeScore
        val txtGame: TextView = binding.txtGame
        val cellTxtAwayScore: TextView = binding.cellTxtAwayScore

        val viewMarginBottom: View = binding.viewMarginBottom
    }
}
