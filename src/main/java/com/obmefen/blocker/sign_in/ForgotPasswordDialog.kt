/*
 * Hosts a Compose email form inside a DialogFragment, with the username and password fields turned
 * off. Submitting calls forgotPassword on the activity-scoped view model. Its reset state flows
 * back through stateForgetPassword to become the message the form shows.
 */
package com.obmefen.blocker.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.blocking.sites.R
import com.obmefen.blocker.sign_in.presentation.EmailDialogContent
import com.obmefen.blocker.sign_in.presentation.ForgotPasswordState
import com.obmefen.blocker.sign_in.presentation.SignWIthEmailViewModel

/** Asks for the e-mail address and sends the password-reset mail. */
class ForgotPasswordDialog : DialogFragment() {
    /**
     * activityViewModels returns the instance scoped to the host activity, so this dialog shares
     * state with every other fragment in that activity that asks for the same view model.
     */
    private val viewModel: SignWIthEmailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the form on each emission of stateForgetPassword.
                val state by viewModel.stateForgetPassword.collectAsState()
                // Success and Error show their message, and any other state shows no message.
                // Because the username and password fields are off, onSubmit ignores its second
                // and third arguments.
                EmailDialogContent(
                    title = getString(R.string.forgot_password_title),
                    withUsername = false,
                    withPassword = false,
                    buttonText = getString(R.string.forgot_password_button),
                    message = when (val s = state) {
                        is ForgotPasswordState.Success -> s.message
                        is ForgotPasswordState.Error -> s.message
                        else -> null
                    },
                    onSubmit = { email, _, _ -> viewModel.forgotPassword(email) },
                )
            }
        }
}
