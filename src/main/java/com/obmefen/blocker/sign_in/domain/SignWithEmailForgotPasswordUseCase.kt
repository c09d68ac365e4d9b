package com.obmefen.blocker.sign_in.domain

import com.obmefen.blocker.sign_in.data.SignWithEmailRepository

/** Send a password-reset email via the data layer's repository. */
class SignWithEmailForgotPasswordUseCase(private val signWithEmailRepository: SignWithEmailRepository) {

    /**
     * Needs only the email; the repository's Result is passed back as is.
     */
    suspend operator fun invoke(email: String): Result<Unit> {
        return signWithEmailRepository.sendPasswordResetEmail(email)
    }
}
