/*
 * Builds the app's dependency container once per process and then attaches behaviour that belongs
 * to the whole process. onCreate starts Koin with the Application as its Context and one flat list
 * of feature modules. Any activity, fragment, service or view model that injects a dependency is
 * served from these declarations. Analytics start only after Koin is up. The last step registers
 * an observer on the process lifecycle rather than on a single screen. Adding a feature means
 * adding its module to the list; the order of entries is not a start-up order.
 */
package com.obmefen.blocker

import android.app.Application
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.AppPreferenceModuleKt
import com.obmefen.blocker.block_screen.analytics.di.blockAnalyticsModule
import com.obmefen.blocker.blocklist.di.blockListModule
import com.obmefen.blocker.custom_app_browser.di.CustomAppBrowserModuleKt
import com.obmefen.blocker.focus_mode.di.focusModeModule
import com.obmefen.blocker.focus_profile.di.FocusProfileModuleKt
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogModuleKt
import com.obmefen.blocker.presenter.dialog.edit_website_and_keyword_dialog.Edit_website_and_keyword_moduleKt
import com.obmefen.blocker.presenter.dialog.keyword_web_dialog.KeywordandwebsiteModuleKt
import com.obmefen.blocker.forum_screen.di.communityForumModule
import com.obmefen.blocker.notifications.di.notificationsModule
import com.obmefen.blocker.dashboard.block_in_browser.di.BlockInAppUseCaseModuleKt
import com.obmefen.blocker.dashboard.block_in_browser.di.blockInAppModule
import com.obmefen.blocker.dashboard.di.dashboardModule
import com.obmefen.blocker.pass_word_lock.AppLockLifecycleObserver
import com.obmefen.blocker.pass_word_lock.di.PassWordLockModuleKt
import androidx.lifecycle.ProcessLifecycleOwner
import com.obmefen.blocker.dashboard.password_protection.PasswordProtectionModuleKt
import com.obmefen.blocker.dashboard.vpn.di.VpnmoduleKt
import com.obmefen.blocker.more_options_bottom_dialog.moreOptionsModule
import com.obmefen.blocker.permission_screen.di.PermissionScreenModuleKt
import com.obmefen.blocker.presenter.RatingBottomDialog.Rating_bottom_dialogKt
import com.obmefen.blocker.dashboard.pruddy_banner_dialog.PruddyBannerModuleKt
import com.obmefen.blocker.profile_screen.di.profileScreenModule
import com.obmefen.blocker.punishment.di.PunishmentModuleKt
import com.obmefen.blocker.rest_api.di.networkModule
import com.obmefen.blocker.sign_in.di.signInModule
import com.obmefen.blocker.schedule_focus_bottom_dialog.di.scheduleFocusModule
import com.obmefen.blocker.service.di.serviceModule
import com.obmefen.blocker.shared_preference.di.SharedPreferenceModuleKt
import com.obmefen.blocker.whitelist.di.whiteListModule
import com.obmefen.blocker.stats_analytics.di.statsAnalyticsModule
import com.obmefen.blocker.stats_analytics.website_usage.di.WebsiteUsageModuleKt
import com.obmefen.blocker.streak_screen.data.di.StreakModuleKt
import com.obmefen.blocker.streak_screen.data.di.streakNotificationModule
import com.obmefen.blocker.streak_screen.leader_board.di.leaderboardModule
import com.obmefen.blocker.launcher_screen.di.LauncherModuleKt
import com.obmefen.blocker.tutorial.TutorialModuleKt
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The app's start: Koin with the Android context and the app's modules, then analytics. */
class BlockerApplication : Application() {

