/*
 * Builds the premium subscription screen in Compose. An animated Rive backdrop sits under a
 * scrolling column holding the ticket, the feature comparison, the plan cards and the social
 * proof, and an optional bottom purchase bar and a skip link are drawn over that column.
 * NewBlockPPremiumScreen passes isPremium and activeProductId to resolveSubscriptionPlanType, and
 * the resulting SubscriptionPlanType decides which plan cards, labels and button text appear. The
 * chosen plan lives in one selectedPlan state, which feeds the Rive ticket, the cards and the
 * purchase callbacks. rememberDeviceTiltAngle supplies a sensor reading that is scaled into the
 * ticket's angle, and a timed counter drives the staggered reveal animations further down.
 */
package com.obmefen.blocker.premium_screen

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.rive.Fit
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.ViewModelSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import app.rive.rememberViewModelInstance
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.launcher_screen.StatItem
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.UserReviewsPager
import com.obmefen.blocker.premium_screen.adapters.UserPreviewData
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.Locale

/**
 * File-private font families used by most of the text on this screen. The public families declared
 * below can also be referenced from other files of the module.
 */
private val blockerBold = FontFamily(Font(R.font.blocker_bold))
private val blockerMedium = FontFamily(Font(R.font.blocker_medium))
/**
 * Public, but in this file it is used only for the gradient "Exclusive" word beside the plan
 * label.
 */
val carattere = FontFamily(Font(R.font.carattere))

val blocker_bold = FontFamily(Font(R.font.blocker_bold))
val blocker_medium = FontFamily(Font(R.font.blocker_medium))
val blocker_regular = FontFamily(Font(R.font.blocker_regular))

/**
 * Stats row: downloads | reviews | average rating, framed by dividers.
 */
@Composable
fun PremiumStatsRow() {
    // These families are rebuilt on each composition of this row and are passed to every StatItem
    // in the same order.
    val boldFont = FontFamily(Font(R.font.blocker_bold))
    val mediumFont = FontFamily(Font(R.font.blocker_medium))
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 24.dp)
    ) {
        // A divider with a 24dp spacer on each side frames the stats, so the row reads as a
        // separate band inside the 24dp side padding.
        HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.blocker_divider_color))
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The figures are fixed literals. Only the captions come from string resources, so
            // only the captions follow the device language.
            StatItem("1M+", stringResource(R.string.premium_fragment_downloads_text), boldFont, mediumFont)
            StatItem("20K+", stringResource(R.string.premium_fragment_reviews_text), boldFont, mediumFont)
            StatItem("4.8+", stringResource(R.string.premium_free_trail_avg_rating_text), boldFont, mediumFont)
        }
        Spacer(modifier = Modifier.height(24.dp))
        HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.blocker_divider_color))
    }
}

// Animated Rive background behind the premium screen
@Composable
fun BackgroundRiveContainer(modifier: Modifier = Modifier) {
    // In inspection mode the function returns before it touches Rive, so previews show only the
    // screen background in this area.
    if (LocalInspectionMode.current) {
        return
    }

    // The error slot is remembered so that it survives recomposition. It is handed to
    // rememberRiveWorkerOrNull and is not read anywhere else in this function.
    val workerState = remember { mutableStateOf<Throwable?>(null) }
    val riveWorkerOrNull = rememberRiveWorkerOrNull(workerState)

    // Wait for the worker to be available
    if (riveWorkerOrNull == null) {
        return
    }

    // Load the premium backdrop .riv file from raw resources
    val fileSource = RiveFileSource.RawRes.from(R.raw.blocker_premium_ticket_anim_full_bg)

    // rememberRiveFile yields Loading, Error or Success. Each case is handled directly in
    // composition, so the Error branch's log call runs again on every recomposition while the file
    // stays in error.
    val fileResult = rememberRiveFile(
        source = fileSource,
        worker = riveWorkerOrNull
    )

    when (fileResult) {
        is Result.Loading -> return // Keep blank while loading
        is Result.Error -> {
            // Log and keep blank
            Timber.e(fileResult.throwable, "Failed to load background Rive file")
            return
        }
        is Result.Success -> {
            val riveFile = fileResult.value
            // The file's default artboard; "Ticket" must name a state machine on that artboard.
            val artboard = rememberArtboard(riveFile)
            // Unlike RiveTicketContainer, the backdrop binds no view model. Its state machine
            // therefore runs with no plan or angle input, and Fit.Cover fills the caller's 490dp
            // area, cropping as needed.
            val stateMachine = rememberStateMachine(artboard, "Ticket")

            // Render Rive with Fit.Cover
            Rive(
                file = riveFile,
                artboard = artboard,
                stateMachine = stateMachine,
                fit = Fit.Cover(app.rive.Alignment.Center),
                modifier = modifier
            )
        }
    }
}

