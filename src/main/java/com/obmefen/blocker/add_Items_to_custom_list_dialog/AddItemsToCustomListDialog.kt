/*
 * Runs a full-screen Compose dialog that adds apps, websites or keywords to either the block list
 * or the whitelist, chosen by the constructor flag. AddItemsContent switches among three views
 * held in remembered state: buttons, app picker, and one app's rule options. Rules made on the
 * options screen are staged in a list shared by both app views until the picker saves. saveApps
 * stores each app locally, reports each stored app to the server, and closes the dialog once the
 * last save answers; onDismiss then tells the caller.
 */
package com.obmefen.blocker.add_Items_to_custom_list_dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.google.gson.Gson
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.domain.model.BlockingType
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppBlockOptionsScreen
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogScreen
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogViewModel
import com.obmefen.blocker.presenter.dialog.apps_dialog.StagedAppRule
import com.obmefen.blocker.presenter.dialog.keyword_web_dialog.KeywordAndWebDialog
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.IDGeneratorUtil
import com.obmefen.blocker.whitelist.data.database.WhiteList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * "Add items" of the block list / whitelist: the user picks what to add. Apps are chosen in the
 * app picker; on the block list each app gets its rule (always, block window, allow window,
 * daily limit) on the options screen before the picker saves them.
 */
class AddItemsToCustomListDialog(private val isBlockScreen: Boolean) : DialogFragment() {

    // The system recreates a shown dialog with this constructor after a rotation or process
    // restore; which list it adds to and its listener are not kept, so onCreate closes that copy.
    constructor() : this(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy restored this way never had setOnDismissListener called, so its listener field is
        // null.
        if (savedInstanceState != null) dismiss()
    }

    interface OnAddItemsToCustomListDialogDismissListener {
        fun onDismiss()
    }

    /**
     * Set by the caller after construction; onDismiss calls it however this dialog closes: back or
     * outside tap, the keyword dialog's success, or the last save.
     */
    private var onDismissListener: OnAddItemsToCustomListDialogDismissListener? = null
    private val appsDialogViewModel: AppsDialogViewModel by viewModel()
    private val gson = Gson()

