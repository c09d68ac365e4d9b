package com.obmefen.blocker.service

import android.os.SystemClock
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.block_screen.BlockScreenUtil
import kotlin.math.abs

/**
 * On the first connect after the phone booted, with blocking on, the setting-up screen covers the
 * phone while protection is restored. The boot time is kept, so a reconnect within the same boot
 * (a service restart) or the very first connect shows nothing; a boot time that moved by more than
 * a minute is a new boot (the time computed from the clocks varies a little).
 */
fun MyAccessibilityService.showFreshRebootScreen() {
    val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
    val lastBootTime = AppPreferenceUseCase.getLastSystemBootTime()
    AppPreferenceUseCase.setLastSystemBootTime(bootTime)
    if (lastBootTime != 0L && abs(bootTime - lastBootTime) > 60_000L && AppPreferenceUseCase.mainSwitch) {
        val title = getString(R.string.block_screen_restoring_protection)
        BlockScreenUtil.pullView(title, title, packageName, "block_screen_fresh_reboot_setting_up")
    }
}