// Rive ticket bound to the selected plan and the device tilt angle
@Composable
fun RiveTicketContainer(
    plan: PremiumSelectedPlan,
    angle: Float,
    purchased: Boolean = false,
    modifier: Modifier = Modifier
) {
    // In inspection mode a plain 200dp rounded box replaces the Rive view. It is gold-toned for
    // ANNUAL and grey for any other plan, and its label checks purchased before plan. For example,
    // purchased=true with MONTHLY shows the active label on a grey box.
    if (LocalInspectionMode.current) {
        // Static stand-in for previews
        Box(
            modifier = modifier
                .fillMaxWidth(1f)
                .height(200.dp)
                .background(
                    Color(if (plan == PremiumSelectedPlan.ANNUAL) 0xFFE5C158 else 0xFFC0C0C0),
                    RoundedCornerShape(20.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (purchased) "Purchased Ticket (Active)"
                else if (plan == PremiumSelectedPlan.ANNUAL) "Gold Ticket (Annual)" else "Silver Ticket (Monthly)",
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = blockerBold
            )
        }
        return
    }

    // This worker and its error slot are separate from the backdrop's. While the worker is null
    // nothing at all is emitted, not even the loading spinner.
    val workerState = remember { mutableStateOf<Throwable?>(null) }
    val riveWorkerOrNull = rememberRiveWorkerOrNull(workerState)
    if (riveWorkerOrNull == null) {
        return
    }

    // Loads a different raw .riv resource from the backdrop. Both are read from res/raw through
    // RiveFileSource.RawRes.
    val fileResult = rememberRiveFile(
        source = RiveFileSource.RawRes.from(R.raw.blocker_premium_ticket_anim_full),
        worker = riveWorkerOrNull
    )

    when (fileResult) {
        is Result.Loading -> {
            // While loading, a 36dp spinner is centered across the full width. The height of this
            // area comes from the caller's modifier, 255dp on this screen.
            Box(
                modifier = modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(36.dp))
            }
        }
        is Result.Error -> {
            // On error only a log line is written and nothing is drawn, so the space the caller
            // reserved stays empty.
            Timber.e(fileResult.throwable, "Failed to load ticket Rive file")
        }
        is Result.Success -> {
            val riveFile = fileResult.value
            // Flipping purchased changes this name, so rememberStateMachine switches the same
            // artboard to the after-purchase machine. The view model instance below does not
            // depend on purchased and is kept across the switch.
            val stateMachineName = remember(purchased) {
                if (purchased) "TicketAfterPurchase" else "Ticket"
            }
            val artboard = rememberArtboard(riveFile)
            val stateMachine = rememberStateMachine(artboard, stateMachineName)
            // Binds the default instance of the view model named "Ticket". The plan enum and the
            // angle number below are written into this instance, and the same instance is handed
            // to Rive so the state machine can read them.
            val viewModelInstance = rememberViewModelInstance(
                riveFile,
                ViewModelSource.Named("Ticket").defaultInstance()
            )
            // Maps the Kotlin enum to the enum value names expected in the Rive file. ANNUAL
            // becomes "annual", and every other plan becomes "monthly".
            val planEnumName = remember(plan) {
                if (plan == PremiumSelectedPlan.ANNUAL) "annual" else "monthly"
            }
            // The effect is keyed on stateMachineName and purchased as well as the plan, so the
            // plan value is written again after a purchase swaps the state machine. Any exception
            // from setEnum is caught and dropped, which leaves the previous value in the instance.
            LaunchedEffect(viewModelInstance, planEnumName, purchased, stateMachineName) {
                try {
                    viewModelInstance.setEnum("plan", planEnumName)
                } catch (e: Exception) {
                }
            }
            // Truncates toward zero and clamps to -100..100. For example, 57.9 becomes 57 and 140
            // becomes 100. Both 57.2 and 57.9 give 57, so the effect below, which is keyed on the
            // int, does not rerun for such small changes.
            val angleInt = remember(angle) { angle.toInt().coerceIn(-100, 100) }
            // Writes the angle as a float number property only when the integer changes. Failures
            // are swallowed in the same way as the plan write.
            LaunchedEffect(viewModelInstance, angleInt) {
                try {
                    viewModelInstance.setNumber("angle", angleInt.toFloat())
                } catch (e: Exception) {
                }
            }
            // Fit.Contain keeps the whole ticket visible inside the bounds, whereas the backdrop
            // uses Fit.Cover to fill its area and crop.
            Rive(
                file = riveFile,
                modifier = modifier.fillMaxSize(),
                artboard = artboard,
                stateMachine = stateMachine,
                viewModelInstance = viewModelInstance,
                fit = Fit.Contain(app.rive.Alignment.Center)
            )
        }
    }
}

// Price text such as "$3.33 per Month": large price, smaller "per Month" suffix
@Composable
fun FormatPriceText(
    text: String,
    color: Color = BlockerTheme.colors.blocker_title_text_color
) {
    // Parsed once for each distinct text. color is not a key because it is applied on the Text,
    // outside the spans, and so takes effect without rebuilding them.
    val annotatedString = remember(text) {
        // The search ignores case, so "$4 PER MONTH" is also split, and the suffix keeps its
        // original casing. The second search, without the leading space, matches text such as
        // "$4per Month".
        var pmIndex = text.indexOf(" per Month", ignoreCase = true)
        if (pmIndex == -1) {
            pmIndex = text.indexOf("per Month", ignoreCase = true)
        }
        // Worked case: "$3.33 per Month" matches at index 5. That gives the price "$3.33", drawn
        // at 22sp bold, and the suffix "per Month", drawn at 13sp medium after a single added
        // space.
        if (pmIndex != -1) {
            val price = text.substring(0, pmIndex).trim()
            val suffix = text.substring(pmIndex).trim()
            buildAnnotatedString {
                withStyle(SpanStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = blockerBold)) {
                    append(price)
                }
                withStyle(SpanStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = blockerMedium)) {
                    append(" $suffix")
                }
            }
        } else {
            // Text without the marker, such as "(Billed at $32/yr)", is drawn whole as one 18sp
            // bold span.
            buildAnnotatedString {
                withStyle(SpanStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = blockerBold)) {
                    append(text)
                }
            }
        }
    }

    Text(
        text = annotatedString,
        color = color
    )
}

