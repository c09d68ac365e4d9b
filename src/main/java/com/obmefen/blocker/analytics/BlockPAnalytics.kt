/*
 * Collects app events, adds a shared set of device, subscription, experiment and detector
 * properties to each one, and forwards them to the PostHog SDK. initialize must succeed first. It
 * sets up the SDK, strips session replay, identifies a signed-in Firebase user and resolves two
 * experiments; until it sets the initialised flag, capture and the identity methods return without
 * doing anything. Every event helper builds a property map and routes it through capture. capture
 * merges that map over commonProperties, drops null values and skips list item events while the
 * restore flag is set. Some helpers deduplicate through stored preferences (permission states,
 * install, update prompt actions) or through an in-memory flag (app launch).
 */
package com.obmefen.blocker.analytics

import android.content.Context
import android.content.Intent
import android.os.Build
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption
import com.obmefen.blocker.experiments.ActiveExperiments
import com.obmefen.blocker.experiments.AlreadyUserExperiment
import com.obmefen.blocker.experiments.InAppBrowserFeature
import com.obmefen.blocker.experiments.OnboardingExperiment
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.nsfw_detector.NudeNetDetector
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import com.posthog.PostHog as AnalyticsSdk
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig as AnalyticsSdkConfig
import com.posthog.android.replay.PostHogReplayIntegration as SessionReplay
import com.posthog.android.replay.PostHogSessionReplayConfig

/**
 * Central analytics facade for the Android client. Nothing is sent until
 * [initialize] has run.
 */
object BlockPAnalytics {

    private const val TAG = "BlockPAnalytics"

    /**
     * Set only after PostHogAndroid.setup returns without throwing, so a failed setup leaves it
     * false and a later initialize call tries again; capture, appInstalledOnce, onLoginSucceeded,
     * onLoggedOut and protectionStatusReported all check it.
     */
    @Volatile
    private var initialised = false

    /** True while an Advanced Restore is merging server rows; list item events are not emitted. */

    @Volatile
    private var restoringFromServer = false

    /**
     * Held in memory only, so appLaunchedOnce reports at most once per process rather than once
     * per install.
     */
    @Volatile
    private var launchReported = false

    /**
     * capture checks each event name against this set; the three names match the events sent by
     * listItemAdded, listItemUpdated and listItemRemoved.
     */
    val RESTORE_SUPPRESSED_EVENTS: Set<String> =
        setOf("list_item_added", "list_item_updated", "list_item_removed")

    /**
     * Whitelist for screenViewed; any other screen name produces no event.
     */
    private val TRACKED_SCREENS: Set<String> =
        setOf("dashboard", "blocklist", "premium", "calm", "stats", "permissions", "streak")

    /**
     * Read side of the restore flag; the flag is volatile, so a change made on one thread is seen
     * by capture on another.
     */
    fun isRestoring(): Boolean = restoringFromServer

    /**
     * While this is true, capture drops the three list item events; they stay dropped until it is
     * set back to false.
     */
    fun setRestoring(restoringFromServer: Boolean) {
        BlockPAnalytics.restoringFromServer = restoringFromServer
    }

    // ---------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------

