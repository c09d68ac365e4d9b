package com.obmefen.blocker.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import com.blocking.sites.R
import com.blocking.sites.databinding.FragmentDashBinding
import com.obmefen.blocker.accountibility_partner.AccountabilityPartnerActivity
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.check_password_dialog.FeatureNames
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaPromoDialog
import com.obmefen.blocker.custom_app_browser.presentation.ui.guardCustomAppChange
import com.obmefen.blocker.dashboard.container.DashboardContainerFragment
import com.obmefen.blocker.dashboard.set_custom_url.domain.ChoseCustomRedirectionDialog
import com.obmefen.blocker.presenter.dialog.CustomUrlandMessageDialog
import com.obmefen.blocker.stats_analytics.dashboard.domain.usecase.GetStatsAnalyticsUseCase
import com.obmefen.blocker.stats_analytics.presentation.activity.StatsAnalyticsActivity
import com.obmefen.blocker.streak_screen.ui.BlockerStreakActivity
import com.obmefen.blocker.streak_screen.ui.StreakViewModel
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The dashboard's first page (DashboardContainerFragment page 0): one switch per blocking
 * feature. Each switch shows the stored value DashboardViewModel reads and, when the user flips
 * it, hands the new value to the view model's setter, which stores it and tells the blocking
 * service. Two buttons open the block screen's redirect URL and message dialog. On top,
 * the streak card (StreakCardCollector) shows the streak and opens the streak screen, and the
 * app-usage card shows today's usage; its "See all apps" opens the stats screen. Until the user
 * answers it (Later or Try), the customize-social-media promo shows over the dashboard; Try opens
 * the section on the advanced-settings page. Turning a switch off first passes the barrier that
 * guards disabling (guardCustomAppChange) with the switch's feature key.
 */
class DashFragment : Fragment() {

    internal var _binding: FragmentDashBinding? = null
    private val binding get() = _binding!!
    private val viewModel: DashboardViewModel by activityViewModels()
    internal val streakViewModel: StreakViewModel by viewModels()
    private val getStatsAnalyticsUseCase: GetStatsAnalyticsUseCase by inject()

