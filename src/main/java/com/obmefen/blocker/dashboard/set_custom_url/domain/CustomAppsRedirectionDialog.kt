/*
 * A one-tap app picker. The root view of its layout serves as the RecyclerView, which is filled
 * from AppsDialogViewModel's appsList once getAppsList loads it. A tap passes the app to the
 * listener set through setOnSaveListener, with isDismiss false, and then the dialog dismisses
 * itself.
 */
package com.obmefen.blocker.dashboard.set_custom_url.domain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogViewModel

/**
 * The app picker of ChoseCustomRedirectionDialog: one app, chosen from the apps list of
 * AppsDialogViewModel, is handed to the save listener and the picker closes.
 */
class CustomAppsRedirectionDialog : DialogFragment() {

    private var onSaveListener: OnItemSaveListener? = null

    interface OnItemSaveListener {
        fun onItemSave(app: AppsInfo, isDismiss: Boolean)
    }

    fun setOnSaveListener(listener: OnItemSaveListener) {
        onSaveListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_custom_apps_redirection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AppsDialogForBlockScreenRedirectionAdapter(emptyList())
        adapter.setOnClickListener { app, _ ->
            onSaveListener?.onItemSave(app, false)
            dismiss()
        }
        // This cast throws a ClassCastException unless the root of dialog_custom_apps_redirection
        // is a RecyclerView.
        val recyclerView = view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // ViewModelProvider(this) scopes the view model to this dialog. The observer is attached
        // before getAppsList, so the loaded list updates the adapter.
        val viewModel = ViewModelProvider(this)[AppsDialogViewModel::class.java]
        viewModel.appsList.observe(viewLifecycleOwner) { adapter.updateList(it) }
        viewModel.getAppsList()
    }
}
