/*
 * Runs a timed meditation screen with four parts: a countdown built from a minute count in the
 * launching intent, looping background sounds, matching background photos, and a repeating
 * vibration pattern. A tap on a sound row goes through playAudio. That method plays a download
 * link cached in AppPreferenceUseCase, or, when none is cached, fetches one from Firebase Storage,
 * caches it and plays it through the one MediaPlayer held in player. Photos take the same
 * cache-or-fetch path through playImage and are drawn with Picasso. Player work runs on
 * AppExecutors.background(), while row icons and the image change on the main thread; currentAudio
 * and currentImage record the last chosen track and photo. onCreate sets the binding, storage and
 * player before bindTracks and startTimer, and the stop button, the screen-off receiver, onPause
 * and onResume start or cancel vibration alongside the timer.
 */
package com.obmefen.blocker.perform_meditation_screen

import android.content.BroadcastReceiver
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.PAUSE
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.PLAY
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.RESUME
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.campfireMusicText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.campfirePhotoText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.forestMusicText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.forestPhotoText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.images
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.rainMusicText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.rainPhotoText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.sitInSilenceMusicText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.sitInSilencePhotoText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.underwaterMusicText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.underwaterPhotoText
import com.obmefen.blocker.presenter.meditatescreen.MeditateConstants.whiteNoise
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.obmefen.blocker.analytics.AnalyticsLogger
import com.obmefen.blocker.utils.AppExecutors
import com.squareup.picasso.Picasso
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.blocking.sites.databinding.MeditatePerformBinding

/**
 * Keeps all screen state in plain fields that the main thread and the background executor both
 * read and write: the player, the current track and image, and the timer's progress.
 */
class MeditatePerformActivity : AppCompatActivity() {

    private lateinit var binding: MeditatePerformBinding
    /**
     * Null until vibrate() first runs, so the earlier vibrator?.cancel() calls do nothing. Each
     * vibrate() call stores the system Vibrator here again.
     */
    var vibrator: Vibrator? = null
    /**
     * Read once in onCreate and used only to size the first countdown. Later restarts from the
     * stop button use timeLeft instead.
     */
    var duration: Long = 0

    /**
     * Gives each of the five rows its icon and label, then attaches the tap handlers.
     * changeControls only ever alters the campfire, underwater, rain and forest rows, so the
     * sit-in-silence row keeps whatever play button it starts with.
     */
    private fun bindTracks() {
        binding.campfireRow.soundIcon.setImageResource(R.drawable.ic_campfire_icon)
        binding.underwaterRow.soundIcon.setImageResource(R.drawable.ic_underwater_icon)
        binding.rainRow.soundIcon.setImageResource(R.drawable.ic_rain_icon)
        binding.sitInSilenceRow.soundIcon.setImageResource(R.drawable.ic_mediate_icon)
        binding.forestRow.soundIcon.setImageResource(R.drawable.ic_forest_icon)

        binding.campfireRow.soundLabel.text = getString(R.string.meditation_perform_activity_campfire)
        binding.underwaterRow.soundLabel.text = getString(R.string.meditation_perform_activity_underwater)
        binding.rainRow.soundLabel.text = getString(R.string.meditation_perform_activity_rain)
        binding.sitInSilenceRow.soundLabel.text = getString(R.string.meditation_perform_activity_sit_in_slience)
        binding.forestRow.soundLabel.text = getString(R.string.meditation_perform_activity_forest)

        binding.campfireRow.soundPlayButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("meditate_perform_campfire_button_clicked")
            // Switching tracks releases the old player and swaps in a fresh MediaPlayer on the
            // background thread, after any earlier tap's work and before playAudio, so playAudio
            // sees a non-playing player and takes its PLAY path. Clicking the same track keeps the
            // player, so playAudio pauses it if playing and resumes it otherwise.
            if (!currentAudio.equals(campfireMusicText, ignoreCase = true)) {
                AppExecutors.background().execute {
                    player!!.release()
                    player = null
                    player = MediaPlayer()
                }
                changeControls(campfireMusicText, false, false)
                changePlayIconWhenPlayedOthers(campfireMusicText)
            }
            AppExecutors.background().execute {
                playAudio(campfireMusicText)
                if (currentImage.equals(
                        campfirePhotoText,
                        ignoreCase = true
                    )
                ) {
                    // A tap on the row whose photo is already shown still toggles audio through
                    // playAudio above, but skips both the image reload and the updates to
                    // currentAudio and currentImage.
                    return@execute
                }
                this.playImage(campfirePhotoText)
                // These writes happen on the background thread only after playImage returns. A
                // second tap handled on the main thread before then still sees the previous
                // currentAudio and takes the switching branch again.
                currentAudio = campfireMusicText
                currentImage = campfirePhotoText
            }
        }

