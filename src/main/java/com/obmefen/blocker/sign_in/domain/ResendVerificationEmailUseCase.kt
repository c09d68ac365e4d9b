package com.obmefen.blocker.sign_in.domain

import com.obmefen.blocker.sign_in.data.SignWithEmailRepository

/** Resend the verification email. Thin use-case over the repository. */
class ResendVerificationEmailUseCase(private val signWithEmailRepository: SignWithEmailRepository) {

    /**
     * Takes the password as well as the email; the repository's Result is returned unchanged.
     */
    suspend operator fun invoke(email: String, password: String): Result<Unit> {
        return signWithEmailRepository.resendVerificationEmail(email, password)
    }
}
