package com.obmefen.blocker.launcher_screen.new_onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.blocker_bot.presentation.ui.blocker_semibold
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.ComponentSubTitleText
import unnamed.ToastHelper2

// ─── Palette ────────────────────────────────────────────────────────────────
private val NobPaper = Color(0xFFFFFFFF)
private val Ink = Color(0xFF211A16)

internal val blocker_bold = FontFamily(
    Font(
        resId = R.font.blocker_bold,
    ),
)

internal val blocker_medium = FontFamily(
    Font(
        resId = R.font.blocker_medium,
    ),
)

/** A heading of the privacy text with its paragraphs. */
private data class PrivacySection(
    val heading: String,
    val paragraphs: List<String>,
)

/**
 * List order is display order. Each heading is followed by its paragraphs in list order.
 */
private val privacySections = listOf(
    PrivacySection(
        heading = "Information We Collect",
        paragraphs = listOf(
            "Your Anonymous User ID - This identifier will only be accessible on your specific device. In addition, we collect the statistics and information about blocked URLs, domains, apps, and keywords.",
        ),
    ),
    PrivacySection(
        heading = "How Information Is Used",
        paragraphs = listOf(
            "We use this information only to detect and provide information about our progress to you.",
            "We will never share/sell your information with any third parties or use it for any purpose other than to detect and provide information about our progress.",
        ),
    ),
)

@Composable
private fun NobNameScreen(
    progress: Float,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onNameEntered: (String) -> Unit,
) {
    // Typed text lives in remember state, so it starts empty whenever this screen enters
    // composition.
    var name by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicTextField(
            value = name,
            onValueChange = { name = it },
            decorationBox = { innerTextField ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 6.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Hint shown while nothing has been typed.
                        if (name.isEmpty()) {
                            Text(
                                text = stringResource(R.string.nob_name_hint),
                                color = colorResource(R.color.blocker_title_text_color).copy(alpha = 0.3f),
                                fontSize = 20.sp,
                                fontFamily = blocker_medium,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // The field comes after the hint in the same centred Box, so the hint
                        // stays under the typed text and lines up with it. The hint is only
                        // composed while name is empty.
                        innerTextField()
                    }
                    // Underline of the field.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .height(1.5.dp)
                            .background(colorResource(R.color.blocker_title_text_color), RectangleShape),
                    )
                }
            },
        )
        BlockerBlueButton(
            text = "Continue",
            onClick = {
                val trimmed = name.trim()
                if (trimmed.isEmpty()) {
                    // Nothing is passed on while the name is blank, so the user stays on this
                    // screen.
                    ToastHelper2.show(R.string.launcher_screen_enter_name_toast)
                } else {
                    onNameEntered(trimmed)
                }
            },
        )
    }
}

@Composable
private fun NobOtpCard(modifier: Modifier = Modifier) {
    val ink = colorResource(R.color.nob_overlay_ink)
    NobOverlayCard(modifier) {
        Text(
            text = stringResource(R.string.nob_otp_card_title),
            color = ink,
            fontSize = 12.sp,
            fontFamily = blocker_semibold,
        )
        NobOverlayRule()
        Text(
            text = nobEmphasised(stringResource(R.string.nob_otp_card_body)),
            color = ink,
            fontSize = 14.sp,
            fontFamily = blocker_medium,
        )
        // Together with the next Text's 10dp top padding, this leaves a 24dp gap.
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = stringResource(R.string.nob_otp_card_hint),
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally),
            color = ink,
            fontSize = 14.sp,
            fontFamily = blocker_medium,
        )
        // Together with the Row's 6dp top padding, this leaves a 16dp gap above the cells.
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .padding(top = 6.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One empty cell per code digit.
            repeat(6) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .border(1.dp, colorResource(R.color.nob_overlay_divider), CircleShape),
                )
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
        BlockerBlueButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "Submit",
            onClick = {},
        )
    }
}

@Composable
private fun NobOverlayCard(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // shadow and background share the same 18dp rounded shape so the shadow follows the fill.
    // padding comes after background, so the 16dp inset sits inside the filled area.
    Column(
        modifier = modifier
            .shadow(14.dp, RoundedCornerShape(18.dp))
            .background(colorResource(R.color.nob_overlay_surface), RoundedCornerShape(18.dp))
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        // content runs in ColumnScope, which lets card children use
        // align(Alignment.CenterHorizontally).
        content()
    }
}

