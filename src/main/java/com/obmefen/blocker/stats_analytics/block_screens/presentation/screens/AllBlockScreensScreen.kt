/*
 * Renders a full-screen list of block-screen events: a back button and title, a timeline card,
 * then a lazily paged list of event rows that continues the card's background, and finally a promo
 * banner. Selection is one timestamp shared by the timeline and the rows. Picking a point on the
 * timeline loads more rows if needed, then scrolls to the first row with that timestamp. A
 * snapshotFlow over the last visible index adds a page when scrolling nears the loaded tail, and
 * both selection and paging reset whenever a different events list is passed in.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.blocking.sites.R
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenEvent
import com.obmefen.blocker.stats_analytics.block_screens.presentation.components.BlockTimeline
import com.obmefen.blocker.stats_analytics.common.PromoBanner
import com.obmefen.blocker.stats_analytics.common.StatsTheme
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.launch

private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
internal val blocker_semibold = FontFamily(Font(R.font.blocker_semibold))
/**
 * Horizontal inset applied both inside the timeline card and inside every row, so their contents
 * line up on the same left edge.
 */
internal val ROW_INSET = 20.dp

/**
 * With PAGE_SIZE 30 and PAGE_LOOKAHEAD 10, the second page loads once the list has shown index 20
 * of the first 30 rows.
 */
private const val PAGE_SIZE = 30
private const val PAGE_LOOKAHEAD = 10

@Composable
fun AllBlockScreensScreen(
    events: List<BlockScreenEvent>, title: String, onBack: () -> Unit
) {
    // Defaults to the first event's timestamp, or null when the list is empty, and resets when
    // events changes.
    var selectedTimestamp by remember(events) { mutableStateOf(events.firstOrNull()?.timestamp) }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Rows are loaded in pages of PAGE_SIZE as the list scrolls.
    var loadedCount by remember(events) { mutableIntStateOf(minOf(PAGE_SIZE, events.size)) }
    // Recomputed only when events or loadedCount changes; hasMorePages becomes false once every
    // event is loaded.
    val pagedEvents = remember(events, loadedCount) { events.take(loadedCount) }
    val hasMorePages = loadedCount < events.size

    // Prefetch the next page when the user nears the loaded tail.
    LaunchedEffect(events, listState) {
        // Emits the index of the last visible item, or 0 before anything is laid out. The loader
        // item counts here too. With 75 events, reaching index 20 raises loadedCount to 60, and
        // reaching index 50 raises it to 75.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisible ->
                if (loadedCount < events.size && lastVisible >= loadedCount - PAGE_LOOKAHEAD) {
                    // Capped at events.size, so the final page may be shorter than PAGE_SIZE.
                    loadedCount = minOf(loadedCount + PAGE_SIZE, events.size)
                }
            }
    }

    // Fills the screen with the dark background and starts below the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BlockerTheme.colors.background_color_dark, RectangleShape)
            .statusBarsPadding()
    ) {
        Spacer(Modifier.height(24.dp))

        // Top row: back button and title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the icon only calls onBack; leaving the screen is up to the caller.
            Icon(
                modifier = Modifier
                    .size(28.dp)
                    .clickable { onBack() },
                painter = painterResource(R.drawable.back_icon_new),
                contentDescription = stringResource(R.string.stats_back),
                tint = StatsTheme.colors.title
            )

            Spacer(Modifier.width(16.dp))

            // Title.
            Text(
                text = title,
                fontSize = 20.sp,
                fontFamily = blocker_medium,
                color = BlockerTheme.colors.blocker_title_text_color,
            )
        }

        Spacer(Modifier.height(24.dp))

        // Timeline pill.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(StatsTheme.colors.card, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .padding(horizontal = ROW_INSET)
                .padding(top = 20.dp, bottom = 18.dp)
        ) {
            // Receives the full events list rather than pagedEvents, so it can select an event
            // whose row is not loaded yet.
            BlockTimeline(
                list = events,
                fontFamily = blocker_medium,
                selectedTimestamp = selectedTimestamp,
                onEventSelected = { ts ->
                    selectedTimestamp = ts
                    // Auto-scroll to the matching card when one exists.
                    val targetIdx = events.indexOfFirst { it.timestamp == ts }
                    if (targetIdx >= 0) {
                        // This runs in the composition's scope, so it is cancelled if the screen
                        // leaves composition.
                        scope.launch {
                            // If the target lies past the loaded rows, this loads up to it plus
                            // ten more. For example, with targetIdx 45 and 30 rows loaded,
                            // loadedCount becomes min(size, 56).
                            if (targetIdx >= loadedCount) {
                                loadedCount = minOf(events.size, targetIdx + 11)
                                // Wait one frame so the newly loaded rows exist before scrolling.
                                withFrameNanos { }
                            }
                            // While events is non-empty, a list item's index equals its event's
                            // index, because rows are emitted first and in order.
                            listState.scrollToItem(targetIdx)
                        }
                    }
                },
            )
        }

        // List.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // An empty list shows only the message and then the banner, with no loader.
            if (events.isEmpty()) {
                item { NoBlockScreensMessage() }
            } else {
                // All rows share one contentType, so composed rows can be reused for one another
                // while scrolling.
                items(
                    count = pagedEvents.size,
                    key = { idx ->
                        // Composite key prevents collisions when distinct events share a timestamp.
                        "$idx@${pagedEvents[idx].timestamp}"
                    },
                    contentType = { "block_event" },
                ) { index ->
                    val event = pagedEvents[index]
                    // A row rounds its bottom corners only if it is last and nothing remains to
                    // load. Otherwise the loader item below supplies the rounded bottom edge.
                    val isLastRow = index == pagedEvents.size - 1 && !hasMorePages
                    val shape = if (isLastRow) {
                        RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)
                    } else {
                        RectangleShape
                    }
                    // Compares by timestamp, so every row sharing the selected timestamp shows as
                    // selected.
                    val isSelected = selectedTimestamp == event.timestamp
                    // Raising zIndex draws the selected row above its neighbours.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .zIndex(if (isSelected) 1f else 0f)
                            .background(StatsTheme.colors.card, shape)
                            .padding(horizontal = ROW_INSET),
                    ) {
                        // Only the first row gets extra top space below the timeline card.
                        if (index == 0) {
                            Spacer(Modifier.height(6.dp))
                        }
                        Box(modifier = Modifier.zIndex(1f)) {
                            // Numbering counts down: with 75 events, row 0 shows 75 and the last
                            // row shows 1. The tooltip is placed below only on the first row, and
                            // only when more than one row is loaded.
                            BlockEventRow(
                                index = events.size - index,
                                event = event,
                                selected = isSelected,
                                onClick = { selectedTimestamp = event.timestamp },
                                showTooltipBelow = index == 0 && pagedEvents.size > 1,
                            )
                        }
                        // The last row ends with padding, and every other row ends with a divider.
                        if (isLastRow) {
                            Spacer(Modifier.height(6.dp))
                        } else {
                            HorizontalDivider(
                                thickness = 0.8.dp,
                                color = StatsTheme.colors.divider
                            )
                        }
                    }
                }
                // Stays in the list until loadedCount reaches events.size.
                if (hasMorePages) {
                    item(key = "block_events_loading", contentType = "loader") { LoadingIndicatorItem() }
                }
            }
            // Added after the rows, or after the empty message, in both cases.
            item { PromoBannerItem() }
        }
    }
}

