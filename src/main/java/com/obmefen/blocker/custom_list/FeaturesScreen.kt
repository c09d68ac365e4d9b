/*
 * Renders the Block list tab in two layers. A view-model-bound FeaturesScreen reads LiveData from
 * three view models as Compose state and forwards everything to a stateless overload. That
 * overload lays out the permission banner, the tab card and the add button. It keeps the selected
 * tab in local state: CustomSlidingTabs changes it, AnimatedContent swaps BlockListScreen and
 * WhiteListScreen on it, and the add button reports it. The bound overload owns the protection
 * switch state and remembers its callback lambdas so they keep their identity across
 * recompositions.
 */
package com.obmefen.blocker.custom_list

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.blocklist.presenter.BlockListScreen
import com.obmefen.blocker.blocklist.presenter.BlockListUiState
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.whitelist.ui.WhiteListScreen
import com.obmefen.blocker.whitelist.ui.WhiteListUiState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import com.obmefen.blocker.blocklist.presenter.BlockListViewModel
import com.obmefen.blocker.whitelist.ui.WhiteListFragmentViewModel

/**
 * The Block list tab fed by its view models: the lists, their progress flags and the block
 * switch are read from them, and undo, search and the swipe-tutorial dismissal go to them.
 */
@Composable
fun FeaturesScreen(
    featureViewModel: FeatureFragmentViewModel,
    blockListViewModel: BlockListViewModel,
    whiteListViewModel: WhiteListFragmentViewModel,
    permissionCount: Int,
    locked: Boolean,
    onAddItems: (Int) -> Unit,
    onToolbarClick: () -> Unit,
    onEvent: (Boolean) -> Unit,
    onProtectionChange: (Boolean) -> Unit,
    onBlockItemClick: (AppsInfo, Int) -> Unit,
    onBlockItemSelected: (AppsInfo) -> Unit,
    onBlockItemRemove: (AppsInfo, Int, () -> Unit) -> Unit,
    onWhiteItemClick: (AppsInfo, Int) -> Unit,
    onWhiteItemRemove: (AppsInfo, Int, () -> Unit) -> Unit,
) {
    // Each LiveData is read through the observeAsState helper below. Until it has a value, the
    // fallback is used: false for the flags and Loading for both lists.
    val blockAppsAndWebsite by featureViewModel.blockAppsAndWebsite.observeAsState(false)
    val blockListState by blockListViewModel.uiState.observeAsState(BlockListUiState.Loading)
    val whiteListState by whiteListViewModel.uiState.observeAsState(WhiteListUiState.Loading)
    val showBlockProgress by blockListViewModel.showProgress.observeAsState(false)
    val showWhiteProgress by whiteListViewModel.showProgress.observeAsState(false)
    // Starts off and is written only by the protection callback, before the caller hears of it.
    var protectionSwitch by remember { mutableStateOf(false) }
    // Each remembered lambda is rebuilt only when its key changes, so the stateless overload
    // receives the same instances across recompositions. The protection lambda updates local state
    // before calling the caller's handler.
    FeaturesScreen(
        blockAppsAndWebsite, protectionSwitch, blockListState, whiteListState, showBlockProgress, showWhiteProgress,
        permissionCount, locked, onAddItems, onToolbarClick, onEvent,
        onProtectionChange = remember(onProtectionChange) { { enabled -> protectionSwitch = enabled; onProtectionChange(enabled) } },
        onBlockItemClick, onBlockItemSelected, onBlockItemRemove, onWhiteItemClick, onWhiteItemRemove,
        onBlockUndo = remember(blockListViewModel) { { blockListViewModel.undoDeletion(it) } },
        onWhiteUndo = remember(whiteListViewModel) { { whiteListViewModel.undoDeletion(it) } },
        onBlockTutorialDismiss = remember(blockListViewModel) { { blockListViewModel.dismissSwipeTutorial() } },
        onWhiteTutorialDismiss = remember(whiteListViewModel) { { whiteListViewModel.dismissSwipeTutorial() } },
        onBlockSearch = remember(blockListViewModel) { { blockListViewModel.filter(it) } },
        onWhiteSearch = remember(whiteListViewModel) { { whiteListViewModel.filter(it) } },
    )
}

/**
 * The flow is remembered per LiveData instance, so recomposition does not resubscribe. The first
 * frame uses the LiveData's current value, or initial when it is null. Example: a list that has
 * not emitted yet shows Loading.
 */
@Composable
private fun <T> LiveData<T>.observeAsState(initial: T): State<T> =
    remember(this) { asFlow() }.collectAsState(value ?: initial)