    /**
     * Initialise the analytics SDK once. Events are dropped until this has run.
     *
     * Runs synchronously on the calling thread via [PostHogAndroid.setup]
     */
    fun initialize(context: Context) {
        // Repeated calls return here once setup has succeeded; a failed setup leaves the flag
        // false, so a later call runs setup again.
        if (initialised) return
        // Fetched before setup so the same id feeds getAnonymousId below; onLoginSucceeded reads
        // it again for the alias.
        val deviceId = AppPreferenceUseCase.getOrCreateAnalyticsDeviceId()
        val config = PostHogConfig.API_KEY
            .let { key ->
                AnalyticsSdkConfig(apiKey = key, host = "https://us.i.posthog.com").apply {
                    // Replay is switched on in the config, and after setup uninstallSessionReplay
                    // removes every replay integration found in config.integrations.
                    sessionReplayConfig = PostHogSessionReplayConfig()
                    sessionReplay = true
                    preloadFeatureFlags = true
                    // The SDK's own lifecycle events are off; app start is reported through
                    // appLaunched and appLaunchedOnce instead.
                    captureApplicationLifecycleEvents = false
                    // The stored device id is used as the anonymous id whenever it parses as a UUID.
                    getAnonymousId = { uuid ->
                        runCatching { UUID.fromString(deviceId) }.getOrDefault(uuid)
                    }
                }
            }
        try {
            // Uses the application context when there is one and falls back to the given context
            // if applicationContext is null.
            PostHogAndroid.setup(context.applicationContext ?: context, config)
            val postHog = AnalyticsSdk
            // Set before the identify and experiment steps, so a failure in those steps is
            // swallowed by the catch below but events still flow.
            initialised = true

            // Remove any session replay integrations the SDK registered.
            uninstallSessionReplay(config)
            val userUid = FirebaseUtils.userUid
            // identify runs only for a non-blank Firebase uid that differs from the SDK's current
            // distinct id. When the user has opted out, the comparison uses an empty string, so
            // any non-blank uid triggers identify. Example: distinct id "abc" with uid "abc"
            // skips; uid "xyz" identifies.
            if (!userUid.isNullOrBlank() && (if (!postHog.isOptOut()) postHog.distinctId() else "") != userUid) {
                postHog.identify(userUid, null)
            }
            // Experiments are resolved only after setup; the same two checks run again after login
            // in onLoginSucceeded.
            if (InAppBrowserFeature.INSTANCE.isUnresolved()) InAppBrowserFeature.INSTANCE.resolve()
            if (AlreadyUserExperiment.isUnresolved()) AlreadyUserExperiment.resolve()
        } catch (_: Throwable) {
        }
    }

    /** Uninstalls every session replay integration of [config]; failures are ignored. */
    private fun uninstallSessionReplay(config: AnalyticsSdkConfig) {
        // The lookup and every uninstall call share one runCatching, so an exception from one
        // replay's uninstall stops the remaining ones and is otherwise ignored.
        runCatching {
            // Only integrations of the replay type are touched; all others stay registered.
            val replays = config.integrations.filterIsInstance<SessionReplay>()
            replays.forEach { replay ->
                replay.uninstall()
            }
        }
    }

    /** Stores the new state and tells whether it differs from a previously stored one. */
    @Synchronized
    private fun isNewPermissionState(permissionType: String, granted: Boolean): Boolean {
        // Null means this permission type has never been recorded.
        val lastValue = AppPreferenceUseCase.lastReportedPermissionState(permissionType)
        // The new value is stored before comparing, so the first call for a type seeds the state
        // without reporting.
        AppPreferenceUseCase.setLastReportedPermissionState(permissionType, granted)
        // Worked sequence for one type: the first call with true stores true and returns false; a
        // next call with false returns true; another false returns false. Synchronized keeps each
        // read-then-write pair from interleaving with another thread's.
        return lastValue != null && lastValue != granted
    }

    /** `screen_2` -> 2; null when no number follows `screen_`. */
    private fun screenNumberOf(screen: String): Int? =
        screen.substringAfter("screen_", "").substringBefore("_").toIntOrNull()

    /**
     * Builds the base properties for every event. capture copies this map first and then lays
     * caller properties over it, so a caller key such as plan or billing_period replaces the value
     * set here.
     */
    private fun commonProperties(source: String): Map<String, Any?> = buildMap {
        put("platform", "android")
        put("app_version", "4.2.23")
        // Prefixes the platform release string, so a release "14" is sent as "android_14".
        put("os_version", "android_${Build.VERSION.RELEASE}")
        // plan and billing_period both come from SubscriptionHelper; a subscriber with no known
        // billing period gets plan "premium" and no billing_period key.
        put("plan", currentPlan())
        put("subscription_status", currentSubscriptionStatus())
        SubscriptionHelper.currentBillingPeriod()?.let { put("billing_period", it) }
        put("source", source)
        // Experiment data is added to every event; failures are ignored.
        runCatching { OnboardingExperiment.assignedVariant() }
            .onSuccess { it?.let { put("experiment_variant", it) } }
        // A null snapshot is left out rather than sent as null, and an exception from it is
        // ignored.
        runCatching { ActiveExperiments.snapshot() }
            .onSuccess { it?.let { put("experiments", it) } }
        // The AI fields are added only when the detector reports a session mode. A load time of
        // zero or less is omitted, and the average inference time is sent converted to a Long.
        runCatching { NudeNetDetector.sessionMode }
            .onSuccess {
                if (it != null) {
                    put("ai_session_mode", it)
                    put("ai_nnapi_failed", NudeNetDetector.nnapiFailed)
                    put("ai_soc", NudeNetDetector.soc)
                    NudeNetDetector.sessionLoadMs.takeIf { ms -> ms > 0 }?.let { ms -> put("ai_load_ms", ms) }
                    NudeNetDetector.inferenceAvgMs?.let { ms -> put("ai_inference_ms", ms.toLong()) }
                }
            }
        // country comes from the default locale, with "ZZ" as the fallback; environment is fixed.
        put("country", country())
        put("environment", "production")
    }


