package com.obmefen.blocker.advanced_settings

import android.os.Bundle
import com.obmefen.blocker.no_internet.BaseActivity

/**
 * Advanced settings as a screen of its own: it hosts AdvancedSettingsFragment.
 */
class AdvancedSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AdvancedSettingsFragment())
                .commit()
        }
    }
}
