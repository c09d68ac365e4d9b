/*
 * Runs a one-minute focus session through the Koin-provided FocusModeViewModel. Allowed apps are
 * set first. Entering focus mode must switch the state and the on flag, only the listed package
 * may count as allowed, and a FocusModeService start must be requested. The recorded intent is
 * then fed to a service built by Robolectric, and advancing the main looper by 61 seconds, one
 * past the minute, lets the session end by itself.
 */
package com.obmefen.blocker.focus_mode

import android.os.Looper
import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepo
import com.obmefen.blocker.focus_mode.ui.FocusModeViewModel
import com.obmefen.blocker.focus_mode.ui.FocusState
import com.obmefen.blocker.focus_mode.ui.service.FocusModeService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FocusModeTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun sessionWithAllowedAppsStartsInItsServiceAndEndsByItself() {
        val viewModel = get<FocusModeViewModel>(FocusModeViewModel::class.java)
        val repo = get<FocusModeRepo>(FocusModeRepo::class.java)
        viewModel.setAllowedApps(listOf("com.android.dialer"))
        viewModel.enterFocusMode(1)

        assertEquals(FocusState.FOCUSING, viewModel.focusState.value)
        assertEquals(true, viewModel.getIsFocusModeOnUseCase())
        // Checks a listed and an unlisted package in one blocking call, expecting true then false.
        assertEquals(listOf(true, false), runBlocking { listOf(viewModel.isAllowedAppsExist("com.android.dialer"), viewModel.isAllowedAppsExist("com.example.game")) })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(FocusModeService::class.java.name, started.component!!.className)

        // Robolectric only records startService, so the recorded intent is replayed into a service
        // built and started here.
        Robolectric.buildService(FocusModeService::class.java, started).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS)
        assertEquals(false, repo.isFocusModeOn())
    }
}