    /**
     * Returns the same base map that events get, minus billing_period; any failure while building
     * it yields an empty map. plan can still carry the billing period, since currentPlan returns
     * it for subscribers.
     */
    fun commonPropertiesForRequest(source: String = "system"): Map<String, Any?> =
        runCatching { commonProperties(source).toMutableMap().apply { remove("billing_period") }.toMap() }
            .getOrDefault(emptyMap())

    private fun country(): String {
        // Uses the default locale's region, upper-cased with a fixed locale so the result does not
        // depend on locale-specific case rules.
        val code = runCatching { Locale.getDefault().country.uppercase(Locale.US) }.getOrDefault("")
        // A locale with no region, or an exception while reading it, gives "ZZ".
        return if (code.isBlank()) "ZZ" else code
    }

    /**
     * Maps the stored disable option to the label sent as disable_method. Both time delay states
     * map to "time_delay", and a failure reading the preference yields "none".
     */
    private fun currentDisableMethod(): String = runCatching {
        when (AppPreferenceUseCase.disableSwitchOption) {
            DisableSwitchOption.TIME_DELAY,
            DisableSwitchOption.TIME_DELAY_ACTIVE -> "time_delay"
            DisableSwitchOption.PASSWORD_PROTECTION -> "password_protection"
            DisableSwitchOption.LONG_SENTENCE -> "long_sentence_password"
            DisableSwitchOption.NONE -> "none"
        }
    }.getOrDefault("none")

    /**
     * Free users get "free"; subscribers get their billing period, or "premium" when none is
     * known.
     */
    private fun currentPlan(): String = when {
        !SubscriptionHelper.isSubscribed() -> "free"
        else -> SubscriptionHelper.currentBillingPeriod() ?: "premium"
    }

    /**
     * Only two values are ever sent: "active" or "none".
     */
    private fun currentSubscriptionStatus(): String =
        if (SubscriptionHelper.isSubscribed()) "active" else "none"

