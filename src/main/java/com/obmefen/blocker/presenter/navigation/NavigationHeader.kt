/*
 * Draws a side navigation panel in Compose: a scrolling column with an account card, a strip of
 * four streak badges, menu rows, an enable switch, device details and the app version, plus a thin
 * line down the right edge. NavigationHeader gets all its text and state from the caller and
 * reports taps through lambdas. The one exception is the version text, which can start the debug
 * tools screen itself. The only state it keeps is the cached avatar bitmap and the scroll
 * position. DeviceInfoItem and NavigationItem give the icon-and-text rows a uniform look, and the
 * preview shows the panel with sample data in light and dark themes.
 */
package com.obmefen.blocker.presenter.navigation

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.block_screen.ScreenUtils
import com.obmefen.blocker.experiments.DebugToolsActivity
import com.obmefen.blocker.experiments.OnboardingExperiment
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch
import com.obmefen.blocker.streak_screen.badge.data.BadgeItem
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the whole panel from plain values. A null or empty expiresOn hides the expiry line. A
 * null, empty or missing avatarPath shows a letter avatar instead of a photo. Only the first four
 * badges are shown. A non-null languageName replaces the language label. The switch value comes
 * from onSwitchToggle, and NavigationHeader keeps no copy of it, so the caller must pass any new
 * value back in.
 */
