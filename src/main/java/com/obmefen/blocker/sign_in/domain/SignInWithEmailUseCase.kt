package com.obmefen.blocker.sign_in.domain

import com.obmefen.blocker.sign_in.data.SignWithEmailRepository

/** Sign an existing user in via the data layer's repository. */
class SignInWithEmailUseCase(private val signWithEmailRepository: SignWithEmailRepository) {

    /**
     * No checks here: empty email or password go straight to the repository.
     */
    suspend operator fun invoke(email: String, password: String): Result<Unit> {
        return signWithEmailRepository.signIn(email, password)
    }
}
