package com.obmefen.blocker.app_preferences

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases

class AppPreferenceUseCase {
    companion object {
        internal val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

        //for holding swiped means dont show it again
        suspend fun isSwipeTutorialShown(): Boolean {
            return withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getBoolean("is_swipe_tutorial_shown", false)
            }
        }

        /**
         * Fire-and-forget: this returns before the write runs, so a read straight after may still
         * see the previous value.
         */
        fun saveCurrentSubscriptionId(subscriptionId: String) {
            CoroutineScope(Dispatchers.IO).launch {
                sharedPreferenceUseCases.saveString(
                    "current_subscription_id", subscriptionId
                )
            }
        }


        /**
         * A stored path counts only while the file is still on disk, so a model file deleted after
         * download reads as not downloaded.
         */
        suspend fun isAIModelFileDownloaded(): Boolean {
            return withContext(Dispatchers.IO) {
                val filePath = sharedPreferenceUseCases.getString("ai_model_file_path", "")
                if (filePath.isNotEmpty()) {
                    return@withContext File(filePath).exists()
                }

                false
            }
        }

        fun saveAIModelFilePath(filePath: String) {
            CoroutineScope(Dispatchers.IO).launch {
                sharedPreferenceUseCases.saveString("ai_model_file_path", filePath)
            }
        }

        fun saveHashMapDataForNewlyInstalledApps(
            inputMap: Map<String, Boolean>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // The whole map is stored as one JSON object string, replacing the previous one,
                // e.g. mapOf("a" to true) is saved as {"a":true}.
                val jsonObject = JSONObject(inputMap)
                val jsonString = jsonObject.toString()
                sharedPreferenceUseCases.saveString("block_newly_installed_apps_list", jsonString)
            }
        }

        fun saveHashMapDataForNewlyInstalledBrowser(
            inputMap: Map<String, Boolean>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val jsonObject = JSONObject(inputMap)
                val jsonString = jsonObject.toString()
                sharedPreferenceUseCases.saveString("block_newly_installed_browsers_list", jsonString)
            }
        }

        suspend fun getUserAffirmations(): List<String> {
            return withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getStringList("user_affirmations_list")
            }
        }

        /**
         * Returns an empty string when no link has been saved.
         */
        suspend fun getSitInSilencePhotoLink(): String {
            return withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getString("sit_in_silence", "")
            }
        }

        suspend fun getUnderwaterMusicLink(): String {
            return withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getString("underwater_music_link", "")
            }
        }

        suspend fun getUnderwaterPhotoLink(): String {
            return withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getString("underwater_photo_link", "")
            }
        }


    }


}
