/*
 * Shows one site's settings or accounts as a bottom sheet inside a full-screen dialog, with a
 * rename dialog layered on top when an account is picked. The motion object from
 * rememberCustomAppSheetMotion supplies the scrim alpha, the sheet modifier and a content value
 * that both pages read. Every close or confirm callback passes through paintMotion.leaving before
 * it reaches the dialog, the scrim, a page or the close button. Settings toggles change only a
 * local draft until the confirm action hands that draft to onSettingsChange.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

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
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blocking.sites.R
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccount
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite

private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

@Composable
fun CustomAppSheet(
    site: CustomAppSite,
    settings: CustomAppSettings,
    onSettingsChange: (CustomAppSettings) -> Unit,
    onClose: () -> Unit,
    accounts: CustomAppAccounts? = null,
    accountActionsVisible: Boolean = true,
    page: CustomAppSheetPage = CustomAppSheetPage.Settings,
    onOpenAccounts: (() -> Unit)? = null,
    onSwitchAccount: (String) -> Unit = {},
    onAddAccount: () -> Unit = {},
    onRenameAccount: (String, String) -> Unit = { _, _ -> },
    onRemoveAccount: (String) -> Unit = {}
) {
    val localSite = site
    // The draft is keyed on site.key and settings, so a new site or a new settings value from the
    // caller replaces it and drops any unconfirmed toggles.
    var paintedSettings by remember(site.key, settings) { mutableStateOf(settings) }
    val sheetShape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    // A non-null value is the account being renamed and makes the rename dialog appear. It is not
    // keyed, so it survives changes of page.
    val accountTarget = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateOf<CustomAppAccount?>(null)
    }
    val paintMotion = rememberCustomAppSheetMotion(rememberCoroutineScope())
    // Dismiss requests such as back presses go through the same leaving wrapper as the other close
    // paths.
    val closePainted = paintMotion.leaving(onClose)
    // With these properties the content spans the full width and draws behind the system bars, so
    // the sheet Column pads for the navigation bar itself.
    Dialog(
        onDismissRequest = closePainted,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        CustomAppDialogChrome()
        // Keyed on Unit, this runs once each time the dialog content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // Two frames pass before the enter animation starts.
            withFrameNanos { }
            withFrameNanos { }
            paintMotion.enter()
        }
        // The scrim covers the whole window and reads its alpha inside the draw lambda. A tap on
        // it closes the sheet through leaving, with no ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind { drawRect(Color.Black.copy(alpha = paintMotion.scrimAlpha)) }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = paintMotion.leaving(onClose)
                )
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .customAppSheetMotion(paintMotion)
                    // Consumes taps so they do not reach the scrim behind the sheet.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
            ) {
                // The clip and background come before the inset padding, so the fill reaches under
                // the navigation bar while the content stays above it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(sheetShape)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    colorResource(R.color.blocker_card_background_color),
                                    colorResource(R.color.blocker_card_background_color),
                                    colorResource(R.color.blocker_card_background_color)
                                )
                            )
                        )
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Spacer(Modifier.height(18.dp))

                    // Both pages get a lambda that reads paintMotion.content.value when called,
                    // not the value at this recomposition.
                    when (page) {
                        // Toggles rebuild the draft through with(). The confirm lambda reads
                        // paintedSettings when it runs, so it sends the latest toggles with
                        // enabled forced to true. When onOpenAccounts is null, the page gets null
                        // for that action.
                        CustomAppSheetPage.Settings -> CustomAppSettingsPage(
                            localSite,
                            paintedSettings,
                            { paintMotion.content.value },
                            { toggle, value ->
                                paintedSettings = paintedSettings.with(toggle, value)
                            },
                            paintMotion.leaving { onSettingsChange(paintedSettings.copy(enabled = true)) },
                            onOpenAccounts?.let { paintMotion.leaving(it) }
                        )
                        // If accounts is null, a CustomAppAccounts built only from the site key is
                        // shown. The rename action only stores the chosen account, and the rename
                        // itself happens in the dialog below.
                        CustomAppSheetPage.Accounts -> CustomAppAccountsPage(
                            localSite,
                            accounts ?: CustomAppAccounts(localSite.key),
                            accountActionsVisible,
                            { paintMotion.content.value },
                            onSwitchAccount,
                            onAddAccount,
                            { account -> accountTarget.value = account },
                            onRemoveAccount,
                            paintMotion.leaving(onClose)
                        )
                    }
                }
                // Declared after the Column in the same Box, the close button draws over the
                // sheet's top-end corner.
                CustomAppGlassCloseButton(
                    paintMotion.leaving(onClose),
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 18.dp)
                )
            }
        }
    }

    // This dialog is composed outside the sheet's Dialog and only while a target is set.
    // Dismissing it clears the target. Confirming passes the target's id and the new name to
    // onRenameAccount, then clears the target so the dialog closes.
    accountTarget.value?.let { target ->
        CustomAppRenameDialog(
            target,
            { accountTarget.value = null },
            { name ->
                onRenameAccount(target.id, name)
                accountTarget.value = null
            }
        )
    }
}
