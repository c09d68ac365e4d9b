package com.obmefen.blocker.sign_in.domain

import com.obmefen.blocker.sign_in.data.SignWithEmailRepository

/** Create a new email/password account via the data layer's repository. */
class SignWithEmailUseCase(private val signWithEmailRepository: SignWithEmailRepository) {

    /**
     * Arguments go through in the same order: email, password, then name.
     */
    suspend operator fun invoke(email: String, password: String, name: String): Result<AppUser?> {
        return signWithEmailRepository.signUp(email, password, name)
    }
}
