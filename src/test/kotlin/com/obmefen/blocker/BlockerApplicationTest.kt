package com.obmefen.blocker

import org.robolectric.RuntimeEnvironment
import com.blocking.sites.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockerApplicationTest {
    // Robolectric starts the Application for every test in one JVM; Koin is global, so stop it.
    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationStartsWithItsResources() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Blocker", app.getString(R.string.app_name))
    }
}
