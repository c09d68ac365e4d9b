/*
 * Displays and edits the user's affirmation list, which lives in AffirmationsViewModel, and shows
 * a shuffled set of built-in suggestions beside it. Every add, edit or delete builds a new list
 * from the current uiState and passes it to viewModel.setUserAffirmations right away; the Save
 * button only calls onSave. Local Compose state tracks which dialog is open, the draft text, the
 * row being edited, the row whose menu is open and a counter that reshuffles the suggestions.
 * Adding is gated: once the list holds at least one entry and SubscriptionHelper reports no
 * subscription, the premium dialog opens instead of the add dialog. Both dialogs are composed
 * after the Scaffold and are driven only by their boolean flags.
 */
package com.obmefen.blocker.affirmations.presentation.screens

import android.content.Intent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.affirmations.presentation.dialogs.AddAffirmationsDialog
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.premium_screen.BlockerPremiumActivity
import com.obmefen.blocker.premium_screen.dialogs.PremiumSubscriptionDialog
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import org.koin.androidx.compose.koinViewModel

/**
 * Top-level values, so each font family is built once per process rather than on every
 * recomposition; both refer to font resources of the app module.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

/**
 * Screen for managing affirmations.
 * 
 * Allows users to:
 * - View recommended affirmations
 * - View their saved affirmations
 * - Add new affirmations
 * - Edit existing affirmations
 * - Delete affirmations
 * 
 * Free users can add 1 affirmation, premium users can add unlimited.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageAffirmationsScreen(
    onBack: () -> Unit,
    onSave: () -> Unit
) {
    // koinViewModel resolves the AffirmationsViewModel from Koin, scoped to the current
    // ViewModelStoreOwner, so the list survives recomposition and configuration changes while this
    // screen stays on the back stack.
    val viewModel: AffirmationsViewModel = koinViewModel()
    // collectAsState turns the view model's state flow into Compose state, so every row, filter
    // and gate below recomposes from the latest userAffirmations after each setUserAffirmations
    // call.
    val uiState by viewModel.uiState.collectAsState()
    var showAddDialog by remember { mutableStateOf(false) }
    var showPremiumDialog by remember { mutableStateOf(false) }
    // Draft text shared by the add and edit flows; callers must set it before opening the dialog:
    // blank for a new entry, the current text for an edit.
    var inputText by remember { mutableStateOf("") }
    // Null means the dialog adds a new entry; a number means it replaces the entry at that
    // position in userAffirmations.
    var editIndex by remember { mutableStateOf<Int?>(null) }
    // One value for the whole list, so at most one row's dropdown can be open at a time; opening
    // another row's menu closes the previous one.
    var expandedMenuIndex by remember { mutableStateOf<Int?>(null) }
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Has no meaning beyond being a remember key; each increment invalidates the shuffled
    // suggestion list below.
    var triggerCount by remember { mutableIntStateOf(0) }
    // Reshuffled every time the refresh button bumps the counter
    val recommendedAffirmations = remember(triggerCount) {
        // Twenty string resources make up the fixed pool; they are resolved to text below, so
        // matching against saved affirmations is done on the localized strings, not on resource
        // ids.
        val affirmationResources = listOf(
            com.blocking.sites.R.string.affirmation_screen_surrounded_by_love,
            com.blocking.sites.R.string.affirmation_screen_in_control,
            com.blocking.sites.R.string.affirmation_screen_everything_wants_me,
            com.blocking.sites.R.string.affirmation_screen_building_better_self,
            com.blocking.sites.R.string.affirmation_screen_release_fears,
            com.blocking.sites.R.string.affirmation_screen_thankful_for_another_day,
            com.blocking.sites.R.string.affirmation_screen_blessings_stronger,
            com.blocking.sites.R.string.affirmation_screen_attract_what_i_need,
            com.blocking.sites.R.string.affirmation_screen_trust_life,
            com.blocking.sites.R.string.affirmation_screen_trust_the_process,
            com.blocking.sites.R.string.affirmation_screen_learning_to_love_self,
            com.blocking.sites.R.string.affirmation_screen_being_more_loving,
            com.blocking.sites.R.string.affirmation_screen_life_happening_for_me,
            com.blocking.sites.R.string.affirmation_screen_love_needs_no_defense,
            com.blocking.sites.R.string.affirmation_screen_change_my_mind,
            com.blocking.sites.R.string.affirmation_screen_live_in_present,
            com.blocking.sites.R.string.affirmation_screen_something_wonderful_coming,
            com.blocking.sites.R.string.affirmation_screen_attract_right_people,
            com.blocking.sites.R.string.affirmation_screen_wonderful_always_near,
            com.blocking.sites.R.string.affirmation_screen_grateful_for_opportunities,
        )
        // The strings are resolved once for each triggerCount value and then shuffled, so the
        // order stays stable across ordinary recompositions and changes only when refresh is
        // pressed.
        affirmationResources.map { context.getString(it) }.shuffled()
    }

    // The Scaffold's top bar and content are transparent over the dark container colour; the
    // dialogs further down sit outside this block and draw over it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "Affirmations",
                        color = colorResource(R.color.blocker_title_text_color),
                        fontFamily = blocker_bold
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = colorResource(R.color.blocker_title_text_color)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        containerColor = colorResource(R.color.background_color_dark)
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Scaffold padding is applied before verticalScroll so the scrolling area starts below
            // the top bar, while the inner 16dp padding scrolls with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.affirmation_screen_what_would_you_like_text),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 22.sp,
                    fontFamily = blocker_medium,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(24.dp))
                // User's saved affirmations
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(25.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(R.color.blocker_card_background_color))
                ) {
                    // animateContentSize with a soft spring makes the card grow and shrink
                    // smoothly as rows are added, deleted or expanded.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateContentSize(animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f))
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                    ) {
                        // The index from forEachIndexed is what the edit and delete actions work
                        // with, so it must match the position in uiState.userAffirmations at the
                        // moment of the click.
                        uiState.userAffirmations.forEachIndexed { index, affirmation ->
                            key(affirmation + index) {
                                // The key combines the text and the position, so two identical
                                // affirmations still get distinct keys; deleting an earlier row
                                // shifts the positions of later rows, which gives them new keys
                                // and resets their remembered expanded flag.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Per-row expansion flag, remembered inside the key block so
                                    // it belongs to one row; it is independent of the dropdown
                                    // state.
                                    var expanded by remember { mutableStateOf(false) }
                                    // Collapsed rows show one line with an ellipsis; a tap lifts
                                    // the limit to Int.MAX_VALUE so the full text wraps, and
                                    // animateContentSize animates the height change.
                                    Text(
                                        text = affirmation,
                                        modifier = Modifier
                                            .weight(1f)
                                            .animateContentSize()
                                            .clickable { expanded = !expanded },
                                        color = colorResource(R.color.blocker_title_text_color),
                                        fontSize = 16.sp,
                                        fontFamily = blocker_medium,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = if (expanded) Int.MAX_VALUE else 1
                                    )
                                    // The Box anchors the DropdownMenu to the overflow button, so
                                    // the menu pops up next to the button of its own row.
                                    Box {
                                        // Sets the shared index rather than a per-row flag; the
                                        // menu below checks equality with its own index to decide
                                        // whether it is shown.
                                        IconButton(onClick = { expandedMenuIndex = index }) {
                                            Icon(
                                                imageVector = Icons.Default.MoreVert,
                                                contentDescription = null,
                                                tint = colorResource(R.color.blocker_title_text_color)
                                            )
                                        }
                                        // The copied colour scheme and shapes apply only inside
                                        // this block, so other components on the screen keep the
                                        // app theme; the menu's visible look comes from the
                                        // shadow, background and border modifiers below, all using
                                        // the same 25dp corners.
                                        MaterialTheme(
                                            colorScheme = MaterialTheme.colorScheme.copy(surface = Color.Transparent),
                                            shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(25.dp))
                                        ) {
                                            // Dismissing by tapping outside or pressing back
                                            // clears the shared index, which closes whichever menu
                                            // was open.
                                            DropdownMenu(
                                                expanded = expandedMenuIndex == index,
                                                onDismissRequest = { expandedMenuIndex = null },
                                                modifier = Modifier
                                                    .width(170.dp)
                                                    .shadow(elevation = 12.dp, shape = RoundedCornerShape(25.dp))
                                                    .background(colorResource(R.color.background_color_dark), RoundedCornerShape(25.dp))
                                                    .border(0.5.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(25.dp))
                                            ) {
                                                // Edit closes the menu, records the row position and
                                                // preloads its text, then opens the same dialog used
                                                // for adding; the dialog title switches because
                                                // editIndex is no longer null.
                                                DropdownMenuItem(
                                                    text = { Text(text = "Edit", color = colorResource(R.color.blocker_title_text_color)) },
                                                    onClick = {
                                                        expandedMenuIndex = null
                                                        editIndex = index
                                                        inputText = affirmation
                                                        showAddDialog = true
                                                    },
                                                    leadingIcon = {
                                                        Icon(
                                                            imageVector = Icons.Default.Edit,
                                                            contentDescription = null,
                                                            tint = colorResource(R.color.blocker_title_text_color)
                                                        )
                                                    }
                                                )
                                                // Divider inside the menu, inset 12dp so it does not
                                                // reach the rounded edges.
                                                HorizontalDivider(
                                                    modifier = Modifier.padding(horizontal = 12.dp),
                                                    thickness = 0.3.dp,
                                                    color = colorResource(R.color.blocker_divider_color)
                                                )
                                                // Delete copies the current list, removes the entry
                                                // at this row's position and publishes the copy;
                                                // there is no confirmation step. For example with
                                                // ["a", "b", "c"], deleting index 1 sends ["a", "c"]
                                                // to the view model.
                                                DropdownMenuItem(
                                                    text = { Text(text = "Delete", color = colorResource(R.color.blocker_title_text_color)) },
                                                    onClick = {
                                                        expandedMenuIndex = null
                                                        val newList = uiState.userAffirmations.toMutableList()
                                                        newList.removeAt(index)
                                                        viewModel.setUserAffirmations(newList)
                                                        BlockPAnalytics.listItemRemoved("affirmations", "affirmation", null)
                                                    },
                                                    leadingIcon = {
                                                        Icon(
                                                            imageVector = Icons.Default.Delete,
                                                            contentDescription = null,
                                                            tint = colorResource(R.color.blocker_title_text_color)
                                                        )
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                                // Drawn after every saved row, including the last one, so the list
                                // is always separated from the add row beneath it.
                                HorizontalDivider(
                                    modifier = Modifier.padding(vertical = 8.dp),
                                    thickness = 0.3.dp,
                                    color = colorResource(R.color.blocker_divider_color)
                                )
                            }
                        }
                        // The whole row is clickable as well as its plus button, and both repeat
                        // the same gate, so the limit holds whichever part the user taps.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The free limit is one entry: with an empty list anyone may
                                    // add, but with one or more entries and no subscription the
                                    // premium dialog opens instead. Editing and deleting are not
                                    // gated.
                                    if (uiState.userAffirmations.size >= 1 && !SubscriptionHelper.isSubscribed()) {
                                        showPremiumDialog = true
                                    } else {
                                        // Clearing editIndex and the draft makes sure the dialog
                                        // starts as a fresh add even if a previous edit was
                                        // dismissed with text still in inputText.
                                        editIndex = null
                                        inputText = ""
                                        showAddDialog = true
                                    }
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.affirmations_screen_custom_affirmation_text),
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.blocker_title_text_color),
                                fontSize = 16.sp,
                                fontFamily = blocker_medium
                            )
                            // Same logic as the row's click handler above; a tap on the icon is
                            // handled by the IconButton and does not also fire the row's
                            // clickable.
                            IconButton(
                                onClick = {
                                    if (uiState.userAffirmations.size >= 1 && !SubscriptionHelper.isSubscribed()) {
                                        showPremiumDialog = true
                                    } else {
                                        editIndex = null
                                        inputText = ""
                                        showAddDialog = true
                                    }
                                }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Add,
                                    contentDescription = null,
                                    tint = colorResource(R.color.blocker_title_text_color)
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Up to 6 recommendations the user has not added yet
                val visibleRecommendations = remember(uiState.userAffirmations, recommendedAffirmations) {
                    // Recomputed only when the saved list or the shuffled pool changes.
                    // Suggestions already saved are dropped before taking six; for example, if two
                    // of the twenty are saved, eighteen remain and the first six of the shuffled
                    // order are shown.
                    recommendedAffirmations.filter { it !in uiState.userAffirmations }.take(6)
                }
                // When every remaining suggestion is filtered out, the heading, refresh button and
                // card are all omitted rather than showing an empty card.
                if (visibleRecommendations.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.affirmation_screen_recommended_affirmations_text),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 14.sp,
                            fontFamily = blocker_medium
                        )
                        // Incrementing the counter is the only way to get a new shuffle; the
                        // filter above then reapplies to the new order.
                        IconButton(
                            onClick = { triggerCount++ },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = null,
                                tint = colorResource(R.color.blocker_title_text_color)
                            )
                        }
                    }
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(25.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.blocker_card_background_color))
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize(animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f))
                                .padding(horizontal = 16.dp, vertical = 16.dp)
                        ) {
                            // Suggestions are unique strings in the pool, so the text alone serves
                            // as the key; an added suggestion leaves the list and its neighbours
                            // keep their remembered expanded state.
                            visibleRecommendations.forEachIndexed { index, affirmation ->
                                key(affirmation) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Per-row expansion flag for suggestions, working the same
                                        // way as in the saved list.
                                        var expanded by remember { mutableStateOf(false) }
                                        Text(
                                            text = affirmation,
                                            modifier = Modifier
                                                .weight(1f)
                                                .animateContentSize()
                                                .clickable { expanded = !expanded },
                                            color = colorResource(R.color.blocker_title_text_color),
                                            fontSize = 16.sp,
                                            fontFamily = blocker_medium,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = if (expanded) Int.MAX_VALUE else 1
                                        )
                                        // The image is the add button for this suggestion; it has
                                        // its own clickable rather than being an IconButton, so
                                        // its touch target is its 24dp size.
                                        Image(
                                            painter = painterResource(R.drawable.add_affirmations_btn),
                                            contentDescription = "add_icon",
                                            modifier = Modifier
                                                .size(24.dp)
                                                .clickable {
                                                    // Guards against adding text already in the saved
                                                    // list, since the view model state could change
                                                    // between composition and the click.
                                                    if (!uiState.userAffirmations.contains(affirmation)) {
                                                        // Same one-entry gate as the custom add row, so a
                                                        // free user with one saved affirmation cannot add a
                                                        // suggestion either.
                                                        if (uiState.userAffirmations.size >= 1 && !SubscriptionHelper.isSubscribed()) {
                                                            showPremiumDialog = true
                                                        } else {
                                                            // The suggestion is appended at the end, and once
                                                            // the view model publishes the new list, the filter
                                                            // removes it from the suggestions card.
                                                            val newList = uiState.userAffirmations.toMutableList()
                                                            newList.add(affirmation)
                                                            viewModel.setUserAffirmations(newList)
                                                            BlockPAnalytics.listItemAdded("affirmations", "affirmation_recommended", null)
                                                        }
                                                    }
                                                }
                                        )
                                    }
                                    // Dividers go only between suggestions, never after the last
                                    // one, because nothing follows inside this card.
                                    if (index < visibleRecommendations.size - 1) {
                                        HorizontalDivider(
                                            modifier = Modifier.padding(vertical = 16.dp),
                                            thickness = 0.3.dp,
                                            color = colorResource(R.color.blocker_divider_color)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Bottom space so the last card can scroll clear of the Save button, which floats
                // over the scrolling column.
                Spacer(modifier = Modifier.height(140.dp))
            }
            // Aligned to the bottom of the outer Box and drawn after the Column, so the button
            // stays fixed on top while the content scrolls under it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 42.dp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                // Only calls the screen's onSave callback; list changes were already sent to the
                // view model as they happened, so this button writes nothing itself.
                BlockerBlueButton(
                    text = stringResource(R.string.affirmation_screen_save_text),
                    onClick = { onSave() }
                )
            }
        }
    }

    // Add affirmation dialog
    if (showAddDialog) {
        // The title depends only on whether editIndex is set, so the same dialog serves both add
        // and edit.
        val title = if (editIndex != null) stringResource(com.blocking.sites.R.string.affirmation_screen_edit_affirmation_text) else stringResource(com.blocking.sites.R.string.affirmation_screen_add_affirmation_text)
        // The dialog is controlled: it shows inputText and reports edits through onTextChange, so
        // the draft lives in this screen's state. Dismissing closes it and clears editIndex but
        // leaves the draft text in place.
        AddAffirmationsDialog(
            title = title,
            text = inputText,
            onTextChange = { inputText = it },
            onDismiss = { showAddDialog = false; editIndex = null },
            onSave = {
                if (inputText.isNotBlank()) {
                    val newList = uiState.userAffirmations.toMutableList()
                    if (editIndex != null) {
                        // The non-null assertion is needed because editIndex is a delegated var,
                        // which Kotlin cannot smart-cast after the null check; the check on the
                        // line above ensures it is set here.
                        newList[editIndex!!] = inputText
                    } else {
                        newList.add(inputText)
                    }
                    // A new list is published for edits as well as adds, so the view model always
                    // gets a fresh list instead of a mutated one.
                    viewModel.setUserAffirmations(newList)
                    // The analytics event is chosen before editIndex is cleared, so an edit is
                    // logged as an update and a new entry as a custom add.
                    if (editIndex != null) {
                        BlockPAnalytics.listItemUpdated("affirmations", "affirmation", null, null)
                    } else {
                        BlockPAnalytics.listItemAdded("affirmations", "affirmation_custom", null)
                    }
                    // All three flags are reset together so the next opening of the dialog does
                    // not inherit the old text or edit target.
                    inputText = ""; showAddDialog = false; editIndex = null
                }
            }
        )
    }
    // Opened by any of the three add paths when the free limit is reached.
    if (showPremiumDialog) {
        // Confirming closes the dialog first and then starts the premium activity from the
        // composition's context; dismissing only closes it.
        PremiumSubscriptionDialog(
            onDismiss = { showPremiumDialog = false },
            onConfirm = { showPremiumDialog = false; context.startActivity(Intent(context, BlockerPremiumActivity::class.java)); Unit }
        )
    }
}

/**
 * The preview composes the full screen, including the koinViewModel lookup, with no-op callbacks.
 */
@Preview
@Composable
fun ManageAffirmationsScreenPreview() {
    ManageAffirmationsScreen(onBack = {}, onSave = {})
}
