/*
 * Gates the stats screens behind premium. StatsPremiumGate wraps the stats content and provides,
 * through LocalStatsPremiumGate, a callback that sets a flag. While that flag is set, a premium
 * dialog holding StatsUpsellSheet is drawn over the content. Content outside a gate gets the no-op
 * default, so its taps do nothing. isDayFree and isPremiumUser are plain checks that callers
 * combine to decide whether a day is locked.
 */
package com.obmefen.blocker.stats_analytics.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.premium_screen.BlockerPremiumActivity
import com.obmefen.blocker.premium_screen.dialogs.PremiumDialogWindow
import com.obmefen.blocker.premium_screen.dialogs.PremiumSubscriptionDialogContent
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.Helper

const val FREE_HISTORY_DAYS = 1
const val LOCKED_CHIP_ALPHA = 0.45f
private val UPSELL_ART = R.drawable.blocker_free_user_dog_icon
private val UPSELL_ART_LIFT = 26.dp
private val UPSELL_ART_OVERLAP = 165.dp
private const val UPSELL_ART_WIDTH_FRACTION = 0.95f
private val UPSELL_BANNER_HEIGHT = 145.dp

/** Provides the action that opens the premium upsell; defaults to a no-op. */
val LocalStatsPremiumGate = staticCompositionLocalOf<() -> Unit> { defaultGateAction() }

fun defaultGateAction(): () -> Unit = {}

@Composable
fun StatsPremiumGate(content: @Composable () -> Unit) {
    val context = LocalContext.current
    var dialogShown by remember { mutableStateOf(false) }
    // Remembering the lambda keeps the provided value the same across recompositions. A
    // staticCompositionLocalOf recomposes all of its content when the provided value changes, so a
    // fresh lambda on each pass would redraw every stats screen.
    val showDialog = remember { { dialogShown = true } }
    CompositionLocalProvider(LocalStatsPremiumGate provides showDialog) {
        content()
    }
    // Dismiss and upgrade both clear the flag.
    if (dialogShown) {
        // Clearing dialogShown removes the dialog on the next recomposition. In onUpgrade, the
        // flag is cleared before the premium screen is opened.
        PremiumDialogWindow(onDismiss = { dialogShown = false }) {
            StatsUpsellSheet(
                onDismiss = { dialogShown = false },
                onUpgrade = {
                    dialogShown = false
                    openPremiumScreen(context)
                }
            )
        }
    }
}

@Composable
fun StatsUpsellSheet(onDismiss: () -> Unit, onUpgrade: () -> Unit) {
    // The description uses the plural form for a count of 1 and passes 1 as its format argument.
    // The banner colours come from the stats header gradient.
    PremiumSubscriptionDialogContent(
        onDismiss = onDismiss,
        onConfirm = onUpgrade,
        title = stringResource(R.string.stats_premium_dialog_title),
        description = pluralStringResource(R.plurals.stats_premium_dialog_message, 1, 1),
        showExtendedStats = true,
        imageRes = UPSELL_ART,
        imageWidthFraction = UPSELL_ART_WIDTH_FRACTION,
        imageOffset = UPSELL_ART_LIFT,
        topPadding = UPSELL_ART_OVERLAP,
        showCloseButton = true,
        alignBottom = true,
        backgroundHeight = UPSELL_BANNER_HEIGHT,
        backgroundColors = listOf(StatsTheme.colors.headerGradientStart, StatsTheme.colors.headerGradientEnd),
        alignTop = false
    )
}

/** Only today (daysAgo 0) or a negative offset is free. */
fun isDayFree(daysAgo: Int): Boolean = daysAgo < 1

/** Either source alone grants premium. */
fun isPremiumUser(): Boolean =
    SubscriptionHelper.isSubscribed() || AppPreferenceUseCase.getIsUserSubscribed()

private fun openPremiumScreen(context: Context) {
    // Opens BlockerPremiumActivity using the context captured from the composition.
    Helper.takeToIntent(context, BlockerPremiumActivity::class.java)
}
