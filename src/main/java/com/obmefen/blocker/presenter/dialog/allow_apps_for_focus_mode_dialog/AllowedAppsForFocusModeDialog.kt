/*
 * The list is built as the view model delivers apps one at a time. Each delivered app is appended
 * to apps, its package goes into checked when it is already allowed, and the adapter is told of
 * that one insertion. The check boxes and the selected-count text both read and write the checked
 * set, and Save hands a copy of it to the listener. Both observers are attached before the view
 * model is asked for the list at the end of onCreateView.
 */
package com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.blocking.sites.databinding.AllowAppsFocusModeDialogBinding
import com.obmefen.blocker.focus_profile.domain.model.FocusProfileAllowedApps

/**
 * Lists the launchable apps with a check box each; Save hands the checked package names to the
 * dismiss listener. With isFromFocusMode the saved allowed list starts checked as well.
 */
class AllowedAppsForFocusModeDialog(private val isFromFocusMode: Boolean) : DialogFragment() {

    // The system recreates a shown dialog with this constructor after a rotation or process
    // restore; the listener is not kept, so onCreate closes that copy.
    constructor() : this(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private var binding: AllowAppsFocusModeDialogBinding? = null
    /**
     * When this is null, Save only closes the dialog.
     */
    private var onAllowAppsDismiss: ((ArrayList<String>) -> Unit)? = null
    /**
     * Apps in the order they arrived; adapter positions index straight into this list.
     */
    private val apps = ArrayList<FocusProfileAllowedApps>()
    /**
     * Checked package names. A LinkedHashSet keeps each package once and keeps the order of
     * checking, which is the order Save passes on: checking A, then B, then unchecking A gives
     * [B].
     */
    private val checked = LinkedHashSet<String>()

    fun setOnAllowAppsDismissListner(listener: (ArrayList<String>) -> Unit) {
        onAllowAppsDismiss = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AllowAppsFocusModeDialogBinding.inflate(inflater)
        binding = b
        val viewModel = ViewModelProvider(this)[AllowedAppsForFocusModeDialogViewModel::class.java]
        val adapter = AppsAdapter()
        b.allowAppsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.allowAppsRecyclerView.adapter = adapter
        viewModel.appsListMutableLiveData.observe(viewLifecycleOwner) { item ->
            apps.add(item)
            // Only an app that is already allowed starts checked; after that, only the check boxes
            // change the set.
            if (item.isAllowed) checked.add(item.app.appPackageName)
            // Only the new last row is announced, so rows already shown are not rebound.
            adapter.notifyItemInserted(apps.size - 1)
            // Keeps the count in step with apps that arrive pre-checked.
            updateSelectedText()
        }
        viewModel.appsLoadingDone.observe(viewLifecycleOwner) { done ->
            if (done) {
                b.allowAppsProgressBar.visibility = View.GONE
                b.shimmerViewContainer.visibility = View.GONE
            }
        }
        b.checkPasswordCancelButton.setOnClickListener { dismiss() }
        b.saveButton.setOnClickListener {
            // A copy, so later changes to checked never reach the list the listener got.
            onAllowAppsDismiss?.invoke(ArrayList(checked))
            dismiss()
        }
        viewModel.getAppsList(isFromFocusMode)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // updateSelectedText goes through binding?., so a check change after the view is gone
        // writes nothing.
        binding = null
    }

    private fun updateSelectedText() {
        binding?.selectedAppText?.text = getString(R.string.allowed_apps_dialog_selected_text, checked.size)
    }

    private inner class AppsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun getItemCount() = apps.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val app = apps[position].app
            val box = holder.itemView as CheckBox
            // The old listener is removed before isChecked is set. Otherwise a recycled box would
            // fire its previous app's listener and change that app's entry in checked.
            box.setOnCheckedChangeListener(null)
            box.text = app.appName
            box.isChecked = app.appPackageName in checked
            box.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checked.add(app.appPackageName) else checked.remove(app.appPackageName)
                updateSelectedText()
            }
        }
    }
}