@Composable
fun NavigationHeader(
    modifier: Modifier = Modifier,
    appVersion: String,
    deviceName: String,
    wifiName: String,
    userName: String,
    userEmail: String,
    planName: String,
    expiresOn: String? = null,
    avatarPath: String? = null,
    signInTextFlow: Flow<String>,
    onSignInClick: () -> Unit,
    onSocialClick: () -> Unit,
    onDebugClick: () -> Unit,
    onHelpClick: () -> Unit,
    onPlanClick: () -> Unit,
    onRateUsClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onSwitchToggle: Boolean,
    onSwitchChanged: (Boolean) -> Unit,
    onLogoutClick: () -> Unit,
    onDismissClick: () -> Unit,
    onProfileClick: () -> Unit,
    onEditClick: () -> Unit,
    onBackClick: () -> Unit,
    badges: List<BadgeItem> = emptyList(),
    languageName: String? = null,
    onBadgesClick: () -> Unit = {}
) {
    // Until the flow emits, the value falls back to the sign-in string resource, so it is never
    // null during the first composition.
    val signInText by signInTextFlow.collectAsState(initial = stringResource(R.string.sign_in_text))
    val regularFont = FontFamily(Font(R.font.blocker_regular))
    val mediumFont = FontFamily(Font(R.font.blocker_medium))
    // Captured once here and used by the click handlers below, so each tap first drops focus from
    // any focused field before the caller's callback runs.
    val focusManager = LocalFocusManager.current
    // Loads the avatar from disk; any failure falls back to the letter avatar
    val avatarBitmap = remember(avatarPath) {
        // Checking that the file exists skips a decode attempt for a stale path. Because the value
        // is remembered by avatarPath, it is only recomputed when the path changes, so a new image
        // written to the same path keeps the old bitmap.
        if (!avatarPath.isNullOrEmpty() && File(avatarPath).exists()) {
            try {
                // A null result from the decode, or any exception it throws, leaves avatarBitmap
                // null, which selects the letter avatar below.
                ScreenUtils.decodeScaledBitmap(avatarPath)?.asImageBitmap()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }
    // The Box stacks two layers: the scrolling content, and the right-edge line drawn after it.
    // statusBarsPadding keeps both layers below the system status bar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        colorResource(R.color.blocker_card_background_color),
                        colorResource(R.color.blocker_card_background_color)
                    )
                )
            )
            .statusBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Modifier order matters here. The outer padding is spacing outside the card, the clip
            // comes before clickable so the ripple follows the 12dp rounded corners, and the
            // padding after clickable lies inside the touch area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 38.dp, bottom = 20.dp)
                    .padding(horizontal = 12.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        focusManager.clearFocus()
                        onSignInClick()
                    }
                    .padding(horizontal = 8.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-null bitmap means the file existed and decoded, so it is cropped into an
                // 80dp circle. Every other case falls through to the letter avatar of the same
                // size.
                if (avatarBitmap != null) {
                    Image(
                        bitmap = avatarBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .size(80.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Letter avatar built from the first character of the user name
                    val initial = if (userName.isNotEmpty()) userName.take(1).uppercase() else "B"
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.blocker_button_color)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = initial,
                            color = Color.White,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = mediumFont
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives this column the width left after the 80dp avatar and the 12dp
                // spacer. A long name or email then ends in an ellipsis on one line instead of
                // pushing the row wider.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = userName,
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = mediumFont,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    Text(
                        text = userEmail,
                        color = colorResource(R.color.blocker_text_desc_color),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = mediumFont,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The 35dp end padding stops the divider short of the card's right side, and
                    // the vertical padding spaces it from the email above and the plan line below.
                    Divider(
                        modifier = Modifier
                            .padding(end = 35.dp)
                            .padding(vertical = 10.dp),
                        thickness = 0.5.dp,
                        color = colorResource(R.color.blocker_divider_color)
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.nav_bar_current_plan_text),
                            color = colorResource(R.color.blocker_text_desc_color),
                            fontSize = 11.sp,
                            fontFamily = regularFont
                        )
                        Text(
                            text = planName,
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 11.sp,
                            fontFamily = mediumFont
                        )
                    }
                    // The date string is inserted into a formatted string resource. It is shown
                    // exactly as the caller passed it, with no parsing.
                    if (!expiresOn.isNullOrEmpty()) {
                        Text(
                            text = stringResource(
                                R.string.nav_bar_expires_on_text,
                                expiresOn
                            ),
                            modifier = Modifier.padding(top = 2.dp),
                            color = colorResource(R.color.blocker_text_desc_color),
                            fontSize = 11.sp,
                            fontFamily = regularFont
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp)
            ) {
                // The whole strip, badges and the "view badges" label together, is one touch
                // target for onBadgesClick. SpaceBetween pushes the icons to the start and the
                // label to the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            focusManager.clearFocus()
                            onBadgesClick()
                        }
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 134dp width fits the stacked icons exactly: the last slot is offset 3 ×
                    // 30 = 90dp and is 44dp wide, so 90 + 44 = 134.
                    Box(modifier = Modifier.width(134.dp)) {
                        // take(4) caps the list, so 4 - shownBadges.size is never negative. An
                        // empty badges list gives four locked slots.
                        val shownBadges = badges.take(4)
                        // Always four slots; missing badges are shown as locked
                        val badgeIcons = shownBadges.map { badge ->
                            if (badge.isAchieved) badge.imageRes else R.drawable.streak_badge_locked
                        } + List(4 - shownBadges.size) { R.drawable.streak_badge_locked }
                        // Drawn from last to first so the first badge ends up on top
                        for (index in 3 downTo 0) {
                            // badgeIcons always has exactly four entries, so indexes 3 down to 0
                            // are always in range.
                            val iconRes = badgeIcons[index]
                            // Slots past the real badges are padding and count as not achieved, so
                            // they get no shadow.
                            val isAchieved = if (index < shownBadges.size) shownBadges[index].isAchieved else false
                            // Each slot moves 30dp right, so the 44dp circles overlap by 14dp. For
                            // example, with two badges where only the first is achieved, slot 0
                            // shows its own image with a 1dp shadow, and slots 1 to 3 show the
                            // locked image with no shadow.
                            Box(
                                modifier = Modifier
                                    .offset(x = (index * 30f).dp)
                                    .shadow(elevation = if (isAchieved) 1.dp else 0.dp, shape = CircleShape)
                                    .background(colorResource(R.color.background_color_dark), CircleShape)
                                    .size(44.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.wrapContentSize()
                                )
                            }
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.view_badges_text),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 14.sp,
                            fontFamily = mediumFont
                        )
                        Icon(
                            painter = painterResource(R.drawable.streak_right_arrow_icon),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = colorResource(R.color.blocker_title_text_color)
                        )
                    }
                }
            }
            // This spacer takes the remaining height and is meant to push the menu block towards
            // the bottom when the content is shorter than the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, bottom = 40.dp)
            ) {
                // Like the other dividers in this block, its 60dp end padding lines up with the
                // 60dp end padding of the rows, so lines and rows stop at the same point.
                Divider(
                    modifier = Modifier.padding(top = 32.dp, end = 60.dp, bottom = 16.dp),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.blocker_divider_color)
                )
                // No subText is passed to this row or the next, so NavigationItem shows their
                // label text.
                NavigationItem(
                    R.drawable.help_icon,
                    stringResource(R.string.main_screen_menu_help_centre_text),
                    onClick = onHelpClick,
                    fontFamily = mediumFont
                )
                NavigationItem(
                    R.drawable.rate_us_icon,
                    stringResource(R.string.rate_us_text),
                    onClick = onRateUsClick,
                    fontFamily = mediumFont
                )
                // These arguments are positional, so languageName fills subText. When it is
                // non-null, the row shows the language name with a dropdown arrow instead of the
                // "language" label.
                NavigationItem(
                    R.drawable.translation_icon,
                    stringResource(R.string.language_text),
                    languageName,
                    onLanguageClick,
                    mediumFont
                )
                Divider(
                    modifier = Modifier.padding(top = 20.dp, end = 60.dp, bottom = 16.dp),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.blocker_divider_color)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, end = 60.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the label take all the space the switch does not use, which
                    // keeps the switch at the row's end.
                    Text(
                        text = stringResource(R.string.blockp_enabled_text),
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                            .weight(1f),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 16.sp,
                        fontFamily = mediumFont
                    )
                    // The switch shows the value passed in, and user changes go only to
                    // onSwitchChanged.
                    ComposeIosSwitch(onSwitchToggle, onSwitchChanged)
                }
                Divider(
                    modifier = Modifier.padding(top = 16.dp, end = 60.dp, bottom = 16.dp),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.blocker_divider_color)
                )
                // Device name and Wi-Fi name are shown as passed, with no formatting or
                // empty-value handling here.
                DeviceInfoItem(R.drawable.mobile_phone_icon, deviceName, mediumFont)
                Spacer(modifier = Modifier.height(8.dp))
                DeviceInfoItem(R.drawable.android_wifi_icon, wifiName, mediumFont)
                Spacer(modifier = Modifier.height(8.dp))
                // Read on each composition. The same flag decides both whether the version text
                // can be tapped and its colour, so the highlight shows the user that it can be
                // tapped.
                val showVersion = OnboardingExperiment.allowsOverride
                val context = LocalContext.current
                Text(
                    text = appVersion,
                    modifier = if (showVersion) {
                        Modifier.clickable {
                            context.startActivity(Intent(context, DebugToolsActivity::class.java))
                        }
                    } else {
                        Modifier
                    },
                    color = colorResource(
                        if (showVersion) R.color.blocker_button_color else R.color.blocker_text_desc_color
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = mediumFont
                )
            }
        }
        // Drawn after the column, this 1dp line stays fixed on the panel's right edge at full
        // height while the content scrolls under it.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(colorResource(R.color.blocker_divider_color))
                .align(Alignment.CenterEnd)
        )
    }
}

