// Interim (branch launch): the smallest Firebase Auth stand-in FirebaseUtils needs (no user is
// signed in). Helper `rest` owns the real Firebase Auth stand-in in stubs/; it replaces this.
package com.google.firebase.auth

abstract class FirebaseUser {
    abstract val uid: String
    abstract val email: String?
}

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? get() = null

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
