/*
 * Holds the dashboard's blocking settings as LiveData fields and the blocker mode as a StateFlow,
 * reading and writing them through injected shared-preference use cases and the
 * AppPreferenceUseCase object. Most getters read one stored value on an IO coroutine, then hop to
 * the main thread to set the matching LiveData. Most setters set the LiveData at once and, in the
 * background, save the value and push it to OnBlockerService so the running blocker follows. The
 * mode in uiState is seeded from storage at construction and changed by selectBlockerMode, which
 * also drives the main switch. One-shot UI signals leave through itemClickEvent and the nullable
 * effect flow, which the UI clears with onEffectConsumed.
 */
package com.obmefen.blocker.dashboard

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.advanced_settings.BlockerMode
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.domain.use_cases.CheckIsNewUserUseCase
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.dashboard.vpn.ui.service.VpnServiceConstants
import com.obmefen.blocker.focus_profile.domain.usecases.DeleteAllFocusProfilesUseCase
import com.obmefen.blocker.model.DnsServer
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.permission_screen.domain.usage_stats.CheckPermissionsUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.GetPushNotificationPermissionUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsNotificationPermissionGrantedPostNotificationUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BatteryOptimizationUtil
import com.obmefen.blocker.utils.BlockNewlyInstalledHelper
import com.obmefen.blocker.utils.BlockVPNAppsHelper
import com.obmefen.blocker.utils.TinyDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import java.util.concurrent.ConcurrentHashMap

/**
 * The class takes no constructor arguments, so the default ViewModel factory can build it; every
 * collaborator is pulled from Koin instead.
 */
class DashboardViewModel : ViewModel() {

