/*
 * Registers quick focus with Koin. The repository and the asset manager are singletons built from
 * the Android context, so every use case wraps the same FocusModeRepoImpl. Each use case is a
 * factory, so each request gets a new small object around that shared repository. The dialog
 * factory takes a parameter, so whoever asks for it must pass a Boolean, for example through
 * parametersOf.
 */
package com.obmefen.blocker.focus_mode.di

import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepo
import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepoImpl
import com.obmefen.blocker.focus_mode.domain.use_cases.EnterFocusModeUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.ExitFocusModeUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetAllowedListUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetAllowedListWithoutListenerUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetDurationUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetForegroundAppsPackageNameUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeIsDoNotDisturbEnabledUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeSetAllowedAppsUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeSetDurationUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeSwitchUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.GetFocusModeEndTimeStampUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.GetFocusModeStartTimeStampUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.GetFocusModeUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.IsAppExistInFocusModeAllowedListUseCase
import com.obmefen.blocker.focus_mode.ui.FocusModeViewModel
import com.obmefen.blocker.focus_mode.utils.FocusAssetManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog.AllowedAppsForFocusModeDialog

/** Quick focus: its repository, use cases, asset manager and view models. */
val focusModeModule = module {
    // get() resolves the SharedPreferenceUseCases that FocusModeRepoImpl takes as its second
    // argument. It must be declared in a module loaded with this one, or the first request for the
    // repository fails.
    single<FocusModeRepo> { FocusModeRepoImpl(androidContext(), get()) }
    single { FocusAssetManager(androidContext()) }
    // Destructures the first injected parameter. Asking for the dialog without passing one fails
    // when Koin resolves it.
    factory { (isFromFocusMode: Boolean) -> AllowedAppsForFocusModeDialog(isFromFocusMode) }
    // This get(), and each one below, resolves the single FocusModeRepo declared above.
    factory { EnterFocusModeUseCase(get()) }
    factory { ExitFocusModeUseCase(get()) }
    factory { FocusModeGetAllowedListUseCase(get()) }
    factory { FocusModeGetAllowedListWithoutListenerUseCase(get()) }
    factory { FocusModeGetForegroundAppsPackageNameUseCase(get()) }
    factory { FocusModeSetAllowedAppsUseCase(get()) }
    factory { FocusModeGetDurationUseCase(get()) }
    factory { FocusModeSetDurationUseCase(get()) }
    factory { FocusModeIsDoNotDisturbEnabledUseCase(get()) }
    factory { FocusModeSwitchUseCase(get()) }
    factory { GetFocusModeUseCase(get()) }
    factory { GetFocusModeStartTimeStampUseCase(get()) }
    factory { GetFocusModeEndTimeStampUseCase(get()) }
    factory { IsAppExistInFocusModeAllowedListUseCase(get()) }
    // FocusModeViewModel is built with no constructor arguments, and Koin ties each instance to
    // the owner that requests it.
    viewModel { FocusModeViewModel() }
}
