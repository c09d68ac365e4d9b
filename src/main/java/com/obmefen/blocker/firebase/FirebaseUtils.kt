package com.obmefen.blocker.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage

/** The signed-in Firebase user, as the app's screens and services ask for it. */
class FirebaseUtils {
    companion object {
        fun getAuth(): FirebaseAuth = FirebaseAuth.getInstance()

        /** The signed-in user's uid, or null when nobody is signed in. */
        fun getUserUid(): String? = getAuth().currentUser?.uid

        val userUid: String?
            @JvmName("userUid") get() = getUserUid()

        fun getEmailId(): String? = getAuth().currentUser?.email

        val emailId: String?
            @JvmName("emailId") get() = getEmailId()

        fun isUserLoggedIn(): Boolean = getUserUid() != null

        /** The app's Firebase Storage (banners and other product media). */
        val storageReference: FirebaseStorage
            get() = FirebaseStorage.getInstance()
    }
}
