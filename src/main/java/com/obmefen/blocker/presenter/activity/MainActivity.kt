/*
 * Builds the whole main screen in Compose: a navigation drawer wraps a column made of a top row
 * (menu and More buttons), the selected tab's content and the bottom bar. The bottom bar's index
 * is the single piece of state that picks what TabScreen shows. Every tab except Block list is a
 * Fragment placed into Compose by FragmentTab, which adds the fragment when its container attaches
 * and removes it when the tab leaves composition. The Block list tab is pure Compose, fed by three
 * view models that are loaded each time it appears. drawerState is shared by the drawer and the
 * menu button. permissionCount is refreshed on every resume and read by the Block list banner.
 */
package com.obmefen.blocker.presenter.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.obmefen.blocker.streak_screen.badge.ui.StreakBadgesActivity
import com.obmefen.blocker.add_Items_to_custom_list_dialog.AddItemsToCustomListDialog
import com.obmefen.blocker.presenter.dialog.edit_website_and_keyword_dialog.EditWebsiteOrKeywordDialog
import com.obmefen.blocker.blocklist.presenter.BlockListViewModel
import com.obmefen.blocker.custom_list.FeaturesScreen
import com.obmefen.blocker.dashboard.container.DashboardContainerFragment
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.whitelist.ui.WhiteListFragmentViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.obmefen.blocker.forum_screen.CommunityForumFragment
import com.blocking.sites.R
import com.obmefen.blocker.more_options_bottom_dialog.MoreBottomDialog
import com.obmefen.blocker.more_options_bottom_dialog.MoreBottomDialogViewModel
import com.obmefen.blocker.no_internet.BaseActivity
import com.obmefen.blocker.presenter.compose_nav_bar.components.LiquidGlassBottomBar
import com.obmefen.blocker.presenter.root.FocusActivityFragment
import com.obmefen.blocker.premium_screen.BlockPPremiumFragment
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.android.ext.android.inject
import android.content.Intent
import android.os.Build
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringArrayResource
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.block_screen.BlockScreenConstants
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.info_screen.InfoActivity
import com.obmefen.blocker.more_options_bottom_dialog.language.ChangeLanguageDialog
import com.obmefen.blocker.presenter.RatingBottomDialog.RatingBottomDialog
import com.obmefen.blocker.presenter.navigation.NavigationHeader
import com.obmefen.blocker.sign_in.SignInActivity
import com.obmefen.blocker.utils.NetworkConnectivityUtil
import androidx.activity.viewModels
import com.obmefen.blocker.custom_list.FeatureFragmentViewModel
import com.obmefen.blocker.dashboard.DashboardViewModel
import com.obmefen.blocker.check_password_dialog.FeatureNames
import com.obmefen.blocker.custom_app_browser.presentation.ui.guardCustomAppChange
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionActivity

/**
 * The main screen: the bottom bar's five tabs (Dashboard, Block list, Premium, Focus, Community),
 * and the "More" sheet ([MoreBottomDialog]).
 */
class MainActivity : BaseActivity() {