    /**
     * Android calls this once per process, before any activity, service or broadcast receiver of
     * the app is created, so each of them can inject from Koin from its first callback; content
     * providers are the exception, as they are created before Application.onCreate.
     */
    override fun onCreate() {
        // The framework's own Application setup runs first, before anything here uses this object.
        super.onCreate()
        // startKoin registers one global container and may run only once per process; a second
        // call throws, so Koin must not be started anywhere else in the app. The block only
        // declares: each definition is built when it is first requested, unless its module marks
        // it to be created at start.
        startKoin {
            // Makes this Application the Context that definitions obtain through androidContext()
            // or androidApplication(); without it, any definition that needs a Context fails when
            // it is resolved.
            androidContext(this@BlockerApplication)
            // Every module the app uses must appear in this one call: a type whose module is left
            // out is only noticed at runtime, when resolving it throws a missing-definition error.
            // Entries are either module values or getter calls that return one; both give the same
            // Module type.
            modules(
                SharedPreferenceModuleKt.getSharedPreferenceModule(),
                AppPreferenceModuleKt.getAppPreferenceModule(),
                DatabaseModuleKt.getDatabaseModule(),
                networkModule,
                signInModule,
                profileScreenModule,
                serviceModule,
                BlockInAppUseCaseModuleKt.getUseCaseModule(),
                blockInAppModule,
                blockAnalyticsModule,
                PunishmentModuleKt.getPunishmentModule(),
                blockListModule,
                whiteListModule,
                AppsDialogModuleKt.getAppsDialogModule(),
                KeywordandwebsiteModuleKt.getKeywordAndWebsiteModule(),
                Edit_website_and_keyword_moduleKt.getEditWebsiteOrKeywordDialogModule(),
                focusModeModule,
                FocusProfileModuleKt.getFocusProfileModule(),
                scheduleFocusModule,
                WebsiteUsageModuleKt.getWebsiteUsageModule(),
                statsAnalyticsModule,
                StreakModuleKt.getStreakModule(),
                streakNotificationModule,
                leaderboardModule,
                communityForumModule,
                notificationsModule,
                VpnmoduleKt.getVPNModule(),
                dashboardModule,
                PasswordProtectionModuleKt.getPasswordProtectionModule(),
                PassWordLockModuleKt.getPassWordLockModule(),
                moreOptionsModule,
                PermissionScreenModuleKt.getPermissionScreenModule(),
                Rating_bottom_dialogKt.getRatingBottomDialogModule(),
                PruddyBannerModuleKt.getPruddyBannerModule(),
                LauncherModuleKt.getLauncherModule(),
                CustomAppBrowserModuleKt.getCustomAppBrowserModule(),
                com.obmefen.blocker.affirmations.data.AffirmationsModuleKt.getAffirmationsModule(),
                TutorialModuleKt.getTutorialModule(),
                com.obmefen.blocker.check_password_dialog.Check_password_dialog_moduleKt.getCheckPasswordModule(),
                com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.longSentenceModule,
                com.obmefen.blocker.accountibility_partner.AccountabilityPartnerModuleKt.getAccountabilityPartnerModule(),
                com.obmefen.blocker.presenter.dialog.otp_bottom_dialog.Otp_dialog_moduleKt.getOtp_dialog_module(),
                com.obmefen.blocker.premium_screen.PremiumModuleKt.getPremiumModule(),
                com.obmefen.blocker.blocker_bot.di.BlockerBotModuleKt.getBlockerBotModule(),
                com.obmefen.blocker.dashboard.block_instagram_search.BlockInstaSearchModuleKt.getBlockinstaSearchModule(),
                com.obmefen.blocker.dashboard.block_twitter_search.domain.BlockTwitterSearchModuleKt.getBlockTwitterSearchModule(),
                com.obmefen.blocker.dashboard.block_telegram_search.domain.BlockTelegramSearchModuleKt.getBlockTelegramSearchModule(),
                com.obmefen.blocker.dashboard.block_snapchat_search.domain.BlockSnapchatSearchModuleKt.getBlockSnapChatSearchModule(),
                com.obmefen.blocker.dashboard.block_youtube_shorts.BlockYoutubeShortsModuleKt.getBlockYoutubeShortsModule(),
                com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.BlockInstaFacebookReelsModuleKt.getBlockInstaAndFacebookModule(),
                com.obmefen.blocker.dashboard.block_with_accessibility.domain.BlockWithAccessibilityModuleKt.getBlockWithAccessibilityModule(),
                com.obmefen.blocker.dashboard.prevent_uninstall.domain.PreventUninstallModuleKt.getPreventUninstallModule(),
                com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.BlockNewlyInstalledAppsModuleKt.getBlockNewlyInstalledAppsModule(),
                com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.BlockNewlyInstalledBrowserModuleKt.getBlockNewlyInstalledBrowserModule(),
                com.obmefen.blocker.dashboard.block_phone_reboot.di.blockPhoneRebootModule,
                com.obmefen.blocker.dashboard.block_apps_and_websites.di.blockAppsAndWebsiteModule,
                com.obmefen.blocker.dashboard.set_custom_url.di.setCustomUrlModule,
                com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.SetCustomMessageForBlockScreenModuleKt.getSetCustomMessageForBlockScreenModule(),
                com.obmefen.blocker.show_activate_accessibility_bottom_dialog.ActivateAccessibilityBottomDialogModuleKt.getActivateAccessibilityBottomDialogModule(),
            )
        }
        // Runs after startKoin has returned, so the container is already running if the analytics
        // code resolves anything from it, and before the lock observer is added; it receives the
        // Application, whose lifetime is the whole process.
        BlockPAnalytics.initialize(this)
        // The app passcode is asked again each time the app comes back from the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLockLifecycleObserver(this))
    }
}
