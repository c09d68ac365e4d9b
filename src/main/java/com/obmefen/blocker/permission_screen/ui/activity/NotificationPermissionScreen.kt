/*
 * Shows a notification-permission onboarding page built with Compose: a Rive animation with a
 * speech bubble that pops in and then types out its title, followed by a card that explains the
 * request and offers two buttons. One launched coroutine drives both effects in order. It first
 * springs the bubble's scale to full size, and only then grows the displayed text one character at
 * a time. The layout reads both values while it draws. The buttons only call the lambdas passed
 * in, and the screen itself keeps no state beyond these two animation values.
 */
package com.obmefen.blocker.permission_screen.ui.activity

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.RiveAnimationContainer
import com.obmefen.blocker.launcher_screen.OnboardingStep
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.delay

/**
 * Stateless apart from the intro animation. The caller decides what "allow" and "don't allow" do,
 * because each button just invokes its lambda once per tap.
 */
@Composable
fun NotificationPermissionScreen(
    onDontAllow: () -> Unit,
    onAllow: () -> Unit,
) {
    // This resolved title is the source the typewriter loop slices from. It is read once per
    // composition.
    val fullText = stringResource(R.string.notification_permission_screen_title)
    // Starts empty so the bubble first appears blank. The loop below then replaces it with
    // ever-longer prefixes of fullText.
    var displayedText by remember { mutableStateOf("") }

    // Starts at 0, so the bubble is invisible until the effect runs. It is remembered, so
    // recomposition does not reset it mid-animation.
    val bubbleScale = remember { Animatable(0f) }

    val view = LocalView.current

    val backgroundColor = colorResource(id = R.color.background_color_dark)

    val bubbleColor = colorResource(id = R.color.blocker_button_color).toArgb()

    // Pop the bubble in first, then type out the text
    LaunchedEffect(true) {
        // animateTo suspends until the spring settles, so typing never starts while the bubble is
        // still growing. High-bouncy damping makes the scale overshoot past 1 before it comes to
        // rest.
        bubbleScale.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioHighBouncy,
                stiffness = Spring.StiffnessHigh
            )
        )

        // Text typewriter effect
        for (i in fullText.indices) {
            // Each step shows one more character. A 10-character title takes 10 steps, from "T" up
            // to the whole string, at about 400 ms in total. An empty title skips the loop and
            // leaves the bubble blank.
            displayedText = fullText.substring(0, i + 1)
            // The loop waits 40 ms after every character, including the last, so the total typing
            // time grows linearly with the title length.
            delay(40L) // adjust to change typing speed
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundColor)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            Spacer(modifier = Modifier.height(50.dp))

            // The animation and the bubble sit side by side. The bubble's weight gives it whatever
            // width is left after the fixed 220 dp animation box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed 220 dp square, nudged 14 dp left so the animation sits closer to the
                // screen edge.
                Box(
                    modifier = Modifier
                        .size(220.dp)
                        .offset(x = (-14).dp)
                ) {
                    RiveAnimationContainer(OnboardingStep.NOTIFICATIONS, Modifier.fillMaxSize())
                }

                // Speech bubble, scaled from its bottom-left corner
                Box(modifier = Modifier
                    .offset(x = (-70).dp)
                    .weight(1f)
                    .graphicsLayer {
                        // The scale is read inside the graphicsLayer block, so each animation
                        // frame only updates the layer. Origin (0, 1) is the bottom-left corner,
                        // so the bubble grows out from where the tail sits. The -70 dp offset
                        // pulls the bubble over the animation, and the 84 dp bottom padding lifts
                        // it above the row's vertical centre.
                        scaleX = bubbleScale.value
                        scaleY = bubbleScale.value
                        transformOrigin = TransformOrigin(0f, 1f)
                    }
                    .padding(bottom = 84.dp)) {
                    // The white rounded body. It wraps the text, so it widens and gains lines as
                    // characters are typed in.
                    Box(
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(20.dp))
                            .padding(12.dp)
                    ) {
                        // Fixed navy colour, independent of theme, so it stays readable on the
                        // white bubble in both light and dark modes.
                        Text(
                            text = displayedText,
                            color = Color(0xFF1A237E),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.blocker_medium))
                        )
                    }

                    // Bubble tail, drawn behind the bubble
                    Canvas(
                        modifier = Modifier
                            .size(24.dp)
                            .zIndex(-1f)
                            .align(Alignment.BottomStart)
                            .offset(x = (-12).dp, y = (-8).dp)
                    ) {
                        // Builds a right triangle from the top-right corner down to the
                        // bottom-left and back along the bottom edge. Its slanted side faces left,
                        // which makes it read as a tail pointing toward the animation.
                        val path = Path().apply {
                            moveTo(size.width, 0f)
                            lineTo(0f, size.height)
                            lineTo(size.width, size.height)
                            close()
                        }
                        // Same white as the bubble body. The tail has zIndex -1 and is offset 12
                        // dp left and 8 dp up from the bottom-start corner, so only its tip shows
                        // past the body.
                        drawPath(path, color = Color.White)
                    }
                }
            }

            Spacer(modifier = Modifier.height(30.dp))

            // The card spans 85% of the width. Shadow, border and clip all use the same 28 dp
            // shape, so the outline, the shadow and the clipped content line up.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .shadow(elevation = 0.5.dp, shape = RoundedCornerShape(28.dp))
                    .border(
                        width = 2.dp,
                        color = colorResource(R.color.blocker_card_notification_background),
                        shape = RoundedCornerShape(28.dp)
                    )
                    .clip(RoundedCornerShape(28.dp)),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.blocker_card_background_color)
                )
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Secondary heading. It is start-aligned text inside a horizontally centred
                    // column.
                    Text(
                        text = stringResource(com.blocking.sites.R.string.notification_permission_screen_title_sec),
                        fontSize = 20.sp, color = colorResource(R.color.blocker_title_text_color),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.blocker_bold)),
                        textAlign = TextAlign.Start
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = stringResource(com.blocking.sites.R.string.notification_permission_screen_desc),
                        fontSize = 16.sp, color = colorResource(R.color.blocker_title_text_color),
                        fontFamily = FontFamily(Font(R.font.blocker_medium)),
                        textAlign = TextAlign.Start
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Both buttons carry weight 1f, so after the 12 dp gap they split the row
                    // width equally.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    ) {
                        // A 50 dp radius on a 50 dp-tall box gets clamped to a fully rounded pill.
                        // The clip comes before clickable, so the press ripple stays inside that
                        // pill.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(50.dp)
                                .background(
                                    colorResource(R.color.blocker_card_notification_back),
                                    RoundedCornerShape(50.dp)
                                )
                                .clip(RoundedCornerShape(50.dp))
                                .clickable {
                                    onDontAllow()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(com.blocking.sites.R.string.notification_permission_screen_don_t_allow),
                                fontSize = 16.sp,
                                color = colorResource(R.color.blocker_title_text_color),
                                fontFamily = FontFamily(Font(R.font.blocker_bold))
                            )
                        }

                        // A 25 dp radius is half the 50 dp height, so this button gives the same
                        // pill outline as its neighbour.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(50.dp)
                                .background(Color(0xFF4285F4), RoundedCornerShape(25.dp))
                                .clickable {
                                    onAllow()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(com.blocking.sites.R.string.notification_permission_screen_allow),
                                fontSize = 16.sp,
                                color = colorResource(R.color.white_default_both_theme),
                                fontFamily = FontFamily(Font(R.font.blocker_bold))
                            )
                        }
                    }

                }
            }

            // Aligned to the column's end and inset 100 dp from it. A null contentDescription
            // means accessibility services skip this icon.
            Icon(
                painter = painterResource(R.drawable.arrow_up_ward_blue),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 30.dp, end = 100.dp, bottom = 16.dp),
                tint = Color(0xFF4285F4)
            )
        }
    }
}

/**
 * Renders the screen inside the app theme with no-op callbacks. In the preview, button taps do
 * nothing.
 */
@Preview(showBackground = true)
@Composable
fun NotificationPermissionScreenPreview() {
    BlockerTheme {
        NotificationPermissionScreen({}, {})
    }
}
