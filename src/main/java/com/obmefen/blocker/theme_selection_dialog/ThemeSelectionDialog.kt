/*
 * Lets the user pick a dark, light or system theme in a dialog and applies the choice only on
 * save. ThemeSelectionDialog keeps a pending value seeded from the stored preference, and each
 * ThemeOptionRow writes into it. The save button hands that value to saveThemeSelection, which
 * sends the analytics event, informs the caller, stores the value, closes the dialog and finally
 * switches AppCompat's default night mode. Dismissing the dialog any other way drops the pending
 * value.
 */
package com.obmefen.blocker.theme_selection_dialog

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics

/** One selectable theme row; the whole row is the click target. */
@Composable
fun ThemeOptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // selectable with Role.RadioButton makes the whole row the accessible radio item, so the inner
    // RadioButton needs no click handler of its own.
    Row(
        Modifier.fillMaxWidth().selectable(selected, role = Role.RadioButton, onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Its onClick is null, so the button only mirrors selected and takes no input.
        RadioButton(selected, null, colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.blocker_title_text_color)))
        Spacer(Modifier.width(12.dp))
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.blocker_medium)))
    }
}

/**
 * The theme picker in a dialog (stored values: 0 same as system, 1 light, 2 dark). A row only
 * changes the pending choice; save tells [onSelect], stores it, closes and applies the night mode.
 */
@Composable
fun ThemeSelectionDialog(onClose: () -> Unit, onSelect: (Int) -> Unit) {
    // Read once when the dialog enters composition. A stored value other than 0, 1 or 2 leaves no
    // row selected until the user taps one.
    val theme = remember { mutableIntStateOf(AppPreferenceUseCase.appTheme) }
    Dialog(onDismissRequest = onClose) {
        Card(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.blocker_card_background_color))
        ) {
            // selectableGroup marks the three rows as one radio group for accessibility services.
            Column(Modifier.padding(20.dp).selectableGroup()) {
                Text(
                    stringResource(R.string.profile_screen_theme_text),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.blocker_medium))
                )
                Spacer(Modifier.height(14.dp))
                HorizontalDivider(Modifier.height(0.3.dp), color = colorResource(R.color.blocker_divider_color))
                Spacer(Modifier.height(12.dp))
                // The rows are listed dark, light, system, while their stored codes run 2, 1, 0.
                ThemeOptionRow("Dark", theme.intValue == 2) { theme.intValue = 2 }
                HorizontalDivider(Modifier.height(0.3.dp), color = colorResource(R.color.blocker_divider_color))
                ThemeOptionRow("Light", theme.intValue == 1) { theme.intValue = 1 }
                HorizontalDivider(Modifier.height(0.3.dp), color = colorResource(R.color.blocker_divider_color))
                ThemeOptionRow("Same as system", theme.intValue == 0) { theme.intValue = 0 }
                Spacer(Modifier.height(20.dp))
                // Save is the only path that writes the preference, and it passes the pending
                // value as it stands at the moment of the tap.
                BlockerBlueButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.save),
                    onClick = { saveThemeSelection(theme.intValue, onSelect, onClose) }
                )
            }
        }
    }
}

/**
 * Order on save: the analytics event, then onSelect, then the stored preference, then closing
 * the dialog, and last the night mode (stored 1 → light, 2 → dark, anything else → follow system).
 */
private fun saveThemeSelection(value: Int, onSelect: (Int) -> Unit, onClose: () -> Unit) {
    // For example, value 2 is tracked as "Dark", and a stray value such as 5 is tracked as "System
    // Default", which matches the follow-system branch below.
    val mode = when (value) { 1 -> "Light"; 2 -> "Dark"; else -> "System Default" }
    BlockerAnalytics.track("Theme Selected") { put("Theme Mode", mode) }
    onSelect(value)
    AppPreferenceUseCase.appTheme = value
    onClose()
    // This runs last, after the preference is stored and the dialog is closed, because changing
    // the default night mode can recreate running AppCompat activities.
    AppCompatDelegate.setDefaultNightMode(
        when (value) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}