    /**
     * Koin's inject returns a Lazy, so each injected field is resolved on its first read rather
     * than at construction; a missing definition only fails when that field is first used.
     */
    private val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)
    private val tinyDB: TinyDB by inject(TinyDB::class.java)
    private val checkIsNewUserUseCase:CheckIsNewUserUseCase by inject(CheckIsNewUserUseCase::class.java)
    private val checkPermissionsUseCase: CheckPermissionsUseCase by inject(CheckPermissionsUseCase::class.java)
    /**
     * Public so callers can reach the use case directly; deleteAllProfiles is the in-class path
     * that runs it off the main thread.
     */
    val deleteAllFocusProfilesUseCase:DeleteAllFocusProfilesUseCase by inject(DeleteAllFocusProfilesUseCase::class.java)
    /**
     * These LiveData fields start with no value (null) and stay empty until the matching get or
     * set method runs, so observers see nothing before that call.
     */
    val mainSwitch = MutableLiveData<Boolean>()
    val blockWithAccessibility = MutableLiveData<Boolean>()
    val blockWithAIBlocking = MutableLiveData<Boolean>()
    val blockUnsupportedBrowsers = MutableLiveData<Boolean>()
    val blockSemiNudeAIBlocking = MutableLiveData<Boolean>()
    val blockFemaleAIBlocking = MutableLiveData<Boolean>()
    val blockNewlyInstalledApps = MutableLiveData<Boolean>()
    val blockNewlyInstalledBrowsers = MutableLiveData<Boolean>()
    val blockVPNApps = MutableLiveData<Boolean>()
    val blockPhoneReboot = MutableLiveData<Boolean>()
    val blockTelegramSearch = MutableLiveData<Boolean>()
    val blockWhatsappChannels = MutableLiveData<Boolean>()
    val blockFacebookSearch = MutableLiveData<Boolean>()
    val blockYoutubeSearch = MutableLiveData<Boolean>()
    val blockYoutubeIncognitoMode = MutableLiveData<Boolean>()
    val blockGamblingSites = MutableLiveData<Boolean>()
    val blockSocialMediaSites = MutableLiveData<Boolean>()
    val blockInstaSearch = MutableLiveData<Boolean>()
    val blockTwitterSearch = MutableLiveData<Boolean>()
    val isAppLockEnabled = MutableLiveData<Boolean>()
    val blockSnapChatSearch = MutableLiveData<Boolean>()
    val blockSnapChatStories = MutableLiveData<Boolean>()
    val blockNotificationPanel = MutableLiveData<Boolean>()
    val blockYouTubeShorts = MutableLiveData<Boolean>()
    val blockInstaAndFacebookReels = MutableLiveData<Boolean>()
    val preventUninstall = MutableLiveData<Boolean>()
    val blockSplitScreen = MutableLiveData<Boolean>()
    val passwordProtection = MutableLiveData<Boolean>()
    val longPasswordProtection = MutableLiveData<Boolean>()
    val timeDelayFeatureProtection = MutableLiveData<Boolean>()
    val ultraPowerSavingMode = MutableLiveData<Boolean>()
    /**
     * Seeded from the inverse of the setup flag read at construction; checkIsNewUser can later
     * correct it from the remote status.
     */
    val isNewUser = MutableLiveData(!AppPreferenceUseCase.isSetupConfirmed)
    private val isOverlayPermissionGrantedUseCase: IsOverlayPermissionGrantedUseCase by inject(IsOverlayPermissionGrantedUseCase::class.java)
    private val isPushNotificationPermissionGrantedUseCase: IsNotificationPermissionGrantedPostNotificationUseCase by inject(IsNotificationPermissionGrantedPostNotificationUseCase::class.java)
    val isOverlayPermission = MutableLiveData<Boolean>()

    /**
     * With an extra buffer of one, tryEmit in onItemClicked can hand one click to a slow collector
     * without suspending; a further click while that slot is full is dropped, and with no
     * collector the click is not kept.
     */
    private val _itemClickEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val itemClickEvent: SharedFlow<String> = _itemClickEvent.asSharedFlow()

    val customMessage= MutableLiveData<String>()
    val customUrl= MutableLiveData<String>()
    private val isNotificationPermissionUseCase: GetPushNotificationPermissionUseCase by inject(GetPushNotificationPermissionUseCase::class.java)

    /**
     * Snapshots taken when the view model is created. updateProfileValues refreshes the three
     * promotion values, but no method in this class writes _isSubscribed again.
     */
    private val _isSubscribed = MutableLiveData(SubscriptionHelper.isSubscribed())
    private val _isPromotionPremiumClaimed = MutableLiveData(Profile.isPromotionPremiumClaimed)
    private val _regularPromotionRemainingDays = MutableLiveData(Profile.regularPromotionRemainingDays)
    private val _premiumPromotionRemainingDays = MutableLiveData(Profile.premiumPromotionRemainingDays)

    val premiumPromotionRemainingDays: LiveData<Int> get() = _premiumPromotionRemainingDays
    val regularPromotionRemainingDays: LiveData<Int> get() = _regularPromotionRemainingDays
    val isPromotionPremiumClaimed: LiveData<Boolean> get() = _isPromotionPremiumClaimed
    val isSubscribed: LiveData<Boolean> get() = _isSubscribed
    /**
     * A getter rather than a stored value, so each read fetches the current DNS server; both mode
     * checks compare its firstServer against a known DNS constant.
     */
    val serverType:DnsServer get() = AppPreferenceUseCase.getDNSServerForVPNSync()
    private val vpnUseCases: VPNUseCases by inject(VPNUseCases::class.java)

    /**
     * mode stays OFF only until loadCurrentMode replaces it with the stored mode; isLoading is not
     * changed by this class.
     */
    data class AppUiState(
        val mode: BlockerMode = BlockerMode.OFF, // Default mode
        val isLoading: Boolean = false
    )

    private val _uiState = MutableStateFlow(AppUiState())
    val uiState: StateFlow<AppUiState> = _uiState.asStateFlow()

    /**
     * The effect is held in a StateFlow, which keeps its latest value and replays it to new
     * collectors, so the UI must call onEffectConsumed after showing a message or it reappears on
     * resubscription.
     */
    sealed interface UiEffect {
        data class ShowMessage(val message: String) : UiEffect
    }

    private val _effect = MutableStateFlow<UiEffect?>(null)
    val effect: StateFlow<UiEffect?> = _effect.asStateFlow()

    /**
     * viewModelScope runs on Dispatchers.Main.immediate, so when the view model is built on the
     * main thread the stored mode lands in uiState before construction finishes.
     */
    init {
        loadCurrentMode()
    }

    private fun showMessage(message: String) {
        _effect.value = UiEffect.ShowMessage(message)
    }


    /**
     * Only changes the in-memory mode shown by the UI; nothing is persisted or sent to the
     * service, unlike selectBlockerMode.
     */
    fun onBlockerModeSelected(mode: BlockerMode) {
        viewModelScope.launch {
                _uiState.update { it.copy(mode = mode) }
        }
    }

    /**
     * Order of steps: store the mode, store the apps-and-websites flag, tell the service, update
     * the main switch, and only then publish the mode, so observers of uiState see a mode whose
     * effects are already applied. Example: NORMAL gives isBlockingEnabled true, and the main
     * switch turns on.
     */
    suspend fun selectBlockerMode(newMode: BlockerMode) {
        AppPreferenceUseCase.setBlockerMode(newMode)
        // Only OFF turns the main switch and apps/websites blocking off; every other mode turns them on.
        val isBlockingEnabled = newMode != BlockerMode.OFF
        AppPreferenceUseCase.blockAppsAndWebsitesEnabled = isBlockingEnabled
        OnBlockerService.setAppsAndWebsiteBlockEnabled(isBlockingEnabled)
        // setMainSwitch sets the LiveData at once and launches the persistence of the switch in
        // viewModelScope.
        setMainSwitch(isBlockingEnabled)
        _uiState.update { it.copy(mode = newMode) }
    }

    /**
     * Has a side effect: when isHighContrast is true it turns semi-nude AI blocking off before
     * returning. The result is true only when b is true, high contrast is off, accessibility
     * blocking is stored on, the VPN is running and its first DNS server is the Cloudflare
     * constant. Example: all of those hold but the first server is the CleanBrowsing constant, so
     * the result is false.
     */
    fun checkIfNormalModeEnabled(b: Boolean, isHighContrast:Boolean):Boolean{
        if (isHighContrast){
            setBlockSemiNudeAIBlocking(false)
        }
        return b && !isHighContrast && AppPreferenceUseCase.blockWithAccessibility && isVPNEnabled() && serverType.firstServer == VpnServiceConstants.cloudFlareDNS1

    }

    /**
     * Pure check with no side effects: b and isSemiNudeEnabled must both be true, accessibility
     * blocking must be on, the VPN must be running and its first DNS server must be the
     * CleanBrowsing constant.
     */
    fun checkIfStrictModeEnabled(b: Boolean, isSemiNudeEnabled:Boolean):Boolean{
        return b && isSemiNudeEnabled  && AppPreferenceUseCase.blockWithAccessibility  && isVPNEnabled() && serverType.firstServer == VpnServiceConstants.cleanBrowsingDNS1
    }

    /**
     * Once setup is confirmed locally, the remote check is skipped and the flag is forced to
     * false. Otherwise the status is fetched on IO with the given tag and the "android" platform,
     * and the result is posted because the coroutine is off the main thread.
     */
    fun checkIsNewUser(tag:String){
        if (AppPreferenceUseCase.isSetupConfirmed) {
            // Also catches the null state, so a LiveData that was never set still ends up false; a
            // value that is already false is left alone to avoid a redundant post.
            if (isNewUser.value!=false){
                isNewUser.postValue(false)
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure from the status check is logged and leaves the value as it is.
            try {
                val isNewUserResponse = checkIsNewUserUseCase.checkStatus(tag, "android")
                val seen: Boolean? = isNewUserResponse?.platforms?.android?.seen
                // Only an explicit "not seen" on Android marks the user as new
                val isNewUserValue = seen == false
                // Traces: seen false gives a new user, and setup stays unconfirmed. Seen true
                // gives not new and confirms setup, so later calls take the early return. A
                // missing response or field gives seen null: the user is shown as not new, but
                // setup is not confirmed, so the next call asks again.
                if (!isNewUserValue && seen != null) {
                    AppPreferenceUseCase.setIsSetupConfirmed(true)
                }
                if (isNewUser.value != isNewUserValue) {
                    isNewUser.postValue(isNewUserValue)
                }
            } catch (e: Exception) {
                Log.e("isNewUser", "isNewUser", e)
            }
        }
    }

    /**
     * Runs in viewModelScope on IO, so the deletion is cancelled if the view model is cleared
     * before it finishes.
     */
    fun deleteAllProfiles(){
        viewModelScope.launch(Dispatchers.IO) {
            deleteAllFocusProfilesUseCase.execute()
        }
    }

    /**
     * Pattern shared by most getters: read on an IO coroutine, then launch on Main because
     * LiveData.value may only be set on the main thread. Both scopes are created ad hoc rather
     * than taken from viewModelScope, so they are not cancelled when the view model is cleared.
     */
    fun getAppLockWithPassCodeValue() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("app_lock_enabled", false)
            CoroutineScope(Dispatchers.Main).launch {
                isAppLockEnabled.value = res
            }
        }
    }

    fun getBlockFacebookSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_search_on_facebook", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockFacebookSearch.value = res
            }
        }
    }

    fun getBlockGamblingSites() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_gambling_sites", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockGamblingSites.value = res
            }

        }
    }

    fun getBlockInstaAndFacebookReels() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_insta_and_facebook_reels", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockInstaAndFacebookReels.value = res
            }
        }
    }

    fun getBlockInstaSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_insta_search", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockInstaSearch.value = res
            }
        }
    }

    fun getBlockNewlyInstalledApps() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_newly_installed_apps", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockNewlyInstalledApps.value = res
            }
        }
    }

    fun getBlockNewlyInstalledBrowsers() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_newly_installed_browser", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockNewlyInstalledBrowsers.value = res
            }
        }
    }

    fun getBlockNotificationPanel() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_notification_panel", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockNotificationPanel.value = res
            }
        }
    }

    /**
     * The phone-reboot flag lives under the "restart_switch_boolean" key, the same key
     * setBlockPhoneReboot writes.
     */
    fun getBlockPhoneReboot() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("restart_switch_boolean", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockPhoneReboot.value = res
            }
        }
    }

    /**
     * Unlike the IO getters, this one runs the preference read inside viewModelScope on the main
     * dispatcher and sets the LiveData directly, with no thread hop.
     */
    fun getBlockSemiNudeAIBlocking() {
        viewModelScope.launch {
            val res = sharedPreferenceUseCases.getBoolean("isAiSemiNudeBlockingEnabled", false)
            blockSemiNudeAIBlocking.value = res
        }
    }

    fun getBlockSnapChatSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_snapchat_search", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockSnapChatSearch.value = res
            }
        }
    }

    fun getBlockSnapChatStories() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_snapchat_stories", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockSnapChatStories.value = res
            }
        }
    }

    fun getBlockSocialMediaSites() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_social_media_sites", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockSocialMediaSites.value = res
            }
        }
    }

    fun getBlockSplitScreen() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_split_screen", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockSplitScreen.value = res
            }
        }
    }

    fun getBlockTelegramSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_search_on_telegram", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockTelegramSearch.value = res
            }
        }
    }

    fun getBlockTwitterSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_twitter_search", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockTwitterSearch.value = res
            }
        }
    }

    fun getBlockUnSupportedBrowsers() {
        viewModelScope.launch {
            val res = sharedPreferenceUseCases.getBoolean("blockUnsupportedBrowsers", false)
            blockUnsupportedBrowsers.value = res
        }
    }

    fun getBlockVPNApps() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_vpn_apps_shared_pref_value", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockVPNApps.value = res
            }
        }
    }

    fun getBlockWhatsappChannels() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_channels_on_whatsapp", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockWhatsappChannels.value = res
            }
        }
    }

    fun getBlockWithAIBlocking() {
        viewModelScope.launch {
            val res = sharedPreferenceUseCases.getBoolean("isAiBlockingEnabled", false)
            blockWithAIBlocking.value = res
        }
    }

    /**
     * The default here is true, unlike the other boolean getters, so a device with nothing stored
     * reports accessibility blocking as on.
     */
    fun getBlockWithAccessibility() {
        viewModelScope.launch {
            val res = sharedPreferenceUseCases.getBoolean("isBlockerEnabled", true)
            blockWithAccessibility.value = res
        }
    }

    fun getBlockYouTubeShorts() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_youtube_shorts", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockYouTubeShorts.value = res
            }

        }
    }

    fun getBlockYoutubeIncognitoMode() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_youtube_incognito_mode", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockYoutubeIncognitoMode.value = res
            }
        }
    }

    /**
     * Reads the "block_youtube_on_telegram" key, the same key setBlockYoutubeSearch writes, so the
     * pair stays consistent.
     */
    fun getBlockYoutubeSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("block_youtube_on_telegram", false)
            CoroutineScope(Dispatchers.Main).launch {
                blockYoutubeSearch.value = res
            }
        }
    }

    fun getCustomMessageForBlockScreen() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getString("set_custom_quote", "")
            CoroutineScope(Dispatchers.Main).launch {
                customMessage.value = res
            }
        }
    }

    /**
     * A saved app name takes priority over a saved URL. Example: app "" and URL "x" gives "x"; app
     * "y" and URL "x" gives "y". setCustomUrl only writes the URL key, so a non-empty saved app
     * still wins on the next read.
     */
    fun getCustomUrl() {
        CoroutineScope(Dispatchers.IO).launch {
            val savedUrl = sharedPreferenceUseCases.getString("set_custom_url", "")
            val savedApp = sharedPreferenceUseCases.getString("set_custom_app", "")
            CoroutineScope(Dispatchers.Main).launch {
                customUrl.value = savedApp.ifEmpty { savedUrl }
            }
        }
    }

    /**
     * These four getters read properties of AppPreferenceUseCase rather than shared-preference
     * keys, but use the same IO-then-Main hop.
     */
    fun getLongPasswordsProtection() {
        CoroutineScope(Dispatchers.IO).launch {
            val enabled = AppPreferenceUseCase.longPasswordProtection
            CoroutineScope(Dispatchers.Main).launch {
                longPasswordProtection.value = enabled
            }

        }
    }

    fun getMainSwitch() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = AppPreferenceUseCase.mainSwitch
            CoroutineScope(Dispatchers.Main).launch {
                mainSwitch.value = res
            }
        }
    }

    /**
     * Counts up to three missing essentials: accessibility permission, battery optimisation
     * (passes when satisfied or skippable) and overlay permission, giving a result from 0 to 3.
     * Notification permissions are not counted. Example: accessibility granted, battery not
     * satisfied, overlay missing gives 2.
     */
    fun getMissingEssentialPermissionsCount(context: Context): Int {
        val states = checkPermissionsUseCase.execute(context)
        var missingPermissions = 0
        if (!states.accessibilityPermission) missingPermissions++
        if (!BatteryOptimizationUtil.isSatisfiedOrSkippable(context)) missingPermissions++
        if (!states.overlayPermission) missingPermissions++
        return missingPermissions
    }

    /**
     * The && short-circuits, so the accessibility service is not checked when the overlay
     * permission is missing.
     */
    fun getOverlayAccessibilityEnabled(): Boolean {
        return isOverlayPermissionGrantedUseCase.execute() && AccessibilityServiceUtils.isAccessibilityServiceEnabled()
    }

    /**
     * Sets the LiveData through value, so it must be called on the main thread.
     */
    fun getOverlayPermission(): Boolean {
        val res = isOverlayPermissionGrantedUseCase.execute()
        isOverlayPermission.value = res
        return isOverlayPermissionGrantedUseCase.execute()
    }

    fun getPasswordProtection() {
        CoroutineScope(Dispatchers.IO).launch {
            val enabled = AppPreferenceUseCase.passwordProtection
            CoroutineScope(Dispatchers.Main).launch {
                passwordProtection.value = enabled
            }
        }
    }

    fun getPreventUninstall() {
        CoroutineScope(Dispatchers.IO).launch {
            val res = sharedPreferenceUseCases.getBoolean("isPreventUninstall", false)
            CoroutineScope(Dispatchers.Main).launch {
                preventUninstall.value = res
            }
        }
    }

    fun getUltraPowerSavingMode() {
        CoroutineScope(Dispatchers.IO).launch {
            val enabled = AppPreferenceUseCase.blockUltraPowerMode
            CoroutineScope(Dispatchers.Main).launch {
                ultraPowerSavingMode.value = enabled
            }
        }
    }

    /**
     * True only when the missing count is 0.
     */
    fun hasAllEssentialPermissions(context: Context): Boolean {
        val message = getMissingEssentialPermissionsCount(context)
        return message == 0
    }

    fun ifNotificationPermissionIsEnabled(): Boolean {
        return isNotificationPermissionUseCase.execute()
    }

    fun isPromotionChallengeAccepted():Boolean{
        return AppPreferenceUseCase.getIsUserEnteredPromotionChallenge()
    }

    fun isPushNotificationPermissionGiven(): Boolean {
        return isPushNotificationPermissionGrantedUseCase.execute()
    }

    fun isVPNEnabled(): Boolean {
        return vpnUseCases.isVPNEnabled()
    }

    fun loadCurrentMode() {
        viewModelScope.launch {
            val currentMode = AppPreferenceUseCase.blockerMode
            _uiState.update { it.copy(mode = currentMode) }
        }
    }

    fun onEffectConsumed() {
        _effect.value = null
    }

    fun onItemClicked(featureName: String) {
        // Returns without suspending; the result of tryEmit is ignored, so a click that does not
        // fit the buffer is lost.
        _itemClickEvent.tryEmit(featureName)
    }

    fun setAppLockWithPassCodeValueTo(b: Boolean) {
        // Through AppPreferenceUseCase (same key), so the lock observer's cached value follows.
        AppPreferenceUseCase.setAppLockWithPassCodeValueTo(b)
        // Set directly, so this method must run on the main thread.
        isAppLockEnabled.value = b
    }

    /**
     * Pattern shared by most setters: the LiveData is set synchronously on the calling (main)
     * thread, while the save and the OnBlockerService update run later on an ad-hoc IO scope that
     * is not tied to the view model.
     */
    fun setBlockFacebookSearch(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_search_on_facebook", b)
            OnBlockerService.setBlockFacebookSearch(b)
        }
        blockFacebookSearch.value = b
    }

    fun setBlockGamblingSites(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_gambling_sites", b)
            OnBlockerService.setBlockGamblingSites(b)
        }
        blockGamblingSites.value = b
    }

    fun setBlockInstaAndFacebookReels(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_insta_and_facebook_reels", b)
            OnBlockerService.setBlockInstaAndFacebookReels(b)
        }
        blockInstaAndFacebookReels.value = b
    }

    fun setBlockInstaSearch(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_insta_search", b)
            OnBlockerService.setBlockSearchInInsta(b)
        }
        blockInstaSearch.value = b
    }

    fun setBlockNewlyInstalledApps(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_newly_installed_apps", b)
            // The helper's current app list is written to TinyDB whether the feature is being
            // enabled or disabled.
            tinyDB.putListString(
                "Block_newly_installed_apps_list", BlockNewlyInstalledHelper.getInstance().appList
            )
            if (b){
                OnBlockerService.setBlockNewlyInstalledApps(b,BlockNewlyInstalledHelper.getInstance().appList,"")
            }else{
                OnBlockerService.setBlockNewlyInstalledApps(b,ArrayList<String>(),"")
            }
            OnBlockerService.setBlockNewlyInstalledApps(b,BlockNewlyInstalledHelper.getInstance().appList,"")

        }
        blockNewlyInstalledApps.value = b
    }

    fun setBlockNewlyInstalledBrowsers(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_newly_installed_browser", b)
            val map = BlockNewlyInstalledHelper.getInstance().appListForBrowserBlocking
            sharedPreferenceUseCases.saveHashMap(
                "block_newly_installed_browsers_list",
                map
            )
            // The service receives a ConcurrentHashMap copy, so later changes to the helper's map
            // do not reach it; the copy constructor throws if the source holds a null key or
            // value.
            val concurrentHashMap = ConcurrentHashMap<String,Boolean>(map)
            OnBlockerService.setBlockNewlyInstalledBrowsers(b, concurrentHashMap, "")
        }
        blockNewlyInstalledBrowsers.value = b
    }

    fun setBlockNotificationPanel(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_notification_panel", b)
            OnBlockerService.setBlockNotificationPanel(b)
        }
        blockNotificationPanel.value = b
    }

    fun setBlockPhoneReboot(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("restart_switch_boolean", b)
            OnBlockerService.setBlockRestartOfPhone(b)
        }
        blockPhoneReboot.value = b
    }

    /**
     * Runs on the main dispatcher and sets the LiveData only after saving and notifying the
     * service, unlike the IO setters. checkIfNormalModeEnabled and turnOffAllFeatures also call
     * it.
     */
    fun setBlockSemiNudeAIBlocking(isEnabled: Boolean) {
        viewModelScope.launch {
            sharedPreferenceUseCases.saveBoolean("isAiSemiNudeBlockingEnabled", isEnabled)
            OnBlockerService.setSemiNudeWithAiBlockingEnabled(isEnabled)
            blockSemiNudeAIBlocking.value = isEnabled
        }
    }

    fun setBlockSnapChatSearch(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_snapchat_search", b)
            OnBlockerService.setBlockSnapchatSearch(b)
        }
        blockSnapChatSearch.value = b
    }

    fun setBlockSnapChatStories(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_snapchat_stories", b)
            OnBlockerService.setBlockSnapchatStories(b)
        }
        blockSnapChatStories.value = b
    }

    fun setBlockSocialMediaSites(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_social_media_sites", b)
            OnBlockerService.setBlockSocialMediaSites(b)
        }
        blockSocialMediaSites.value = b
    }

    fun setBlockSplitScreen(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_split_screen", b)
            OnBlockerService.setBlockSplitScreenEnabled(b)
        }
        blockSplitScreen.value = b
    }

    fun setBlockTelegramSearch(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_search_on_telegram", b)
            OnBlockerService.setBlockTeleSearch(b)
        }
        blockTelegramSearch.value = b
    }

    fun setBlockTwitterSearch(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_twitter_search", b)
            OnBlockerService.setBlockTwitterSearch(b)
        }
        blockTwitterSearch.value = b
    }

    fun setBlockUnSupportedBrowsers(b: Boolean) {
        viewModelScope.launch {
            sharedPreferenceUseCases.saveBoolean("blockUnsupportedBrowsers", b)
            OnBlockerService.setIsUnsupportedBrowsersEnabled(b)
            blockUnsupportedBrowsers.value = b
        }
    }

    fun setBlockVPNApps(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_vpn_apps_shared_pref_value", b)

            // The VPN app map is seeded only when nothing is stored yet. Example: on first use the
            // stored map is empty, so the helper's default map is saved; on later calls the user's
            // stored map is kept.
            var map = sharedPreferenceUseCases.getHashMap("block_vpn_apps", HashMap<String, Boolean>())
            if (map.isEmpty()) {
                val hashmap: HashMap<String, Boolean> =
                    BlockVPNAppsHelper.getInstance().vpnAppsAndNonVPNAppsWithTrueAndFalseAssignedValues
                sharedPreferenceUseCases.saveHashMap("block_vpn_apps", hashmap)
            }
            // Re-reads after the possible seeding, so the service receives what is actually stored
            // and not the helper's map directly.
            map = sharedPreferenceUseCases.getHashMap("block_vpn_apps", HashMap<String, Boolean>())
            val concurrentHashMap = ConcurrentHashMap<String,Boolean>(map)
            OnBlockerService.setBlockVPNOverideByOtherApps(b, concurrentHashMap)
        }
        blockVPNApps.value = b
    }

    fun setBlockWhatsappChannels(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_channels_on_whatsapp", b)
            OnBlockerService.setBlockWhatsappChannels(b)
        }
        blockWhatsappChannels.value = b
    }

    fun setBlockWithAIBlocking(isEnabled: Boolean) {
        viewModelScope.launch {
            sharedPreferenceUseCases.saveBoolean("isAiBlockingEnabled", isEnabled)
            OnBlockerService.setIsAiBlockingEnabled(isEnabled)
            blockWithAIBlocking.value = isEnabled
        }
    }

    /**
     * Enabling may also turn the main switch on: turnBlockPOnIfOff reports whether that happened,
     * and if so the LiveData shows it and the mode moves to NORMAL. Disabling skips this branch,
     * so the main switch and mode are left unchanged.
     */
    fun setBlockWithAccessibility(isEnabled: Boolean) {
        viewModelScope.launch {
            sharedPreferenceUseCases.saveBoolean("isBlockerEnabled", isEnabled)
            OnBlockerService.setBlockerEnabled(isEnabled)
            blockWithAccessibility.value = isEnabled

            // If the user just turned the blocker ON (true), check if we need to turn the main switch ON too.
            if (isEnabled) {
                val turnOnMainSwitch = AppPreferenceUseCase.turnBlockPOnIfOff()
                if (turnOnMainSwitch) {
                    // The LiveData is set directly rather than through setMainSwitch, so
                    // persistMainSwitch is not called from here.
                    mainSwitch.value = true
                    // Also switch the UI mode to normal
                    _uiState.update { it.copy(mode = BlockerMode.NORMAL) }
                }
            }
        }
    }

    fun setBlockYouTubeShorts(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_youtube_shorts", b)
            OnBlockerService.setBlockYoutubeShorts(b)
        }
        blockYouTubeShorts.value = b
    }

    fun setBlockYoutubeIncognitoMode(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_youtube_incognito_mode", b)
            OnBlockerService.setBlockYoutubeIncognitoMode(b)
        }
        blockYoutubeIncognitoMode.value = b
    }

    fun setBlockYoutubeSearch(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_youtube_on_telegram", b)
            OnBlockerService.setBlockYoutubeSearch(b)
        }
        blockYoutubeSearch.value = b
    }

    /**
     * Only saves the text; nothing is sent to OnBlockerService here.
     */
    fun setCustomMessageForBlockScreen(customMsg: String) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveString("set_custom_quote", customMsg)
        }
        customMessage.value = customMsg
    }

    fun setCustomUrl(url: String) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveString("set_custom_url", url)
        }
        customUrl.value = url
    }

    /**
     * These setters launch their persist call in viewModelScope and set the LiveData at once, so
     * the UI updates before the write completes, and the write is cancelled if the view model is
     * cleared first.
     */
    fun setLongPasswordProtection(b: Boolean) {
        viewModelScope.launch { persistLongPasswordProtection(b) }
        longPasswordProtection.value = b
    }

    fun setMainSwitch(b: Boolean) {
        viewModelScope.launch { persistMainSwitch(b) }
        mainSwitch.value = b
    }

    fun setPasswordProtection(b: Boolean) {
        viewModelScope.launch { persistPasswordProtection(b) }
        passwordProtection.value = b
    }

    fun setPreventUninstall(b: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("isPreventUninstall", b)
            OnBlockerService.setPreventUninstallEnabled(b)
        }
        preventUninstall.value = b
    }

    fun setPromotionChallenge(isAccepted:Boolean){
        AppPreferenceUseCase.setIsUserEnteredPromotionChallenge(isAccepted)
    }

    fun setServerType(type:Int) {
        vpnUseCases.setServerType(type)
    }

    fun setUltraPowerSavingMode(b: Boolean) {
        viewModelScope.launch { persistUltraPowerSavingMode(b) }
        // Uses postValue, unlike its sibling setters, so the change reaches observers on a later
        // main-thread pass and this method may be called from any thread.
        ultraPowerSavingMode.postValue(b)
    }

    /**
     * Each call launches its own viewModelScope coroutine, so the four updates run in call order
     * on the main thread. The main switch itself is not touched, and
     * setBlockWithAccessibility(false) skips its main-switch branch.
     */
    fun turnOffAllFeatures() {
        setBlockWithAIBlocking(false)
        setBlockSemiNudeAIBlocking(false)
        setBlockWithAccessibility(false)
        setBlockUnSupportedBrowsers(false)
    }

    /**
     * Re-reads the three promotion values from Profile using value, so it must run on the main
     * thread; the subscription flag keeps its construction-time snapshot.
     */
    fun updateProfileValues() {
        _isPromotionPremiumClaimed.value = Profile.isPromotionPremiumClaimed
        _regularPromotionRemainingDays.value = Profile.regularPromotionRemainingDays
        _premiumPromotionRemainingDays.value = Profile.premiumPromotionRemainingDays
    }
}
