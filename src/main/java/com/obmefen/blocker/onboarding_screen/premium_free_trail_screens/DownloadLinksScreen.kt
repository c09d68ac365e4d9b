/*
 * Builds the download-links screen in two layers. DownloadLinksContent has no state of its own: it
 * draws from an e-mail and a DownloadLinksUiState and reports taps through callbacks.
 * DownloadLinksScreen collects downloadLinksUiState from PremiumFragmentViewModel and wires the
 * send button to sendDownloadLinks. A tap goes to the view model, the new state comes back through
 * the flow, and recomposition picks the branch to draw. The previews draw the stateless layer with
 * fixed states and no-op callbacks.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.premium_screen.PremiumFragmentViewModel
import com.obmefen.blocker.utils.BlockerTheme

/**
 * Offers to e-mail the download links of every platform to [userEmail]. Idle, Loading and Error
 * show the address and the send button (a spinner while Loading, "try again" after an Error);
 * Success shows where the links went and a Done button. The close button calls [onDone] too.
 */
@Composable
fun DownloadLinksContent(
    userEmail: String,
    uiState: DownloadLinksUiState,
    onGetLinks: () -> Unit,
    onDone: () -> Unit,
) {
    // Three weights of the app font: bold for the title, medium for body text and semibold for the
    // address line.
    val blockerFontTitle = FontFamily(Font(R.font.blocker_bold))
    val blockerFontMedium = FontFamily(Font(R.font.blocker_medium))
    val blockerFontSemiBold = FontFamily(Font(R.font.blocker_semibold))
    val titleColor = colorResource(R.color.blocker_title_text_color)
    // A Box, so the close button drawn after the Column sits on top of the scrolling content at
    // the top-end corner.
    Box(Modifier.fillMaxSize().background(colorResource(R.color.background_color_dark))) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(60.dp))
            Image(painterResource(R.drawable.blocker_dog_with_logo), null, Modifier.width(140.dp))
            Spacer(Modifier.height(32.dp))
            val blue = colorResource(R.color.onboarding_button_color_blue)
            // The title is two string resources joined with no separator, and only the second part
            // is blue. Each translation must split the title the same way and carry its own
            // spacing.
            val title = buildAnnotatedString {
                append(stringResource(R.string.get_blockp_on_all_platforms_title_prefix))
                withStyle(SpanStyle(color = blue)) {
                    append(stringResource(R.string.get_blockp_on_all_platforms_title_styled))
                }
            }
            Text(
                title, color = titleColor, fontSize = 32.sp, fontWeight = FontWeight.Bold,
                fontFamily = blockerFontTitle, textAlign = TextAlign.Center, lineHeight = 36.sp,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                stringResource(R.string.one_account_to_manage_all_devices_subtitle), color = titleColor,
                fontSize = 18.sp, fontFamily = blockerFontMedium, textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(30.dp))
            HorizontalDivider(
                Modifier.padding(horizontal = 24.dp), 1.dp,
                colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f),
            )
            Spacer(Modifier.height(20.dp))
            // The five icons share the row's width evenly; each is 60dp wide, so five of them need
            // 300dp plus the 48dp of horizontal padding.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PlatformIcon(R.drawable.blocker_android_icon)
                PlatformIcon(R.drawable.blocker_apple_icon)
                PlatformIcon(R.drawable.blocker_mac_os_icon)
                PlatformIcon(R.drawable.blocker_chrome_icon)
                PlatformIcon(R.drawable.blocker_windows_icon)
            }
            Spacer(Modifier.height(40.dp))
            // Success is the only state that replaces the send controls. Idle, Loading and Error
            // share one branch and differ only in what sits under the address.
            when (uiState) {
                is DownloadLinksUiState.Success -> {
                    val sentText = buildAnnotatedString {
                        append(stringResource(R.string.email_sent_to_prefix))
                        // Spaces are added on both sides because the prefix and suffix are
                        // appended directly. An empty e-mail leaves two spaces in a row.
                        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(" $userEmail ") }
                        append(stringResource(R.string.email_sent_to_suffix))
                    }
                    Text(
                        sentText, Modifier.padding(horizontal = 16.dp), color = titleColor, fontSize = 16.sp,
                        fontFamily = blockerFontMedium, textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(32.dp))
                    // Done calls the same onDone as the close icon.
                    BlockerBlueButton(text = "Done", onClick = onDone)
                }
                DownloadLinksUiState.Idle, DownloadLinksUiState.Loading, is DownloadLinksUiState.Error -> {
                    // The address is passed as a format argument, so this string resource must
                    // contain a placeholder for it.
                    Text(
                        stringResource(R.string.email_will_be_sent_to_text, userEmail), color = titleColor,
                        fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = blockerFontSemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(24.dp))
                    // While Loading only the spinner shows, so a running request cannot be sent again.
                    if (uiState is DownloadLinksUiState.Loading) {
                        CircularProgressIndicator(color = blue)
                    } else {
                        // Kept for the button label. The separate is-check below smart-casts
                        // uiState to Error, so its message can be read.
                        val isError = uiState is DownloadLinksUiState.Error
                        if (uiState is DownloadLinksUiState.Error) {
                            Text(
                                uiState.message, color = Color.Red, fontSize = 14.sp,
                                fontFamily = blockerFontMedium, textAlign = TextAlign.Center,
                            )
                            Spacer(Modifier.height(8.dp))
                        }
                        // After an error the label reads "try again", and the tap calls the same
                        // onGetLinks, which sends the same request again.
                        BlockerBlueButton(
                            text = stringResource(if (isError) R.string.try_again_text else R.string.get_download_links_btn_text),
                            onClick = onGetLinks,
                        )
                    }
                }
            }
            Spacer(Modifier.height(60.dp))
        }
        // padding is applied before statusBarsPadding, so the button clears the status bar as well
        // as keeping its 16dp margin.
        IconButton(onDone, Modifier.align(Alignment.TopEnd).padding(16.dp).statusBarsPadding()) {
            Icon(Icons.Default.Close, null, tint = titleColor)
        }
    }
}

/** [DownloadLinksContent] fed by [premiumViewModel]; the user name is read when the button is tapped. */
@Composable
fun DownloadLinksScreen(userEmail: String, premiumViewModel: PremiumFragmentViewModel, onDone: () -> Unit) {
    // Each new value from the flow recomposes the screen with that state.
    val uiState by premiumViewModel.downloadLinksUiState.collectAsState()
    // Keyed on the view model and the e-mail, so recompositions reuse one lambda unless either of
    // them changes.
    val onGetLinks = remember(premiumViewModel, userEmail) {
        { premiumViewModel.sendDownloadLinks(userEmail, AppPreferenceUseCase.userName) }
    }
    DownloadLinksContent(userEmail, uiState, onGetLinks, onDone)
}

/**
 * Idle state: the address line and the get-links button.
 */
@Preview
@Composable
fun DownloadLinksScreenPreview() {
    BlockerTheme { DownloadLinksContent("user@example.com", DownloadLinksUiState.Idle, {}, {}) }
}

/**
 * Success state: the sent-to text with the address in semibold, and the Done button.
 */
@Preview
@Composable
fun DownloadLinksScreenSuccessPreview() {
    BlockerTheme { DownloadLinksContent("user@example.com", DownloadLinksUiState.Success, {}, {}) }
}

/** One platform's icon, 60 wide, tinted with the title colour. */
@Composable
fun PlatformIcon(iconRes: Int) {
    // Icon draws the whole drawable in the single tint colour.
    Icon(painterResource(iconRes), null, Modifier.width(60.dp), tint = colorResource(R.color.blocker_title_text_color))
}
