package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.AllPlatformLinksRequest
import com.obmefen.blocker.rest_api.domain.use_cases.LoginUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Offers to e-mail the download links for all platforms to the signed-in user; shown once. */
class DownloadLinksDialog : DialogFragment() {
    private val loginUseCase: LoginUseCase by inject()
    private var onDismiss: (() -> Unit)? = null
    private var uiState by mutableStateOf<DownloadLinksUiState>(DownloadLinksUiState.Idle)

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    private fun sendLinks(email: String) {
        lifecycleScope.launch {
            uiState = DownloadLinksUiState.Loading
            uiState = try {
                val response = loginUseCase.sendAllPlatformLinks(AllPlatformLinksRequest(email, AppPreferenceUseCase.userName))
                if (response.status == 200L) DownloadLinksUiState.Success else DownloadLinksUiState.Error(response.message)
            } catch (e: Exception) {
                DownloadLinksUiState.Error(e.message ?: "An error occurred")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            AppPreferenceUseCase.setDownloadLinksScreenShown(true)
            val email = FirebaseUtils.getEmailId().orEmpty()
            setContent {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(getString(R.string.download_links_title, email))
                    when (val s = uiState) {
                        is DownloadLinksUiState.Success -> Text(getString(R.string.download_links_sent_text))
                        is DownloadLinksUiState.Error -> Text(s.message)
                        else -> {}
                    }
                    if (email.isNotBlank() && uiState !is DownloadLinksUiState.Success) {
                        Button({ sendLinks(email) }, Modifier.fillMaxWidth(), enabled = uiState !is DownloadLinksUiState.Loading) {
                            Text(getString(R.string.download_links_send_button))
                        }
                    }
                    TextButton({ dismiss() }) { Text(getString(R.string.download_links_done_button)) }
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        fun newInstance() = DownloadLinksDialog()
    }
}
