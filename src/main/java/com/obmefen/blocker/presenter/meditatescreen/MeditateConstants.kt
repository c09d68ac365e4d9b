package com.obmefen.blocker.presenter.meditatescreen

/**
 * Player actions and the file names of the legacy meditation's ambient sounds and photos in
 * Firebase Storage (sounds under [whiteNoise], photos under [images]).
 */
object MeditateConstants {
    const val PLAY = "play"
    const val PAUSE = "pause"
    const val RESUME = "resume"
    const val STOP = "stop"

    const val whiteNoise = "white_noise/"
    const val images = "images/"

    const val campfireMusicText = "campfire.mp3"
    const val underwaterMusicText = "underwater.mp3"
    const val rainMusicText = "rain.mp3"
    const val forestMusicText = "forest.mp3"
    const val sitInSilenceMusicText = "sit_in_silence.mp3"

    const val campfirePhotoText = "campfire.jpg"
    const val underwaterPhotoText = "underwater.jpg"
    const val rainPhotoText = "rain.jpg"
    const val forestPhotoText = "forest.jpg"
    const val sitInSilencePhotoText = "sit_in_silence.jpg"
}