@Preview(showBackground = true, name = "AllBlockScreens – empty")
@Composable
private fun AllBlockScreensScreenEmptyPreview() = BlockerTheme { AllBlockScreensScreen(emptyList(), "All block screens today", {}) }

@Preview(showBackground = true, name = "AllBlockScreens – populated")
@Composable
private fun AllBlockScreensScreenPreview() = BlockerTheme {
    // Two sample events one hour apart: one for an app and one for a website.
    AllBlockScreensScreen(
        listOf(
            BlockScreenEvent(System.currentTimeMillis(), "apps", null, "com.example.app"),
            BlockScreenEvent(System.currentTimeMillis() - 3_600_000L, "websites", "example.com", null),
        ),
        "All block screens today",
        {}
    )
}

/**
 * Shown as the only list row when there are no events, with rounded bottom corners that close the
 * timeline card.
 */
@Composable
private fun NoBlockScreensMessage() {
    // Same width, card colour and corner shape as the loading item.
    Text(
        text = stringResource(R.string.stats_block_screens_none_this_day),
        modifier = Modifier
            .fillMaxWidth()
            .background(StatsTheme.colors.card, RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp))
            .padding(vertical = 28.dp),
        color = StatsTheme.colors.muted,
        fontSize = 15.sp,
        fontFamily = blocker_semibold,
        textAlign = TextAlign.Center,
    )
}

/** List item that shows a small progress ring centred inside the card. */
@Composable
private fun LoadingIndicatorItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(StatsTheme.colors.card, RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp))
            .padding(vertical = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        // A small, thin ring in the accent colour, centred by the surrounding Box.
        CircularProgressIndicator(modifier = Modifier.size(22.dp), color = StatsTheme.colors.accent, strokeWidth = 2.dp)
    }
}

/**
 * Emits three children into one lazy item: a gap, the banner, and 132dp of trailing space at the
 * end of the list.
 */
@Composable
private fun PromoBannerItem() {
    Spacer(Modifier.height(20.dp))
    PromoBanner()
    Spacer(Modifier.height(132.dp))
}
