/*
 * Renders a full-screen scrolling list of usage entries, each with an icon or lettered circle, a
 * name and a formatted duration. UsageListScreen builds one LazyColumn with a header item, then
 * either one empty-state item or one item per entity, then a bottom spacer. UsageListRow draws
 * each entry. The caller supplies icons through the composable iconFor, which may return null, and
 * the row then falls back to a palette colour picked by the entry's position via
 * statsPaletteColor.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity
import com.obmefen.blocker.utils.BlockerTheme
import java.util.Locale

private val blocker_semibold = FontFamily(Font(R.font.blocker_semibold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * Full-screen lazy list: the header, then either the entries or the empty text. A row is
 * clickable only when [onItemClick] is given.
 */
@Composable
fun UsageListScreen(
    items: List<UsageItemEntity>,
    title: String,
    emptyText: String,
    onBack: () -> Unit,
    iconFor: @Composable (UsageItemEntity) -> Painter?,
    onItemClick: ((UsageItemEntity) -> Unit)? = null,
) {
    // contentPadding only pads the sides; the top gap comes from the header's 38 dp spacer and the
    // bottom gap from the last item.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(BlockerTheme.colors.background_color_dark),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        item {
            Spacer(Modifier.height(38.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The 28 dp back icon is the only click target in the header; the title beside it
                // does not respond to taps.
                Icon(
                    painter = painterResource(R.drawable.back_icon_new),
                    contentDescription = stringResource(R.string.stats_back),
                    modifier = Modifier.size(28.dp).clickable { onBack() },
                    tint = StatsTheme.colors.title,
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    text = title,
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 20.sp,
                    fontFamily = blocker_medium,
                )
            }
            Spacer(Modifier.height(16.dp))
        }
        // An empty list still shows the header and bottom spacer, with a single rounded card
        // holding emptyText between them.
        if (items.isEmpty()) {
            item {
                Text(
                    text = emptyText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(24.dp))
                        .background(StatsTheme.colors.card)
                        .padding(vertical = 28.dp),
                    color = StatsTheme.colors.muted,
                    fontSize = 15.sp,
                    fontFamily = blocker_semibold,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // Keys come from entity.id, so ids must be unique within items, as LazyColumn throws
            // on a duplicate key. The index picks the fallback colour, so colours follow list
            // order and wrap after statsPaletteSize entries.
            itemsIndexed(items, key = { _, entity -> entity.id }) { index, entity ->
                val rowModifier = if (onItemClick != null) Modifier.clickable { onItemClick(entity) } else Modifier
                Box(modifier = rowModifier) {
                    // iconFor runs during composition for each row that is laid out, so it may use
                    // composable lookups such as painterResource.
                    UsageListRow(entity, iconFor(entity), statsPaletteColor(index))
                }
                // Every row except the last ends with a thin divider.
                if (index < items.lastIndex) {
                    HorizontalDivider(thickness = 0.8.dp, color = StatsTheme.colors.divider)
                }
            }
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

@Composable
private fun UsageListRow(entity: UsageItemEntity, icon: Painter?, fallbackColor: Color) {
    // Vertical padding only; the horizontal inset comes from the list's 16 dp content padding.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Image(icon, null, Modifier.size(35.dp).clip(CircleShape))
        } else {
            // No icon: a coloured circle with the name's initial
            Box(
                modifier = Modifier.size(35.dp).background(fallbackColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // take(1) yields at most one character, and an empty name leaves the circle blank;
                // Locale.ROOT keeps the uppercasing the same whatever the device locale.
                Text(
                    text = entity.name.take(1).uppercase(Locale.ROOT),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = blocker_bold,
                )
            }
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the name all width left over after the icon and duration, and maxLines
        // 1 cuts long names so the duration stays on the same line.
        Text(
            text = entity.name,
            modifier = Modifier.weight(1f),
            color = StatsTheme.colors.title,
            fontSize = 16.sp,
            fontFamily = blocker_medium,
            maxLines = 1,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = formatDuration(LocalContext.current, entity.durationMs),
            color = StatsTheme.colors.title,
            fontSize = 16.sp,
            fontFamily = blocker_semibold,
        )
    }
}