/**
 * The Block list tab: the permission banner, the Block list / Whitelist tabs in a card, and the
 * add-items button (it reports the selected tab: 0 block list, 1 whitelist). While locked, a
 * translucent overlay swallows clicks on the lists and the button is disabled. The block switch,
 * the protection switch, onEvent and the undo callbacks are taken but not shown or called here;
 * undo reaches the caller through the remove callbacks.
 */
@Composable
fun FeaturesScreen(
    blockAppsAndWebsite: Boolean,
    protectionSwitch: Boolean,
    blockListState: BlockListUiState,
    whiteListState: WhiteListUiState,
    showBlockProgress: Boolean,
    showWhiteProgress: Boolean,
    permissionCount: Int,
    locked: Boolean,
    onAddItems: (Int) -> Unit,
    onToolbarClick: () -> Unit,
    onEvent: (Boolean) -> Unit,
    onProtectionChange: (Boolean) -> Unit,
    onBlockItemClick: (AppsInfo, Int) -> Unit,
    onBlockItemSelected: (AppsInfo) -> Unit,
    onBlockItemRemove: (AppsInfo, Int, () -> Unit) -> Unit,
    onWhiteItemClick: (AppsInfo, Int) -> Unit,
    onWhiteItemRemove: (AppsInfo, Int, () -> Unit) -> Unit,
    onBlockUndo: (String) -> Unit,
    onWhiteUndo: (String) -> Unit,
    onBlockTutorialDismiss: () -> Unit,
    onWhiteTutorialDismiss: () -> Unit,
    onBlockSearch: (String) -> Unit,
    onWhiteSearch: (String) -> Unit,
) {
    val mediumFont = FontFamily(Font(R.font.blocker_medium))
    val boldFont = FontFamily(Font(R.font.blocker_bold))
    // Tab index 0 is the block list and 1 the whitelist; the tab starts on the block list. The
    // value survives recomposition but not leaving the composition.
    var selectedTab by remember { mutableIntStateOf(0) }
    // The Scaffold content has two siblings. The Box holding the add button is drawn over the
    // Column, ignores the Scaffold padding and sits 100dp above the bottom.
    Scaffold(containerColor = colorResource(R.color.background_color_dark)) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            FeaturesToolbar(permissionCount, onToolbarClick, mediumFont, boldFont)
            // Weight 1 gives the card area all the height left below the banner.
            Box(modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 14.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.TopCenter),
                ) {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(25.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.blocker_card_background_color)),
                    ) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            CustomSlidingTabs(selectedTab, { selectedTab = it }, mediumFont)
                            // With fill = false, the list area takes only the height its content
                            // needs, capped at what is left after the tabs.
                            Box(modifier = Modifier.weight(1f, fill = false)) {
                                // The new tab fades in over 220 ms after a 90 ms delay, while the
                                // old one fades out over 90 ms. The incoming content starts only
                                // once the outgoing one is gone.
                                AnimatedContent(
                                    targetState = selectedTab,
                                    transitionSpec = { fadeIn(tween(220, 90)) togetherWith fadeOut(tween(90)) },
                                    label = "tabTransition",
                                ) { tab ->
                                    if (tab == 0) {
                                        // The remove callback is adapted for the caller: the
                                        // list's undo is passed on wrapped in a new lambda, so the
                                        // caller decides when the item is restored.
                                        BlockListScreen(
                                            blockListState, showBlockProgress, onBlockSearch, onBlockItemClick,
                                            onBlockItemSelected, { info, index, undo -> onBlockItemRemove(info, index) { undo() } },
                                            onBlockTutorialDismiss,
                                        )
                                    } else {
                                        WhiteListScreen(
                                            whiteListState, showWhiteProgress, onWhiteSearch, onWhiteItemClick,
                                            onDeleteItem = { info, index, undo -> onWhiteItemRemove(info, index) { undo() } },
                                            onTutorialDismiss = onWhiteTutorialDismiss,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The overlay matches the card's size and corner radius. Its empty clickable
                    // consumes taps, so nothing underneath reacts while locked.
                    if (locked) {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(25.dp))
                                .background(colorResource(R.color.blocker_card_background_color).copy(alpha = 0.5f))
                                .clickable {},
                        )
                    }
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = 100.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Disabled while locked, in step with the overlay. The click passes the current tab
            // index, 0 or 1.
            Button(
                onClick = { onAddItems(selectedTab) },
                modifier = Modifier.padding(horizontal = 100.dp).fillMaxWidth().height(40.dp),
                enabled = !locked,
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.blocker_button_color),
                    disabledContainerColor = colorResource(R.color.blocker_button_color).copy(alpha = 0.5f),
                ),
            ) {
                Text(stringResource(R.string.feature_fragment_add_items), color = Color.White, fontSize = 14.sp, fontFamily = mediumFont)
            }
        }
    }
}

/**
 * Two tabs in a rounded, bordered 34-high strip; a half-width indicator slides under the selected
 * one. Clicks report 0 or 1.
 */