    /**
     * A switch, the value it shows, the read that fills that value, the write for a flip and the
     * feature key (FeatureNames) the barrier names when the switch is turned off.
     */
    private class Switch(
        val view: CompoundButton,
        val value: LiveData<Boolean>,
        val load: () -> Unit,
        val save: (Boolean) -> Unit,
        val key: String,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        listOf(
            Switch(b.mainSwitch, viewModel.mainSwitch, viewModel::getMainSwitch, viewModel::setMainSwitch, getString(FeatureNames.APPS_AND_WEBSITE_BLOCKING_SWITCH)),
            Switch(b.blockWithAccessibilitySwitch, viewModel.blockWithAccessibility, viewModel::getBlockWithAccessibility, viewModel::setBlockWithAccessibility, "Adult_Content_Blocking"),
            Switch(b.blockWithAiSwitch, viewModel.blockWithAIBlocking, viewModel::getBlockWithAIBlocking, viewModel::setBlockWithAIBlocking, "AI_Nude_Blocking"),
            Switch(b.blockSemiNudeAiSwitch, viewModel.blockSemiNudeAIBlocking, viewModel::getBlockSemiNudeAIBlocking, viewModel::setBlockSemiNudeAIBlocking, "AI_Semi_Nude_Blocking"),
            Switch(b.blockUnsupportedBrowsersSwitch, viewModel.blockUnsupportedBrowsers, viewModel::getBlockUnSupportedBrowsers, viewModel::setBlockUnSupportedBrowsers, "Unsupported_Browsers_Blocking"),
            Switch(b.preventUninstallSwitch, viewModel.preventUninstall, viewModel::getPreventUninstall, viewModel::setPreventUninstall, "Prevent_Uninstall_Setting"),
            Switch(b.blockNewlyInstalledAppsSwitch, viewModel.blockNewlyInstalledApps, viewModel::getBlockNewlyInstalledApps, viewModel::setBlockNewlyInstalledApps, "Newly_Installed_Apps_Blocking"),
            Switch(b.blockNewlyInstalledBrowsersSwitch, viewModel.blockNewlyInstalledBrowsers, viewModel::getBlockNewlyInstalledBrowsers, viewModel::setBlockNewlyInstalledBrowsers, "Newly_Installed_Browsers_Blocking"),
            Switch(b.blockVpnAppsSwitch, viewModel.blockVPNApps, viewModel::getBlockVPNApps, viewModel::setBlockVPNApps, "VPN_Apps_Blocking"),
            Switch(b.blockPhoneRebootSwitch, viewModel.blockPhoneReboot, viewModel::getBlockPhoneReboot, viewModel::setBlockPhoneReboot, "Phone_Reboot_Blocking"),
            Switch(b.blockInstaAndFacebookReelsSwitch, viewModel.blockInstaAndFacebookReels, viewModel::getBlockInstaAndFacebookReels, viewModel::setBlockInstaAndFacebookReels, "Instagram_and_Facebook_Reels_Blocking"),
            Switch(b.blockYoutubeShortsSwitch, viewModel.blockYouTubeShorts, viewModel::getBlockYouTubeShorts, viewModel::setBlockYouTubeShorts, "YouTube_Shorts_Blocking"),
            Switch(b.blockInstaSearchSwitch, viewModel.blockInstaSearch, viewModel::getBlockInstaSearch, viewModel::setBlockInstaSearch, "Instagram_Search_Blocking"),
            Switch(b.blockFacebookSearchSwitch, viewModel.blockFacebookSearch, viewModel::getBlockFacebookSearch, viewModel::setBlockFacebookSearch, "Facebook_Search_Blocking"),
            Switch(b.blockTwitterSearchSwitch, viewModel.blockTwitterSearch, viewModel::getBlockTwitterSearch, viewModel::setBlockTwitterSearch, "Twitter_Search_Blocking"),
            Switch(b.blockTelegramSearchSwitch, viewModel.blockTelegramSearch, viewModel::getBlockTelegramSearch, viewModel::setBlockTelegramSearch, "Telegram_Search_Blocking"),
            Switch(b.blockYoutubeSearchSwitch, viewModel.blockYoutubeSearch, viewModel::getBlockYoutubeSearch, viewModel::setBlockYoutubeSearch, "YouTube_Search_Blocking"),
            Switch(b.blockYoutubeIncognitoSwitch, viewModel.blockYoutubeIncognitoMode, viewModel::getBlockYoutubeIncognitoMode, viewModel::setBlockYoutubeIncognitoMode, "YouTube_Incognito_Mode_Blocking"),
            Switch(b.blockSnapchatSearchSwitch, viewModel.blockSnapChatSearch, viewModel::getBlockSnapChatSearch, viewModel::setBlockSnapChatSearch, "Snapchat_Search_Blocking"),
            Switch(b.blockSnapchatStoriesSwitch, viewModel.blockSnapChatStories, viewModel::getBlockSnapChatStories, viewModel::setBlockSnapChatStories, "Snapchat_Stories_Blocking"),
            Switch(b.blockWhatsappChannelsSwitch, viewModel.blockWhatsappChannels, viewModel::getBlockWhatsappChannels, viewModel::setBlockWhatsappChannels, "WhatsApp_Channels_Blocking"),
            Switch(b.blockGamblingSitesSwitch, viewModel.blockGamblingSites, viewModel::getBlockGamblingSites, viewModel::setBlockGamblingSites, "Gambling_Sites_Blocking"),
            Switch(b.blockSocialMediaSitesSwitch, viewModel.blockSocialMediaSites, viewModel::getBlockSocialMediaSites, viewModel::setBlockSocialMediaSites, "Social_Media_Blocking"),
            Switch(b.blockNotificationPanelSwitch, viewModel.blockNotificationPanel, viewModel::getBlockNotificationPanel, viewModel::setBlockNotificationPanel, getString(R.string.dash_block_notification_panel_text)),
            Switch(b.blockSplitScreenSwitch, viewModel.blockSplitScreen, viewModel::getBlockSplitScreen, viewModel::setBlockSplitScreen, "Split_Screen_Blocking"),
            Switch(b.appLockSwitch, viewModel.isAppLockEnabled, viewModel::getAppLockWithPassCodeValue, viewModel::setAppLockWithPassCodeValueTo, "App_Lock_Setting"),
            Switch(b.ultraPowerSavingSwitch, viewModel.ultraPowerSavingMode, viewModel::getUltraPowerSavingMode, viewModel::setUltraPowerSavingMode, getString(R.string.dash_ultra_power_saving_text)),
        ).forEach { switch ->
            switch.value.observe(viewLifecycleOwner) { checked ->
                if (switch.view.isChecked != checked) switch.view.isChecked = checked
            }
            switch.view.setOnCheckedChangeListener { view, checked ->
                // Only the user's flips are saved; a value shown from storage equals the stored one.
                if (switch.value.value == checked) return@setOnCheckedChangeListener
                if (checked) return@setOnCheckedChangeListener switch.save(true)
                // Turning off passes the barrier that guards disabling; until it lets the change
                // through the switch shows on again, so a refusal or cancel leaves it on.
                var allowed = false
                guardCustomAppChange(requireContext(), switch.key) { allowed = true; switch.save(false) }
                if (!allowed) view.isChecked = true
            }
            switch.load()
        }
        viewModel.customUrl.observe(viewLifecycleOwner) { b.customUrlText.text = it }
        viewModel.customMessage.observe(viewLifecycleOwner) { b.customMessageText.text = it }
        b.customUrlButton.setOnClickListener { openCustomRedirect() }
        b.customMessageButton.setOnClickListener { openCustomUrlOrMessage(isCustomMessage = true) }
        viewModel.getCustomUrl()
        viewModel.getCustomMessageForBlockScreen()
        viewModel.passwordProtection.observe(viewLifecycleOwner) { showProtection() }
        viewModel.longPasswordProtection.observe(viewLifecycleOwner) { showProtection() }
        b.protectionButton.setOnClickListener { startActivity(Intent(requireContext(), AccountabilityPartnerActivity::class.java)) }
        viewLifecycleOwner.lifecycleScope.launch { streakCardUpdateApiDataFetch() }
        b.streakCard.setOnClickListener { startActivity(Intent(requireContext(), BlockerStreakActivity::class.java)) }
        b.appUsageCard.setContent {
            val usage by produceState<AppUsageUiState?>(null) {
                value = getStatsAnalyticsUseCase.getDaily(0).toAppUsageUiState(requireContext())
            }
            usage?.let { state ->
                AppUsageDashboardCard(state = state, onClick = {
                    startActivity(Intent(requireContext(), StatsAnalyticsActivity::class.java))
                })
            }
        }
        if (!AppPreferenceUseCase.customizeSocialMediaPromoSeen) {
            val promo = ComposeView(requireContext())
            b.dashSwitchList.addView(promo)
            // Disposing the composition closes the dialog (inside the pager a detached view keeps it);
            // the view leaves the list, else its next measure composes the promo again.
            val seen = { AppPreferenceUseCase.customizeSocialMediaPromoSeen = true; promo.disposeComposition(); b.dashSwitchList.removeView(promo) }
            promo.setContent {
                BlockerTheme {
                    CustomizeSocialMediaPromoDialog(onLaterClick = seen, onTryClick = {
                        seen()
                        (parentFragment as? DashboardContainerFragment)?.viewPager?.currentItem = 1
                    })
                }
            }
        }
    }