    fun setOnDismissListener(listener: OnAddItemsToCustomListDialogDismissListener) {
        onDismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { BlockerTheme { AddItemsContent() } }
        }
    }

    /**
     * The dialog's window exists by onStart, so the full-screen size and transparent background
     * are set here, leaving the Compose content to draw its own surfaces.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    @Composable
    private fun AddItemsContent() {
        var showApps by remember { mutableStateOf(false) }
        var optionsFor by remember { mutableStateOf<AppsInfo?>(null) }
        val staged = remember { mutableStateListOf<StagedAppRule>() }
        // Copied into a local val because a delegated var cannot be smart-cast; the null check on
        // app keeps it non-null inside the first branch.
        val app = optionsFor
        when {
            // The options screen takes priority over the picker, which takes priority over the
            // buttons; leaving options returns to the picker because showApps stays true. Saving
            // keeps at most one staged rule per package: com.x staged as ALWAYS and then saved as
            // SCREEN_TIME 30 leaves only the SCREEN_TIME rule.
            app != null -> AppBlockOptionsScreen(
                appsInfo = app,
                onBack = { optionsFor = null },
                onSave = { type, windows, limit ->
                    staged.removeAll { it.app.appPackageName == app.appPackageName }
                    staged.add(StagedAppRule(app, type, windows, limit))
                    optionsFor = null
                },
            )
            // The whitelist picker hides browsers, and only on the block list does tapping an app
            // open its options. Closing the picker returns to the buttons with staged rules kept,
            // since staged is remembered above both views.
            showApps -> AppsDialogScreen(
                excludeBrowsers = !isBlockScreen,
                stagedRules = staged,
                onRuleStaged = { staged.add(it) },
                onRuleClick = { optionsFor = it.app },
                onSaveRules = { rules, selected -> saveApps(rules, selected) },
                onTutorialConfirm = {},
                onDismiss = { showApps = false },
                onAppClick = { if (isBlockScreen) optionsFor = it },
                viewModel = appsDialogViewModel,
            )
            else -> Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BlockerBlueButton(text = stringResource(R.string.add_items_dialog_website_text), onClick = { openKeywordAndWebDialog(true) })
                BlockerBlueButton(text = stringResource(R.string.add_items_dialog_keyword_text), onClick = { openKeywordAndWebDialog(false) })
                BlockerBlueButton(text = stringResource(R.string.add_items_dialog_app_text), onClick = { showApps = true })
            }
        }
    }

    /** A website or keyword is typed in its own dialog; once one is added this dialog closes too. */
    private fun openKeywordAndWebDialog(isWebsite: Boolean) {
        // Shown in parentFragmentManager, so it stays when this dialog dismisses itself; the
        // listener's own isBlockScreen argument is not read. isAdded avoids dismissing a dialog
        // that has already been removed.
        KeywordAndWebDialog.newInstance(isBlockScreen, isWebsite, object : KeywordAndWebDialog.OnKeywordAndWebsiteItemClickListener {
            override fun onItemClick(isBlockScreen: Boolean) {
                if (isAdded) dismiss()
            }
        }).show(parentFragmentManager, "KeywordAndWebDialog")
    }

    /**
     * Saves each staged rule through its use case; apps picked without a rule are added plainly.
     * Each app stored is sent to the server with its rule.
     */
    private fun saveApps(rules: List<StagedAppRule>, selected: List<AppsInfo>) {
        // Selected apps that also have a rule are saved once, with the rule.
        val plain = selected.filter { app -> rules.none { it.app.appPackageName == app.appPackageName } }
        // One count per save started: 2 staged rules and 3 plain apps give 5, and the dialog
        // closes after the fifth callback. With nothing staged or selected the count starts at 0,
        // no callback runs, and the dialog stays open.
        var pending = rules.size + plain.size
        // The Boolean is ignored, so a failed save counts toward closing like a successful one.
        val done: (Boolean) -> Unit = { if (--pending == 0 && isAdded) dismiss() }
        // Builds one callback per app: only a save that reports true is sent to the server;
        // without a rule the record gets ALWAYS and a limit of 0, and windows stays null unless
        // passed.
        fun saved(app: AppsInfo, id: String, rule: StagedAppRule? = null, windows: String? = null): (Boolean) -> Unit = { added ->
            if (added && isBlockScreen) {
                // The rule type is sent by enum name, such as BLOCK_WINDOW, with the same random
                // id as the local save, so both refer to one entry.
                appsDialogViewModel.addBlockListAppToServer(BlockList(app.appName, app.appPackageName, true, "App", id,
                    rule?.type?.name ?: BlockingType.ALWAYS.name, windows, rule?.limitMins ?: 0))
            } else if (added) {
                appsDialogViewModel.addWhiteListAppToServer(WhiteList(app.appName, app.appPackageName, true, "App", id))
            }
            done(added)
        }
        rules.forEach { rule ->
            val pkg = rule.app.appPackageName
            val id = IDGeneratorUtil.getRandomAlphanumericString()
            // Serialized for every rule but passed on only for the two window types; ALWAYS and
            // SCREEN_TIME rules reach the server with windows null.
            val windows = gson.toJson(rule.windows)
            when (rule.type) {
                BlockingType.ALWAYS -> appsDialogViewModel.saveAlwaysBlock(pkg, id, saved(rule.app, id, rule))
                BlockingType.BLOCK_WINDOW -> appsDialogViewModel.saveBlockDuringWindow(pkg, id, windows, saved(rule.app, id, rule, windows))
                BlockingType.ALLOW_WINDOW -> appsDialogViewModel.saveAllowDuringWindow(pkg, id, windows, saved(rule.app, id, rule, windows))
                BlockingType.SCREEN_TIME -> appsDialogViewModel.saveScreenTimeLimit(pkg, id, rule.limitMins, saved(rule.app, id, rule))
            }
        }
        // Plain block-list apps are saved as an always-block rule; plain whitelist apps go through
        // addApps, called here with false.
        plain.forEach { app ->
            val id = IDGeneratorUtil.getRandomAlphanumericString()
            if (isBlockScreen) {
                appsDialogViewModel.saveAlwaysBlock(app.appPackageName, id, saved(app, id))
            } else {
                // This scope is not bound to the fragment, so the save continues after the dialog
                // closes; the result is posted back to the main thread, where the count is updated
                // and isAdded checked.
                CoroutineScope(Dispatchers.IO).launch {
                    val added = appsDialogViewModel.addApps(false, app.appPackageName, id)
                    launch(Dispatchers.Main) { saved(app, id)(added) }
                }
            }
        }
    }
}
