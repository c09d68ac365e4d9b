/*
 * Builds a premium upsell dialog in Jetpack Compose. PremiumSubscriptionDialog places
 * PremiumSubscriptionDialogContent inside PremiumDialogWindow, an edge-to-edge Dialog that blurs
 * what lies behind it on API 31+ and applies BlockerTheme. After its first composition the content
 * fades and scales in one card. The card holds a title and description, a free-versus-premium
 * table built from ComparisonRow, and buttons that call onConfirm or onDismiss. A tap anywhere
 * outside the card calls onDismiss, while taps on the card are absorbed. Optional parameters
 * control the alignment, the header image and a gradient backdrop.
 */
package com.obmefen.blocker.premium_screen.dialogs

import android.os.Build
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.utils.BlockerTheme

/**
 * Font families created once at file level and shared by every Text here: blocker_medium for body
 * text and blocker_bold for headings.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

/**
 * Draws one 42dp feature row: an icon, a title that takes the leftover width, a 60dp free column,
 * a 16dp gap and a 52dp premium column with a tinted background. Rows are stacked with no gap, so
 * their premium backgrounds join into one strip. topCorners rounds the top of that strip and
 * bottomCorners rounds its bottom. If both flags are true, only the top is rounded because the top
 * check comes first.
 */
@Composable
private fun ComparisonRow(
    title: String,
    icon: Int,
    free: Boolean,
    premium: Boolean,
    topCorners: Boolean,
    bottomCorners: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(42.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Tint Unspecified keeps the drawable's own colours instead of recolouring the icon.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the title whatever width is left after the fixed parts (24 + 12 + 60 +
        // 16 + 52 = 164dp), so a long title wraps inside its own space and does not push the
        // columns.
        Text(text = title, modifier = Modifier.weight(1.0f), color = colorResource(R.color.blocker_title_text_color), fontSize = 14.sp, fontFamily = blocker_medium)

        Box(modifier = Modifier.width(60.dp), contentAlignment = Alignment.Center) {
            if (free) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick_mark_icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.blocker_title_text_color)
                )
            } else {
                // The em dash marks a feature the free tier lacks.
                Text(text = "\u2014", color = colorResource(R.color.blocker_title_text_color))
            }

        }
        Spacer(modifier = Modifier.width(16.dp))
        // fillMaxHeight makes the tinted background cover the full 42dp of the row, so it touches
        // the backgrounds of the rows above and below.
        Box(
            modifier = Modifier
                .width(52.dp)
                .fillMaxHeight(1.0f)
                .then(
                    if (topCorners){
                        Modifier.clip(RoundedCornerShape(topStart = 50.dp, topEnd = 50.dp))
                    }else if (bottomCorners){
                        Modifier.clip(RoundedCornerShape(bottomEnd = 50.dp, bottomStart = 50.dp))
                    }else{
                        Modifier
                    }
                )
                .background(Color(0xFFE2EEFF).copy(alpha = 0.8f)),
            contentAlignment = Alignment.Center
        ){
            // When premium is false the box stays empty but still draws its background, which
            // keeps the strip unbroken.
            if (premium) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick_mark_icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF2979FF)
                )
            }
        }
    }
}

/**
 * Shows a header row and then a fixed list of feature rows in which only the first is marked as
 * free. showExtendedStats adds a stats row at the end and moves the bottom rounding to it. For
 * example, with false the unlimited-devices row gets bottomCorners = true; with true that row gets
 * false and the stats row gets true.
 */
@Composable
private fun ComparisonTable(showExtendedStats: Boolean = false) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ){
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer pushes both header labels to the right edge, above the
            // fixed-width columns.
            Spacer(modifier = Modifier.weight(1.0f))
            Text(text = stringResource(R.string.premium_onboarding_free_header), modifier = Modifier.width(90.dp), color = colorResource(R.color.blocker_title_text_color), fontSize = 14.sp, fontFamily = blocker_medium, textAlign = TextAlign.Center)
            Text(text = stringResource(R.string.premium_onboarding_premium_text), modifier = Modifier.width(60.dp), color = colorResource(R.color.blocker_title_text_color), fontSize = 14.sp, fontFamily = blocker_bold, textAlign = TextAlign.Center)
        }

        Box(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                ComparisonRow(stringResource(R.string.premium_success_screen_standard_blocking_text), R.drawable.adult_content_icon, true, true, true, false)
                ComparisonRow(stringResource(R.string.premium_success_screen_ai_blocking_text), R.drawable.ai_blocking_icon, false, true, false, false)
                ComparisonRow(stringResource(R.string.premium_success_screen_no_ads_text), R.drawable.premium_ad_off_icon, false, true, false, false)
                ComparisonRow(stringResource(R.string.premium_success_screen_social_media_blocking_text), R.drawable.premium_social_icon, false, true, false, false)
                ComparisonRow(stringResource(R.string.premium_success_screen_custom_redirects_text), R.drawable.premium_customization_icon, false, true, false, false)
                // !showExtendedStats rounds this row only when it is the last row.
                ComparisonRow(stringResource(R.string.premium_success_screen_unlimited_devices_text), R.drawable.premium_unlimited_devices_icon, false, true, false, !showExtendedStats)
                if (showExtendedStats){
                    ComparisonRow(stringResource(R.string.stats_premium_extended_stats), R.drawable.blocker_stats_icon, false, true, false, true)
                }
            }
        }
    }

}



