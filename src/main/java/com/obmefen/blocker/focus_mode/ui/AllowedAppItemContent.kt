/*
 * Draws one cell of the allowed-apps lazy grid, with the app's icon above its name in a centered
 * 64 dp column. When the list holds null at that index, it draws an empty box of the same width
 * instead.
 */
package com.obmefen.blocker.focus_mode.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R

@Composable
fun LazyGridItemScope.AllowedAppItemContent(items: List<AllowedAppInfo?>, index: Int) {
    // A null entry still emits a 64 dp box so the slot keeps the cell width. An index outside
    // items throws before anything is drawn.
    val item = items[index] ?: run {
        Box(modifier = Modifier.width(64.dp))
        return
    }
    Column(
        modifier = Modifier.width(64.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon goes through asImageBitmap on every recomposition and is clipped to a 40 dp
        // rounded square. The app name doubles as its content description.
        Image(
            bitmap = item.icon.asImageBitmap(),
            contentDescription = item.name,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Long names are cut to one line ending in an ellipsis, so every cell has a single text
        // row.
        Text(
            text = item.name,
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.blocker_medium)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
