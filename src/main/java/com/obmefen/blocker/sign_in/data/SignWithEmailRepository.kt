/*
 * Wraps each account call to LoginUseCase in runCatching, so non-200 statuses, server messages and
 * thrown errors all reach callers as a failed Result instead of an exception. Sign-up, sign-in and
 * the resend call all need signInRecord to succeed before returning. Password reset needs no
 * sign-in. The reset and resend requests carry only the e-mail, with an empty password.
 */
package com.obmefen.blocker.sign_in.data

import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.domain.use_cases.LoginUseCase
import com.obmefen.blocker.sign_in.domain.AppUser

/**
 * E-mail accounts through the app's REST login functions. A successful sign-in signs the
 * returned user in to FirebaseAuth with the server's custom token, so FirebaseUtils sees the
 * uid and e-mail and the profile the name.
 */
class SignWithEmailRepository(private val loginUseCase: LoginUseCase) {

    /**
     * Returns a user built from the sign-in record's uid and e-mail plus the name given here; the
     * name is not part of the sign-up request.
     */
    suspend fun signUp(email: String, password: String, name: String): Result<AppUser?> = runCatching {
        val status = loginUseCase.signUpWithEmailPassword(LoginModal(email, password))
        if (status != 200) error("Sign up failed ($status)")
        val record = signInRecord(email, password)
        AppUser(record.uid, record.email, name)
    }

    suspend fun signIn(email: String, password: String): Result<Unit> = runCatching {
        signInRecord(email, password)
        Unit
    }

    suspend fun resendVerificationEmail(email: String, password: String): Result<Unit> = runCatching {
        signInRecord(email, password)
        val reply = loginUseCase.sendWelcomeEmail(LoginModal(email, ""))
        // An empty server message becomes a null exception message, so callers get no blank text.
        if (reply.status != 200L) throw IllegalStateException(reply.message.ifEmpty { null })
    }

    suspend fun sendPasswordResetEmail(email: String): Result<Unit> = runCatching {
        val status = loginUseCase.resetPassword(LoginModal(email, ""))
        if (status != 200) error("Reset failed ($status)")
    }

    private suspend fun signInRecord(email: String, password: String): com.obmefen.blocker.rest_api.data.model.UserRecord {
        val reply = loginUseCase.signInWithEmailPassword(LoginModal(email, password))
        if (reply.status != 200L) throw IllegalStateException(reply.message.ifEmpty { null })
        FirebaseAuth.getInstance().signInWithCustomToken(reply.token)
        return reply.userRecord
    }
}
