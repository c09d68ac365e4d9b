/*
 * Implements a hold-to-confirm control drawn as a ring near the bottom of the view. A press inside
 * the ring starts a coroutine that fills an arc while the finger stays down. When the arc is full,
 * the ring becomes a filled circle and jitters. Then a Handler loop grows the circle past the
 * view's larger side, and a centered TextView is added to the parent, fades in, and fades out
 * three seconds later. The flags isPressedDown, isCompleted, isExpanding and isExpandedFully are
 * shared by onDraw, onTouchEvent and these timed steps, and they decide which stage is drawn or
 * accepted.
 */
package com.obmefen.blocker.onboarding_screen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.blocking.sites.R
import com.obmefen.blocker.utils.VibrateHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.max
import kotlin.math.sqrt

import org.koin.java.KoinJavaComponent.inject

class HoldProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Fraction of the ring filled, from 0 to 1 in 0.01 steps; onDraw turns it into a sweep of 360
     * * progress degrees.
     */
    var progress = 0f
    /**
     * Read by the progress coroutine before every step, so lifting the finger stops the fill at
     * its next tick.
     */
    private var isPressedDown = false
    private var isCompleted = false
    private var fragmentManager: FragmentManager? = null

    // Current scaled radius during expansion
    private var expandProgress = 0f
    private var isExpanding = false

    /**
     * The one running progress coroutine; startProgress cancels it before launching another so two
     * loops never advance progress together.
     */
    private var job: Job? = null

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.grey_dark_500)
        style = Paint.Style.STROKE
        strokeWidth = 60f
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.grey_light_200)
        style = Paint.Style.STROKE
        strokeWidth = 60f
        strokeCap = Paint.Cap.ROUND
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.grey_light_200)
        style = Paint.Style.FILL
    }

    private val btnText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.grey_light_200)
        textSize = 35f
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    private var textView: TextView? = null
    private var isExpandedFully = false // Flag to track if button has expanded to full size
    private var parentLayout: FrameLayout? = null
    val appContext: Context by inject(Context::class.java)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentLayout = parent as? FrameLayout
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        // Distance of the circle's lower edge area from the bottom of the view
        val offsetY = 100f

        // The ring's centerline sits half a stroke inside a quarter of the width, e.g. width 800
        // gives 200 - 30 = 170.
        val radius = (width / 4f) - (progressPaint.strokeWidth / 2)
        val smallCircleRadius = radius + 20f // Filled circle radius after completion

        // With radius 170 the ring's center is 270 px above the bottom edge.
        val centerY = height - (offsetY + radius)

        // Once expansion has begun, only the growing filled circle is drawn and the early return
        // also skips the label.
        if (expandProgress > 0f) {
            canvas.drawCircle(centerX, centerY, expandProgress, fillPaint)
            return
        } else if (isCompleted) {
            canvas.drawCircle(centerX, centerY, smallCircleRadius, fillPaint)
        } else {
            // Draw background circle
            canvas.drawCircle(centerX, centerY, radius, circlePaint)

            // Draw progress arc
            val rectF = RectF(
                centerX - radius, centerY - radius, centerX + radius, centerY + radius
            )
            // The arc starts at -90 degrees (the top) and runs clockwise, so progress 0.25 draws a
            // quarter from 12 to 3 o'clock.
            val sweepAngle = 360f * progress
            canvas.drawArc(rectF, -90f, sweepAngle, false, progressPaint)
        }

        // Draw text if not completed
        if (!isCompleted) {
            // The label shows only before completion, over either the ring or the partly filled
            // arc.
            canvas.drawText(
                context.getString(R.string.commitment_activity_hold_text),
                centerX,
                centerY + 15f,
                btnText
            ) // Adjusted Y for text
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        val centerX = width / 2f
        // Vertical offset of the touch circle from the bottom edge
        val offsetY = 100f
        // Same center as onDraw: width 800 gives height - (200 - 30 + 100) = height - 270.
        val centerY = height - (width / 4f - progressPaint.strokeWidth / 2 + offsetY)

        // The hit radius is a full quarter width, which reaches the outer edge of the stroke (170
        // + 30 = 200 for width 800).
        val radius = width / 4f

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only handle touch inside the circle
                val distance = sqrt(
                    (event.x - centerX) * (event.x - centerX) + (event.y - centerY) * (event.y - centerY)
                )
                if (distance <= radius) {
                    // After the full-screen fill, a tap inside the circle returns everything to
                    // the initial ring instead of starting a new hold.
                    if (isExpandedFully) {
                        resetProgress() // Reset if tapped again after expansion
                        return true
                    }
                    // Start normal hold progress if not expanding
                    if (!isExpanding) {
                        // The flag must be set before startProgress, because the coroutine returns
                        // at once if it sees false.
                        isPressedDown = true
                        startProgress()
                        VibrateHelper.vibrate()
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing leaves progress where it stopped; the next press restarts the loop
                // from 0.
                isPressedDown = false
            }
        }
        // Every non-null event is consumed, including presses outside the circle, so this view
        // keeps receiving the rest of the gesture.
        return true
    }

    private fun startProgress() {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            // 101 steps at 30 ms each take about 3 s of continuous holding to reach progress 1.
            for (i in 0..100 step 1) {
                if (!isPressedDown) return@launch
                progress = i / 100f
                invalidate()
                delay(30)
            }
            // Reached only if the finger stayed down through every step.
            onComplete()
        }
    }

    private fun onComplete() {
        isCompleted = true
        invalidate()

        // Jitter animation before expansion
        ObjectAnimator.ofFloat(this@HoldProgressButton, "translationY", 0f, -10f, 10f, -5f, 5f, 0f)
            .apply {
                duration = 300
                interpolator = OvershootInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        startExpansion()
                    }
                })
                start()
            }
    }

    /**
     * Cancels any hold loop and clears every stage flag and the expansion radius, so onDraw falls
     * back to the empty ring.
     */
    private fun resetProgress() {
        job?.cancel()
        progress = 0f
        isCompleted = false
        isExpanding = false
        expandProgress = 0f
        isExpandedFully = false

        // Remove TextView and reset to initial state
        textView?.let { textView ->
            parentLayout?.removeView(textView)
            this.textView = null
        }

        invalidate()
    }

    private fun startExpansion() {
        isExpanding = true
        // The final radius is 1.2 times the larger side, e.g. 1080 x 1920 gives 2304, so the
        // circle covers the view from its off-center position.
        val finalScale =
            max(width, height) * 1.2f // Expand slightly beyond screen to ensure full fill

        val handler = Handler(Looper.getMainLooper())
        val startTime = System.currentTimeMillis()
        val duration = 2000L // Total expansion duration: 2 seconds
        val interpolator = AccelerateDecelerateInterpolator()

        val runnable = object : Runnable {
            override fun run() {
                val elapsed = System.currentTimeMillis() - startTime
                // Elapsed time is measured against the wall clock, so a late frame jumps ahead
                // instead of stretching the 2 s expansion.
                val normalized = elapsed.toFloat() / duration
                expandProgress = interpolator.getInterpolation(normalized) * finalScale
                invalidate()
                // Frames repeat every 20 ms until the normalized time reaches 1, and then the
                // completion branch runs once.
                if (normalized < 1f) {
                    handler.postDelayed(this, 20)
                } else {
                    isExpandedFully = true
                    showExpandedText()

                    // Start text disappearing after 3 seconds
                    CoroutineScope(Dispatchers.Main).launch {
                        // The text stays visible for 3 s after the fill finishes, then fades out
                        // over 800 ms before moveToNextActivity is called.
                        delay(3000) // Wait for 3 seconds of fullscreen

                        textView?.animate()?.alpha(0f)?.setDuration(800)?.withEndAction {
                            moveToNextActivity()
                        }?.start()
                    }
                }
            }
        }
        handler.post(runnable)
    }

    private fun moveToNextActivity() {

    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    private fun showExpandedText() {
        // Without a ViewGroup parent there is nowhere to place the text, so the step is skipped.
        val parentLayout = parent as? ViewGroup ?: return
        textView?.let {
            parentLayout.removeView(it)
            textView = null
        }
        // Built from the injected application context rather than the view's own context, and
        // starts fully transparent.
        textView = TextView(appContext).apply {
            text = appContext.getString(R.string.commitment_screen_hold_button_text)
            textSize = 20f // Adjust as needed
            setTextColor(appContext.getColor(R.color.colorGradientStart))
            typeface = ResourcesCompat.getFont(appContext, R.font.avenir_medium)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setPadding(20, 20, 20, 20)
            alpha = 0f
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        parentLayout.addView(textView)

        // Set the position after layout to ensure width and height are available
        textView?.post {
            val parentWidth = parentLayout.width
            val parentHeight = parentLayout.height
            textView?.x = (parentWidth - textView!!.width) / 2f
            textView?.y = (parentHeight - textView!!.height) / 2f
            textView?.animate()?.alpha(1f)?.setDuration(1000)?.start()
        }
    }

}