/**
 * Shows one read-only row: an icon with 8dp end spacing, then the text in the description colour
 * at 14sp. It has no click handling and no ellipsis, so long text wraps.
 */
@Composable
fun DeviceInfoItem(iconRes: Int, text: String, fontFamily: FontFamily){
    Row(modifier = Modifier
        .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )

        Text(
            text = text,
            color = colorResource(R.color.blocker_text_desc_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        )
    }
}

/**
 * Draws a 24dp image whose whole area calls onClick. It has no clip, so the ripple is rectangular.
 */
@Composable
fun SocialIcon(iconRes: Int, onClick: () -> Unit){
    Image(painter = painterResource(iconRes), contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable(onClick = onClick))
}

/**
 * Draws one tappable menu row. When subText is non-null it replaces the label and is followed by a
 * dropdown arrow. When subText is null, only the label text is shown.
 */
@Composable
fun NavigationItem(
    iconRes: Int,
    text: String,
    subText: String? = null,
    onClick: () -> Unit,
    fontFamily: FontFamily,
    enabled: Boolean = false
) {
    // Every tap clears focus before calling onClick, the same pattern the header uses for its own
    // rows.
    val focusManager = LocalFocusManager.current

    // The clip comes before clickable so the ripple follows the 8dp rounded corners. The padding
    // after it makes the vertical 5dp part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 60.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                focusManager.clearFocus()
                onClick()
            }
            .padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )

        // In this branch the text parameter is never drawn. The arrow sits right after the sub
        // text because the sub text has no weight.
        if (subText != null) {
            Text(text = subText,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .padding(vertical = 10.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontFamily = fontFamily,
                fontSize = 16.sp)
            Image(painter = painterResource(R.drawable.language_arrow_down), contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
        } else {
            // weight(1f) lets the label fill the rest of the row, so the whole width to the 60dp
            // end margin reads as one entry.
            Text(text = text,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .padding(vertical = 10.dp)
                    .weight(1f),
                color = colorResource(R.color.blocker_title_text_color),
                fontFamily = fontFamily,
                fontSize = 16.sp)
        }
    }
}

/**
 * Renders the panel in both light and dark themes with fixed sample values and no-op callbacks.
 */
@Composable
@PreviewLightDark()
internal fun NavigationHeaderPreview() {
    // The four sample badges have the first two achieved, so the strip shows two badge images with
    // shadows and two locked slots. Because expiresOn and languageName are set, the expiry line
    // and the language-name variant of the menu row are both shown.
    NavigationHeader(
        appVersion = "1.0.0",
        deviceName = "Samsung S21",
        wifiName = "Connected",
        userName = "John Doe",
        userEmail = "john.doe@example.com",
        planName = "Premium",
        expiresOn = "2025-12-31",
        signInTextFlow = MutableStateFlow("Sign In"),
        onSignInClick = {},
        onSocialClick = {},
        onDebugClick = {},
        onHelpClick = {},
        onPlanClick = {},
        onRateUsClick = {},
        onLanguageClick = {},
        onSwitchToggle = true,
        onSwitchChanged = {},
        onLogoutClick = {},
        onDismissClick = {},
        onProfileClick = {},
        onEditClick = {},
        onBackClick = {},
        badges = listOf(BadgeItem(day = 2, titleRes = R.string.badge_title_distraction_blocker, imageRes = R.drawable.streak_badge_1, isAchieved = true, isClaimed = false),
            BadgeItem(day = 7, titleRes = R.string.badge_title_impulse_ninja, imageRes = R.drawable.streak_badge_2, isAchieved = true, isClaimed = false),
            BadgeItem(day = 31, titleRes = R.string.badge_title_mindful_mover, imageRes = R.drawable.streak_badge_3, isAchieved = false, isClaimed = false),
            BadgeItem(day = 45, titleRes = R.string.badge_title_focus_rookie, imageRes = R.drawable.streak_badge_4, isAchieved = false, isClaimed = false),
        ),
        languageName = "English"
    )
}
