/*
 * Builds stats-screen pieces in Jetpack Compose: an app icon loader with a placeholder, a
 * horizontally scrolling 15-day picker, and an animated donut chart of per-app usage. AppIconImage
 * rasterizes a package's application icon from PackageManager into a bitmap once per package name.
 * DaySelector builds chips for today and the 14 days before it, slides a highlight under the
 * selected chip and keeps that chip scrolled into view. Its taps go either to onDayClick or, for
 * locked days, to the premium gate. UsageDonutChart turns slice durations into sweep angles and
 * pads them to a fixed count so per-segment animation state lines up by index. It draws each
 * segment through updateRoundedAnnularSectorPath into one reused Path and maps taps back to
 * segment indices with the same angle walk that drawing uses.
 */
package com.obmefen.blocker.stats_analytics.common

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.premium_screen.blocker_medium
import com.obmefen.blocker.utils.BlockerTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AppIconImage(
    packageName: String,
    tint: Color,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Keyed on packageName, so the drawable is fetched and rasterized once per package rather than
    // on every recomposition. Any exception, such as a package that is not installed, yields null
    // and the placeholder branch below.
    val icon = remember(packageName) {
        try {
            // Blank names skip the lookup; the early return from remember stores null for this
            // key.
            if (packageName.isBlank()) return@remember null
            val drawable = context.packageManager.getApplicationIcon(packageName)
            // Drawables without an intrinsic size report -1, and Bitmap.createBitmap rejects
            // non-positive sizes, so both dimensions are clamped to at least 1 pixel.
            val width = if (drawable.intrinsicWidth < 1) 1 else drawable.intrinsicWidth
            val height = if (drawable.intrinsicHeight < 1) 1 else drawable.intrinsicHeight
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            // Bounds must be set before draw or the drawable paints into its default bounds; here
            // it is stretched to exactly the bitmap's size.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap.asImageBitmap()
        } catch (_: Exception) {
            null
        }
    }

    if (icon != null) {
        Image(
            bitmap = icon,
            contentDescription = null,
            modifier = modifier
                .clip(CircleShape)
                .background(BlockerTheme.colors.blocker_card_background_color)
        )
    } else {
        // Placeholder: a tinted circle with a small dot in the middle
        Box(
            modifier = modifier.background(tint.copy(alpha = 0.2f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Box(modifier = Modifier.size(16.dp).background(tint, CircleShape))
        }
    }
}

@Composable
fun DaySelector(
    daysAgo: Int,
    onDayClick: (Int) -> Unit
) {
    val context = LocalContext.current

    val isPremiumUser = isPremiumUser()
    val premiumGate = LocalStatsPremiumGate.current

    // A day is locked only for non-premium users and only when isDayFree rejects it; for premium
    // users every chip is unlocked.
    fun isDayLocked(daysAgo: Int): Boolean {
        return !isPremiumUser && !isDayFree(daysAgo)
    }

    // Oldest day first, today last
    val days = remember(context) {
        // Built once per context, so the labels reflect the date at first composition. The weekday
        // index maps Calendar.DAY_OF_WEEK (Sunday = 1 … Saturday = 7) onto a Monday-first 0..6
        // range, e.g. Monday (2 + 5) % 7 = 0 and Sunday (1 + 5) % 7 = 6.
        val formatter = SimpleDateFormat("d", Locale.getDefault())
        (14 downTo 0).map { offset ->
            val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -offset) }
            DayModel(
                daysAgo = offset,
                dateStr = formatter.format(cal.time),
                weekdayStr = weekdayLabel(context, (cal[Calendar.DAY_OF_WEEK] + 5) % 7)
            )
        }
    }

    // A daysAgo of 14 maps to index 0 and 0 maps to index 14. Values outside 0..14 make
    // indexOfFirst return -1, which is clamped to 0 so the highlight falls back to the oldest
    // chip.
    val selectedIndex =
        days.indexOfFirst { it.daysAgo == daysAgo }.coerceAtLeast(0)

    val scrollState = rememberScrollState()
    val haptic = LocalHapticFeedback.current
    val density = LocalDensity.current

    // These sizes must match the chip layout below: the indicator offset and the scroll math both
    // assume each chip takes itemWidth plus itemSpacing, starting after the horizontal padding.
    val selectorHorizontalPadding = 14.dp
    val itemWidth = 52.dp
    val itemSpacing = 8.dp

    // The highlight moves by whole chip pitches; e.g. selectedIndex 3 gives (52 + 8) * 3 = 180 dp
    // from the row start.
    val indicatorOffset by animateDpAsState(
        targetValue = (itemWidth + itemSpacing) * selectedIndex,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
        label = "indicatorOffset"
    )
    // The initial value equals the constant target, so this stays at 1.12 and the highlight is
    // always drawn slightly enlarged.
    val bubbleScaleActive by animateFloatAsState(
        targetValue = 1.12f,
        animationSpec = spring(dampingRatio = 0.2f, stiffness = 400f),
        label = "bubbleScaleActive"
    )

    // Width of the visible strip in pixels, filled by onSizeChanged; it is 0 until the first
    // measure, which the scroll effect treats as not ready.
    var viewportWidthPx by remember { mutableIntStateOf(0) }
    // Separates the one-time centering jump from later animated nudges; as plain remembered state
    // it resets when DaySelector leaves composition.
    var didInitialScroll by remember { mutableStateOf(false) }
    val edgeMarginPx = with(density) { 16.dp.roundToPx() }

    // First time: center the selected chip instantly; afterwards: animate it back into view near the edges
    LaunchedEffect(selectedIndex, viewportWidthPx, scrollState.maxValue) {
        // Waits until the viewport is measured and the content is wider than it. If every chip
        // fits on screen, maxValue stays 0 and no scrolling is done.
        if (viewportWidthPx == 0 || scrollState.maxValue == 0) return@LaunchedEffect
        // Pixel bounds of the selected chip inside the scroll content, including the left padding.
        // E.g. index 14 (today) starts at 60 * 14 + 14 = 854 dp and ends at 906 dp.
        val itemStart = with(density) {
            ((itemWidth + itemSpacing) * selectedIndex + selectorHorizontalPadding).roundToPx()
        }
        val itemEnd = with(density) { itemWidth.roundToPx() } + itemStart
        if (didInitialScroll) {
            val visibleStart = scrollState.value
            val visibleEnd = visibleStart + viewportWidthPx
            // Scrolls only when the chip is within edgeMarginPx of an edge or past it. It aligns
            // the chip's start a margin from the left or its end a margin from the right, and
            // otherwise keeps the current position.
            val target = when {
                itemStart < visibleStart + edgeMarginPx -> itemStart - edgeMarginPx
                itemEnd > visibleEnd - edgeMarginPx -> itemEnd - viewportWidthPx + edgeMarginPx
                else -> return@LaunchedEffect
            }
            scrollState.animateScrollTo(
                target.coerceIn(0, scrollState.maxValue),
                tween(durationMillis = 300)
            )
        } else {
            // Centers the chip, clamped into the scrollable range; when today's chip cannot be
            // centered, the clamp scrolls to the very end.
            val itemCenter = (itemStart + itemEnd) / 2
            val target = (itemCenter - viewportWidthPx / 2).coerceIn(0, scrollState.maxValue)
            // scrollTo jumps without animation; the flag is set only afterwards, so later
            // selection changes take the animated branch.
            scrollState.scrollTo(target)
            didInitialScroll = true
        }
    }

    val isScrolling = scrollState.isScrollInProgress
    // Keyed on the in-progress flag, so one haptic tick fires each time a scroll starts, including
    // the animated nudges above, not once per frame.
    LaunchedEffect(isScrolling) {
        if (isScrolling) {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }

    // onSizeChanged sits before horizontalScroll, so it reports the visible viewport width rather
    // than the content width. The padding after the scroll modifier belongs to the scrolled
    // content, matching the padding term in itemStart.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { viewportWidthPx = it.width }
            .horizontalScroll(scrollState)
            .padding(horizontal = selectorHorizontalPadding, vertical = 4.dp)
    ) {
        // The highlight is the first child, so it is drawn beneath the chip row. Both start at the
        // same origin, which is why the indicator offset has no padding term.
        Box {
            // Sliding highlight behind the selected chip
            Box(
                modifier = Modifier
                    .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
                    .graphicsLayer {
                        transformOrigin = TransformOrigin.Center
                        scaleX = bubbleScaleActive
                        scaleY = bubbleScaleActive
                    }
                    .width(itemWidth)
                    .height(70.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .background(StatsTheme.colors.headerSurface)
            )
            Row {
                days.forEach { model ->
                    val isSelected = model.daysAgo == daysAgo

                    // Each chip owns its animations. Because days always holds 15 entries in a
                    // fixed order, these calls line up with the same chip on every recomposition.
                    val bubbleScale by animateFloatAsState(
                        targetValue = if (isSelected) 1.15f else 1f,
                        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                        label = "bubbleScale"
                    )
                    // The selected chip turns transparent so the sliding highlight behind it shows
                    // through instead of a second background.
                    val bgColor by animateColorAsState(
                        targetValue = if (isSelected) Color.Transparent else StatsTheme.colors.headerChipIdle,
                        animationSpec = tween(durationMillis = 250),
                        label = "bgColorAnim"
                    )
                    val dateColor by animateColorAsState(
                        targetValue = if (isSelected) StatsTheme.colors.onHeaderSurface else StatsTheme.colors.onHeaderChipIdle,
                        animationSpec = tween(durationMillis = 250),
                        label = "dateColorAnim"
                    )
                    val dayColor by animateColorAsState(
                        targetValue = if (isSelected) {
                            StatsTheme.colors.onHeaderSurface.copy(alpha = 0.9f)
                        } else {
                            StatsTheme.colors.onHeaderChipIdle.copy(alpha = 0.7f)
                        },
                        animationSpec = tween(durationMillis = 250),
                        label = "dayColorAnim"
                    )
                    // Locked chips fade to 45% opacity. This value is read inside graphicsLayer,
                    // so alpha changes are applied in the draw phase.
                    val lockAlpha by animateFloatAsState(
                        targetValue = if (isDayLocked(model.daysAgo)) 0.45f else 1f,
                        animationSpec = tween(durationMillis = 250),
                        label = "chipLockAlpha"
                    )

                    // End padding adds itemSpacing after every chip, the last one included, so
                    // each chip occupies itemWidth + itemSpacing as the offset math expects.
                    Box(modifier = Modifier.padding(end = itemSpacing)) {
                        Box(
                            modifier = Modifier
                                .width(itemWidth)
                                .height(70.dp)
                                .graphicsLayer {
                                    transformOrigin = TransformOrigin.Center
                                    scaleX = bubbleScale
                                    scaleY = bubbleScale
                                    alpha = lockAlpha
                                }
                                .clip(RoundedCornerShape(25.dp))
                                .background(bgColor)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                    // Locked days never reach onDayClick and open the premium gate
                                    // instead; the haptic tick fires in both cases.
                                    if (isDayLocked(model.daysAgo)) {
                                        premiumGate()
                                    } else {
                                        onDayClick(model.daysAgo)
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(contentAlignment = Alignment.Center) {
                                    // Locked days hide the date behind a lock icon
                                    Text(
                                        text = model.dateStr,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = if (isDayLocked(model.daysAgo)) Color.Transparent else dateColor,
                                        fontSize = 16.sp,
                                        fontFamily = blocker_bold,
                                        textAlign = TextAlign.Center
                                    )
                                    // The transparent date text above still takes its width, so
                                    // overlaying the 15 dp lock keeps locked and unlocked chips
                                    // the same size.
                                    if (isDayLocked(model.daysAgo)) {
                                        Icon(
                                            painter = painterResource(R.drawable.blocker_stats_lock_icon),
                                            contentDescription = null,
                                            modifier = Modifier.size(15.dp),
                                            tint = dateColor
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    text = model.weekdayStr,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = dayColor,
                                    fontSize = 14.sp,
                                    fontFamily = blocker_medium,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a usage ring with a title and subtitle in its hole and an optional badge that orbits to
 * the selected segment. Selection is hoisted: the caller passes selectedIndex and receives taps
 * through onSliceClick, where null means outside the ring or a second tap on the selected segment.
 */
@Composable
fun UsageDonutChart(
    slices: List<AppUsageSlice>,
    centerTitle: String,
    centerSubtitle: String,
    modifier: Modifier = Modifier,
    titleStyle: FontFamily,
    subtitleStyle: FontFamily,
    containerSize: Dp = 145.dp,
    chartSize: Dp = 145.dp,
    strokeWidth: Dp = 16.dp,
    segmentGapDegrees: Float = 4f,
    cornerRadius: Dp = 4.dp,
    maxSegments: Int = 5,
    staggerDelayMs: Long = 60L,
    selectedIndex: Int? = null,
    onSliceClick: (Int?) -> Unit = {},
    badge: (@Composable () -> Unit)? = null
) {
    val haptic = LocalHapticFeedback.current
    val colors = StatsTheme.colors

    Box(modifier = modifier.size(containerSize), contentAlignment = Alignment.Center) {
        // The total counts every slice, even those past maxSegments, so extra slices leave part of
        // the ring empty. The floor of 1 avoids dividing by zero when all durations are 0. E.g. 30
        // and 10 minutes give sweeps of 270° and 90°.
        val totalMs = slices.sumOf { it.durationMs }.toFloat().coerceAtLeast(1f)
        val targetSweeps = remember(slices, maxSegments) {
            slices.take(maxSegments).map { it to it.durationMs / totalMs * 360f }
        }

        val hasUsage = slices.any { it.durationMs > 0L }
        // No usage or a single slice: draw one full ring without gaps
        val isSingleFull = !hasUsage || targetSweeps.size == 1
        // No usage, or only one kept slice, is forced to a single 360° sweep even when the raw
        // share is smaller, and gaps are switched off so the ring closes.
        val sweeps = if (isSingleFull) listOf(360f) else targetSweeps.map { it.second }
        val segmentColors = when {
            // With no usage the ring uses the divider color instead of any slice color.
            !hasUsage -> listOf(StatsTheme.colors.divider)
            targetSweeps.size == 1 -> listOf(targetSweeps.first().first.color)
            else -> targetSweeps.map { it.first.color }
        }
        val gapDegrees = if (isSingleFull) 0f else segmentGapDegrees

        // Padding to exactly maxSegments keeps the number of animate*AsState calls below constant
        // as slice counts change. Each index keeps its own animation state, so a vanishing segment
        // shrinks to 0° rather than disappearing.
        val paddedSweeps = List(maxSegments) { index -> sweeps.getOrElse(index) { 0f } }
        // Padded entries repeat the last real color, falling back to the divider color when the
        // list is empty.
        val paddedColors = List(maxSegments) { index ->
            segmentColors.getOrElse(index) { segmentColors.lastOrNull() ?: StatsTheme.colors.divider }
        }

        val sweepValues = paddedSweeps.mapIndexed { index, sweep ->
            animateFloatAsState(
                targetValue = sweep,
                animationSpec = tween(durationMillis = 420, easing = FastOutSlowInEasing),
                label = "donutSweep_$index"
            ).value
        }
        val animatedColors = paddedColors.mapIndexed { index, color ->
            animateColorAsState(
                targetValue = color,
                animationSpec = tween(durationMillis = 360),
                label = "donutColor_$index"
            ).value
        }

        // Per-segment reveal progress (0..1) and the ring's intro rotation
        val animatedSweeps = remember { List(maxSegments) { Animatable(0f, 0.01f) } }
        // The rotation starts 30° counter-clockwise and settles at 0; both Animatables use a 0.01
        // visibility threshold.
        val rotationAnim = remember { Animatable(-30f, 0.01f) }

        // Keyed on Unit, so the intro runs once per entry into composition; later data changes
        // animate only through sweepValues. Segment i starts revealing after i * staggerDelayMs,
        // e.g. 240 ms for the fifth segment at the default 60 ms.
        LaunchedEffect(Unit) {
            launch { rotationAnim.animateTo(0f, tween(durationMillis = 600)) }
            animatedSweeps.forEachIndexed { index, anim ->
                launch {
                    delay(index * staggerDelayMs)
                    anim.animateTo(1f, tween(durationMillis = 420))
                }
            }
        }

        // When a segment is selected, all others dim to 35% opacity; with no selection every
        // segment stays opaque.
        val targetAlphas = sweepValues.indices.map { index ->
            if (selectedIndex != null && selectedIndex != index) 0.35f else 1f
        }
        val segmentAlphas = targetAlphas.map { alpha ->
            animateFloatAsState(
                targetValue = alpha,
                animationSpec = tween(durationMillis = 200),
                label = "segmentAlpha"
            ).value
        }
        // Only the selected segment pops out by 4 dp. Drawing grows its outer edge by the full
        // amount and shrinks its inner edge by half.
        val targetPopOuts = sweepValues.indices.map { index ->
            if (selectedIndex == null || selectedIndex != index) 0.dp else 4.dp
        }
        val popOuts = targetPopOuts.map { popOut ->
            animateDpAsState(
                targetValue = popOut,
                animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                label = "segmentPopOut"
            ).value
        }
        // One Path is reused for every segment: it is reset and rebuilt inside the draw loop, and
        // drawn before the next segment overwrites it.
        val segmentPath = remember { Path() }

        Canvas(
            modifier = Modifier
                .size(chartSize)
                .pointerInput(sweepValues, gapDegrees, strokeWidth, chartSize, selectedIndex) {
                    detectTapGestures { tap ->
                        if (isSingleFull) return@detectTapGestures
                        val strokePx = strokeWidth.toPx()
                        val dx = tap.x - size.width / 2f
                        val dy = tap.y - size.height / 2f
                        val distance = sqrt(dx * dx + dy * dy)
                        // A tap counts only within one stroke width of the ring's centerline on
                        // either side, a band twice as thick as the drawn ring; anything else
                        // clears the selection.
                        val radius = (min(size.width, size.height) - strokePx) / 2f
                        if (abs(distance - radius) > strokePx) {
                            onSliceClick(null)
                            return@detectTapGestures
                        }
                        // With screen y growing downward, atan2 gives degrees in -180..180 that
                        // increase clockwise from three o'clock, the same convention the canvas
                        // arcs use.
                        val tapAngle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
                        // Walks the segments from the top (-90° plus the current intro rotation),
                        // exactly as drawing lays them out.
                        var segmentStart = rotationAnim.value - 90f
                        var hitIndex: Int? = null
                        for (index in sweepValues.indices) {
                            val sweep = sweepValues[index]
                            // Normalizes the tap to 0..360 measured from this segment's start.
                            // Kotlin's % keeps the dividend's sign, hence the +360 and the second
                            // %. E.g. a start of -90 and a tap at 0° give relative 90, inside a
                            // 270° first segment.
                            val relative = ((tapAngle - segmentStart) % 360f + 360f) % 360f
                            // Segments no wider than the gap are not tap targets. The gap areas at
                            // a segment's edges still count toward that segment, because the test
                            // uses the full sweep.
                            if (sweep > gapDegrees && relative <= sweep) {
                                hitIndex = index
                                break
                            }
                            segmentStart += sweep
                        }
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        // Tapping the already-selected segment clears the selection. A ring tap
                        // that matches no segment, such as the empty part when sweeps sum to less
                        // than 360, also passes null.
                        onSliceClick(if (hitIndex == selectedIndex) null else hitIndex)
                    }
                }
        ) {
            val strokePx = strokeWidth.toPx()
            val cornerPx = cornerRadius.toPx()
            // The radius is the stroke centerline, so the track's stroke fits inside the canvas.
            // Segments are filled shapes between outerRadius and innerRadius rather than stroked
            // arcs, which lets their corners be rounded.
            val radius = (size.minDimension - strokePx) / 2f
            val halfStroke = strokePx / 2f
            val outerRadius = radius + halfStroke
            val innerRadius = radius - halfStroke
            val chartCenter = Offset(size.width / 2f, size.height / 2f)

            // Background track
            drawCircle(
                color = colors.divider.copy(alpha = 0.12f),
                radius = radius,
                center = chartCenter,
                style = Stroke(width = strokePx)
            )

            // Start angles add up the full sweeps from the top, intro rotation included; each
            // segment then trims its gap inside its own slot.
            val startAngles = FloatArray(sweepValues.size)
            var angle = rotationAnim.value - 90f
            sweepValues.forEachIndexed { index, sweep ->
                startAngles[index] = angle
                angle += sweep
            }

            sweepValues.forEachIndexed { index, sweep ->
                val progress = animatedSweeps[index].value.coerceAtLeast(0f)
                // Slivers of 0.5° or less, padded 0° entries included, draw nothing. Wider
                // segments lose the gap but keep at least 1°, scaled by the intro progress. E.g. a
                // sweep of 90 with a gap of 4 draws 86°, starting 2° into its slot.
                val drawnSweep = if (sweep <= EMPTY_SEGMENT_DEGREES) {
                    0f
                } else {
                    (sweep - gapDegrees).coerceAtLeast(1f) * progress
                }
                val segmentStart = startAngles[index] + gapDegrees / 2f
                val color = animatedColors[index % animatedColors.size]
                if (drawnSweep > 0f) {
                    val popOutPx = popOuts[index].toPx()
                    // Corner radius is capped at half the stroke so the rounded corners on the
                    // inner and outer edges cannot overlap across the ring. The inner radius is
                    // clamped at 0 when a pop-out would push it negative.
                    updateRoundedAnnularSectorPath(
                        segmentPath,
                        chartCenter,
                        outerRadius + popOutPx,
                        (innerRadius - popOutPx / 2f).coerceAtLeast(0f),
                        segmentStart,
                        drawnSweep,
                        cornerPx.coerceAtMost(halfStroke)
                    )
                    drawPath(segmentPath, color.copy(alpha = segmentAlphas[index]))
                }
            }
        }

        // The text column is limited to a fraction of the container width so the labels stay
        // within the ring's hole.
        Column(
            modifier = Modifier.width(containerSize * CENTER_WIDTH_FRACTION),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keyed on the title and subtitle pair, so a change in either swaps both. The new
            // content fades and scales in 60 ms after the old one starts its 120 ms fade-out.
            AnimatedContent(
                targetState = centerTitle to centerSubtitle,
                transitionSpec = {
                    ContentTransform(
                        targetContentEnter = fadeIn(tween(durationMillis = 180, delayMillis = 60)) +
                            scaleIn(tween(durationMillis = 180, delayMillis = 60), initialScale = 0.9f),
                        initialContentExit = fadeOut(tween(durationMillis = 120)),
                        sizeTransform = SizeTransform(clip = false) { _, _ ->
                            spring(dampingRatio = 1f, stiffness = 400f)
                        }
                    )
                },
                label = "centerFigures"
            ) { (title, subtitle) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = title,
                        color = StatsTheme.colors.title,
                        fontSize = 20.sp,
                        fontFamily = titleStyle
                    )
                    Text(
                        text = subtitle,
                        color = StatsTheme.colors.title,
                        fontSize = 14.sp,
                        fontFamily = subtitleStyle,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                }
            }
        }

        if (badge != null) {
            // Middle angle of the selected segment, or straight up when nothing is selected
            var cursor = rotationAnim.value - 90f
            var targetAngle = -90f
            for (index in sweepValues.indices) {
                if (selectedIndex != null && index == selectedIndex) {
                    targetAngle = cursor + sweepValues[index] / 2f
                    break
                }
                cursor += sweepValues[index]
            }

            // The stored angle is never reduced to 0..360; it accumulates so the spring below
            // always takes the short way.
            var unwrappedAngle by remember { mutableFloatStateOf(targetAngle) }
            // Move along the shortest way so the badge never spins a full turn
            LaunchedEffect(targetAngle, selectedIndex) {
                // With no selection the effect returns early, so unwrappedAngle keeps its last
                // value.
                if (selectedIndex == null) return@LaunchedEffect
                // Wraps the difference into -180..180. E.g. from 350° toward a target of -80°,
                // Kotlin's % gives -70, so the badge moves to 280° instead of turning 430°
                // backward.
                var delta = (targetAngle - unwrappedAngle) % 360f
                if (delta > 180f) delta -= 360f
                if (delta < -180f) delta += 360f
                unwrappedAngle += delta
            }

            val badgeAngle by animateFloatAsState(
                targetValue = unwrappedAngle,
                animationSpec = spring(dampingRatio = 1f, stiffness = 400f),
                label = "sliceBadgeAngle"
            )

            Box(
                modifier = Modifier.offset {
                    // Offsets the badge from the Box center onto the ring's centerline; with the
                    // defaults that is (145 - 16) / 2 = 64.5 dp.
                    val orbitRadius = ((chartSize - strokeWidth) / 2f).toPx()
                    val radians = Math.toRadians(badgeAngle.toDouble())
                    IntOffset(
                        (cos(radians) * orbitRadius).roundToInt(),
                        (sin(radians) * orbitRadius).roundToInt()
                    )
                }
            ) {
                badge()
            }
        }
    }
}

/**
 * Rebuilds [path] as a ring segment between [innerRadius] and [outerRadius] around [center],
 * starting at [startAngleDeg] and spanning [sweepAngleDeg], with corners rounded by [cornerRadius].
 */
fun updateRoundedAnnularSectorPath(
    path: Path,
    center: Offset,
    outerRadius: Float,
    innerRadius: Float,
    startAngleDeg: Float,
    sweepAngleDeg: Float,
    cornerRadius: Float
) {
    // Resetting first lets callers reuse one Path for many segments without earlier contours
    // carrying over.
    path.reset()
    val endAngleDeg = startAngleDeg + sweepAngleDeg
    // Converts the corner radius into the angle that covers that arc length on each circle (s / r
    // radians). E.g. 4 px on a 72.5 px radius is about 3.2°. The inner angle is larger because the
    // inner circle is smaller.
    val outerCornerDeg = Math.toDegrees((cornerRadius / outerRadius).toDouble()).toFloat()
    val innerCornerDeg = Math.toDegrees((cornerRadius / innerRadius).toDouble()).toFloat()

    fun pt(radius: Float, angleDeg: Float): Offset {
        val radians = Math.toRadians(angleDeg.toDouble())
        return Offset(
            cos(radians).toFloat() * radius + center.x,
            radius * sin(radians).toFloat() + center.y
        )
    }

    // The sharp corner points at the segment ends serve only as quadratic control points. The
    // curves start and end on points inset by cornerRadius along the arcs and along the radial
    // edges.
    val outerEnd = pt(outerRadius, endAngleDeg)
    val innerEnd = pt(innerRadius, endAngleDeg)
    val innerStart = pt(innerRadius, startAngleDeg)
    val outerStart = pt(outerRadius, startAngleDeg)
    val outerArcStartDeg = startAngleDeg + outerCornerDeg
    val outerArcStart = pt(outerRadius, outerArcStartDeg)
    val innerArcStartDeg = endAngleDeg - innerCornerDeg
    val innerArcStart = pt(innerRadius, innerArcStartDeg)
    val outerInset = outerRadius - cornerRadius
    val outerEndInset = pt(outerInset, endAngleDeg)
    val innerOutset = innerRadius + cornerRadius
    val innerEndOutset = pt(innerOutset, endAngleDeg)
    val innerStartOutset = pt(innerOutset, startAngleDeg)
    val outerStartInset = pt(outerInset, startAngleDeg)

    // The outline runs clockwise along the outer arc, in along the end edge, and counter-clockwise
    // along the inner arc. It then runs out along the start edge, and each of the four corners is
    // rounded with a quadratic curve.
    path.moveTo(outerArcStart.x, outerArcStart.y)
    // forceMoveTo is false, so the arc joins from the current point, which already equals the
    // arc's start.
    path.arcTo(
        Rect(center.x - outerRadius, center.y - outerRadius, center.x + outerRadius, center.y + outerRadius),
        outerArcStartDeg,
        sweepAngleDeg - 2f * outerCornerDeg,
        false
    )
    path.quadraticTo(outerEnd.x, outerEnd.y, outerEndInset.x, outerEndInset.y)
    path.lineTo(innerEndOutset.x, innerEndOutset.y)
    path.quadraticTo(innerEnd.x, innerEnd.y, innerArcStart.x, innerArcStart.y)
    // The inner arc's sweep is negated so it runs back from the end angle toward the start angle.
    path.arcTo(
        Rect(center.x - innerRadius, center.y - innerRadius, center.x + innerRadius, center.y + innerRadius),
        innerArcStartDeg,
        -(sweepAngleDeg - 2f * innerCornerDeg),
        false
    )
    path.quadraticTo(innerStart.x, innerStart.y, innerStartOutset.x, innerStartOutset.y)
    path.lineTo(outerStartInset.x, outerStartInset.y)
    // This curve ends exactly on the first point, so close() adds no visible segment.
    path.quadraticTo(outerStart.x, outerStart.y, outerArcStart.x, outerArcStart.y)
    path.close()
}

/**
 * Share of containerSize given to the centered text column.
 */
private const val CENTER_WIDTH_FRACTION = 0.62f

/**
 * Sweeps at or below this many degrees are not drawn, which hides padded and near-zero segments.
 */
private const val EMPTY_SEGMENT_DEGREES = 0.5f
