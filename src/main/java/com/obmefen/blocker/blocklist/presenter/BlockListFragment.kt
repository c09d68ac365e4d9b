/*
 * Shows the user's block list of apps, websites and keywords, and lets the user remove, edit, add
 * and search its entries. Data flows from BlockListViewModel.getBlockList through the uiState
 * observer, which turns each loaded entry into an AppsInfo with an icon picked by its type,
 * refills the fragment's list and notifies the adapter. Row clicks come back through the adapter's
 * listener, and AppPreferenceUseCase.disableSwitchOption decides whether a removal or edit waits
 * for a password dialog, a long-sentence dialog, or runs at once. The list is handed to the
 * adapter when it is built, and each change to it is followed by an adapter notify call. A click
 * stores clickedPosition, isEditItem and progress, which the showProgress observer reads later;
 * binding and the adapter must be set up in onCreateView and onViewCreated before the other
 * methods run.
 */
package com.obmefen.blocker.blocklist.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blocking.sites.R
import com.blocking.sites.databinding.FragmentBlockListBinding
import com.obmefen.blocker.add_Items_to_custom_list_dialog.AddItemsToCustomListDialog
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.presenter.dialog.edit_website_and_keyword_dialog.EditWebsiteOrKeywordDialog
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongPasswordDialogInterface
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog
import com.obmefen.blocker.utils.AppExecutors
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.analytics.AnalyticsHelper as EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class BlockListFragment : Fragment() {
    /**
     * Set in onCreateView; checkList and changeWarningText read it, so they must not run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentBlockListBinding

    /**
     * Built in onViewCreated around list; filter and showEditDialog fail with an uninitialized
     * property if called earlier.
     */
    private lateinit var blockListFragmentAdapter: BlockListFragmentAdapter
    /**
     * Records whether the last row click was an edit; the showProgress observer uses it to pick
     * which progress bar to toggle and whether to remove a row.
     */
    private var isEditItem = false
    /**
     * Rows on screen; the uiState observer clears and refills it, and removals and edits change it
     * in place by position.
     */
    internal val list = ArrayList<AppsInfo>()
    /**
     * Koin's inject is lazy, so the parameter lambda runs on first access, when isBlockScreen
     * already holds true.
     */
    private val addItemsDialog: AddItemsToCustomListDialog by inject {
        parametersOf(
            isBlockScreen
        )
    }
    /**
     * Index of the last clicked row, 0 until the first click; the showProgress observer removes
     * this index when a removal finishes.
     */
    private var clickedPosition: Int = 0
    private var itemModel: AppsInfo? = null

    /**
     * Rebuilt on each guarded row click; the parameter lambda below reads it only when the dialog
     * is first resolved, so later values reach the dialog through setFeatureName.
     */
    private var featureName = ""

    /**
     * Resolved once and reused for every click, so its dismiss listener is replaced on each click.
     */
    private val checkPasswordDialog: CheckPasswordDialog by KoinJavaComponent.inject(
        CheckPasswordDialog::class.java
    ) {
        parametersOf(
            featureName
        )
    }

    /**
     * Progress bar of the last clicked row; null until a row is clicked, hence the safe calls in
     * the showProgress observer.
     */
    private var progress: android.widget.ProgressBar? = null

    val isBlockScreen = true
    internal val blockListViewModel: BlockListViewModel by viewModel()

    private val longSentencePasswordProtectionDialog: LongSentencePasswordProtectionDialog by KoinJavaComponent.inject(
        LongSentencePasswordProtectionDialog::class.java
    )

    private fun changeWarningText(value: Boolean) {
        if (!value) {
            binding.warningText.visibility = View.GONE
        } else {
            binding.warningText.visibility = View.VISIBLE
        }
    }

    /**
     * An empty list shows the empty view and hides the warning; otherwise the empty view becomes
     * INVISIBLE, keeping its space. Example: two entries with blockAppsAndWebsitesEnabled false
     * leave the warning visible.
     */
    internal fun checkList() {
        if (list.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            changeWarningText(false)
        } else {
            binding.emptyView.visibility = View.INVISIBLE
            // changeWarningText hides the warning for false and shows it for true.
            changeWarningText(!AppPreferenceUseCase.blockAppsAndWebsitesEnabled)
        }
    }

    /**
     * The add dialog opens only while the fragment is attached and the dialog is not already
     * showing, so repeated taps do not show it twice.
     */
    private fun floatingActionButtonCode() {
        binding.floatingActionButton.setOnClickListener {
            EventLogger.logEvent(
                "block_list_fragment_add_item_to_block_list_clicked"
            )
            val fm = parentFragmentManager
            if (isAdded) {
                if (!addItemsDialog.isVisible) {
                    // The listener is set again on each tap before show, so the latest one handles
                    // the dismiss.
                    addItemsDialog.setOnDismissListener(object :
                        AddItemsToCustomListDialog.OnAddItemsToCustomListDialogDismissListener {
                        override fun onDismiss() {
                            list.clear()
                            // The reloaded entries reach the screen through the uiState observer
                            // set up in onViewCreated, which refills the list cleared above.
                            CoroutineScope(Dispatchers.IO).launch {
                                blockListViewModel.getBlockList()
                            }
                        }
                    })
                    addItemsDialog.show(fm, "AddItemsToCustomListDialog")
                }
            }
        }
    }

    private fun refreshFragment() {
        if (isAdded && activity != null) {
            list.clear()
            AppExecutors.mainThread().execute {
                // Detach and re-attach to rebuild the fragment's view
                parentFragmentManager.beginTransaction().detach(this).commitNowAllowingStateLoss()
                parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
            }
        }
    }

    /**
     * The type match ignores case, so "web" or "WEB" also opens the dialog in website mode. This
     * method only changes the local list and the adapter.
     */
    internal fun showEditDialog(appsInfo: AppsInfo, position: Int) {
        val isWeb = appsInfo.type.equals(
            "Web", true
        )
        val dialog = EditWebsiteOrKeywordDialog(appsInfo, isWeb, true)
        dialog.setOnItemClickListener(object : EditWebsiteOrKeywordDialog.OnItemClickListener {
            override fun onItemClick(
                saveClick: Boolean,
                updatedValue: String,
                isAddToCustomListVisible: Boolean,
                isEnabled: Boolean
            ) {
                if (saveClick) {
                    // Removing and re-adding at the same index keeps order: an edit at position 2
                    // of 5 rows stays at position 2, with only the name replaced and icon,
                    // package, isApp, type and id kept.
                    list.removeAt(position)
                    val model = AppsInfo(
                        appsInfo.appIcon,
                        updatedValue,
                        appsInfo.appPackageName,
                        appsInfo.isApp,
                        appsInfo.type,
                        appsInfo.id
                    )
                    list.add(position, model)
                    blockListFragmentAdapter.notifyItemChanged(position)
                }
            }
        })
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "EditWebsiteOrKeywordDialog")
    }

    /**
     * Matches case-insensitively in the default locale on appName, so an empty text keeps every
     * item and "news" matches "Daily News". The result goes to the adapter's updateList; list
     * itself is not changed.
     */
    fun filter(text: String) {
        val modalList: MutableList<AppsInfo> = CopyOnWriteArrayList()
        for (item in list) {
            if (item.appName.lowercase(
                    Locale.getDefault()
                ).contains(
                    text.lowercase(
                        Locale.getDefault()
                    )
                )
            ) {
                modalList.add(item)
            }
        }
        blockListFragmentAdapter.updateList(modalList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentBlockListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Refreshes the empty view and warning from the rows already held, then asks for a fresh list,
     * which reaches the screen through the uiState observer.
     */
    override fun onResume() {
        super.onResume()
        EventLogger.logEvent(
            "BlockListFragment_page_view"
        )
        checkList()
        blockListViewModel.getBlockList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the observers below, which notify it.
        blockListFragmentAdapter = BlockListFragmentAdapter(list)
        blockListFragmentAdapter.setOnItemClickListener(object :
            BlockListFragmentAdapter.OnItemClickListener {
            override fun onItemClick(
                position: Int,
                appsInfo: AppsInfo,
                isEditMode: Boolean,
                progressBar: ProgressBar
            ) {
                // Stored so the showProgress observer knows which row and which progress bar the
                // pending action belongs to.
                this@BlockListFragment.progress = progressBar
                clickedPosition = position
                isEditItem = isEditMode

                // PASSWORD_PROTECTION runs the action when the password dialog reports yesOption,
                // LONG_SENTENCE runs it when the long-sentence dialog reports cancelOption, and
                // any other option runs it at once.
                val disableSwitchOption = AppPreferenceUseCase.disableSwitchOption
                if (disableSwitchOption == DisableSwitchOption.PASSWORD_PROTECTION) {
                    // Label for the password prompt; isApp is matched against the type checks
                    featureName = if (appsInfo.isApp == appsInfo.type.equals("Web", true)) {
                        "${appsInfo.appName} ${getString(R.string.removing_item_from_blocklist)}"
                    } else if (appsInfo.isApp == appsInfo.type.equals("Keyword", true)) {
                        "${appsInfo.appName} ${getString(R.string.removing_item_from_blocklist)}"
                    } else {
                        "${
                            AppPackageUtils.getAppName(appsInfo.appPackageName)
                        } ${getString(R.string.removing_item_from_blocklist)}"
                    }
                    // Shown only while attached and not already visible, so a second click does
                    // not show the same instance twice.
                    if (isAdded) {
                        if (!checkPasswordDialog.isVisible) {
                            checkPasswordDialog.setFeatureName(featureName)
                            checkPasswordDialog.show(childFragmentManager, "CheckPasswordDialog")
                        }
                    }
                    // Replaced on every click so the callback uses this click's appsInfo, position
                    // and progressBar.
                    checkPasswordDialog.setOnDismissListener(object :
                        CheckPasswordDialog.CheckPasswordDialogListener {
                        override fun onDismiss(
                            yesOption: Boolean,
                            noOption: Boolean,
                            cancelOption: Boolean
                        ) {
                            if (yesOption) {
                                if (!isEditMode) {
                                    // The row leaves list and adapter only after removeBlockList
                                    // returns; then its progress bar is hidden and checkList
                                    // updates the empty view and warning.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        blockListViewModel.removeBlockList(
                                            appsInfo,
                                            false
                                        )
                                        list.removeAt(position)
                                        blockListFragmentAdapter.notifyItemRemoved(position)
                                        progressBar.visibility = View.GONE
                                        checkList()
                                    }
                                } else {
                                    showEditDialog(appsInfo, position)
                                }
                            }
                        }
                    })
                } else if (disableSwitchOption == DisableSwitchOption.LONG_SENTENCE) {
                    // Same label rule as the password branch; this dialog is shown without
                    // receiving the label.
                    featureName = if (appsInfo.isApp == appsInfo.type.equals("Web", true)) {
                        "${appsInfo.appName} ${getString(R.string.removing_item_from_blocklist)}"
                    } else if (appsInfo.isApp == appsInfo.type.equals("Keyword", true)) {
                        "${appsInfo.appName} ${getString(R.string.removing_item_from_blocklist)}"
                    } else {
                        "${
                            AppPackageUtils.getAppName(appsInfo.appPackageName)
                        } ${getString(R.string.removing_item_from_blocklist)}"
                    }
                    if (isAdded) {
                        if (!longSentencePasswordProtectionDialog.isVisible) {
                            longSentencePasswordProtectionDialog.show(
                                childFragmentManager,
                                "LongPasswordProtectionDialog"
                            )
                        }
                    }
                    // Replaced on every click so the callback acts on this click's row.
                    longSentencePasswordProtectionDialog.setOnDismissListener(object :
                        LongPasswordDialogInterface {
                        override fun onDismiss(
                            yesOption: Boolean,
                            noOption: Boolean,
                            cancelOption: Boolean
                        ) {
                            if (cancelOption) {
                                if (!isEditMode) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        blockListViewModel.removeBlockList(appsInfo, false)
                                        list.removeAt(position)
                                        blockListFragmentAdapter.notifyItemRemoved(position)
                                        progressBar.visibility = View.GONE
                                        checkList()
                                    }
                                } else {
                                    showEditDialog(appsInfo, position)
                                }
                            }
                        }
                    })
                } else {
                    // No protection is set, so removal or editing starts right away.
                    if (!isEditMode) {
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                blockListViewModel.removeBlockList(appsInfo, false)
                                list.removeAt(position)
                                blockListFragmentAdapter.notifyItemRemoved(position)
                                progressBar.visibility = View.GONE
                                checkList()
                            } catch (e: IndexOutOfBoundsException) {
                                blockListFragmentAdapter.notifyItemRemoved(position)
                            }
                        }
                    } else {
                        showEditDialog(appsInfo, position)
                    }
                }
            }

        })

        // true shows the clicked row's progress bar for a removal or the page-wide bar for an
        // edit; false hides the same bar, and for a removal also drops clickedPosition from list
        // and adapter.
        blockListViewModel.showProgress.observe(viewLifecycleOwner) {
            if (it) {
                if (!isEditItem) {
                    progress?.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                }
            } else {
                if (!isEditItem) {
                    progress?.visibility = View.GONE
                    // The range is half-open: with 3 items, clickedPosition may be 0, 1 or 2.
                    // Otherwise the list is left untouched and only an error is logged.
                    if (clickedPosition in 0..<list.size) {
                        list.removeAt(clickedPosition)
                        blockListFragmentAdapter.notifyItemRemoved(clickedPosition)
                    } else {
                        Log.e("BlockListFragment", "Invalid position for removal: $clickedPosition")
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        // LinearLayoutManager with default settings gives a single vertical column.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = blockListFragmentAdapter
        floatingActionButtonCode()
        // First load is requested only while attached to an activity.
        if (isAdded) {
            if (activity != null) {
                blockListViewModel.getBlockList()
            }
        }
        blockListViewModel.uiState.observe(viewLifecycleOwner) { state ->
            // The view model publishes its list as a UI state; only a loaded list is shown here.
            val mList = (state as? BlockListUiState.Success)?.list ?: return@observe
            // Cleared before rebuilding so a reload never duplicates rows.
            list.clear()
            val model: ArrayList<AppsInfo> = ArrayList()
            mList?.let {
                // Search appears only with at least four entries: three hide it, four show it.
                if (it.size < 4) {
                    binding.searchLayout.visibility = View.GONE
                } else {
                    binding.searchLayout.visibility = View.VISIBLE
                }
            }
            mList?.let {
                for (i in it.indices) {
                    // Null entries are skipped, so list can hold fewer rows than mList.
                    val item = it[i] ?: continue
                    model.add(
                        when {
                            item.type.equals("Web", true) -> {
                                AppsInfo(
                                    ResourcesCompat.getDrawable(resources, R.drawable.ic_website_icon, null),
                                    item.appName,
                                    item.appPackageName,
                                    item.isApp,
                                    item.type,
                                    item.id
                                )
                            }

                            item.type.equals("Keyword", true) -> {
                                AppsInfo(
                                    ResourcesCompat.getDrawable(
                                        resources, R.drawable.ic_keyword_icon, null
                                    ),
                                    item.appName,
                                    item.appPackageName,
                                    item.isApp,
                                    item.type,
                                    item.id
                                )
                            }

                            else -> {
                                AppsInfo(
                                    runBlocking { AppPackageUtils.getAppIconByPackageName(item.appPackageName) },
                                    item.appName,
                                    item.appPackageName,
                                    item.isApp,
                                    item.type,
                                    item.id
                                )
                            }
                        }
                    )
                }
            }
            // Converted rows are added in one step, after the full conversion.
            list.addAll(model)
            Log.i(
                "TAG",
                "onViewCreated: list value: ${list.size} || ${model.size} || ${mList.size}"
            )
            // The whole list changed, so the adapter redraws all rows; this is why onViewCreated
            // suppresses NotifyDataSetChanged.
            blockListFragmentAdapter.notifyDataSetChanged()
            checkList()
        }
        // Only afterTextChanged acts, filtering on the full text after each edit; the other two
        // callbacks do nothing.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }

        })
    }
}
