/*
 * Shows a full-screen dialog that lists apps from AppsDialogViewModel, lets the user tick apps and
 * search them by name, and on confirm saves the ticked package names through vpnUseCases on an IO
 * coroutine. onViewCreated wires the adapter, the search watcher and the confirm button, then
 * requests the app list, and each emission is appended to list and filtered again. Ticks are
 * tracked twice: the shared companion map drives the count label, while myList toggles package
 * names and is what gets saved.
 */
package com.obmefen.blocker.dashboard.vpn.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blocking.sites.R
import com.blocking.sites.databinding.DialogAllowVpnAppsBinding
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.dashboard.vpn.ui.adapter.VPNAppsDialogAdapter
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogViewModel
import com.obmefen.blocker.utils.BrowserUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

import java.util.Locale
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList

class AllowVPNAppsDialog : DialogFragment() {
    private lateinit var viewModel: AppsDialogViewModel
    lateinit var binding: DialogAllowVpnAppsBinding
    private lateinit var appsDialogAdapter: VPNAppsDialogAdapter
    /**
     * Master copy of every app received; filter only reads it, so clearing the search brings back
     * the full set.
     */
    private val list: MutableList<AppsInfo> = ArrayList()
    private val vpnUseCases: VPNUseCases by inject(VPNUseCases::class.java)
    private val browserList = ArrayList<String>()
    val appContext: Context by inject(Context::class.java)
    var stack: Stack<AppsInfo> = Stack()
    /**
     * Package names toggled on each click, so clicks on A, B, A leave [B]; passed as-is to
     * setAllowedApps.
     */
    val myList: MutableList<String> = ArrayList()
    init {
        stack.clear()
        // The map lives in the companion and is shared by every instance, so a new dialog clears
        // ticks left by an earlier one.
        itemsSeletedHashmap.clear()
    }

    @SuppressLint("SetTextI18n")
    fun checkItemsAndUpdate() {
        // The label is the string resource followed by the count, so three ticked apps append "3".
        binding.appSelectedText.text = appContext.getString(R.string.app_selected) + itemsSeletedHashmap.size
    }

    /**
     * Case-insensitive substring match on appName in the default locale, so "cal" matches
     * "Calculator"; builds a fresh list for the adapter and leaves this.list unchanged.
     */
    fun filter(text: String) {
        //new array list that will hold the filtered data
        val list = CopyOnWriteArrayList<AppsInfo>()

        //looping through existing elements
        for (s in this.list) {
            //if the existing elements contains the search input
            if (s.appName.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()), false)) {
                //adding the element to filtered list
                list.add(s)
            }
        }
        //calling a method of the adapter class and passing the filtered list
        appsDialogAdapter.updateList(list)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAllowVpnAppsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Stretches the dialog window to the whole screen with a transparent background, so only
        // the inflated layout is visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AppsDialogViewModel::class.java]
        itemsSeletedHashmap.clear()

        appsDialogAdapter = VPNAppsDialogAdapter(list,browserList, AllowVPNAppsDialog::class.java,object :
            VPNAppsDialogAdapter.OnItemClickListener {
            override fun onItemClick(appsInfo: AppsInfo, selected: Boolean) {
                if (selected) {
                    // An entry is added only when absent and its value is always true, so the map
                    // size equals the number of ticked apps.
                    if (!itemsSeletedHashmap.containsKey(appsInfo)) {
                        itemsSeletedHashmap[appsInfo] = selected
                    }
                } else {
                    itemsSeletedHashmap.remove(appsInfo)
                }
                checkItemsAndUpdate()
                Log.d("hashMap","item hashmap app click: $selected"+appsInfo.appPackageName)

                // This toggle ignores the selected flag, so myList matches the map only while
                // every click flips the selection.
                if(myList.contains(appsInfo.appPackageName)){
                    myList.remove(appsInfo.appPackageName)
                }else{
                    myList.add(appsInfo.appPackageName)
                }

            }
        })
        binding.appsRecyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding.appsRecyclerView.adapter = appsDialogAdapter
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                filter(s.toString())

            }
        })





        // Browser names are added before the app list is requested.
        browserList.addAll(BrowserUtils.getBrowserList())
        viewModel.appsList.observe(viewLifecycleOwner) { list ->
            this.list.addAll(list)
            // Each emission is the whole list of apps, appended to this.list; the current search
            // is then applied again so the adapter shows the matching apps.
            filter(binding.searchEditText.text.toString())
        }
        binding.confirmButton.setOnClickListener{
            // Disabled on the first tap so repeated taps do not launch more saves; nothing shown
            // enables it again.
            binding.confirmButton.isEnabled=false
            Log.d("hashMap","item hashmap app click: ${myList.size}")
            // This scope is not tied to the dialog's lifecycle, so the save keeps running after
            // dismissal.
            CoroutineScope(Dispatchers.IO).launch {
                vpnUseCases.setAllowedApps(myList)
            }
        }
        // Requested last, after the observer is registered, so the emitted list is handled.
        viewModel.getAppsList()
    }

    companion object {
        val itemsSeletedHashmap = HashMap<AppsInfo, Boolean>()
    }
}
