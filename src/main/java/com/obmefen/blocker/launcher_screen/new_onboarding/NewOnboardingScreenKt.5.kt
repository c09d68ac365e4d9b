package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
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
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.OnboardingTopBarProgress
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.compose_components_settings.ThreeDButton
import com.obmefen.blocker.launcher_screen.OnboardingStep
import com.obmefen.blocker.utils.BlockerTheme

/**
 * This font is shared by the titles and body text of the onboarding screens.
 */
internal val blocker_bold = FontFamily(Font(R.font.blocker_bold))

@Composable
private fun BoxWithConstraintsScope.NobPrivacyPageBody(
    pageOffset: () -> Float,
    onSignUp: () -> Unit,
) {
    // The phone frame height follows the available width, capped at 430dp; the card width is
    // then derived back from that frame height.
    val desiredBareWidth = maxWidth * 1.03f
    val bareWidth = desiredBareWidth.coerceAtMost(430.dp)
    // The 16dp subtracted here matches the Box's 8dp top and bottom padding, so the card fits the
    // frame's inner height. For example, a 360dp maxWidth gives bareWidth 370.8dp and cardWidth
    // about 344.5dp. A 500dp maxWidth hits the 430dp cap and gives cardWidth about 401.9dp.
    val cardWidth = maxWidth.coerceAtMost((bareWidth - 16.dp) / 1.03f)
    // verticalScroll leaves the height unbounded, so the minHeight of maxHeight plus SpaceBetween
    // pins the sign-up button to the bottom when the content is short. When the content is taller,
    // the page scrolls instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The frame height equals bareWidth. The parallax is applied before the padding, so
            // the phone, the fade and the dog all move together.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bareWidth)
                    .nobPageParallax(pageOffset)
                    .padding(vertical = 8.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.nob_privacy_phone),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .width(cardWidth * 0.888f),
                )
                // The fade covers the lower part of the phone image.
                val phoneHeight = phoneHeightFor(cardWidth * 0.888f)
                // The fade starts at 55% of the phone height and covers the remaining 45%, so it
                // ends exactly at the phone image's bottom edge. Change both factors together.
                val fadeHeight = phoneHeight * 0.45f
                NobScreenshotFade(
                    fadeHeight = fadeHeight,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = phoneHeight * 0.55f),
                )
                // The dog is centred in the frame and then pushed down by a fraction of cardWidth,
                // so it scales with the card and overlaps the faded lower part of the phone.
                Image(
                    painter = painterResource(R.drawable.nob_privacy_dog),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = cardWidth * 0.245f)
                        .width(cardWidth * 0.595f),
                )
            }
            NobPill(stringResource(R.string.nob_privacy_pill), -1f)
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.nob_privacy_title),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 32.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(30.dp))
            Text(
                text = stringResource(R.string.nob_privacy_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 16.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
            )
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This keeps at least 24dp between the body text and the button when the page scrolls
            // and SpaceBetween adds no gap.
            Spacer(Modifier.height(24.dp))
            Box(
                modifier = Modifier.padding(horizontal = 32.dp),
            ) {
                ThreeDButton(
                    text = stringResource(R.string.launcher_screen_sign_up),
                    color = colorResource(R.color.blocker_button_color),
                    shadowColor = colorResource(R.color.onboarding_button_shadow_color_blue),
                    textColor = colorResource(R.color.white_default_both_theme),
                    onClick = onSignUp,
                )
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
private fun NobPurposeScreen(
    onContinue: (NobPurpose) -> Unit,
    onNegativeClick: () -> Unit,
    onBackClick: () -> Unit = onNegativeClick,
) {
    NobScaffold(
        topProgress = 0.08f,
        showBackButton = true,
        onBackClick = onBackClick,
        onNegativeClick = null,
    ) {
        Spacer(Modifier.height(60.dp))
        // Title
        Text(
            text = stringResource(R.string.nob_purpose_title),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 32.sp,
            fontFamily = blocker_bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(28.dp))

        // One button is created per NobPurpose entry, in declaration order, and each click reports
        // its own purpose.
        for (purpose in NobPurpose.entries) {
            ThreeDButton(
                text = stringResource(purpose.labelRes),
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(R.color.onboarding_screen_back_color),
                shadowColor = colorResource(R.color.onboarding_title_text_color),
                textColor = colorResource(R.color.blocker_title_text_color),
                horizontalPadding = true,
                fontSize = 16.sp,
                onClick = { onContinue(purpose) },
            )
            Spacer(Modifier.height(8.dp))
        }

        Spacer(Modifier.weight(1f))

        // Native Rive animation for the PURPOSE onboarding step, anchored to the bottom.
        RiveAnimationContainer(
            onboardingStep = OnboardingStep.PURPOSE,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
internal fun NobScaffold(
    topProgress: Float,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    onNegativeClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background is applied before the system bar paddings, so it also fills the area behind
    // the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_onboarding_dark))
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OnboardingTopBarProgress(
            onboardingStep = OnboardingStep.PURPOSE,
            topProgress = topProgress,
            onBackClick = onBackClick,
        )
        content()
    }
}

@Composable
private fun NobScreenshotFade(
    fadeHeight: Dp,
    modifier: Modifier = Modifier,
) {
    // The gradient runs from transparent to the scaffold's background colour, so the phone blends
    // into the page. It must use the same colour resource as NobScaffold.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(fadeHeight)
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, colorResource(R.color.background_color_onboarding_dark))
                )
            )
    )
}

@Preview
@Composable
private fun NobScreentimeLimitsCardPreview() {
    BlockerTheme {
        ScreentimeLimitsCard()
    }
}

@Composable
private fun NobSocialProofScreen(
    topProgress: Float,
    onBackClick: () -> Unit,
    onContinue: () -> Unit,
) {
    NobScaffold(
        topProgress = topProgress,
        showBackButton = true,
        onBackClick = onBackClick,
        onNegativeClick = null,
    ) {
        SocialProofPage(onContinue)
    }
}
