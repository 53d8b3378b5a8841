/*
 * Binds license entries to rows of a RecyclerView. Each row shows the name and an underlined URL,
 * and tapping it opens the URL with an ACTION_VIEW intent. The rows come from a private copy in
 * datas, which is set by the constructor or replaced by setDataList. Callers must notify the
 * adapter after replacing the list.
 */
package com.zalmerel.scoreboard.view.library_history

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmerel.scoreboard.R
import com.zalmerel.scoreboard.lib.Utils
import com.zalmerel.scoreboard.model.LicenseDTO

class LicenseHistoryAdapter(val context: Context, val dataList: List<LicenseDTO>?) : RecyclerView.Adapter<LicenseHistoryAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Copied so that later edits to the caller's list do not change the rows shown.
     */
    private var datas: List<LicenseDTO>? = dataList?.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.cell_license, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Zero rows until a non-null list is given, to the constructor or to setDataList.
        return datas?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // With a null list getItemCount is zero, so this return only guards.
        val dto = datas?.get(position) ?: return

        holder.txt_license!!.text = dto.licenseName

        // 밑줄 그리기
        val span = SpannableString(dto.licenseURL)
        // Underlines the whole string, from index 0 to its length, with no span flags.
        span.setSpan(UnderlineSpan(), 0, span.length, 0)
        holder.txt_license_address!!.text = span

        holder.layout_cell!!.setOnClickListener {
            // Taps are ignored unless Utils.checkNetwork returns true for this context.
            if(Utils.checkNetwork(context)){
                // 브라우저 실행
                val uri = Uri.parse(dto.licenseURL)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }
        }
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the list is copied and
     * replaces the old one without notifying, so the caller must call notifyDataSetChanged.
     */
    fun setDataList(dataList: List<LicenseDTO>?) {
        if (dataList == null) return
        this.datas = dataList.toMutableList()
    }

    /**
     * Looks up the three views once per inflated cell so that each rebind reuses them.
     * onBindViewHolder expects all three ids to exist in cell_license.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val layout_cell: LinearLayout? = itemView.findViewById(R.id.layout_cell)

        val txt_license: TextView? = itemView.findViewById(R.id.txt_license)
        val txt_license_address: TextView? = itemView.findViewById(R.id.txt_license_address)
    }
}
