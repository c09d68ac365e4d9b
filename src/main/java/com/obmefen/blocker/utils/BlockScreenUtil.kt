/*
 * Shows a full-screen block overlay through the window manager when a blocked app or site comes
 * up, and hides it again. initBlockScreen builds one FrameLayout overlay, inflates the block
 * layout into it hidden, adds it to the WindowManager and creates the two ad views. pullView,
 * pullViewColor and the private pull variants then fill in the texts, wallpaper, rating card, ads
 * and a close-button countdown, and make the overlay visible. All state lives in companion fields
 * shared across calls, so views are reused until initBlockScreen runs again. Each pull sets
 * AccessibilityServiceUtils.blockEvents and sends global back/home actions through
 * MyAccessibilityService.INSTANCE; hideView clears the ads, hides the overlay and calls
 * resetInitValues.
 */
package com.obmefen.blocker.utils

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.palette.graphics.Palette

import club.cred.synth.views.SynthButton

import com.blocking.sites.R
import com.obmefen.blocker.analytics.AnalyticsManager as EventLogger
import com.obmefen.blocker.analytics.AnalyticsProvider as EventSource
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.java.KoinJavaComponent.inject

import java.util.concurrent.TimeUnit

/**
 * Has no instance members; every field and method sits in the companion object, so callers use
 * BlockScreenUtil.pullView(...) and the others statically, and all of them share one overlay.
 */
class BlockScreenUtil {

    companion object {
         /**
          * Resolved lazily from Koin on first access, then reused for inflating, Glide loads,
          * string lookups and starting activities.
          */
         val appContext: Context by inject(Context::class.java)

        /**
         * windowManager and mLayout are assigned together in initBlockScreen; removeView and
         * initBlockScreen check both for null before touching the attached overlay.
         */
        private var windowManager: WindowManager? = null
        private var mLayout: FrameLayout? = null
        /**
         * Becomes true only at the end of initBlockScreen and is never reset in this file, so the
         * isInitBlockScreen checks in pullView and pullViewColor build the overlay at most once.
         */
        private var isInitBlockScreen = false
        /**
         * Holds the value returned by inflate with mLayout as root, which is mLayout itself, so
         * changing its visibility shows or hides the whole overlay frame.
         */
        private lateinit var blockScreenView: View
        /**
         * Both ad containers are looked up again on every show; hideView empties them so the ad
         * views can be re-added next time.
         */
        private var blockScreenBannerAdsContainer: LinearLayout? = null
        private var blockScreenAdsMediumContainer: LinearLayout? = null
         /**
          * Lazily injected; supplies the wallpaper URL that drives the text colours.
          */
         val streakUseCases: StreakUseCases by inject(StreakUseCases::class.java)
        /**
         * Both AdViews are created in initBlockScreen and moved into the containers on each show,
         * because a view can have only one parent.
         */
        private lateinit var blockScreenMediumAdView: AdView
        private lateinit var blockScreenBannerAdsView: AdView
        /**
         * Kept across calls so the next show can cancel a countdown that is still running.
         */
        private var closeButtonTimer: CountDownTimer? = null


        // Picks black or white text depending on the perceived brightness of the given color
        fun getContrastingColor(color: Int): Int {
            // Each channel is extracted as 0..255 before weighting.
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            // The weights sum to 1, so brightness stays in 0..1. Pure yellow (255,255,0) gives
            // (76.2+149.7)/255 ≈ 0.886, so black; pure blue (0,0,255) gives 0.114, so white; grey
            // 128 gives 0.502, so black, while grey 127 gives 0.498, so white.
            val brightness = (red * 0.299 + green * 0.587 + blue * 0.114) / 255
            // The comparison is strict, so a brightness of exactly 0.5 picks white.
            return if (brightness > 0.5) Color.BLACK else Color.WHITE
        }

        /**
         * Shows the overlay with styled explain text. Unlike pullView it logs no page-view event,
         * and its close button only redirects to a URL, never to an app.
         */
        fun pullViewColor(
            blockedReason: String, blockedReasonExplainText: SpannableString,
            packageName: String
        ) {

            // Set before the overlay is built or shown; nothing in this file sets it back to
            // false.
            AccessibilityServiceUtils.blockEvents = true
            // The first call builds and attaches the overlay; later calls reuse it.
            if (!isInitBlockScreen) {
                initBlockScreen(appContext)

            }

            // blockScreenView is lateinit, so the check avoids touching it before it exists.
            if (::blockScreenView.isInitialized) {
                blockScreenView.visibility = View.VISIBLE
            }

            // Content is refilled on every show because the same views are reused.
            initCommonViewsToChangeColor(blockedReason, blockedReasonExplainText, packageName)


            // Browsers get two back actions at once. Other apps get back, then home 1.5 s later;
            // that runs on an IO coroutine so the sleep does not block the caller's thread.
            if (AccessibilityServiceUtils.browserList.contains(packageName)) {
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                    // Blocks one IO pool thread for the whole pause.
                    Thread.sleep(1500)
                    MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                }

            }

        }