@Composable
private fun NobOverlayIcon(kind: Int, color: Color) {
    Canvas(modifier = Modifier.size(14.dp)) {
        // The stroke width is converted from dp so lines scale with density. At 3x density the
        // 14dp canvas is 42px and the stroke is 3.6px.
        val stroke = Stroke(width = 1.2.dp.toPx(), cap = StrokeCap.Round)
        val w = size.width
        val h = size.height
        // 0 draws the framed list and 1 draws the plus. Every other value draws the framed arrow.
        when (kind) {
            // Framed list: a dot and a line per row.
            0 -> {
                // The frame is inset 8% on each side and 12% top and bottom (0.08 + 0.84 = 0.92,
                // 0.12 + 0.76 = 0.88), so it is centred on the canvas.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(0.08f * w, 0.12f * h),
                    size = Size(0.84f * w, h * 0.76f),
                    cornerRadius = CornerRadius(0.16f * w),
                    style = stroke,
                )
                // The two rows sit at 36% and 64% of the height, symmetric about the middle.
                listOf(0.36f, 0.64f).forEach { row ->
                    val y = row * h
                    drawCircle(
                        color = color,
                        radius = w * 0.05f,
                        center = Offset(0.3f * w, y),
                    )
                    drawLine(
                        color = color,
                        start = Offset(0.45f * w, y),
                        end = Offset(w * 0.76f, y),
                        strokeWidth = stroke.width,
                        cap = StrokeCap.Round,
                    )
                }
            }
            // Plus sign.
            1 -> {
                // Both strokes run from 16% to 84%, so the plus is centred and equal in both
                // directions.
                val x = w * 0.5f
                drawLine(
                    color = color,
                    start = Offset(x, h * 0.16f),
                    end = Offset(x, h * 0.84f),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
                val y = h * 0.5f
                drawLine(
                    color = color,
                    start = Offset(0.16f * w, y),
                    end = Offset(w * 0.84f, y),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
            }
            // Framed arrow pointing right.
            else -> {
                drawRoundRect(
                    color = color,
                    topLeft = Offset(0.08f * w, 0.12f * h),
                    size = Size(0.84f * w, 0.76f * h),
                    cornerRadius = CornerRadius(0.16f * w),
                    style = stroke,
                )
                val midY = 0.5f * h
                drawLine(
                    color = color,
                    start = Offset(0.26f * w, midY),
                    end = Offset(w * 0.68f, midY),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
                // Both head strokes start at 52% width, at 32% and 68% height, and meet at the
                // tip, 70% width on the midline. The shaft ends at 68%, just short of the tip.
                val headX = 0.52f * w
                val tipX = w * 0.7f
                drawLine(
                    color = color,
                    start = Offset(headX, 0.32f * h),
                    end = Offset(tipX, midY),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
                drawLine(
                    color = color,
                    start = Offset(headX, h * 0.68f),
                    end = Offset(tipX, midY),
                    strokeWidth = stroke.width,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}

@Composable
private fun NobOverlayRule(top: Dp = 14.dp, bottom: Dp = 16.dp) {
    // padding is applied before height, so the 1dp line sits inside its margins. With the defaults
    // the rule takes 14 + 1 + 16 = 31dp.
    Box(
        modifier = Modifier
            .padding(top = top, bottom = bottom)
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(R.color.nob_overlay_divider), RectangleShape),
    )
}

@Composable
private fun NobPill(text: String, rotation: Float = 0f) {
    // rotate comes first, so the background and padding turn with the text. RoundedCornerShape(50)
    // rounds each corner by 50% of the shorter side, which gives a stadium shape.
    Text(
        text = text,
        modifier = Modifier
            .rotate(rotation)
            .clip(RoundedCornerShape(50))
            .background(colorResource(R.color.blocker_button_color).copy(alpha = 0.12f), RectangleShape)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = colorResource(R.color.blocker_button_color),
        fontSize = 32.sp,
        fontFamily = blocker_bold,
    )
}

@Composable
private fun NobPrivacyPage(onAccept: () -> Unit, onBack: () -> Unit = {}) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        privacyPageContent(
            onAccept = onAccept,
            onBack = onBack,
        )
    }
}

@Composable
fun blockUsagePermissionPage(goToActivity: () -> Unit, modifier: Modifier = Modifier) {
    // This page only calls goToActivity when the button is tapped. It does not check or track the
    // permission itself.
    blockUsagePermissionContent(
        goToActivity,
        modifier
    )
}

@Composable
private fun blockUsagePermissionContent(
    goToActivity: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blockerbbr),
            contentDescription = "logo",
            modifier = Modifier.size(100.dp)
        )
        Box(modifier = Modifier.size(25.dp))
        ComponentSubTitleText(
            text = stringResource(R.string.onboarding_block_usage_permission_title),
            alignText = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.onboarding_block_usage_permission_desc),
            color = colorResource(R.color.blocker_primary_text_color),
            fontSize = 15.sp,
            textAlign = TextAlign.Start
        )
        Box(modifier = Modifier.size(25.dp))
        BlockerBlueButton(
            text = "Allow Usage Access",
            onClick = { goToActivity() }
        )
    }
}

@Composable
fun drawPermissionPage(goToActivity: () -> Unit, modifier: Modifier = Modifier) {
    drawPermissionContent(
        goToActivity,
        modifier
    )
}

