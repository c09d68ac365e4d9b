/*
 * Two-segment daily/weekly switch whose selection belongs to the caller. It only draws isWeekly
 * and reports taps through onTabClick. A free user's weekly tap goes to the premium gate callback
 * instead. Inside a track 60% of the available width, a rounded thumb slides on a spring between
 * the halves while each label animates its color and scale. The premium check and the gate
 * callback are read on every composition, so the lock and the tap behaviour follow their current
 * values.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R

/**
 * Private to this file; the bold family used across the stats screens is the public blocker_bold.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * Daily / weekly segmented toggle. Daily is always allowed; the weekly view is premium, so free
 * users tapping it are sent to the premium gate instead, and see a lock next to the label.
 */
@Composable
fun DailyWeeklyToggle(isWeekly: Boolean, onTabClick: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    val isFreeUser = !isPremiumUser()
    // A no-argument callback supplied through the LocalStatsPremiumGate composition local by an
    // enclosing provider.
    val onPremiumClick = LocalStatsPremiumGate.current
    val haptic = LocalHapticFeedback.current
    // BoxWithConstraints exposes maxWidth, from which the track and thumb sizes are derived.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().height(44.dp),
        contentAlignment = Alignment.Center
    ) {
        // The track spans 60% of the available width; the thumb covers half of its inside.
        val trackWidth = maxWidth * 0.6f
        // The 2 dp are the track's 1 dp padding on each side. Example: 300 dp available gives a
        // 180 dp track with 178 dp inside, so the thumb is 89 dp wide and slides between 0 and 89
        // dp. The same value serves as both the width and the largest offset.
        val maxThumbOffset = (trackWidth - 2.dp) / 2
        // The thumb rests on the weekly half while weekly is selected
        val thumbOffset by animateDpAsState(
            if (isWeekly) maxThumbOffset else 0.dp,
            spring(dampingRatio = 0.8f, stiffness = 300f),
            label = "smoothMagneticGlide"
        )
        val colors = StatsTheme.colors
        val dailyColor by animateColorAsState(if (!isWeekly) colors.onSegmentSelected else colors.title, label = "dailyColor")
        val weeklyColor by animateColorAsState(if (isWeekly) colors.onSegmentSelected else colors.title, label = "weeklyColor")
        // The graphicsLayer scaling below changes only drawing, not layout, so shrinking the
        // unselected label to 0.95 never shifts the row.
        val dailyScale by animateFloatAsState(if (!isWeekly) 1f else 0.95f, label = "dailyScale")
        val weeklyScale by animateFloatAsState(if (isWeekly) 1f else 0.95f, label = "weeklyScale")
        // The padding comes after background, so the track color still fills the full 44 dp while
        // the thumb and labels sit 1 dp inside the edge.
        Box(
            modifier = Modifier
                .width(trackWidth)
                .height(44.dp)
                .background(colors.segmentTrack, RoundedCornerShape(24.dp))
                .padding(1.dp)
        ) {
            // The thumb is emitted before the label row, so the labels paint on top of it.
            Surface(
                modifier = Modifier.fillMaxHeight().width(maxThumbOffset).offset(x = thumbOffset),
                shape = RoundedCornerShape(24.dp),
                color = colors.segmentSelected,
                shadowElevation = 2.dp,
            ) {}
            // Two equal-weight halves, each as wide as the thumb, so the thumb lines up under the
            // selected label.
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                // Indication is null, so taps show no ripple; the sliding thumb is the only visual
                // feedback.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(remember { MutableInteractionSource() }, null) {
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            // Daily is reported on every tap, even when it is already selected.
                            onTabClick(false)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.stats_toggle_daily),
                        modifier = Modifier.graphicsLayer { scaleX = dailyScale; scaleY = dailyScale },
                        color = dailyColor,
                        fontSize = 16.sp,
                        fontFamily = blocker_medium,
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(remember { MutableInteractionSource() }, null) {
                            // Haptic feedback fires on every tap, including free users' taps.
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            // For free users onTabClick is never called, so isWeekly and the thumb
                            // stay where they are.
                            if (isFreeUser) onPremiumClick() else onTabClick(true)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The scale applies to the whole row, so the lock icon shrinks along with the
                    // label.
                    Row(
                        modifier = Modifier.graphicsLayer { scaleX = weeklyScale; scaleY = weeklyScale },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.stats_toggle_weekly),
                            color = weeklyColor,
                            fontSize = 16.sp,
                            fontFamily = blocker_medium,
                        )
                        // Free users see a lock next to the weekly label
                        if (isFreeUser) {
                            Spacer(Modifier.width(4.dp))
                            // Decorative, so it has no content description; its tint follows the
                            // weekly label's animated color.
                            Icon(
                                painter = painterResource(R.drawable.blocker_stats_lock_icon),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = weeklyColor,
                            )
                        }
                    }
                }
            }
        }
    }
}
