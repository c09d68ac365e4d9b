/*
 * Checks that a preference write lands in the default shared-preferences XML file and survives a
 * Koin restart done by calling Application.onCreate again. It also checks that appending to a set
 * key that is not there yet stores a one-element set.
 */
package com.obmefen.blocker.app_preferences

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferenceUseCaseTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun settingIsReadBackAndSurvivesRestart() {
        AppPreferenceUseCase.onboardingVariant = "b"
        assertEquals("b", AppPreferenceUseCase.onboardingVariant)

        val app = RuntimeEnvironment.getApplication()
        // Android's default preferences file is shared_prefs/<package>_preferences.xml under the
        // data directory.
        val file = File(app.dataDir, "shared_prefs/${app.packageName}_preferences.xml")
        // The value is stored under the key onboardingExperimentVariant, not under the property's
        // name.
        assertTrue(file.readText().contains("name=\"onboardingExperimentVariant\">b<"))

        // Restart: a new Koin graph from the Application's own start.
        stopKoin()
        app.onCreate()
        val prefs = KoinJavaComponent.get<SharedPreferenceUseCases>(SharedPreferenceUseCases::class.java)
        // The default is "", so "b" can only come from the file read by the new graph.
        assertEquals("b", prefs.getStringSync("onboardingExperimentVariant", ""))
    }

    @Test
    fun firstValueAppendedToASetIsStored() = runBlocking {
        val prefs = KoinJavaComponent.get<SharedPreferenceUseCases>(SharedPreferenceUseCases::class.java)
        // The key holds nothing before this call, so the set starts empty.
        prefs.appendStringToSet("visitedSites", "example.com")
        assertEquals(setOf("example.com"), prefs.getSetString("visitedSites", emptySet()))
    }
}