    /**
     * Resolved lazily through Koin on first access. The drawer reads its signInOrOutTextFlow, and
     * onResume asks it to re-check the sign-in state.
     */
    private val moreBottomDialogViewModel: MoreBottomDialogViewModel by inject()
    /**
     * A single injected dialog instance, shown again on each "Rate us" tap.
     */
    private val ratingBottomDialog: RatingBottomDialog by inject()
    /**
     * The block and white list view models are shared by FeaturesScreen, the snackbar Undo and the
     * add/edit dialog callbacks, so a reload from any of them shows up in the same screen.
     */
    private val blockListViewModel: BlockListViewModel by viewModel()
    private val whiteListViewModel: WhiteListFragmentViewModel by viewModel()
    /**
     * Obtained through androidx `viewModels()`, unlike the Koin-provided list models above; both
     * are scoped to this activity.
     */
    private val featureViewModel: FeatureFragmentViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by viewModels()
    /**
     * Compose state, so assigning it in onResume recomposes BlockListTab, which passes it on to
     * FeaturesScreen for the missing-permissions banner.
     */
    private var permissionCount by mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BlockerTheme {
                MainDrawer { MainScreen() }
            }
        }
    }

    /**
     * Runs on every return to the activity, for example back from sign-in, profile or permission
     * screens.
     */
    override fun onResume() {
        super.onResume()
        // Keeps the drawer's sign-in/out text in step with the account state.
        moreBottomDialogViewModel.checkUserSignInStatus()
        // Recounted each time, so the banner drops once permissions have been granted elsewhere.
        permissionCount = dashboardViewModel.getMissingEssentialPermissionsCount(this)
    }

    /** Opens the "More" sheet unless it is already open. */
    fun showMoreOptions() {
        // A second tap while a sheet is already registered under the tag does nothing, so sheets
        // never stack.
        if (supportFragmentManager.findFragmentByTag(MORE_DIALOG_TAG) == null) {
            MoreBottomDialog().show(supportFragmentManager, MORE_DIALOG_TAG)
        }
    }

    /**
     * A plain field rather than remembered state: it lives as long as this activity instance and
     * is shared by MainDrawer and the menu button. After the activity is recreated the drawer
     * starts closed.
     */
    private val drawerState = DrawerState(DrawerValue.Closed)

    /**
     * The drawer: [NavigationHeader] with the signed-in user, the plan, the enable switch and the
     * help, rate and language rows.
     */
    @Composable
    private fun MainDrawer(content: @Composable () -> Unit) {
        // Read again each time the drawer opens: the Dashboard tab's switch may have changed it.
        var mainSwitch by remember(drawerState.targetValue) { mutableStateOf(AppPreferenceUseCase.mainSwitch) }
        // The user, the connection state and the language position are plain reads at composition
        // time. Nothing here observes them, so they change only when the drawer recomposes for
        // some other reason.
        val user = FirebaseAuth.getInstance().currentUser
        val connected = NetworkConnectivityUtil.isNetworkAvailable(this)
        val languagePosition = AppPreferenceUseCase.getLocaleLanguagePosition()
        // The drawer gets a null languageName when the stored position falls outside this array.
        val languageNames = stringArrayResource(R.array.language_names)
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet {
                    // The user name is the stored preference, or Firebase's display name when that
                    // is empty, or "". The sign-in row opens ProfileActivity for a logged-in user
                    // and SignInActivity otherwise. For the switch, `apply` updates both the local
                    // state and the stored value. When turning off, neither changes unless
                    // guardCustomAppChange calls `apply`, so the switch keeps showing on until
                    // then.
                    NavigationHeader(
                        appVersion = stringResource(R.string.nav_bar_version_text,
                            packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()),
                        deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
                        wifiName = stringResource(if (connected) R.string.nav_bar_network_connected_text
                            else R.string.nav_bar_network_not_connected_text),
                        userName = AppPreferenceUseCase.userName.ifEmpty { user?.displayName.orEmpty() },
                        userEmail = FirebaseUtils.getEmailId().orEmpty(),
                        planName = stringResource(if (AppPreferenceUseCase.getIsUserSubscribed()) R.string.nav_bar_plan_premium_text
                            else R.string.nav_bar_plan_free_text),
                        signInTextFlow = moreBottomDialogViewModel.signInOrOutTextFlow,
                        onSignInClick = {
                            val screen = if (FirebaseUtils.isUserLoggedIn()) ProfileActivity::class.java else SignInActivity::class.java
                            startActivity(Intent(this@MainActivity, screen))
                        },
                        onSocialClick = {},
                        onDebugClick = {},
                        onHelpClick = { startActivity(Intent(this@MainActivity, InfoActivity::class.java)) },
                        onPlanClick = {},
                        onRateUsClick = { ratingBottomDialog.show(supportFragmentManager, "RatingBottomDialog") },
                        onLanguageClick = { ChangeLanguageDialog().show(supportFragmentManager, "languageDialog") },
                        onSwitchToggle = mainSwitch,
                        onSwitchChanged = { on ->
                            // Stored through the Dashboard tab's view model, so its main switch shows
                            // the new value; turning off first passes the same barrier as that switch.
                            val apply = { mainSwitch = on; dashboardViewModel.setMainSwitch(on) }
                            if (on) apply() else guardCustomAppChange(this@MainActivity, getString(FeatureNames.APPS_AND_WEBSITE_BLOCKING_SWITCH), apply)
                        },
                        onLogoutClick = {},
                        onDismissClick = {},
                        onProfileClick = {},
                        onEditClick = {},
                        onBackClick = {},
                        languageName = languageNames.getOrNull(languagePosition),
                        onBadgesClick = { startActivity(Intent(this@MainActivity, StreakBadgesActivity::class.java)) },
                    )
                }
            },
            content = content,
        )
    }

    @Composable
    private fun MainScreen() {
        // Tied to this composition; needed because drawerState.open() suspends until the open
        // animation finishes.
        val scope = rememberCoroutineScope()
        // The block screen's edit-block-list action opens the Block list tab.
        var selectedTab by rememberSaveable {
            // Saveable, so the tab survives configuration changes. The intent extra is consulted
            // only when no saved value exists: true gives TAB_BLOCK_LIST (1), false or missing
            // gives 0 (Dashboard).
            mutableIntStateOf(if (intent.getBooleanExtra(BlockScreenConstants.FROM_BLOCK_SCREEN_EDIT_BLOCK_LIST, false)) TAB_BLOCK_LIST else 0)
        }
        // The weighted Box in the middle takes whatever height the fixed top row and bottom bar
        // leave.
        Column(Modifier.fillMaxSize().background(colorResource(R.color.background_color_dark))) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { scope.launch { drawerState.open() } }) {
                    Text(stringResource(R.string.nav_bar_menu_text))
                }
                // Empty weighted spacer that pushes the More button to the far end of the row.
                Box(Modifier.weight(1f))
                TextButton(onClick = { showMoreOptions() }) {
                    Text(stringResource(R.string.main_screen_more_text))
                }
            }
            Box(Modifier.weight(1f).fillMaxWidth()) {
                TabScreen(selectedTab)
            }
            // Writing selectedTab recomposes TabScreen. The previous FragmentTab leaves
            // composition and its fragment is removed.
            LiquidGlassBottomBar(selectedIndex = selectedTab, onTabSelected = { selectedTab = it })
        }
    }

    /**
     * Hosts the screen of each tab.
     */
    @Composable
    private fun TabScreen(index: Int) {
        // Index 4 (TAB_COMMUNITY) and any other value outside 0..3 fall to the else branch and
        // show the community forum. Each fragment tab has its own tag, so disposing one removes
        // only that tab's fragment.
        when (index) {
            TAB_DASHBOARD -> FragmentTab("dashboard") { DashboardContainerFragment() }
            TAB_BLOCK_LIST -> BlockListTab()
            TAB_PREMIUM -> FragmentTab("premium") { BlockPPremiumFragment() }
            TAB_FOCUS -> FragmentTab("focus") { FocusActivityFragment() }
            else -> FragmentTab("community") { CommunityForumFragment() }
        }
    }

    /**
     * The Block list tab: both lists from their view models, the items synced to a signed-in
     * user's account pulled from the server, and the banner while permissions are missing. A
     * removed item can be brought back from the snackbar's Undo while its deletion waits.
     */
    @Composable
    private fun BlockListTab() {
        // Remembered per visit to the tab; leaving the tab drops any pending snackbars.
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        // Resolved here because showUndo runs in a coroutine, outside the composable context where
        // stringResource is available.
        val removed = stringResource(R.string.common_string_removed)
        val undo = stringResource(R.string.common_string_undo)
        // Runs once each time the tab enters composition. It first loads the protection setting
        // and both lists from what is stored locally, then pulls synced data. Only when
        // retrieveSyncData returns true are both lists read again, so the synced items appear.
        LaunchedEffect(Unit) {
            featureViewModel.fetchBlockAppsAndWebsite()
            blockListViewModel.getBlockList()
            whiteListViewModel.getWhiteList()
            if (featureViewModel.retrieveSyncData()) {
                blockListViewModel.getBlockList()
                whiteListViewModel.getWhiteList()
            }
        }
        // The item is already removed before this runs. showSnackbar suspends until the snackbar
        // is dismissed or its action is tapped, and only ActionPerformed restores the item by its
        // id. Snackbars from several quick removals are shown one after another.
        fun showUndo(item: AppsInfo, onUndo: (String) -> Unit) {
            scope.launch {
                if (snackbarHostState.showSnackbar(removed, undo) == SnackbarResult.ActionPerformed) onUndo(item.id)
            }
        }
        Box(Modifier.fillMaxSize()) {
            // onAddItems maps tab 0 to the block-list dialog and any other tab to the whitelist.
            // Tapping an app does nothing; only websites and keywords (isApp false) open the edit
            // dialog.
            FeaturesScreen(
                featureViewModel, blockListViewModel, whiteListViewModel,
                permissionCount = permissionCount,
                locked = false,
                onAddItems = { tab -> showAddItems(tab == 0) },
                onToolbarClick = { startActivity(Intent(this@MainActivity, BlockerPermissionActivity::class.java)) },
                onEvent = {},
                onProtectionChange = { featureViewModel.setBlockAppsAndWebsite(it) },
                onBlockItemClick = { item, _ -> if (!item.isApp) showEditDialog(item, true) },
                onBlockItemSelected = {},
                onBlockItemRemove = { item, _, _ ->
                    blockListViewModel.removeBlockList(item)
                    showUndo(item) { blockListViewModel.undoDeletion(it) }
                },
                onWhiteItemClick = { item, _ -> if (!item.isApp) showEditDialog(item, false) },
                onWhiteItemRemove = { item, _, _ ->
                    whiteListViewModel.removeWhiteList(item)
                    showUndo(item) { whiteListViewModel.undoDeletion(it) }
                },
            )
            // Drawn inside the same Box as the screen, so the snackbar floats over its bottom
            // edge.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }

    /** "Add items" of the block list (or whitelist); the lists reload when it closes. */
    private fun showAddItems(isBlockScreen: Boolean) {
        // Keeps a second "add items" dialog from opening while one is already registered.
        if (supportFragmentManager.findFragmentByTag(ADD_ITEMS_DIALOG_TAG) != null) return
        val dialog = AddItemsToCustomListDialog(isBlockScreen)
        // Registered before show(), so closing the dialog in any way reloads both lists.
        dialog.setOnDismissListener(object : AddItemsToCustomListDialog.OnAddItemsToCustomListDialogDismissListener {
            override fun onDismiss() {
                blockListViewModel.getBlockList()
                whiteListViewModel.getWhiteList()
            }
        })
        dialog.show(supportFragmentManager, ADD_ITEMS_DIALOG_TAG)
    }

    /** Edits a website or keyword of the block list (or whitelist) in EditWebsiteOrKeywordDialog. */
    private fun showEditDialog(item: AppsInfo, isBlockScreen: Boolean) {
        // The website flag comes from a case-insensitive type check: "web" or "WEB" gives true,
        // and any other type, such as a keyword, gives false.
        val dialog = EditWebsiteOrKeywordDialog(item, item.type.equals("Web", true), isBlockScreen)
        dialog.setOnItemClickListener(object : EditWebsiteOrKeywordDialog.OnItemClickListener {
            override fun onItemClick(isSaved: Boolean, newName: String, isWebsite: Boolean, isBlockScreen: Boolean) {
                // A cancelled edit leaves both lists untouched; only a save reloads them.
                if (isSaved) {
                    blockListViewModel.getBlockList()
                    whiteListViewModel.getWhiteList()
                }
            }
        })
        dialog.show(supportFragmentManager, "EditWebsiteOrKeywordDialog")
    }

    /** Shows a tab's fragment in a container of its own; leaving the tab removes the fragment. */
    @Composable
    private fun FragmentTab(tag: String, create: () -> Fragment) {
        // The factory runs once each time the tab enters composition. generateViewId gives every
        // container a distinct id, so the transaction targets this container only.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                FragmentContainerView(context).apply {
                    id = View.generateViewId()
                    // The transaction waits until the container is attached, so the
                    // FragmentManager can find the view by its id. commitNow applies it
                    // synchronously, and AllowingStateLoss keeps it from throwing after the state
                    // has been saved.
                    doOnAttach {
                        supportFragmentManager.beginTransaction().replace(id, create(), tag).commitNowAllowingStateLoss()
                    }
                }
            },
        )
        // Keyed by tag: when the tab leaves composition, the fragment is found by tag and removed.
        // Coming back calls create() again, so the tab starts with a new fragment instance.
        DisposableEffect(tag) {
            onDispose {
                supportFragmentManager.findFragmentByTag(tag)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
                }
            }
        }
    }

    @Composable
    private fun TabPlaceholder(title: String) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(title, color = BlockerTheme.colors.blocker_title_text_color)
        }
    }

    /**
     * The tab indices follow the bottom bar's order (0 to 4). The dialog tags are what the
     * duplicate-show checks look up.
     */
    companion object {
        const val TAB_DASHBOARD = 0
        const val TAB_BLOCK_LIST = 1
        const val TAB_PREMIUM = 2
        const val TAB_FOCUS = 3
        const val TAB_COMMUNITY = 4
        private const val MORE_DIALOG_TAG = "MoreBottomDialog"
        private const val ADD_ITEMS_DIALOG_TAG = "AddItemsToCustomListDialog"
    }
}