        /**
         * Same content filling as initCommonViews, but the close button only opens the custom or
         * default URL in the blocked browser and starts it without checking resolveActivity first.
         */
        private fun initCommonViewsToChangeColor(
            blockedReason: String,
            blockedReasonExplainText: SpannableString,
            packageName:String
        ) {
            if (windowManager == null && mLayout == null) {
                if (!mLayout!!.isAttachedToWindow && !::blockScreenView.isInitialized) {
                    initBlockScreen(appContext)
                }
            }
            // The reason texts are overwritten each call; the rest of the layout keeps whatever
            // earlier calls set.
            blockScreenView.findViewById<TextView>(R.id.block_screen_blocked_reason).text =
                blockedReason
            blockScreenView.findViewById<TextView>(R.id.block_screen_reason_explain_text).text =
                blockedReasonExplainText

            val customMotivationTextView =
                blockScreenView.findViewById<TextView>(R.id.block_screen_custom_motivation)

            // runBlocking waits on the calling thread for the suspending preference read before
            // the text is set.
            runBlocking {
                customMotivationTextView.text =
                    AppPreferenceUseCase.getCustomMessageForBlockScreen()
            }

            val wallpaperUrl = streakUseCases.getBlockScreenWallPaperUseCase()
            // An empty URL skips Glide, so the wallpaper image and text colours keep whatever a
            // previous call applied.
            if (wallpaperUrl.isNotEmpty()) {
                // Glide decodes the URL to a Bitmap and hands it to this target once loading
                // succeeds; nothing here handles a failed load.
                Glide.with(appContext).asBitmap().load(wallpaperUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        blockScreenView.findViewById<ImageView>(R.id.wallpaper_image)
                            .setImageBitmap(resource)
                        // Palette generates asynchronously and passes a nullable palette, hence
                        // the null check. getMutedColor falls back to white when no muted swatch
                        // exists, so every listed text then turns black.
                        val palette: Palette.Builder = Palette.from(resource)
                        palette.generate { it ->
                            if (it != null) {
                                val mutedColor = it.getMutedColor(Color.WHITE)
                                blockScreenView.findViewById<TextView>(R.id.topText)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_screen_blocked_reason)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_screen_reason_explain_text)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_screen_top_bottom_text)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_remember)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_screen_custom_motivation)
                                    .setTextColor(getContrastingColor(mutedColor))

