/*
 * Renders the block list from a BlockListUiState: a spinner while loading, the error text, the
 * empty message, or a keyed lazy list of rows. A search box appears above the list once there are
 * enough items or a query has been typed. Two effects keyed on the state drive the list. One
 * records the first ids of the first non-empty list as seen, which feeds each row's
 * arrival-animation flag. The other jumps to the top when the list grows and gains a new first
 * item. Each row sits inside SwipeToDismissItem, which reports an end-to-start swipe as a delete
 * but never settles dismissed. BlockListItem draws a row, and SearchBox and EmptyState cover the
 * remaining cases.
 */
package com.obmefen.blocker.blocklist.presenter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.blocking.sites.R
import com.obmefen.blocker.model.AppsInfo

/**
 * Number of leading ids of the first non-empty Success list that the seeding effect writes into
 * seenItemIds. With 20 items, the first 8 ids go in and the other 12 are left to the per-row
 * effect.
 */
private const val ANIMATED_ON_FIRST_LOAD = 8

/**
 * The block list: a search box from four items on, the rows with swipe-to-delete, edit and delete
 * buttons, and the empty, loading and error states. Same layout as WhiteListScreen.
 */
@Composable
fun BlockListScreen(
    uiState: BlockListUiState,
    showTutorial: Boolean,
    onSearchQueryChanged: (String) -> Unit,
    onEditItem: (AppsInfo, Int) -> Unit,
    onShowDetails: (AppsInfo) -> Unit = {},
    onDeleteItem: (AppsInfo, Int, () -> Unit) -> Unit,
    onTutorialDismiss: () -> Unit = {},
) {
    // Ids already counted as arrived; a row whose id is missing passes true to arrivalAnimation.
    // This is a plain HashSet, not snapshot state, so adding to it never triggers recomposition by
    // itself.
    val seenItemIds = remember { HashSet<String>() }
    // Set once seeding has run, so later Success states never seed again, even when the list
    // changes.
    var seededFirstLoad by remember { mutableStateOf(false) }
    // Local copy of the query. Besides feeding the field, it keeps the search box visible while a
    // query is typed (see the visibility check below).
    var searchQuery by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // Size and first id of the last Success list, which the scroll effect compares against to
    // detect a new top item.
    var previousCount by remember { mutableIntStateOf(0) }
    var previousTopId by remember { mutableStateOf<String?>(null) }

    // Restarts on every uiState change. An empty Success leaves seededFirstLoad false, so the
    // first list that actually has items is the one that gets seeded.
    LaunchedEffect(uiState) {
        if (uiState is BlockListUiState.Success && !seededFirstLoad) {
            val items = uiState.list
            if (items.isEmpty()) return@LaunchedEffect
            items.take(ANIMATED_ON_FIRST_LOAD).forEach { seenItemIds.add(it.id) }
            seededFirstLoad = true
        }
    }

    LaunchedEffect(uiState) {
        if (uiState is BlockListUiState.Success) {
            val list = uiState.list
            val topId = list.firstOrNull()?.id
            // Scrolls only when the list grew from a non-empty one and its top item changed. For
            // example, 3 items then 4 with a new first id scrolls. Going from 0 to 5 (the first
            // load) does not scroll, and neither does 5 to 5 with a reordered top.
            if (previousCount in 1 until list.size && topId != previousTopId) {
                listState.scrollToItem(0)
            }
            // Updated on every Success, including those that did not scroll, so the next
            // comparison is always against the latest list.
            previousTopId = topId
            previousCount = list.size
        }
    }

    val focusManager = LocalFocusManager.current
    val haptic = LocalHapticFeedback.current
    // The font family is built again on each recomposition and passed down to the rows, the search
    // box and the empty text.
    val blockerMedium = FontFamily(Font(R.font.blocker_medium))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.blocker_card_background_color)),
    ) {
        // Shown from four items on, and kept while the query is not empty. This way, filtering
        // below four results does not remove the field being typed in: 10 items narrowed to 2
        // still keep the box.
        if (uiState is BlockListUiState.Success && (uiState.list.size >= 4 || searchQuery.isNotEmpty())) {
            SearchBox(
                searchQuery,
                { query ->
                    searchQuery = query
                    // The local query is set first and the caller told second, so the field shows
                    // the typed text before any new uiState arrives.
                    onSearchQueryChanged(query)
                },
                focusManager,
                blockerMedium,
            )
        }
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            // Exactly one of the loading, success and error contents fills the box; the tutorial
            // spinner below may be drawn over it.
            when (uiState) {
                is BlockListUiState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).padding(vertical = 40.dp),
                    color = colorResource(R.color.blocker_title_text_color),
                )

                is BlockListUiState.Success -> {
                    // An empty Success shows the message instead of a list, and the seeding effect
                    // above skips it too.
                    if (uiState.list.isEmpty()) {
                        EmptyState(stringResource(R.string.block_list_screen_empty_screen_text), blockerMedium)
                    } else {
                        // From ten rows on, the bottom content padding rises from 20dp to 150dp;
                        // below ten, all four sides use 20dp.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            state = listState,
                            contentPadding = PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp, bottom = if (uiState.list.size >= 10) 150.dp else 20.dp),
                        ) {
                            // Keyed by id, so swipe state, remembered actions and per-row effects
                            // follow the item rather than its position, and animateItem can
                            // animate moves. Duplicate ids in the list make LazyColumn throw.
                            itemsIndexed(uiState.list, key = { _, item -> item.id }) { index, item ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .arrivalAnimation(!seenItemIds.contains(item.id), index)
                                        .animateItem(),
                                ) {
                                    // Keyed on the id, so it runs when a row with that id enters
                                    // composition and again only if the row leaves and returns.
                                    // MarkItemSeen receives the shared set and the item and is
                                    // invoked with the effect's coroutine scope.
                                    LaunchedEffect(item.id) { MarkItemSeen(seenItemIds, item)(this) }
                                    // Rebuilt only when one of its four keys changes, so
                                    // SwipeToDismissItem receives the same action object across
                                    // recompositions.
                                    val onSwipeDelete = remember(haptic, onDeleteItem, item, index) {
                                        HapticDeleteAction(haptic, onDeleteItem, item, index)
                                    }
                                    // Only the row at index 0 can show the swipe tutorial, and
                                    // only while the state asks for it.
                                    SwipeToDismissItem(
                                        onSwipeDelete,
                                        uiState.showSwipeTutorial && index == 0,
                                        onTutorialDismiss,
                                    ) {
                                        // Receives the raw onDeleteItem and the index, not the
                                        // swipe action built above.
                                        BlockListItemContent(
                                            item, index, uiState, onEditItem, onShowDetails, haptic, onDeleteItem, blockerMedium,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                is BlockListUiState.Error -> Text(
                    text = uiState.message,
                    modifier = Modifier.align(Alignment.Center).padding(vertical = 40.dp),
                    color = Color.Red,
                )
            }
            // Drawn after the when block, so this spinner sits on top of whichever state is
            // showing.
            if (showTutorial) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.blocker_title_text_color),
                )
            }
        }
    }
}

