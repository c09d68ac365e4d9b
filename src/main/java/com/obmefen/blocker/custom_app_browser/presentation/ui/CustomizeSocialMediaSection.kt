/*
 * Renders the social-media tile card and mounts whichever overlays the current view-model state
 * asks for. Each nullable state field (openDirectly, editing, clearing, replacing) drives its own
 * branch, and more than one can be set at once. User actions go back to the view-model as calls.
 * This composable runs the side effects itself: launching the browser, clearing a site and opening
 * the permissions screen, each using the Compose context.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.blocking.sites.R
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.custom_app_browser.domain.use_cases.ClearCustomAppUseCase
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomizeSocialMediaViewModel
import com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.Helper
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Wires [CustomizeSocialMediaCard] to the view-model and hosts its sheets:
 *  - tile edit              -> [CustomAppSettingsSheet].
 *  - **Clear**              -> [CustomAppClearSettingsSheet], confirmed through the change guard.
 *  - replacing              -> [CustomAppReplaceHost] setup/replace wizard.
 */
@Composable
fun CustomizeSocialMediaSection(
    modifier: Modifier = Modifier,
    viewModel: CustomizeSocialMediaViewModel = koinViewModel(),
) {
    // Every new state emission recomposes the section, so each branch below reads the latest
    // fields.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Resolved here rather than through the view-model because the clear runs inside the guard
    // callback built below.
    val clearUseCase = koinInject<ClearCustomAppUseCase>()

    Box(Modifier.fillMaxSize()) {
        // isSelectedFn reads state.setUp through a lambda, so a tile counts as selected exactly
        // when its key is in that set.
        CustomizeSocialMediaCard(
            sites = state.sites,
            settingsByKey = state.settings,
            onEdit = viewModel::onEdit,
            onRowClick = viewModel::onOpenRequested,
            modifier = modifier,
            isSelectedFn = { it.key in state.setUp },
        )

        // The effect exists only while openDirectly is non-null, so it leaves composition as soon
        // as onOpened clears the field.
        state.openDirectly?.let { site ->
            // Fire once and immediately reset so a recomposition can't reopen the app.
            LaunchedEffect(site.key) {
                CustomAppBrowserLauncher.INSTANCE.open(context, site.key)
                // Without this reset the effect would launch again the next time it enters
                // composition for this key.
                viewModel.onOpened()
            }
        }

        // The settings sheet shows while editing is set, whatever the clearing or replacing state
        // is.
        state.editing?.let { site ->
            CustomAppSettingsSheet(
                site = site,
                settings = viewModel.settingsFor(site),
                onDismiss = viewModel::onDismissSheet,
                onSwitchChange = { saved ->
                    viewModel.onSave(saved)
                    val canApply = AccessibilityServiceUtils.isAccessibilityServiceEnabled() &&
                        Settings.canDrawOverlays(context)
                    if (site.enforcedByAccessibility && saved.toggles.isNotEmpty() &&
                        saved.toggles.values.any { it } && !canApply
                    ) {
                        // The save has already happened, and only then are permissions checked.
                        // Example: a site with enforcedByAccessibility set, toggles {a=true,
                        // b=false}, and accessibility off opens the permissions screen. If every
                        // toggle is false, or both the service and the overlay permission are
                        // granted, nothing opens.
                        Helper.takeToIntent(context, PermissionsForEnableAccessibilityActivity::class.java)
                    }
                },
                onClearClick = { viewModel.onClearRequested(site) },
            )
        }

        state.clearing?.let { site ->
            CustomAppClearSettingsSheet(
                site = site,
                onKeep = viewModel::onDismissClear,
                onClear = {
                    // Clearing goes through the change guard before it runs.
                    guardCustomAppChange(
                        context = context,
                        reason = context.getString(R.string.custom_app_clear_guard_reason, site.shortLabel),
                    ) {
                        clearUseCase(site.key)
                        // Called after the clear use case, so the view-model is told only once
                        // that call has returned.
                        viewModel.onClearDone()
                    }
                },
            )
        }

        // The replace/setup wizard only mounts for sites not already enforced by accessibility.
        val wizardSite = state.replacing?.takeUnless { it.enforcedByAccessibility }
        // A site with enforcedByAccessibility set gives no wizard, but state.replacing stays set.
        wizardSite?.let { site ->
            CustomAppReplaceHost(
                site = site,
                step = state.replaceStep,
                onReplace = viewModel::onReplace,
                onSignIn = {
                    viewModel.onDismissReplace()
                    CustomAppBrowserLauncher.INSTANCE.open(context, site.key)
                },
                onDismiss = viewModel::onDismissReplace,
                onOpenSettings = {
                    viewModel.onLeavingForPermissions()
                    Helper.takeToIntent(context, PermissionsForEnableAccessibilityActivity::class.java)
                },
            )
        }
    }
}
