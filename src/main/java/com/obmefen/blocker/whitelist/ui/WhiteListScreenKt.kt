/*
 * Renders the white list from a WhiteListUiState as a loading spinner, an empty message, a lazy
 * list of items or a red error text, with an optional search box above. Two effects restart
 * whenever uiState changes: one seeds a shared set of seen item ids from the first non-empty list,
 * the other jumps to the top when the list grows and its first item changes. buildItemsList reads
 * that set to decide which rows run the arrival animation, and each row adds its own id once
 * composed. Deletions, edits and detail requests go back to the caller through the passed
 * callbacks.
 */
@file:JvmName("WhiteListScreenKt")

package com.obmefen.blocker.whitelist.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.blocking.sites.R
import com.obmefen.blocker.blocklist.presenter.BlockListItem
import com.obmefen.blocker.blocklist.presenter.EmptyState
import com.obmefen.blocker.blocklist.presenter.SearchBox
import com.obmefen.blocker.blocklist.presenter.SwipeToDismissItem
import com.obmefen.blocker.blocklist.presenter.arrivalAnimation
import com.obmefen.blocker.model.AppsInfo

/**
 * Count of leading items from the first non-empty list that are put into the seen set before any
 * row marks itself; with 12 items, the ids of items 0 to 7 are added.
 */
private const val ANIMATED_ON_FIRST_LOAD = 8

@Composable
fun WhiteListScreen(
    uiState: WhiteListUiState,
    showTutorial: Boolean,
    onSearchQueryChanged: (String) -> Unit,
    onEditItem: (AppsInfo, Int) -> Unit,
    onShowDetails: (AppsInfo) -> Unit = {},
    onDeleteItem: (AppsInfo, Int, () -> Unit) -> Unit,
    onTutorialDismiss: () -> Unit = {},
) {
    // A plain HashSet rather than Compose state, so adding ids never triggers recomposition; a
    // change only shows when a row is next composed. It is shared with buildItemsList and survives
    // recomposition through remember.
    val seenItemIds = remember { HashSet<String>() }
    // Flips to true once and stays true, so the seeding below runs at most once per remembered
    // screen.
    var seededFirstLoad by remember { mutableStateOf(false) }
    // Local copy of the query, kept so the search box stays visible while a query is typed even if
    // the results drop below four.
    var searchQuery by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // Remember the size and top item of the previous list so the list jumps
    // to the top when it grew and its first item changed.
    var previousCount by remember { mutableIntStateOf(0) }
    // Null until the first Success, and again whenever a Success list is empty.
    var previousTopId by remember { mutableStateOf<String?>(null) }

    // Mark the first items of the initial load as already seen, once per screen,
    // so only later arrivals run the arrival animation.
    LaunchedEffect(uiState) {
        // An empty list returns without setting the flag, so seeding waits for the first list that
        // has items.
        if (uiState is WhiteListUiState.Success && !seededFirstLoad) {
            val items = uiState.list
            if (items.isEmpty()) return@LaunchedEffect
            val initialBatch = items.take(ANIMATED_ON_FIRST_LOAD)
            initialBatch.forEach { seenItemIds.add(it.id) }
            seededFirstLoad = true
        }
    }

    LaunchedEffect(uiState) {
        if (uiState is WhiteListUiState.Success) {
            val list = uiState.list
            val topId = list.firstOrNull()?.id
            val previous = previousCount
            // Requires that there was a non-empty list before and that it is now longer. From 3
            // items to 4 with a new first id, it scrolls; on the first load (previous 0), after a
            // removal, or after a reorder of the same size, it does not.
            val isNewItemAtTop = previous in 1 until list.size && topId != previousTopId
            if (isNewItemAtTop) {
                // Jumps straight to the first row without animating.
                listState.scrollToItem(0)
            }
            // Stored only after the comparison above, which reads the values from the previous
            // Success.
            previousTopId = topId
            previousCount = list.size
        }
    }

    val focusManager = LocalFocusManager.current
    val haptic = LocalHapticFeedback.current
    // Shared by the search box, the empty state and every list row.
    val blockerMedium = FontFamily(Font(R.font.blocker_medium))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.blocker_card_background_color)),
    ) {
        // The search box is shown with at least 4 items or while a query is active.
        if (uiState is WhiteListUiState.Success && (uiState.list.size >= 4 || searchQuery.isNotEmpty())) {
            // The query is stored locally before it is forwarded, so the visibility test above
            // sees it on the next composition.
            SearchBox(
                searchQuery,
                { query ->
                    searchQuery = query
                    onSearchQueryChanged(query)
                },
                focusManager,
                blockerMedium,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        ) {
            when (uiState) {
                is WhiteListUiState.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 40.dp),
                        color = colorResource(R.color.blocker_title_text_color),
                    )
                }

                is WhiteListUiState.Success -> {
                    // An empty Success shows the text message instead of the list.
                    if (uiState.list.isEmpty()) {
                        EmptyState(
                            stringResource(R.string.white_list_screen_empty_screen_text),
                            blockerMedium,
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            state = listState,
                            contentPadding = PaddingValues(
                                start = 20.dp,
                                top = 20.dp,
                                end = 20.dp,
                                bottom = if (uiState.list.size >= 10) 150.dp else 20.dp,
                            ),
                        ) {
                            buildItemsList(
                                state = uiState,
                                seenItemIds = seenItemIds,
                                haptic = haptic,
                                onDeleteItem = onDeleteItem,
                                onTutorialDismiss = onTutorialDismiss,
                                onEditItem = onEditItem,
                                onShowDetails = onShowDetails,
                                blockerMedium = blockerMedium,
                            )
                        }
                    }
                }

                is WhiteListUiState.Error -> {
                    Text(
                        text = uiState.message,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 40.dp),
                        color = Color.Red,
                    )
                }
            }
            // Drawn after the state content inside the same Box, so this spinner sits centred on
            // top of whatever state is shown.
            if (showTutorial) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.blocker_title_text_color),
                )
            }
        }
    }
}

