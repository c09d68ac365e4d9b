/*
 * Shows a list of minute values as tall, centred rows and tracks one selected row, which the
 * caller sets and reads by index. Only that row takes the selected colour when it is bound.
 */
package com.obmefen.blocker.focus_mode.utils

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The quick-focus minute wheel: one 80dp row a duration; the selected row has its own colour. */
class MinuteAdapter(
    private val minutes: List<Int>,
    private val selectedColor: Int,
    private val normalColor: Int,
) : RecyclerView.Adapter<MinuteAdapter.ViewHolder>() {

    /**
     * -1 means no row is selected.
     */
    private var selectedIndex = -1

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun getSelectedIndex(): Int = selectedIndex

    /**
     * Only the old and new rows are rebound: moving from 2 to 5 refreshes rows 2 and 5. A negative
     * index clears the selection without marking any row.
     */
    fun setSelectedIndex(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        if (old >= 0) notifyItemChanged(old)
        if (index >= 0) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(parent.context).apply {
            // Row height is 80dp converted to pixels and truncated; at density 2.75 that gives
            // 220.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(80, parent.context))
            gravity = Gravity.CENTER
            textSize = 32f
        }
        return ViewHolder(text)
    }

    override fun getItemCount() = minutes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = minutes[position].toString()
        holder.text.setTextColor(if (position == selectedIndex) selectedColor else normalColor)
    }
}
