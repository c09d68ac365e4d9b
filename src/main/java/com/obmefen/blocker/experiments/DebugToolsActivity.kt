/*
 * A debug screen where a tester overrides stored experiment values by hand: the onboarding arm
 * through OnboardingExperiment's debug override, the stored in-app browser card value, and the
 * customize social media promo's seen flag, plus a way to restart onboarding. Each option section
 * copies the current value into remembered Compose state once, writes to AppPreferenceUseCase or
 * OnboardingExperiment on a tap, and then updates that state so the selected dot moves. Other
 * screens see a change only when they read the preference again, which is why the labels tell the
 * tester to reopen them.
 */
package com.obmefen.blocker.experiments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.launcher_screen.BlockerLauncherActivity

/** Hosts the debug tools screen; tapping its title closes it. */
class DebugToolsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { DebugToolsScreen(onBack = { finish() }) }
    }
}

/**
 * Lays out the sections in a fixed order: the onboarding arm, the in-app browser card, a divider,
 * then the show-again link. systemBarsPadding keeps them clear of the system bars.
 */
@Composable
internal fun DebugToolsScreen(onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_dark))
            .systemBarsPadding()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        // The arrow title is the screen's only back control.
        Text("← Debug tools", Modifier.clickable(onClick = onBack), colorResource(R.color.blocker_title_text_color), 20.sp)
        OnboardingVariantSection()
        InAppBrowserFeatureSection()
        Divider(color = colorResource(R.color.blocker_divider_color))
        ShowAgainSection()
    }
}

@Composable
private fun InAppBrowserFeatureSection() {
    // Seeded from the preference once; remember keeps the tapped value across recompositions
    // instead of rereading the preference.
    var selectedFeature by remember { mutableStateOf(AppPreferenceUseCase.inAppBrowserFeature) }
    DebugCard {
        Text("Customize social media card", color = colorResource(R.color.blocker_title_text_color), fontSize = 16.sp)
        // A blank stored value prints as not asked yet, the same state the empty-string option
        // below selects.
        Text(
            "Stored: " + (if (selectedFeature.isBlank()) "(not asked yet)" else selectedFeature),
            color = colorResource(R.color.blocker_text_desc_color), fontSize = 13.sp
        )
        Divider(thickness = 0.5.dp, color = colorResource(R.color.blocker_divider_color))
        // The empty string is a real choice: picking it blanks the stored value, which this row's
        // label describes as asking PostHog again on next launch.
        listOf(
            "enabled" to "New card — the in-app browser list",
            "disabled" to "Old card — social blocking switches",
            "" to "Ask PostHog again on next launch",
        ).forEach { (value, label) ->
            OptionRow(selectedFeature == value, label) {
                // Stores the value first, then mirrors it locally, so the dot always reflects what
                // was written.
                AppPreferenceUseCase.inAppBrowserFeature = value
                selectedFeature = value
            }
        }
        Text("Reopen Advanced settings to see the change.", color = colorResource(R.color.blocker_text_desc_color), fontSize = 12.sp)
    }
}

@Composable
private fun OnboardingVariantSection() {
    val context = LocalContext.current
    // The Auto row's value is null, so a null override selects Auto through plain equality.
    var selectedVariant by remember { mutableStateOf(OnboardingExperiment.debugOverride()) }
    // Read directly each time this runs rather than remembered; a null assignment shows as
    // unassigned.
    val onboardingVariant = AppPreferenceUseCase.onboardingVariant ?: "unassigned"
    val isRiveOnBoardingCompleted = AppPreferenceUseCase.isRiveOnBoardingCompleted
    DebugCard {
        Text("Onboarding A/B arm", color = colorResource(R.color.blocker_title_text_color), fontSize = 16.sp)
        Text("Remote Config assigned: $onboardingVariant", color = colorResource(R.color.blocker_text_desc_color), fontSize = 13.sp)
        Divider(thickness = 0.5.dp, color = colorResource(R.color.blocker_divider_color))
        listOf(
            null to "Auto — use the assignment",
            "a" to "Force A — current flow",
            "b" to "Force B — new flow",
        ).forEach { (value, label) ->
            OptionRow(selectedVariant == value, label) {
                // Choosing Auto passes null to setDebugOverride; the local state then matches
                // whichever row was tapped.
                OnboardingExperiment.setDebugOverride(value)
                selectedVariant = value
            }
        }
        Text("Onboarding completed: $isRiveOnBoardingCompleted", color = colorResource(R.color.blocker_text_desc_color), fontSize = 12.sp)
        Text(
            "▶  Restart onboarding now",
            Modifier
                .fillMaxWidth()
                .clickable { restartOnboarding(context) }
                .padding(vertical = 8.dp),
            colorResource(R.color.blocker_button_color),
            15.sp
        )
    }
}

/**
 * Sets the completion flag to false before the launch, so BlockerLauncherActivity finds onboarding
 * unfinished. NEW_TASK lets a non-activity context start it, and CLEAR_TASK removes the activities
 * already in that task.
 */
private fun restartOnboarding(context: Context) {
    AppPreferenceUseCase.isRiveOnBoardingCompleted = false
    context.startActivity(
        Intent(context, BlockerLauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}

@Composable
private fun ShowAgainSection() {
    // Starts false each time the screen opens and never reads the stored flag; it changes only
    // this label after a tap.
    var customizePromoReady by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Show again", color = colorResource(R.color.blocker_title_text_color), fontSize = 16.sp)
        Text(
            if (customizePromoReady) "Customize social media — ready, reopen the dashboard" else "Customize social media promo",
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.blocker_card_background_color))
                .clickable {
                    // Only clears the seen flag; the label then tells the tester to reopen the
                    // dashboard so it reads the flag again.
                    AppPreferenceUseCase.customizeSocialMediaPromoSeen = false
                    customizePromoReady = true
                }
                .padding(14.dp),
            colorResource(R.color.blocker_text_desc_color),
            14.sp
        )
    }
}

/**
 * Gives the first two sections a shared rounded background and spacing; ShowAgainSection styles
 * its single Text itself.
 */
@Composable
private fun DebugCard(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.blocker_card_background_color))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) { content() }
}

/**
 * Draws a radio-style row as plain text: a filled or hollow dot and the button color mark the
 * selected option, and the full row width takes the tap.
 */
@Composable
private fun OptionRow(selected: Boolean, label: String, onClick: () -> Unit) {
    Text(
        (if (selected) "●  " else "○  ") + label,
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        colorResource(if (selected) R.color.blocker_button_color else R.color.blocker_title_text_color),
        15.sp
    )
}
