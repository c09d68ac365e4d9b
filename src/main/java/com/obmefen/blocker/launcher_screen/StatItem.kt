/*
 * Draws one stat as a centered column: the title in 24sp bold over the count in 14sp medium, 12dp
 * apart, both in the onboarding title color. The JvmName annotation makes this file's top-level
 * functions compile into a class named BlockerLauncherActivityKt, so Java code calls StatItem as a
 * static method of that class.
 */
@file:JvmName("BlockerLauncherActivityKt")

package com.obmefen.blocker.launcher_screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R

/** A figure (title) over its caption (count), as the launcher's social-proof row shows them. */
@Composable
fun StatItem(title: String, count: String, font1: FontFamily, font2: FontFamily) {
    // Centering keeps the narrower of the two texts aligned under the wider one.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            color = colorResource(R.color.onboarding_title_text_color),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = font1,
        )
        // Fixed 12dp gap between the two lines.
        Spacer(Modifier.size(12.dp))
        Text(
            text = count,
            color = colorResource(R.color.onboarding_title_text_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = font2,
        )
    }
}