/**
 * Adds the list items with swipe-to-delete, haptic feedback and arrival and
 * placement animations.
 */
private fun LazyListScope.buildItemsList(
    state: WhiteListUiState.Success,
    seenItemIds: HashSet<String>,
    haptic: HapticFeedback,
    onDeleteItem: (AppsInfo, Int, () -> Unit) -> Unit,
    onTutorialDismiss: () -> Unit,
    onEditItem: (AppsInfo, Int) -> Unit,
    onShowDetails: (AppsInfo) -> Unit,
    blockerMedium: FontFamily,
) {
    // Rows are keyed by item id through itemKey, so ids must be unique within the list; Compose's
    // lazy lists reject duplicate keys.
    itemsIndexed(
        state.list,
        key = { index, item -> itemKey(index, item) },
    ) { index, item ->
        val showSwipeTutorial = state.showSwipeTutorial && index == 0
        // The arrival animation is requested only for ids not yet in the seen set. animateItem
        // fades rows in over 220ms and out over 260ms, and moves them with a critically damped
        // spring when their positions change.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .arrivalAnimation(!seenItemIds.contains(item.id), index)
                .animateItem(
                    fadeInSpec = tween(220),
                    placementSpec = spring(dampingRatio = 1f, stiffness = 400f),
                    fadeOutSpec = tween(260, easing = FastOutSlowInEasing),
                ),
        ) {
            // Runs after the row is first composed with this id, so the current frame still sees
            // the id as unseen. Later compositions of the same row see it as seen.
            LaunchedEffect(item.id) {
                if (!seenItemIds.contains(item.id)) {
                    seenItemIds.add(item.id)
                }
            }
            // The dismiss callback and the third BlockListItem callback below do the same thing: a
            // long-press haptic, then onDeleteItem with the item, its index in the current list
            // and an empty completion lambda.
            SwipeToDismissItem(
                {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onDeleteItem(item, index) {}
                },
                showSwipeTutorial,
                onTutorialDismiss,
            ) {
                // Compared with the size of the list being rendered, so after a removal a
                // different row becomes the last one.
                val isLastItem = index == state.list.size - 1
                BlockListItem(
                    item,
                    isLastItem,
                    false,
                    { onEditItem(item, index) },
                    { onShowDetails(item) },
                    {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onDeleteItem(item, index) {}
                    },
                    blockerMedium,
                )
            }
        }
    }
}

/**
 * The index is ignored; the key depends only on the item id.
 */
private fun itemKey(index: Int, item: AppsInfo): Any = item.id

/**
 * Preview of the Success state with one app entry and one web entry. The tutorial is off and the
 * optional callbacks keep their empty defaults.
 */
@Composable
internal fun WhiteListScreenPreview_Success() {
    val sampleList = listOf(
        AppsInfo(null, "Facebook", "com.facebook.katana", true, "App", "1"),
        AppsInfo(null, "google.com", "google.com", false, "Web", "2"),
    )

    WhiteListScreen(
        uiState = WhiteListUiState.Success(sampleList),
        showTutorial = false,
        onSearchQueryChanged = {},
        onEditItem = { _, _ -> },
        onDeleteItem = { _, _, _ -> },
    )
}