@Composable
fun CustomSlidingTabs(selectedTab: Int, onTabChange: (Int) -> Unit, font: FontFamily) {
    // BoxWithConstraints exposes maxWidth, which the indicator uses to travel exactly half the
    // strip.
    BoxWithConstraints(
        modifier = Modifier
            .padding(18.dp, 18.dp, 18.dp, 10.dp)
            .fillMaxWidth()
            .height(34.dp)
            .clip(RoundedCornerShape(25.dp))
            .border(0.5.dp, colorResource(R.color.blocker_divider_color), RoundedCornerShape(25.dp)),
    ) {
        // The offset animates over 250 ms: 0 for the first tab and half the width for the second.
        // Example: a 300dp strip moves the indicator to 150dp.
        val indicatorOffset by animateDpAsState(if (selectedTab == 0) 0.dp else maxWidth / 2, tween(250), label = "tabIndicator")
        // Only the outer corners are rounded, and the shape follows selectedTab at once while the
        // offset is still animating.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.5f)
                .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
                .clip(
                    if (selectedTab == 0) RoundedCornerShape(topStart = 25.dp, bottomStart = 25.dp)
                    else RoundedCornerShape(topEnd = 25.dp, bottomEnd = 25.dp),
                )
                .background(colorResource(R.color.blocker_button_color)),
        )
        // Drawn after the indicator, so the labels sit on top of it.
        Row(modifier = Modifier.fillMaxSize()) {
            // List order fixes the indices reported to onTabChange: block list 0, whitelist 1.
            listOf(R.string.feature_frag_Block_list, R.string.feature_frag_WhiteList).forEachIndexed { index, label ->
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight().clickable { onTabChange(index) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        stringResource(label),
                        color = if (index == selectedTab) Color.White else colorResource(R.color.blocker_text_desc_color),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = font,
                    )
                }
            }
        }
    }
}

/** The banner asking for the missing permissions; shown only while some are missing. */
@Composable
fun FeaturesToolbar(permissionCount: Int, onToolbarClick: () -> Unit, mediumFont: FontFamily, boldFont: FontFamily) {
    // Shown only while permissionCount is above 0, so zero or a negative count hides it. It slides
    // and fades both in and out.
    AnimatedVisibility(
        visible = permissionCount > 0,
        enter = slideInVertically(spring(stiffness = 200f)) + fadeIn(tween(300)),
        exit = slideOutVertically(spring(stiffness = 200f)) + fadeOut(tween(300)),
    ) {
        Card(
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .padding(top = 10.dp, bottom = 4.dp)
                .fillMaxWidth()
                .clickable { onToolbarClick() },
            shape = RoundedCornerShape(25.dp),
            colors = CardDefaults.cardColors(containerColor = BlockerTheme.colors.blocker_red_color.copy(alpha = 0.2f)),
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(R.drawable.ic_diamond_warning), null, modifier = Modifier.size(32.dp))
                Spacer(modifier = Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // permissionCount is passed as a format argument of the title string.
                    Text(
                        stringResource(R.string.features_toolbar_provide_permissions, permissionCount),
                        color = BlockerTheme.colors.blocker_red_color,
                        fontSize = 16.sp,
                        fontFamily = mediumFont,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        stringResource(R.string.features_toolbar_essential_permissions_desc),
                        modifier = Modifier.padding(end = 10.dp),
                        color = BlockerTheme.colors.blocker_text_desc_color,
                        fontSize = 14.sp,
                        fontFamily = mediumFont,
                    )
                }
            }
        }
    }
}

/** Sample lists, the permission banner and the lock overlay. */
@Preview
@Composable
fun FeaturesScreenPreview_Normal() {
    // Five sample entries, and the same list feeds both tabs.
    val apps = listOf(
        AppsInfo(null, "Facebookt", "com.facebook.katana", true, "App", "1"),
        AppsInfo(null, "Facebookg", "com.facebook.katana", true, "App", "3"),
        AppsInfo(null, "Facebookd", "com.facebook.katana", true, "App", "4"),
        AppsInfo(null, "Facebook", "com.facebook.katana", true, "App", "5"),
        AppsInfo(null, "google.com", "google.com", false, "Web", "2"),
    )
    // Positional arguments: block switch on, protection off, both lists loaded, no progress, 3
    // missing permissions and locked, followed by no-op callbacks. The preview therefore shows
    // both the banner and the lock overlay.
    FeaturesScreen(
        true, false, BlockListUiState.Success(apps), WhiteListUiState.Success(apps), false, false, 3, true,
        {}, {}, {}, {}, { _, _ -> }, {}, { _, _, _ -> }, { _, _ -> }, { _, _, _ -> }, {}, {}, {}, {}, {}, {},
    )
}