    /**
     * A snapshot of toggles sent with app_launched; if any single getter throws, the whole result
     * is an empty map rather than a partial one.
     */
    fun currentFeatureStates(): Map<String, Boolean> = runCatching {
        mapOf(
            "blockp_enabled" to AppPreferenceUseCase.blockPEnabled,
            "adult_content_blocking" to AppPreferenceUseCase.blockWithAccessibility,
            "ai_nude_blocking" to AppPreferenceUseCase.blockWithAIBlocking,
            "ai_semi_nude_blocking" to AppPreferenceUseCase.blockSemiNudeBlocking,
            "block_newly_installed_apps" to AppPreferenceUseCase.blockNewlyInstalledApps,
            "block_newly_installed_browsers" to AppPreferenceUseCase.blockNewlyInstalledBrowser,
            "block_phone_reboot" to AppPreferenceUseCase.preventRestart,
            "prevent_uninstall" to AppPreferenceUseCase.preventUninstall,
            "block_gambling_sites" to AppPreferenceUseCase.blockGamblingSites,
            "block_social_media" to AppPreferenceUseCase.blockSocialMediaSites,
            "block_whatsapp_channels" to AppPreferenceUseCase.blockWhatsappChannels,
            "block_telegram_search" to AppPreferenceUseCase.blockTelegramSearch,
            "block_facebook_search" to AppPreferenceUseCase.blockFacebookSearch,
            "block_instagram_search" to AppPreferenceUseCase.blockInstaSearch,
            "block_twitter_search" to AppPreferenceUseCase.blockTwitterSearch,
            "block_snapchat_search" to AppPreferenceUseCase.blockSnapchatSearch,
            "block_snapchat_stories" to AppPreferenceUseCase.blockSnapchatStories,
            "block_youtube_search" to AppPreferenceUseCase.blockYoutubeSearch,
            "block_youtube_shorts" to AppPreferenceUseCase.blockYoutubeShorts,
            "lock_blockp" to AppPreferenceUseCase.appLockWithPassCodeValue,
            "password_protection" to AppPreferenceUseCase.passwordProtection,
            "long_sentence_password" to AppPreferenceUseCase.longPasswordProtection,
            "time_delay" to AppPreferenceUseCase.getBlockerBotEnabled(),
            "cross_block_screen_limit" to AppPreferenceUseCase.repeatAttemptLockEnabled,
            "daily_affirmations" to AppPreferenceUseCase.isDailyAffirmationsBlockEnabled,
        )
    }.getOrDefault(emptyMap())

    /**
     * The checks run in order, so an intent carrying both a data URI and the notification extra
     * counts as "deeplink"; a null intent, or one matching none of them, gives "unknown".
     */
    fun entryPointFor(intent: Intent?): String = when {
        intent?.data != null -> "deeplink"
        intent?.getStringExtra("notificationIsFrom") != null -> "notification"
        intent?.action == Intent.ACTION_MAIN -> "app_icon"
        else -> "unknown"
    }

    /**
     * Reports accessibility grants and revocations only when the state actually changes; every
     * failure, including one from the preference store, is swallowed.
     */
    fun accessibilityStateChanged(granted: Boolean, detectedBy: String) {
        try {
            if (!isNewPermissionState("accessibility", granted)) return
            capture(
                event = "permission_status_changed",
                source = "system",
                properties = mapOf(
                    "permission_type" to "accessibility",
                    "status" to if (granted) "granted" else "revoked",
                    "detected_by" to detectedBy,
                ),
            )
        } catch (_: Throwable) {
        }
    }

    /**
     * Any status other than "granted" counts as not granted, so a change from "denied" to
     * "revoked" is not reported. Unlike accessibilityStateChanged, this method has no try around
     * it.
     */
    fun permissionStatusChanged(permissionType: String, status: String) {
        val granted = status == "granted"
        if (!isNewPermissionState(permissionType, granted)) return
        capture(
            event = "permission_status_changed",
            source = "system",
            properties = mapOf(
                "permission_type" to permissionType,
                "status" to status,
            ),
        )
    }

    /**
     * A null referrer is dropped by capture, so the event then carries no referrer key.
     */
    fun appInstalled(installSource: String = "unknown", referrer: String? = null) {
        capture(
            event = "app_installed",
            source = "system",
            properties = mapOf("install_source" to installSource, "referrer" to referrer),
        )
    }

    /**
     * Returns true only when this call sent app_installed.
     */
    fun appInstalledOnce(): Boolean {
        // Checking initialised first keeps an early call from marking the install as reported
        // while capture would drop the event anyway.
        if (!initialised) return false
        if (AppPreferenceUseCase.hasReportedAppInstalled()) return false
        // The flag is stored before sending, so a capture that fails is not retried on a later
        // call.
        AppPreferenceUseCase.setReportedAppInstalled()
        appInstalled()
        return true
    }

    /**
     * Each feature state becomes a property with a feature_ prefix; for example, blockp_enabled is
     * sent as feature_blockp_enabled.
     */
    fun appLaunched(entryPoint: String, featureStates: Map<String, Boolean> = emptyMap()) {
        val properties = buildMap<String, Any?> {
            put("entry_point", entryPoint)
            featureStates.forEach { (key, value) -> put("feature_$key", value) }
        }
        // heard_from goes out as a user property, and only when the stored source is non-blank; an
        // empty map is passed on as null.
        val userProperties = buildMap<String, Any?> {
            runCatching { AppPreferenceUseCase.heardFromSource }.getOrDefault("")
                .takeIf { it.isNotBlank() }
                ?.let { put("heard_from", it) }
        }
        capture("app_launched", "system", properties, if (userProperties.isNotEmpty()) userProperties else null)
    }

