/*
 * Binds each FocusProfile into the focus_profile_item layout. The owner sets the three callbacks
 * through the setters; until a callback is set, tapping its control does nothing. The click
 * handlers look up the profile by bindingAdapterPosition at click time, not the position captured
 * when the row was bound.
 */
package com.obmefen.blocker.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.Converters
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.ui.inter_face.OnFocusAllowedAppsClicked
import java.text.DateFormatSymbols

/**
 * The focus-profile rows of FocusProfileActivity: title, time window, weekdays, an on/off switch,
 * the allowed-apps button and delete. The list is the activity's own instance.
 */
class FocusProfileAdapter(private val profiles: ArrayList<FocusProfile>) :
    RecyclerView.Adapter<FocusProfileAdapter.ViewHolder>() {

    /**
     * Receives the profile and its adapter position when delete is tapped.
     */
    private var deleteListener: ((FocusProfile, Int) -> Unit)? = null
    /**
     * Receives the new checked state, the profile (null when the row has no position), the switch
     * view and the position.
     */
    private var switchListener: ((Boolean, FocusProfile?, View, Int) -> Unit)? = null
    private var allowedAppsListener: OnFocusAllowedAppsClicked? = null

    fun setUpDeleteListener(listener: ((FocusProfile, Int) -> Unit)?) {
        deleteListener = listener
    }

    fun setOnSwitchChangeListener(listener: ((Boolean, FocusProfile?, View, Int) -> Unit)?) {
        switchListener = listener
    }

    fun setUpAllowedAppsListener(listener: OnFocusAllowedAppsClicked?) {
        allowedAppsListener = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.focus_profile_item_title)
        val time: TextView = view.findViewById(R.id.focus_profile_item_time)
        val days: TextView = view.findViewById(R.id.focus_profile_item_days)
        val switch: CompoundButton = view.findViewById(R.id.focus_profile_item_switch)
        val allowedApps: TextView = view.findViewById(R.id.focus_profile_item_allowed_apps)
        val delete: View = view.findViewById(R.id.focus_profile_item_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.focus_profile_item, parent, false))

    override fun getItemCount() = profiles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val profile = profiles[position]
        holder.title.text = profile.profileTitle
        // Zero-padded 24-hour window, e.g. 9, 5, 17, 0 gives "09:05 - 17:00".
        holder.time.text = "%02d:%02d - %02d:%02d".format(profile.startTimeHour, profile.startTimeMin, profile.endTimeHour, profile.endTimeMin)
        // In Java, shortWeekdays is indexed by Calendar day constants, 1 (Sunday) to 7 (Saturday),
        // with index 0 empty. A stored list of 2 and 4 therefore shows "Mon Wed" in an English
        // locale.
        val names = DateFormatSymbols.getInstance().shortWeekdays
        holder.days.text = Converters.getArrayListIntegerFromString(profile.weekList).joinToString(" ") { names[it] }
        // The count is the size of the allowed-apps list after Converters.fromString has parsed
        // the stored string.
        holder.allowedApps.text = holder.itemView.context.getString(
            R.string.focus_profile_item_allowed_apps, Converters.fromString(profile.allowedApps).size
        )
        // The listener is cleared before setting isChecked, so binding a recycled row does not
        // report a change the user never made.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = profile.isEnabled
        // During a removal animation the position can be NO_POSITION (-1); then the profile passed
        // is null and -1 is passed as the position.
        holder.switch.setOnCheckedChangeListener { view, isChecked ->
            switchListener?.invoke(isChecked, profiles.getOrNull(holder.bindingAdapterPosition), view, holder.bindingAdapterPosition)
        }
        holder.allowedApps.setOnClickListener { allowedAppsListener?.onAllowedAppsClick(profiles.getOrNull(holder.bindingAdapterPosition)) }
        holder.delete.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // Delete is skipped entirely when the row has no adapter position.
            if (at != RecyclerView.NO_POSITION) deleteListener?.invoke(profiles[at], at)
        }
    }
}
