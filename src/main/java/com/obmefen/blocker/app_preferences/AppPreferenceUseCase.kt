/*
 * Stores the app's settings and one-time flags, all through a single companion object that reads
 * each value synchronously from the SharedPreferenceUseCases instance supplied by Koin. Most
 * setters write on a new Dispatchers.IO coroutine that the caller never waits for. Many writes and
 * some reads go through top-level functions of this package, imported under Task or Block aliases
 * so that the companion's own members of the same name do not shadow them and call themselves. A
 * few onboarding, consent and app-lock flags are also kept in nullable in-memory caches, filled on
 * first read and updated at once by their setters, so reads within the process see a write before
 * the background save lands. The analytics helpers near the top use the Sync save methods instead
 * of launching a coroutine, so each marker is saved before they return. Some setters also push the
 * new value into AccessibilityServiceUtils or OnBlockerService, so running blocking code sees the
 * change without reading storage again.
 */
package com.obmefen.blocker.app_preferences

import android.content.Context
import com.obmefen.blocker.app_preferences.setDailyAffirmationsBlockEnabled as setDailyAffirmationsBlockEnabledTask
import com.obmefen.blocker.app_preferences.setFcmStreakTopicSubscribed as setFcmStreakTopicSubscribedTask
import com.obmefen.blocker.app_preferences.getCampFireMusicLink as getCampFireMusicLinkBlock
import com.obmefen.blocker.app_preferences.getCampFirePhotoLink as getCampFirePhotoLinkBlock
import com.obmefen.blocker.app_preferences.getCustomAppPackageNameForBlockScreen as getCustomAppPackageNameForBlockScreenBlock
import com.obmefen.blocker.app_preferences.getCustomMessageForBlockScreen as getCustomMessageForBlockScreenBlock
import com.obmefen.blocker.app_preferences.getCustomUrlForBlockScreen as getCustomUrlForBlockScreenBlock
import com.obmefen.blocker.app_preferences.getDNSServerForVPN as getDNSServerForVPNBlock
import com.obmefen.blocker.app_preferences.getDisAllowedApps as getDisAllowedAppsBlock
import com.obmefen.blocker.app_preferences.getForestMusicLink as getForestMusicLinkBlock
import com.obmefen.blocker.app_preferences.getForestPhotoLink as getForestPhotoLinkBlock
import com.obmefen.blocker.app_preferences.getHashMapDataOfNewlyInstalledApps as getHashMapDataOfNewlyInstalledAppsBlock
import com.obmefen.blocker.app_preferences.getHashMapDataToBlockNewlyInstalledBrowser as getHashMapDataToBlockNewlyInstalledBrowserBlock
import com.obmefen.blocker.app_preferences.getHashmapToBlockVPNAppsList as getHashmapToBlockVPNAppsListBlock
import com.obmefen.blocker.app_preferences.getListOfAlreadyInstalledAppsForBlockNewlyInstalledApps as getListOfAlreadyInstalledAppsForBlockNewlyInstalledAppsBlock
import com.obmefen.blocker.app_preferences.getListOfAppsForNewlyInstalledApps as getListOfAppsForNewlyInstalledAppsBlock
import com.obmefen.blocker.app_preferences.getRainMusicLink as getRainMusicLinkBlock
import com.obmefen.blocker.app_preferences.getRainPhotoLink as getRainPhotoLinkBlock
import com.obmefen.blocker.app_preferences.getScheduleProfileSize as getScheduleProfileSizeBlock
import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.advanced_settings.BlockerMode
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption
import com.obmefen.blocker.app_preferences.clearAllUserData as clearAllUserDataTask
import com.obmefen.blocker.app_preferences.saveHashMapDataForVPNApps as saveHashMapDataForVPNAppsTask
import com.obmefen.blocker.app_preferences.saveListOfAppsForNewlyInstalledApps as saveListOfAppsForNewlyInstalledAppsTask
import com.obmefen.blocker.app_preferences.savePassCodePin as savePassCodePinTask
import com.obmefen.blocker.app_preferences.saveSubscriptionExpiryDate as saveSubscriptionExpiryDateTask
import com.obmefen.blocker.app_preferences.setAdvancedFeaturesTooltipSeen as setAdvancedFeaturesTooltipSeenTask
import com.obmefen.blocker.app_preferences.setAffirmationRiveShown as setAffirmationRiveShownTask
import com.obmefen.blocker.app_preferences.setAffirmationsCompletedToday as setAffirmationsCompletedTodayTask
import com.obmefen.blocker.app_preferences.setAllAnimationsDownloaded as setAllAnimationsDownloadedTask
import com.obmefen.blocker.app_preferences.setAppInstalledFirstTime as setAppInstalledFirstTimeTask
import com.obmefen.blocker.app_preferences.setAppLockWithPassCodeValueTo as setAppLockWithPassCodeValueToTask
import com.obmefen.blocker.app_preferences.setDNSServerForVPN as setDNSServerForVPNTask
import com.obmefen.blocker.app_preferences.setDisAllowedApps as setDisAllowedAppsTask
import com.obmefen.blocker.app_preferences.setDontShowSupportDialogAgain as setDontShowSupportDialogAgainTask
import com.obmefen.blocker.app_preferences.setDownloadLinksScreenShown as setDownloadLinksScreenShownTask
import com.obmefen.blocker.app_preferences.setFemaleAIBlockEnabled as setFemaleAIBlockEnabledTask
import com.obmefen.blocker.app_preferences.setFocusMode as setFocusModeTask
import com.obmefen.blocker.app_preferences.setFocusModeDuration as setFocusModeDurationTask
import com.obmefen.blocker.app_preferences.setFocusModeEndTimeStamp as setFocusModeEndTimeStampTask
import com.obmefen.blocker.app_preferences.setFocusModeStartTimeStamp as setFocusModeStartTimeStampTask
import com.obmefen.blocker.app_preferences.setForceUpdateCheck as setForceUpdateCheckTask
import com.obmefen.blocker.app_preferences.setForestMusicLink as setForestMusicLinkTask
import com.obmefen.blocker.app_preferences.setForestPhotoLink as setForestPhotoLinkTask
import com.obmefen.blocker.app_preferences.setIntroScreenShown as setIntroScreenShownTask
import com.obmefen.blocker.app_preferences.setIsCustomRedirectionIsApp as setIsCustomRedirectionIsAppTask
import com.obmefen.blocker.app_preferences.setIsInAppBrowsingDisabledFromDialog as setIsInAppBrowsingDisabledFromDialogTask
import com.obmefen.blocker.app_preferences.setIsRiveOnBoardingCompleted as setIsRiveOnBoardingCompletedTask
import com.obmefen.blocker.app_preferences.setIsSetupConfirmed as setIsSetupConfirmedTask
import com.obmefen.blocker.app_preferences.setIsUserAdmin as setIsUserAdminTask
import com.obmefen.blocker.app_preferences.setIsUserEnteredPromotionChallenge as setIsUserEnteredPromotionChallengeTask
import com.obmefen.blocker.app_preferences.setIsUserStartedJourney as setIsUserStartedJourneyTask
import com.obmefen.blocker.app_preferences.setIsUserSubscribed as setIsUserSubscribedTask
import com.obmefen.blocker.app_preferences.setLastAffirmationCompletedDate as setLastAffirmationCompletedDateTask
import com.obmefen.blocker.app_preferences.setLastAnalyticsSyncTime as setLastAnalyticsSyncTimeTask
import com.obmefen.blocker.app_preferences.setLastBackgroundTime as setLastBackgroundTimeTask
import com.obmefen.blocker.app_preferences.setLastRatingDate as setLastRatingDateTask
import com.obmefen.blocker.app_preferences.setLastSupportDialogShownDate as setLastSupportDialogShownDateTask
import com.obmefen.blocker.app_preferences.setLastSystemBootTime as setLastSystemBootTimeTask
import com.obmefen.blocker.app_preferences.setListOfAlreadyInstalledAppsForBlockNewlyInstalledApps as setListOfAlreadyInstalledAppsForBlockNewlyInstalledAppsTask
import com.obmefen.blocker.app_preferences.setLocaleLanguage as setLocaleLanguageTask
import com.obmefen.blocker.app_preferences.setLoginTimestamp as setLoginTimestampTask
import com.obmefen.blocker.app_preferences.setLongPasswordCharacterLimit as setLongPasswordCharacterLimitTask
import com.obmefen.blocker.app_preferences.setLongPasswordProtection as setLongPasswordProtectionTask
import com.obmefen.blocker.app_preferences.setMainSwitch as setMainSwitchTask
import com.obmefen.blocker.app_preferences.setNotificationPermissionRequestedBefore as setNotificationPermissionRequestedBeforeTask
import com.obmefen.blocker.app_preferences.setOnboardingPremiumScreensShown as setOnboardingPremiumScreensShownTask
import com.obmefen.blocker.app_preferences.setOneAppComparisonShown as setOneAppComparisonShownTask
import com.obmefen.blocker.app_preferences.setPartnerEmailId as setPartnerEmailIdTask
import com.obmefen.blocker.app_preferences.setPasswordProtection as setPasswordProtectionTask
import com.obmefen.blocker.app_preferences.setPreventRestart as setPreventRestartTask
import com.obmefen.blocker.app_preferences.setPreventUninstall as setPreventUninstallTask
import com.obmefen.blocker.app_preferences.setProfileImage as setProfileImageTask
import com.obmefen.blocker.app_preferences.setRainMusicLink as setRainMusicLinkTask
import com.obmefen.blocker.app_preferences.setRainPhotoLink as setRainPhotoLinkTask
import com.obmefen.blocker.app_preferences.setRatingGiven as setRatingGivenTask
import com.obmefen.blocker.app_preferences.setRepeatAttemptLockEnabled as setRepeatAttemptLockEnabledTask
import com.obmefen.blocker.app_preferences.setScheduleProfileSize as setScheduleProfileSizeTask
import com.obmefen.blocker.app_preferences.setSecondIntroScreenShown as setSecondIntroScreenShownTask
import com.obmefen.blocker.app_preferences.setSitInSilencePhotoLink as setSitInSilencePhotoLinkTask
import com.obmefen.blocker.app_preferences.setStreakCompletedDays as setStreakCompletedDaysTask
import com.obmefen.blocker.app_preferences.setSubscriptionDataStored as setSubscriptionDataStoredTask
import com.obmefen.blocker.app_preferences.setSwipeTutorialShown as setSwipeTutorialShownTask
import com.obmefen.blocker.app_preferences.setTimeDelayFeatureProtection as setTimeDelayFeatureProtectionTask
import com.obmefen.blocker.app_preferences.setTooEasyDisableDialogShowingDisabled as setTooEasyDisableDialogShowingDisabledTask
import com.obmefen.blocker.app_preferences.setTutorialShown as setTutorialShownTask
import com.obmefen.blocker.app_preferences.setUnderwaterMusicLink as setUnderwaterMusicLinkTask
import com.obmefen.blocker.app_preferences.setUnderwaterPhotoLink as setUnderwaterPhotoLinkTask
import com.obmefen.blocker.app_preferences.setUserAffirmations as setUserAffirmationsTask
import com.obmefen.blocker.app_preferences.setUserIdForGmailLogin as setUserIdForGmailLoginTask
import com.obmefen.blocker.app_preferences.setUserName as setUserNameTask
import com.obmefen.blocker.app_preferences.setVPNEnabledFromDashboard as setVPNEnabledFromDashboardTask
import com.obmefen.blocker.app_preferences.setVpnEnabled as setVpnEnabledTask
import com.obmefen.blocker.model.DnsServer
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject

/**
 * Serves only as a namespace: every member lives in the companion object, so callers reach them as
 * AppPreferenceUseCase.member and no instance ever holds state.
 */
class AppPreferenceUseCase {

    companion object {

        /**
         * Resolved lazily through Koin on first access, so SharedPreferenceUseCases must be
         * registered in Koin before any member here is touched. Every getter, setter and marker
         * method in this object goes through this one instance.
         */
        internal val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)
        /**
         * Also resolved lazily through Koin. Only currentSubscriptionId uses it, to load its
         * localized default text from resources.
         */
        internal val appContext: Context by inject(Context::class.java)

        // In-memory copies of frequently read flags, filled on first read or on write
        private var blockPFreePremiumScreenShownCached: Boolean? = null
        /**
         * Here null means the value has not been read yet. Each cache is refreshed only by its
         * matching setter in this object, so a value written to the same key by any other path is
         * not seen here while the process lives.
         */
        private var isAppLockEnabledCached: Boolean? = null
        private var isConsentAcceptedCached: Boolean? = null
        private var isIntroScreenShownCached: Boolean? = null
        private var isOnboardingPremiumScreensShownCached: Boolean? = null
        private var isOneAppComparisonShownCached: Boolean? = null
        private var isSecondIntroScreenShownCached: Boolean? = null
        private var isTutorialShownCached: Boolean? = null

        /**
         * Get & Set userName - user name
         */
        var userName: String
            get() = sharedPreferenceUseCases.getStringSync("user_name", "")
            set(value) {
                // The setter returns before the save runs. The write goes to a new scope on
                // Dispatchers.IO whose Job is dropped, so callers cannot wait for it, and a getter
                // called straight after may still return the old value. Two quick writes to the
                // same key run as separate coroutines, and nothing here decides which one finishes
                // last. Every setter below that launches works the same way.
                CoroutineScope(Dispatchers.IO).launch {
                    setUserNameTask(value)
                }
            }

        /**
         * Get & Set userIdForGmailLogin - user id saved for gmail login
         */
        var userIdForGmailLogin: String
            get() = sharedPreferenceUseCases.getStringSync("user_id_for_gmail_login", "")
            set(value) {
                // Until this save lands, or when nothing has ever been saved, readers get an empty
                // string, never null.
                CoroutineScope(Dispatchers.IO).launch {
                    setUserIdForGmailLoginTask(value)
                }
            }

