/*
 * Handles the steps that follow sign-in: it sends a welcome email to the signed-in Firebase
 * address, looks up a user name, copies the server-side passcode into app preferences, reports
 * overlay, accessibility and battery permission state, and asks whether the quiz questionnaire is
 * done. The suspend methods switch to the IO dispatcher, so callers can use them from the main
 * thread. Failures become defaults ("" or false) in username and the questionnaire check, while
 * getPassCode lets exceptions reach its caller.
 */
package com.obmefen.blocker.sign_in

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.pass_word_lock.domain.use_cases.PassWordLockUseCases
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.domain.use_cases.LoginUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.UserQuizApiUseCase
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BatteryOptimizationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class SignInActivityViewModel : ViewModel() {

    /**
     * Koin's inject is lazy, so each use case here is resolved on first access, not when the
     * ViewModel is built.
     */
    private val loginUseCase by inject<LoginUseCase>(LoginUseCase::class.java)
    private val communityForumUseCase by inject<CommunityForumUseCase>(CommunityForumUseCase::class.java)
    private val passwordUseCase by inject<PassWordLockUseCases>(PassWordLockUseCases::class.java)
    private val userQuizUseCase by inject<UserQuizApiUseCase>(UserQuizApiUseCase::class.java)
    private val isOverlayPermissionGrantedUseCase by inject<IsOverlayPermissionGrantedUseCase>(
        IsOverlayPermissionGrantedUseCase::class.java
    )

    fun sendWelcomeEmail() {
        // Runs in a new IO scope that is not tied to the ViewModel lifecycle, so the call returns
        // at once and any error stays inside this coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            val emailID = FirebaseUtils.getEmailId()

            // A null or blank email ends the coroutine before any network call is made.
            if (emailID.isNullOrBlank()) return@launch

            try {
                // Only the email is filled in and the second field is empty.
                val loginModal = LoginModal(emailID, "")
                val email = loginUseCase.sendWelcomeEmail(loginModal)

                email.message

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns the fetched name, or "" if the call throws. The LikeModel carries only the uid, with
     * its other fields left empty or zero.
     */
    suspend fun username(uid: String): String = withContext(Dispatchers.IO) {
        try {
            communityForumUseCase.getUserName(
                LikeModel(uid, "", 0, "")
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * There is no try/catch here, so a failing getPassCode call reaches the caller and leaves the
     * preferences unchanged.
     */
    suspend fun getPassCode(uid: String?) {
        withContext(Dispatchers.IO) {

            val mPassCode = passwordUseCase.getPassCode(uid)

            if (mPassCode.status == 200L) {
                // The literal string "null" counts as no passcode. For example, status 200 with
                // message "null" turns the lock off and stores "", and any status other than 200
                // does the same.
                if (mPassCode.message.isNullOrEmpty() || mPassCode.message == "null") {
                    AppPreferenceUseCase.setAppLockWithPassCodeValueTo(false)
                    AppPreferenceUseCase.savePassCodePin("")
                } else {
                    // The PIN is saved before the lock is enabled.
                    AppPreferenceUseCase.savePassCodePin(mPassCode.message!!)
                    AppPreferenceUseCase.setAppLockWithPassCodeValueTo(true)
                }
            } else {
                AppPreferenceUseCase.setAppLockWithPassCodeValueTo(false)
                AppPreferenceUseCase.savePassCodePin("")
            }
        }
    }

    fun getOverlayPermission(): Boolean {
        return isOverlayPermissionGrantedUseCase.execute()
    }

    fun hasPermissionOfOverLayAndAccessibility(): Boolean {
        // Because of &&, the overlay permission is checked only when the accessibility service is
        // enabled.
        return AccessibilityServiceUtils.isAccessibilityServiceEnabled() && getOverlayPermission()
    }


    fun hasBatteryPermission(context: Context) = BatteryOptimizationUtil.isSatisfiedOrSkippable(context)

    /**
     * A null uid is sent as "". Any exception makes the result false.
     */
    suspend fun checkIfUserCompletedQuestionnaireForQuiz(uid: String?): Boolean = withContext(Dispatchers.IO) {
        try {
            userQuizUseCase.checkIfUserCompltedQuestionnaireForQuiz(
                UserPostedModel(
                    uid = uid ?: ""
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext false
        }
    }

}