// Feature row that slides and fades in once [visibleItemCount] reaches [index]
@Composable
fun ComparisonRow(
    title: String,
    iconResId: Int,
    isFreeIncluded: Boolean,
    isPremiumIncluded: Boolean,
    fontFamily: FontFamily,
    isFirst: Boolean,
    isLast: Boolean,
    visibleItemCount: Int,
    index: Int
) {
    // The premium cell fades over 1400ms, 200ms longer than the 1200ms title fade, so it settles
    // after the title.
    val fadeSpec = tween<Float>(durationMillis = 1200, easing = FastOutSlowInEasing)
    val premiumFadeSpec = tween<Float>(durationMillis = 1400, easing = FastOutSlowInEasing)
    // Each alpha reads the shared counter against a staggered threshold: the title at index, the
    // next value at index + 1 and the premium cell at index + 2. With index 3, a count of 3 shows
    // the title, and the premium cell waits until the count reaches 5.
    val titleAlpha by animateFloatAsState(
        targetValue = if (visibleItemCount >= index) 1f else 0f,
        animationSpec = fadeSpec,
        label = "titleAlpha"
    )
    val freeTickAlpha by animateFloatAsState(
        targetValue = if (visibleItemCount >= index + 1) 1f else 0f,
        animationSpec = fadeSpec,
        label = "freeTickAlpha"
    )
    val premiumAlpha by animateFloatAsState(
        targetValue = if (visibleItemCount >= index + 2) 1f else 0f,
        animationSpec = premiumFadeSpec,
        label = "premiumAlpha"
    )
    // The low stiffness makes the premium cell grow slowly from 0.85 to full size. The 0.75
    // damping ratio lets it overshoot slightly before it settles.
    val premiumScale by animateFloatAsState(
        targetValue = if (visibleItemCount >= index + 2) 1f else 0.85f,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 50f),
        label = "premiumScale"
    )
    // A damping ratio of 1 makes this spring critically damped, so the row rises from 30dp below
    // and stops without bouncing.
    val slideOffset by animateDpAsState(
        targetValue = if (visibleItemCount >= index) 0.dp else 30.dp,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
        label = "slideOffset"
    )

    // The slide is applied through graphicsLayer, so it moves only the drawn pixels and never
    // shifts neighbouring rows in layout. The fixed 44dp height keeps the rows evenly spaced
    // during the animation.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 28.dp)
            .height(44.dp)
            .graphicsLayer { translationY = slideOffset.toPx() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the icon and title all the width left after the spacer and the premium
        // cell, so this area shrinks instead of pushing the cell.
        Row(
            modifier = Modifier
                .weight(1f)
                .graphicsLayer { alpha = titleAlpha },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = title,
                color = BlockerTheme.colors.blocker_title_text_color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily
            )
        }
        // The 16dp gap keeps the title area away from the premium strip.
        Spacer(modifier = Modifier.width(16.dp))

        // Premium column: rounded on the first and last row only
        Box(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxHeight(1f)
                .then(
                    if (isFirst) Modifier.clip(RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp))
                    else if (isLast) Modifier.clip(RoundedCornerShape(bottomEnd = 25.dp, bottomStart = 25.dp))
                    else Modifier
                )
                .background(colorResource(R.color.blocker_button_color).copy(alpha = 0.1f))
                .graphicsLayer {
                    // This layer comes after clip and background in the chain, so only the tick
                    // inside fades, scales and lifts. The tinted strip behind it is drawn at full
                    // opacity from the start.
                    alpha = premiumAlpha
                    scaleX = premiumScale
                    scaleY = premiumScale
                    // graphicsLayer translation is in pixels. At alpha 0 the tick sits 15px lower,
                    // at alpha 0.5 it sits 7.5px lower, and it reaches its place when alpha
                    // reaches 1.
                    translationY = (1f - premiumAlpha) * 15f
                },
            contentAlignment = Alignment.Center
        ) {
            // The tinted column is drawn even when isPremiumIncluded is false. In that case only
            // the tick is left out.
            if (isPremiumIncluded) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick_mark_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(16.dp),
                    tint = colorResource(R.color.blocker_button_color)
                )
            }
        }
    }
}

/**
 * Composes the whole premium screen from pricing strings supplied by the caller, which are shown
 * as given. It reports plan picks through onPlanSelected, purchase taps through onPurchaseClick
 * and skip taps through onSkipClick. The resolved plan type picks one of three plan-card layouts:
 * two selectable cards when there is no subscription, a single annual upgrade card for monthly
 * subscribers, and no cards for annual or lifetime subscribers.
 */
