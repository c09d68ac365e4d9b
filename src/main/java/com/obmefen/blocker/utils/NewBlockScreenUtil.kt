/*
 * Shows a full-screen overlay over other apps when a package is blocked, filled with the block
 * reason, a stored custom message, an optional wallpaper and, for unsubscribed users, two ad
 * views. The overlay is inflated once, added to the window manager during construction and hidden
 * at once. After that, showBlockScreen and hideBlockScreen only switch it between VISIBLE and
 * GONE. showBlockScreen records the package name that the dismiss button later uses to decide
 * whether to open a redirect target before hiding. Hiding also clears the ad views and asks the
 * running accessibility service instance to reset its state.
 */
package com.obmefen.blocker.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Browser
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blocking.sites.R
import com.blocking.sites.databinding.BlockScreenBinding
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
import androidx.palette.graphics.Palette
import org.koin.java.KoinJavaComponent.inject

class NewBlockScreenUtil {

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * explicit private getContext(). The same injected Context is used for the window service,
     * inflation, intents and Glide.
     */
    @get:JvmName("contextValue")
    private val context: Context by inject(Context::class.java)

    private fun getContext(): Context {
        return context
    }

    /**
     * Looked up on first use, which happens when the overlay is first added to the window manager.
     */
    @get:JvmName("windowManagerValue")
    private val windowManager: WindowManager by lazy {
        getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Assigned only inside the blockScreen initializer, so it must not be read before
     * getBlockScreen() has been called once; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BlockScreenBinding
    private fun getWindowManager(): WindowManager {
        return windowManager
    }

    /**
     * One AdView instance is built lazily and reused on every showing; showAds detaches it from
     * its old parent before adding it again.
     */
    @get:JvmName("blockScreenBannerAdViewValue")
    private val blockScreenBannerAdView: AdView by lazy {
        AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
    }

    @get:JvmName("blockScreenMediumAdsViewValue")
    private val blockScreenMediumAdsView: AdView by lazy {
        AdView(getContext(), "YOUR_MEDIUM_RECTANGLE_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250)
    }

    private fun isRatingGiven(): Boolean {
        return AppPreferenceUseCase.ratingGiven
    }

    private fun getBlockScreenBannerAdView(): AdView {
        return blockScreenBannerAdView
    }

    private fun getBlockScreenMediumAdsView(): AdView {
        return blockScreenMediumAdsView
    }
    val streakUseCases: StreakUseCases by inject(StreakUseCases::class.java)

    private fun getBlockScreen(): RelativeLayout {
        return blockScreen
    }

    /**
     * A full-screen overlay window of TYPE_APPLICATION_OVERLAY, which Android only allows with
     * draw-over-other-apps permission. FLAG_NOT_FOCUSABLE keeps key focus with the windows
     * underneath, and TRANSLUCENT lets transparent parts of the layout show through.
     */
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )

    /**
     * Adding a view that is already attached throws IllegalStateException, so the overlay is added
     * once, from init, and later only toggled.
     */
    private fun pullBlockScreen() {
        getWindowManager().addView(getBlockScreen(), params)
    }

    /**
     * Unlike hideBlockScreen, this detaches the overlay window entirely.
     */
    private fun removeBlockScreen() {
        getWindowManager().removeView(getBlockScreen())
    }

    /**
     * The first getBlockScreen() call inflates the layout, assigns binding and wires the dismiss
     * button; every later call returns the same RelativeLayout.
     */
    @get:JvmName("blockScreenValue")
    private val blockScreen: RelativeLayout by lazy {
        binding = BlockScreenBinding
            .inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // Redirects only when all four checks pass. Example: a package that is in browserList but
        // not in blockList, with both flags off, gets redirected. If that same package is also in
        // blockList, the overlay is only hidden.
        binding.dismissView.setOnClickListener {
            // Send a browser back to the configured redirect target before dismissing
            if (!AccessibilityServiceUtils.isBlockNewlyInstalledBrowsers && AccessibilityServiceUtils.browserList.contains(
                    currentPackageName
                ) && !AccessibilityServiceUtils.blockList.contains(currentPackageName) && !AccessibilityServiceUtils.isBlockVPNOverrideByOtherAppsOn
            ) {
                Log.e("TAG", "initCommonViews: ${AppPreferenceUseCase.getIsCustomRedirectIsApp()}")
                if (AppPreferenceUseCase.getIsCustomRedirectIsApp()) {
                    // runBlocking makes the click handler wait for the stored package name before
                    // launching that app.
                    redirectToApp(getContext(), runBlocking { AppPreferenceUseCase.getCustomAppPackageNameForBlockScreen() })
                } else {
                    var url = runBlocking { AppPreferenceUseCase.getCustomUrlForBlockScreen() }

                    Log.d("TAG", "initCommonViews: $url")
                    // An empty stored URL falls back to the fixed search page.
                    if (url.length <= 0) {
                        url = "http://www.google.com"
                    }
                    // setPackage sends the URL to the same browser that triggered the block, and
                    // EXTRA_APPLICATION_ID lets that browser treat repeated redirects as coming
                    // from one application and reuse its window.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setPackage(currentPackageName)
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID, currentPackageName)
                    try {
                        // If the browser cannot handle the intent, nothing is started; any launch
                        // exception is only printed.
                        if (intent.resolveActivity(getContext().packageManager) != null) {
                            getContext().startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Runs whether or not a redirect happened or succeeded.
            hideBlockScreen()
        }

        binding.root
    }

    /**
     * getLaunchIntentForPackage gives null when the package has no launchable activity, which is
     * only logged. NEW_TASK is needed because the context is not an Activity.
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
            e.printStackTrace()
        }
    }

    /**
     * The ?. calls skip any container that the binding exposes as null.
     */
    private fun resetInitValues() {
        binding.bannerContainer?.removeAllViews()
        binding.mediumAdContainer?.removeAllViews()
        binding.bannerContainer?.removeAllViews()
        binding.mediumAdContainer?.removeAllViews()
    }

    /**
     * Both ad views share one listener. An ad click hides the overlay and empties the containers
     * directly, without going through hideBlockScreen, so the accessibility service reset is not
     * triggered.
     */
    private fun showAds() {
        if (!Profile.isSubscribed()) {
            val bannerAdsListener = object : AdListener {
                override fun onError(ad: Ad, adError: AdError) {
                }

                override fun onAdLoaded(ad: Ad) {
                }

                override fun onAdClicked(ad: Ad) {
                    getBlockScreen().visibility = View.GONE
                    resetInitValues()
                }

                override fun onLoggingImpression(ad: Ad) {

                }
            }
            // A view that still has a parent cannot be added to another ViewGroup, so each reused
            // AdView is detached first.
            removeViewIfThatAttached(getBlockScreenBannerAdView())
            binding.bannerContainer?.addView(getBlockScreenBannerAdView())
            getBlockScreenBannerAdView().loadAd(
                getBlockScreenBannerAdView().buildLoadAdConfig()
                    .withAdListener(bannerAdsListener)
                    .build()
            )
            removeViewIfThatAttached(getBlockScreenMediumAdsView())
            binding.mediumAdContainer?.addView(getBlockScreenMediumAdsView())
            getBlockScreenMediumAdsView().loadAd(
                getBlockScreenMediumAdsView().buildLoadAdConfig()
                    .withAdListener(bannerAdsListener)
                    .build()
            )

        }
    }

    private fun removeViewIfThatAttached(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Empty until the first showBlockScreen call; the dismiss listener reads it to choose and
     * target the redirect.
     */
    private var currentPackageName: String = ""

    /**
     * The coroutine posts the add-then-hide to the main thread, so the window exists but stays
     * invisible until showBlockScreen. The rating views are looked up synchronously, which forces
     * inflation here.
     */
    init {
        CoroutineScope(Dispatchers.Main).launch {
            pullBlockScreen()
            hideBlockScreen()
        }

        val ratingBar: RatingBar = getBlockScreen().findViewById(R.id.block_screen_rating)
        val ratingCardView: ConstraintLayout =
            getBlockScreen().findViewById(R.id.block_screen_rating_card)
        if (isRatingGiven()) {
            ratingCardView.visibility = View.GONE
        }
        // Any rating change hides the overlay and marks the rating as given. Only a user rating of
        // 4 or more opens the store page. Example: 3.5 from the user, or any programmatic change,
        // opens the support email instead.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            hideBlockScreen()
            AppPreferenceUseCase.ratingGiven = true
            if (fromUser && rating >= 4) {
                AppPackageUtils.takeToBlockerAppPageInPlayStore()
            } else {
                EmailUtils.takeToEmailApptoContactSupport()
            }
        }
    }

    /**
     * Weighted brightness from 0 to 255, divided by 255. Example: yellow (255,255,0) gives 76.2 +
     * 149.7 = 225.9, and 225.9 / 255 is about 0.89, which is above 0.5, so the result is black.
     * Pure blue gives 29.1 / 255, about 0.11, so the result is white.
     */
    private fun getContrastingColor(color: Int): Int {
        val y = Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114
        return if (y/255 > 0.5) Color.BLACK else Color.WHITE // Adjust the luminance threshold as needed
    }

    /**
     * Clears the children of both AdView objects, hides the overlay and, if an accessibility
     * service instance exists, resets its state. Called from the dismiss button, the rating bar
     * and init.
     */
    fun hideBlockScreen() {
        getBlockScreenBannerAdView().removeAllViews()
        getBlockScreenMediumAdsView().removeAllViews()
        getBlockScreen().visibility = View.GONE
        MyAccessibilityService.INSTANCE?.resetInitValues()
    }

    fun showBlockScreen(
        blockedReason: String,
        blockedReasonExplainText: String,
        packageName: String
    ) {
        // While the overlay is already showing, a block for another package changes neither the
        // texts nor currentPackageName.
        if (getBlockScreen().visibility == View.VISIBLE) {
            return
        }
        currentPackageName = packageName

        getBlockScreen().findViewById<TextView>(R.id.block_screen_blocked_reason).setText(
            blockedReason
        )

        getBlockScreen().findViewById<TextView>(R.id.block_screen_reason_explain_text).setText(
            blockedReasonExplainText
        )

        val customMessage = getBlockScreen().findViewById<TextView>(R.id.block_screen_custom_motivation)
        // Blocks until the stored custom message is read, then sets it.
        runBlocking {
            customMessage.setText(AppPreferenceUseCase.getCustomMessageForBlockScreen())
        }

        val weblink = streakUseCases.getBlockScreenWallPaperUseCase()
        // With an empty link, nothing is loaded, so the ImageView keeps whatever an earlier
        // showing set.
        if (weblink.isNotEmpty()) {
            Glide.with(getContext())
                .asBitmap()
                .load(weblink)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The ImageView and Palette get their own ARGB_8888 copy rather than the
                        // bitmap Glide handed over.
                        val copiedBitmap = resource.copy(Bitmap.Config.ARGB_8888, false)
                        val wallpaperImageView =
                            getBlockScreen().findViewById<ImageView>(R.id.wallpaper_image)
                        wallpaperImageView.setImageBitmap(copiedBitmap)

                        // Palette generates asynchronously, and the callback runs on the main
                        // thread. The dominant colour defaults to white when none is found. Every
                        // listed text gets the same contrasting colour. A null palette leaves the
                        // colours from the previous showing.
                        Palette.from(copiedBitmap).generate { palette ->
                            if (palette != null) {
                                val dominantColor = palette.getDominantColor(Color.WHITE)
                                getBlockScreen().findViewById<TextView>(R.id.topText)
                                    .setTextColor(
                                        getContrastingColor(dominantColor)
                                    )
                                getBlockScreen().findViewById<TextView>(R.id.block_screen_blocked_reason)
                                    .setTextColor(
                                        getContrastingColor(dominantColor)
                                    )
                                getBlockScreen().findViewById<TextView>(R.id.block_screen_reason_explain_text)
                                    .setTextColor(
                                        getContrastingColor(dominantColor)
                                    )

                                getBlockScreen().findViewById<TextView>(R.id.block_screen_top_bottom_text)
                                    .setTextColor(
                                        getContrastingColor(dominantColor)
                                    )
                                getBlockScreen().findViewById<TextView>(R.id.block_remember)
                                    .setTextColor(
                                        getContrastingColor(dominantColor)
                                    )
                                getBlockScreen().findViewById<TextView>(R.id.block_screen_custom_motivation)
                                    .setTextColor(
                                        getContrastingColor(dominantColor)
                                    )
                                getBlockScreen().findViewById<TextView>(R.id.block_screen_share)
                                    .setTextColor(
                                        getContrastingColor(dominantColor)
                                    )
                            }
                        }

                    }

                    // The displayed image is the separate copy, so nothing here needs to be
                    // cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Called when the load is cleared
                    }
                })
        }

        // The overlay is made visible before the ads start loading into it.
        getBlockScreen().visibility = View.VISIBLE
        showAds()
    }
}
