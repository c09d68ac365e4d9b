/*
 * Sign-up dialog that watches the shared model's state flow, not stateSignIn. Submitting passes
 * all three fields to signUp. A Success shows its toast, clears the sign-up state and closes the
 * dialog. An Error's message is shown in the form.
 */
package com.obmefen.blocker.sign_in.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.blocking.sites.R

/** E-mail sign-up form (username, e-mail, password). */
class SignUpWithEmailPasswordDialog : DialogFragment() {
    /**
     * The same activity-scoped instance that the sign-in dialog uses.
     */
    private val viewModel: SignWIthEmailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Collected as Compose state, so each new value recomposes the form and restarts
                // the effect below.
                val state by viewModel.state.collectAsState()
                LaunchedEffect(state) {
                    (state as? SignEmailState.Success)?.let {
                        ToastUtils.showShort(it.message)
                        viewModel.invalidateSignUpState()
                        dismiss()
                    }
                }
                // Only Error states produce a message; every other state leaves the form without
                // one.
                EmailDialogContent(
                    title = getString(R.string.signup_with_email_title),
                    withUsername = true,
                    withPassword = true,
                    buttonText = getString(R.string.signup_with_email_button),
                    message = (state as? SignEmailState.Error)?.message,
                    onSubmit = { email, password, username -> viewModel.signUp(email, password, username) },
                )
            }
        }
}
