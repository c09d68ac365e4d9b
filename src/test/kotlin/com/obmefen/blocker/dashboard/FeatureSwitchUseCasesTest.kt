/*
 * Resolves BlockYoutubeShortsUseCase, BlockPhoneRebootUseCase and BlockNewlyInstalledAppsUseCases
 * from the Koin graph, writes through them, and polls until the stored values read back. The first
 * test then makes MyAccessibilityService reload its preferences and checks the
 * AccessibilityServiceUtils flags that this sets. Storage is the only link between the use cases
 * and the service.
 */
package com.obmefen.blocker.dashboard

import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.usecases.BlockNewlyInstalledAppsUseCases
import com.obmefen.blocker.dashboard.block_phone_reboot.domain.usecase.BlockPhoneRebootUseCase
import com.obmefen.blocker.dashboard.block_youtube_shorts.domain.usecases.BlockYoutubeShortsUseCase
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The per-feature switch use cases, resolved from the Koin graph BlockerApplication starts. */
@RunWith(RobolectricTestRunner::class)
class FeatureSwitchUseCasesTest {

    @After
    fun tearDown() = stopKoin()

    private fun waitUntil(condition: () -> Boolean) {
        // Only sleeps and never runs the main looper. 500 rounds of 20 ms make about 10 s, after
        // which it returns without failing.
        repeat(500) { if (condition()) return; Thread.sleep(20) }
    }

    private fun serviceReloads() = runBlocking {
        // The service is built without its lifecycle being run, and its reload is called directly.
        // Only loading from storage can set the flags checked below.
        Robolectric.buildService(MyAccessibilityService::class.java).get().loadSharedPreferenceData()
    }

    // One test: AppPreferenceUseCase keeps the first SharedPreferenceUseCases it resolves, and each
    // test gets a new Koin graph (a test class runs in its own JVM).
    @Test
    fun switchesAreStoredAndTheServiceHearsThem() {
        // Both flags are cleared first, so the assertions can pass only if the reload sets them.
        AccessibilityServiceUtils.isBlockYoutubeShorts = false
        AccessibilityServiceUtils.isBlockRestartEnabled = false
        val shorts = get<BlockYoutubeShortsUseCase>(BlockYoutubeShortsUseCase::class.java)
        val reboot = get<BlockPhoneRebootUseCase>(BlockPhoneRebootUseCase::class.java)
        shorts.startBlockYoutubeShorts()
        reboot.startBlockPhoneReboot()
        // Both stored statuses must read true before the service reloads. Otherwise the reload
        // could read the old values.
        waitUntil { runBlocking { shorts.blockYoutubeShortsStatus() && reboot.blockPhoneRebootStatus() } }
        serviceReloads()
        assertTrue(AccessibilityServiceUtils.isBlockYoutubeShorts)
        assertTrue(AccessibilityServiceUtils.isBlockRestartEnabled)
    }

    @Test
    fun newlyInstalledAppsListIsReadBack() {
        val useCases = get<BlockNewlyInstalledAppsUseCases>(BlockNewlyInstalledAppsUseCases::class.java)
        useCases.setAppsListToSharedPreference(listOf("org.example.game"))
        // The list written is read back whole and must equal the single package that was stored.
        waitUntil { runBlocking { useCases.getAppsListFromSharedPreference() } == listOf("org.example.game") }
        assertEquals(listOf("org.example.game"), runBlocking { useCases.getAppsListFromSharedPreference() })
    }
}
