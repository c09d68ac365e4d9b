/*
 * Renders a per-site account picker and a rename dialog, built from Compose layouts and
 * animations. The page shows one card per account, an add chip and a done button, and it only
 * reports selection, add, rename, delete and done through callbacks; it keeps no account list of
 * its own. Each row's entrance combines a per-row animation that runs when an id appears with a
 * shared `progress` value that the caller supplies. The dialog keeps a local `visible` flag; every
 * close path hides it first and calls back after a short delay, so the exit animation can play.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccount
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * How long a closing rename dialog waits before it calls back. It matches the 180 ms scrim
 * fade-out, and the 140 ms alpha fade also ends within this window.
 */
private const val RENAME_EXIT_MS = 180L

private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

@Composable
fun CustomAppAccountsPage(
  site: CustomAppSite,
  accounts: CustomAppAccounts,
  requiresLogin: Boolean,
  progress: () -> Float,
  onSelect: (String) -> Unit,
  onAdd: () -> Unit,
  onRename: (CustomAppAccount) -> Unit,
  onDelete: (String) -> Unit,
  onDone: () -> Unit
) {
  val accent = colorResource(R.color.blocker_button_color)
  Column(Modifier.fillMaxWidth()) {
    Text(
      stringResource(R.string.custom_app_accounts_title, site.shortLabel),
      modifier = Modifier.align(Alignment.CenterHorizontally),
      color = MaterialTheme.colorScheme.onBackground,
      fontFamily = blocker_bold,
      fontSize = 20.sp,
      textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(4.dp))
    Text(
      stringResource(
        if (requiresLogin) R.string.custom_app_accounts_subtitle
        else R.string.custom_app_accounts_shared_login
      ),
      modifier = Modifier.align(Alignment.CenterHorizontally),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      fontFamily = blocker_medium,
      fontSize = 17.sp,
      textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(16.dp))
    HorizontalDivider(
      Modifier.padding(horizontal = 2.dp),
      color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f)
    )
    Spacer(Modifier.height(20.dp))
    Column(
      Modifier
        .fillMaxWidth()
        .heightIn(max = 340.dp)
        .verticalScroll(rememberScrollState())
        .animateContentSize(spring(0.9f, 400f))
    ) {
      // Row state is positional because there is no `key()` block. A slot whose account id changes
      // gets a fresh `Animatable` at 0, and its `LaunchedEffect` restarts, so that row animates in
      // again.
      accounts.accounts.forEachIndexed { index, account ->
        val added = remember(account.id) { Animatable(0f, 0.01f) }
        LaunchedEffect(account.id) { added.animateTo(1f, spring(0.8f, 400f)) }
        // If `selected` is null, this is false for every row, and no card shows as selected.
        val isSelected = accounts.selected?.id == account.id
        AccountCard(
          account = account,
          selected = isSelected,
          borderColor = accent,
          onClick = { onSelect(account.id) },
          onEdit = { onRename(account) },
          onDelete = { onDelete(account.id) },
          modifier =
            Modifier.graphicsLayer {
              // Both the state and `progress()` are read inside the layer block, so changes only
              // update the layer and do not recompose. For example, if `shown` is 0.5, the row
              // draws at half opacity and is lowered by half of `CUSTOM_APP_ROW_RISE`; at 1 it is
              // opaque and sits in place.
              val shown = added.value * customAppShare(progress(), index + 1)
              alpha = shown
              translationY = CUSTOM_APP_ROW_RISE.toPx() * (1f - shown)
            }
        )
        Spacer(Modifier.height(14.dp))
      }
    }
    Spacer(Modifier.height(6.dp))
    AddAccountChip(
      borderColor = accent,
      onClick = onAdd,
      modifier =
        Modifier.align(Alignment.CenterHorizontally)
          .customAppArriving(progress, accounts.accounts.size + 1)
    )
    Spacer(Modifier.height(26.dp))
    BlockerBlueButton(
      text = stringResource(R.string.custom_app_accounts_done),
      fontSize = 17.sp,
      onClick = onDone,
      enabled = true,
      height = 48.dp
    )
  }
}

