package com.obmefen.blocker.advanced_settings

import android.os.Bundle
import com.obmefen.blocker.no_internet.BaseActivity

/**
 * Advanced settings as a screen of its own. Its callers (the compose-view setup and content
 * lambdas) are the same as AdvancedSettingsFragment's, so it hosts that fragment's content rather
 * than a second copy of it. Nothing in the code opens it.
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
