package com.obmefen.blocker.sign_in

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.blocking.sites.R

/** Sign-in choices: Google, e-mail or guest, with the terms and privacy links. */
@Composable
fun SignInScreen(
    onGoogleClick: () -> Unit,
    onEmailClick: () -> Unit,
    onGuestClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.signin_screen_blockp_text))
        Text(stringResource(R.string.launcher_screen_privacy_first_porn_text))
        Button(onGoogleClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.sign_continue_with_google_text)) }
        Button(onEmailClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.sign_in_continue_with_email_text)) }
        Text(stringResource(R.string.sign_in_or_text))
        OutlinedButton(onGuestClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.sign_in_continue_as_a_guest_text)) }
        Text(stringResource(R.string.terms_and_policy_text))
        Row {
            TextButton(onTermsClick) { Text(stringResource(R.string.terms_of_use)) }
            TextButton(onPrivacyClick) { Text(stringResource(R.string.privacy_policy)) }
        }
    }
}