        /**
         * A fire-and-forget write. The only reader here is isSetupConfirmed, which returns false
         * while its key is absent.
         */
        fun setIsSetupConfirmed(isSetupDone: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                setIsSetupConfirmedTask(isSetupDone)
            }
        }

        /**
         * Get isSetupConfirmed - check if setup is confirmed or not
         */
        val isSetupConfirmed: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("is_setup_confirmed_by_server", false)

        /**
         * Set appLanguage - set app preferred language
         */
        fun setLocaleLanguage(language: String, position: Int) {
            // Hands the language code and its list position to the task together. The readers
            // here, getLocaleLanguage and getLocaleLanguagePosition, fall back to "en" and 0 when
            // nothing is stored, so before the first save they report that pair.
            CoroutineScope(Dispatchers.IO).launch {
                setLocaleLanguageTask(language, position)
            }
        }

        /**
         * blockSplitScreen - set split screen blocking flag
         */
        var blockSplitScreen: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_split_screen", false)
            set(value) {
                // Writes its key directly through saveBoolean instead of a task function, so the
                // key text on the getter and the setter must be kept in step by hand.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("block_split_screen", value)
                }
            }

        /*
        * get localeLanguage- get app preferred language
        */
        fun getLocaleLanguage(): String {
            return sharedPreferenceUseCases.getStringSync("app_language", "en")
        }

        /*
        * get localeLanguagePosition- get position of app preferred language
        */
        fun getLocaleLanguagePosition(): Int {
            return sharedPreferenceUseCases.getIntSync("app_language_position", 0)
        }

        /*
        * setAutoSync - manual sync or auto sync
        */
        var autoSync: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("auto_sync_blocker", true)
            set(value) {
                // One of the few flags that default to true, so auto sync counts as on for a fresh
                // install until false has been stored.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("auto_sync_blocker", value)
                }
            }

        /*
        * setVPNEnabledFromDashboard - set vpn enabled from dashboard flag
        */
        var isVPNEnabledFromDashboard: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isvpnenabledfromdash", false)
            set(value) {
                // Like most flags here, it reads false until a value is saved, so a read right
                // after setting true can still return false while the write is pending.
                CoroutineScope(Dispatchers.IO).launch {
                    setVPNEnabledFromDashboardTask(value)
                }
            }

        /*
        * setMainSwitch - set main switch on off flag
        */
        var mainSwitch: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("mainSwitchBlocker", true)
            set(value) {
                // Defaults to true when never saved. turnBlockPOnIfOff reads this flag to decide
                // whether it needs to switch the blocker back on.
                CoroutineScope(Dispatchers.IO).launch {
                    setMainSwitchTask(value)
                }
            }


        /**
         * Both the empty default and any whitespace-only text become null through takeIf, so
         * callers only ever see null or a non-blank variant name.
         */
        var onboardingVariant: String?
            get() = sharedPreferenceUseCases
                .getStringSync("onboardingExperimentVariant", "")
                .takeIf { it.isNotBlank() }
            set(value) {
                // Saved synchronously, so the next read sees it. Saving a blank string reads
                // back as null.
                sharedPreferenceUseCases.saveStringSync("onboardingExperimentVariant", value.orEmpty())
            }

        var onboardingVariantOverride: String?
            // Same blank-to-null rule as onboardingVariant.
            get() = sharedPreferenceUseCases
                .getStringSync("onboardingVariantOverride", "")
                .takeIf { it.isNotBlank() }
            set(value) {
                // Assigning null stores an empty string, which the getter turns back into null, so
                // assigning null is how the override is cleared.
                sharedPreferenceUseCases.saveStringSync("onboardingVariantOverride", value.orEmpty())
            }

        /**
         * Returns one stable id per stored state. The first call generates a random UUID string
         * and saves it synchronously, and later calls return the stored one. A blank stored value
         * counts as missing and is replaced by a new id.
         */
        fun getOrCreateAnalyticsDeviceId(): String {
            val existing = sharedPreferenceUseCases.getStringSync("analyticsDeviceId", "")
            if (existing.isNotBlank()) {
                return existing
            }
            val created = UUID.randomUUID().toString()
            sharedPreferenceUseCases.saveStringSync("analyticsDeviceId", created)
            return created
        }

        /**
         * Uses 0 to mean "never started". The first call stores the current wall-clock millis and
         * returns true; each later call returns false and leaves that first timestamp untouched.
         * Example: a first call at time 1000 stores 1000 and returns true, and a call at 5000
         * finds 1000 and returns false.
         */
        fun markOnboardingStartedIfFirst(): Boolean {
            val startedAt = sharedPreferenceUseCases.getLongSync("analyticsOnboardingStartedAt", 0L)
            if (startedAt != 0L) {
                return false
            }
            sharedPreferenceUseCases.saveLongSync("analyticsOnboardingStartedAt", System.currentTimeMillis())
            return true
        }

        /**
         * Returns 0 until markOnboardingStartedIfFirst has run, so a caller that computes a
         * duration from this value has to treat 0 as unknown.
         */
        fun onboardingStartedAt(): Long {
            return sharedPreferenceUseCases.getLongSync("analyticsOnboardingStartedAt", 0L)
        }

        /**
         * Returns true only on the first call, so the completion can be reported once. The flag is
         * saved before returning, so a second call made after this one returns false.
         */
        fun markOnboardingCompletedIfFirst(): Boolean {
            val alreadyReported = sharedPreferenceUseCases
                .getBooleanSync("analyticsOnboardingCompleted", false)
            if (alreadyReported) {
                return false
            }
            sharedPreferenceUseCases.saveBooleanSync("analyticsOnboardingCompleted", true)
            return true
        }

        /**
         * Together with setReportedAppInstalled this is a check-then-set pair: check, report, then
         * mark. Unlike the markSomethingIfFirst helpers, the check and the mark are separate
         * calls, so the caller owns their order.
         */
        fun hasReportedAppInstalled(): Boolean {
            return sharedPreferenceUseCases.getBooleanSync("analyticsAppInstalledReported", false)
        }

        fun setReportedAppInstalled() {
            sharedPreferenceUseCases.saveBooleanSync("analyticsAppInstalledReported", true)
        }

        /**
         * Tri-state result. The value is kept as the text "true" or "false" under a key for each
         * permission, and anything else, including the empty default when nothing was ever
         * reported, maps to null. Callers can therefore tell "never reported" apart from "reported
         * as denied".
         */
        fun lastReportedPermissionState(permission: String): Boolean? {
            val stored = sharedPreferenceUseCases.getStringSync(permissionKey(permission), "")
            return when (stored) {
                "true" -> true
                "false" -> false
                else -> null
            }
        }

        fun setLastReportedPermissionState(permission: String, granted: Boolean) {
            // Boolean.toString gives exactly the "true" or "false" text that
            // lastReportedPermissionState matches.
            sharedPreferenceUseCases.saveStringSync(permissionKey(permission), granted.toString())
        }

        /**
         * Appends the permission string to a fixed prefix, so each distinct permission string gets
         * its own stored state.
         */
        private fun permissionKey(permission: String): String {
            return "analyticsPermissionState_$permission"
        }

        /**
         * Sends a feature-toggle event, with source "settings", only when the value actually
         * changes. Any Throwable from analytics is swallowed, so a failing tracker cannot stop the
         * setting from being saved. The password setters call it with the stored value read just
         * before they launch their write.
         */
        private fun reportBarrierChange(barrier: String, from: Boolean, to: Boolean) {
            if (from == to) return
            try {
                BlockPAnalytics.featureToggled(barrier, to, "settings")
            } catch (e: Throwable) {
                // analytics errors are ignored
            }
        }

        @Synchronized
        fun markProtectionStatusReportedToday(): String? {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val dayKey = sdf.format(Date())
            val last = sharedPreferenceUseCases
                .getStringSync("analyticsProtectionReportDate", "")
            // The match is exact on text, so once the local date rolls over the key differs and
            // the next call returns a new key.
            if (last == dayKey) {
                return null
            }
            sharedPreferenceUseCases.saveStringSync("analyticsProtectionReportDate", dayKey)
            return dayKey
        }

        /**
         * Keeps a '|'-joined history of day keys for which an update-prompt action was reported,
         * and returns true only the first time a key is seen. The dayKey must not contain '|', or
         * it would be stored as two entries and never match as a whole.
         */
        @Synchronized
        fun markUpdatePromptActionReported(dayKey: String): Boolean {
            // Splitting an empty string gives one empty element, which the filter drops, so the
            // first call starts from an empty list.
            val stored = sharedPreferenceUseCases
                .getStringSync("analyticsUpdatePromptActions", "")
                .split('|')
                .filter { it.isNotBlank() }
            if (stored.contains(dayKey)) {
                return false
            }
            // The new key is appended before takeLast(10), so it is always kept. Example: with ten
            // keys stored, adding an eleventh drops the oldest, and reporting that oldest key
            // again would then return true.
            val updated = (stored + dayKey).takeLast(10).joinToString("|")
            sharedPreferenceUseCases.saveStringSync("analyticsUpdatePromptActions", updated)
            return true
        }

        /*
        * isComingFromApp - flag whether the user came from an app
        */
        var isComingFromApp: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isComingFromApp", false)
            set(value) {
                // Written directly through saveBoolean, with false as the default when nothing is
                // stored.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("isComingFromApp", value)
                }
            }

        /**
         * get appTheme - get app current theme
         */
        var appTheme: Int
            get() = sharedPreferenceUseCases.getIntSync("app_theme_preference", 0)
            set(value) {
                // Stored as a raw Int that defaults to 0. What each number means is up to the
                // callers; this setter saves any Int unchecked.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveInt("app_theme_preference", value)
                }
            }

        /**
         * clearAllUserData - clear all user data
         */
        fun clearAllUserData() {
            // Runs without waiting, like the setters. The private caches above cannot be reached
            // from the top-level task, so they keep their last values after a clear until their
            // own setters run again.
            CoroutineScope(Dispatchers.IO).launch {
                clearAllUserDataTask()
            }
        }

        /*
        * vpnEnabled - vpn main switch
        */
        var vpnEnabled: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isvpnenabled", false)
            set(value) {
                // Defaults to false, so the VPN counts as off until true has been saved.
                CoroutineScope(Dispatchers.IO).launch {
                    setVpnEnabledTask(value)
                }
            }

        /**
         * getBlockerMode - get current blocker mode, OFF if the stored value is unknown
         */
        val blockerMode: BlockerMode
            get() {
                // The mode is stored as the name of an enum constant. A missing key yields "OFF",
                // and any text that is not a BlockerMode name is caught and also mapped to OFF, so
                // this getter never throws on bad stored text.
                val value = sharedPreferenceUseCases.getStringSync("block_blocking_mode", "OFF")
                return try {
                    BlockerMode.valueOf(value)
                } catch (e: IllegalArgumentException) {
                    BlockerMode.OFF
                }
            }

        /**
         * setBlockerMode - set current blocker mode
         */
        suspend fun setBlockerMode(blockerMode: BlockerMode) {
            // Suspends until saveString returns, unlike the launched setters. turnBlockPOnIfOff
            // relies on this to have the mode saved before it notifies the service.
            sharedPreferenceUseCases.saveString("block_blocking_mode", blockerMode.name)
        }

        /**
         * isFemaleAIBlockEnabled - get AI based semi nude images blocking value
         */
        var isFemaleAIBlockEnabled: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isAiSemiNudeBlockingEnabled", true)
            set(value) {
                // Reads the same key as blockSemiNudeBlocking but defaults to true, while that
                // property defaults to false, so the two getters agree only once a value has been
                // stored.
                CoroutineScope(Dispatchers.IO).launch {
                    setFemaleAIBlockEnabledTask(value)
                }
            }


        /**
         * getAIModelFilePath - get ai model file path if it was saved
         */
        val aIModelFilePath: String
            get() = sharedPreferenceUseCases.getStringSync("ai_model_file_path", "")


        /**
         * isConsentAccepted - check if consent accepted or not
         */
        var isConsentAccepted: Boolean
            get() {
                // A cached value, when present, is returned without reading storage; the first
                // read fills the cache from storage.
                isConsentAcceptedCached?.let { return it }
                val value = sharedPreferenceUseCases.getBooleanSync("isContentAccepted", false)
                isConsentAcceptedCached = value
                return value
            }
            set(value) {
                // The cache is set before the save is launched, so a read right after this setter
                // returns the new value even while storage still holds the old one.
                isConsentAcceptedCached = value
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("isContentAccepted", value)
                }
            }

        /**
         * Not cached, unlike isConsentAccepted, so a read right after setting can still return the
         * old value while the write is pending.
         */
        var isConsentAcceptedOnPermissionScreen: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isContentAccepted_on_permission_screen", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("isContentAccepted_on_permission_screen", value)
                }
            }

        /**
         * isIntroScreenShown - check if intro screen is shown or not
         */
        var isIntroScreenShown: Boolean
            get() {
                isIntroScreenShownCached?.let { return it }
                val value = sharedPreferenceUseCases.getBooleanSync("isIntroScreenShown", false)
                isIntroScreenShownCached = value
                return value
            }
            set(value) {
                isIntroScreenShownCached = value
                CoroutineScope(Dispatchers.IO).launch {
                    setIntroScreenShownTask(value)
                }
            }

        /**
         * Reads cache-first like the cached properties, but as a pair of functions; the pair
         * shares blockPFreePremiumScreenShownCached.
         */
        fun blockPFreePremiumScreenShown(): Boolean {
            blockPFreePremiumScreenShownCached?.let { return it }
            val value = sharedPreferenceUseCases.getBooleanSync("blockp_welcome_screen_shown", false)
            blockPFreePremiumScreenShownCached = value
            return value
        }

        /**
         * Updates the cache before launching the save, for the same read-after-write reason as the
         * cached property setters.
         */
        fun setBlockPFreePremiumScreenShown(value: Boolean) {
            blockPFreePremiumScreenShownCached = value
            CoroutineScope(Dispatchers.IO).launch {
                sharedPreferenceUseCases.saveBoolean("blockp_welcome_screen_shown", value)
            }
        }

        /**
         * isSecondIntroScreenShown - check if second intro screen is shown or not
         */
        var isSecondIntroScreenShown: Boolean
            get() {
                // Cached the same way as isIntroScreenShown; only this property's setter refreshes
                // its cache.
                isSecondIntroScreenShownCached?.let { return it }
                val value = sharedPreferenceUseCases.getBooleanSync("IsSecondIntroScreenShown", false)
                isSecondIntroScreenShownCached = value
                return value
            }
            set(value) {
                isSecondIntroScreenShownCached = value
                CoroutineScope(Dispatchers.IO).launch {
                    setSecondIntroScreenShownTask(value)
                }
            }

        /**
         * Cache-first read and cache-then-save write, the same as isIntroScreenShown.
         */
        var isOnboardingPremiumScreensShown: Boolean
            get() {
                isOnboardingPremiumScreensShownCached?.let { return it }
                val value = sharedPreferenceUseCases.getBooleanSync("onboarding_premium_screens_shown", false)
                isOnboardingPremiumScreensShownCached = value
                return value
            }
            set(value) {
                isOnboardingPremiumScreensShownCached = value
                CoroutineScope(Dispatchers.IO).launch {
                    setOnboardingPremiumScreensShownTask(value)
                }
            }

        /**
         * Cached like the other onboarding screen flags, so repeated checks during onboarding do
         * not hit storage.
         */
        var isOneAppComparisonShown: Boolean
            get() {
                isOneAppComparisonShownCached?.let { return it }
                val value = sharedPreferenceUseCases.getBooleanSync("one_app_comparison_screen_shown", false)
                isOneAppComparisonShownCached = value
                return value
            }
            set(value) {
                isOneAppComparisonShownCached = value
                CoroutineScope(Dispatchers.IO).launch {
                    setOneAppComparisonShownTask(value)
                }
            }

        /**
         * setTutorialShown - set tutorial is shown by user or not
         */
        var isTutorialShown: Boolean
            get() {
                // Cached; the setter updates memory at once and saves later through the task
                // function.
                isTutorialShownCached?.let { return it }
                val value = sharedPreferenceUseCases.getBooleanSync("tutorial_shown", false)
                isTutorialShownCached = value
                return value
            }
            set(value) {
                isTutorialShownCached = value
                CoroutineScope(Dispatchers.IO).launch {
                    setTutorialShownTask(value)
                }
            }

        /**
         * setFocusMode - set if app is in focus mode or not
         */
        var focusMode: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("is_focus_mode_enabled", false)
            set(value) {
                // A plain fire-and-forget write. The start and end timestamps below are separate
                // keys, and nothing here keeps them in step with this flag.
                CoroutineScope(Dispatchers.IO).launch {
                    setFocusModeTask(value)
                }
            }

        /**
         * setFocusModeStartTimeStamp - set focus mode start time stamp in long
         */
        var focusModeStartTimeStamp: Long
            get() = sharedPreferenceUseCases.getLongSync("is_focus_mode_start_time_stamp", 0)
            set(value) {
                // Defaults to 0 when nothing has been saved, so callers have to treat 0 as "no
                // session recorded".
                CoroutineScope(Dispatchers.IO).launch {
                    setFocusModeStartTimeStampTask(value)
                }
            }

        /**
         * setFocusModeEndTimeStamp - set focus mode end time stamp in long
         */
        var focusModeEndTimeStamp: Long
            get() = sharedPreferenceUseCases.getLongSync("is_focus_mode_end_time_stamp", 0)
            set(value) {
                // Also 0 when never saved. It is written by its own launch, so there is no
                // guarantee it lands in storage at the same time as the start timestamp.
                CoroutineScope(Dispatchers.IO).launch {
                    setFocusModeEndTimeStampTask(value)
                }
            }

        /**
         * setPreventUninstall - set prevent uninstall enabled or not
         */
        var preventUninstall: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isPreventUninstall", false)
            set(value) {
                // Defaults to false; the value goes to storage through the task function only.
                CoroutineScope(Dispatchers.IO).launch {
                    setPreventUninstallTask(value)
                }
            }

        /**
         * setPreventRestart - set prevent serviceRestart enabled or not
         */
        var preventRestart: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("restart_switch_boolean", false)
            set(value) {
                // Defaults to false when never saved.
                CoroutineScope(Dispatchers.IO).launch {
                    setPreventRestartTask(value)
                }
            }

        /*
         * get appLockWithPassCode - get if app lock with pass code enabled or not
         */
        val appLockWithPassCodeValue: Boolean
            get() {
                // This property is read-only; writes go through setAppLockWithPassCodeValueTo, the
                // only place that refreshes this cache.
                isAppLockEnabledCached?.let { return it }
                val value = sharedPreferenceUseCases.getBooleanSync("app_lock_enabled", false)
                isAppLockEnabledCached = value
                return value
            }

        /*
         * setAppLockWithPassCodeValueTo - set app lock with pass code value
         */
        fun setAppLockWithPassCodeValueTo(isEnabled: Boolean) {
            // Updates the cache first, so appLockWithPassCodeValue reflects the change at once
            // while the save runs in the background.
            isAppLockEnabledCached = isEnabled
            CoroutineScope(Dispatchers.IO).launch {
                setAppLockWithPassCodeValueToTask(isEnabled)
            }
        }

        /*
        * getProfileImage - get profile image
        */
        var profileImage: String
            get() = sharedPreferenceUseCases.getStringSync("user_profile_image", "")
            set(value) {
                // An empty string is returned when no image has been saved; the text is stored
                // unchanged.
                CoroutineScope(Dispatchers.IO).launch {
                    setProfileImageTask(value)
                }
            }

        /*
        * getPasswordProtection - get if app password protection is on or off
        */
        var passwordProtection: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isPasswordProtection", false)
            set(value) {
                // The event is reported before the write. The passwordProtection read on the
                // right-hand side still returns the stored old value, so the event carries the
                // change from old to new. Assigning the same value reports nothing, but the write
                // is still launched.
                reportBarrierChange("password_protection", passwordProtection, value)
                CoroutineScope(Dispatchers.IO).launch {
                    setPasswordProtectionTask(value)
                }
            }

        /*
        * setRepeatAttemptLockEnabled - set repeat attempt lock on or off
        */
        var repeatAttemptLockEnabled: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("repeatAttemptLockEnabled", true)
            set(value) {
                // The launched save and the update of the static field below are independent; the
                // field changes immediately, while storage catches up later.
                CoroutineScope(Dispatchers.IO).launch {
                    setRepeatAttemptLockEnabledTask(value)
                }
                // Updated synchronously right after the launch, so code that reads this field sees
                // the new value before storage does.
                AccessibilityServiceUtils.isRepeatAttemptLockEnabled = value
            }

        /**
         * Get and Set getLongPasswordProtection - get if app long password protection is on or off
         */
        var longPasswordProtection: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isLongPasswordProtection", false)
            set(value) {
                // Reports under "long_sentence_password" using the stored old value, following the
                // same rule as the passwordProtection setter.
                reportBarrierChange("long_sentence_password", longPasswordProtection, value)
                CoroutineScope(Dispatchers.IO).launch {
                    setLongPasswordProtectionTask(value)
                }
            }

        /**
         * get and set getLongPasswordCharacterLimit - get long password character limit value
         */
        var longPasswordCharacterLimit: Int
            get() = sharedPreferenceUseCases.getIntSync("long_password_character_limit", 200)
            set(value) {
                // When no limit has been saved, the getter returns 200. No range check is made
                // here before saving.
                CoroutineScope(Dispatchers.IO).launch {
                    setLongPasswordCharacterLimitTask(value)
                }
            }

        /**
         * get and set getTimeDelayFeatureProtection - get if time delay feature disable protection is on or off
         */
        var timeDelayFeatureProtection: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("time_delay_feature_disable_protection", false)
            set(value) {
                // Defaults to false; it is saved only through the task function.
                CoroutineScope(Dispatchers.IO).launch {
                    setTimeDelayFeatureProtectionTask(value)
                }
            }

        /**
         * get and set getTooEasyDisableDialogShowingDisabled - get if TooEasyDisable dialog showing disabled
         */
        var tooEasyDisableDialogShowingDisabled: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("too_easy_to_disabled_feature_disabled", false)
            set(value) {
                // Defaults to false when never saved.
                CoroutineScope(Dispatchers.IO).launch {
                    setTooEasyDisableDialogShowingDisabledTask(value)
                }
            }

        /**
         * Both read and write are synchronous. An empty string means nothing was saved; what the
         * other values mean is up to the callers.
         */
        var inAppBrowserFeature: String
            get() = sharedPreferenceUseCases.getStringSync("inAppBrowserFeature", "")
            set(value) {
                sharedPreferenceUseCases.saveStringSync("inAppBrowserFeature", value)
            }
        /**
         * Defaults to false; the setter launches the task function without waiting.
         */
        var isRiveOnBoardingCompleted: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("is_rive_onboarding_done", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    setIsRiveOnBoardingCompletedTask(value)
                }
            }
        /**
         * Saved synchronously along with heardFromDetail, but each has its own key and its own
         * save call.
         */
        var heardFromSource: String
            get() = sharedPreferenceUseCases.getStringSync("heard_from_source", "")
            set(value) {
                sharedPreferenceUseCases.saveStringSync("heard_from_source", value)
            }
        /**
         * Empty when unset; the setter writes synchronously.
         */
        var heardFromDetail: String
            get() = sharedPreferenceUseCases.getStringSync("heard_from_detail", "")
            set(value) {
                sharedPreferenceUseCases.saveStringSync("heard_from_detail", value)
            }

        /**
         * Get & Set partnerEmailId - single partnerEmail
         */
        var partnerEmailId: String
            get() = sharedPreferenceUseCases.getStringSync("user_partner_email_id", "")
            set(value) {
                // An empty string is returned until an address has been saved.
                CoroutineScope(Dispatchers.IO).launch {
                    setPartnerEmailIdTask(value)
                }
            }

        /**
         * Get & Set getPassCodePin - set and get passcode pin
         */
        fun getPassCodePin() = sharedPreferenceUseCases.getStringSync("user_lock_pass_code", "")
        /**
         * Runs without waiting, so getPassCodePin, which returns an empty string when nothing is
         * saved, may return the old pin until the write finishes.
         */
        fun savePassCodePin(passcodePin: String) {
            CoroutineScope(Dispatchers.IO).launch {
                savePassCodePinTask(passcodePin)
            }
        }

        /**
         * Get & Set getCampFireMusicLink - set and get CampFireLink
         */
        suspend fun getCampFireMusicLink(): String {
            // Suspends the caller and runs the top-level reader on Dispatchers.IO, so the storage
            // read does not run on the caller's thread. Every suspend getter below that wraps a
            // Block function follows this pattern.
            return withContext(Dispatchers.IO) {
                getCampFireMusicLinkBlock()
            }
        }

        fun setCampFireMusicLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved under its key directly through saveString, while the rain and forest links
                // go through task functions.
                sharedPreferenceUseCases.saveString("camp_fire_music_link", link)
            }
        }

        suspend fun getCampFirePhotoLink(): String {
            // Same IO-switching wrapper as getCampFireMusicLink.
            return withContext(Dispatchers.IO) {
                getCampFirePhotoLinkBlock()
            }
        }

        fun setCampFirePhotoLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Another direct saveString; its getter goes through a Block function.
                sharedPreferenceUseCases.saveString("camp_fire_photo_link", link)
            }
        }

        /**
         * Get & Set getRainMusicLink - set and get RainLink
         */
        suspend fun getRainMusicLink(): String {
            // Switches to Dispatchers.IO for the read and returns the reader's string as is.
            return withContext(Dispatchers.IO) {
                getRainMusicLinkBlock()
            }
        }

        fun setRainMusicLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Delegates to the task function on a launched coroutine.
                setRainMusicLinkTask(link)
            }
        }

        suspend fun getRainPhotoLink(): String {
            return withContext(Dispatchers.IO) {
                getRainPhotoLinkBlock()
            }
        }

        fun setRainPhotoLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting, like the other link setters.
                setRainPhotoLinkTask(link)
            }
        }

        /**
         * Get & Set getForestMusicLink - set and get ForestLink
         */
        suspend fun getForestMusicLink(): String {
            return withContext(Dispatchers.IO) {
                getForestMusicLinkBlock()
            }
        }

        fun setForestMusicLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Fire-and-forget write through the task function.
                setForestMusicLinkTask(link)
            }
        }

        suspend fun getForestPhotoLink(): String {
            return withContext(Dispatchers.IO) {
                getForestPhotoLinkBlock()
            }
        }

        fun setForestPhotoLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Same launch-and-return pattern as the other link setters.
                setForestPhotoLinkTask(link)
            }
        }


        fun setUnderwaterMusicLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Read back by the suspend getUnderwaterMusicLink further below, which reads
                // storage directly rather than through a Block function.
                setUnderwaterMusicLinkTask(link)
            }
        }


        fun setUnderwaterPhotoLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Its reader is getUnderwaterPhotoLink further below.
                setUnderwaterPhotoLinkTask(link)
            }
        }


        fun setSitInSilencePhotoLink(link: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Its reader is getSitInSilencePhotoLink further below.
                setSitInSilencePhotoLinkTask(link)
            }
        }

        /**
         * Get & Set getIsUserAdmin - set and get isUserAdmin
         */
        fun getIsUserAdmin(): Boolean {
            // Defaults to false when the key is absent.
            return sharedPreferenceUseCases.getBooleanSync("user_admin_blockp", false)
        }

        fun setIsUserAdmin(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved in the background, so getIsUserAdmin can briefly return the old value.
                setIsUserAdminTask(value)
            }
        }

        fun getIsUserEnteredPromotionChallenge(): Boolean {
            // Defaults to false until a value is stored.
            return sharedPreferenceUseCases.getBooleanSync("is_user_entered_promotion_challenge", false)
        }

        fun setIsUserEnteredPromotionChallenge(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                setIsUserEnteredPromotionChallengeTask(value)
            }
        }

        /**
         * Get & Set getIsUserSubscribed - set and get isUserSubscribed
         */
        fun getIsUserSubscribed(): Boolean {
            // A synchronous read with a false default; nothing here checks the expiry date.
            return sharedPreferenceUseCases.getBooleanSync("is_user_subscribed", false)
        }

        fun setIsUserSubscribed(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting, so a subscription change is visible to readers only
                // after the task finishes.
                setIsUserSubscribedTask(value)
            }
        }

        /**
         * Get & Set getIsUserStartedJourney - set and get isUserStartedJourney
         */
        fun getIsUserStartedJourney(): Boolean {
            // Defaults to false while nothing is stored.
            return sharedPreferenceUseCases.getBooleanSync("user_started_journey", false)
        }

        fun setIsUserStartedJourney(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                setIsUserStartedJourneyTask(value)
            }
        }

        /**
         * get and set blockAppsAndWebsiteEnabled - to block apps and websites Or not
         */

        var blockAppsAndWebsitesEnabled: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isAppsAndWebsiteBlockEnable", true)
            set(value) {
                // Defaults to true, so blocking of apps and websites counts as on until false has
                // been saved.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("isAppsAndWebsiteBlockEnable", value)
                }
            }

        /**
         * get and set VpnApps - to block VPN apps Or not
         */

        var blockVPNApps: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_vpn_apps_shared_pref_value", false)
            set(value) {
                // Calls the suspend setBlockVPNApps inside the launched coroutine. A caller that
                // needs to wait for the write can call setBlockVPNApps directly.
                CoroutineScope(Dispatchers.IO).launch {
                    setBlockVPNApps(value)
                }
            }

        /**
         * get and set IsAiBlockingEnabled - to block apps and websites with AI Or not
         */

        var blockWithAIBlocking: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isAiBlockingEnabled", false)
            set(value) {
                // Goes through the suspend setBlockWithAIBlocking; the getter defaults to false.
                CoroutineScope(Dispatchers.IO).launch {
                    setBlockWithAIBlocking(value)
                }
            }

        /**
         * get and set blockSemiNudeBlocking - to block semi nude content with AI Or not
         */

        var blockSemiNudeBlocking: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isAiSemiNudeBlockingEnabled", false)
            set(value) {
                // Writes the key directly, while isFemaleAIBlockEnabled writes through its own
                // task function.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("isAiSemiNudeBlockingEnabled", value)
                }
            }

        /**
         * get and set SocialMediaSites - to block Social Media sites Or not
         */

        var blockSocialMediaSites: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_social_media_sites", false)
            set(value) {
                // A direct saveBoolean with a false default.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("block_social_media_sites", value)
                }
            }

        /**
         * get and set GamblingSites - to block Gambling sites Or not
         */

        var blockGamblingSites: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_gambling_sites", false)
            set(value) {
                // Defaults to false; written directly.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("block_gambling_sites", value)
                }
            }

        /**
         * get and set SearchOnFacebook - to block search on Facebook or not
         */

        var blockFacebookSearch: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_search_on_facebook", false)
            set(value) {
                // Direct write; false until saved.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("block_search_on_facebook", value)
                }
            }

        /**
         * get and set blockYoutubeShorts - to block youtube shorts or not
         */

        var blockYoutubeShorts: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_youtube_shorts", false)
            set(value) {
                // Goes through the suspend setBlockYoutubeShorts on the launched coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    setBlockYoutubeShorts(value)
                }
            }

        /**
         * get and set IsYouTubeIncognitoModeBlock - to block youtube incognito Mode or not
         */

        var blockYoutubeIncognitoMode: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_youtube_incognito_mode", false)
            set(value) {
                // Goes through the suspend setBlockYoutubeIncognitoMode; false until saved.
                CoroutineScope(Dispatchers.IO).launch {
                    setBlockYoutubeIncognitoMode(value)
                }
            }

        /**
         * get and set UltraPowerModeBlock - to block Ultra Power Mode or not
         */

        var blockUltraPowerMode: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_ultra_power_mode", false)
            set(value) {
                // Written directly through saveBoolean.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("block_ultra_power_mode", value)
                }
            }

        /**
         * Get & Set getAllPlatformsLastShownDate - to get last shown date
         */
        var allPlatformsLastShownDate: String
            get() = sharedPreferenceUseCases.getStringSync("allPlatformsLastShownDate", "")
            set(value) {
                // Saved synchronously. An empty string means the date has never been recorded; the
                // format is up to the callers.
                sharedPreferenceUseCases.saveStringSync("allPlatformsLastShownDate", value)
            }

        /**
         * Get currentSubscriptionId - current subscription id, or the "no plan" text if none saved
         */
        val currentSubscriptionId: String
            get() = sharedPreferenceUseCases.getStringSync(
                "current_subscription_id",
                appContext.getString(R.string.main_screen_no_plan_text)
            )


        /**
         * Get & Set isSubscriptionDataStored - if subscription data is stored
         */
        var isSubscriptionDataStored: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("if_subscribtion_data_stored", false)
            set(value) {
                // Defaults to false; the save runs through the task function without waiting.
                CoroutineScope(Dispatchers.IO).launch {
                    setSubscriptionDataStoredTask(value)
                }
            }

        /**
         * get and set setDisAllowedApps - to set disAllowedApps
         */


        suspend fun getDisAllowedApps(): List<String> {
            // Returns the list from the top-level reader, read on Dispatchers.IO.
            return withContext(Dispatchers.IO) {
                getDisAllowedAppsBlock()
            }
        }

        fun setDisAllowedApps(disAllowedAppsList: List<String>) {
            CoroutineScope(Dispatchers.IO).launch {
                // Fire-and-forget, so getDisAllowedApps called right after may return the previous
                // list.
                setDisAllowedAppsTask(disAllowedAppsList)
            }
        }


        /**
         * Get and Set customUrlForBlockScreen - custom url for block screen
         */

        suspend fun getCustomUrlForBlockScreen(): String {
            // Suspends while the reader runs on Dispatchers.IO.
            return withContext(Dispatchers.IO) {
                getCustomUrlForBlockScreenBlock()
            }
        }

        fun setCustomUrlForBlockScreen(customUrl: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved under "set_custom_url" directly; the getter goes through a Block function.
                sharedPreferenceUseCases.saveString("set_custom_url", customUrl)
            }
        }

        /**
         * get and set customMessageForBlockScreen - custom message for block screen
         */

        suspend fun getCustomMessageForBlockScreen(): String {
            // Switches to Dispatchers.IO for the read and returns the stored message.
            return withContext(Dispatchers.IO) {
                getCustomMessageForBlockScreenBlock()
            }
        }

        fun setCustomMessageForBlockScreen(customMessage: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved under "set_custom_quote" directly.
                sharedPreferenceUseCases.saveString("set_custom_quote", customMessage)
            }
        }

        /**
         * get and set setDNSServerSharedKey - to set getting DNS Server For VPN
         */

        suspend fun getDNSServerForVPN(): DnsServer {
            return withContext(Dispatchers.IO) {
                // Returns the DnsServer built by the top-level reader; getDNSServerForVPNSync is
                // the blocking alternative.
                getDNSServerForVPNBlock()
            }
        }

        /**
         * Get blocker bot delay in minutes
         */
        fun getBlockerBotDelayMinutes(): Int {
            // Returns 60 when no delay has been saved.
            return sharedPreferenceUseCases.getIntSync("blocker_bot_delay_hours", 60)
        }

        /**
         * Save blocker bot delay in minutes
         * @param minutes : Int
         */
        suspend fun setBlockerBotDelayMinutes(minutes: Int) {
            // Waits on Dispatchers.IO for the save, so the new delay has been handed to storage
            // when this returns.
            withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.saveInt(
                    "blocker_bot_delay_hours", minutes
                )
            }
        }

        fun setDNSServerForVPN(dnsServer: DnsServer) {
            CoroutineScope(Dispatchers.IO).launch {
                // Runs without waiting; a read through either DNS getter may still return the old
                // servers until the save finishes.
                setDNSServerForVPNTask(dnsServer)
            }
        }

        /**
         * Builds a fresh DnsServer from two stored strings, each falling back to its built-in
         * default when its key was never written, so both fields are set on return.
         */
        fun getDNSServerForVPNSync(): DnsServer {
            val dnsServer = DnsServer()
            dnsServer.firstServer =
                sharedPreferenceUseCases.getStringSync("cloudServer1", "1.1.1.3")
            dnsServer.secondServer =
                sharedPreferenceUseCases.getStringSync("cloudServer2", "1.0.0.3")
            return dnsServer
        }

        /**
         * Defaults to true when the key is absent, so a fresh install reads as a first run.
         */
        fun isAppInstalledFirstTime() = sharedPreferenceUseCases.getBooleanSync("app_installed", true)

        fun setAppInstalledFirstTime(isInstalled: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // The write is launched and not awaited.
                setAppInstalledFirstTimeTask(isInstalled)
            }
        }

        /**
         * Get and Set isInAppBrowsingDisabledFromDialog - if in app browsing was disabled from the dialog
         */
        fun getIsInAppBrowsingDisabledFromDialog(): Boolean {
            // Defaults to false when never saved.
            return sharedPreferenceUseCases.getBooleanSync("is_in_app_browsing_disabled_from_dialog", false)
        }

        fun setIsInAppBrowsingDisabledFromDialog(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved in the background through the task function.
                setIsInAppBrowsingDisabledFromDialogTask(value)
            }
        }

        /**
         * Get and Set focusModeDuration - focus mode duration
         */
        var focusModeDuration: Long
            get() = sharedPreferenceUseCases.getLongSync("is_focus_mode_timer", 1)
            set(value) {
                // Defaults to 1, not 0, when nothing is stored; the unit of the value is decided
                // by the callers.
                CoroutineScope(Dispatchers.IO).launch {
                    setFocusModeDurationTask(value)
                }
            }

        /**
         * Get and Set currentFocusModeDuration - current focus mode duration
         */
        var currentFocusModeDuration: Long
            get() = sharedPreferenceUseCases.getLongSync("focus_mode_current_duration", 1)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // A direct saveLong. The getter also defaults to 1, matching
                    // focusModeDuration's default.
                    sharedPreferenceUseCases.saveLong("focus_mode_current_duration", value)
                }
            }

        /**
         * get and set blockPEnabled - to enable BlockP Or not
         */

        var blockPEnabled: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("blockPEnabled", true)
            set(value) {
                // Defaults to true. The save is launched, while the static mirror below is updated
                // at once.
                CoroutineScope(Dispatchers.IO).launch {
                    sharedPreferenceUseCases.saveBoolean("blockPEnabled", value)
                }
                // Updated synchronously, so code that reads
                // AccessibilityServiceUtils.isBlockPEnabled sees the change before storage does.
                AccessibilityServiceUtils.isBlockPEnabled = value
            }

        var blockTelegramSearch: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_search_on_telegram", false)
            set(bool) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Direct saveBoolean; false until saved.
                    sharedPreferenceUseCases.saveBoolean("block_search_on_telegram", bool)
                }
            }

        var blockWhatsappChannels: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_channels_on_whatsapp", false)
            set(bool) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Goes through the suspend setBlockWhatsappChannels on the launched coroutine.
                    setBlockWhatsappChannels(bool)
                }
            }

        var blockTwitterSearch: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_twitter_search", false)
            set(bool) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Direct write with a false default.
                    sharedPreferenceUseCases.saveBoolean("block_twitter_search", bool)
                }
            }

        var blockInstaSearch: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_insta_search", false)
            set(bool) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Written directly; reads false when unset.
                    sharedPreferenceUseCases.saveBoolean("block_insta_search", bool)
                }
            }
        var blockSnapchatSearch: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_snapchat_search", false)
            set(bool) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Same direct-write pattern with a false default.
                    sharedPreferenceUseCases.saveBoolean("block_snapchat_search", bool)
                }
            }

        /**
         * get and set blockInstaFacebookReels - to block instagram and facebook reels Or not
         */

        var blockInstaFacebookReels: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_insta_and_facebook_reels", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // One key covers both kinds of reels; written directly.
                    sharedPreferenceUseCases.saveBoolean("block_insta_and_facebook_reels", value)
                }
            }

        /**
         * get and set blockUnSupportedBrowsers - to block Un SupportedBrowsers
         */

        var blockUnSupportedBrowsers: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("blockUnsupportedBrowsers", false)
            set(bool) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Goes through setBlockUnSupportedBrowsers, which also notifies
                    // OnBlockerService after the save, so that call happens on this IO coroutine
                    // and not on the caller's thread.
                    setBlockUnSupportedBrowsers(bool)
                }
            }

        var isNotificationPermissionRequestedBefore: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("notification_permission_requested", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Defaults to false, so a fresh install reads as never having asked for the
                    // permission.
                    setNotificationPermissionRequestedBeforeTask(value)
                }
            }

        fun getDontShowSupportDialogAgain(): Boolean {
            // Defaults to false while the key is absent.
            return sharedPreferenceUseCases.getBooleanSync("dont_show_support_dialog_again", false)
        }

        fun setDontShowSupportDialogAgain(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved in the background through the task function.
                setDontShowSupportDialogAgainTask(value)
            }
        }

        var lastSupportDialogShownDate: String
            get() = sharedPreferenceUseCases.getStringSync("last_support_dialog_shown_date", "")
            set(date) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Stored as given; isSupportDialogShownToday compares it with today's date as
                    // text.
                    setLastSupportDialogShownDateTask(date)
                }
            }

        /**
         * Check if support dialog has been shown today
         */
        fun isSupportDialogShownToday(): Boolean {
            // Compares the text exactly, so the stored date must use the same yyyy-MM-dd pattern,
            // the device's default locale and the default time zone; an empty stored value never
            // matches. Example: if the stored text equals today's formatted date, this returns
            // true until the local date changes.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = dateFormat.format(Date())
            return lastSupportDialogShownDate == today
        }

        var ratingGiven: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("rating_given", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Defaults to false; saved through the task function.
                    setRatingGivenTask(value)
                }
            }

        var lastRatingDate: String
            get() = sharedPreferenceUseCases.getStringSync("last_rating_date", "")
            set(date) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Stored as given; read back by isRatingDialogShownToday.
                    setLastRatingDateTask(date)
                }
            }

        /**
         * Check if rating dialog has been shown today
         */
        fun isRatingDialogShownToday(): Boolean {
            // Uses the same exact-text rule as isSupportDialogShownToday, but against
            // lastRatingDate.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = dateFormat.format(Date())
            return lastRatingDate == today
        }

        var appOpenCount: Int
            get() = sharedPreferenceUseCases.getIntSync("appOpenCount", 0)
            set(count) {
                // Saved synchronously, so appOpenCount++ becomes a read followed by a synchronous
                // save, and the next read returns the new count.
                sharedPreferenceUseCases.saveIntSync("appOpenCount", count)
            }

        fun isAllAnimationsDownloaded(): Boolean {
            // Defaults to false when never saved.
            return sharedPreferenceUseCases.getBooleanSync(
                "is_app_animations_downloaded",
                false
            )
        }

        fun setAllAnimationsDownloaded(isDownloaded: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting.
                setAllAnimationsDownloadedTask(isDownloaded)
            }
        }

        fun areScheduleProfilesDisabled(): Boolean {
            // Defaults to false when the key is absent.
            return sharedPreferenceUseCases.getBooleanSync(
                "schedule_profiles_disabled_v1",
                false
            )
        }

        suspend fun setScheduleProfilesDisabled(value: Boolean) {
            // Suspends for the save but does not switch dispatcher itself, unlike
            // setBlockerBotEnabled; saveBoolean runs in the caller's context.
            sharedPreferenceUseCases.saveBoolean("schedule_profiles_disabled_v1", value)
        }

        fun getSubscriptionExpiryDate(): String? {
            // Reads the key with an empty-string default.
            val storedDate =
                sharedPreferenceUseCases.getStringSync("subscription_expiry_date", "")
            // Turns the empty default into null so callers can test for a missing expiry without
            // checking for an empty string. Any non-empty text is returned unchanged; no date
            // parsing happens here.
            return if (storedDate.isEmpty()) {
                null
            } else {
                storedDate
            }
        }

        fun saveSubscriptionExpiryDate(date: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Runs without waiting, so getSubscriptionExpiryDate may still return null or the
                // old date right after this call.
                saveSubscriptionExpiryDateTask(date)
            }
        }

        /**
         * Read-only here; returns an empty string when no token has been stored.
         */
        val firebaseToken: String
            get() = sharedPreferenceUseCases.getStringSync("firebase_token", "")


        fun setUserAffirmations(value: List<String>) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting; getUserAffirmations further below reads the list on
                // Dispatchers.IO.
                setUserAffirmationsTask(value)
            }
        }

        var lastAffirmationCompletedDate: String
            get() = sharedPreferenceUseCases.getStringSync(
                "last_affirmation_completed_date",
                ""
            )
            set(date) {
                // Stored as given; isDailyAffirmationCompleted compares it with today's date.
                CoroutineScope(Dispatchers.IO).launch {
                    setLastAffirmationCompletedDateTask(date)
                }
            }

        /**
         * Exact text comparison with today's date in the default locale and time zone, following
         * the same rule as the other date checks.
         */
        fun isDailyAffirmationCompleted(): Boolean {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = dateFormat.format(Date())
            return lastAffirmationCompletedDate == today
        }

        var isDailyAffirmationsBlockEnabled: Boolean
            /**Daily Affirmation : Block App Through Affirmation Screen Or Not */
            get() = sharedPreferenceUseCases.getBooleanSync(
                "daily_affirmations_block_enabled",
                false
            )
            set(value) {
                // Saved in the background through the task function; the getter defaults to false.
                CoroutineScope(Dispatchers.IO).launch {
                    setDailyAffirmationsBlockEnabledTask(value)
                }
            }

        var isFcmStreakTopicSubscribed: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync(
                "is_fcm_streak_topic_subscribed",
                false
            )
            set(value) {
                // Defaults to false when never saved; the save is launched without waiting.
                CoroutineScope(Dispatchers.IO).launch {
                    setFcmStreakTopicSubscribedTask(value)
                }
            }

        /**
         * Returns 0 when no sync time has been stored.
         */
        var lastAnalyticsSyncTime: Long
            get() = sharedPreferenceUseCases.getLongSync("last_analytics_sync_time", 0L)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    setLastAnalyticsSyncTimeTask(value)
                }
            }

        var streakCompletedDays: Int
            get() = sharedPreferenceUseCases.getIntSync("streak_completed_days", 0)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Defaults to 0; saved through the task function.
                    setStreakCompletedDaysTask(value)
                }
            }

        fun isAffirmationsCompletedToday(): Boolean {
            // Reads a stored flag with a false default. Nothing here resets it when the day
            // changes; unlike isDailyAffirmationCompleted, it does no date check.
            return sharedPreferenceUseCases.getBooleanSync(
                "daily_affirmations_completed_today",
                false
            )
        }

        fun setAffirmationsCompletedToday(completed: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting.
                setAffirmationsCompletedTodayTask(completed)
            }
        }

        /**
         * A minute of the day, clamped to 0..1439 on both read and write so it always falls within
         * one day. The default of 360 is 6:00. Example: assigning 1500 saves 1439 (23:59), and
         * assigning -5 saves 0. The value is stored as a Long even though the property is an Int.
         */
        var affirmationStartMinutes: Int
            get() = sharedPreferenceUseCases
                .getLongSync("daily_affirmations_start_minutes", 360L)
                .toInt()
                .coerceIn(0, 1439)
            set(value) {
                // Clamping before the save keeps storage within range, so the getter's clamp only
                // matters for values written some other way.
                sharedPreferenceUseCases.saveLongSync(
                    "daily_affirmations_start_minutes",
                    value.coerceIn(0, 1439).toLong()
                )
            }

        fun isAffirmationRiveShown(): Boolean {
            return sharedPreferenceUseCases.getBooleanSync(
                "is_affirmation_rive_shown",
                false
            )
        }

        fun setAffirmationRiveShown(isShown: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                setAffirmationRiveShownTask(isShown)
            }
        }

        fun getLastBackgroundTime(): Long {
            // Returns 0 when no background time has been saved.
            return sharedPreferenceUseCases.getLongSync("last_background_time", 0L)
        }

        fun setLastBackgroundTime(time: Long) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting.
                setLastBackgroundTimeTask(time)
            }
        }

        fun getLastSystemBootTime(): Long {
            // Returns 0 when no boot time has been saved.
            return sharedPreferenceUseCases.getLongSync("last_system_boot_time", 0L)
        }

        fun setLastSystemBootTime(time: Long) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved in the background through the task function.
                setLastSystemBootTimeTask(time)
            }
        }

        /**
         * Defaults to false; written through the task function.
         */
        var forceUpdateCheck: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("force_update_check", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    setForceUpdateCheckTask(value)
                }
            }

        var allPlatformsLinksRequested: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync(
                "allPlatformsLinksRequested",
                false
            )
            set(bool) {
                // Saved synchronously; false until set.
                sharedPreferenceUseCases.saveBooleanSync("allPlatformsLinksRequested", bool)
            }

        var alreadyUserExperiment: String
            get() = sharedPreferenceUseCases.getStringSync("alreadyUserExperiment", "")
            set(language) {
                // Saved synchronously; an empty string is returned when unset.
                sharedPreferenceUseCases.saveStringSync("alreadyUserExperiment", language)
            }

        /**
         * Returns 0 when no login time has been stored.
         */
        var loginTimestamp: Long
            get() = sharedPreferenceUseCases.getLongSync("login_time_stamp", 0L)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    setLoginTimestampTask(value)
                }
            }

        var customAppHandoverSite: String
            get() = sharedPreferenceUseCases.getStringSync("customAppHandoverSite", "")
            set(value) {
                // Saved synchronously.
                sharedPreferenceUseCases.saveStringSync("customAppHandoverSite", value)
            }

        fun clearCustomAppHandoverSite() {
            // Writes an empty string, the same value the getter returns when nothing was stored,
            // so a cleared value and one never set look the same.
            sharedPreferenceUseCases.saveStringSync("customAppHandoverSite", "")
        }

        /**
         * Stored as one opaque string; its format is up to the callers.
         */
        var customAppImageVerdicts: String
            get() = sharedPreferenceUseCases.getStringSync("customAppImageVerdicts", "")
            set(value) {
                sharedPreferenceUseCases.saveStringSync("customAppImageVerdicts", value)
            }

        suspend fun getCustomAppPackageNameForBlockScreen(): String {
            return withContext(Dispatchers.IO) {
                // Switches to Dispatchers.IO and returns the package name from the top-level
                // reader.
                getCustomAppPackageNameForBlockScreenBlock()
            }
        }

        fun setCustomAppForBlockScreen(packageName: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved under "set_custom_app" directly, while the getter goes through a Block
                // function.
                sharedPreferenceUseCases.saveString("set_custom_app", packageName)
            }
        }

        var customizeSocialMediaPromoSeen: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("customizeSocialMediaPromoSeen", false)
            set(value) {
                // Saved synchronously.
                sharedPreferenceUseCases.saveBooleanSync("customizeSocialMediaPromoSeen", value)
            }

        fun downloadLinksScreenShown(): Boolean {
            // Defaults to false when never saved.
            return sharedPreferenceUseCases.getBooleanSync("download_links_screen_shown", false)
        }

        fun setDownloadLinksScreenShown(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved in the background through the task function.
                setDownloadLinksScreenShownTask(value)
            }
        }

        var blockNewlyInstalledApps: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_newly_installed_apps", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Direct saveBoolean; false until saved.
                    sharedPreferenceUseCases.saveBoolean("block_newly_installed_apps", value)
                }
            }

        var blockNewlyInstalledBrowser: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_newly_installed_browser", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Direct write with a false default.
                    sharedPreferenceUseCases.saveBoolean("block_newly_installed_browser", value)
                }
            }

        var blockNotificationPanel: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_notification_panel", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Written directly; reads false when unset.
                    sharedPreferenceUseCases.saveBoolean("block_notification_panel", value)
                }
            }

        var blockSnapchatStories: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_snapchat_stories", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Direct saveBoolean with a false default.
                    sharedPreferenceUseCases.saveBoolean("block_snapchat_stories", value)
                }
            }

        /**
         * Defaults to true, so accessibility blocking counts as on for a fresh install.
         */
        var blockWithAccessibility: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("isBlockerEnabled", true)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Goes through the suspend setBlockWithAccessibility.
                    setBlockWithAccessibility(value)
                }
            }

        var blockYoutubeSearch: Boolean
            get() = sharedPreferenceUseCases.getBooleanSync("block_youtube_on_telegram", false)
            set(value) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Goes through the suspend setBlockYoutubeSearch, which writes the same key as
                    // this getter.
                    setBlockYoutubeSearch(value)
                }
            }

        fun getBlockerBotEnabled(): Boolean {
            // Also the first check in disableSwitchOption, so enabling it makes TIME_DELAY take
            // priority over both password barriers.
            return sharedPreferenceUseCases.getBooleanSync("blocker_bot_enabled", false)
        }

        suspend fun setBlockerBotEnabled(enabled: Boolean) {
            // Waits on Dispatchers.IO for the save, so disableSwitchOption read after this returns
            // sees the new value.
            withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.saveBoolean(
                    "blocker_bot_enabled", enabled
                )
            }
        }

        /**
         * disableSwitchOption - barrier that guards disabling, time delay first, then password, then long sentence
         */
        val disableSwitchOption: DisableSwitchOption
            get() = when {
                // Each branch reads storage afresh on every access. Example: blocker bot off,
                // passwordProtection off and longPasswordProtection on gives LONG_SENTENCE; NONE
                // comes back only when all three are false.
                getBlockerBotEnabled() -> DisableSwitchOption.TIME_DELAY
                passwordProtection -> DisableSwitchOption.PASSWORD_PROTECTION
                longPasswordProtection -> DisableSwitchOption.LONG_SENTENCE
                else -> DisableSwitchOption.NONE
            }

        fun getCharacterNameWhileOnBoarding(): String {
            // Returns an empty string when no name has been saved.
            return sharedPreferenceUseCases.getStringSync("blocker_character_name", "")
        }

        suspend fun setCharacterNameWhileOnBoarding(name: String) {
            // Waits on Dispatchers.IO for the save.
            withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.saveString("blocker_character_name", name)
            }
        }

        suspend fun getHashMapDataOfNewlyInstalledApps(): Map<String, Boolean> {
            // Returns the map from the top-level reader, run on Dispatchers.IO.
            return withContext(Dispatchers.IO) {
                getHashMapDataOfNewlyInstalledAppsBlock()
            }
        }


        suspend fun getHashMapDataToBlockNewlyInstalledBrowser(): Map<String, Boolean> {
            // Same IO-switching wrapper, for the browser map.
            return withContext(Dispatchers.IO) {
                getHashMapDataToBlockNewlyInstalledBrowserBlock()
            }
        }


        suspend fun getHashmapToBlockVPNAppsList(): Map<String, Boolean> {
            // Reads the map of VPN apps on Dispatchers.IO.
            return withContext(Dispatchers.IO) {
                getHashmapToBlockVPNAppsListBlock()
            }
        }

        fun saveHashMapDataForVPNApps(map: Map<String, Boolean>) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting, so getHashmapToBlockVPNAppsList may return the old map
                // right after this call.
                saveHashMapDataForVPNAppsTask(map)
            }
        }

        fun getIsAdvancedFeaturesTooltipSeen(): Boolean {
            // Defaults to false when never saved.
            return sharedPreferenceUseCases.getBooleanSync("block_advanced_features_tooltip_shown", false)
        }

        fun setAdvancedFeaturesTooltipSeen(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved in the background through the task function.
                setAdvancedFeaturesTooltipSeenTask(value)
            }
        }

        fun getIsCustomRedirectIsApp(): Boolean {
            // Defaults to false when the key is absent.
            return sharedPreferenceUseCases.getBooleanSync("isCustomRedirectionIsApp", false)
        }

        fun setIsCustomRedirectionIsApp(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting.
                setIsCustomRedirectionIsAppTask(value)
            }
        }

        /** The partner banner's "never show" choice (PruddyProductBannerDialog). */
        fun setNeverShowPrudyBannerValue(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // The key comes from SharedPreferenceConstants, not from a string literal in this
                // file; no getter for it appears in this object.
                sharedPreferenceUseCases.saveBoolean(com.obmefen.blocker.shared_preference.SharedPreferenceConstants.PRUDDY_BANNER_VALUE, value)
            }
        }

        suspend fun getListOfAlreadyInstalledAppsForBlockNewlyInstalledApps(): List<String> {
            // Reads the list on Dispatchers.IO through the top-level reader.
            return withContext(Dispatchers.IO) {
                getListOfAlreadyInstalledAppsForBlockNewlyInstalledAppsBlock()
            }
        }

        fun setListOfAlreadyInstalledAppsForBlockNewlyInstalledApps(list: ArrayList<String>) {
            CoroutineScope(Dispatchers.IO).launch {
                // Fire-and-forget write of the list.
                setListOfAlreadyInstalledAppsForBlockNewlyInstalledAppsTask(list)
            }
        }

        suspend fun getListOfAppsForNewlyInstalledApps(): List<String> {
            return withContext(Dispatchers.IO) {
                // Switches to Dispatchers.IO and returns the reader's list.
                getListOfAppsForNewlyInstalledAppsBlock()
            }
        }

        fun saveListOfAppsForNewlyInstalledApps(list: List<String>) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting.
                saveListOfAppsForNewlyInstalledAppsTask(list)
            }
        }

        suspend fun getScheduleProfileSize(): Int {
            return withContext(Dispatchers.IO) {
                // Returns the count from the top-level reader, run on Dispatchers.IO.
                getScheduleProfileSizeBlock()
            }
        }

        fun setScheduleProfileSize(size: Int) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saved in the background, so getScheduleProfileSize may briefly return the old
                // count.
                setScheduleProfileSizeTask(size)
            }
        }


        fun setSwipeTutorialShown(value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Read back by isSwipeTutorialShown, which reads storage directly on
                // Dispatchers.IO.
                setSwipeTutorialShownTask(value)
            }
        }

        /**
         * turnBlockPOnIfOff - turn BlockP and the main switch on, returns true if the main switch was off
         */
        suspend fun turnBlockPOnIfOff(): Boolean {
            // blockPEnabled is turned on whenever it was off, even when the method then returns
            // false because the main switch was already on. That assignment launches its own save
            // and updates AccessibilityServiceUtils at once.
            if (!blockPEnabled) {
                blockPEnabled = true
            }
            // The return value reflects the main switch only: false means it was already on, and
            // nothing beyond blockPEnabled was changed.
            if (mainSwitch) {
                return false
            }
            // The mainSwitch save is launched without waiting, while setBlockerMode is awaited, so
            // storage may hold NORMAL before the main switch value.
            mainSwitch = true
            setBlockerMode(BlockerMode.NORMAL)
            // Called last, after the mode save has returned, so the service hears of the change
            // only after both writes have been started.
            OnBlockerService.setMainSwitchBlocker(true)
            return true
        }
    


        //for holding swiped means dont show it again
        suspend fun isSwipeTutorialShown(): Boolean {
            // Uses the suspending getBoolean inside Dispatchers.IO rather than the Sync reader.
            return withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getBoolean("is_swipe_tutorial_shown", false)
            }
        }

        fun saveCurrentSubscriptionId(subscriptionId: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Read back by currentSubscriptionId, whose default is the localized no-plan text
                // from resources, so an unset id shows as that text rather than as an empty
                // string.
                sharedPreferenceUseCases.saveString(
                    "current_subscription_id", subscriptionId
                )
            }
        }


        suspend fun isAIModelFileDownloaded(): Boolean {
            return withContext(Dispatchers.IO) {
                // Reads the saved path with the suspending reader while on Dispatchers.IO.
                val filePath = sharedPreferenceUseCases.getString("ai_model_file_path", "")
                // An empty path returns false without touching the file system; a non-empty path
                // returns true only while the file exists, so a deleted file also gives false.
                if (filePath.isNotEmpty()) {
                    return@withContext File(filePath).exists()
                }

                false
            }
        }

        fun saveAIModelFilePath(filePath: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // Launched without waiting, so isAIModelFileDownloaded called right after may
                // still see the old path.
                sharedPreferenceUseCases.saveString("ai_model_file_path", filePath)
            }
        }

        fun saveHashMapDataForNewlyInstalledApps(
            inputMap: Map<String, Boolean>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // JSONObject(Map) turns each entry into a JSON member, for example a map holding
                // one package mapped to true becomes {"pkg":true}. The conversion runs inside the
                // IO coroutine, after this function has returned.
                val jsonObject = JSONObject(inputMap)
                val jsonString = jsonObject.toString()
                sharedPreferenceUseCases.saveString("block_newly_installed_apps_list", jsonString)
            }
        }

        fun saveHashMapDataForNewlyInstalledBrowser(
            inputMap: Map<String, Boolean>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // Same JSON conversion as for newly installed apps, saved under the browsers key.
                val jsonObject = JSONObject(inputMap)
                val jsonString = jsonObject.toString()
                sharedPreferenceUseCases.saveString("block_newly_installed_browsers_list", jsonString)
            }
        }

        suspend fun getUserAffirmations(): List<String> {
            return withContext(Dispatchers.IO) {
                // Reads the stored string list on Dispatchers.IO.
                sharedPreferenceUseCases.getStringList("user_affirmations_list")
            }
        }

        suspend fun getSitInSilencePhotoLink(): String {
            return withContext(Dispatchers.IO) {
                // Reads the key directly, with an empty-string default.
                sharedPreferenceUseCases.getString("sit_in_silence", "")
            }
        }

        suspend fun getUnderwaterMusicLink(): String {
            return withContext(Dispatchers.IO) {
                // Direct read on Dispatchers.IO; an empty string means no link has been saved.
                sharedPreferenceUseCases.getString("underwater_music_link", "")
            }
        }

        suspend fun getUnderwaterPhotoLink(): String {
            return withContext(Dispatchers.IO) {
                // Direct read; empty when unset.
                sharedPreferenceUseCases.getString("underwater_photo_link", "")
            }
        }


    


        /**
         * These suspend setters are what the property setters above call inside their launched
         * coroutines. A caller that needs the value stored before continuing can call one of them
         * directly and wait.
         */
        suspend fun setBlockWithAccessibility(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "isBlockerEnabled", value
            )
        }

        /**
         * Writes the same key that blockWithAIBlocking reads.
         */
        suspend fun setBlockWithAIBlocking(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "isAiBlockingEnabled", value
            )
        }

        /**
         * Saves first and then notifies the service, in that order.
         */
        suspend fun setBlockUnSupportedBrowsers(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "blockUnsupportedBrowsers", value
            )
            // Runs after the save returns, so the service is notified only once the new value has
            // been handed to storage. If the save throws, the service is not notified.
            OnBlockerService.setIsUnsupportedBrowsersEnabled(value)
        }




        /**
         * Writes the key that blockVPNApps reads.
         */
        suspend fun setBlockVPNApps(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_vpn_apps_shared_pref_value", value
            )
        }

        /**
         * Writes the key that blockYoutubeSearch reads.
         */
        suspend fun setBlockYoutubeSearch(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_youtube_on_telegram", value
            )
        }

        /**
         * Writes the key that blockYoutubeIncognitoMode reads.
         */
        suspend fun setBlockYoutubeIncognitoMode(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_youtube_incognito_mode", value
            )
        }

        /**
         * Writes the key that blockYoutubeShorts reads.
         */
        suspend fun setBlockYoutubeShorts(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_youtube_shorts", value
            )
        }

        /**
         * Writes the key that blockWhatsappChannels reads.
         */
        suspend fun setBlockWhatsappChannels(value: Boolean) {
            sharedPreferenceUseCases.saveBoolean(
                "block_channels_on_whatsapp", value
            )
        }


    
    }
}