@Composable
fun NewBlockPPremiumScreen(
    isPremium: Boolean = false,
    activeProductId: String? = null,
    annualMonthlyPrice: String = "\$4 per Month",
    annualBilledText: String = "(Billed at \$32/yr)",
    monthlyPrice: String = "\$5 per Month",
    initialPlan: PremiumSelectedPlan = PremiumSelectedPlan.ANNUAL,
    showSkipButton: Boolean = true,
    showBottomBar: Boolean = true,
    isFromOnboarding: Boolean = false,
    onPlanSelected: (PremiumSelectedPlan) -> Unit = {},
    onPurchaseClick: (PremiumSelectedPlan) -> Unit = {},
    onBackClick: () -> Unit = {},
    onSkipClick: () -> Unit = {}
) {
    // Recomputed on every composition because resolveSubscriptionPlanType reads string resources.
    // The result drives the button text, the plan label, which cards are shown and the
    // preselection effect.
    val subscribedType = resolveSubscriptionPlanType(isPremium, activeProductId)
    // Seeded once from initialPlan. remember has no key, so a later initialPlan takes effect only
    // if the effect below reruns with subscribedType NONE.
    var selectedPlan by remember { mutableStateOf(initialPlan) }
    // Monthly subscribers always get the upgrade label, whatever is selected. For everyone else
    // the label follows the selection: ANNUAL shows the trial text and MONTHLY shows the
    // get-premium text.
    val buttonText = if (subscribedType == SubscriptionPlanType.MONTHLY) {
        stringResource(R.string.premium_screen_upgrade_your_plan)
    } else if (selectedPlan == PremiumSelectedPlan.ANNUAL) {
        stringResource(R.string.premium_onboarding_start_trial_button_text)
    } else {
        stringResource(R.string.dash_board_screen_tool_bar_get_premium_text)
    }

    // Preselect the plan matching the active subscription
    LaunchedEffect(subscribedType) {
        // This effect runs after the first frame, so that frame still shows initialPlan. For
        // example, a monthly subscriber opened with initialPlan ANNUAL sees ANNUAL briefly and is
        // then switched to MONTHLY. Annual and lifetime subscribers are both mapped to ANNUAL.
        if (subscribedType == SubscriptionPlanType.MONTHLY) {
            selectedPlan = PremiumSelectedPlan.MONTHLY
        } else if (subscribedType == SubscriptionPlanType.ANNUAL || subscribedType == SubscriptionPlanType.LIFETIME) {
            selectedPlan = PremiumSelectedPlan.ANNUAL
        } else if (subscribedType == SubscriptionPlanType.NONE) {
            selectedPlan = initialPlan
        }
    }
    // Logs on every recomposition of the screen. Because sensor updates recompose the screen, this
    // can fire often, not only when the plan changes.
    Timber.tag("RiveTicket").d("selectedPlan=$selectedPlan subscribedType=$subscribedType")

    // Stays false until a card or radio in the NONE layout is tapped. It gates the inline purchase
    // button in that layout.
    var isPlanClicked by remember { mutableStateOf(false) }
    // Added to the sensor reading before scaling. It starts at 0f and is read only in the angle
    // calculation below.
    var tiltOffset by remember { mutableFloatStateOf(0f) }
    val deviceTiltAngle = rememberDeviceTiltAngle()
    // Each unit of (tilt + offset) adds about 16.67. A reading of 0.3 gives 0.3 × 5 / 30 × 100 =
    // 5. An accelerometer reading of 9.8 gives 163, which is clamped to 100. A reading of -0.05
    // gives -0.83, which truncates to 0.
    val ticketAngle by remember(deviceTiltAngle, tiltOffset) {
        derivedStateOf {
            ((deviceTiltAngle + tiltOffset) * 5f / 30f * 100f).toInt().coerceIn(-100, 100)
        }
    }
    val scrollState = rememberScrollState()
    // Shared reveal counter. The other-apps list and the total-cost card both compare against it.
    var visibleItemCount by remember { mutableIntStateOf(0) }
    // Turns true only after the reveal loop finishes. It starts the scale and border animations of
    // the total-cost card.
    var isScrollFinished by remember { mutableStateOf(false) }

    // Reveal the comparison items one by one
    LaunchedEffect(Unit) {
        // Ten steps, 250ms apart, bring the count to 10 after about 2.5s. Keyed on Unit, the loop
        // runs once each time the screen enters composition, and it is cancelled if the screen
        // leaves.
        for (i in 1 until 11) {
            delay(250L)
            visibleItemCount = i
        }
        isScrollFinished = true
    }

    // These specs are shared by every reveal item. The slide spec is typed on IntOffset because
    // slideInVertically animates a pixel offset.
    val itemSlideSpec = spring<IntOffset>(dampingRatio = 0.75f, stiffness = 50f)
    val itemFadeSpec = tween<Float>(durationMillis = 1000)
    // Once the reveal ends, the total card grows by 5% on a bouncy spring (damping 0.5).
    val blockPScale by animateFloatAsState(
        targetValue = if (isScrollFinished) 1.05f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "blockPScale"
    )
    // At the same moment, the card's border fades from transparent to fully opaque over 800ms.
    val blockPBorderAlpha by animateFloatAsState(
        targetValue = if (isScrollFinished) 1f else 0f,
        animationSpec = tween(durationMillis = 800),
        label = "blockPBorderAlpha"
    )

    // A Box draws later children over earlier ones. The backdrop comes first, then the scroll
    // column, then the bottom bar and the skip link on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (isFromOnboarding) BlockerTheme.colors.blocker_card_background_color
                else BlockerTheme.colors.background_color_dark
            )
            .systemBarsPadding()
    ) {
        // The backdrop is placed first and is only 490dp tall, so it sits behind the top of the
        // content. It is outside the scroll column and does not scroll with it.
        BackgroundRiveContainer(
            modifier = Modifier
                .fillMaxWidth()
                .height(490.dp)
        )

        // With the bar shown, the 90dp bottom padding lets the last items scroll clear of the
        // overlaid bottom bar. Without the bar only 24dp is kept.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = if (showBottomBar) 90.dp else 24.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // The scroll column sets no maximum height, so the 255dp height is what sizes the
            // ticket. isPremium, rather than the resolved plan type, chooses the after-purchase
            // state machine.
            RiveTicketContainer(
                plan = selectedPlan,
                angle = ticketAngle.toFloat(),
                purchased = isPremium,
                modifier = Modifier
                    .fillMaxSize()
                    .height(255.dp)
            )

            // NONE falls through to the generic "BlockP" label. The trailing space in the Text
            // separates the label from "Exclusive".
            val planLabel = when (subscribedType) {
                SubscriptionPlanType.MONTHLY -> "Monthly"
                SubscriptionPlanType.ANNUAL -> "Annual"
                SubscriptionPlanType.LIFETIME -> "Lifetime"
                else -> "BlockP"
            }

            // Premium users get a "your plan" heading above the label, and the rating badge below
            // is shown only to users who are not premium.
            if (isPremium) {
                Text(
                    text = stringResource(R.string.premium_screen_your_plan),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = blockerBold
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$planLabel ",
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = blockerBold
                )
                // The gradient runs dark, light, dark, so the middle of the word is the brightest
                // part.
                Text(
                    text = "Exclusive",
                    style = TextStyle(
                        brush = Brush.linearGradient(
                            listOf(Color(0xFF967246), Color(0xFFFDD19C), Color(0xFF967246))
                        ),
                        fontSize = 40.sp,
                        fontFamily = carattere
                    )
                )
            }

            if (!isPremium) {
                Spacer(modifier = Modifier.height(2.dp))
                // Rating badge: an icon, a thin divider, the score and a star image inside a
                // tinted rounded pill. The outer Row only centres the badge horizontally.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 14.dp, vertical = 6.dp)
                            .background(
                                BlockerTheme.colors.blocker_button_color.copy(alpha = 0.1f),
                                RoundedCornerShape(20.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.trustpilot_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 12.dp, top = 6.dp)
                                .padding(bottom = 10.dp)
                        )
                        VerticalDivider(
                            modifier = Modifier
                                .height(20.dp)
                                .padding(horizontal = 8.dp),
                            thickness = 1.dp,
                            color = BlockerTheme.colors.blocker_divider_color
                        )
                        Text(
                            text = "4.4",
                            modifier = Modifier.padding(end = 10.dp),
                            color = BlockerTheme.colors.blocker_text_desc_color,
                            fontSize = 16.sp,
                            fontFamily = blockerMedium
                        )
                        Image(
                            painter = painterResource(R.drawable.trustpilot_stars_icon),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 1.dp, end = 12.dp)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 40.dp),
                thickness = 0.5.dp,
                color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
            )

            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 16.dp)) {
                // Passing 100 as the count and 0 as the index meets every threshold in
                // ComparisonRow, so these rows draw at full alpha and scale from the start. Only
                // the first row passes isFirst and only the last passes isLast, so the premium
                // cells join into one strip rounded at top and bottom.
                ComparisonRow(
                    stringResource(R.string.premium_success_screen_standard_blocking_text),
                    R.drawable.adult_content_icon, true, true, blockerMedium, true, false, 100, 0
                )
                ComparisonRow(
                    stringResource(R.string.premium_success_screen_ai_blocking_text),
                    R.drawable.ai_blocking_icon, false, true, blockerMedium, false, false, 100, 0
                )
                ComparisonRow(
                    stringResource(R.string.accountability_partner),
                    R.drawable.accountability_partner_icon, false, true, blockerMedium, false, false, 100, 0
                )
                ComparisonRow(
                    stringResource(R.string.premium_success_screen_social_media_blocking_text),
                    R.drawable.premium_social_icon, false, true, blockerMedium, false, false, 100, 0
                )
                ComparisonRow(
                    stringResource(R.string.premium_success_screen_custom_redirects_text),
                    R.drawable.premium_customization_icon, false, true, blockerMedium, false, false, 100, 0
                )
                ComparisonRow(
                    stringResource(R.string.premium_success_screen_unlimited_devices_text),
                    R.drawable.premium_unlimited_devices_icon, false, true, blockerMedium, false, true, 100, 0
                )
            }

            // Annual and lifetime subscribers get no plan cards, so this divider and spacing
            // appear only when cards follow.
            if (subscribedType != SubscriptionPlanType.ANNUAL && subscribedType != SubscriptionPlanType.LIFETIME) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    thickness = 0.5.dp,
                    color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f)
                )
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Plan cards
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // For monthly subscribers the target of annualScale never changes, so it holds
                // 1.02 from the first frame without animating.
                if (subscribedType == SubscriptionPlanType.MONTHLY) {
                    // Monthly subscribers are offered the annual upgrade only
                    val annualScale by animateFloatAsState(
                        targetValue = 1.02f,
                        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                        label = "annualScaleMonthlySub"
                    )
                    // This card always uses the selected look: a full accent border, a 12% tint
                    // and a radio fixed to selected.
                    val borderColor = BlockerTheme.colors.blocker_button_color
                    val backgroundColor = BlockerTheme.colors.blocker_button_color.copy(alpha = 0.12f)
                    // The 12dp top padding makes room for the badge, which is pulled up 10dp, so
                    // its top edge sits 2dp inside this Box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                    ) {
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .graphicsLayer {
                                    scaleX = annualScale
                                    scaleY = annualScale
                                }
                                .clickable {
                                    // ANNUAL is already selected for monthly subscribers, so
                                    // tapping changes nothing visible. It still notifies the
                                    // caller through onPlanSelected.
                                    selectedPlan = PremiumSelectedPlan.ANNUAL
                                    onPlanSelected(PremiumSelectedPlan.ANNUAL)
                                },
                            shape = RoundedCornerShape(25.dp),
                            color = backgroundColor,
                            border = BorderStroke(1.dp, borderColor)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .padding(vertical = 18.dp)
                                    .padding(start = 5.dp, end = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = true,
                                    onClick = {
                                        selectedPlan = PremiumSelectedPlan.ANNUAL
                                        onPlanSelected(PremiumSelectedPlan.ANNUAL)
                                    },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = BlockerTheme.colors.blocker_title_text_color
                                    )
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        text = stringResource(R.string.premium_screen_annual_plan_title),
                                        color = BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 17.sp,
                                        fontFamily = blockerBold
                                    )
                                    Text(
                                        text = annualBilledText,
                                        color = BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 12.sp,
                                        fontFamily = blockerMedium
                                    )
                                }
                                FormatPriceText(annualMonthlyPrice, BlockerTheme.colors.blocker_title_text_color)
                            }
                        }
                        // Aligned to the card's top end, then shifted 16dp left and 10dp up so
                        // that it straddles the card's top border.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = (-16).dp, y = (-10).dp)
                                .shadow(4.dp, RoundedCornerShape(12.dp))
                                .background(colorResource(R.color.onboarding_button_color_blue), RoundedCornerShape(12.dp))
                                .padding(horizontal = 12.dp, vertical = 6.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.premium_screen_62_percent_off),
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = blockerBold
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // This button always passes ANNUAL, whatever selectedPlan holds.
                    BlockerBlueButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.premium_screen_upgrade_your_plan),
                        onClick = { onPurchaseClick(PremiumSelectedPlan.ANNUAL) }
                    )
                } else if (subscribedType == SubscriptionPlanType.NONE) {
                    // Each card animates its scale, border and background from its own selection
                    // flag. Picking one card therefore animates both: the chosen card grows to
                    // 1.02 and takes the accent border while the other returns to 1 and the muted
                    // border.
                    val isAnnualSelected = selectedPlan == PremiumSelectedPlan.ANNUAL
                    val annualScale by animateFloatAsState(
                        targetValue = if (isAnnualSelected) 1.02f else 1f,
                        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                        label = "annualScale"
                    )
                    val annualBorder by animateColorAsState(
                        targetValue = if (isAnnualSelected) BlockerTheme.colors.blocker_button_color
                        else BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f),
                        animationSpec = tween(durationMillis = 350, easing = LinearOutSlowInEasing),
                        label = "annualBorder"
                    )
                    val annualBg by animateColorAsState(
                        targetValue = if (isAnnualSelected) BlockerTheme.colors.blocker_button_color.copy(alpha = 0.08f)
                        else BlockerTheme.colors.blocker_card_background_color,
                        animationSpec = tween(durationMillis = 350, easing = LinearOutSlowInEasing),
                        label = "annualBg"
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                    ) {
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .graphicsLayer {
                                    scaleX = annualScale
                                    scaleY = annualScale
                                }
                                .clickable {
                                    // The same four statements appear on the card and on its
                                    // radio, and either one may receive the tap. Keep both copies
                                    // in step.
                                    isPlanClicked = true
                                    selectedPlan = PremiumSelectedPlan.ANNUAL
                                    onPlanSelected(PremiumSelectedPlan.ANNUAL)
                                    Timber.tag("RiveTicket").d("Annual plan selected")
                                },
                            shape = RoundedCornerShape(25.dp),
                            color = annualBg,
                            border = BorderStroke(1.dp, annualBorder)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .padding(vertical = 18.dp)
                                    .padding(start = 5.dp, end = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = isAnnualSelected,
                                    onClick = {
                                        isPlanClicked = true
                                        selectedPlan = PremiumSelectedPlan.ANNUAL
                                        onPlanSelected(PremiumSelectedPlan.ANNUAL)
                                        Timber.tag("RiveTicket").d("Annual plan selected")
                                    },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = BlockerTheme.colors.blocker_title_text_color
                                    )
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        text = stringResource(R.string.premium_screen_annual_plan_title),
                                        color = BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 17.sp,
                                        fontFamily = blockerBold
                                    )
                                    Text(
                                        text = annualBilledText,
                                        color = BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 12.sp,
                                        fontFamily = blockerMedium
                                    )
                                }
                                FormatPriceText(annualMonthlyPrice, BlockerTheme.colors.blocker_title_text_color)
                            }
                        }
                        // The same badge as in the upgrade layout, but with a lighter 1dp shadow.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = (-16).dp, y = (-10).dp)
                                .shadow(1.dp, RoundedCornerShape(12.dp))
                                .background(colorResource(R.color.onboarding_button_color_blue), RoundedCornerShape(12.dp))
                                .padding(horizontal = 12.dp, vertical = 6.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.premium_screen_62_percent_off),
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = blockerBold
                            )
                        }
                    }

                    // Mirrors the annual card's animations, driven by MONTHLY being selected.
                    val isMonthlySelected = selectedPlan == PremiumSelectedPlan.MONTHLY
                    val monthlyScale by animateFloatAsState(
                        targetValue = if (isMonthlySelected) 1.02f else 1f,
                        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                        label = "monthlyScale"
                    )
                    val monthlyBorder by animateColorAsState(
                        targetValue = if (isMonthlySelected) BlockerTheme.colors.blocker_button_color
                        else BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f),
                        animationSpec = tween(durationMillis = 350, easing = LinearOutSlowInEasing),
                        label = "monthlyBorder"
                    )
                    val monthlyBg by animateColorAsState(
                        targetValue = if (isMonthlySelected) BlockerTheme.colors.blocker_button_color.copy(alpha = 0.08f)
                        else BlockerTheme.colors.blocker_card_background_color,
                        animationSpec = tween(durationMillis = 350, easing = LinearOutSlowInEasing),
                        label = "monthlyBg"
                    )
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer {
                                scaleX = monthlyScale
                                scaleY = monthlyScale
                            }
                            .clickable {
                                // As with the annual card, the card and its radio repeat the same
                                // handler, and both must stay in step.
                                isPlanClicked = true
                                selectedPlan = PremiumSelectedPlan.MONTHLY
                                onPlanSelected(PremiumSelectedPlan.MONTHLY)
                                Timber.tag("RiveTicket").d("Monthly plan selected")
                            },
                        shape = RoundedCornerShape(25.dp),
                        color = monthlyBg,
                        border = BorderStroke(1.dp, monthlyBorder)
                    ) {
                        // The monthly card uses 15dp vertical padding and has no billed-at line,
                        // so it is shorter than the annual card.
                        Box(
                            modifier = Modifier
                                .padding(vertical = 15.dp)
                                .padding(start = 5.dp, end = 10.dp)
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = isMonthlySelected,
                                    onClick = {
                                        isPlanClicked = true
                                        selectedPlan = PremiumSelectedPlan.MONTHLY
                                        onPlanSelected(PremiumSelectedPlan.MONTHLY)
                                        Timber.tag("RiveTicket").d("Monthly plan selected")
                                    },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = BlockerTheme.colors.blocker_title_text_color
                                    )
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = stringResource(R.string.premium_screen_monthly_plan_title),
                                    modifier = Modifier.weight(1f),
                                    color = BlockerTheme.colors.blocker_title_text_color,
                                    fontSize = 17.sp,
                                    fontFamily = blockerBold
                                )
                                FormatPriceText(monthlyPrice, BlockerTheme.colors.blocker_title_text_color)
                            }
                        }
                    }

                    // The inline button is left out when the screen is opened from onboarding. The
                    // bottom bar, when shown, still offers purchase there.
                    if (!isFromOnboarding) {
                        // Inline call to action, shown once the user picked a plan
                        AnimatedVisibility(
                            visible = isPlanClicked,
                            enter = expandVertically(tween(durationMillis = 400)) + fadeIn(tween(durationMillis = 400)),
                            exit = shrinkVertically(tween(durationMillis = 400)) + fadeOut(tween(durationMillis = 400))
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .padding(top = 8.dp)
                            ) {
                                // The lambda reads selectedPlan at tap time, so it passes
                                // whichever plan is selected at that moment.
                                BlockerBlueButton(
                                    modifier = Modifier.fillMaxWidth(1f),
                                    text = buttonText,
                                    onClick = { onPurchaseClick(selectedPlan) }
                                )
                            }
                        }
                    }
                }
            }

            // Premium users get a thank-you heading and description between dividers instead of
            // the cost comparison below.
            if (isPremium) {
                Spacer(modifier = Modifier.height(24.dp))
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.premium_screen_thank_user_text),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 20.sp,
                    fontFamily = blockerMedium
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.premium_screen_thank_user_desc),
                    modifier = Modifier.padding(horizontal = 22.dp),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 16.sp,
                    fontFamily = blockerMedium
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 40.dp),
                thickness = 0.5.dp,
                color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Platform heading with five decorative icons, none with a content description, spaced
            // 10dp apart.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.premium_screen_for_all_platforms),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 16.sp,
                    fontFamily = blockerBold
                )
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(R.drawable.blocker_android_icon), contentDescription = null)
                    Image(painter = painterResource(R.drawable.blocker_apple_icon), contentDescription = null)
                    Image(painter = painterResource(R.drawable.blocker_mac_os_icon), contentDescription = null)
                    Image(painter = painterResource(R.drawable.blocker_chrome_icon), contentDescription = null)
                    Image(painter = painterResource(R.drawable.blocker_windows_icon), contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.height(24.dp))

            // Only users who are not premium see the cost comparison of other apps.
            if (!isPremium) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                )
                Spacer(modifier = Modifier.height(24.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both parts are given a leading space, so the title starts with a space and
                    // the coloured prefix is separated from the plain suffix.
                    val replaceAllTitle = buildAnnotatedString {
                        withStyle(SpanStyle(color = colorResource(R.color.onboarding_button_color_blue))) {
                            append(" " + stringResource(R.string.one_app_replace_all_title_prefix))
                        }
                        append(" " + stringResource(R.string.one_app_replace_all_title_suffix))
                    }
                    Text(
                        text = replaceAllTitle,
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 34.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = blocker_bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 40.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.one_app_replace_all_subtitle),
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 16.sp,
                        fontFamily = blocker_medium,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(30.dp))

                    // Other apps list, revealed step by step by visibleItemCount
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f))
                            .border(1.dp, BlockerTheme.colors.blocker_divider_color, RoundedCornerShape(25.dp))
                            .clip(RoundedCornerShape(25.dp))
                            .padding(horizontal = 14.dp, vertical = 6.dp)
                    ) {
                        // Each entry becomes visible once the counter reaches its threshold. It
                        // then slides up from 60px below while fading in over 1000ms, and
                        // animateContentSize on the column springs its height to fit.
                        AnimatedVisibility(
                            visible = visibleItemCount >= 1,
                            enter = fadeIn(itemFadeSpec) + slideInVertically(itemSlideSpec) { 60 }
                        ) {
                        }
                        AnimatedVisibility(
                            visible = visibleItemCount >= 2,
                            enter = fadeIn(itemFadeSpec) + slideInVertically(itemSlideSpec) { 60 }
                        ) {
                        }
                        AnimatedVisibility(
                            visible = visibleItemCount >= 3,
                            enter = fadeIn(itemFadeSpec) + slideInVertically(itemSlideSpec) { 60 }
                        ) {
                        }
                        AnimatedVisibility(
                            visible = visibleItemCount >= 4,
                            enter = fadeIn(itemFadeSpec) + slideInVertically(itemSlideSpec) { 60 }
                        ) {
                        }
                        AnimatedVisibility(
                            visible = visibleItemCount >= 6,
                            enter = fadeIn(itemFadeSpec) + slideInVertically(itemSlideSpec) { 60 }
                        ) {
                        }
                        AnimatedVisibility(
                            visible = visibleItemCount >= 7,
                            enter = fadeIn(itemFadeSpec) + slideInVertically(itemSlideSpec) { 60 }
                        ) {
                        }
                        AnimatedVisibility(
                            visible = visibleItemCount >= 8,
                            enter = fadeIn(itemFadeSpec) + slideInVertically(itemSlideSpec) { 60 }
                        ) {
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // Total cost of the other apps
                    AnimatedVisibility(
                        visible = visibleItemCount >= 10,
                        enter = fadeIn(itemFadeSpec) + slideInVertically(itemSlideSpec) { 80 }
                    ) {
                        // The card appears at count 10, the last step of the loop, which is also
                        // when isScrollFinished turns true. It therefore enters, swells to 1.05
                        // and gains its border together. The scale layer comes before clip,
                        // background and border, so all three scale with the card.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .graphicsLayer {
                                    scaleX = blockPScale
                                    scaleY = blockPScale
                                }
                                .clip(RoundedCornerShape(24.dp))
                                .background(colorResource(R.color.dash_board_card_bluish_14))
                                .border(
                                    2.dp,
                                    colorResource(R.color.onboarding_button_color_blue).copy(alpha = blockPBorderAlpha),
                                    RoundedCornerShape(24.dp)
                                )
                                .padding(20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(R.drawable.comparision_all_other_apps_icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Text(
                                    text = stringResource(R.string.comparison_total_other_apps),
                                    color = colorResource(R.color.blocker_title_text_color),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = blocker_bold
                                )
                            }
                            // The total is a fixed literal. Only the per-year suffix comes from a
                            // string resource.
                            Text(
                                text = "\$343 " + stringResource(R.string.comparison_per_year_suffix),
                                color = colorResource(R.color.blocker_title_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = blocker_bold
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            // Press logo row: three decorative images spread evenly between 20dp side insets.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.blocker_divider_color).copy(alpha = 0.5f)
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = stringResource(R.string.as_seen_on),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 16.sp,
                    fontFamily = blockerMedium
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(R.drawable.usa_today_icon), contentDescription = null)
                    Image(painter = painterResource(R.drawable.business_standard_icon), contentDescription = null)
                    Image(painter = painterResource(R.drawable.times_of_india_icon), contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 40.dp),
                thickness = 0.5.dp,
                color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.premium_screen_what_user_say_text),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Four reviews are built from string resources on each composition and handed to
            // UserReviewsPager in this order.
            UserReviewsPager(
                listOf(
                    UserPreviewData(
                        stringResource(R.string.play_store_user_name_review_one),
                        stringResource(R.string.play_store_user_review_one)
                    ),
                    UserPreviewData(
                        stringResource(R.string.play_store_user_name_review_two),
                        stringResource(R.string.play_store_user_review_two)
                    ),
                    UserPreviewData(
                        stringResource(R.string.play_store_user_name_review_three),
                        stringResource(R.string.play_store_user_review_three)
                    ),
                    UserPreviewData(
                        stringResource(R.string.play_store_user_name_review_four),
                        stringResource(R.string.play_store_user_review_four)
                    )
                )
            )
            Spacer(modifier = Modifier.height(32.dp))
            PremiumStatsRow()
            Spacer(modifier = Modifier.height(56.dp))

            // The in-scroll no-commitment line is hidden for onboarding. The bottom bar repeats
            // the same line whenever it is shown.
            if (!isFromOnboarding) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(R.drawable.verified_user), contentDescription = null)
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(R.string.premium_screen_no_commitment),
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 13.sp,
                        fontFamily = blockerMedium
                    )
                }
            }
            Spacer(modifier = Modifier.height(58.dp))
        }

        // Drawn after the scroll column, so it covers the column's bottom edge. Its card
        // background keeps the scrolled content from showing through.
        if (showBottomBar) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(BlockerTheme.colors.blocker_card_background_color)
                    .padding(horizontal = 20.dp, vertical = 14.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(R.drawable.verified_user), contentDescription = null)
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(R.string.premium_screen_no_commitment),
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 13.sp,
                        fontFamily = blockerMedium
                    )
                }
                // Annual and lifetime subscribers already have selectedPlan forced to ANNUAL by
                // the effect, so in practice only users with no subscription can pass MONTHLY
                // here.
                BlockerBlueButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = buttonText,
                    onClick = {
                        // Monthly subscribers can only upgrade to annual
                        if (subscribedType == SubscriptionPlanType.MONTHLY) {
                            onPurchaseClick(PremiumSelectedPlan.ANNUAL)
                        } else {
                            onPurchaseClick(selectedPlan)
                        }
                    }
                )
            }
        }

        // Drawn last, so it sits at the top end above both the backdrop and the scrolling content.
        if (showSkipButton) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 28.dp)
            ) {
                // clickable comes before padding, so the 8dp padding around the text is part of
                // the tap area.
                Text(
                    text = stringResource(R.string.permission_screen_skip_text),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onSkipClick() }
                        .padding(8.dp),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 15.sp,
                    fontFamily = blockerMedium
                )
            }
        }
    }
}

