/*
 * ViewModel for a screen of custom app sites, keeping one UI state flow that starts with every
 * site from the repository and changes through saved-settings updates and user events. Sites
 * enforced by accessibility skip the replace flow; their toggles are read from and written to the
 * app preference flags and the running blocker service. Other sites go through a Replace then
 * SignIn prompt, or open directly once an account was ever signed in. The site being handed over
 * is stored in preferences while the user leaves for permissions, and init reopens its prompt. The
 * setUp key set is recomputed after init, replace, clear and dismiss.
 */
package com.obmefen.blocker.custom_app_browser.presentation.viewmodel

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSiteRepository
import com.obmefen.blocker.custom_app_browser.domain.repository.ReplacedAppRepository
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppAccountsUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSettingsUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppSettingsUseCase
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppReplaceStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class CustomizeSocialMediaViewModel(
    private val siteRepository: CustomAppSiteRepository,
    private val getSettings: GetCustomAppSettingsUseCase,
    private val saveSettings: SaveCustomAppSettingsUseCase,
    private val getAccounts: GetCustomAppAccountsUseCase,
    private val replacedApps: ReplacedAppRepository,
) : ViewModel() {
    /**
     * Resolved lazily through Koin and used only by isInstalled, which runs on the IO dispatcher.
     */
    private val packageManager: PackageManager by inject(PackageManager::class.java)

    /**
     * Declared before init, so the state already holds the site list when init calls refreshSetUp.
     */
    private val _uiState = MutableStateFlow(
        CustomizeSocialMediaUiState(sites = siteRepository.all()),
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Computes setUp from the initial site list before any settings arrive from the collector
        // below.
        refreshSetUp()
        viewModelScope.launch {
            // Collects for the life of viewModelScope; each emission replaces the whole settings
            // field.
            getSettings.observeAll().collect { all ->
                _uiState.value = _uiState.value.copy(settings = all)
            }
        }

        // Resume after leaving for permissions: if a site was being handed over,
        // reopen the replace prompt for it.
        val handoverKey = AppPreferenceUseCase.customAppHandoverSite
        // The key is cleared before the lookup, so the prompt reopens at most once; unknown keys
        // and accessibility-enforced sites are dropped silently.
        if (handoverKey.isNotEmpty()) {
            AppPreferenceUseCase.clearCustomAppHandoverSite()
            siteRepository.byKey(handoverKey)?.takeIf { !it.enforcedByAccessibility }?.let { site ->
                _uiState.value = _uiState.value.copy(
                    replacing = site,
                    replaceStep = CustomAppReplaceStep.Replace,
                )
            }
        }
    }

    fun settingsFor(site: CustomAppSite): CustomAppSettings {
        var settings = getSettings(site.key)
        // Other sites return the stored settings unchanged; accessibility sites overlay only the
        // toggles listed in inRealApp, reading each preference at call time.
        if (!site.enforcedByAccessibility) return settings
        // Accessibility-enforced sites show the app preference flags instead
        // of the saved value — see inRealApp().
        inRealApp(site.key).forEach { (toggle, prefGetter) ->
            settings = settings.with(toggle, prefGetter())
        }
        return settings
    }

    /**
     * Toggles of Snapchat and WhatsApp that are backed by the app preference
     * flags rather than by the saved custom-app settings.
     */
    private fun inRealApp(siteKey: String): Map<CustomAppToggle, () -> Boolean> =
        when (siteKey) {
            "snapchat" -> mapOf(
                CustomAppToggle.HIDE_SEARCH to { AppPreferenceUseCase.blockSnapchatSearch },
                CustomAppToggle.HIDE_STORIES to { AppPreferenceUseCase.blockSnapchatStories },
            )
            "whatsapp" -> mapOf(
                CustomAppToggle.HIDE_CHANNELS to { AppPreferenceUseCase.blockWhatsappChannels },
            )
            else -> emptyMap()
        }

    /**
     * Leads to one of three states: the settings sheet, a direct open, or the replace prompt.
     */
    fun onOpenRequested(site: CustomAppSite) {
        if (site.enforcedByAccessibility) {
            // Accessibility-enforced sites just open their settings.
            _uiState.value = _uiState.value.copy(editing = site)
            return
        }
        // Once signed in, never run the replace flow again.
        val everSignedIn = getAccounts(site.key).everSignedIn
        _uiState.value = if (everSignedIn) {
            _uiState.value.copy(openDirectly = site)
        } else {
            // A site whose apps are already replaced starts at SignIn; otherwise it starts at
            // Replace.
            _uiState.value.copy(replacing = site, replaceStep = stepFor(site))
        }
    }

    /**
     * Clears the one-shot openDirectly so the UI does not open the site again on the next state
     * emission.
     */
    fun onOpened() {
        _uiState.value = _uiState.value.copy(openDirectly = null)
    }

    fun onEdit(site: CustomAppSite) {
        _uiState.value = _uiState.value.copy(editing = site)
    }

    fun onDismissSheet() {
        _uiState.value = _uiState.value.copy(editing = null)
    }

    fun onSave(newSettings: CustomAppSettings) {
        // Settings are saved even when no site is being edited; the editing site only decides what
        // follows the save.
        saveSettings(newSettings)
        val site = _uiState.value.editing ?: return
        if (site.enforcedByAccessibility) {
            applyInRealApp(newSettings)
            _uiState.value = _uiState.value.copy(editing = null)
            return
        }
        // Same check as onOpenRequested: only offer sign-in/replace to a
        // site without a confirmed login.
        val everSignedIn = getAccounts(site.key).everSignedIn
        // A signed-in site gets replacing null and openDirectly set; otherwise the reverse, with
        // the step chosen by stepFor.
        _uiState.value = _uiState.value.copy(
            editing = null,
            replacing = if (everSignedIn) null else site,
            replaceStep = stepFor(site),
            // Already signed in: open the site directly.
            openDirectly = if (everSignedIn) site else null,
        )
    }

    /**
     * Writes a settings change for an in-real-app site (see [inRealApp]) to
     * the app preferences and to the running blocker service.
     */
    private fun applyInRealApp(settings: CustomAppSettings) {
        // Only toggles present in the inRealApp map are written; for a site not in that map
        // nothing is written here beyond saveSettings.
        inRealApp(settings.siteKey).forEach { (toggle, _) ->
            write(settings.siteKey, toggle, settings.isOn(toggle))
        }
    }

    /**
     * Each matched pair sets both the persisted preference and the live service flag, so the
     * change holds now and after a restart; any other pair is ignored.
     */
    private fun write(siteKey: String, toggle: CustomAppToggle, isOn: Boolean) {
        when {
            siteKey == "snapchat" && toggle == CustomAppToggle.HIDE_SEARCH -> {
                AppPreferenceUseCase.blockSnapchatSearch = isOn
                OnBlockerService.blockSnapchatSearch = isOn
            }
            siteKey == "snapchat" && toggle == CustomAppToggle.HIDE_STORIES -> {
                AppPreferenceUseCase.blockSnapchatStories = isOn
                OnBlockerService.blockSnapchatStories = isOn
            }
            siteKey == "whatsapp" && toggle == CustomAppToggle.HIDE_CHANNELS -> {
                AppPreferenceUseCase.blockWhatsappChannels = isOn
                OnBlockerService.blockWhatsappChannels = isOn
            }
        }
    }

    private fun stepFor(site: CustomAppSite): CustomAppReplaceStep =
        if (replacedApps.isSiteReplaced(site.key)) CustomAppReplaceStep.SignIn
        else CustomAppReplaceStep.Replace

    /**
     * The step moves to SignIn at once, before the repository write below has finished.
     */
    fun onReplace() {
        val site = _uiState.value.replacing ?: return
        _uiState.value = _uiState.value.copy(replaceStep = CustomAppReplaceStep.SignIn)
        viewModelScope.launch {
            // The lookups and the repository write run off the main thread. refreshSetUp then runs
            // back on the viewModelScope dispatcher, after the write, so setUp reflects the
            // new replacement.
            withContext(Dispatchers.IO) {
                // Packages that are not installed are dropped: a site listing two packages with
                // one installed is replaced with a one-element list.
                val packages = site.packageNames.filter { isInstalled(it) }
                replacedApps.replace(site.key, packages)
            }
            // Runs after withContext returns, so setUp sees the new replacement.
            refreshSetUp()
        }
    }

    fun onClearRequested(site: CustomAppSite) {
        _uiState.value = _uiState.value.copy(editing = null, clearing = site)
    }

    fun onDismissClear() {
        _uiState.value = _uiState.value.copy(clearing = null)
    }

    /**
     * Recomputes setUp because clearing may change the replacement or account state that isSetUp
     * reads.
     */
    fun onClearDone() {
        _uiState.value = _uiState.value.copy(clearing = null)
        refreshSetUp()
    }

    /**
     * Stores only the site's key; init looks it up again and reopens the Replace step.
     */
    fun onLeavingForPermissions() {
        val site = _uiState.value.replacing ?: return
        AppPreferenceUseCase.customAppHandoverSite = site.key
    }

    fun onDismissReplace() {
        // Clears the stored handover so a later start does not reopen a prompt the user dismissed.
        AppPreferenceUseCase.clearCustomAppHandoverSite()
        _uiState.value = _uiState.value.copy(replacing = null)
        refreshSetUp()
    }

    /**
     * Accessibility-enforced sites are never counted as set up, whatever their accounts or
     * replacements.
     */
    private fun isSetUp(site: CustomAppSite): Boolean =
        !site.enforcedByAccessibility &&
            (replacedApps.isSiteReplaced(site.key) || getAccounts(site.key).everSignedIn)

    private fun refreshSetUp() {
        _uiState.value = _uiState.value.copy(
            setUp = _uiState.value.sites.filter { isSetUp(it) }.map { it.key }.toSet(),
        )
    }

    /**
     * Any Throwable, including a missing package, counts as not installed.
     */
    private fun isInstalled(pkg: String): Boolean =
        try {
            packageManager.getPackageInfo(pkg, 0)
            true
        } catch (_: Throwable) {
            false
        }
}
