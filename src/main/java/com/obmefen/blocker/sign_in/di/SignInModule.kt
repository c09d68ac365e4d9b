package com.obmefen.blocker.sign_in.di

import com.obmefen.blocker.sign_in.ForgotPasswordDialog
import com.obmefen.blocker.sign_in.data.SignWithEmailRepository
import com.obmefen.blocker.sign_in.domain.ResendVerificationEmailUseCase
import com.obmefen.blocker.sign_in.domain.SignInWithEmailUseCase
import com.obmefen.blocker.sign_in.domain.SignWithEmailForgotPasswordUseCase
import com.obmefen.blocker.sign_in.domain.SignWithEmailUseCase
import com.obmefen.blocker.sign_in.presentation.SignInWithEmailPasswordDialog
import com.obmefen.blocker.sign_in.presentation.SignUpWithEmailPasswordDialog
import org.koin.dsl.module

/**
 * Koin bindings for the e-mail sign-in flow. The repository is a single instance shared by every
 * caller. Every use case and dialog is built anew on each request, so each injected dialog is a
 * fresh fragment. The repository's LoginUseCase must be declared in another loaded module.
 */
val signInModule = module {
    single { SignWithEmailRepository(get()) }
    factory { SignWithEmailUseCase(get()) }
    factory { SignInWithEmailUseCase(get()) }
    factory { SignWithEmailForgotPasswordUseCase(get()) }
    factory { ResendVerificationEmailUseCase(get()) }
    factory { SignInWithEmailPasswordDialog() }
    factory { SignUpWithEmailPasswordDialog() }
    factory { ForgotPasswordDialog() }
}
