/*
 * A single Compose column holding the title and the body text. The screen extends
 * ComponentActivity rather than BaseActivity and applies no BlockerTheme.
 */
package com.obmefen.blocker.presenter.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.blocking.sites.R

/** Shows the app's terms of use text. */
class TermsOfUseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The title and body are plain Text with default Material styling and 16dp padding.
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.terms_of_use))
                Text(stringResource(R.string.terms_of_use_body))
            }
        }
    }
}
