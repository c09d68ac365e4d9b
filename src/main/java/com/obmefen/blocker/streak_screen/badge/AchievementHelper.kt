/*
 * Maps a streak length in days to badge titles, images, string resources, motivational messages
 * and progress toward the next badge, all keyed on the ascending list of unlock days. The progress
 * functions share one interval rule: take the last unlock day at or below the streak and the first
 * one above it, then express the streak's position between them as a fraction scaled to 100 or
 * 1000. getNextBadgeInfo feeds both next-badge message functions, which fall back to a completion
 * message when it returns null. The functions that take views write straight to the given
 * ProgressBar and TextView, so they belong on the main thread.
 */
package com.obmefen.blocker.streak_screen.badge

import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.blocking.sites.R

object AchievementHelper {
    /**
     * Result of getNextBadgeInfo: the unlock day of the next badge, the days left until it, and
     * its title from badgeTitlesByDay.
     */
    data class NextBadgeInfo(
        val nextUnlockDay: Int = 0,
        val remainingDays: Int = 0,
        val nextBadgeTitle: String
    )

    /**
     * Must stay sorted ascending, because last() is treated as the final badge and
     * lastOrNull/firstOrNull pick the interval around a streak; the when-blocks below repeat these
     * same days.
     */
    private val unlockDays = listOf(
        2, 7, 31, 45, 55, 78, 84, 99, 105, 120, 130, 143, 155, 169, 185
    )

    /**
     * Keyed by the same days as unlockDays; a day absent here falls back to a default title in the
     * lookups that read it.
     */
    private val badgeTitlesByDay = mapOf(
        2 to "Distraction Blocker",
        7 to "Impulse Ninja",
        31 to "Mindful Mover",
        45 to "Focus Rookie",
        55 to "Freedom Flyer",
        78 to "Distraction Blocker-2",
        84 to "Impulse Ninja-2",
        99 to "Mindful Mover-2",
        105 to "Focus Rookie-2",
        120 to "Freedom Flyer-2",
        130 to "Distraction Blocker-3",
        143 to "Impulse Ninja-3",
        155 to "Mindful Mover-3",
        169 to "Focus Rookie-3",
        185 to "Freedom Flyer-3"
    )

    /**
     * Gives the exact badge title only when day equals an unlock day: 7 gives "Impulse Ninja", 8
     * gives "Focus Hero", 186 gives "Conqueror", and 0 gives "Beginner".
     */
    fun getTitleForStreak(day: Int): String {
        if (day <= 0) return "Beginner"
        if (day > unlockDays.last()) return "Conqueror"
        return badgeTitlesByDay[day] ?: "Focus Hero"
    }

    /**
     * Returns the position of day between the last reached unlock day and the next one, from 0 to
     * 100; day 20 lies between 7 and 31, so (20-7)/(31-7)*100 ≈ 54.2, while a day equal to an
     * unlock day gives 0.
     */
    fun getStreakPercentage(day: Int): Float {
        if (day >= unlockDays.last()) return 100f

        val startDay = unlockDays.lastOrNull { it <= day } ?: 0
        val endDay = unlockDays.firstOrNull { it > day } ?: unlockDays.last()
        val totalRange = endDay - startDay
        val progress = day - startDay

        return if (totalRange > 0) (progress.toFloat() / totalRange.toFloat()) * 100f else 100f
    }

    /**
     * Uses the same interval math as getStreakPercentage on a 0 to 1000 scale, which gives ten
     * times the resolution of whole percent; day 20 gives 1000*13/24 ≈ 541.7, stored as 541.
     */
    fun updateStreakProgressBar(progressBar: ProgressBar, streakDay: Int) {
        progressBar.max = 1000
        if (streakDay >= unlockDays.last()) {
            progressBar.progress = 1000
        } else {
            val startDay = unlockDays.lastOrNull { it <= streakDay } ?: 0
            val endDay = unlockDays.firstOrNull { it > streakDay } ?: unlockDays.last()
            val totalRange = endDay - startDay
            val progress = streakDay - startDay
            val progressValue =
                if (totalRange > 0) 1000f * (progress.toFloat() / totalRange.toFloat()) else 1000f
            // coerceIn stops a negative streakDay, whose progress falls below startDay 0, from
            // setting a negative value.
            progressBar.progress = progressValue.toInt().coerceIn(0, 1000)
        }
    }

    /**
     * Sets the bar in whole percent, writes the same percent into percentageText and slides that
     * label over the fill point. At or beyond the final unlock day only the bar is set, so the
     * label keeps its earlier text and position.
     */
    fun updateStreakProgressBarWithPercentage(
        progressBar: ProgressBar,
        streakDay: Int,
        percentageText: TextView
    ) {
        val maxValue = 100
        progressBar.max = 100
        if (streakDay >= unlockDays.last()) {
            progressBar.progress = 100
        } else {
            val startDay = unlockDays.lastOrNull { it <= streakDay } ?: 0
            val endDay = unlockDays.firstOrNull { it > streakDay } ?: unlockDays.last()
            val totalRange = endDay - startDay
            val progress = streakDay - startDay
            val progressPct =
                if (totalRange > 0) (progress.toFloat() / totalRange.toFloat()) * 100f else 100f
            progressBar.progress = progressPct.toInt().coerceIn(0, 100)

            percentageText.text = "${progressPct.toInt().coerceIn(0, 100)}%"
            // Deferred with post so both views have been laid out and report real widths, since a
            // view's width reads 0 before layout.
            progressBar.post {
                val barWidth = progressBar.width
                // For a 400px bar, a 60px label and 54%, rawX = 216 - 30 = 186, which lies inside
                // 0..340 and is kept; the label must be no wider than the bar, or the clamp range
                // is empty and coerceIn throws.
                val coerced = progressPct.toInt().coerceIn(0, maxValue)

                // Calculate raw center position of the progress thumb
                val rawX = (barWidth * coerced) / 100f - percentageText.width / 2f

                // Clamp so label doesn't go beyond ProgressBar edges
                val clampedX = rawX.coerceIn(0f, (barWidth - percentageText.width).toFloat())

                percentageText.translationX = clampedX
            }
        }
    }

