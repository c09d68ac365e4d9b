/*
 * Koin bindings: one shared repository over ApiResponse, and one use case over that repository.
 */
package com.obmefen.blocker.profile_screen.di

import com.obmefen.blocker.profile_screen.data.repo.ProfileScreenRepoImpl
import com.obmefen.blocker.profile_screen.domain.repo.ProfileScreenRepo
import com.obmefen.blocker.profile_screen.domain.usecase.ProfileScreenUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.google.firebase.auth.FirebaseUser
import org.koin.dsl.module

val profileScreenModule = module {
    // A single instance is shared by everything that injects ProfileScreenRepo.
    single<ProfileScreenRepo> { ProfileScreenRepoImpl(get()) }
    single { ProfileScreenUseCase(get()) }
    // The signed-in user, asked for only while somebody is signed in (ProfileActivity).
    factory<FirebaseUser> { FirebaseUtils.getAuth().currentUser!! }
}