    fun appLaunchedOnce(entryPoint: String) {
        if (launchReported) return
        // The flag is set before capture, so a call made before initialize also uses up the single
        // report for this process.
        launchReported = true
        appLaunched(entryPoint, currentFeatureStates())
    }

    /**
     * Version, priority and staleness are optional; capture drops any that are null.
     */
    fun appUpdatePromptShown(
        prompt: String,
        updateType: String,
        availableVersion: Int? = null,
        priority: Int? = null,
        stalenessDays: Int? = null,
    ) {
        capture(
            event = "app_update_prompt_shown",
            source = "system",
            properties = mapOf(
                "update_prompt" to prompt,
                "update_type" to updateType,
                "update_available_version" to availableVersion,
                "update_priority" to priority,
                "update_staleness_days" to stalenessDays,
            ),
        )
    }

    fun appUpdatePromptAction(
        prompt: String,
        updateType: String,
        action: String,
        flow: String? = null,
        availableVersion: Int? = null,
    ) {
        // Each prompt/action/version combination is reported only once.
        val reportKey = "$prompt:$action:${availableVersion ?: "unknown"}"
        // Skips when the preference store reports the key as already recorded. For prompt
        // "banner", action "dismiss" and no version, the key is "banner:dismiss:unknown", so a
        // later call with the same three values sends nothing.
        if (!AppPreferenceUseCase.markUpdatePromptActionReported(reportKey)) return
        capture(
            event = "app_update_prompt_action",
            source = "system",
            properties = mapOf(
                "update_prompt" to prompt,
                "update_type" to updateType,
                "action" to action,
                "update_flow" to flow,
                "update_available_version" to availableVersion,
            ),
        )
    }

    /**
     * Sends a single result property with source fixed as system.
     */
    fun appUpdateResult(result: String) {
        capture(event = "app_update_result", source = "system", properties = mapOf("result" to result))
    }


    /**
     * Every event helper ends up here.
     */
    fun capture(
        event: String,
        source: String = "unknown",
        properties: Map<String, Any?> = emptyMap(),
        userProperties: Map<String, Any?>? = null,
    ) {
        // Before initialize succeeds, events are dropped, not queued.
        if (!initialised) return
        // List item events are skipped while an Advanced Restore is merging server rows.
        if (restoringFromServer && event in RESTORE_SUPPRESSED_EVENTS) return
        // Common properties go in first, then caller properties. A non-null caller value replaces
        // a common one with the same key; a null caller value is skipped and leaves any common
        // value in place.
        val props = HashMap<String, Any?>(commonProperties(source)).apply {
            properties.forEach { (k, v) -> if (v != null) put(k, v) }
        }
        // userProperties are passed on as given; exceptions from the SDK are swallowed.
        runCatching { AnalyticsSdk.capture(event, properties = props, userProperties = userProperties) }
    }


    /**
     * No source is passed, so these events get capture's default "unknown".
     */
    fun screenViewed(screen: String, entryPoint: String = "unknown", mode: String? = null) {
        if (screen !in TRACKED_SCREENS) return
        capture(
            event = "screen_viewed",
            properties = buildMap {
                put("screen", screen)
                put("entry_point", entryPoint)
                // mode is added only when given.
                if (mode != null) put("mode", mode)
            },
        )
    }

    // ---------------------------------------------------------------------
    // Auth / identity
    // ---------------------------------------------------------------------

    fun loginStarted(method: String) {
        // Like loginCompleted, this leaves source at "unknown".
        capture(event = "login_started", properties = mapOf("method" to method))
    }

    fun loginCompleted(method: String) {
        capture(event = "login_completed", properties = mapOf("method" to method))
    }

