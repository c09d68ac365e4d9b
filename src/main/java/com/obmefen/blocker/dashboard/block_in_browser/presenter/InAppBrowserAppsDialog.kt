/*
 * Shows a RecyclerView built in code, with no layout file; its adapter starts empty and is
 * refilled each time the Koin-provided view model's appList emits. Toggling a row reports the
 * model and a Boolean. onBrowserAppSelected turns true into addAppToList and false into
 * removeAppFromList.
 */
package com.obmefen.blocker.dashboard.block_in_browser.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the installed apps (the ones whose in-app browser is already blocked first, checked) and
 * saves each pick: checking an app adds it to the block_in_app_browser table, unchecking removes
 * it.
 */
class InAppBrowserAppsDialog : DialogFragment() {

    private val viewModel: BlockInAppBrowserViewModel by viewModel()

    private lateinit var adapter: BlockInAppBrowserAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created here because onViewCreated, which runs after onCreateView, uses the lateinit
        // adapter.
        adapter = BlockInAppBrowserAdapter(requireContext(), emptyList()) { model, block ->
            onBrowserAppSelected(model, block)
        }
        return RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before getAllApps, so the loaded list reaches the adapter. Each
        // emission replaces the whole list and redraws every row.
        viewModel.appList.observe(viewLifecycleOwner) { apps ->
            adapter.setDataList(apps)
            adapter.notifyDataSetChanged()
        }
        viewModel.getAllApps()
    }

    private fun onBrowserAppSelected(model: BlockInAppBrowserModel, block: Boolean) {
        if (block) viewModel.addAppToList(model) else viewModel.removeAppFromList(model)
    }

    companion object {
        const val TAG = "InAppBrowserAppsDialog"
    }
}
