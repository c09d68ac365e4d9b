/*
 * Binds a fixed list of package names to dialog rows that show each app's name and icon, with the
 * checkbox hidden. The name is looked up directly in bind. The icon is fetched on the IO
 * dispatcher inside a coroutine owned by the holder, then set on Main. Each holder tracks one icon
 * job: rebinding cancels the earlier job, and recycling cancels it too, so a late result is not
 * drawn onto a reused row.
 */
package com.obmefen.blocker.focus_mode.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.databinding.AppsDialogItemListFocusModeBinding
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllowedAppsNonSelectionDialogAdapter(
    private val list: List<String>
) : RecyclerView.Adapter<AllowedAppsNonSelectionDialogAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AppsDialogItemListFocusModeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Positions index straight into the list, which never changes after construction, so they
        // always match getItemCount.
        val packageName = list[position]
        holder.bind(packageName)
    }

    override fun onViewRecycled(holder: MyViewHolder) {
        super.onViewRecycled(holder)
        // Stops a pending icon load for a row leaving the screen, so the load cannot finish into a
        // view that will show another app.
        holder.cancelIconJob()
    }

    class MyViewHolder(
        private val binding: AppsDialogItemListFocusModeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var iconJob: Job? = null
        fun bind(packageName: String) {
            binding.appsDialogItemListTitle.text = AppPackageUtils.getAppName(packageName)

            binding.appsDialogItemListCheckbox.visibility = View.GONE

            // Clears the previous app's icon first, so a reused row shows no stale icon while the
            // new one loads.
            binding.appsDialogItemListIcon.setImageDrawable(null)

            // Without this cancel, a slower load from an earlier bind could finish last and
            // replace the correct icon.
            iconJob?.cancel()

            // Each bind creates a new scope that no lifecycle owns, so only the explicit cancel
            // calls here stop it.
            iconJob = CoroutineScope(Dispatchers.Main).launch {
                val appIcon =
                    withContext(Dispatchers.IO) {
                        AppPackageUtils.getAppIconByPackageName(packageName)
                    }

                binding.appsDialogItemListIcon.setImageDrawable(appIcon)
            }
        }

        fun cancelIconJob() {
            iconJob?.cancel()
        }
    }
}