/**
 * Previews run in inspection mode, so each Rive view takes its inspection path: the backdrop draws
 * nothing and the ticket draws a coloured box.
 */
@Preview
@Composable
fun NewBlockPPremiumScreenPreviewAnnual() {
    BlockerTheme(true) {
        NewBlockPPremiumScreen(initialPlan = PremiumSelectedPlan.ANNUAL)
    }
}

@Preview
@Composable
fun NewBlockPPremiumScreenPreviewMonthly() {
    // Same as the annual preview but starts on MONTHLY, which gives the monthly card the selected
    // look and the get-premium button text.
    BlockerTheme(true) {
        NewBlockPPremiumScreen(initialPlan = PremiumSelectedPlan.MONTHLY)
    }
}

@Preview
@Composable
fun NewBlockPPremiumScreenPreviewMonthlyOnboarding() {
    // isFromOnboarding switches the screen background colour and hides the inline purchase button
    // and the in-scroll commitment line.
    BlockerTheme(true) {
        NewBlockPPremiumScreen(initialPlan = PremiumSelectedPlan.MONTHLY, isFromOnboarding = true)
    }
}

@Preview
@Composable
fun NewBlockPPremiumScreenPreviewMonthlySubscriber() {
    // "monthly" contains the word monthly, so it resolves to MONTHLY and the preview shows the
    // single annual upgrade card.
    BlockerTheme(true) {
        NewBlockPPremiumScreen(isPremium = true, activeProductId = "monthly")
    }
}

