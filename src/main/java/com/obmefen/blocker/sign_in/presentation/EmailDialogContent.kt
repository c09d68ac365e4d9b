/*
 * One Compose form reused by the e-mail dialogs. Each caller picks which fields show, the button
 * text, an optional message and extra text links, and gets the typed values through onSubmit when
 * the main button is pressed. Field text is held in state remembered by this composable. It
 * survives recomposition but starts empty whenever the form enters the composition again.
 */
package com.obmefen.blocker.sign_in.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The form the e-mail dialogs share: the fields asked for, a main button, extra links and the
 * state message.
 */
@Composable
internal fun EmailDialogContent(
    title: String,
    withUsername: Boolean,
    withPassword: Boolean,
    buttonText: String,
    message: String?,
    onSubmit: (email: String, password: String, username: String) -> Unit,
    links: List<Pair<String, () -> Unit>> = emptyList(),
) {
    // All three fields keep state even when hidden; a hidden field stays empty, so onSubmit passes
    // an empty string for it.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        if (withUsername) {
            OutlinedTextField(username, { username = it }, Modifier.fillMaxWidth().testTag("username"), label = { Text("Username") })
        }
        OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth().testTag("email"), label = { Text("Email") })
        if (withPassword) {
            OutlinedTextField(
                password, { password = it }, Modifier.fillMaxWidth().testTag("password"),
                label = { Text("Password") }, visualTransformation = PasswordVisualTransformation()
            )
        }
        if (message != null) Text(message, Modifier.testTag("message"))
        // Only the e-mail is trimmed; password and username go out exactly as typed, spaces
        // included. Empty fields still reach onSubmit.
        Button({ onSubmit(email.trim(), password, username) }, Modifier.fillMaxWidth().testTag("submit")) { Text(buttonText) }
        links.forEach { (text, onClick) -> TextButton(onClick) { Text(text) } }
    }
}
