/*
 * Holds the sign-in row label in one MutableStateFlow and exposes it both as a StateFlow and as
 * LiveData. Nothing here watches sign-in changes, so checkUserSignInStatus must be called to
 * refresh the label.
 */
package com.obmefen.blocker.more_options_bottom_dialog

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.blocking.sites.R
import com.obmefen.blocker.firebase.FirebaseUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Label of the sign-in row: "Sign out" while a user is signed in, otherwise "Sign in". */
class MoreBottomDialogViewModel(private val context: Context) : ViewModel() {

    /**
     * Shows the sign-in text until checkUserSignInStatus first runs.
     */
    private val _signInOrOutText = MutableStateFlow(context.getString(R.string.sign_in_text))
    val signInOrOutTextFlow: StateFlow<String> = _signInOrOutText
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val signInOrOutText: LiveData<String> = _signInOrOutText.asLiveData()

    fun checkUserSignInStatus() {
        // A StateFlow ignores an equal value, so a repeated check with unchanged status emits
        // nothing new.
        _signInOrOutText.value = context.getString(
            if (FirebaseUtils.isUserLoggedIn()) R.string.sign_out_text else R.string.sign_in_text
        )
    }
}