/**
 * Hosts any content in a Dialog that closes on an outside tap, is not limited to the platform's
 * default width, and draws edge-to-edge because decorFitsSystemWindows is false. The content is
 * wrapped in BlockerTheme.
 */
@Composable
fun PremiumDialogWindow(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Inside a Dialog, LocalView is the dialog's compose view, and its parent supplies the
        // Window through DialogWindowProvider.
        val view = LocalView.current
        // SideEffect runs after every successful recomposition, so the flag and radius are set
        // again each time with the same values.
        SideEffect {
            // Blur whatever is behind the dialog window (API 31+)
            val dialogWindow = (view.parent as? DialogWindowProvider)?.window

            // On versions below S, or when the parent is not a DialogWindowProvider, nothing
            // changes and the dialog appears without blur.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && dialogWindow != null) {
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                // The attributes are assigned back through the setter because Window applies
                // layout-parameter changes only when setAttributes is called.
                dialogWindow.attributes = dialogWindow.attributes.also { it.blurBehindRadius = 70 }
            }
        }
        BlockerTheme {
            content()
        }
    }
}

/**
 * Passes every argument to the content by position, so a new parameter must sit in the same place
 * in both signatures.
 */
@Composable
fun PremiumSubscriptionDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, title: String? = null, description: String? = null, showExtendedStats: Boolean = false, imageRes: Int = R.drawable.crown_icon, imageWidthFraction: Float? = null, imageOffset: Dp = 0.dp, topPadding: Dp = 70.dp, showCloseButton: Boolean = false, alignBottom: Boolean = false, backgroundHeight: Dp? = null, backgroundColors: List<Color>? = null, alignTop: Boolean = false) {
    PremiumDialogWindow(onDismiss = onDismiss) {
        PremiumSubscriptionDialogContent(onDismiss, onConfirm, title, description, showExtendedStats, imageRes, imageWidthFraction, imageOffset, topPadding, showCloseButton, alignBottom, backgroundHeight, backgroundColors, alignTop)
    }
}


/**
 * Null title or description falls back to string resources. A null imageWidthFraction shows the
 * image at its natural size, and a null backgroundHeight leaves out the gradient panel.
 * alignBottom turns the card into a sheet with only top corners rounded, and alignTop applies only
 * when alignBottom is false.
 */
