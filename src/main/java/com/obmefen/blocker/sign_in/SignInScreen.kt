/*
 * Builds the sign-in screen in Compose. SignInScreen lays out a scrolling column (logo, title, two
 * buttons, an "or" divider and a guest link) above a terms line pinned to the bottom. Every tap is
 * handed to a caller-supplied callback, so the screen holds no sign-in state of its own.
 * CustomizableStyledText finds the two localized labels inside the formatted terms sentence and
 * wraps only those spans in clickable link annotations.
 */
package com.obmefen.blocker.sign_in

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.ThreeDButton

/**
 * The terms line: terms_and_policy_text with the two labels filled in and made clickable. When the
 * formatted text does not hold both labels as spelled, terms first, it is shown plain.
 */
@Composable
fun CustomizableStyledText(
    onClickTermsOfUse: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    regularFontFamily: FontFamily,
    boldFontFamily: FontFamily,
    modifier: Modifier = Modifier,
) {
    // The labels are looked up on their own and also passed as format arguments, so the same text
    // appears inside fullText and indexOf can locate it.
    val termsOfUse = stringResource(R.string.terms_of_use)
    val privacyPolicy = stringResource(R.string.privacy_policy)
    val fullText = stringResource(R.string.terms_and_policy_text, termsOfUse, privacyPolicy)
    // indexOf returns the first occurrence, or -1 when a translation's sentence does not contain
    // the label exactly as spelled.
    val termsStart = fullText.indexOf(termsOfUse)
    val privacyStart = fullText.indexOf(privacyPolicy)
    val textColor = colorResource(R.color.blocker_title_text_color)
    val plain = SpanStyle(color = textColor, fontSize = 14.sp, fontFamily = regularFontFamily)
    // Links keep the plain color and size and differ only by SemiBold weight.
    val link = SpanStyle(color = textColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = regularFontFamily)
    // remember is keyed on the callback, so the listener is rebuilt only when the caller passes a
    // new lambda rather than on every recomposition.
    val termsListener = remember(onClickTermsOfUse) { LinkInteractionListener { onClickTermsOfUse() } }
    val privacyListener = remember(onClickPrivacyPolicy) { LinkInteractionListener { onClickPrivacyPolicy() } }
    val annotated = buildAnnotatedString {
        // Example: in "By continuing you accept Terms of Use and Privacy Policy", terms starts at
        // 25 and ends at 37, and privacy starts at 42, which is at least 37, so the text is split.
        // If privacy came first or overlapped, the middle substring would get a start past its end
        // and throw, so that case falls back.
        if (termsStart != -1 && privacyStart != -1 && privacyStart >= termsStart + termsOfUse.length) {
            withStyle(plain) { append(fullText.substring(0, termsStart)) }
            withStyle(link) {
                // The "terms" tag has no extra link styles, and tapping it runs the listener,
                // which calls onClickTermsOfUse.
                withLink(LinkAnnotation.Clickable("terms", null, termsListener)) { append(termsOfUse) }
            }
            // Text between the two labels, which is empty when they are adjacent.
            withStyle(plain) { append(fullText.substring(termsStart + termsOfUse.length, privacyStart)) }
            withStyle(link) {
                withLink(LinkAnnotation.Clickable("privacy", null, privacyListener)) { append(privacyPolicy) }
            }
            // Everything after the privacy label, to the end of the sentence.
            withStyle(plain) { append(fullText.substring(privacyStart + privacyPolicy.length)) }
        } else {
            // Fallback with no links and no span style, so the sentence takes its color and size
            // from the Text's style and surroundings.
            append(fullText)
        }
    }
    // The 20dp horizontal padding is applied after the caller's modifier, so it sits inside
    // whatever width and bottom padding the caller set.
    Text(annotated, modifier.padding(horizontal = 20.dp), style = TextStyle(textAlign = TextAlign.Center))
}

/**
 * Sign-in choices: logo, title and subtitle, e-mail and Google buttons, an "or" divider, a guest
 * link, and the terms line whose two labels open the terms and the privacy policy.
 */
