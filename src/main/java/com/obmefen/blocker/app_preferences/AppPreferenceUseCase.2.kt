package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused")

class AppPreferenceUseCase{

    /**
     * Every setter writes one Boolean under a fixed key string. Changing a key starts a new entry
     * and leaves values saved under the old key in place.
     */
    companion object{








        /**
         * Returns before the value is written, because each call starts its own IO coroutine. Two
         * quick calls for the same key may finish in either order, so the last call made is not
         * sure to be the value stored.
         */
        fun setBlockSplitScreen(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("block_split_screen",value)
            }
        }





        fun setBlockPEnabled(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("blockPEnabled",value)
            }
        }
        fun setBlockPFreePremiumScreenShown(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("blockp_welcome_screen_shown",value)
            }
        }


        fun setBlockUltraPowerMode(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("block_ultra_power_mode",value)
            }
        }
        fun setBlockSocialMediaSites(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("block_social_media_sites",value)
            }
        }
        fun setBlockSnapchatSearch(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("block_snapchat_search",value)
            }
        }
        fun setBlockSnapchatStories(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("block_snapchat_stories",value)
            }
        }

        fun setBlockTwitterSearch(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("block_twitter_search",value)
            }
        }
        fun setBlockTelegramSearch(value : Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("block_search_on_telegram",value)
            }
        }



        /**
         * The stored key does not follow the method name.
         */
        fun setBlockSemiNudeBlocking(value: Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                getSharedPreferenceUseCases().saveBoolean("isAiSemiNudeBlockingEnabled", value)
            }
        }



    }

}
