/*
 * Registers the schedule-focus objects with Koin. The repo is a single instance built with one
 * injected dependency. The use cases and the dialog are built fresh for each request, and the view
 * model comes from Koin's viewModel DSL.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.di

import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.repo.ScheduleFocusProfileRepo
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.repo.ScheduleFocusProfileRepoImpl
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase.ScheduleFocusModeUseCases
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleFocusBottomDialog
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleFocusModeViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Focus-profile schedules: the alarm repository, its use cases and the schedule dialog and its view model. */
val scheduleFocusModule = module {
    // Because this is a single instance, every use-case object wraps the same repo.
    single<ScheduleFocusProfileRepo> { ScheduleFocusProfileRepoImpl(get()) }
    factory { ScheduleFocusModeUseCases(get()) }
    viewModel { ScheduleFocusModeViewModel() }
    factory { ScheduleFocusBottomDialog() }
}
