/*
 * Holds the email, password and username typed on the sign-in screen in LiveData fields. The
 * update methods set these fields, and the validity checks and network calls read them. Sign-in,
 * sign-up and password reset read the current values and return early when a required one is
 * blank. Otherwise they run the login use case on the IO dispatcher and turn any exception into a
 * fallback result. Other methods look up a user name, copy the stored pass code into app
 * preferences and send a welcome email. The update methods set LiveData through value, so they
 * must be called on the main thread.
 */
package com.obmefen.blocker.sign_in

import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.pass_word_lock.domain.use_cases.PassWordLockUseCases
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.data.model.SignInModal
import com.obmefen.blocker.rest_api.data.model.UserRecord
import com.obmefen.blocker.rest_api.domain.use_cases.LoginUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent.inject

class SignInViewModel :  ViewModel()  {

    /**
     * Only the email is exposed as read-only LiveData; the password and username stay private to
     * this class.
     */
    private val _userEnteredEmail = MutableLiveData<String>()
    val userEnteredEmail: LiveData<String> get() = _userEnteredEmail



    private val _userEnteredPassword = MutableLiveData<String>()
    private val userEnteredPassword: LiveData<String> get() = _userEnteredPassword

    private val _userEnteredUsername = MutableLiveData<String>()
    private val userEnteredUsername  : LiveData<String>  get() = _userEnteredUsername

    /**
     * Each dependency is resolved from Koin lazily on first access, so a missing binding fails at
     * that first use rather than when the view model is built.
     */
    private val loginUseCase: LoginUseCase by inject(LoginUseCase::class.java)
    private val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)

    private val passwordUseCase: PassWordLockUseCases by inject(PassWordLockUseCases::class.java)

    private val isOverlayPermissionGrantedUseCase : IsOverlayPermissionGrantedUseCase by inject(IsOverlayPermissionGrantedUseCase::class.java)

    /**
     * The uid is wrapped in a LikeModel whose other fields are blank or zero, and any exception
     * yields an empty string, so a failed lookup looks the same as an empty name.
     */
    suspend fun username(uid:String):String{
           return withContext(Dispatchers.IO){
                try {
                      communityForumUseCase.getUserName(LikeModel(uid,"",0,""))
                }catch (e:Exception){
                    e.printStackTrace()
                    ""
                }
            }
    }

    fun isEmailValid():Boolean{
        return !userEnteredEmail.value.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(userEnteredEmail.value!!).matches()
    }

    fun isPasswordValid():Boolean{
        // Length counts every character, spaces included: "abcdefg" (7) fails, "abcdefgh" (8)
        // passes.
        return !userEnteredPassword.value.isNullOrEmpty() && userEnteredPassword.value!!.length >= 8
    }
    fun isUserValid():Boolean{
        // Same rule with a minimum of 5: "abcd" fails, "abcde" passes.
        return !userEnteredUsername.value.isNullOrEmpty() && userEnteredUsername.value!!.length >= 5
    }

    /**
     * A blank email or password and a thrown exception both return the same SignInModal with status 0
     * and an empty uid. Callers cannot tell these two cases apart.
     */
    suspend fun signInUser():SignInModal{
          // Both values are read on the caller's thread before the switch to the IO dispatcher.
          val email = userEnteredEmail.value
          val password = userEnteredPassword.value
          if (email.isNullOrBlank() || password.isNullOrBlank())
              return SignInModal(status = 0, message = "", userRecord = UserRecord(email = "", uid = ""))
          return withContext(Dispatchers.IO){
            try {
                  val loginModal = LoginModal(email,password)
                  loginUseCase.signInWithEmailPassword(loginModal)
                  loginUseCase.signInWithEmailPassword(loginModal)
            }catch (e:Exception){
                  e.printStackTrace()
                SignInModal(status = 0, message = "", userRecord = UserRecord(email = "", uid = ""))
            }
          }

    }
    /**
     * Returns 404 for a blank email and for any thrown exception; otherwise it returns whatever
     * code the use case gives back.
     */
    suspend fun resetPassword():Int{
        val email = userEnteredEmail.value
        if (email.isNullOrBlank())
            return 404
        return withContext(Dispatchers.IO){
          try {
              val loginModal = LoginModal(email,"")
              loginUseCase.resetPassword(loginModal)
          }catch (e:Exception){
              e.printStackTrace()
              404
          }
        }
    }

    /**
     * Only the email and password are checked for blanks; either blank, or any exception, returns
     * 404.
     */
    suspend fun signUpUser() :Int{
        val email = userEnteredEmail.value
        val password = userEnteredPassword.value
        val username = userEnteredUsername.value
        if (email.isNullOrBlank() || password.isNullOrBlank())
            return 404
        return withContext(Dispatchers.IO){
            try {
                loginUseCase.signUpWithEmailPassword(LoginModal(email,password))
            }catch (e:Exception){
                e.printStackTrace()
                404
            }
        }
    }

    /**
     * Launched in a new CoroutineScope rather than viewModelScope, so it is not cancelled when the
     * view model is cleared, and nothing is returned to the caller.
     */
    fun sendWelcomeEmail(){
        CoroutineScope(Dispatchers.IO).launch{
            val emailId = FirebaseUtils.getEmailId()
            // Without a signed-in email there is no address to send to, so the coroutine ends
            // here.
            if (emailId.isNullOrBlank()) return@launch
            try {
                val response = loginUseCase.sendWelcomeEmail(LoginModal(email = emailId, password = ""))
                response.message
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun updateEmail(newEmail :String){
        _userEnteredEmail.value = newEmail
    }

    fun updatePassword(newPassword :String){
        _userEnteredPassword.value = newPassword
    }

    fun updateUsername(newUsername :String){
        _userEnteredUsername.value = newUsername
    }

    /**
     * Exceptions from the pass code lookup are not caught here and propagate to the caller.
     */
    suspend fun getPassCode(uid:String){
        withContext(Dispatchers.IO){

            val response = passwordUseCase.getPassCode(uid)
            if (response.status == 200L){
                // A missing, empty or "null" message means no pass code is stored
                if (response.message.isNullOrEmpty() || response.message == "null"){
                    // The lock is switched off before the pin is cleared, and further down the pin
                    // is saved before the lock is switched on. In both orders the lock is never on
                    // while the stored pin is empty.
                    AppPreferenceUseCase.setAppLockWithPassCodeValueTo(false)
                    AppPreferenceUseCase.savePassCodePin("")
                }else{
                    AppPreferenceUseCase.savePassCodePin(response.message)
                    AppPreferenceUseCase.setAppLockWithPassCodeValueTo(true)
                }
            }else{
                // Any status other than 200 is treated the same as having no pass code.
                AppPreferenceUseCase.setAppLockWithPassCodeValueTo(false)
                AppPreferenceUseCase.savePassCodePin("")
            }
        }
    }

    /**
     * Runs synchronously on the calling thread.
     */
    fun getOverlayPermission() :Boolean{
        return isOverlayPermissionGrantedUseCase.execute()
    }
}