    /**
     * Sets a single line of text; day 20 gives "Only 11 days to Mindful Mover!" because the next
     * unlock day after 20 is 31.
     */
    fun updateProgressText(textView: TextView, streakDay: Int) {
        val nextBadgeInfo = getNextBadgeInfo(streakDay)
        if (nextBadgeInfo == null) {
            textView.text = "All badges unlocked! You're a Conqueror!"
        } else {
            textView.text =
                "Only ${nextBadgeInfo.remainingDays} days to ${nextBadgeInfo.nextBadgeTitle}!"
        }
    }

    /**
     * Same lookup as updateProgressText with slightly different wording, returned as a string
     * instead of written to a view.
     */
    fun getDaysUntilNextBadgeMessage(streakDay: Int): String {
        val nextBadgeInfo = getNextBadgeInfo(streakDay)
        return if (nextBadgeInfo == null) {
            "You're a Conqueror! All badges unlocked"
        } else {
            "Only ${nextBadgeInfo.remainingDays} days until ${nextBadgeInfo.nextBadgeTitle}!"
        }
    }

    /**
     * Picks the first unlock day strictly after currentDay, so standing on an unlock day points to
     * the following badge; day 7 gives NextBadgeInfo(31, 24, "Mindful Mover"). Returns null for
     * days of 0 or less and from day 185 on.
     */
    fun getNextBadgeInfo(currentDay: Int): NextBadgeInfo? {
        if (currentDay <= 0) return null
        val nextDay = unlockDays.firstOrNull { it > currentDay } ?: return null
        val diff = nextDay - currentDay
        // "Legend" is used only if badgeTitlesByDay lacks an entry for an unlock day.
        val title = badgeTitlesByDay[nextDay] ?: "Legend"
        return NextBadgeInfo(nextDay, if (diff < 0) 0 else diff, title)
    }

    /**
     * Gives a milestone message only on an exact unlock day; any other value, including the days
     * between badges, gets the generic line.
     */
    fun getMotivationalMessage(daysSober: Int): String = when (daysSober) {
        2 -> "The hardest step is the first. You nailed it."
        7 -> "One week in. Your brain is already changing."
        31 -> "One month clean. Most never make it here."
        45 -> "45 days strong. You're not most people."
        55 -> "55 days. Your future self thanks you."
        78 -> "78 days. This is who you are now."
        84 -> "12 weeks free. Your mind has never been clearer."
        99 -> "Almost 100 days. You're rewriting your story."
        105 -> "105 days of choosing yourself."
        120 -> "4 months strong. A threshold most never cross."
        130 -> "130 days. Your old self wouldn't believe this."
        143 -> "143 days. Living proof that change is real."
        155 -> "155 days. You didn't break a habit — you built a life."
        169 -> "169 days. You're an inspiration."
        185 -> "185 days. Nothing can stop you now."
        else -> "Every day you choose this is a victory."
    }

    /**
     * Returns a badge image only for an exact unlock day and the locked image otherwise; the
     * number in each name is the day's position in unlockDays, counting from 1.
     */
    fun getImageRes(streakDay: Int): Int {
        return when (streakDay) {
            2 -> R.drawable.streak_badge_1
            7 -> R.drawable.streak_badge_2
            31 -> R.drawable.streak_badge_3
            45 -> R.drawable.streak_badge_4
            55 -> R.drawable.streak_badge_5
            78 -> R.drawable.streak_badge_6
            84 -> R.drawable.streak_badge_7
            99 -> R.drawable.streak_badge_8
            105 -> R.drawable.streak_badge_9
            120 -> R.drawable.streak_badge_10
            130 -> R.drawable.streak_badge_11
            143 -> R.drawable.streak_badge_12
            155 -> R.drawable.streak_badge_13
            169 -> R.drawable.streak_badge_14
            185 -> R.drawable.streak_badge_15
            else -> R.drawable.streak_badge_locked
        }
    }


    /**
     * Resource version of getTitleForStreak, but with different fallbacks: any other positive day,
     * including days past 185, gets badge_title_generic, and a day of 0 or less gets 0, which is
     * not a valid resource id, so callers must check for it before resolving.
     */
    @StringRes
    fun getTitleResForStreak(day: Int): Int {
        return when (day) {
            2 -> R.string.badge_title_distraction_blocker
            7 -> R.string.badge_title_impulse_ninja
            31 -> R.string.badge_title_mindful_mover
            45 -> R.string.badge_title_focus_rookie
            55 -> R.string.badge_title_freedom_flyer
            78 -> R.string.badge_title_distraction_blocker_2
            84 -> R.string.badge_title_impulse_ninja_2
            99 -> R.string.badge_title_mindful_mover_2
            105 -> R.string.badge_title_focus_rookie_2
            120 -> R.string.badge_title_freedom_flyer_2
            130 -> R.string.badge_title_distraction_blocker_3
            143 -> R.string.badge_title_impulse_ninja_3
            155 -> R.string.badge_title_mindful_mover_3
            169 -> R.string.badge_title_focus_rookie_3
            185 -> R.string.badge_title_freedom_flyer_3

            else -> if (day > 0) R.string.badge_title_generic else 0
        }
    }
}