    /** Identifies the signed-in user and links the analytics device id to it. */
    fun onLoginSucceeded(userId: String, email: String?, name: String?) {
        // Before initialize, nothing is identified and the experiments are not resolved here.
        if (!initialised) return
        val deviceId = AppPreferenceUseCase.getOrCreateAnalyticsDeviceId()
        runCatching {
            // A blank or null email or name is omitted; is_android is always set.
            val userProps = buildMap<String, Any?> {
                if (!email.isNullOrBlank()) put("email", email)
                if (!name.isNullOrBlank()) put("name", name)
                put("is_android", true)
            }
            AnalyticsSdk.identify(userId, userProps)
            // Aliasing after identify links the stored analytics device id with the signed-in user
            // id. Both calls share one runCatching, so if identify throws, the alias is not
            // attempted.
            AnalyticsSdk.alias(deviceId)
        }
        // Runs even when identify or alias failed, since those failures are caught above.
        if (InAppBrowserFeature.INSTANCE.isUnresolved()) InAppBrowserFeature.INSTANCE.resolve()
        if (AlreadyUserExperiment.isUnresolved()) AlreadyUserExperiment.resolve()
    }

    /** Resets the SDK's user state on logout. */
    fun onLoggedOut() {
        if (!initialised) return
        // Exceptions are ignored; the analytics device id kept in preferences is not changed here.
        runCatching { AnalyticsSdk.reset() }
    }

    // ---------------------------------------------------------------------
    // Onboarding
    // ---------------------------------------------------------------------

    fun onboardingStarted(version: String) {
        // All onboarding events use source "onboarding".
        capture(
            event = "onboarding_started",
            source = "onboarding",
            properties = mapOf("onboarding_version" to version),
        )
    }

    /**
     * lastStep is dropped when null.
     */
    fun onboardingCompleted(version: String, secondsSpent: Long, lastStep: String? = null) {
        capture(
            event = "onboarding_completed",
            source = "onboarding",
            properties = mapOf(
                "onboarding_version" to version,
                "seconds_spent" to secondsSpent,
                "last_step" to lastStep,
            ),
        )
    }

    /**
     * Carries the same fields as onboardingCompleted, plus outcome.
     */
    fun onboardingSkipped(version: String, outcome: String, secondsSpent: Long, lastStep: String? = null) {
        capture(
            event = "onboarding_skipped",
            source = "onboarding",
            properties = mapOf(
                "onboarding_version" to version,
                "outcome" to outcome,
                "seconds_spent" to secondsSpent,
                "last_step" to lastStep,
            ),
        )
    }

    /**
     * onboarding_version is fixed to "intro" here; any of the three text fields that is null is
     * dropped.
     */
    fun onboardingHeardAboutUs(heardFrom: String?, purpose: String?, detail: String? = null) {
        capture(
            event = "onboarding_heard_about_us",
            source = "onboarding",
            properties = mapOf(
                "heard_from" to heardFrom,
                "heard_from_detail" to detail,
                "purpose" to purpose,
                "onboarding_version" to "intro",
            ),
        )
    }

    /**
     * Sends only the fixed onboarding version.
     */
    fun alreadyUser() {
        capture(
            event = "already_user",
            source = "onboarding",
            properties = mapOf("onboarding_version" to "intro"),
        )
    }

    // ---------------------------------------------------------------------
    // Blocking / usage (categories and counts only)
    // ---------------------------------------------------------------------

    fun protectionEnabled(mode: String, source: String = "dashboard") {
        // mode comes from the caller, while protectionDisabled always sends "off".
        capture(event = "protection_enabled", source = source, properties = mapOf("mode" to mode))
    }

    fun protectionDisabled(source: String = "dashboard") {
        capture(event = "protection_disabled", source = source, properties = mapOf("mode" to "off"))
    }

    fun protectionStatusReported(isActive: Boolean, mode: String, reportedBy: String) {
        // This explicit check avoids formatting a date for an event that capture would drop
        // anyway.
        if (!initialised) return
        // A new formatter is built on each call; the date uses the device's default time zone and
        // a US locale, giving a year-month-day string with ASCII digits.
        val reportDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        capture(
            event = "protection_status_reported",
            source = "system",
            properties = mapOf(
                "is_active" to isActive,
                "mode" to mode,
                "reported_by" to reportedBy,
                "report_date" to reportDate,
            ),
        )
    }

