package com.obmefen.blocker.premium_screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.obmefen.blocker.no_internet.BaseActivity

/** The premium screen as a screen of its own (opened from the upsell dialogs and premium gates). */
class BlockerPremiumActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = View.generateViewId() }
        setContentView(container)
        supportFragmentManager.beginTransaction().replace(container.id, BlockPPremiumFragment()).commit()
    }
}