@Composable
fun SignInScreen(
    onGoogleClick: () -> Unit,
    onEmailClick: () -> Unit,
    onGuestClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // These font families are created anew on each recomposition, not remembered.
    val boldFontFamily = FontFamily(Font(R.font.blocker_bold, FontWeight.Bold))
    val mediumFontFamily = FontFamily(Font(R.font.blocker_medium))
    val regularFontFamily = FontFamily(Font(R.font.blocker_regular))
    val textColor = colorResource(R.color.blocker_title_text_color)
    Box(Modifier.fillMaxSize().background(colorResource(R.color.background_color_dark), RectangleShape)) {
        // The inset padding keeps both the scroll area and the terms line clear of the status and
        // navigation bars.
        Column(Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
            // weight(1f) gives this column all the height the terms line leaves, so the terms line
            // stays at the bottom and only this part scrolls when content is taller than the
            // screen.
            Column(
                Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(60.dp))
                Box(Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                    // A null content description marks the logo as decorative for screen readers.
                    Image(painterResource(R.drawable.blocker_dog_with_logo), null, Modifier.size(120.dp))
                }
                // At 32sp, -0.03em comes to about -0.96sp per character, and a lineHeight equal to
                // the font size keeps wrapped title lines tight.
                Text(
                    stringResource(R.string.signin_screen_blockp_text),
                    Modifier.padding(top = 14.dp, bottom = 5.dp),
                    color = textColor,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = boldFontFamily,
                    letterSpacing = (-0.03).em,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp
                )
                // The subtitle uses the medium font file with FontWeight.Normal.
                Text(
                    stringResource(R.string.launcher_screen_privacy_first_porn_text),
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = mediumFontFamily,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(25.dp))
                // The email and Google buttons share colors, border and size, and only their text,
                // icon and click callback differ.
                ThreeDButton(
                    stringResource(R.string.sign_in_continue_with_email_text),
                    containerColor = colorResource(R.color.onboarding_screen_back_color),
                    shadowColor = colorResource(R.color.onboarding_title_text_color),
                    contentColor = textColor,
                    showBorder = true,
                    fontSize = 18.sp,
                    showIcon = true,
                    iconRes = R.drawable.email_icon,
                    onClick = onEmailClick
                )
                Spacer(Modifier.height(15.dp))
                ThreeDButton(
                    stringResource(R.string.sign_continue_with_google_text),
                    containerColor = colorResource(R.color.onboarding_screen_back_color),
                    shadowColor = colorResource(R.color.onboarding_title_text_color),
                    contentColor = textColor,
                    showBorder = true,
                    fontSize = 18.sp,
                    showIcon = true,
                    iconRes = R.drawable.icons_google,
                    onClick = onGoogleClick
                )
                // The 65dp side padding narrows the divider row, and the two lines share whatever
                // width the "or" text leaves.
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 65.dp, vertical = 30.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two thin lines share the row's leftover width on either side of "or".
                    Box(Modifier.weight(1f).height(0.65.dp).background(textColor, RectangleShape))
                    // The 10dp padding on each side separates "or" from the lines.
                    Text(
                        stringResource(R.string.sign_in_or_text),
                        Modifier.padding(horizontal = 10.dp),
                        color = textColor,
                        fontSize = 16.sp,
                        fontFamily = regularFontFamily
                    )
                    Box(Modifier.weight(1f).height(0.65.dp).background(textColor, RectangleShape))
                }
                // The whole Text is the tap target, and the underline is the only visual cue that
                // it is a link.
                Text(
                    stringResource(R.string.sign_in_continue_as_a_guest_text),
                    Modifier.clickable { onGuestClick() },
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = regularFontFamily,
                    letterSpacing = 0.2.sp,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center
                )
                // This spacer keeps a 30dp gap below the guest link at the end of the scrolling
                // content.
                Spacer(Modifier.height(30.dp))
            }
            // mediumFontFamily is passed into the regularFontFamily parameter, so the terms line
            // renders in the medium font. The full-width modifier with 50dp bottom padding is
            // combined with the component's own horizontal padding.
            CustomizableStyledText(
                onTermsClick,
                onPrivacyClick,
                mediumFontFamily,
                boldFontFamily,
                Modifier.fillMaxWidth().padding(bottom = 50.dp)
            )
        }
    }
}