// Maps the purchased product id to its plan type; NONE when not premium or unknown
@Composable
fun resolveSubscriptionPlanType(isPremium: Boolean, productId: String?): SubscriptionPlanType {
    // Returns NONE for a user who is not premium even when an id is given, and also for a null or
    // empty id.
    if (!isPremium || productId == null || productId.isEmpty()) {
        return SubscriptionPlanType.NONE
    }
    // Lowercased with Locale.ROOT so the result does not depend on the device language. Only the
    // incoming id is trimmed; the resource ids are lowercased but not trimmed.
    val normalizedId = productId.lowercase(Locale.ROOT).trim()
    // The function is @Composable because these sets read string resources through stringResource.
    // All three sets are rebuilt on each call.
    val monthlyIds = setOf(
        stringResource(R.string.monthly_subscribtion_id).lowercase(Locale.ROOT),
        stringResource(R.string.ios_monthly_subscription_id).lowercase(Locale.ROOT),
        stringResource(R.string.stripe_monthly_subscription_id).lowercase(Locale.ROOT),
        stringResource(R.string.razorpay_monthly_subscription_id).lowercase(Locale.ROOT)
    )
    val annualIds = setOf(
        stringResource(R.string.annual_subscription_id).lowercase(Locale.ROOT),
        stringResource(R.string.annual_special_offer_product_id).lowercase(Locale.ROOT),
        stringResource(R.string.ios_annual_special_offer_subscription_id).lowercase(Locale.ROOT),
        stringResource(R.string.ios_annual_subscription_id).lowercase(Locale.ROOT),
        stringResource(R.string.stripe_annual_subscription_id).lowercase(Locale.ROOT),
        stringResource(R.string.razorpay_annual_subscription_id).lowercase(Locale.ROOT)
    )
    val lifetimeIds = setOf(
        stringResource(R.string.lifetime_product_id).lowercase(Locale.ROOT),
        stringResource(R.string.lifetime_product_id_discounted).lowercase(Locale.ROOT),
        stringResource(R.string.ios_lifetime_subscription_id).lowercase(Locale.ROOT)
    )
    // The checks run in order and monthly comes first. An id containing both "monthly" and
    // "annual" therefore resolves to MONTHLY, and a lifetime id containing "annual" or "yearly"
    // resolves to ANNUAL. For example, " Pro_Yearly " becomes "pro_yearly" and returns ANNUAL
    // through the substring test.
    return if (normalizedId in monthlyIds || normalizedId.contains("monthly")) {
        SubscriptionPlanType.MONTHLY
    } else if (normalizedId in annualIds || normalizedId.contains("annual") || normalizedId.contains("yearly")) {
        SubscriptionPlanType.ANNUAL
    } else if (normalizedId in lifetimeIds || normalizedId.contains("lifetime")) {
        SubscriptionPlanType.LIFETIME
    } else {
        // An id that matches nothing gives NONE even for a premium user, and the screen then shows
        // that user the two-card purchase layout.
        SubscriptionPlanType.NONE
    }
}

