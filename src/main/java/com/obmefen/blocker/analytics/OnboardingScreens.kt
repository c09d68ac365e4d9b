package com.obmefen.blocker.analytics

import com.obmefen.blocker.launcher_screen.OnboardingStep
import java.util.Locale

object OnboardingScreens {

    const val WELCOME = "screen_01_welcome"
    const val HII = "screen_02_hii"
    const val HOW_CAN_I_HELP = "screen_03_how_can_i_help"
    const val HOW_DID_YOU_HEAR = "screen_04_how_did_you_hear"
    const val GREAT_I_CAN_DO_THAT = "screen_05_great_i_can_do_that"

    const val BRAIN_HEALTHY = "screen_06_healthy_brain"
    const val BRAIN_PULLING = "screen_07_something_pulling_at_it"
    const val BRAIN_DAMAGE = "screen_08_what_it_does_to_a_brain"
    const val BRAIN_DAMAGE_TWO = "screen_09_what_it_does_to_a_brain_two"
    const val BRAIN_REVERSED = "screen_10_can_be_reversed"

    /** Ordered brain-story sequence (screens 6..10). */
    val BRAIN_SEQUENCE: List<String> = listOf(
        BRAIN_HEALTHY,
        BRAIN_PULLING,
        BRAIN_DAMAGE,
        BRAIN_DAMAGE_TWO,
        BRAIN_REVERSED,
    )

    const val WHAT_WILL_YOU_CALL_ME = "screen_11_what_will_you_call_me"
    const val WHY_DOES_IT_SOUND = "screen_12_why_does_it_sound"
    const val AMAZING = "screen_13_amazing"
    const val HOW_NAME_WILL_HELP = "screen_14_how_it_will_help"
    const val BLOCKING_ADULT_CONTENT = "screen_15_blocking_adult_content"
    const val FRIEND_SUPPORT = "screen_16_letting_a_friend_support_you"
    const val NO_DISTRACTIONS = "screen_17_no_distractions"
    const val KEEPING_THE_RHYTHM = "screen_18_keeping_the_rhythm"
    const val THANKS_FOR_TRUSTING_US = "screen_19_thanks_for_trusting_us"
    const val SIGN_IN = "screen_20_sign_in"
    const val SETTING_UP_DASHBOARD = "screen_21_setting_up_dashboard"
    const val ONE_APP_REPLACE_ALL = "screen_22_one_app_to_replace_them_all"
    const val PREMIUM_FREE_TRIAL = "screen_23_premium_free_trial"
    const val PERMISSIONS = "screen_24_please_enable_permissions"
    const val TUTORIAL_AI_BLOCKING = "screen_25_tutorial_ai_blocking"
    const val TUTORIAL_APP_BLOCKING = "screen_26_tutorial_app_blocking"
    const val TUTORIAL_WEBSITE_BLOCKING = "screen_27_tutorial_website_blocking"

    const val INTRO_SCREEN_COUNT = 19

    /** Map a `screen_XX_name` key to its numeric position; null when unknown. */
    fun positionOf(key: String): Int? =
        key.removePrefix("screen_").takeWhile { it.isDigit() }.toIntOrNull()

    /**
     * Direction of a display relative to the previously displayed screen, by the
     * `screen_XX` number. Returns "back" when the new screen is EARLIER than the last,
     * otherwise "forward" (the very first screen counts as forward).
     */
    private fun direction(previousKey: String?, newKey: String): String {
        val prev = previousKey?.let(::positionOf)
        val curr = positionOf(newKey)
        // Equal positions, or either position unknown, count as forward.
        return if (prev != null && curr != null && curr < prev) "back" else "forward"
    }

    /**
     * Sampling filter: report position 1, every 5th position, and screens without a number.
     */
    private fun shouldReport(key: String): Boolean {
        val pos = positionOf(key) ?: return true
        // Reports positions 1, 5, 10, 15, 20 and 25, and also 0. Position 3, for example, is
        // dropped.
        return pos == 1 || pos % SAMPLE_EVERY == 0
    }

    /** 1-in-5 sample interval. */
    private const val SAMPLE_EVERY = 5

    fun nameFor(step: OnboardingStep, brainIndex: Int = 0): String? = when (step) {
        OnboardingStep.SPLASH -> WELCOME
        OnboardingStep.NAME_DOG -> HII
        OnboardingStep.PURPOSE -> HOW_CAN_I_HELP
        OnboardingStep.HEARD_FROM -> HOW_DID_YOU_HEAR
        OnboardingStep.CONGRATULATIONS -> GREAT_I_CAN_DO_THAT
        // An index below 0 or above 4 falls back to the last brain screen.
        OnboardingStep.BRAIN -> BRAIN_SEQUENCE.getOrElse(brainIndex) { BRAIN_REVERSED }
        OnboardingStep.AI_BLOCKING -> BLOCKING_ADULT_CONTENT
        OnboardingStep.ACC_PARTNER -> FRIEND_SUPPORT
        OnboardingStep.SOCIAL_MEDIA -> NO_DISTRACTIONS
        OnboardingStep.STREAKS -> KEEPING_THE_RHYTHM
        OnboardingStep.PRIVACY -> THANKS_FOR_TRUSTING_US
        // These steps have no screen name, so callers get null.
        OnboardingStep.NOTIFICATIONS, OnboardingStep.AFTER_NAMING -> null
    }

    /** Strips the `screen_XX_` prefix from a screen name. */
    fun keyOf(screenName: String): String = screenName.substringAfter("screen_").substringAfter("_")

    /**
     * Read without the lock by report's default argument.
     */
    @Volatile
    private var selectedPurpose: String? = null

    /**
     * Last screen passed to [report] and the time it was shown; they drive the time spent
     * and the direction of the next report.
     */
    private var lastScreen: String? = null
    private var lastShownAt: Long = 0L

    fun rememberPurpose(purpose: String) {
        selectedPurpose = purpose
    }

    @Synchronized
    fun report(screen: String, screenVariant: String? = selectedPurpose) {
        val now = System.currentTimeMillis()
        val previous = lastScreen
        // Seconds spent on the previous screen; null for the first screen.
        val previousSpent = previous?.let { (now - lastShownAt).coerceAtLeast(0L) / 1000L }
        val dir = direction(previous, screen)
        // Updated before sampling, so a dropped screen still resets the timer and becomes the next
        // report's previous screen.
        lastScreen = screen
        lastShownAt = now
        if (!shouldReport(screen)) return
        BlockPAnalytics.onboardingScreenViewed(
            screenName = screen,
            previousScreen = previous,
            timeSpentSeconds = previousSpent,
            direction = dir,
            screenVariant = screenVariant ?: selectedPurpose,
        )
    }

    /** Clears the clock state. */
    @Synchronized
    fun reset() {
        // Leaves the selected purpose set. The next report then has no previous screen and counts
        // as forward.
        lastScreen = null
        lastShownAt = 0L
    }

    /**
     * i = 5 and "focus" give "screen_05_focus". Locale.ROOT keeps the digits ASCII, and values
     * from 100 up print three digits.
     */
    fun variantBScreen(i: Int, purposeSlug: String): String =
        String.format(Locale.ROOT, "screen_%02d_%s", i, purposeSlug)
}