    /** Read again on each return, so the row shows what the protections screen turned on or off. */
    override fun onResume() {
        super.onResume()
        viewModel.getPasswordProtection()
        viewModel.getLongPasswordsProtection()
    }

    /** The protection that guards turning things off, in the barrier's order (the blocker bot first). */
    private fun showProtection() {
        binding.protectionText.setText(when {
            AppPreferenceUseCase.getBlockerBotEnabled() -> R.string.dash_protection_time_delay_text
            viewModel.passwordProtection.value == true -> R.string.dash_protection_password_text
            viewModel.longPasswordProtection.value == true -> R.string.dash_protection_long_sentence_text
            else -> R.string.dash_protection_none_text
        })
    }

    /** The block screen's redirect URL or message; what the dialog saved is read back when it closes. */
    private fun openCustomUrlOrMessage(isCustomMessage: Boolean) {
        val dialog = CustomUrlandMessageDialog.newInstance(isCustomMessage)
        dialog.setOnDismissListener { isDismiss ->
            if (isDismiss) {
                viewModel.getCustomUrl()
                viewModel.getCustomMessageForBlockScreen()
            }
        }
        dialog.show(childFragmentManager, "CustomUrlandMessageDialog")
    }

    /** The block screen's redirect, a URL or an app; what the dialog saved is read back when it closes. */
    private fun openCustomRedirect() {
        val dialog = ChoseCustomRedirectionDialog.newInstance()
        dialog.setOnDismissListener(object : ChoseCustomRedirectionDialog.OnDismissListener {
            override fun onItemClick(type: Int) = viewModel.getCustomUrl()
        })
        dialog.show(childFragmentManager, "ChoseCustomRedirectionDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