// Device tilt from the rotation vector (or accelerometer), listening only while resumed
@Composable
fun rememberDeviceTiltAngle(): Float {
    // Returns the latest values[0] reading as a Compose state value, so callers recompose on each
    // sensor update.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Written from the sensor callback and read on return. It stays 0f when no usable sensor
    // exists.
    var tiltAngle by remember { mutableFloatStateOf(0f) }

    // Keyed on context and lifecycle owner. A new key disposes the old observer and listener
    // before new ones are set up.
    DisposableEffect(context, lifecycleOwner) {
        // The as? cast yields null instead of throwing when the service is not a SensorManager.
        // With no manager or no sensor, the listener is never registered.
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        // Prefers the rotation vector and falls back to the accelerometer. Their values[0] use
        // different scales: the rotation vector component lies in -1..1, while the accelerometer
        // reports m/s² and reaches about ±9.8 from gravity. After the screen's scaling, a rotation
        // reading of 1 gives an angle of 16, while 9.8 from the accelerometer clamps to 100.
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            ?: sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        var lastReading = 0f
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // Only the first component is used. lastReading only relays the value into the
                // state.
                lastReading = event.values[0]
                tiltAngle = lastReading
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
        // Tracks registration so that repeated lifecycle events neither register the listener
        // twice nor unregister it twice.
        var isRegistered = false
        // Only ON_RESUME has target state RESUMED. ON_PAUSE, whose target is STARTED, and every
        // later event unregister, so the sensor runs only while the owner is resumed.
        val observer = LifecycleEventObserver { _, event ->
            if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (!isRegistered && sensor != null) {
                    // SENSOR_DELAY_UI requests a rate suited to UI updates, which bounds how often
                    // the screen recomposes from tilt.
                    sensorManager?.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
                    isRegistered = true
                }
            } else if (isRegistered) {
                sensorManager?.unregisterListener(listener)
                isRegistered = false
            }
        }
        // Adding an observer replays events up to the owner's current state, so an owner that is
        // already resumed registers the listener at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed first so that no later event can register again. Then the
        // listener is released if it is still registered.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            if (isRegistered) {
                sensorManager?.unregisterListener(listener)
                isRegistered = false
            }
        }
    }
    // Reading the state here subscribes the calling composable, which is how sensor updates reach
    // the ticket angle.
    return tiltAngle
}
