package com.obmefen.blocker

import org.robolectric.RuntimeEnvironment
import com.blocking.sites.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockerApplicationTest {
    @Test
    fun applicationStartsWithItsResources() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Blocker", app.getString(R.string.app_name))
    }
}
