/*
 * Bottom sheet built in code rather than from a layout: a vertical column with a prompt and one
 * button that starts SignInActivity and then closes the sheet.
 */
package com.obmefen.blocker.sign_in.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmefen.blocker.sign_in.SignInActivity

/**
 * Asks a signed-out user to sign in before a signed-in action (forum, e-mails); its button opens
 * the sign-in screen.
 */
class LoginBottomDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so the inset is 48 px on each side and its size in dp
            // changes with screen density.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "Sign in to continue" })
            addView(Button(context).apply {
                text = "Sign in"
                setOnClickListener {
                    startActivity(Intent(context, SignInActivity::class.java))
                    // Called after the activity is started, so the sheet is gone when the user
                    // comes back.
                    dismiss()
                }
            })
        }
    }
}
