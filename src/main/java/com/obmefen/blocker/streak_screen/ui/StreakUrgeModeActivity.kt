/*
 * Builds a screen of urge-distraction cards. On creation it inflates a view binding, slides and
 * fades the whole layout in, fills the game, motivation and read-more cards with icons and text,
 * and wires each card to a click handler. Every card handler passes a URL from UrgeItemType to
 * openGameInWebView, which forwards non-null URLs to Helper.openLink. A coroutine tied to the
 * activity's lifecycle loops, typing random affirmations into a TextView. The binding field is the
 * shared state, so loadLayout and the animation can only run after onCreate assigns it.
 */
package com.obmefen.blocker.streak_screen.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.blocking.sites.databinding.StreakUrgeModeBinding
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.utils.Helper
import com.obmefen.blocker.utils.applyStatusBarPadding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StreakUrgeModeActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: StreakUrgeModeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content draws behind the system bars from the first
        // frame; applyStatusBarPadding on the toolbar below keeps the toolbar from sitting under
        // the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a fresh launch, so the event is logged once and not
        // again when the activity is recreated, for example after rotation.
        if (savedInstanceState == null) {
            BlockPAnalytics.featureUsed("urge_tools")
        }
        binding = StreakUrgeModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbarView.applyStatusBarPadding()
        // Started before loadLayout fills the views, but both run within onCreate before the first
        // frame is drawn, so the filled content is what fades in.
        fadeInWithTrans(binding.root)
        loadLayout()
    }

    private fun loadLayout() {
        binding.toolbar.titleText.text = getString(R.string.streak_urge_screen_beat_your_urges_text)
        // The back button and the title both just call finish, so tapping either closes the
        // screen.
        binding.toolbar.backButton.setOnClickListener(this::closeScreen)
        binding.toolbar.titleText.setOnClickListener(this::dismissScreen)
        // Icons are paired by card position, not by number: game1 shows game_icon_4 and game3
        // shows game_icon_1, matching the titles set below.
        binding.game1.icon.setImageResource(R.drawable.game_icon_4)
        binding.game2.icon.setImageResource(R.drawable.game_icon_2)
        binding.game3.icon.setImageResource(R.drawable.game_icon_1)
        binding.game4.icon.setImageResource(R.drawable.game_icon_3)
        binding.game1.title.text = getString(R.string.streak_urge_screen_tic_tac_toe_text)
        binding.game2.title.text = getString(R.string.streak_urge_screen_hexagon_text)
        binding.game3.title.text = getString(R.string.streak_urge_screen_snake_text)
        binding.game4.title.text = getString(R.string.streak_urge_screen_bouncy_ball_text)
        binding.motivation1.icon.setImageResource(R.drawable.motivation_img_1)
        binding.motivation2.icon.setImageResource(R.drawable.motivation_img_2)
        binding.motivation3.icon.setImageResource(R.drawable.motivation_img_3)
        binding.motivation4.icon.setImageResource(R.drawable.motivation_img_4)
        binding.motivation1.title.text = getString(R.string.streak_urge_screen_motivation_one_text)
        binding.motivation2.title.text = getString(R.string.streak_urge_screen_motivation_two_text)
        binding.motivation3.title.text = getString(R.string.streak_urge_screen_motivation_three_text)
        binding.motivation4.title.text = getString(R.string.streak_urge_screen_motivation_four_text)

        // Listeners go on each card's clickable child rather than its root. The method references
        // fit View.OnClickListener's single View parameter, which every handler ignores.
        binding.game1.clickable.setOnClickListener(this::ticTacToeClick)
        binding.game2.clickable.setOnClickListener(this::hexagonClick)
        binding.game3.clickable.setOnClickListener(this::snakeClick)
        binding.game4.clickable.setOnClickListener(this::bouncyBallClick)
        binding.motivation1.clickable.setOnClickListener(this::explicitContentClick)
        binding.motivation2.clickable.setOnClickListener(this::selfControlClick)
        binding.motivation3.clickable.setOnClickListener(this::healthyUrgesClick)
        binding.motivation4.clickable.setOnClickListener(this::habitsClick)
        binding.readMore1.clickable.setOnClickListener(this::addictionGroupClick)
        binding.readMore2.clickable.setOnClickListener(this::bookRecoveryClick)
        binding.readMore3.clickable.setOnClickListener(this::timelineRecoveryClick)
        binding.readMore4.clickable.setOnClickListener(this::beforeMarriageClick)
        binding.readMore5.clickable.setOnClickListener(this::benefitsClick)
        binding.readMore6.clickable.setOnClickListener(this::husbandAddictionClick)
        // The affirmation loop starts last, after all static text is in place.
        setReadMoreTexts()
        startRandomAffirmationAnimation(binding.affirmationText)
    }

    /**
     * Every card handler calls this, not only the game cards. A null url is skipped with no
     * feedback to the user.
     */
    private fun openGameInWebView(url: String?) {
        url?.let {
            Helper.openLink(this, url)
        }
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun dismissScreen(view: View) {
        finish()
    }

    /**
     * Each handler maps exactly one card to one UrgeItemType constant; changing a card's
     * destination means changing the constant here.
     */
    private fun ticTacToeClick(view: View) {
        openGameInWebView(UrgeItemType.TIC_TAC_TOE.url)
    }

    private fun hexagonClick(view: View) {
        openGameInWebView(UrgeItemType.HEXAGON.url)
    }

    private fun snakeClick(view: View) {
        openGameInWebView(UrgeItemType.SNAKE.url)
    }

    private fun bouncyBallClick(view: View) {
        openGameInWebView(UrgeItemType.BOUNCY_BALL.url)
    }

    private fun explicitContentClick(view: View) {
        openGameInWebView(UrgeItemType.CAN_WATCHING_EXPLICIT_CONTENT_AFFECT_MENTAL_CLARITY.url)
    }

    private fun selfControlClick(view: View) {
        openGameInWebView(UrgeItemType.HOW_DOES_SELF_CONTROL_SHAPE_DAILY_LIFE.url)
    }

    private fun healthyUrgesClick(view: View) {
        openGameInWebView(UrgeItemType.WHAT_ARE_HEALTHY_WAYS_TO_MANAGE_URGES.url)
    }

    private fun habitsClick(view: View) {
        openGameInWebView(UrgeItemType.HOW_DO_STRONG_HABITS_REWIRE_THE_BRAIN.url)
    }

    private fun addictionGroupClick(view: View) {
        openGameInWebView(UrgeItemType.ADDICTION_GROUP.url)
    }

    private fun bookRecoveryClick(view: View) {
        openGameInWebView(UrgeItemType.BOOK_RECOVERY.url)
    }

    private fun timelineRecoveryClick(view: View) {
        openGameInWebView(UrgeItemType.TIMELINE_RECOVERY.url)
    }

    private fun beforeMarriageClick(view: View) {
        openGameInWebView(UrgeItemType.BEFORE_MARRIAGE.url)
    }

    private fun benefitsClick(view: View) {
        openGameInWebView(UrgeItemType.BENEFITS.url)
    }

    private fun husbandAddictionClick(view: View) {
        openGameInWebView(UrgeItemType.HUSBAND_ADDICTION.url)
    }

    /**
     * Read-more cards get only text, with no icon, unlike the game and motivation cards.
     */
    private fun setReadMoreTexts() {
        binding.readMore1.text.text = getString(R.string.streak_urge_screen_read_more_text_one)
        binding.readMore2.text.text = getString(R.string.streak_urge_screen_read_more_text_two)
        binding.readMore3.text.text = getString(R.string.streak_urge_screen_read_more_text_three)
        binding.readMore4.text.text = getString(R.string.streak_urge_screen_read_more_text_four)
        binding.readMore5.text.text = getString(R.string.streak_urge_screen_read_more_text_five)
        binding.readMore6.text.text = getString(R.string.streak_urge_screen_read_more_text_six)
    }

    /**
     * With the defaults, a 30-character affirmation takes 30 × 90 = 2700 ms to type and then stays
     * for 2700 ms, about 5.4 s per cycle.
     */
    private fun startRandomAffirmationAnimation(
        textView: TextView, charDelay: Long = 90L, pauseBetweenLines: Long = 2700L
    ) {
        val affirmations = listOf(
            getString(R.string.streak_urge_screen_affirmation_one_text),
            getString(R.string.streak_urge_screen_affirmation_two_text),
            getString(R.string.streak_urge_screen_affirmation_three_text),
            getString(R.string.streak_urge_screen_affirmation_four_text),
            getString(R.string.streak_urge_screen_affirmation_five_text),
            getString(R.string.streak_urge_screen_affirmation_six_text),
            getString(R.string.streak_urge_screen_affirmation_seven_text),
            getString(R.string.streak_urge_screen_affirmation_eight_text),
            getString(R.string.streak_urge_screen_affirmation_nine_text),
            getString(R.string.streak_urge_screen_affirmation_ten_text),
            )

        // Types out a random affirmation one character at a time, pauses, then repeats
        lifecycleScope.launch {
            // The loop ends only when lifecycleScope is cancelled as the activity is destroyed;
            // delay is a cancellation point, so the coroutine stops at the next wait.
            while (true) {
                // The list always holds ten entries, so random() never throws on an empty list,
                // but the same line can be picked twice in a row.
                val line = affirmations.random()
                // Cleared first so each line is typed from scratch instead of appending to the
                // previous one.
                textView.text = ""
                for (char in line) {
                    textView.append(char.toString())
                    delay(charDelay)
                }
                delay(pauseBetweenLines)
            }
        }
    }

    /**
     * The default 900 ms applies to both the slide and the fade, since they share one animator.
     */
    private fun fadeInWithTrans(view: View, duration: Long = 900) {
        view.alpha = 0f                              // start transparent
        view.isVisible = true                        // make visible
        view.translationX = 120f                     // offset to the right (px)
        // setListener(null) clears any listener left on this view's reused animator, so no earlier
        // callback fires when this animation ends.
        view.animate()
            .translationX(0f)                          // move into place
            .alpha(1f)                                 // fade in
            .setDuration(duration)                     // timing
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(null)
    }
}