                                blockScreenView.findViewById<TextView>(R.id.block_screen_share)
                                    .setTextColor(getContrastingColor(mutedColor))
                            }
                        }
                    }

                    // Left empty, so the ImageView keeps the bitmap after Glide clears the
                    // request.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }


            val ratingBar = blockScreenView.findViewById<RatingBar>(R.id.block_screen_rating)
            val ratingCard =
                blockScreenView.findViewById<ConstraintLayout>(R.id.block_screen_rating_card)

            // Once the rating flag is true the card is hidden; nothing here makes it visible
            // again.
            if (isRatingGiven()) {
                ratingCard.visibility = View.GONE
            }


            val closeButton = blockScreenView.findViewById<SynthButton>(R.id.block_screen_close_button)
            // Stays disabled until the countdown's onFinish re-enables it.
            closeButton.setEnabled(false)

            blockScreenAdsMediumContainer =
                blockScreenView.findViewById<LinearLayout>(R.id.medium_placement_block_screen)
            blockScreenBannerAdsContainer =
                blockScreenView.findViewById<LinearLayout>(R.id.banner_placement_block_screen)

            // Each show replaces the listener, so it captures the packageName of the latest block.
            closeButton.setOnClickListener {
                EventLogger.logEvent(EventSource.DEFAULT, "block_screen_util_close_button_clicked")
                // A redirect happens only if newly installed browsers are not blocked, the package
                // is a known browser, it is not in blockList and the VPN override is off. For
                // example, a browser that is also in blockList just gets hidden.
                if(AccessibilityServiceUtils.isBlockNewlyInstalledBrowsers ||  !AccessibilityServiceUtils.browserList.contains(packageName) || AccessibilityServiceUtils.blockList.contains(packageName) || AccessibilityServiceUtils.isBlockVPNOverrideByOtherAppsOn) {
                } else {
                    var user_des_url = runBlocking { AppPreferenceUseCase.getCustomUrlForBlockScreen() }

                    // An empty custom URL falls back to a fixed default URL.
                    if (user_des_url.length <= 0) {
                        user_des_url = "http://www.google.com"
                    }
                    val appintent = Intent("android.intent.action.VIEW", Uri.parse(user_des_url))
                    appintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Pinning the intent to the blocked browser makes startActivity throw when
                    // that package cannot handle it; the catch below only prints the stack trace.
                    appintent.setPackage(packageName)
                    appintent.putExtra(
                        "com.android.browser.application_id",
                        packageName
                    )
                    try {
                        appContext.startActivity(appintent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs in every branch, after any redirect attempt.
                hideView()
            }

            // The close button stays disabled for 4 s. toSeconds truncates, so 3999 ms left shows
            // "3". Each call cancels the previous timer before starting a new one.
            closeButtonTimer?.cancel()
            closeButtonTimer = object : CountDownTimer(4000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    closeButton.text =
                        "" + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                }

                // This is the only place the button is re-enabled; a cancelled timer never gets
                // here, and the next call's own timer re-enables it instead.
                override fun onFinish() {
                    closeButton.text = appContext.getString(R.string.block_screen_back)
                    closeButton.setEnabled(true)
                }
            }.start()


            // Any rating change hides the overlay and marks the rating as given. Only a user
            // rating of 4 or more opens the store page; for example, 3.5 or a programmatic change
            // opens the support email instead.
            ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                EventLogger.logEvent(EventSource.DEFAULT, "block_screen_util_rating_changed")
                hideView()
                AppPreferenceUseCase.ratingGiven = true
                if (fromUser && rating >= 4) {
                    AppPackageUtils.takeToBlockerAppPageInPlayStore()
                } else {
                    EmailUtils.takeToEmailApptoContactSupport()
                }
            }

            Log.d("TAG", "initCommonViews2: isSubscribed -- > " + Profile.isSubscribed())
            // Ads load only when Profile reports no subscription.
            if (!Profile.isSubscribed()) {
                // One listener serves both ad views. A click hides the overlay and resets the
                // service values but, unlike hideView, leaves the ad views in their containers.
                val mediumAdListener =object : AdListener{
                    override fun onError(ad: Ad, adError: AdError) {
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                        blockScreenView.visibility = View.GONE
                        MyAccessibilityService.INSTANCE?.resetInitValues()
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                }

                // addView throws IllegalStateException if the child still has a parent, so the ad
                // view is first detached from any earlier container.
                val parentAd = blockScreenBannerAdsView.parent
                if (parentAd != null) {
                    (parentAd as ViewGroup).removeView(blockScreenBannerAdsView)
                }
                blockScreenBannerAdsContainer!!.addView(blockScreenBannerAdsView)
                // A new ad request goes out on every show.
                blockScreenBannerAdsView.loadAd(
                    blockScreenBannerAdsView.buildLoadAdConfig().withAdListener(mediumAdListener).build()
                )

                val parentView = blockScreenMediumAdView.parent
                if (parentView != null) {
                    (parentView as ViewGroup).removeView(blockScreenMediumAdView)
                }
                blockScreenAdsMediumContainer!!.addView(blockScreenMediumAdView)
                blockScreenMediumAdView.loadAd(
                    blockScreenMediumAdView.buildLoadAdConfig().withAdListener(mediumAdListener).build()
                )
            }
        }

        /**
         * Fills the overlay for a plain-text reason. Its close button can either launch a chosen
         * app or open a URL in the blocked browser, depending on the redirect preference.
         */
        private fun initCommonViews(
            blockedReason: String,
            blockedReasonExplainText: String, packageName: String
        ) {
            if (windowManager == null && mLayout == null) {
                if (!mLayout!!.isAttachedToWindow && !::blockScreenView.isInitialized) {
                    initBlockScreen(appContext)
                }
            }
            blockScreenView.findViewById<TextView>(R.id.block_screen_blocked_reason).text =
                blockedReason
            blockScreenView.findViewById<TextView>(R.id.block_screen_reason_explain_text).text =
                blockedReasonExplainText

            val customMotivationTextView =
                blockScreenView.findViewById<TextView>(R.id.block_screen_custom_motivation)

            runBlocking {
                customMotivationTextView.text =
                    AppPreferenceUseCase.getCustomMessageForBlockScreen()
            }

            val wallpaperUrl = streakUseCases.getBlockScreenWallPaperUseCase()

            if (wallpaperUrl.isNotEmpty()) {

                Glide.with(appContext).asBitmap().load(wallpaperUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        blockScreenView.findViewById<ImageView>(R.id.wallpaper_image)
                            .setImageBitmap(resource)
                        val palette: Palette.Builder = Palette.from(resource)
                        palette.generate { it ->
                            if (it != null) {
                                val mutedColor = it.getMutedColor(Color.WHITE)
                                blockScreenView.findViewById<TextView>(R.id.topText)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_screen_blocked_reason)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_screen_reason_explain_text)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_screen_top_bottom_text)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_remember)
                                    .setTextColor(getContrastingColor(mutedColor))
                                blockScreenView.findViewById<TextView>(R.id.block_screen_custom_motivation)
                                    .setTextColor(getContrastingColor(mutedColor))

                                blockScreenView.findViewById<TextView>(R.id.block_screen_share)
                                    .setTextColor(getContrastingColor(mutedColor))
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                    }
                })
            }

            val ratingBar = blockScreenView.findViewById<RatingBar>(R.id.block_screen_rating)
            val ratingCard =
                blockScreenView.findViewById<ConstraintLayout>(R.id.block_screen_rating_card)

            if (isRatingGiven()) {
                ratingCard.visibility = View.GONE
            }


            val closeButton = blockScreenView.findViewById<SynthButton>(R.id.block_screen_close_button)
            closeButton.setEnabled(false)

            blockScreenAdsMediumContainer =
                blockScreenView.findViewById<LinearLayout>(R.id.medium_placement_block_screen)
            blockScreenBannerAdsContainer =
                blockScreenView.findViewById<LinearLayout>(R.id.banner_placement_block_screen)

            closeButton.setOnClickListener {
                EventLogger.logEvent(EventSource.DEFAULT, "block_screen_util_close_button_clicked")
                if(AccessibilityServiceUtils.isBlockNewlyInstalledBrowsers ||  !AccessibilityServiceUtils.browserList.contains(packageName) || AccessibilityServiceUtils.blockList.contains(packageName) || AccessibilityServiceUtils.isBlockVPNOverrideByOtherAppsOn) {
                } else {
                    Log.e("TAG", "initCommonViews: " + AppPreferenceUseCase.getIsCustomRedirectIsApp())
                    // When the redirect preference points to an app, its package name is read
                    // blocking and launched through redirectToApp instead of opening a URL.
                    if (AppPreferenceUseCase.getIsCustomRedirectIsApp()) {
                        redirectToApp(
                            appContext,
                            runBlocking { AppPreferenceUseCase.getCustomAppPackageNameForBlockScreen() }
                        )
                    } else {
                        var user_des_url = runBlocking { AppPreferenceUseCase.getCustomUrlForBlockScreen() }
                        Log.d("TAG", "initCommonViews: "+user_des_url)

                        if (user_des_url.length <= 0) {
                            // Same fixed fallback as in initCommonViewsToChangeColor when no
                            // custom URL is stored.
                            user_des_url = "http://www.google.com"
                        }
                        val appintent =
                            Intent("android.intent.action.VIEW", Uri.parse(user_des_url))
                        appintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        appintent.setPackage(packageName)
                        appintent.putExtra(
                            "com.android.browser.application_id",
                            packageName
                        )
                        try {
                            // If no activity resolves, nothing is started and no error is logged;
                            // the overlay is still hidden below.
                            if (appintent.resolveActivity(appContext.packageManager) != null) {
                                // Safe to start the activity
                                appContext.startActivity(appintent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                hideView()
            }

            // Cancelling first keeps two countdowns from writing to the same button.
            closeButtonTimer?.cancel()
            closeButtonTimer = object : CountDownTimer(4000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    closeButton.text =
                        "" + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                }

                override fun onFinish() {
                    closeButton.text = appContext.getString(R.string.block_screen_back)
                    closeButton.setEnabled(true)
                }
            }.start()

            // Same rating handling as initCommonViewsToChangeColor: hide, mark rated, then store
            // page only for a user rating of 4 or more.
            ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                EventLogger.logEvent(EventSource.DEFAULT, "block_screen_util_rating_changed")
                hideView()
                AppPreferenceUseCase.ratingGiven = true
                if (fromUser && rating >= 4) {
                    AppPackageUtils.takeToBlockerAppPageInPlayStore()
                } else {
                    EmailUtils.takeToEmailApptoContactSupport()
                }
            }


            Log.d("TAG", "initCommonViews: isSubscribed -- > " + Profile.isSubscribed())

            // Ad handling matches initCommonViewsToChangeColor, including reparenting both ad
            // views before each load.
            if (!Profile.isSubscribed()) {
                val mediumAdListener =object : AdListener{
                    override fun onError(ad: Ad, adError: AdError) {
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                        blockScreenView.visibility = View.GONE
                        MyAccessibilityService.INSTANCE?.resetInitValues()
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                }

                val parentAd = blockScreenBannerAdsView.parent
                if (parentAd != null) {
                    (parentAd as ViewGroup).removeView(blockScreenBannerAdsView)
                }
                blockScreenBannerAdsContainer!!.addView(blockScreenBannerAdsView)
                blockScreenBannerAdsView.loadAd(
                    blockScreenBannerAdsView.buildLoadAdConfig().withAdListener(mediumAdListener).build()
                )

                val parentView = blockScreenMediumAdView.parent
                if (parentView != null) {
                    (parentView as ViewGroup).removeView(blockScreenMediumAdView)
                }
                blockScreenAdsMediumContainer!!.addView(blockScreenMediumAdView)
                blockScreenMediumAdView.loadAd(
                    blockScreenMediumAdView.buildLoadAdConfig().withAdListener(mediumAdListener).build()
                )
            }
        }

        /**
         * Reads the persisted rating flag each time, so a rating given in one show hides the card
         * in the next.
         */
        private fun isRatingGiven(): Boolean {
            return AppPreferenceUseCase.ratingGiven
        }

        /**
         * Shows the overlay for a blocked app without building it first. Non-browser packages get
         * back then home at once; browsers get no global action.
         */
        private fun pullViewForApps(
            blockedReason: String,
            blockedReasonExplainText: String, packageName: String
        ) {
            AccessibilityServiceUtils.blockEvents = true
            if (::blockScreenView.isInitialized) {
                blockScreenView.visibility = View.VISIBLE
            }
            initCommonViews(blockedReason, blockedReasonExplainText, packageName)

            if (!AccessibilityServiceUtils.browserList.contains(packageName)) {
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
            }
        }

        /**
         * Shows the overlay for a blocked site without building it first. Browsers get two back
         * actions; other packages get none.
         */
        private fun pullViewForWebsite(
            blockedReason: String,
            blockedReasonExplainText: String, packageName: String
        ) {
            AccessibilityServiceUtils.blockEvents = true
            if (::blockScreenView.isInitialized) {
                blockScreenView.visibility = View.VISIBLE
            }
            initCommonViews(blockedReason, blockedReasonExplainText, packageName)

            if (AccessibilityServiceUtils.browserList.contains(packageName)) {
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
            }
        }

        /**
         * Detaches the whole overlay from the window but leaves isInitBlockScreen and the inflated
         * views as they are, so pullView does not add it back; only initBlockScreen adds mLayout
         * again.
         */
        fun removeView() {
            if (windowManager == null || mLayout == null) return
            // WindowManager.removeView throws for a view that is not attached, so it is called
            // only when mLayout is attached.
            val isViewAdded: Boolean = mLayout!!.isAttachedToWindow
            if (isViewAdded) {
                windowManager!!.removeView(mLayout)
            }
        }

        /**
         * Main entry for showing the block screen. It builds the overlay on first use, logs a page
         * view only then, refills the content and moves the user away from the blocked app.
         */
        fun pullView(
            blockedReason: String, blockedReasonExplainText: String,
            packageName: String
        ) {

            AccessibilityServiceUtils.blockEvents = true
            if (!isInitBlockScreen) {
                initBlockScreen(appContext)
                EventLogger.logEvent(EventSource.DEFAULT, "BlockScreenUtil_page_view")

            }

            if (::blockScreenView.isInitialized) {
                blockScreenView.visibility = View.VISIBLE
            }

            initCommonViews(blockedReason, blockedReasonExplainText, packageName)


            // For browsers, the actions run on an IO coroutine: back then home when the VPN
            // override is on, otherwise a single back. Other apps get back then home at once on
            // the caller's thread.
            if (AccessibilityServiceUtils.browserList.contains(packageName)) {
                CoroutineScope(Dispatchers.IO).launch {
                    if (AccessibilityServiceUtils.isBlockVPNOverrideByOtherAppsOn){
                        MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                        MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                    } else {
                        MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)

                    }
                }

            } else {
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                MyAccessibilityService.INSTANCE?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
            }


        }

        /**
         * getLaunchIntentForPackage returns null when the package is not installed or has no
         * launch activity; both that case and any exception only log.
         */
        private fun redirectToApp(context: Context, packageName: String) {
            try {
                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launchIntent)
                } else {
                    Log.e("AppRedirect", "App with package name $packageName is not installed.")
                }
            } catch (e: Exception) {
                Log.e("AppRedirect", "App with package name $packageName is not installed.")
                e.printStackTrace()
            }
        }

        /**
         * Emptying the containers detaches the ad views so the next show can add them again. It
         * does not cancel the close-button countdown. blockScreenView must already be initialised.
         */
        fun hideView() {
            blockScreenBannerAdsContainer?.removeAllViews()
            blockScreenAdsMediumContainer?.removeAllViews()
            blockScreenView.visibility = View.GONE
            MyAccessibilityService.INSTANCE?.resetInitValues()
        }

        /**
         * Rebuilds the overlay from scratch. An existing attached overlay is removed first; then
         * windowManager, mLayout, blockScreenView and both AdViews are replaced with new
         * instances.
         */
        fun initBlockScreen(context: Context) {
            if (windowManager == null || mLayout == null) {
            } else {
                if (mLayout!!.isAttachedToWindow) {
                    windowManager!!.removeView(mLayout)
                }
            }
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            mLayout = FrameLayout(context)

            val params = WindowManager.LayoutParams()
            // Windows of this type can only be added by a running accessibility service, and they
            // draw above ordinary app windows.
            params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            params.format = PixelFormat.TRANSLUCENT
            // Not focusable means key input goes to the window behind, while touches within the
            // full-screen bounds still reach the overlay.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER



            // On API 30 and later the hide is posted because windowInsetsController is only
            // available once the view is attached; older versions use the legacy immersive flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val layout = mLayout!!
                layout.post { layout.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.captionBar() or WindowInsets.Type.systemBars()) }
            } else {
                mLayout?.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }

            val inflater = LayoutInflater.from(context)
            // Because mLayout is passed as root, inflate attaches the layout and returns mLayout,
            // so hiding blockScreenView hides the whole frame.
            blockScreenView = inflater.inflate(R.layout.block_screen, mLayout)
            blockScreenView.visibility = View.GONE

            // The bars are hidden again on the inflated view, and they reappear only briefly when
            // the user swipes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val view = blockScreenView
                view.post {
                    view.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    view.windowInsetsController?.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                blockScreenView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
            // The overlay is added while still GONE; a pull call makes it visible.
            windowManager!!.addView(mLayout, params)
                // Created after the overlay is attached; initCommonViews and
                // initCommonViewsToChangeColor read these lateinit views, so they work only after
                // this has run.
                blockScreenMediumAdView =AdView(context, "YOUR_MEDIUM_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250)
                blockScreenBannerAdsView =AdView(context, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)


            // Set last, so the isInitBlockScreen checks in pullView and pullViewColor see true
            // only after every field above is assigned.
            isInitBlockScreen = true
        }

    }

}