    /**
     * Every count is optional, and null counts are dropped.
     */
    fun contentBlocked(blockType: String, blocksToday: Int?, blocksTodayThisType: Int?, blocksTotal: Long?) {
        capture(
            event = "content_blocked",
            properties = mapOf(
                "block_type" to blockType,
                "blocks_today" to blocksToday,
                "blocks_today_this_type" to blocksTodayThisType,
                "blocks_total" to blocksTotal,
            ),
        )
    }

    /**
     * Always reported with source "dashboard".
     */
    fun blocklistUsageViewed(timeRange: String, hasUsageData: Boolean) {
        capture(
            event = "blocklist_usage_viewed",
            source = "dashboard",
            properties = mapOf("time_range" to timeRange, "has_usage_data" to hasUsageData),
        )
    }

    fun listItemAdded(
        listType: String?,
        itemType: String,
        ruleType: String?,
        windowCount: Int? = null,
        dailyLimitMinutes: Int? = null,
    ) {
        // Suppressed while the restore flag is set; a null listType or ruleType is dropped.
        capture(
            event = "list_item_added",
            properties = mapOf(
                "list_type" to listType,
                "item_type" to itemType,
                "rule_type" to ruleType,
                "window_count" to windowCount,
                "daily_limit_minutes" to dailyLimitMinutes,
            ),
        )
    }

    fun listItemUpdated(
        listType: String?,
        itemType: String,
        previousRuleType: String?,
        ruleType: String?,
        windowCount: Int? = null,
        dailyLimitMinutes: Int? = null,
        previousItemType: String? = null,
    ) {
        // previous_item_type and previous_rule_type are omitted when the caller passes null.
        capture(
            event = "list_item_updated",
            properties = mapOf(
                "list_type" to listType,
                "item_type" to itemType,
                "previous_item_type" to previousItemType,
                "previous_rule_type" to previousRuleType,
                "rule_type" to ruleType,
                "window_count" to windowCount,
                "daily_limit_minutes" to dailyLimitMinutes,
            ),
        )
    }

    /**
     * Also suppressed during a restore; carries no window or limit fields.
     */
    fun listItemRemoved(listType: String?, itemType: String, ruleType: String?) {
        capture(
            event = "list_item_removed",
            properties = mapOf(
                "list_type" to listType,
                "item_type" to itemType,
                "rule_type" to ruleType,
            ),
        )
    }

    /**
     * Sends both values as given, with source "dashboard".
     */
    fun focusSessionStarted(durationMinutes: Int, selectedItemsCount: Int) {
        capture(
            event = "focus_session_started",
            source = "dashboard",
            properties = mapOf(
                "duration_minutes" to durationMinutes,
                "selected_items_count" to selectedItemsCount,
            ),
        )
    }

    /**
     * completed, minutesElapsed and endReason are passed through unchanged.
     */
    fun focusSessionEnded(completed: Boolean, minutesElapsed: Int, endReason: String) {
        capture(
            event = "focus_session_ended",
            source = "dashboard",
            properties = mapOf(
                "completed" to completed,
                "minutes_elapsed" to minutesElapsed,
                "end_reason" to endReason,
            ),
        )
    }

    /**
     * result defaults to "success"; action is dropped when null.
     */
    fun featureUsed(feature: String, result: String = "success", action: String? = null) {
        capture(
            event = "feature_used",
            properties = mapOf("feature" to feature, "result" to result, "action" to action),
        )
    }

    fun dailyAffirmationsToggled(enabled: Boolean, affirmationCount: Int) {
        // The disable method is looked up only when turning off; when enabling, the null is
        // dropped by capture.
        val disableMethod = if (enabled) null else currentDisableMethod()
        capture(
            event = "feature_toggled",
            source = "settings",
            properties = mapOf(
                "feature" to "daily_affirmations",
                "enabled" to enabled,
                "previous_enabled" to !enabled,
                "affirmation_count" to affirmationCount,
                "disable_method" to disableMethod,
            ),
        )
    }