@Composable
private fun CustomAppAccountsSheetPreview() {
  BlockerTheme {
    // None of the callbacks change this state, so the preview always shows the initial accounts
    // value at full progress.
    val state = remember { mutableStateOf(CustomAppAccounts("facebook")) }
    CustomAppAccountsPage(
      site = CustomAppSite("facebook", "Facebook", "Facebook", emptyList(), "", emptyList(), emptyList()),
      accounts = state.value,
      requiresLogin = false,
      progress = { 1f },
      onSelect = {},
      onAdd = {},
      onRename = {},
      onDelete = {},
      onDone = {}
    )
  }
}

@Composable
fun CustomAppRenameDialog(
  account: CustomAppAccount,
  onDismiss: () -> Unit,
  onRename: (String) -> Unit
) {
  // Keyed by account id, so opening the dialog for a different account resets the text to that
  // account's label.
  var label by remember(account.id) { mutableStateOf(account.label) }
  var visible by remember { mutableStateOf(false) }
  val scope = rememberCoroutineScope()

  // Hides the dialog first and runs [then] once the exit animation has had time to play.
  fun leaving(then: () -> Unit): () -> Unit = {
    scope.launch {
      // Flipping this first sets every `animateFloatAsState` target below to its hidden value.
      visible = false
      delay(RENAME_EXIT_MS)
      then()
    }
  }

  // Dismissal from the platform, such as back, goes through the same delayed exit as Cancel and
  // scrim taps.
  Dialog(
    onDismissRequest = leaving(onDismiss),
    properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
  ) {
    CustomAppDialogChrome()
    // Waits two frames so the enter animation starts from the hidden state.
    LaunchedEffect(Unit) {
      withFrameNanos {}
      withFrameNanos {}
      visible = true
    }
    // The duration is chosen from the new target: 220 ms while fading in, 180 ms while fading out.
    // Alpha below does the same with 180 and 140.
    val scrim by animateFloatAsState(
      if (visible) 0.45f else 0f,
      tween(if (visible) 220 else 180),
      label = "renameScrim"
    )
    val scale by animateFloatAsState(
      if (visible) 1f else 0.92f,
      spring(0.78f, 400f),
      label = "renameScale"
    )
    val alpha by animateFloatAsState(
      if (visible) 1f else 0f,
      tween(if (!visible) 140 else 180),
      label = "renameAlpha"
    )

    Box(
      Modifier.fillMaxSize()
        .background(Color.Black.copy(alpha = scrim))
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = leaving(onDismiss)
        ),
      contentAlignment = Alignment.Center
    ) {
      Column(
        Modifier
          .padding(horizontal = 28.dp)
          .graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
          }
          .clip(RoundedCornerShape(24.dp))
          .background(colorResource(R.color.blocker_card_background_color))
          .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
          ) {}
          .padding(horizontal = 20.dp, vertical = 22.dp)
      ) {
        Text(
          stringResource(R.string.custom_app_account_rename),
          color = MaterialTheme.colorScheme.onBackground,
          fontFamily = blocker_bold,
          fontSize = 20.sp
        )
        Spacer(Modifier.height(14.dp))
        TextField(
          value = label,
          onValueChange = { label = it },
          modifier = Modifier.fillMaxWidth(),
          label = { Text(stringResource(R.string.custom_app_account_rename)) },
          singleLine = true
        )
        Spacer(Modifier.height(18.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
          TextButton(onClick = leaving(onDismiss)) {
            Text(stringResource(android.R.string.cancel))
          }
          Spacer(Modifier.width(8.dp))
          // The label is trimmed, and blank input falls back to the current label. For example, "
          // Work " becomes "Work", and "   " keeps `account.label`.
          TextButton(onClick = leaving { onRename(label.trim().ifBlank { account.label }) }) {
            Text(stringResource(R.string.custom_app_accounts_done))
          }
        }
      }
    }
  }
}

@Composable
private fun RadioDot(selected: Boolean) {
  val color = MaterialTheme.colorScheme.onBackground
  // A low damping ratio (0.55) lets the dot overshoot slightly when it pops in. The same value
  // drives size and opacity, so the dot grows and fades together.
  val scale by animateFloatAsState(if (selected) 1f else 0f, spring(0.55f, 400f), label = "radioDot")
  Box(
    Modifier.size(26.dp).border(2.5.dp, color, CircleShape),
    contentAlignment = Alignment.Center
  ) {
    // The inner dot is half the ring's 26 dp size. At scale 0 it is invisible and takes no visual
    // space.
    Box(
      Modifier.size(13.dp)
        .graphicsLayer {
          scaleX = scale
          scaleY = scale
          alpha = scale
        }
        .clip(CircleShape)
        .background(color)
    )
  }
}

