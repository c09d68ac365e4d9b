/*
 * Shows a support prompt in a Compose dialog whose main button tries to open the support channel
 * in an external app. SupportIssueDialog holds the only state, the don't-show-again tick, and
 * passes it to the stateless SupportIssueDialogContent along with three callbacks. The main button
 * goes through openSupportChannel, which starts a view intent, shows a toast if that fails and
 * then calls onDismiss. The close button and the tick open nothing; the close button reads the
 * tick to choose between onDismiss and onDontShowChange(true).
 */
package com.obmefen.blocker.support_dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.blocking.sites.R
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch

/**
 * The font families are built once at file level and reused by every recomposition of the dialog
 * body.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * Support prompt with a local "don't show again" tick. Opening the channel always ends in
 * onDismiss. Closing ends in onDismiss only while the tick is clear; ticked, it reports
 * onDontShowChange(true) instead.
 */
@Composable
fun SupportIssueDialog(onDismiss: () -> Unit, onDontShowChange: (Boolean) -> Unit) {
    // Captured here so the click lambdas below can start the intent and show the toast.
    val context = LocalContext.current
    // Lives only in this composition: it starts false each time the dialog enters composition and
    // nothing here stores it, so the caller learns of it only through onDontShowChange(true) on
    // close.
    var dontShowAgain by remember { mutableStateOf(false) }
    // A back press or a tap outside calls onDismiss directly, whatever the tick says.
    Dialog(onDismissRequest = onDismiss) {
        SupportIssueDialogContent(
            onDismiss = { openSupportChannel(context, onDismiss) },
            onDontShowChange = { dontShowAgain = it },
            dontShowAgain = dontShowAgain,
            onWhatsAppClick = { if (dontShowAgain) onDontShowChange(true) else onDismiss() },
        )
    }
}

/** Any failure to open the link ends in the same toast; the dialog closes either way. */
private fun openSupportChannel(context: Context, onDismiss: () -> Unit) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://whatsapp.com/channel/SUPPORT_CHANNEL_ID")))
    } catch (e: Exception) {
        // Any exception from startActivity lands here, for example when no installed app can
        // handle the intent.
        Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show()
    }
    // Runs after both the success and the failure path, so the dialog closes even when nothing
    // opened.
    onDismiss()
}

/**
 * Stateless body: [onDismiss] drives the main button, [onWhatsAppClick] the top-end close
 * button; the tick shows [dontShowAgain] and reports through [onDontShowChange].
 */
@Composable
fun SupportIssueDialogContent(
    onDismiss: () -> Unit,
    onDontShowChange: (Boolean) -> Unit,
    dontShowAgain: Boolean,
    onWhatsAppClick: () -> Unit,
) {
    // The first padding sits outside the white rounded background and leaves a 24 dp margin to the
    // dialog edges; the second pads the content 16 dp inside it.
    Box(Modifier.padding(horizontal = 24.dp).background(Color.White, RoundedCornerShape(25.dp)).padding(16.dp)) {
        // It shares the Box with the column, so it is drawn over the column's top-end corner; the
        // column's 24 dp top padding keeps the content clear of most of the 32 dp button.
        IconButton(onClick = onWhatsAppClick, modifier = Modifier.align(Alignment.TopEnd).size(32.dp).background(Color(0xFFF5F5F5), CircleShape)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.support_dialog_close_text))
        }
        Column(Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painterResource(R.drawable.whatsapp_support_icon), null, Modifier.size(64.dp),
                colorFilter = ColorFilter.tint(Color(0xFF25D366))
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.support_dialog_title), color = colorResource(R.color.blocker_title_text_color),
                fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = blocker_bold, textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.support_dialog_desc), Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.blocker_title_text_color), fontSize = 16.sp, fontFamily = blocker_medium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.blocker_button_color))
            ) {
                Text(stringResource(R.string.support_dialog_button_text), fontFamily = blocker_medium)
            }
            Spacer(Modifier.height(16.dp))
            // Tapping anywhere on the row flips the tick. clip comes before clickable so the press
            // ripple keeps the 8 dp rounded corners, and the padding after clickable enlarges the
            // touch area.
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(8.dp))
                    .clickable { onDontShowChange(!dontShowAgain) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    stringResource(R.string.support_dialog_dont_show_again), color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 14.sp, fontFamily = blocker_medium
                )
                // The switch reports its own changes through the same callback, so tapping either
                // the row or the switch flips dontShowAgain.
                ComposeIosSwitch(dontShowAgain, onDontShowChange)
            }
        }
    }
}
