/*
 * Compose sign-in dialog driven by the stateSignIn flow of the activity-scoped
 * SignWIthEmailViewModel. Submitting calls signIn, and each new state value reruns one effect. On
 * success the effect restores the PIN, sends the welcome mail, clears the state, closes the dialog
 * and moves on. On error it reports to the host. The host handles sign-up and password-reset
 * navigation through ItemClickListener.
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
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.utils.Helper

/** E-mail sign-in form; its links open sign-up and password reset through the listener. */
class SignInWithEmailPasswordDialog : DialogFragment() {
    /**
     * This dialog always passes true to each callback.
     */
    interface ItemClickListener {
        fun onItemSignInBtnClicked(clicked: Boolean)
        fun onForgotPasswordClick(clicked: Boolean)
        fun onSignInErrorClick(clicked: Boolean)
    }

    /**
     * activityViewModels returns the instance owned by the host activity, so the sign-up dialog,
     * which asks for the same type, shares this model.
     */
    private val viewModel: SignWIthEmailViewModel by activityViewModels()
    /**
     * Stays null until setOnItemClickListener is called; until then errors and link taps reach no
     * one.
     */
    private var listener: ItemClickListener? = null

    /**
     * False also when no dialog has been created yet.
     */
    val isShowing: Boolean get() = dialog?.isShowing == true

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.stateSignIn.collectAsState()
                LaunchedEffect(state) {
                    when (val s = state) {
                        is SignInEmailState.Success -> {
                            ToastUtils.showShort(s.message)
                            // The signed-in user's PIN is restored and the welcome mail sent
                            // before moving on to the next onboarding screen.
                            FirebaseUtils.getUserUid()?.let { viewModel.getPassCode(it) }
                            viewModel.sendWelcomeEmail()
                            viewModel.invalidateSignInState()
                            // The activity is taken before dismiss() because the navigation below
                            // still needs it while the fragment is being removed.
                            val activity = requireActivity()
                            dismiss()
                            // The last argument is true only when both the
                            // overlay-and-accessibility check and the battery check pass.
                            Helper.takeToNextNewActivity(
                                activity,
                                false,
                                viewModel.hasPermissionOfOverLayAndAccessibility() && viewModel.hasBatteryPermission(activity)
                            )
                        }
                        is SignInEmailState.Error -> listener?.onSignInErrorClick(true)
                        else -> {}
                    }
                }
                // Error and NeedsVerification both show their message in the form, but only Error
                // also notifies the listener. The username argument is ignored because this form
                // hides that field.
                EmailDialogContent(
                    title = getString(R.string.signin_with_email_title),
                    withUsername = false,
                    withPassword = true,
                    buttonText = getString(R.string.signin_with_email_button),
                    message = when (val s = state) {
                        is SignInEmailState.Error -> s.message
                        is SignInEmailState.NeedsVerification -> s.message
                        else -> null
                    },
                    onSubmit = { email, password, _ -> viewModel.signIn(email, password) },
                    links = listOf(
                        getString(R.string.signin_with_email_sign_up_link) to { listener?.onItemSignInBtnClicked(true); Unit },
                        getString(R.string.signin_with_email_forgot_link) to { listener?.onForgotPasswordClick(true); Unit },
                    ),
                )
            }
        }
}
