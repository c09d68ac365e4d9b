/*
 * Shows three onboarding slides in a ViewPager with a row of dot indicators, then hands off to
 * SignInActivity. onCreate fills layouts, draws the first dots and attaches the adapter and page
 * listener; the adapter and the dot row both take their size from layouts, so that array must be
 * set first. Page changes redraw the dots and hide Skip on the last slide. Skip, or Next on the
 * last slide, marks the intro as shown and then starts sign-in, and button taps and each resume
 * are logged to analytics.
 */
package com.obmefen.blocker.onboarding_screen

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blocking.sites.R
import com.blocking.sites.databinding.ActivityOnboardingBinding
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.analytics.AnalyticsScreen
import com.obmefen.blocker.analytics.AnalyticsUtils
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.sign_in.SignInActivity

class OnboardingActivity : AppCompatActivity() {
    private lateinit var layouts: IntArray
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * The dot row is rebuilt from scratch on every call, and colours are picked by currentPage
     * from the dot colour arrays, so those arrays need at least as many entries as there are
     * slides.
     */
    private fun addBottomDots(currentPage: Int) {
        val dots = arrayOfNulls<TextView>(
            layouts.size
        )
        val colorsActive = resources.getIntArray(R.array.array_dot_active)
        val colorsInactive = resources.getIntArray(R.array.array_dot_inactive)
        binding.layoutDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i]!!.text = Html.fromHtml("&#8226;")
            dots[i]!!.textSize = 35f
            dots[i]!!.setTextColor(colorsInactive[currentPage])
            binding.layoutDots.addView(dots[i])
        }
        // Every dot starts in the inactive colour, and only the current page's dot is recoloured
        // active.
        if (dots.isNotEmpty()) dots[currentPage]!!.setTextColor(colorsActive[currentPage])
    }

    /**
     * Only page selection matters here; the scroll callbacks are left empty.
     */
    private val viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            addBottomDots(position)

            // hide the skip button on the last page
            if (position == layouts.size - 1) {
                binding.btnSkip.visibility = View.GONE
            } else {
                // still pages are left
                binding.btnSkip.visibility = View.VISIBLE
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }


    /**
     * Makes the status bar transparent with dark icons, so together with the fullscreen layout
     * flags set in onCreate the slide content shows behind it.
     */
    private fun changeStatusBarColor() {
        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = Color.TRANSPARENT

       WindowCompat.getInsetsController(window,window.decorView).isAppearanceLightStatusBars = true
    }

    /**
     * Returns the index of the next page: on page 0 of three it returns 1, and on the last page it
     * returns 3.
     */
    private fun getItem(): Int {
        return binding.viewPager.currentItem + 1
    }

    /**
     * Each slide is inflated when the pager asks for it and removed when the pager drops it; the
     * inflated view is also the page key, which is why isViewFromObject compares identity.
     */
    inner class MyViewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return layouts.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = layoutInflater.inflate(layouts[position], container, false)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view: View = `object` as View
            container.removeView(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Lets content lay out behind the system bars, which pairs with the transparent status bar
        // set below.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        layouts = intArrayOf(
            R.layout.welcome_slide1,
            R.layout.welcome_slide2,
            R.layout.welcome_slide3
        )


        // The dots for page 0 are drawn here directly because the listener only fires on later
        // page changes.
        addBottomDots(0)

        changeStatusBarColor()


        val myViewPageAdapter = MyViewPagerAdapter()
        binding.viewPager.adapter = myViewPageAdapter
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)

        binding.btnSkip.setOnClickListener {

            AnalyticsUtils.logEvent(
                AnalyticsScreen.ONBOARDING,
                "on_boarding_skip_button_clicked"
            )
            Log.d("Back button", "back button")
            // Skip sets the flag and starts sign-in without finishing this activity.
            AppPreferenceUseCase.isIntroScreenShown = true
            startActivity(Intent(this@OnboardingActivity, SignInActivity::class.java))
        }
        binding.btnNext.setOnClickListener {

            AnalyticsUtils.logEvent(
                AnalyticsScreen.ONBOARDING,
                "on_boarding_next_button_clicked"
            )

            val current = getItem()
            // With three slides, Next on page 1 gives 2 and moves on, while Next on page 2 gives
            // 3, which is not below 3, so the intro is marked shown and sign-in starts.
            if (current < layouts.size) {
                // move to next screen
                binding.viewPager.currentItem = current
            } else {
                AppPreferenceUseCase.isIntroScreenShown = true
                startActivity(
                    Intent(
                        this@OnboardingActivity,
                        SignInActivity::class.java
                    )
                )
            }
        }

        // This runs every time the activity is created, including when it is recreated after a
        // configuration change.
        OnBlockerService.setTempBlockEnable(true)

    }

    override fun onResume() {
        super.onResume()
        // This is logged on every resume, so coming back to this screen counts as another page
        // view.
        AnalyticsUtils.logEvent(AnalyticsScreen.ONBOARDING, "OnboardingActivity_page_view")
    }

}
