/*
 * Builds the settings page for one custom-app site and the sheet that shows it.
 * CustomAppSettingsPage stacks the site icon, a title, a scrollable list of toggle rows, and the
 * save and optional clear buttons, giving each an arrival index and the shared progress function.
 * Every toggle change, whether from the switch or a tap on its row, goes through
 * handleToggleChanged. That helper either sends the change to onToggleChange directly or sends it
 * only from inside the guardCustomAppChange callback. CustomAppSettingsSheet passes its arguments
 * to CustomAppSheet on the Settings page.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch

/**
 * The font families are built once at file level, and the bold one is used only for the title.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

// Switching a toggle off asks for confirmation first; switching on applies right away.
private fun handleToggleChanged(
    settings: CustomAppSettings,
    toggle: CustomAppToggle,
    context: Context,
    label: String,
    site: CustomAppSite,
    onToggleChange: (CustomAppToggle, Boolean) -> Unit,
    checked: Boolean,
) {
    // Only a switch-off of a toggle that settings report as on is guarded. An off for a toggle
    // that is already off falls to the else branch and passes straight through.
    if (!checked && settings.isOn(toggle)) {
        val reason = context.getString(R.string.custom_app_guard_turning_off, label, site.shortLabel)
        // The change is sent only from inside this callback. If guardCustomAppChange never runs
        // it, nothing reaches onToggleChange, and the switch keeps showing what settings hold.
        guardCustomAppChange(context, reason) { onToggleChange(toggle, false) }
    } else {
        onToggleChange(toggle, checked)
    }
}

/**
 * The same progress function goes to every customAppArriving call. Toggle changes come back one
 * toggle at a time, while saving is left entirely to onSaveClick.
 */
@Composable
fun CustomAppSettingsPage(
    site: CustomAppSite,
    settings: CustomAppSettings,
    progress: () -> Float,
    onToggleChange: (CustomAppToggle, Boolean) -> Unit,
    onSaveClick: () -> Unit,
    onClearClick: (() -> Unit)? = null,
) {
    // The context is read during composition because handleToggleChanged needs it later, inside
    // click callbacks, for getString and the guard.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)) {
        // The icon and the title share arrival index 0.
        Image(
            painterResource(CustomAppResources.INSTANCE.iconFor(site.key)), null,
            Modifier.align(Alignment.CenterHorizontally).customAppArriving(progress, 0).size(56.dp),
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.custom_app_sheet_title, site.shortLabel),
            Modifier.align(Alignment.CenterHorizontally).customAppArriving(progress, 0),
            color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp, fontFamily = blocker_bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(18.dp))
        // The toggle list grows with its rows up to 440 dp and scrolls beyond that. The remembered
        // scroll state keeps its position across recompositions.
        Column(Modifier.fillMaxWidth().heightIn(0.dp, 440.dp).verticalScroll(rememberScrollState())) {
            site.toggles.forEachIndexed { index, toggle ->
                val label = stringResource(CustomAppResources.INSTANCE.labelFor(site.key, toggle))
                // Rows use arrival indexes 1..n; the buttons then use n + 1.
                Column(Modifier.customAppArriving(progress, index + 1)) {
                    // A divider goes above every row except the first.
                    if (index > 0) {
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.15f))
                    }
                    // The switch shows settings.isOn(toggle), so it changes only when new settings
                    // come in.
                    ToggleRow(label, settings.isOn(toggle), { checked ->
                        handleToggleChanged(settings, toggle, context, label, site, onToggleChange, checked)
                    })
                }
            }
        }
        Spacer(Modifier.height(20.dp))
        // Save and clear share arrival index n + 1. For example, with three toggles the rows take
        // 1 to 3 and both buttons take 4.
        BlockerBlueButton(
            modifier = Modifier.customAppArriving(progress, site.toggles.size + 1),
            text = stringResource(R.string.custom_app_save_preferences),
            fontSize = 17.sp,
            onClick = onSaveClick,
            enabled = true,
            widthFraction = 1f,
            height = 48.dp,
        )
        // No clear button without a clear callback.
        if (onClearClick != null) {
            BlockerBorderButton(
                modifier = Modifier.customAppArriving(progress, site.toggles.size + 1),
                text = stringResource(R.string.custom_app_clear_settings),
                fontSize = 17.sp,
                onClick = onClearClick,
                widthFraction = 1f,
                height = 48.dp,
            )
        }
    }
}

@Composable
fun CustomAppSettingsSheet(
    site: CustomAppSite,
    settings: CustomAppSettings,
    onDismiss: () -> Unit,
    onSwitchChange: (CustomAppSettings) -> Unit,
    onClearClick: (() -> Unit)? = null,
) {
    // Unlike the page's per-toggle callback, the sheet's onSwitchChange takes whole settings. The
    // two fixed arguments between onDismiss and the page are passed as null and false.
    CustomAppSheet(site, settings, onSwitchChange, onDismiss, null, false, CustomAppSheetPage.Settings, onClearClick)
}

@Composable
private fun ToggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // The source is remembered so the row's press tracking survives recomposition. With indication
    // null, the row shows no press effect.
    val interactionSource = remember { MutableInteractionSource() }
    // Tapping anywhere on the row has the same effect as the switch; it sends the negation of the
    // value shown.
    Row(
        modifier = modifier.fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null) { onCheckedChange(!checked) }
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the switch leaves, so the switch sits at the
        // row's end.
        Text(
            label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp, fontFamily = blocker_medium,
        )
        Spacer(Modifier.width(12.dp))
        // The switch sends its own new value, not a negation, through the same callback the row
        // uses.
        ComposeIosSwitch(checked, onCheckedChange)
    }
}