        // Follows the same sequence as the campfire row with the forest names: swap the player on
        // a track change, reset the other rows, then toggle audio and swap the image on the
        // background thread.
        binding.forestRow.soundPlayButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("meditate_perform_forest_button_clicked")
            if (!currentAudio.equals(forestMusicText, ignoreCase = true)) {
                AppExecutors.background().execute {
                    player!!.release()
                    player = null
                    player = MediaPlayer()
                }
                changeControls(forestMusicText, false, false)
                changePlayIconWhenPlayedOthers(forestMusicText)
            }
            AppExecutors.background().execute {
                playAudio(forestMusicText)
                if (currentImage.equals(
                        forestPhotoText,
                        ignoreCase = true
                    )
                ) {
                    return@execute
                }
                playImage(forestPhotoText)
                currentAudio = forestMusicText
                currentImage = forestPhotoText
            }
        }

        // Unlike the other rows, this handler never calls playAudio. A switch here releases the
        // old player and leaves a fresh idle one, so no track plays; only the background image and
        // the current* fields change.
        binding.sitInSilenceRow.soundPlayButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("meditate_perform_sit_in_silence_button_clicked")
            if (!currentAudio.equals(sitInSilenceMusicText, ignoreCase = true)) {
                AppExecutors.background().execute {
                    player!!.release()
                    player = null
                    player = MediaPlayer()
                }
                changeControls(sitInSilenceMusicText, false, false)
                changePlayIconWhenPlayedOthers(sitInSilenceMusicText)
            }
            AppExecutors.background().execute {
                if (currentImage.equals(
                        sitInSilencePhotoText,
                        ignoreCase = true
                    )
                ) {
                    return@execute
                }
                playImage(sitInSilencePhotoText)
                currentAudio = sitInSilenceMusicText
                currentImage = sitInSilencePhotoText
            }
        }

        // Same flow as the campfire row, with the rain names and the rain link getters used by
        // playAudio.
        binding.rainRow.soundPlayButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("meditate_perform_rain_button_clicked")
            if (!currentAudio.equals(rainMusicText, ignoreCase = true)) {
                AppExecutors.background().execute {
                    player!!.release()
                    player = null
                    player = MediaPlayer()
                }
                changeControls(rainMusicText, false, false)
                changePlayIconWhenPlayedOthers(rainMusicText)
            }
            AppExecutors.background().execute {
                playAudio(rainMusicText)
                if (currentImage.equals(
                        rainPhotoText,
                        ignoreCase = true
                    )
                ) {
                    return@execute
                }
                playImage(rainPhotoText)
                currentAudio = rainMusicText
                currentImage = rainPhotoText
            }
        }

        // Same flow as the campfire row, with the underwater names.
        binding.underwaterRow.soundPlayButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("meditate_perform_underwater_button_clicked")
            if (!currentAudio.equals(underwaterMusicText, ignoreCase = true)) {
                AppExecutors.background().execute {
                    player!!.release()
                    player = null
                    player = MediaPlayer()
                }
                changeControls(underwaterMusicText, false, false)
                changePlayIconWhenPlayedOthers(underwaterMusicText)
            }
            AppExecutors.background().execute {
                playAudio(underwaterMusicText)
                if (currentImage.equals(
                        underwaterPhotoText,
                        ignoreCase = true
                    )
                ) {
                    return@execute
                }
                playImage(underwaterPhotoText)
                currentAudio = underwaterMusicText
                currentImage = underwaterPhotoText
            }
        }

        binding.meditateStopButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("meditate_perform_stop_button_clicked")
            vibrator?.cancel()
            timer?.cancel()
        }
    }

    /**
     * Starts as the sit-in-silence name, which playAudio ignores. The first tap on any other row
     * therefore goes through the release-and-replace branch.
     */
    var currentAudio = sitInSilenceMusicText
    /**
     * Compared against photo names in the click handlers to skip reloading a photo already shown.
     * playImage also sets it on its cached-link path.
     */
    var currentImage = sitInSilenceMusicText
    /**
     * The one player every sound row shares. The click handlers replace it, loadAudioFile drives
     * it, the stop button pauses it, and onDestroy releases it.
     */
    private var player: MediaPlayer? = null
    /**
     * Sets one row to one of three looks. isPlaying gives a visible pause icon; isLoading alone
     * hides the button and shows the spinner; neither gives the play icon. isPlaying wins when
     * both are true. The work is posted to the main thread because playAudio and the Firebase and
     * prepared listeners call this from other threads. For example, (rainMusicText, false, true)
     * hides the rain button and shows its progress. A name matching none of the four sound rows,
     * such as the sit-in-silence name, changes nothing.
     */
    private fun changeControls(
        fileName: String,
        isPlaying: Boolean,
        isLoading: Boolean
    ) {
        AppExecutors.mainThread()
            .execute {
                if (fileName.equals(
                        campfireMusicText,
                        ignoreCase = true
                    )
                ) {
                    if (isPlaying) {
                        binding.campfireRow.soundPlayButton.visibility = View.VISIBLE
                        binding.campfireRow.soundPlayButton.setImageResource(R.drawable.ic_baseline_pause_24)
                        binding.campfireRow.soundProgress.visibility = View.GONE
                    } else if (isLoading) {
                        binding.campfireRow.soundPlayButton.visibility = View.GONE
                        binding.campfireRow.soundProgress.visibility = View.VISIBLE
                    } else {
                        binding.campfireRow.soundPlayButton.visibility = View.VISIBLE
                        binding.campfireRow.soundPlayButton.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                        binding.campfireRow.soundProgress.visibility = View.GONE
                    }
                } else if (fileName.equals(
                        underwaterMusicText,
                        ignoreCase = true
                    )
                ) {
                    if (isPlaying) {
                        binding.underwaterRow.soundPlayButton.visibility = View.VISIBLE
                        binding.underwaterRow.soundPlayButton.setImageResource(R.drawable.ic_baseline_pause_24)
                        binding.underwaterRow.soundProgress.visibility = View.GONE
                    } else if (isLoading) {
                        binding.underwaterRow.soundPlayButton.visibility = View.GONE
                        binding.underwaterRow.soundProgress.visibility = View.VISIBLE
                    } else {
                        binding.underwaterRow.soundPlayButton.visibility = View.VISIBLE
                        binding.underwaterRow.soundPlayButton.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                        binding.underwaterRow.soundProgress.visibility = View.GONE
                    }
                } else if (fileName.equals(rainMusicText, ignoreCase = true)) {
                    if (isPlaying) {
                        binding.rainRow.soundPlayButton.visibility = View.VISIBLE
                        binding.rainRow.soundPlayButton.setImageResource(R.drawable.ic_baseline_pause_24)
                        binding.rainRow.soundProgress.visibility = View.GONE
                    } else if (isLoading) {
                        binding.rainRow.soundPlayButton.visibility = View.GONE
                        binding.rainRow.soundProgress.visibility = View.VISIBLE
                    } else {
                        binding.rainRow.soundPlayButton.visibility = View.VISIBLE
                        binding.rainRow.soundPlayButton.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                        binding.rainRow.soundProgress.visibility = View.GONE
                    }
                } else if (fileName.equals(
                        forestMusicText,
                        ignoreCase = true
                    )
                ) {
                    if (isPlaying) {
                        binding.forestRow.soundPlayButton.visibility = View.VISIBLE
                        binding.forestRow.soundPlayButton.setImageResource(R.drawable.ic_baseline_pause_24)
                        binding.forestRow.soundProgress.visibility = View.GONE
                    } else if (isLoading) {
                        binding.forestRow.soundPlayButton.visibility = View.GONE
                        binding.forestRow.soundProgress.visibility = View.VISIBLE
                    } else {
                        binding.forestRow.soundPlayButton.visibility = View.VISIBLE
                        binding.forestRow.soundPlayButton.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                        binding.forestRow.soundProgress.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Resets every sound row except fileName's to the play icon, so only the chosen row can show
     * pause or loading. For example, fileName = rainMusicText resets underwater, campfire and
     * forest. The chosen row's own look comes from the changeControls call just before this one in
     * the click handler.
     */
    private fun changePlayIconWhenPlayedOthers(fileName: String) {
        if (!fileName.equals(underwaterMusicText, ignoreCase = true)) {
            changeControls(underwaterMusicText, isPlaying = false, isLoading = false)
        }
        if (!fileName.equals(campfireMusicText, ignoreCase = true)) {
            changeControls(campfireMusicText, isPlaying = false, isLoading = false)
        }
        if (!fileName.equals(rainMusicText, ignoreCase = true)) {
            changeControls(rainMusicText, isPlaying = false, isLoading = false)
        }
        if (!fileName.equals(forestMusicText, ignoreCase = true)) {
            changeControls(forestMusicText, isPlaying = false, isLoading = false)
        }
    }

    /**
     * A missing intent or extra leaves duration at 0. The value is in minutes, and onCreate hands
     * startTimer milliseconds.
     */
    private fun getDataFromIntent(intent: Intent?) {
        if (intent != null) {
            if (intent.hasExtra(getString(R.string.meditation_duration))) {
                duration =
                    intent.getLongExtra(getString(R.string.meditation_duration), 0)
                //get meditation duration from intent
            }
        }
    }

    /**
     * Playback position in milliseconds, saved by the PAUSE action. RESUME seeks to the player's
     * own currentPosition, not to this value.
     */
    var length = 0
    /**
     * Applies one action to the shared player, creating a player first if the field is null.
     * action is matched case-insensitively against PLAY, STOP, PAUSE and RESUME; any other value
     * does nothing. whichFile only chooses which row the prepared listener updates. Any exception
     * is printed and dropped, leaving the row as changeControls last set it. One example is
     * calling setDataSource on a player that already holds a source, which MediaPlayer rejects
     * with IllegalStateException.
     */
    internal fun loadAudioFile(whichFile: String, link: String, action: String) {
        try {
            if (player == null) {
                player = MediaPlayer()
            }
            if (action.equals(PLAY, ignoreCase = true)) {
                player!!.setDataSource(link)
                // Looping keeps one track going for the whole session, until it is paused, stopped
                // or the player is released.
                player!!.isLooping = true
                player!!.prepare()
                // The listener flips the row to its pause icon and starts playback.
                player!!.setOnPreparedListener {
                    changeControls(whichFile, true, false)
                    it.start()
                }
            } else if (action.equals(MeditateConstants.STOP, ignoreCase = true)) {
                player!!.stop()
            } else if (action.equals(PAUSE, ignoreCase = true)) {
                length = player!!.currentPosition
                // pause() is issued only while the player is playing. A player that is already
                // paused or stopped is left alone.
                if (player?.isPlaying == true) player?.pause()
            } else if (action.equals(MeditateConstants.RESUME, ignoreCase = true)) {
                // Seeking to the current position keeps playback where the pause left it, and
                // start() then carries on from there.
                player!!.seekTo(player!!.currentPosition)
                player!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * fileName is the storage path whiteNoise + track name. The success listener finds the track
     * by substring match on the returned URL, not by fileName, checking campfire, underwater, rain
     * and forest in that order; the first hit wins. Each hit stores the URL through
     * AppPreferenceUseCase, so the next playAudio for that track skips the fetch, and then plays
     * it with PLAY.
     */
    private fun loadAudioFromFirebase(fileName: String) {
        // A new single-thread executor is made on every call. It only obtains the download-URL
        // Task; the listeners run on the executors given to them, and the failure listener has
        // none.
        val executor: Executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            val downloadUrl =
                storage.child(fileName).downloadUrl
            // Handled on the background thread, as the stream is set and prepared synchronously.
            downloadUrl.addOnSuccessListener(AppExecutors.background()) {
                Log.i(TAG, "onSuccess: $it")
                val link = it.toString()
                if (link.contains(campfireMusicText)) {
                    AppPreferenceUseCase.setCampFireMusicLink(link)
                    loadAudioFile(
                        campfireMusicText,
                        link,
                        PLAY
                    )
                } else if (link.contains(underwaterMusicText)) {
                    AppPreferenceUseCase.setUnderwaterMusicLink(link)
                    loadAudioFile(
                        underwaterMusicText,
                        link,
                        PLAY
                    )
                } else if (link.contains(rainMusicText)) {
                    AppPreferenceUseCase.setRainMusicLink(link)
                    loadAudioFile(
                        rainMusicText,
                        link,
                        PLAY
                    )
                } else if (link.contains(forestMusicText)) {
                    AppPreferenceUseCase.setForestMusicLink(link)
                    loadAudioFile(
                        forestMusicText,
                        link,
                        PLAY
                    )
                }
            }
            // A failed fetch takes the row out of loading, so the track can be tapped again.
            downloadUrl.addOnFailureListener {
                // removePrefix turns the storage path back into the row name. For example,
                // whiteNoise + rainMusicText gives rainMusicText. With the prefix left on,
                // changeControls would match no row.
                changeControls(fileName.removePrefix(whiteNoise), isPlaying = false, isLoading = false)
            }
        }

        handler.post {
        }
    }

    /**
     * The image request is sized to the display's width and height in pixels and shown in
     * binding.meditateBackgroundImage.
     */
    internal fun loadImage(
        fileName: String
    ) {
        // Posted to the main thread because playImage runs on the background executor, and
        // Picasso's into() has to be called on the main thread.
        AppExecutors.mainThread()
            .execute {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                val width = displayMetrics.widthPixels
                val creator = Picasso.get()
                    .load(fileName)
                    .resize(width, height)
                    .centerCrop()
                creator.into(binding.meditateBackgroundImage)
            }
    }

    /**
     * Root reference of the default Firebase Storage bucket, set in onCreate. Being lateinit, it
     * throws if a loader reads it before then.
     */
    private lateinit var storage: StorageReference
    /**
     * Uses the same fetch pattern as loadAudioFromFirebase, but the success listener is given no
     * executor, so it runs on the main thread. It caches the URL under the first of four photo
     * names the URL contains, then shows it through loadImage. A URL that contains none of the
     * four checked names is shown but not stored, so later playImage calls for it fetch again. No
     * failure listener is attached, so on a failed fetch the previous background stays.
     */
    private fun loadImageFromFirebase(fileName: String) {
        val executor: Executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val downloadUrl =
                storage.child(fileName).downloadUrl
            downloadUrl.addOnSuccessListener {
                Log.i(TAG, "onSuccess: $it")
                val link = it.toString()
                if (link.contains(forestPhotoText)) {
                    AppPreferenceUseCase.setForestPhotoLink(link)
                } else if (link.contains(underwaterPhotoText)) {
                    AppPreferenceUseCase.setUnderwaterPhotoLink(link)
                } else if (link.contains(rainPhotoText)) {
                    AppPreferenceUseCase.setRainPhotoLink(link)
                } else if (link.contains(campfirePhotoText)) {
                    AppPreferenceUseCase.setCampFirePhotoLink(link)
                }
                loadImage(link)
            }
        }
    }

    /**
     * An empty cached link shows loading and fetches whiteNoise + name. With a link, a player that
     * has not played yet gets PLAY, a playing one gets PAUSE, and a paused one (or a null player)
     * falls through to RESUME. Names matching no track do nothing.
     */
    private fun playAudio(fileName: String) {
        if (fileName.equals(campfireMusicText, ignoreCase = true)) {
            // runBlocking waits for the preference read on this background thread. Each branch
            // below reads the link again the same way rather than keeping it.
            if (runBlocking { AppPreferenceUseCase.getCampFireMusicLink() }.isEmpty()) {
                changeControls(fileName, isPlaying = false, isLoading = true)
                loadAudioFromFirebase(whiteNoise + campfireMusicText)
            } else {
                // Trace for one track: after a switch the player is new, not playing and at
                // position 0, so the first tap sends PLAY. A second tap finds it playing and sends
                // PAUSE. A third finds it stopped at a nonzero position and sends RESUME.
                if (player != null && !player!!.isPlaying && player!!.currentPosition == 0) {
                    // The row shows its pause icon before the synchronous prepare() runs, so a
                    // cached link never shows the spinner.
                    changeControls(fileName, isPlaying = true, isLoading = false)
                    loadAudioFile(
                        campfireMusicText,
                        runBlocking { AppPreferenceUseCase.getCampFireMusicLink() },
                        PLAY
                    )
                    return
                }
                if (player != null && player!!.isPlaying) {
                    changeControls(fileName, isPlaying = false, isLoading = false)
                    loadAudioFile(
                        campfireMusicText,
                        runBlocking { AppPreferenceUseCase.getCampFireMusicLink() },
                        PAUSE
                    )
                    return
                }
                changeControls(fileName, isPlaying = true, isLoading = false)
                loadAudioFile(
                    campfireMusicText,
                    runBlocking { AppPreferenceUseCase.getCampFireMusicLink() },
                    RESUME
                )
            }
        } else if (fileName.equals(underwaterMusicText, ignoreCase = true)) {
            // The underwater, rain and forest branches repeat the campfire logic with their own
            // link getters and Firebase paths.
            if (runBlocking { AppPreferenceUseCase.getUnderwaterMusicLink() }.isEmpty()) {
                changeControls(fileName, isPlaying = false, isLoading = true)
                loadAudioFromFirebase(whiteNoise + underwaterMusicText)
            } else {
                if (player != null && !player!!.isPlaying && player!!.currentPosition == 0) {
                    changeControls(fileName, isPlaying = true, isLoading = false)
                    loadAudioFile(
                        underwaterMusicText,
                        runBlocking { AppPreferenceUseCase.getUnderwaterMusicLink() },
                        PLAY
                    )
                    return
                }
                if (player != null && player!!.isPlaying) {
                    changeControls(fileName, isPlaying = false, isLoading = false)
                    loadAudioFile(
                        underwaterMusicText,
                        runBlocking { AppPreferenceUseCase.getUnderwaterMusicLink() },
                        PAUSE
                    )
                    return
                }
                changeControls(fileName, isPlaying = true, isLoading = false)
                loadAudioFile(
                    underwaterMusicText,
                    runBlocking { AppPreferenceUseCase.getUnderwaterMusicLink() },
                    RESUME
                )
            }
        } else if (fileName.equals(rainMusicText, ignoreCase = true)) {
            if (runBlocking { AppPreferenceUseCase.getRainMusicLink() }.isEmpty()) {
                changeControls(fileName, isPlaying = false, isLoading = true)
                loadAudioFromFirebase(whiteNoise + rainMusicText)
            } else {
                if (player != null && !player!!.isPlaying && player!!.currentPosition == 0) {
                    changeControls(fileName, isPlaying = true, isLoading = false)
                    loadAudioFile(
                        rainMusicText,
                        runBlocking { AppPreferenceUseCase.getRainMusicLink() },
                        PLAY
                    )
                    return
                }
                if (player != null && player!!.isPlaying) {
                    changeControls(fileName, isPlaying = false, isLoading = false)
                    loadAudioFile(
                        rainMusicText,
                        runBlocking { AppPreferenceUseCase.getRainMusicLink() },
                        PAUSE
                    )
                    return
                }
                changeControls(fileName, isPlaying = true, isLoading = false)
                loadAudioFile(
                    rainMusicText,
                    runBlocking { AppPreferenceUseCase.getRainMusicLink() },
                    RESUME
                )
            }
        } else if (fileName.equals(forestMusicText, ignoreCase = true)) {
            if (runBlocking { AppPreferenceUseCase.getForestMusicLink() }.isEmpty()) {
                changeControls(fileName, isPlaying = false, isLoading = true)
                loadAudioFromFirebase(whiteNoise + forestMusicText)
            } else {
                if (player != null && !player!!.isPlaying && player!!.currentPosition == 0) {
                    changeControls(fileName, isPlaying = true, isLoading = false)
                    loadAudioFile(
                        forestMusicText,
                        runBlocking { AppPreferenceUseCase.getForestMusicLink() },
                        PLAY
                    )
                    return
                }
                if (player != null && player!!.isPlaying) {
                    changeControls(fileName, isPlaying = false, isLoading = false)
                    loadAudioFile(
                        forestMusicText,
                        runBlocking { AppPreferenceUseCase.getForestMusicLink() },
                        PAUSE
                    )
                    return
                }
                changeControls(fileName, isPlaying = true, isLoading = false)
                loadAudioFile(
                    forestMusicText,
                    runBlocking { AppPreferenceUseCase.getForestMusicLink() },
                    RESUME
                )
            }
        }
    }

    /**
     * Makes the same cache-or-fetch choice as playAudio for the five photos, but changes no
     * controls. A cached link sets currentImage and loads at once; an empty one fetches images +
     * name and leaves currentImage to the click handler. A name matching no photo does nothing.
     */
    private fun playImage(fileName: String) {
        if (fileName.equals(campfirePhotoText, ignoreCase = true)) {
            if (runBlocking { AppPreferenceUseCase.getCampFirePhotoLink() }.isEmpty()) {
                loadImageFromFirebase(images + campfirePhotoText)
            } else {
                currentImage = campfirePhotoText
                loadImage(runBlocking { AppPreferenceUseCase.getCampFirePhotoLink() })
            }
        } else if (fileName.equals(underwaterPhotoText, ignoreCase = true)) {
            if (runBlocking { AppPreferenceUseCase.getUnderwaterPhotoLink() }.isEmpty()) {
                loadImageFromFirebase(images + underwaterPhotoText)
            } else {
                currentImage = underwaterPhotoText
                loadImage(runBlocking { AppPreferenceUseCase.getUnderwaterPhotoLink() })
            }
        } else if (fileName.equals(rainPhotoText, ignoreCase = true)) {
            if (runBlocking { AppPreferenceUseCase.getRainPhotoLink() }.isEmpty()) {
                loadImageFromFirebase(images + rainPhotoText)
            } else {
                currentImage = rainPhotoText
                loadImage(runBlocking { AppPreferenceUseCase.getRainPhotoLink() })
            }
        } else if (fileName.equals(forestPhotoText, ignoreCase = true)) {
            if (runBlocking { AppPreferenceUseCase.getForestPhotoLink() }.isEmpty()) {
                loadImageFromFirebase(images + forestPhotoText)
            } else {
                currentImage = forestPhotoText
                loadImage(runBlocking { AppPreferenceUseCase.getForestPhotoLink() })
            }
        } else if (fileName.equals(
                sitInSilencePhotoText,
                ignoreCase = true
            )
        ) {
            if (runBlocking { AppPreferenceUseCase.getSitInSilencePhotoLink() }.isEmpty()) {
                loadImageFromFirebase(images + sitInSilencePhotoText)
            } else {
                currentImage = sitInSilencePhotoText
                loadImage(runBlocking { AppPreferenceUseCase.getSitInSilencePhotoLink() })
            }
        }
    }

    /**
     * The running countdown. Each startTimer call replaces it, and the stop button cancels it.
     */
    var timer: CountDownTimer? = null
    /**
     * hour, min and sec are each taken from the whole time left, not as remainders, and are
     * recomputed on every tick.
     */
    var hour: Long = 0
    var min: Long = 0
    var sec: Long = 0

    /**
     * Starts a fresh countdown of millis with a tick every second. With millis 0, as from a
     * missing duration, CountDownTimer calls onFinish straight from start(). That sets
     * isTimerRunning to false, and the stop button then ignores taps.
     */
    private fun startTimer(millis: Long) {
        timer =
            object : CountDownTimer(millis, 1000) {
                // Ends the session: stops vibration, marks the timer as done so stop-button taps
                // are ignored, and unregisters the screen-off receiver. Nulling vibrateReceiver
                // makes onDestroy's let skip a second unregister.
                override fun onFinish() {
                    vibrator?.cancel()
                    isTimerRunning = false
                    timeLeft = 0
                    try {
                        vibrateReceiver?.let {
                            unregisterReceiver(it)
                            vibrateReceiver = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Worked example: 125000 ms left gives hour 0, min 2 and sec 125. The texts
                    // read 00h and 02m. Because sec > 60, the seconds text shows secondsCount
                    // rather than sec. Once 60 s or less are left, sec is the real number of
                    // seconds, padded to two digits below 10.
                    hour =
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    // Holds the milliseconds left, and restarting goes through startTimer(timeLeft).
                    timeLeft = millisUntilFinished
                    // The hours text always gets exactly one leading 0, so 1 hour shows as 01h.
                    binding.meditateHoursText.text =
                        "0" + hour.toString() + "h"
                    if (min < 10) {
                        binding.meditateMinutesText.text =
                            "0" + min.toString() + "m"
                    } else {
                        binding.meditateMinutesText.text = min.toString() + "m"
                    }
                    if (sec < 10) binding.meditateSecondsText.text =
                        "0" + sec.toString() + "s" else if (sec > 60) {
                        // Reset before it is shown, so the text cycles from 60 down to 1 and then
                        // starts at 60 again.
                        if (secondsCount == 0) secondsCount = 60
                        binding.meditateSecondsText.text = secondsCount-- .toString() + "s"
                    } else {
                        binding.meditateSecondsText.text = sec.toString() + "s"
                    }
                    isTimerRunning = true
                    Log.i(
                        TAG,
                        "onTick: hour: $hour | min: $min | sec: $sec"
                    )
                }
            }
        timer!!.start()
    }

    /**
     * Tracks the timer toggle state of binding.meditateStopButton. It is unrelated to MediaPlayer.isPlaying.
     */
    var isPlaying = true
    /**
     * true from construction and set again on every tick. onFinish is the only place that writes
     * false, after which stop-button taps do nothing.
     */
    var isTimerRunning = true
    /**
     * 0 until the first tick, and 0 again after onFinish.
     */
    var timeLeft: Long = 0
    /**
     * Kept across timer restarts, since startTimer does not reset it.
     */
    var secondsCount = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MeditatePerformBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Keeps the display on while this window is shown, so a screen timeout does not turn it
        // off during a session.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        getDataFromIntent(intent)
        storage =
            FirebaseStorage.getInstance().reference
        // Created up front so the click handlers' player!!.release() has a player to act on.
        player = MediaPlayer()
        // Applies only to this first player. The players created when switching tracks do not get
        // this setting.
        player!!.setScreenOnWhilePlaying(true)
        binding.meditateHeader.title.text = ""
        binding.meditateHeader.backButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("meditate_perform_back_button_clicked")
            finish()
        }

        // Started once here; nothing in this activity stops the rotation.
        val rotate = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.rotate
        )

        // bindTracks runs after the binding is set, and startTimer after duration is read from
        // the intent, which it depends on.
        binding.meditateRotateView.startAnimation(rotate)
        bindTracks()

        // Minutes to milliseconds: a 20-minute duration gives 20 * 60000 = 1,200,000 ms.
        startTimer(duration * 60000)

        // Set after bindTracks(), so this replaces the listener that method put on binding.meditateStopButton,
        // since a View holds one click listener. Here the button toggles between pausing (player,
        // vibration and timer stop) and restarting the timer from timeLeft with vibration.
        binding.meditateStopButton.setOnClickListener {
            AnalyticsLogger.instance.logEvent("meditate_perform_stop_button_clicked")
            if (isTimerRunning) {
                // isPlaying false means the session is paused. The restart branch does not call
                // player.start(), so audio stays paused until its row is tapped again.
                if (isPlaying) {
                    isPlaying = false
                    binding.meditateStopButton.text = getString(R.string.meditation_perform_activity_start)
                    player?.pause()
                    vibrator?.cancel()
                    timer?.cancel()
                } else {
                    isPlaying = true
                    binding.meditateStopButton.text = getString(R.string.meditation_perform_activity_stop)
                    // timeLeft holds the value from the last tick. Up to a second that had already
                    // elapsed before the pause is therefore counted again.
                    startTimer(timeLeft)
                    vibrate()
                }
            }
        }

        try {
            // ACTION_SCREEN_OFF is delivered only to receivers registered in code, as done here.
            val intentFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
            registerReceiver(
                vibrateReceiver,
                intentFilter
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On the background thread, so it comes after the work of any tap still pending there.
        AppExecutors.background().execute { player?.release() }
        // Stops the repeating pattern that onPause started as the activity went away.
        vibrator?.cancel()
        try {
            // Skipped when onFinish already unregistered the receiver and nulled the field.
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which the catch absorbs.
            vibrateReceiver?.let { unregisterReceiver(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the repeating vibration whenever the activity leaves the foreground. It keeps going
     * until the stop button, onFinish or onDestroy cancels it.
     */
    override fun onPause() {
        super.onPause()
        vibrate()
    }

    /**
     * Calls vibrate() on every resume, including the first one right after onCreate, so vibration
     * begins as soon as the screen shows.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.instance.logEvent("MeditatePerformActivity_page_view")
        vibrate()
    }

    /**
     * Created together with the activity object, so it already exists when onCreate registers it.
     * onReceive runs on the main thread and reacts only to the screen-off action.
     */
    var vibrateReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_SCREEN_OFF == intent.action) vibrate()
        }
    }

    /**
     * Looks up the system Vibrator on each call and stores it in vibrator, so cancel() elsewhere
     * reaches the same service. The array is passed as the waveform timings with repeat index 0.
     * Callers are onPause, onResume, the screen-off receiver and the stop button's restart branch.
     */
    fun vibrate() {
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        val pattern =
            longArrayOf(
                500,
                0,
                500,
                5,
                200,
                7,
                100,
                10,
                100,
                10,
                100,
                10,
                100,
                10,
                100,
                10,
                100,
                10,
                100,
                15,
                100,
                20,
                100,
                25,
                100,
                30,
                100,
                35,
                100,
                40,
                100,
                45,
                100,
                50,
                100,
                55,
                100,
                60,
                100,
                65,
                100,
                70,
                100,
                75,
                1000,
                75,
                100,
                70,
                100,
                65,
                100,
                60,
                100,
                55,
                100,
                50,
                100,
                45,
                100,
                40,
                100,
                35,
                100,
                30,
                100,
                25,
                100,
                20,
                100,
                15,
                100,
                10,
                100,
                10,
                100,
                10,
                100,
                10,
                100,
                10,
                100,
                10,
                100,
                10,
                200,
                7,
                500,
                5,
                500,
                0
            )
        // hasVibrator() is false on devices without vibration hardware, and nothing is started.
        // Any exception from vibrate() is printed and otherwise ignored.
        if (vibrator!!.hasVibrator()) {
            try {
                // repeats from the start of the pattern until cancelled
                vibrator!!.vibrate(
                    VibrationEffect.createWaveform(
                        pattern,
                        0
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