    /**
     * Reported as a feature_used action rather than a toggle, with the hour passed through
     * unchanged.
     */
    fun affirmationScheduleChanged(scheduledHour: Int) {
        capture(
            event = "feature_used",
            source = "settings",
            properties = mapOf(
                "feature" to "daily_affirmations",
                "action" to "schedule_changed",
                "result" to "success",
                "scheduled_hour" to scheduledHour,
            ),
        )
    }

    fun affirmationSessionEnded(
        action: String,
        result: String,
        affirmationCount: Int,
        completedCount: Int,
        secondsSpent: Long,
        source: String,
    ) {
        // The source is supplied by the caller rather than fixed to settings.
        capture(
            event = "feature_used",
            source = source,
            properties = mapOf(
                "feature" to "daily_affirmations",
                "action" to action,
                "result" to result,
                "affirmation_count" to affirmationCount,
                "completed_count" to completedCount,
                "seconds_spent" to secondsSpent,
            ),
        )
    }

    /**
     * A VPN mode transition. Any mode other than "off" counts as enabled, for
     * both the new and the previous mode.
     */
    fun vpnModeChanged(newMode: String, previousMode: String) {
        // Disable method only when the transition is TO "off".
        val disableMethod = if (newMode == "off") currentDisableMethod() else null
        // Example: newMode "dns" with previousMode "off" gives enabled true, previous_enabled
        // false and no disable_method key. Going to "off" from "dns" reverses both flags and adds
        // the current disable method.
        capture(
            event = "feature_toggled",
            source = "settings",
            properties = mapOf(
                "feature" to "vpn",
                "enabled" to (newMode != "off"),
                "previous_enabled" to (previousMode != "off"),
                "mode" to newMode,
                "previous_mode" to previousMode,
                "disable_method" to disableMethod,
            ),
        )
    }

    fun featureToggled(
        feature: String,
        enabled: Boolean,
        source: String = "settings",
        durationMinutes: Int? = null,
    ) {
        // previous_enabled is taken as the opposite of the new state; the
        // disable method is only looked up when the feature is turned off.
        val disableMethod = if (enabled) null else currentDisableMethod()
        // All toggles share the feature_toggled event name and are told apart by the feature
        // property.
        capture(
            event = "feature_toggled",
            source = source,
            properties = buildMap {
                put("feature", feature)
                put("enabled", enabled)
                put("previous_enabled", !enabled)
                // duration_minutes is present only when given.
                if (durationMinutes != null) put("duration_minutes", durationMinutes)
                // The null put when enabling is dropped by capture, so disable_method appears only
                // when turning a feature off.
                put("disable_method", disableMethod)
            },
        )
    }

    /** Records nothing. */
    fun onboardingScreenViewed(
        screenName: String,
        previousScreen: String?,
        timeSpentSeconds: Long?,
        direction: String,
        screenVariant: String?,
    ) {
    }

    // ---------------------------------------------------------------------
    // Monetisation
    // ---------------------------------------------------------------------

    fun subscriptionInitiated(tier: String, price: Double?, currency: String?) {
        // The tier is sent as billing_period, replacing the one from commonProperties; currency
        // falls back to "unknown", and store is fixed.
        capture(
            event = "subscription_initiated",
            source = "premium",
            properties = buildMap {
                put("billing_period", tier)
                // price is omitted when null rather than sent as zero.
                if (price != null) put("price", price)
                put("currency", currency ?: "unknown")
                put("store", "google")
            },
        )
    }

    fun subscriptionFinished(
        tier: String,
        price: Double?,
        currency: String?,
        status: String,

    ) {
        // Shares the initiated event's fields, plus status.
        capture(
            event = "subscription_finished",
            source = "premium",
            properties = buildMap {
                put("billing_period", tier)
                if (price != null) put("price", price)
                put("currency", currency ?: "unknown")
                put("store", "google")
                put("status", status)
                // Only on "success" are plan and subscription_status set from the tier, overriding
                // what commonProperties derived from SubscriptionHelper at capture time; other
                // statuses keep the common values.
                if (status == "success") {
                    put("plan", tier)
                    put("subscription_status", "active")
                }
            },
        )
    }
}