/** One row: icon, name, type, and edit and delete buttons; a divider below all but the last. */
@Composable
fun BlockListItem(
    item: AppsInfo,
    isLastItem: Boolean,
    isEnabled: Boolean,
    onEditClick: () -> Unit,
    onItemClick: () -> Unit,
    onSwipeDelete: () -> Unit,
    blockerMedium: FontFamily?,
) {
    // The row paints its own card background, so the swipe's red background content stays hidden
    // until the row moves.
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.blocker_card_background_color))) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = isEnabled, onClick = onItemClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an icon no image is drawn, but the 12dp spacer after it still is, so the
            // text keeps the same indent.
            item.appIcon?.let {
                // Each drawable is converted once to a 48 by 48 pixel bitmap and then drawn at
                // 32dp.
                Image(
                    bitmap = remember(it) { it.toBitmap(48, 48).asImageBitmap() },
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Takes the width left over after the icon and buttons, so a long name is cut to one
            // line with an ellipsis.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.appName,
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 15.sp,
                    fontFamily = blockerMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    text = stringResource(
                        when {
                            // Apps win: isApp, or a type of "App" in any case, gives the app
                            // label. "Web" gives the website label, and every other type,
                            // including an empty one, gives the keyword label.
                            item.isApp || item.type.equals("App", ignoreCase = true) -> R.string.item_type_app
                            item.type.equals("Web", ignoreCase = true) -> R.string.item_type_website
                            else -> R.string.item_type_keyword
                        }
                    ),
                    color = colorResource(R.color.blocker_text_desc_color),
                    fontSize = 12.sp,
                    fontFamily = blockerMedium,
                )
            }
            // Only non-app entries get an edit button; app rows show delete alone.
            if (!item.isApp) {
                IconButton(onClick = onEditClick, enabled = isEnabled) {
                    Icon(Icons.Filled.Edit, stringResource(R.string.common_string_edit), tint = colorResource(R.color.blocker_text_desc_color))
                }
            }
            // The delete button calls the same action the swipe does.
            IconButton(onClick = onSwipeDelete, enabled = isEnabled) {
                Icon(Icons.Filled.Delete, stringResource(R.string.common_string_delete), tint = colorResource(R.color.blocker_text_desc_color))
            }
        }
        if (!isLastItem) {
            HorizontalDivider(color = colorResource(R.color.blocker_divider_color))
        }
    }
}

/** A row that is deleted by swiping it to the start; the first row can show the swipe hint. */
@Composable
fun SwipeToDismissItem(
    onSwipeDelete: () -> Unit,
    showTutorial: Boolean,
    onTutorialDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // confirmValueChange always returns false, so the box never stays dismissed. The row springs
    // back, and removal happens only through onSwipeDelete.
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) {
                // The tutorial is dismissed before the delete is reported, and only on the row
                // that is showing it.
                if (showTutorial) onTutorialDismiss()
                onSwipeDelete()
            }
            false
        }
    )
    // Start-to-end swiping is off, so only the end-to-start direction can reach the check above.
    SwipeToDismissBox(
        state = state,
        enableDismissFromStartToEnd = false,
        backgroundContent = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.blocker_block_list_swipe_delete_color), RectangleShape)
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon sits at the end edge, which is the side an end-to-start swipe uncovers.
                Icon(Icons.Filled.Delete, stringResource(R.string.common_string_delete), tint = Color.White)
            }
        },
    ) {
        content()
    }
}

/** The search field above the list; Done clears the focus. */
@Composable
fun SearchBox(
    query: String,
    onQueryChange: (String) -> Unit,
    focusManager: FocusManager,
    font: FontFamily?,
) {
    // The field shows only the query it is given, so typing changes nothing on screen unless
    // onQueryChange feeds the new text back in.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .semantics { contentDescription = "search" },
        leadingIcon = { Icon(Icons.Filled.Search, null) },
        singleLine = true,
        shape = RoundedCornerShape(25.dp),
        textStyle = androidx.compose.ui.text.TextStyle(fontFamily = font, fontSize = 14.sp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
    )
}

/** The text shown in place of an empty list. */
@Composable
fun EmptyState(text: String, font: FontFamily?) {
    // The 40dp vertical padding matches the loading and error content in BlockListScreen.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
        Text(text = text, color = colorResource(R.color.blocker_text_desc_color), fontSize = 14.sp, fontFamily = font)
    }
}
