/*
 * Draws sub-title text in the title colour at 20sp in the bold font, aligned to the start unless
 * alignText is given.
 */
package com.obmefen.blocker.compose_components_settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.blocking.sites.R

/** Sub-title text of the onboarding permission pages. */
@Composable
fun ComponentSubTitleText(modifier: Modifier = Modifier, text: String, alignText: TextAlign = TextAlign.Start) {
    // The font family is rebuilt from R.font.blocker_bold on every call, while modifier and
    // alignText are passed straight through to Text.
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.blocker_title_text_color),
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.blocker_bold)),
        textAlign = alignText,
    )
}
