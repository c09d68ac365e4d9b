package com.obmefen.blocker.profile_screen.di

import com.obmefen.blocker.profile_screen.data.repo.ProfileScreenRepoImpl
import com.obmefen.blocker.profile_screen.domain.repo.ProfileScreenRepo
import com.obmefen.blocker.profile_screen.domain.usecase.ProfileScreenUseCase
import org.koin.dsl.module

val profileScreenModule = module {
    single<ProfileScreenRepo> { ProfileScreenRepoImpl(get()) }
    single { ProfileScreenUseCase(get()) }
}