@Composable
private fun AccountCard(
  account: CustomAppAccount,
  selected: Boolean,
  borderColor: Color,
  onClick: () -> Unit,
  onEdit: () -> Unit,
  onDelete: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Whether this card's overflow menu is open. It is local to the card, so only one card's menu
  // reacts to its own icon.
  var open by remember { mutableStateOf(false) }
  val interaction = remember { MutableInteractionSource() }
  val shape = RoundedCornerShape(25.dp)
  // Selected cards get a 14% accent fill and no border. Unselected cards are transparent with a
  // 30% outline. Both colours crossfade over 220 ms.
  val fill by animateColorAsState(
    if (selected) borderColor.copy(alpha = 0.14f) else Color.Transparent,
    tween(220),
    label = "cardFill"
  )
  val border by animateColorAsState(
    if (selected) Color.Transparent
    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
    tween(220),
    label = "cardBorder"
  )
  Row(
    modifier
      .customAppTapFeel(interaction, 0.97f)
      .fillMaxWidth()
      .clip(shape)
      .background(fill, shape)
      .border(1.dp, border, shape)
      .clickable(interactionSource = interaction, indication = null, onClick = onClick)
      .padding(horizontal = 18.dp, vertical = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    RadioDot(selected)
    Spacer(Modifier.width(16.dp))
    Text(
      account.label,
      modifier = Modifier.weight(1f),
      fontFamily = blocker_medium,
      fontSize = 16.sp,
      color = MaterialTheme.colorScheme.onBackground
    )
    // This `Box` anchors the dropdown to the overflow icon rather than to the whole card.
    Box {
      // The icon has its own interaction source, so its 0.82 press feel is driven by presses on
      // the icon rather than on the card.
      val menuInteraction = remember { MutableInteractionSource() }
      Icon(
        painter = painterResource(R.drawable.baseline_more_horiz),
        contentDescription = null,
        modifier =
          Modifier
            .customAppTapFeel(menuInteraction, 0.82f)
            .clip(CircleShape)
            .clickable(interactionSource = menuInteraction, indication = null) { open = true }
            .padding(4.dp)
            .size(22.dp)
            .graphicsLayer { rotationZ = 90f },
        tint = MaterialTheme.colorScheme.onBackground
      )
      // Each item closes the menu before calling back, so the menu is already dismissed when
      // rename or delete acts.
      DropdownMenu(open, { open = false }) {
        DropdownMenuItem(
          text = { Text(stringResource(R.string.custom_app_account_rename)) },
          onClick = {
            open = false
            onEdit()
          }
        )
        DropdownMenuItem(
          text = { Text(stringResource(R.string.custom_app_account_delete)) },
          onClick = {
            open = false
            onDelete()
          }
        )
      }
    }
  }
}

@Composable
private fun AddAccountChip(borderColor: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
  val interaction = remember { MutableInteractionSource() }
  Row(
    modifier
      .customAppTapFeel(interaction, 0.93f)
      .clip(RoundedCornerShape(100.dp))
      .background(borderColor.copy(alpha = 0.1f))
      .clickable(interactionSource = interaction, indication = null, onClick = onClick)
      .padding(horizontal = 22.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Plus sign inside a ring
    Canvas(Modifier.size(22.dp)) {
      val stroke = 2.dp.toPx()
      // Half the stroke is subtracted so the ring's outer edge touches the canvas bounds instead
      // of being clipped. For example, at 22 px with a 2 px stroke, the radius is 10 and the outer
      // edge lands at 11.
      val radius = size.minDimension / 2f - stroke / 2f
      drawCircle(borderColor, radius, style = Stroke(width = stroke))
      // Each arm reaches half the radius from the centre. With a radius of 10 px, the plus spans
      // 10 px across and stays well inside the ring.
      val arm = 0.5f * radius
      drawLine(
        borderColor,
        Offset(center.x - arm, center.y),
        Offset(center.x + arm, center.y),
        stroke,
        StrokeCap.Round
      )
      drawLine(
        borderColor,
        Offset(center.x, center.y - arm),
        Offset(center.x, center.y + arm),
        stroke,
        StrokeCap.Round
      )
    }
    Spacer(Modifier.width(10.dp))
    Text(
      stringResource(R.string.custom_app_accounts_add),
      fontFamily = blocker_medium,
      fontSize = 16.sp,
      color = borderColor
    )
  }
}
