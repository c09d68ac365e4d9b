/*
 * Shows a full-screen dialog that lists apps and lets the user search them and tick several. The
 * ticked apps are saved either to the block list or to the white list, depending on isBlockScreen.
 * The view model supplies the app list through LiveData, and the adapter reports each tick back
 * into a selection map held in the companion object. Saving copies the ticked apps onto a stack,
 * which addAppsData or addWhiteApps drains one app per coroutine, stopping at the first failure.
 * Once the stack is empty the dialog closes, and onDismiss tells the listener which list was
 * edited.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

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
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.interfaces.OnAddDialogDismissedCustomListener
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.presenter.adapter.AppsDialogAdapter
import com.obmefen.blocker.utils.BrowserUtils
import com.obmefen.blocker.whitelist.data.database.WhiteList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject
import com.blocking.sites.databinding.AppsDialogBinding
import com.obmefen.blocker.analytics.AnalyticsHelper
import com.obmefen.blocker.utils.ToastUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Stack

/**
 * isBlockScreen picks the save path, and it is also passed to the adapter and to the listener when
 * the dialog is dismissed.
 */
class AppsDialog(
    private val isBlockScreen: Boolean,
    private val onAddDialogDismissedCustomListener: OnAddDialogDismissedCustomListener
) : DialogFragment() {
    // The system recreates a shown dialog with this constructor after a rotation or process
    // restore; which list it adds to and its listener are not kept, so onCreate closes that copy.
    constructor() : this(false, OnAddDialogDismissedCustomListener { })

    /**
     * Dismissing here also runs onDismiss, which calls the placeholder listener; that listener
     * does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Holds the full app list as received from the view model. filter reads it but never changes
     * it, so clearing the search shows every app again.
     */
    private val list = ArrayList<AppsInfo>()
    private val browserList = ArrayList<String>()
    private lateinit var appsDialogAdapter: AppsDialogAdapter
    private lateinit var viewModel: AppsDialogViewModel
    lateinit var binding: AppsDialogBinding
    val appContext: Context by inject(Context::class.java)
    /**
     * Holds the apps still waiting to be saved. It is filled on save and popped one at a time, so
     * apps are saved in the reverse of the map's key order, and a HashMap does not follow tick
     * order.
     */
    var stack: Stack<AppsInfo>? = Stack()
    /**
     * Both are cleared on each new instance, because the map lives in the companion object and
     * would otherwise keep ticks from an earlier dialog.
     */
    init {
        stack!!.clear()
        itemsSeletedHashmap.clear()
    }

    companion object{
        /**
         * Every ticked app maps to true. All instances share this one map, and its size is the
         * selected count shown to the user.
         */
        val itemsSeletedHashmap = HashMap<AppsInfo, Boolean>()
    }

    // Saves the selected apps one by one, then re-enables the save button and closes the dialog
    private fun addAppsData(){
        if(stack == null || stack.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                binding.saveButton.isEnabled = true
                this@AppsDialog.dismiss()
            }
        } else {
            // With three apps ticked, each call pops one, saves it and calls itself from a new
            // coroutine; the fourth call finds the stack empty and dismisses. If the second save
            // fails, the first app stays saved, the rest are dropped, and the dialog stays open
            // with the button enabled.
            val appsInfo = stack!!.pop()
            CoroutineScope(Dispatchers.IO).launch {
                var isAddedApp = false
                // runBlocking holds this IO thread until addApps answers, because that result
                // decides whether to go on.
                runBlocking {
                    isAddedApp =
                        viewModel.addApps(isBlockScreen, appsInfo.appPackageName, appsInfo.id)
                }
                if (isAddedApp) {
                    OnBlockerService.dataAdded(
                        isBlockScreen,
                        appsInfo.appPackageName,
                        false,
                        false
                    )
                    // The server update is awaited before the next app is popped, so apps are sent
                    // strictly one after another.
                    runBlocking {
                        viewModel.addBlockListAppToServer(
                            BlockList(
                                appsInfo.appName, appsInfo.appPackageName, true, "App", appsInfo.id
                            ))
                    }
                    addAppsData()
                } else {
                    ToastUtils.showToast(appContext.getString(R.string.send_password_something_went_wrong))
                    stack!!.clear()
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.saveButton.isEnabled = true
                    }
                }
            }
        }

    }

    /**
     * Follows the same draining flow as addAppsData, but for the white list. addApps always gets
     * false here, and dataAdded gets true as its third argument where the block path passes false.
     */
    private fun addWhiteApps(){
        if(stack == null || stack.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                binding.saveButton.isEnabled = true
                this@AppsDialog.dismiss()
            }
        } else {
            val appsInfo = stack!!.pop()
            CoroutineScope(Dispatchers.IO).launch {
                val isAddedApp =
                    viewModel.addApps(false, appsInfo.appPackageName, appsInfo.id)
                if (isAddedApp) {
                    OnBlockerService.dataAdded(isBlockScreen, appsInfo.appPackageName, true, false)
                    runBlocking {
                        viewModel.addWhiteListAppToServer(
                            WhiteList(
                                appsInfo.appName, appsInfo.appPackageName, true, "App", appsInfo.id
                            )
                        )
                    }
                    addWhiteApps()
                } else {
                    ToastUtils.showToast(appContext.getString(R.string.send_password_something_went_wrong))
                    stack!!.clear()
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.saveButton.isEnabled = true
                    }
                }
            }
        }
    }

    fun checkItemsAndUpdate(){
        // Appends the map size directly to the resource text, so three ticks show that text
        // followed by 3.
        binding.selectedCountText.text = appContext.getString(R.string.app_selected)+itemsSeletedHashmap.size
    }

    /**
     * Matches app names by case-insensitive substring, using the default locale; an empty query
     * matches every app. Ticks live in the map rather than the list, so they survive filtering.
     */
    fun filter(text: String){
        val filteredList = CopyOnWriteArrayList<AppsInfo>()
        list.forEach {
            if(it.appName.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filteredList.add(it)
            }
        }
        appsDialogAdapter.updateList(filteredList)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppsDialogBinding.inflate(layoutInflater)
        return binding.root
    }
    /**
     * Runs on every dismissal, whether it comes after a save or from the restore check in
     * onCreate.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onAddDialogDismissedCustomListener.onDismissed(isBlockScreen)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Fills the screen and makes the window background transparent, so only the inflated
            // layout is visible.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AppsDialogViewModel::class.java]
        // The map is cleared again here because the view can be rebuilt for the same instance.
        itemsSeletedHashmap.clear()
        appsDialogAdapter = AppsDialogAdapter(
            list,
            browserList,
            isBlockScreen,
            AppsDialog::class.java,
            object : AppsDialogAdapter.OnItemClickListener {
                override fun onItemClick(appsInfo: AppsInfo, isSelected: Boolean) {
                        if (isSelected) {
                            // Only the first tick is stored, and unticking removes the entry, so
                            // the map holds just the apps ticked right now.
                            if (!itemsSeletedHashmap.containsKey(appsInfo)) {
                                itemsSeletedHashmap[appsInfo] = isSelected
                            }
                        } else {
                            itemsSeletedHashmap.remove(appsInfo)
                        }
                    checkItemsAndUpdate()
                        Log.d("hashMap", "item hashmap app click: ${appsInfo.appPackageName}")

                }
            })
        binding.appsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.appsRecyclerView.adapter = appsDialogAdapter
        binding.searchEditText.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }
        })
        // Browser names are loaded before getAppsList starts the app list.
        BrowserUtils.getBrowserList().also { browserList.addAll(it) }
        // Each emission is the whole app list, appended at the end.
        viewModel.appsList.observe(viewLifecycleOwner) { appsInfo ->
            list.addAll(appsInfo!!)
            // The start index is the size before the append: an empty list that receives 40 apps
            // notifies positions 0 to 39, and a second batch of 40 would start at 40.
            appsDialogAdapter.notifyItemRangeInserted(list.size - appsInfo.size, appsInfo.size)
        }

        binding.saveButton.setOnClickListener {
            AnalyticsHelper.logEvent(
                "apps_dialog_save_button_clicked"
            )
            // Disables the button whenever something is ticked, so a second tap cannot start
            // another save. With nothing ticked the button stays enabled and the tap does nothing.
            // Only the drain functions enable it again.
            binding.saveButton.isEnabled = itemsSeletedHashmap.isEmpty()
            if(isBlockScreen) {
                if(itemsSeletedHashmap.isNotEmpty()){
                    stack!!.addAll(itemsSeletedHashmap.keys)
                    addAppsData()
                }
            } else {
                if (itemsSeletedHashmap.isNotEmpty()){
                    stack!!.addAll(itemsSeletedHashmap.keys)
                    addWhiteApps()
                }
            }
        }

        // Starts loading the apps that the observer above appends to list.
        viewModel.getAppsList()
    }
}
