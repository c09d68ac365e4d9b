package com.obmefen.blocker.affirmations.presentation.dialogs

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton

private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * Dialog for adding or editing one affirmation: a full-screen tap-to-dismiss box holding a rounded
 * card with the title, a description, the text field and the save button.
 */
@Composable
fun AddAffirmationsDialog(
    title: String,
    text: String,
    onTextChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val view = LocalView.current
        // Turns on blur behind the dialog window (API 31 and up).
        SideEffect { applyBlurBehind(view) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onDismiss() },
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .background(colorResource(R.color.blocker_card_background_color))
                    // Taps on the card are swallowed so they do not reach the dismiss box.
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.blocker_card_background_color))
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.daily_affirmations_icon),
                            contentDescription = "icon",
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = title,
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 20.sp,
                            fontFamily = blocker_medium
                        )
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.blocker_divider_color))
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        text = stringResource(R.string.affirmation_edit_dialog_desc),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 16.sp,
                        fontFamily = blocker_medium,
                        lineHeight = 20.sp
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    BasicTextField(
                        value = text,
                        onValueChange = onTextChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .shadow(4.dp, RoundedCornerShape(50.dp))
                            .clip(RoundedCornerShape(50.dp))
                            .background(colorResource(R.color.blocker_search_view_color), RoundedCornerShape(50.dp))
                            .border(0.35.dp, colorResource(R.color.blocker_title_text_color), RoundedCornerShape(50.dp)),
                        textStyle = TextStyle(
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 15.sp,
                            fontFamily = blocker_medium
                        ),
                        maxLines = 2,
                        cursorBrush = SolidColor(colorResource(R.color.blocker_text_desc_color)),
                        decorationBox = { innerTextField ->
                            // Pads the input and draws the hint behind the field while it is empty.
                            Box(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                if (text.isEmpty()) {
                                    Text(
                                        text = stringResource(R.string.affirmation_edit_dialog_type_affirmation_here_text),
                                        color = colorResource(R.color.blocker_title_text_color),
                                        fontSize = 14.sp,
                                        fontFamily = blocker_medium
                                    )
                                }
                                innerTextField()
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        BlockerBlueButton(
                            text = stringResource(R.string.affirmation_screen_save_text),
                            onClick = onSave
                        )
                    }
                }
            }
        }
    }
}

/**
 * Nothing happens when the view's parent is not a dialog window, because the window then stays
 * null.
 */
private fun applyBlurBehind(view: View) {
    val window = (view.parent as? DialogWindowProvider)?.window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && window != null) {
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        window.attributes = window.attributes.also { it.blurBehindRadius = 60 }
    }
}