@Composable
fun PremiumSubscriptionDialogContent(onDismiss: () -> Unit, onConfirm: () -> Unit, title: String? = null, description: String? = null, showExtendedStats: Boolean = false, imageRes: Int = R.drawable.crown_icon, imageWidthFraction: Float? = null, imageOffset: Dp = 0.dp, topPadding: Dp = 70.dp, showCloseButton: Boolean = false, alignBottom: Boolean = false, backgroundHeight: Dp? = null, backgroundColors: List<Color>? = null, alignTop: Boolean = false) {

    // -- animate card content
    // In previews the card is shown right away
    val isInPreview = LocalInspectionMode.current
    // At runtime this starts false, so AnimatedVisibility sees a false-to-true change and plays
    // its enter animation. If it started true, the card would appear with no animation.
    var isVisible by remember { mutableStateOf(isInPreview) }
    // Keyed on Unit, the effect runs once each time the content enters composition.
    LaunchedEffect(Unit) {
        isVisible = true
    }

    // The window does not fit system windows, so the navigation-bar inset is added to the card's
    // bottom padding to keep the buttons clear of the bar.
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val shape = if (alignBottom) {
        RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)
    } else {
        RoundedCornerShape(25.dp)
    }

    // This full-size box is the tap target behind the card; it dismisses without a ripple. A
    // floating card gets 8dp side and 12dp vertical padding, and a bottom sheet gets none so it
    // meets the screen edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss)
            .padding(horizontal = if (alignBottom) 0.dp else 8.dp, vertical = if (!alignBottom) 12.dp else 0.dp),
        contentAlignment = if (alignBottom) Alignment.BottomCenter else if (alignTop) Alignment.TopCenter else Alignment.Center
    ) {
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(animationSpec = tween(600)) + scaleIn(animationSpec = spring(dampingRatio = 0.75f, stiffness = 200.0f), initialScale = 0.8f)
        ) {
            // The children draw in order: gradient, then image, then card, so the card covers any
            // part of the image that overlaps it.
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                contentAlignment = Alignment.TopCenter
            ) {
                if (backgroundHeight != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(backgroundHeight)
                            .offset(y = 50.dp)
                            .background(
                                brush = Brush.verticalGradient(backgroundColors ?: listOf(Color(0xFF1160FF), Color(0xFFBDDDFF))),
                                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                            )
                    )
                }

                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = (if (imageWidthFraction != null) Modifier.fillMaxWidth(imageWidthFraction) else Modifier.wrapContentSize())
                        .offset(y = -imageOffset)
                )

                // topPadding (70dp by default) starts the card that far below the top of the box,
                // leaving room for the top-centred image. An image taller than that overlaps the
                // card's top.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = topPadding)
                        .wrapContentHeight()
                        .shadow(
                            elevation = 25.dp,
                            shape = shape,
                            ambientColor = colorResource(R.color.white_40_per_transparent),
                            spotColor = colorResource(R.color.white_40_per_transparent)
                        )
                        // swallows clicks so they don't reach the dismissing background
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
                    shape = shape,
                    color = colorResource(R.color.blocker_card_background_color),
                    shadowElevation = 25.dp,
                    border = BorderStroke(0.5.dp, Color.Black.copy(alpha = 0.05f))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 16.dp + navigationBarPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = title ?: stringResource(R.string.premium_subscription_dialog_title), color = colorResource(R.color.blocker_title_text_color), fontSize = 28.sp, fontFamily = blocker_bold, textAlign = TextAlign.Center, lineHeight = 36.sp)

                        Spacer(modifier = Modifier.height(8.dp))
                        Text(text = description ?: stringResource(R.string.premium_subscription_dialog_title_desc), modifier = Modifier.padding(horizontal = 16.dp), color = colorResource(R.color.blocker_text_desc_color), fontSize = 16.sp, fontFamily = blocker_medium, textAlign = TextAlign.Center, lineHeight = 22.sp)
                        Spacer(modifier = Modifier.height(14.dp))
                        HorizontalDivider(modifier = Modifier.padding(horizontal = 40.dp), thickness = 0.5.dp, color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f))
                        Spacer(modifier = Modifier.height(10.dp))
                        ComparisonTable(showExtendedStats)
                        Spacer(modifier = Modifier.height(14.dp))
                        BlockerBlueButton(text = stringResource(R.string.view_plans_text), onClick = onConfirm)

                        // There is no gap before the Close button, and a 6dp gap before the footer
                        // text.
                        Spacer(modifier = Modifier.height(if (showCloseButton) 0.dp else 6.dp))
                        // showCloseButton chooses between a Close button that calls onDismiss and
                        // a footer line of text.
                        if (showCloseButton){
                            BlockerBorderButton(text = stringResource(R.string.close), onClick = onDismiss)
                        }else{
                            Text(text = stringResource(R.string.premium_dialog_cancel_anytime_safe_secure_text), color = colorResource(R.color.blocker_title_text_color), fontSize = 12.sp, fontFamily = blocker_medium)
                        }
                    }
                }
            }
        }
    }
}


/**
 * In inspection mode the card shows at once. This preview draws the content without a dialog
 * window and without BlockerTheme.
 */
@Composable
@Preview
fun PremiumSubscriptionDialogContentPreview(){
    PremiumSubscriptionDialogContent(onDismiss = {}, onConfirm = {})
}

@Composable
@Preview
private fun StatsPremiumDialogPreview(){
    // The theme is applied here because PremiumDialogWindow, which normally supplies it, is not
    // used in this preview.
    BlockerTheme {
        PremiumSubscriptionDialogContent(onDismiss = {}, onConfirm = {}, showExtendedStats = true)
    }
}
