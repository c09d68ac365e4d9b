/*
 * Shows a full-screen dialog asking whether to keep or clear the stored data for one custom app
 * site, with a dimmed scrim and a sheet pinned to the bottom edge. A motion object from
 * rememberCustomAppSheetMotion drives three things: the scrim alpha, the sheet's own movement, and
 * a content progress value that the sheet's children read. Entry starts from a one-shot effect
 * after two frames. Every exit path goes through motion.leaving: system dismiss, scrim tap, close
 * button and both pills. Only the outlined pill wraps onClear.
 */
@file:JvmName("CustomAppClearSettingsSheetKt")

package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.utils.BlockerTheme


/**
 * Neither callback is invoked directly here; each is first handed to motion.leaving, so any new
 * dismiss path should be wrapped the same way to behave like the existing ones.
 */
@Composable
fun CustomAppClearSettingsSheet(
    site: CustomAppSite,
    onKeep: () -> Unit,
    onClear: () -> Unit,
) {
    // The scope is tied to this composition and is handed to the motion holder.
    val scope = rememberCoroutineScope()
    val motion = rememberCustomAppSheetMotion(scope)

    // A system dismiss request, such as a back press, is routed to the keep callback, so
    // dismissing never clears data. Default width is turned off and the window draws behind the
    // system bars, which is why the sheet adds navigation bar insets itself.
    Dialog(
        onDismissRequest = motion.leaving(onKeep),
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        CustomAppDialogChrome()

        // Let two frames pass before the sheet starts its enter animation.
        LaunchedEffect(Unit) {
            // withFrameNanos suspends until the next frame. Because the effect is keyed on Unit,
            // it runs once while the dialog content stays composed and is not restarted by
            // recomposition.
            withFrameNanos { }
            withFrameNanos { }
            // enter is called from the effect's coroutine, after both frame waits have returned.
            motion.enter()
        }

        // The outer box fills the window. Its clickable has no indication, so a tap anywhere the
        // sheet does not cover leaves through onKeep without a ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // The alpha is read inside the draw lambda, so each draw pass uses the current
                    // scrimAlpha: 0 draws nothing visible and 1 draws opaque black.
                    drawRect(Color.Black.copy(alpha = motion.scrimAlpha))
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = motion.leaving(onKeep),
                ),
        ) {
            // The sheet's empty clickable consumes taps, so they never reach the scrim's clickable
            // behind it, which would otherwise dismiss the dialog.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .customAppSheetMotion(motion)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { /* Swallow taps on the sheet. */ },
                    ),
            ) {
                // This is passed as a lambda rather than a value, so motion.content.value is read
                // whenever customAppArriving invokes it, not once here. The second argument to
                // customAppArriving is an index: icon 0, title 1, divider and body both 2, both
                // pills 3, so items that share an index receive identical inputs.
                val contentProgress = { motion.content.value }
                // Only the top corners are rounded, because the bottom edge sits against the
                // screen edge.
                val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
                // All three stops use the same colour resource, so the brush paints a uniform
                // fill.
                val darkSurfaceWashGradient = Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.blocker_card_background_color),
                        colorResource(R.color.blocker_card_background_color),
                        colorResource(R.color.blocker_card_background_color),
                    ),
                )
                // Modifier order matters here. Clipping comes before the background so the fill
                // follows the rounded corners. The insets padding comes after the background, so
                // the fill extends under the navigation bar while the children sit above it; the
                // 20dp side and 24dp bottom padding are then added inside that.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape)
                        .background(brush = darkSurfaceWashGradient)
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(26.dp))

                    // Decorative chip icon
                    Image(
                        painter = painterResource(CustomAppResources.INSTANCE.iconFor(site.key)),
                        contentDescription = null,
                        modifier = Modifier
                            .customAppArriving(contentProgress, 0)
                            .size(56.dp),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Title
                    Text(
                        text = stringResource(R.string.custom_app_clear_title, site.shortLabel),
                        modifier = Modifier.customAppArriving(contentProgress, 1),
                        fontSize = 22.sp,
                        fontFamily = blocker_bold,
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Divider
                    Divider(
                        modifier = Modifier.customAppArriving(contentProgress, 2),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                            alpha = 0.15f,
                        )
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Body
                    Text(
                        text = stringResource(R.string.custom_app_clear_body, site.shortLabel),
                        modifier = Modifier
                            .customAppArriving(contentProgress, 2)
                            .padding(horizontal = 4.dp),
                        fontSize = 16.sp,
                        fontFamily = blocker_medium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(28.dp))

                    // Keep data is the primary; Clear data is the
                    // secondary outlined pill.
                    BlockerBlueButton(
                        modifier = Modifier
                            .customAppArriving(contentProgress, 3),
                        text = stringResource(R.string.custom_app_clear_keep),
                        fontSize = 17.sp,
                        enabled = true,
                        height = 48.dp,
                        onClick = motion.leaving(onKeep),
                    )

                    // This is the only control that reaches onClear.
                    BlockerBorderButton(
                        modifier = Modifier
                            .customAppArriving(contentProgress, 3),
                        text = stringResource(R.string.custom_app_clear_confirm),
                        fontSize = 17.sp,
                        height = 48.dp,
                        onClick = motion.leaving(onClear),
                    )
                }

                // The close button is declared after the Column, so it draws on top of it. Because
                // it is aligned to the sheet box, it moves with the sheet, and it routes to
                // onKeep.
                CustomAppGlassCloseButton(
                    motion.leaving(onKeep),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 18.dp),
                )
            }
        }
    }
}

/**
 * Top-level font families are built once when the file's class loads, not on each recomposition.
 * This one is used by the title.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

/**
 * Used by the body text.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
////////////////////////////////////////////////////////////////////////////////
// Previews
////////////////////////////////////////////////////////////////////////////////

@Preview(showBackground = true, device = Devices.PIXEL_4)
@Composable
private fun CustomAppClearSettingsPreview() {
    BlockerTheme {
        // A sample site built with positional arguments, used only for rendering the preview.
        val site = CustomAppSite("facebook", "Facebook", "Facebook", listOf("com.facebook.katana"), "https://m.facebook.com/", listOf("facebook.com"), listOf("q"))
        // No-op callbacks, because the preview only shows the layout.
        CustomAppClearSettingsSheet(
            site = site,
            onKeep = {},
            onClear = {},
        )
    }
}