@Composable
private fun drawPermissionContent(
    goToActivity: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blockerbbr),
            contentDescription = "logo",
            modifier = Modifier.size(100.dp)
        )
        Box(modifier = Modifier.size(25.dp))
        ComponentSubTitleText(
            text = stringResource(R.string.onboarding_draw_permission_title),
            alignText = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.onboarding_draw_permission_desc),
            color = colorResource(R.color.blocker_primary_text_color),
            fontSize = 15.sp,
            textAlign = TextAlign.Start
        )
        Box(modifier = Modifier.size(25.dp))
        BlockerBlueButton(
            text = "Allow Draw Permission",
            onClick = { goToActivity() }
        )
    }
}

@Composable
fun notificationPermissionPage(goToActivity: () -> Unit, modifier: Modifier = Modifier) {
    notificationPermissionContent(
        goToActivity,
        modifier
    )
}

@Composable
private fun notificationPermissionContent(
    goToActivity: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blockerbbr),
            contentDescription = "logo",
            modifier = Modifier.size(100.dp)
        )
        Box(modifier = Modifier.size(25.dp))
        ComponentSubTitleText(
            text = stringResource(R.string.onboarding_draw_permission_title),
            alignText = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.onboarding_draw_permission_desc),
            color = colorResource(R.color.blocker_primary_text_color),
            fontSize = 15.sp,
            textAlign = TextAlign.Start
        )
        Box(modifier = Modifier.size(25.dp))
        BlockerBlueButton(
            text = "Allow",
            onClick = { goToActivity() }
        )
    }
}

@Composable
private fun privacyPageContent(
    onAccept: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current

    // FLAG_ACTIVITY_NEW_TASK is needed because LocalContext may not be an Activity, and starting
    // an activity from a non-Activity context without it throws. An ActivityNotFoundException (no
    // app handles the VIEW intent) and any other throwable are swallowed, so a failed tap leaves
    // this page as it was and shows nothing.
    fun openUrl(url: String) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
        } catch (t: Throwable) {
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp, vertical = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blockerbbr),
            contentDescription = "logo",
            modifier = Modifier.size(100.dp)
        )
        ComponentSubTitleText(
            Modifier.padding(top = 16.dp),
            text = stringResource(R.string.privacy_policy_title),
            alignText = TextAlign.Center
        )

        val scroll = rememberScrollState()
        // Only the privacy text and link scroll. The logo, title and accept button stay fixed
        // around them.
        Column(modifier = Modifier.verticalScroll(scroll).padding(horizontal = 28.dp)) {
            privacySections.forEach { section ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = section.heading,
                        modifier =  Modifier.padding(top = 7.dp, bottom = 3.dp),
                        color = Ink,
                        fontSize = 24.sp,
                        fontFamily = nobGoogleSansFlex(GSFWeight.BOLD),
                    )
                }

                section.paragraphs.forEach { paragraph ->
                    Text(
                        text = paragraph,
                        modifier =  Modifier
                            .fillMaxWidth(),
                        color = Ink,
                        fontSize = 12.sp,
                    )
                }
            }
            // The link sits inside the scrolling column, so it appears after the last section.
            privacyLinkRow(
                path = stringResource(R.string.privacy_policy_path_1),
                onClick = { openUrl("https://privacy.example/privacy-policy") },
            )
        }

        Box(modifier = Modifier.size(25.dp))
        BlockerBlueButton(
            modifier = Modifier.padding(horizontal = 42.dp),
            text = stringResource(R.string.privacy_policy_accept_button),
            onClick = { onAccept() }
        )


    }
}

@Composable
private fun privacyLinkRow(
    path: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.clickable(onClick = onClick)) {
        Canvas(modifier = Modifier.size(13.dp)) {
            val w = size.width
            val h = size.height
            // The box spans 30% to 85% on both axes. The arrow runs from the centre (50%, 50%) to
            // the top-right corner (85%, 15%). Its head is one stroke along the top, from 60% to
            // 85% width, and one down the right side, from 15% to 35% height.
            val stroke = 1.2.dp.toPx()
            // box
            drawRoundRect(
                color = NobPaper,
                topLeft = Offset(0.3f * w, 0.3f * h),
                size = Size(0.55f * w, 0.55f * h),
                cornerRadius = CornerRadius(2.dp.toPx()),
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
            // arrow ↗
            drawLine(
                color = NobPaper,
                start = Offset(0.5f * w, 0.5f * h),
                end = Offset(0.85f * w, 0.15f * h),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
            drawLine(
                color = NobPaper,
                start = Offset(0.6f * w, 0.15f * h),
                end = Offset(0.85f * w, 0.15f * h),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
            drawLine(
                color = NobPaper,
                start = Offset(0.85f * w, 0.15f * h),
                end = Offset(0.85f * w, 0.35f * h),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
        }
        // A 3dp gap separates the icon from the link text.
        Box(modifier = Modifier.size(3.dp))
        Text(
            text = path,
            color = NobPaper.copy(alpha = 0.55f),
            fontSize = 10.sp,
            textDecoration = TextDecoration.Underline,
        )
    }
}
