package com.obmefen.blocker.app_preferences

import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases

class AppPreferenceUseCase {

    companion object {

        /**
         * Each key string is the one stored on the device; changing a key leaves earlier saved
         * values under the old key.
         */
        suspend fun setBlockWithAccessibility(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "isBlockerEnabled", value
            )
        }

        suspend fun setBlockWithAIBlocking(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "isAiBlockingEnabled", value
            )
        }

        suspend fun setBlockUnSupportedBrowsers(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "blockUnsupportedBrowsers", value
            )
            // Only this setter also passes the value to OnBlockerService besides saving it; the
            // others only write the preference.
            OnBlockerService.setIsUnsupportedBrowsersEnabled(value)
        }

        suspend fun setBlockerBotEnabled(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "blocker_bot_enabled", value
            )
        }

        suspend fun setBlockerBotDelayMinutes(minutes: Int) {
            // The key says hours but the stored number is the minutes argument unchanged, so
            // whatever reads this key gets minutes.
            sharedPreferenceUseCases.saveInt(
                "blocker_bot_delay_hours", minutes
            )
        }


        suspend fun setBlockVPNApps(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_vpn_apps_shared_pref_value", value
            )
        }

        suspend fun setBlockYoutubeSearch(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_youtube_on_telegram", value
            )
        }

        suspend fun setBlockYoutubeIncognitoMode(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_youtube_incognito_mode", value
            )
        }

        suspend fun setBlockYoutubeShorts(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_youtube_shorts", value
            )
        }

        suspend fun setBlockWhatsappChannels(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_channels_on_whatsapp", value
            )
        }


    }

}
