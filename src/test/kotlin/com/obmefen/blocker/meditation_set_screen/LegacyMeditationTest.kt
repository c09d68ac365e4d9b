/*
 * Tests the legacy meditation flow under Robolectric: MediationActivity hands the picked duration
 * to MeditatePerformActivity, which counts it down, fetches each ambient sound's address from
 * Storage into the prefs and plays it with a MediaPlayer. Storage serves files from a
 * TemporaryFolder whose path goes through a system property, and sound() both writes a file there
 * and registers it with ShadowMediaPlayer. players() records every MediaPlayer created from then
 * on and makes it fail wrong-state calls as a device's would. Several tests block the background
 * executor with a latch so that taps or a close land while earlier work is pending. Polling loops
 * alternate idling the main looper with short real sleeps, because work runs on both the looper
 * and other threads.
 */
package com.obmefen.blocker.meditation_set_screen

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.blocking.sites.R
import com.google.firebase.storage.FirebaseStorage
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.perform_meditation_screen.MeditatePerformActivity
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants
import com.obmefen.blocker.utils.AppExecutors
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The legacy meditation: a picked duration reaches MeditatePerformActivity, which counts it down
 * and fetches its ambient sounds from Storage.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyMeditationTest {
    /**
     * A fresh folder for each test, removed after it.
     */
    @get:Rule
    val storage = TemporaryFolder()

    @Before
    fun setUp() {
        // The Storage folder's path goes through the system property named by
        // FirebaseStorage.DIR_PROPERTY.
        System.setProperty(FirebaseStorage.DIR_PROPERTY, storage.root.path)
        // The prefs outlive a test, so each one starts with no sound address kept.
        listOf("camp_fire_music_link", "underwater_music_link", "rain_music_link", "forest_music_link")
            .forEach { AppPreferenceUseCase.sharedPreferenceUseCases.saveStringSync(it, "") }
    }

    @After
    fun tearDown() {
        // Clearing the property keeps the next test from reading a deleted folder.
        System.clearProperty(FirebaseStorage.DIR_PROPERTY)
        // Koin is global, so stopping it lets the next test start it again.
        stopKoin()
    }

    @Test
    fun pickedDurationStartsTheSessionWithoutAnAdForAnUnpaidUser() {
        val activity = Robolectric.setupActivity(MediationActivity::class.java)
        // Index 1 of the duration spinner is the choice that later shows up as 10 in the started
        // intent.
        activity.findViewById<Spinner>(R.id.duration_spinner).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Unpaid: the ad SDK was started, reported no ad, and the countdown overlay never showed.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.meditate_ads_layout).visibility)

        activity.findViewById<View>(R.id.start_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MeditatePerformActivity::class.java.name, intent.component!!.className)
        // The default of 0 makes a missing extra fail the assertion instead of passing.
        assertEquals(10L, intent.getLongExtra(activity.getString(R.string.meditation_duration), 0))

        val perform = Robolectric.buildActivity(MeditatePerformActivity::class.java, intent).setup().get()
        // After two seconds of looper time the 10-minute session has begun counting down, so the
        // minutes read 09m.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("09m", perform.findViewById<TextView>(R.id.meditate_minutes_text).text.toString())

        // The campfire sound's address comes from the Storage stand-in and is kept in the prefs.
        val sound = File(storage.root, "white_noise/campfire.mp3").apply { parentFile!!.mkdirs(); writeText("mp3") }
        perform.findViewById<View>(R.id.campfire_row).findViewById<View>(R.id.sound_play_button).performClick()
        // The link getter suspends, so runBlocking reads it inside the waitUntil poll.
        waitUntil { runBlocking { AppPreferenceUseCase.getCampFireMusicLink() }.isNotEmpty() }
        // The kept address is the file URI of the sound just written.
        assertEquals(Uri.fromFile(sound).toString(), runBlocking { AppPreferenceUseCase.getCampFireMusicLink() })
    }

    @Test
    fun aPausedSoundPlaysOnWhenItsButtonIsTappedAgain() {
        val sound = File(storage.root, "white_noise/rain.mp3").apply { parentFile!!.mkdirs(); writeText("mp3") }
        // The player is told this source lasts 600,000 ms (ten minutes) and is ready with no
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(sound).toString()), ShadowMediaPlayer.MediaInfo(600_000, 0))
        // Players fail calls made in the wrong state as a device's do.
        val players = CopyOnWriteArrayList<MediaPlayer>()
        // Every player created from here on emulates a device's wrong-state errors and is
        // recorded.
        ShadowMediaPlayer.setCreateListener { player, shadow ->
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
            players += player
        }
        // No intent is given, since only the sound rows are used here.
        val perform = Robolectric.buildActivity(MeditatePerformActivity::class.java).setup().get()
        val button = perform.findViewById<View>(R.id.rain_row).findViewById<View>(R.id.sound_play_button)

        button.performClick()
        // Both a started player and the screen's current audio must show rain before the pause.
        waitUntil { shadowOf(players.last()).state == ShadowMediaPlayer.State.STARTED && perform.currentAudio == MeditateConstants.rainMusicText }
        // Five seconds of looper time give the player a position to pause at.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        button.performClick()
        waitUntil { !players.last().isPlaying }
        // The position at pause is the lower bound for the resumed playback.
        val pausedAt = players.last().currentPosition
        button.performClick()
        // Polls up to 100 times, idling the looper and sleeping 20 ms, while the last player is
        // not playing.
        repeat(100) { if (!players.last().isPlaying) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(players.last().isPlaying)
        // Playback must go on from where it paused, not start again from zero.
        assertTrue(players.last().currentPosition >= pausedAt)
    }

    /** Puts the sound where the Storage stand-in serves it, as a stream players can play. */
    private fun sound(name: String): String {
        // The file sits under the white-noise folder with the track's name, and its file URI is
        // both the link and the data source.
        val link = Uri.fromFile(File(storage.root, MeditateConstants.whiteNoise + name).apply { parentFile!!.mkdirs(); writeText("mp3") }).toString()
        // Registering the source with a 600,000 ms duration lets shadow players prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), ShadowMediaPlayer.MediaInfo(600_000, 0))
        return link
    }

    /** Every player made from now on, failing calls made in the wrong state as a device's do. */
    private fun players() = CopyOnWriteArrayList<MediaPlayer>().also { players ->
        ShadowMediaPlayer.setCreateListener { player, shadow ->
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
            // A thread-safe list, since players may be created off the test thread.
            players += player
        }
    }

    private fun playButton(perform: MeditatePerformActivity, row: Int) =
        perform.findViewById<View>(row).findViewById<View>(R.id.sound_play_button)

    @Test
    fun theTrackTappedLastPlaysWhenTheEarlierTapIsStillBeingHandled() {
        val rain = sound(MeditateConstants.rainMusicText)
        val campfire = sound(MeditateConstants.campfireMusicText)
        // Both addresses are stored under the keys setUp clears, so each test starts from known
        // links.
        AppPreferenceUseCase.sharedPreferenceUseCases.saveStringSync("rain_music_link", rain)
        AppPreferenceUseCase.sharedPreferenceUseCases.saveStringSync("camp_fire_music_link", campfire)
        val players = players()
        val perform = Robolectric.buildActivity(MeditatePerformActivity::class.java).setup().get()

        // Work from an earlier tap still holds the background thread while both taps come in.
        val busy = CountDownLatch(1)
        // The latch holds a background executor thread until countDown, so both taps come in while
        // it is busy.
        AppExecutors.background().execute { busy.await() }
        playButton(perform, R.id.rain_row).performClick()
        playButton(perform, R.id.campfire_row).performClick()
        // Releasing the latch lets the queued work for both taps run.
        busy.countDown()
        waitUntil { perform.currentAudio == MeditateConstants.campfireMusicText && players.any { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } }
        // Exactly one player may be started, and it must be playing the campfire source, the track
        // tapped last.
        assertEquals(
            listOf(DataSource.toDataSource(campfire)),
            players.filter { shadowOf(it).state == ShadowMediaPlayer.State.STARTED }.map { shadowOf(it).dataSource }
        )
    }

    @Test
    fun noSoundIsLeftPlayingWhenTheScreenClosesRightAfterATap() {
        AppPreferenceUseCase.sharedPreferenceUseCases.saveStringSync("rain_music_link", sound(MeditateConstants.rainMusicText))
        val players = players()
        // The controller is kept so the screen can be taken through pause, stop and destroy.
        val screen = Robolectric.buildActivity(MeditatePerformActivity::class.java).setup()

        val busy = CountDownLatch(1)
        AppExecutors.background().execute { busy.await() }
        playButton(screen.get(), R.id.rain_row).performClick()
        // The screen is destroyed while the tap's work is still waiting behind the latch.
        screen.pause().stop().destroy()
        busy.countDown()
        // The tapped track is still recorded even though the screen is gone.
        waitUntil { screen.get().currentAudio == MeditateConstants.rainMusicText }
        repeat(100) { if (players.any { shadowOf(it).state != ShadowMediaPlayer.State.END }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Every player must have ended; an empty list would also fail, since its distinct states
        // are not [END].
        assertEquals(listOf(ShadowMediaPlayer.State.END), players.map { shadowOf(it).state }.distinct())
    }

    @Test
    fun theOldPlayerIsReleasedWhenAnotherTrackIsPicked() {
        // No link is saved in the prefs, so the screen has to fetch rain's address before playing.
        sound(MeditateConstants.rainMusicText)
        val players = players()
        val perform = Robolectric.buildActivity(MeditatePerformActivity::class.java).setup().get()
        playButton(perform, R.id.rain_row).performClick()
        waitUntil { players.any { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } }
        // The first started player is kept so its state can be checked after the switch.
        val rainPlayer = players.first { shadowOf(it).state == ShadowMediaPlayer.State.STARTED }

        playButton(perform, R.id.forest_row).performClick()
        // Polls up to about two seconds for the rain player to be released.
        repeat(100) { if (shadowOf(rainPlayer).state != ShadowMediaPlayer.State.END) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rainPlayer).state)
    }

    @Test
    fun aSoundFetchedFromStorageIsPreparedWithoutTheScreensThread() {
        sound(MeditateConstants.rainMusicText)
        val players = players()
        val perform = Robolectric.buildActivity(MeditatePerformActivity::class.java).setup().get()
        playButton(perform, R.id.rain_row).performClick()
        // Nothing here runs the main looper, so the stream must get ready while the screen's
        // thread is busy elsewhere.
        repeat(150) { if (players.none { shadowOf(it).state == ShadowMediaPlayer.State.PREPARED }) Thread.sleep(20) }
        assertTrue(players.any { shadowOf(it).state == ShadowMediaPlayer.State.PREPARED })
    }

    @Test
    fun aSoundThatCannotBeFetchedGivesItsPlayButtonBack() {
        // No sound file is written here, so fetching rain's address fails.
        val perform = Robolectric.buildActivity(MeditatePerformActivity::class.java).setup().get()
        val row = perform.findViewById<View>(R.id.rain_row)
        row.findViewById<View>(R.id.sound_play_button).performClick()
        waitUntil { perform.currentAudio == MeditateConstants.rainMusicText }
        shadowOf(Looper.getMainLooper()).idle()
        // Polls while the row's progress indicator is still visible.
        repeat(100) { if (row.findViewById<View>(R.id.sound_progress).visibility == View.VISIBLE) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(View.GONE, row.findViewById<View>(R.id.sound_progress).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.sound_play_button).visibility)
    }

    @Test
    fun theSecondsLeftCarryOnAfterPausingInTheLastMinute() {
        val app = RuntimeEnvironment.getApplication()
        // A one-minute session, so the countdown is in its last minute from the start.
        val intent = Intent(app, MeditatePerformActivity::class.java).putExtra(app.getString(R.string.meditation_duration), 1L)
        val perform = Robolectric.buildActivity(MeditatePerformActivity::class.java, intent).setup().get()
        val seconds = perform.findViewById<TextView>(R.id.meditate_seconds_text)
        // Thirty seconds run off before the first tap on stop.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        val stop = perform.findViewById<View>(R.id.meditate_stop_button)
        stop.performClick()
        // The seconds text reads as N followed by s, and the suffix is dropped to get N.
        val pausedAt = seconds.text.toString().removeSuffix("s").toInt()
        stop.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        // For example, paused at 30 the text must read 25s after five more seconds of running.
        assertEquals("${pausedAt - 5}s", seconds.text.toString())
    }
}
