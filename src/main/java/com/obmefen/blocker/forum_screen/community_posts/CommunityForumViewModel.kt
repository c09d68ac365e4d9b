/*
 * Holds the forum screen's user-profile and create-post state, with `CommunityForumUseCase`
 * (injected through Koin) doing the actual data work. On construction it copies the cached user
 * name and profile image from `AppPreferenceUseCase` into LiveData. It also asks the use case
 * whether the current user is an admin and stores the answer back in preferences. Profile image
 * and user name writes block the calling thread and return false when there is no Firebase uid.
 * Tags, post creation and reports are suspend pass-throughs the caller must run inside a
 * coroutine.
 */
package com.obmefen.blocker.forum_screen.community_posts

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.model.AdminModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityCommentReportModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityPostReportModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.ProfileImageModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class CommunityForumViewModel : ViewModel() {
    /**
     * The caller fills this with the picked image before calling `addProfileImage`, which sends
     * its current value as `imageBase64`.
     */
    val profileImageBase64Url = MutableLiveData("")

    /**
     * Read by `setUserName` at call time, so it must be set before that call.
     */
    val userEnteredUserName = MutableLiveData<String>()

    val userNameFromSharedPref = MutableLiveData<String>()
    val profileImageFromSharedPref = MutableLiveData<String>()

    /** Create-post sheet: whether an image is picked, "post" or "poll", and how many poll options show (2 to 4). */
    val hasImage = MutableLiveData(false)
    val communityPostTypeValue = MutableLiveData<String>()
    val communityPollOptions = MutableLiveData(2)

    /** Set once a report call has answered, so the report dialogs close. */
    val alertDialogCancelOnApiCall = MutableLiveData(false)

    /**
     * Resolved lazily by Koin on first access, which happens inside the admin check launched from
     * `init`.
     */
    private val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)

    /**
     * The three calls each launch their own coroutine, so the two LiveData values and the admin
     * flag can arrive in any order.
     */
    init {
        loadUserNameFromSharedPref()
        loadProfileImageFromSharedPref()
        getIsAdminUser()
    }

    /**
     * Writes the fetched image only to preferences, not to `profileImageFromSharedPref`, and does
     * nothing when no uid is signed in.
     */
    private fun getProfileImage() {
        viewModelScope.launch(Dispatchers.IO) {
            val userUid = FirebaseUtils.getUserUid() ?: return@launch
            val profileImage = communityForumUseCase.getProfileImage(
                ProfileImageModel(
                    uid = userUid,
                    imageBase64 = ""
                )
            )
            AppPreferenceUseCase.profileImage = profileImage
        }
    }

    private fun loadProfileImageFromSharedPref() {
        viewModelScope.launch(Dispatchers.IO) {
            val profileImage = AppPreferenceUseCase.profileImage
            // LiveData.value may only be set on the main thread, so the preference read happens on
            // IO and the assignment is switched back to Main.
            withContext(Dispatchers.Main) {
                profileImageFromSharedPref.value = profileImage
            }
        }
    }

    private fun loadUserNameFromSharedPref() {
        // With no dispatcher given, this runs on viewModelScope's default Main dispatcher, so the
        // preference read here happens on the main thread.
        viewModelScope.launch {
            val userName = AppPreferenceUseCase.userName
            withContext(Dispatchers.Main) {
                userNameFromSharedPref.value = userName
            }
        }
    }

    /**
     * `runBlocking` holds the caller's thread until the use case answers. With no uid the result
     * is false; otherwise it is whatever `addProfileImage` returns.
     */
    fun addProfileImage() = runBlocking {
        val userUid = FirebaseUtils.getUserUid() ?: return@runBlocking false
        communityForumUseCase.addProfileImage(
            ProfileImageModel(
                uid = userUid,
                imageBase64 = profileImageBase64Url.value.toString()
            )
        )
    }

    fun checkUserNameExistsOrNot() {
        viewModelScope.launch(Dispatchers.IO) {
            val userUid = FirebaseUtils.getUserUid() ?: return@launch
            // The model is built, but no lookup is made with it.
            LikeModel(
                uid = userUid,
                id = "",
                value = 0,
                userName = ""
            )
        }
    }

    /**
     * Also called from `init`; its result goes only into `AppPreferenceUseCase`, not into any
     * LiveData here.
     */
    fun getIsAdminUser() {
        viewModelScope.launch(Dispatchers.IO) {
            val userUid = FirebaseUtils.getUserUid() ?: return@launch
            communityForumUseCase.getIsAdminUser(
                AdminModel(
                    uid = userUid
                )
            ).let {
                AppPreferenceUseCase.setIsUserAdmin(it)
            }
        }
    }

    /**
     * Same blocking pattern as `addProfileImage`. `LikeModel` carries only the uid and the entered
     * name, with `id` empty and `value` 0.
     */
    fun setUserName() = runBlocking {
        val userUid = FirebaseUtils.getUserUid() ?: return@runBlocking false
        communityForumUseCase.setUserName(
            LikeModel(
                uid = userUid,
                id = "",
                value = 0,
                userName = userEnteredUserName.value.toString()
            )
        )
    }

    suspend fun getALLTags(): List<String> = communityForumUseCase.getALLTags()

    suspend fun createCommunityPost(model: PostBodyModel): CloudFunctionResponseWithCreatePost =
        communityForumUseCase.createPost(model)

    /**
     * Wraps the three arguments into the report model; closing the dialog via
     * `alertDialogCancelOnApiCall` is left to the caller.
     */
    suspend fun reportPost(postId: String, uid: String, reason: String): Boolean =
        communityForumUseCase.reportPost(CommunityPostReportModel(postId, uid, reason))

    suspend fun reportComment(commentId: String, uid: String, reason: String): Boolean =
        communityForumUseCase.reportComment(CommunityCommentReportModel(commentId, uid, reason))
}
