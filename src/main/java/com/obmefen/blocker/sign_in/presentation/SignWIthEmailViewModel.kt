/*
 * Backs the email sign-up, sign-in, verification-resend and password-reset screens. Each operation
 * first checks its inputs on the calling thread. It then launches a coroutine in viewModelScope
 * that moves that operation's own StateFlow from Idle to Loading and then to Success or Error, and
 * the screen puts the flow back to Idle with the matching invalidate method. Typed field values go
 * into LiveData through the update methods and are read back by the validity checks. Suspend and
 * fire-and-forget helpers used after login restore the passcode lock into AppPreferenceUseCase,
 * look up the forum user name and request a welcome email.
 */
package com.obmefen.blocker.sign_in.presentation

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.pass_word_lock.domain.use_cases.PassWordLockUseCases
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.domain.use_cases.LoginUseCase
import com.obmefen.blocker.sign_in.domain.EmailNotVerifiedException
import com.obmefen.blocker.sign_in.domain.ResendVerificationEmailUseCase
import com.obmefen.blocker.sign_in.domain.SignInWithEmailUseCase
import com.obmefen.blocker.sign_in.domain.SignWithEmailForgotPasswordUseCase
import com.obmefen.blocker.sign_in.domain.SignWithEmailUseCase
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BatteryOptimizationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class SignWIthEmailViewModel : ViewModel() {

    /**
     * Koin's inject returns a lazy delegate, so each dependency is resolved the first time it is
     * used rather than when the ViewModel is built.
     */
    private val signUpUseCase: SignWithEmailUseCase by inject(SignWithEmailUseCase::class.java)
    private val signInWithEmailUseCase: SignInWithEmailUseCase by inject(SignInWithEmailUseCase::class.java)
    private val signWithEmailForgotPasswordUseCase: SignWithEmailForgotPasswordUseCase by inject(SignWithEmailForgotPasswordUseCase::class.java)
    /**
     * Used only to resolve string and integer resources for state messages and the username length
     * limit.
     */
    private val context: Context by inject(Context::class.java)

    private val _userEnteredEmail = MutableLiveData<String>()
    val userEnteredEmail: LiveData<String> = _userEnteredEmail

    private val _userEnteredPassword = MutableLiveData<String>()
    /**
     * The password and username LiveData stay private because only the validity checks below read
     * them.
     */
    private val userEnteredPassword: LiveData<String> = _userEnteredPassword

    private val _userEnteredUsername = MutableLiveData<String>()
    private val userEnteredUsername: LiveData<String> = _userEnteredUsername

    /**
     * A StateFlow keeps its latest value, so a collector that starts again receives the last
     * Success or Error until the matching invalidate method resets it to Idle.
     */
    private val _state = MutableStateFlow<SignEmailState>(SignEmailState.Idle)
    val state: StateFlow<SignEmailState> = _state.asStateFlow()

    private val _stateSignIn = MutableStateFlow<SignInEmailState>(SignInEmailState.Idle)
    val stateSignIn: StateFlow<SignInEmailState> = _stateSignIn.asStateFlow()

    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase by inject(ResendVerificationEmailUseCase::class.java)

    private val _stateResendVerification = MutableStateFlow<ResendVerificationState>(ResendVerificationState.Idle)
    val stateResendVerification: StateFlow<ResendVerificationState> = _stateResendVerification.asStateFlow()
    private val _stateForgetPassword = MutableStateFlow<ForgotPasswordState>(ForgotPasswordState.Idle)
    val stateForgetPassword: StateFlow<ForgotPasswordState> = _stateForgetPassword.asStateFlow()

    private val loginUseCase: LoginUseCase by inject(LoginUseCase::class.java)
    private val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)
    private val passwordUseCase: PassWordLockUseCases by inject(PassWordLockUseCases::class.java)
    private val isOverlayPermissionGrantedUseCase: IsOverlayPermissionGrantedUseCase by inject(IsOverlayPermissionGrantedUseCase::class.java)
    fun invalidateSignUpState() {
        _state.value = SignEmailState.Idle
    }

    fun invalidateSignInState() {
        _stateSignIn.value = SignInEmailState.Idle
    }

    fun invalidateResendVerificationState() {
        _stateResendVerification.value = ResendVerificationState.Idle
    }

    fun invalidateForgotPasswordState(){
        _stateForgetPassword.value = ForgotPasswordState.Idle
    }

    fun updateEmail(email: String) {
        _userEnteredEmail.value = email
    }

    fun updatePassword(password: String) {
        _userEnteredPassword.value = password
    }

    fun updateUsername(username: String) {
        _userEnteredUsername.value = username
    }

    // Stores the name locally, then tries to save it to the forum; remote failures are ignored
    private suspend fun rememberUserName(uid: String, userName: String) {
        // A blank or whitespace-only name skips both the local and the remote save, so it never
        // overwrites a stored name.
        if (userName.isBlank()) return
        AppPreferenceUseCase.userName = userName
        runCatching {
            communityForumUseCase.setUserName(LikeModel(uid, "", 0, userName))
        }
    }

    fun signUp(
        email: String,
        password: String,
        username: String
    ) {
        // Blank input sets Error at once, without passing through Loading; the username is not
        // checked here, since isUserValid covers it.
        if (email.isBlank() || password.isBlank()) {
            _state.value =
                SignEmailState.Error(context.getString(R.string.signin_screen_fill_all_field_text))
            return
        }
        viewModelScope.launch {
            _state.value = SignEmailState.Loading
            // On failure the Error is written and return@launch ends the coroutine, so the Success
            // below is skipped. On success a null user or a null uid only skips storing the name,
            // and Success is still set.
            signUpUseCase.invoke(email, password, username.trim()).onFailure { error ->
                _state.value = SignEmailState.Error(error.message ?: "Failed")
                return@launch
            }.onSuccess { user ->
                user?.let { usr ->
                    usr.uid?.let { rememberUserName(it, username.trim()) }
                }
            }
            _state.value = SignEmailState.Success(context.getString(R.string.signup_screen_signed_up_successfully))
        }
    }

    fun signIn(email: String, password: String) {
        if (email.isBlank() || password.isBlank()) {
            _stateSignIn.value = SignInEmailState.Error(context.getString(R.string.signup_screen_please_fill_all_text))
            return
        }
        viewModelScope.launch {
            _stateSignIn.value = SignInEmailState.Loading
            val result = signInWithEmailUseCase.invoke(email, password)
            // fold turns the result into one state; an EmailNotVerifiedException becomes
            // NeedsVerification rather than Error, and any other failure uses its message or a
            // fallback resource string.
            _stateSignIn.value = result.fold(
                onSuccess = { SignInEmailState.Success(context.getString(R.string.signup_screen_welcome_back_text)) },
                onFailure = { error ->
                    when (error) {
                        is EmailNotVerifiedException -> SignInEmailState.NeedsVerification(context.getString(R.string.signup_screen_verify_email_your_inbox_spam_text))
                        else -> SignInEmailState.Error(error.message ?: context.getString(R.string.signup_screen_login_failed_text))
                    }
                }
            )
        }
    }

    /**
     * Resending needs the password as well as the email, and both are passed to the use case.
     */
    fun resendVerificationEmail(email: String, password: String) {
        if (email.isBlank() || password.isBlank()) {
            _stateResendVerification.value = ResendVerificationState.Error(context.getString(R.string.signup_screen_please_fill_all_text))
            return
        }
        viewModelScope.launch {
            _stateResendVerification.value = ResendVerificationState.Loading
            val result = resendVerificationEmailUseCase.invoke(email, password)
            _stateResendVerification.value = result.fold(
                onSuccess = { ResendVerificationState.Success(context.getString(R.string.signup_screen_verification_resent_text, email)) },
                onFailure = { error -> ResendVerificationState.Error(error.message ?: context.getString(R.string.signup_screen_failed_send_text)) }
            )
        }
    }

    fun forgotPassword(email: String) {
        if (email.isBlank()) {
            _stateForgetPassword.value = ForgotPasswordState.Error(context.getString(R.string.signup_screen_enter_email_text))
            return
        }
        viewModelScope.launch {
            _stateForgetPassword.value = ForgotPasswordState.Loading
            val result = signWithEmailForgotPasswordUseCase.invoke(email)
            // Works like fold: the exception's message is used when present, and the resource text
            // is used when the message is null.
            _stateForgetPassword.value = if (result.isSuccess) {
                ForgotPasswordState.Success(context.getString(R.string.signup_screen_email_sent_success_text))
            } else {
                ForgotPasswordState.Error(result.exceptionOrNull()?.message ?: context.getString(R.string.signup_screen_failed_send_text))
            }
        }
    }

    fun isEmailValid(): Boolean {
        // The null-or-empty test short-circuits before the !!, so null or "" returns false without
        // reaching the matcher; otherwise the whole string must match Patterns.EMAIL_ADDRESS.
        return userEnteredEmail.value.isNullOrEmpty().not() && Patterns.EMAIL_ADDRESS.matcher(
            userEnteredEmail.value!!
        ).matches()
    }

    fun isPasswordValid(): Boolean {
        // Only length is checked: "abc12345" has 8 characters and passes, while a 7-character
        // value fails.
        return userEnteredPassword.value.isNullOrEmpty()
            .not() && userEnteredPassword.value!!.length >= 8
    }

    fun isUserValid(): Boolean {
        // Null counts as empty, and the name is trimmed before its length is checked against 5 and
        // the resource maximum, both inclusive; "  alex  " trims to 4 characters and fails.
        val uName = userEnteredUsername.value?.trim() ?: ""
        return uName.length >= 5 && uName.length <= context.resources.getInteger(R.integer.user_name_max_length)
    }
    fun getOverlayPermission(): Boolean {
        return isOverlayPermissionGrantedUseCase.execute()
    }

    fun hasPermissionOfOverLayAndAccessibility(): Boolean {
        // Both conditions are required, and because && short-circuits, the overlay check is not
        // made when the accessibility service is off.
        return AccessibilityServiceUtils.isAccessibilityServiceEnabled() && getOverlayPermission()
    }

    /**
     * Uses the caller's Context rather than the injected one.
     */
    fun hasBatteryPermission(context: Context): Boolean {
        return BatteryOptimizationUtil.isSatisfiedOrSkippable(context)
    }

    /**
     * Runs on the IO dispatcher and returns nothing; its outcome lives only in the passcode
     * preferences. Exceptions from getPassCode reach the caller.
     */
    suspend fun getPassCode(uId: String) {
        withContext(Dispatchers.IO) {
            val response = passwordUseCase.getPassCode(uId)
            // Status 200 with a non-empty message enables the lock with that message as the PIN;
            // the literal text "null" is treated the same as a missing message.
            if (response.status == 200L && !response.message.isNullOrEmpty() && response.message != "null") {
                AppPreferenceUseCase.savePassCodePin(response.message)
                AppPreferenceUseCase.setAppLockWithPassCodeValueTo(true)
            } else {
                // Every other response turns the lock off and clears the stored PIN, so no PIN
                // from an earlier session is left behind.
                AppPreferenceUseCase.setAppLockWithPassCodeValueTo(false)
                AppPreferenceUseCase.savePassCodePin("")
            }
        }
    }

    /**
     * Runs on the IO dispatcher, and no StateFlow reports how it ends; it returns early when
     * FirebaseUtils has no email, and exceptions are only printed.
     */
    fun sendWelcomeEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = FirebaseUtils.getEmailId()
            if (user.isNullOrBlank()) return@launch
            try {
                val modal = LoginModal(user, "")
                val response = loginUseCase.sendWelcomeEmail(modal)
                response.message
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Switches to the IO dispatcher; any exception from the lookup is printed and becomes an empty
     * string, which is also what a caller would see for a blank name.
     */
    suspend fun username(uID: String): String {
        return withContext(Dispatchers.IO) {
            try {
                communityForumUseCase.getUserName(LikeModel(uID, "", 0, ""))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
