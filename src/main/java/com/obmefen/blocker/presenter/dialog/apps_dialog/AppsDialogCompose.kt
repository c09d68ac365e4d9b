/*
 * Renders a full-screen Compose app picker and the small chip that labels an app's staged rule.
 * AppsDialogScreen reads the app list and loading flag from AppsDialogViewModel, starts one load,
 * and passes plain data to AppsDialogContent. AppsDialogContent keeps the search text and the apps
 * picked on this screen. It filters by search, moves staged and picked apps to the top, and draws
 * each one as an AppItem whose icon comes from a shared LRU bitmap cache. Staged rules belong to
 * the caller: the screen only reads them and reports rule clicks and the final save back through
 * callbacks.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

import android.util.LruCache
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.toBitmap
import app.rive.runtime.kotlin.RiveAnimationView
import com.blocking.sites.R
import com.obmefen.blocker.blocklist.domain.model.BlockingType
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.BrowserUtils
import org.koin.androidx.compose.koinViewModel

/**
 * Font families are built once at file level, so recomposition never rebuilds them; both read
 * bundled font resources.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
/**
 * Process-wide icon cache shared by every AppItem. LruCache's default sizeOf counts entries, so it
 * holds at most 300 bitmaps and evicts the least recently used one after that.
 */
private val appIconBitmapCache = LruCache<String, ImageBitmap>(300)

/**
 * One list row: icon, app name, an optional rule badge, a square checkbox, and a divider below.
 * Tapping the row calls onClick. Tapping the checkbox calls onCheckedChange with the opposite of
 * isSelected. The row does not flip its own state; the caller decides what a tap means.
 */
@Composable
fun AppItem(
    info: AppsInfo,
    isSelected: Boolean,
    rule: StagedAppRule? = null,
    onCheckedChange: (Boolean) -> Unit,
    onClick: () -> Unit = {}
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 24.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on the package name, so the icon lookup runs again only when the row shows a
            // different app. cachedIconBitmap may return null when there is no drawable or
            // conversion fails.
            val iconBitmap = remember(info.appPackageName) { cachedIconBitmap(info) }
            if (iconBitmap != null) {
                Box(
                    modifier = Modifier
                        .size(35.dp)
                ) {
                    Image(
                        bitmap = iconBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                    )
                }
            } else {
                // Empty 35dp box keeps the name lined up with rows that do have an icon.
                Box(modifier = Modifier.size(35.dp))
            }

            Spacer(modifier = Modifier.width(10.dp))

            // The inner row takes the space left between icon and checkbox. The name uses weight
            // with fill = false, so a long name shrinks and wraps instead of pushing the badge out
            // of view.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = info.appName,
                    modifier = Modifier.weight(1f, fill = false),
                    color = colorResource(id = R.color.blocker_title_text_color),
                    fontSize = 16.sp,
                    fontFamily = blocker_medium
                )

                if (rule != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    RuleBadgeChip(rule)
                }
            }

            // Hand-drawn checkbox. When selected it has a filled background and a white tick. When
            // unselected it is transparent with a 1dp border. Its own clickable takes the tap, so
            // tapping it never also fires the row's onClick.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(
                        if (isSelected) colorResource(R.color.blocker_title_text_color) else Color.Transparent,
                        RoundedCornerShape(6.dp)
                    )
                    .then(
                        if (!isSelected) {
                            Modifier.border(
                                1.dp,
                                colorResource(R.color.blocker_title_text_color),
                                RoundedCornerShape(6.dp)
                            )
                        } else {
                            Modifier
                        }
                    )
                    .clickable {
                        // Reports the requested new state, for example false when the box is
                        // currently ticked. A staged row stays ticked whatever the caller does
                        // with this.
                        onCheckedChange(!isSelected)
                    },
                contentAlignment = Alignment.Center
            ) {
                if (isSelected) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_tick_icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(R.color.white)
                    )
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 24.dp),
            thickness = 0.5.dp,
            color = colorResource(R.color.blocker_divider_color)
        )
    }
}

/**
 * Stateless toward the caller except for two local states: the search text and selectedApps, the
 * apps picked here that have no staged rule yet. A row counts as selected if it has a staged rule
 * or appears in selectedApps. Both kinds add to the title count and to the save button's count.
 */
@Composable
fun AppsDialogContent(
    excludeBrowsers: Boolean,
    isTutorial: Boolean = false,
    apps: List<AppsInfo>,
    isLoading: Boolean,
    stagedRules: List<StagedAppRule> = emptyList(),
    onRuleStaged: (StagedAppRule) -> Unit = {},
    onRuleClick: (StagedAppRule) -> Unit = {},
    onSaveRules: (List<StagedAppRule>, List<AppsInfo>) -> Unit = { _, _ -> },
    onTutorialConfirm: (List<AppsInfo>) -> Unit,
    onDismiss: () -> Unit,
    onAppClick: (AppsInfo) -> Unit = {},
) {
    var search by remember { mutableStateOf("") }
    // Snapshot state list, so adding or removing items recomposes the rows, the counts and the
    // sorted list.
    val selectedApps = remember { mutableStateListOf<AppsInfo>() }
    val isInspectionMode = LocalInspectionMode.current
    // Preview and inspection mode skip BrowserUtils and use a one-entry list. At runtime, any
    // exception from the lookup falls back to that same list. The result is kept across
    // recompositions.
    val browserList = remember(isInspectionMode) {
        if (isInspectionMode) {
            arrayListOf("com.android.chrome")
        } else {
            try {
                BrowserUtils.getBrowserList()
            } catch (e: Exception) {
                arrayListOf("com.android.chrome")
            }
        }
    }
    // Staged and selected apps are moved to the top of the (filtered) list.
    val sortedApps = remember(apps, search, stagedRules.toList(), selectedApps.toList()) {
        // Empty search shows every app. Otherwise it keeps names containing the text, ignoring
        // case, so "ins" matches "Instagram".
        val filtered = if (search.isEmpty()) {
            apps
        } else {
            apps.filter { it.appName.contains(search, ignoreCase = true) }
        }
        // Staged packages come first, then picked ones. toSet drops duplicates but keeps
        // first-seen order, and asReversed then lists the most recent picks first. Example: staged
        // [a, b] and picked [c] become [a, b, c], then [c, b, a].
        val pinnedPackages = (stagedRules.map { it.app.appPackageName } + selectedApps.map { it.appPackageName })
            .toSet()
            .toList()
            .asReversed()
        if (pinnedPackages.isEmpty()) {
            filtered
        } else {
            // Each pinned package is looked up only in the filtered list, so a pinned app that the
            // search hides is left out rather than forced back in. If two apps share a package,
            // only the first is pinned.
            val pinnedApps = pinnedPackages.mapNotNull { packageName ->
                filtered.firstOrNull { it.appPackageName == packageName }
            }
            // Unpinned apps keep their original order after the pinned block. Any app whose
            // package is pinned is removed here, so pinned apps never appear twice.
            pinnedApps + filtered.filter { it.appPackageName !in pinnedPackages }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.blocker_card_background_color))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 36.dp),
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 14.dp)
                        .size(48.dp)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = colorResource(R.color.blocker_title_text_color)
                    )
                }

                // Adds staged and local picks. For example, two staged rules plus one pick shows a
                // count of 3 in the title.
                val selectedCount = stagedRules.size + selectedApps.size
                Text(
                    text = if (isTutorial) {
                        stringResource(R.string.tutorial_select_app_title)
                    } else {
                        stringResource(R.string.app_selected) + " " + selectedCount
                    },
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 20.sp,
                    fontFamily = blocker_medium
                )
            }

            Box(
                modifier = Modifier
                    .padding(horizontal = 22.dp, vertical = 16.dp)
                    .fillMaxWidth()
            ) {
                BasicTextField(
                    value = search,
                    onValueChange = { search = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 6.dp)
                        .background(colorResource(R.color.blocker_card_background_color), RoundedCornerShape(50.dp))
                        .border(0.35.dp, colorResource(R.color.blocker_title_text_color), RoundedCornerShape(50.dp)),
                    textStyle = TextStyle(
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 15.sp,
                        fontFamily = blocker_medium
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    maxLines = 1,
                    cursorBrush = SolidColor(colorResource(R.color.blocker_title_text_color)),
                    decorationBox = { innerTextField ->
                        Row(
                            modifier = Modifier
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 8.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.search_icon),
                                contentDescription = null,
                                modifier = Modifier.size(22.dp),
                                tint = colorResource(R.color.blocker_title_text_color)
                            )

                            Box(
                                modifier = Modifier.weight(1f),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // The placeholder is drawn under the text field only while the
                                // search is empty. The field sits in the same box, so typing hides
                                // the placeholder on the next recomposition.
                                if (search.isEmpty()) {
                                    Text(
                                        text = stringResource(R.string.apps_dialog_Search_your_app),
                                        modifier = Modifier.padding(start = 6.dp),
                                        color = colorResource(R.color.blocker_title_text_color),
                                        fontSize = 16.sp,
                                        fontFamily = blocker_medium
                                    )
                                }
                                Box(modifier = Modifier.padding(start = 6.dp)) {
                                    innerTextField()
                                }
                            }
                        }
                    }
                )
            }

            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // When excludeBrowsers is set, rows whose package is in browserList draw nothing.
                // They still count as list items.
                items(sortedApps) { app ->
                    if (excludeBrowsers && browserList.contains(app.appPackageName)) return@items
                    // Matching is by package name, not object equality, so a staged rule still
                    // lines up after the app list reloads with new AppsInfo objects.
                    val stagedRule = stagedRules.firstOrNull { it.app.appPackageName == app.appPackageName }
                    AppItem(
                        info = app,
                        isSelected = stagedRule != null ||
                            selectedApps.any { it.appPackageName == app.appPackageName },
                        rule = stagedRule,
                        onCheckedChange = { checked ->
                            if (stagedRule != null) {
                                // A row with a staged rule is never unticked here; tapping its box
                                // hands the rule to the caller instead.
                                onRuleClick(stagedRule)
                            } else if (checked) {
                                // Tutorial mode allows only one pick: the previous pick is cleared
                                // before the new app is added.
                                if (isTutorial) selectedApps.clear()
                                selectedApps.add(app)
                            } else {
                                // Removes by package name, which also clears any duplicate entries
                                // for the same package.
                                selectedApps.removeAll { it.appPackageName == app.appPackageName }
                            }
                        },
                        onClick = { onAppClick(app) }
                    )
                }
            }

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Label choice: tutorial mode always uses the confirm string. Otherwise a count of
                // 1 reads "Save 1 App", 3 reads "Save 3 Apps", and 0 falls back to the default
                // save string.
                val totalCount = stagedRules.size + selectedApps.size
                val string: String = if (isTutorial) {
                    stringResource(R.string.tutorial_btn_confirm)
                } else if (totalCount > 0) {
                    "Save " + totalCount + " App" + (if (totalCount > 1) "s" else "")
                } else {
                    stringResource(R.string.apps_dialog_save_text)
                }

                BlockerBlueButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, bottom = 40.dp)
                        .align(Alignment.BottomCenter),
                    text = string,
                    onClick = {
                        if (stagedRules.isEmpty() && selectedApps.isEmpty()) {
                            // Nothing staged and nothing picked means there is nothing to save, so
                            // the button acts as a close.
                            onDismiss()
                        } else if (isTutorial) {
                            // Tutorial confirm sends only the local picks, copied into a plain
                            // list; staged rules are not passed here.
                            onTutorialConfirm(selectedApps.toList())
                        } else {
                            // Both lists are copied, so the caller gets snapshots that later taps
                            // on this screen cannot change.
                            onSaveRules(stagedRules.toList(), selectedApps.toList())
                        }
                    }
                )
            }
        }

        // The loading overlay fills the box on top of the list and button. It is drawn last, so it
        // sits above them; the Rive view is created once by the AndroidView factory.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000)),
                contentAlignment = Alignment.Center
            ) {
                AndroidView(
                    factory = { context ->
                        RiveAnimationView(context).apply { setRiveResource(R.raw.blocky_dog_loader_anim) }
                    },
                    modifier = Modifier.wrapContentSize(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Connects the view model to AppsDialogContent and passes every callback through unchanged. Only
 * the app list and the loading flag come from the view model; staged rules still come from the
 * caller.
 */
@Composable
fun AppsDialogScreen(
    excludeBrowsers: Boolean,
    isTutorial: Boolean = false,
    stagedRules: List<StagedAppRule> = emptyList(),
    onRuleStaged: (StagedAppRule) -> Unit = {},
    onRuleClick: (StagedAppRule) -> Unit = {},
    onSaveRules: (List<StagedAppRule>, List<AppsInfo>) -> Unit = { _, _ -> },
    onTutorialConfirm: (List<AppsInfo>) -> Unit,
    onDismiss: () -> Unit,
    onAppClick: (AppsInfo) -> Unit = {},
    viewModel: AppsDialogViewModel = koinViewModel()
) {
    // The LiveData is turned into a Flow once per view model, inside remember, so each
    // recomposition does not start a new collection. It starts as an empty list until the first
    // value arrives.
    val apps: List<AppsInfo> by remember(viewModel) { viewModel.appsList.asFlow() }.collectAsState(initial = emptyList())
    val loading: Boolean by remember(viewModel) { viewModel.isLoading.asFlow() }.collectAsState(initial = false)

    // Keyed on Unit, so getAppsList runs once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.getAppsList() }

    AppsDialogContent(
        excludeBrowsers = excludeBrowsers,
        isTutorial = isTutorial,
        apps = apps,
        isLoading = loading,
        stagedRules = stagedRules,
        onRuleStaged = onRuleStaged,
        onRuleClick = onRuleClick,
        onSaveRules = onSaveRules,
        onTutorialConfirm = onTutorialConfirm,
        onDismiss = onDismiss,
        onAppClick = onAppClick
    )
}

/**
 * Preview wiring: it gets the view model from Koin and passes no-op callbacks with no staged
 * rules.
 */
@Preview
@Composable
fun AppsDialogScreenPreview() {
    BlockerTheme {
        val viewModel = koinViewModel<AppsDialogViewModel>()

        AppsDialogScreen(
            excludeBrowsers = false,
            isTutorial = false,
            stagedRules = emptyList(),
            onRuleStaged = { },
            onRuleClick = { },
            onSaveRules = { list, list2 -> },
            onTutorialConfirm = { },
            onDismiss = { },
            onAppClick = { },
            viewModel = viewModel
        )
    }
}

/**
 * Small pill that shows the staged rule type as an icon and a label in matching colours. It fades
 * and scales in when it first appears.
 */
@Composable
fun RuleBadgeChip(rule: StagedAppRule, modifier: Modifier = Modifier) {
    // The when statement covers each BlockingType used here and is destructured into background
    // colour, foreground colour, icon and label.
    val (bg, fg, iconRes, label) = when (rule.type) {
        BlockingType.ALWAYS -> Quadruple(
            Color(0xFFFDE8E8), Color(0xFFE55353), R.drawable.app_limit_always_block_icon, "Always block"
        )

        BlockingType.BLOCK_WINDOW -> Quadruple(
            Color(0xFFFFF3D6), Color(0xFFE5A100), R.drawable.app_limit_block_window_icon, "Block window"
        )

        BlockingType.ALLOW_WINDOW -> Quadruple(
            Color(0xFFE3F8EE), Color(0xFF00B865), R.drawable.app_limit_allow_window_icon, "Allow window"
        )

        // The screen-time label includes the minutes when they are positive: limitMins 30 gives
        // "30m Screen time limit", and 0 gives "App limit".
        BlockingType.SCREEN_TIME -> Quadruple(
            Color(0xFFFCE8FE), Color(0xFFDA36D2), R.drawable.app_limit_screen_limit_icon,
            if (rule.limitMins > 0) "${rule.limitMins}m Screen time limit" else "App limit"
        )
    }

    // Starts false, so the first frame draws the badge at scale 0.85 and alpha 0. The effect below
    // then flips it, and the two animations run toward 1.
    var isAppeared by remember { mutableStateOf(false) }
    // isAppeared is remembered without a key, so a later change of rule reruns this effect but
    // leaves the flag true; the entrance animation plays only once per composition.
    LaunchedEffect(rule) { isAppeared = true }

    // A spring with damping ratio 1 settles at full size without overshooting past 1. The alpha
    // runs separately on a 250 ms tween.
    val badgeScale by animateFloatAsState(
        targetValue = if (isAppeared) 1f else 0.85f,
        animationSpec = spring(dampingRatio = 1f, stiffness = 400f),
        label = "badgeScale"
    )
    val badgeAlpha by animateFloatAsState(
        targetValue = if (isAppeared) 1f else 0f,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = "badgeAlpha"
    )

    // graphicsLayer applies scale and alpha at draw time, so the animation changes neither layout
    // size nor the row's measured height.
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = badgeScale
                scaleY = badgeScale
                alpha = badgeAlpha
            }
            .background(bg, CircleShape)
            .border(0.1.dp, fg.copy(alpha = 0.25f), CircleShape)
            .padding(horizontal = 7.dp, vertical = 5.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = fg
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = label,
                color = fg,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = blocker_medium,
                textDecoration = TextDecoration.None
            )
        }
    }
}

/**
 * Returns a cached ImageBitmap for the app, or converts its drawable and caches the result. Runs
 * on the composing thread through AppItem's remember.
 */
private fun cachedIconBitmap(appsInfo: AppsInfo): ImageBitmap? {
    // Falls back to the id when the package name is empty, so apps without a package still get
    // their own cache entry.
    val cacheKey: String = appsInfo.appPackageName.ifEmpty { appsInfo.id }
    // A cache hit returns at once and also marks the entry as recently used in the LRU order.
    appIconBitmapCache.get(cacheKey)?.let { return it }

    // No drawable returns null and caches nothing, so a later call tries again.
    val drawable = appsInfo.appIcon ?: return null
    // Any exception from toBitmap or asImageBitmap becomes null instead of crashing the row.
    val imageBitmap = runCatching { drawable.toBitmap().asImageBitmap() }.getOrNull()
    // Only successful conversions are stored, so one failure does not block later attempts for the
    // same key.
    if (imageBitmap != null) {
        appIconBitmapCache.put(cacheKey, imageBitmap)
    }
    return imageBitmap
}

@Preview(showBackground = true)
@Composable
fun RuleBadgeChipPreview() {
    // Sample app with a null icon; only the badge is drawn here, so no icon is needed. One chip
    // per rule type, and the screen-time one has limitMins 30 to show the minutes label.
    val app: AppsInfo = AppsInfo(null, "Instagram", "com.instagram.android", true, "App", "1")
    BlockerTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            RuleBadgeChip(StagedAppRule(app, BlockingType.ALWAYS, emptyList(), 0))
            RuleBadgeChip(StagedAppRule(app, BlockingType.BLOCK_WINDOW, emptyList(), 0))
            RuleBadgeChip(StagedAppRule(app, BlockingType.ALLOW_WINDOW, emptyList(), 0))
            RuleBadgeChip(
                StagedAppRule(
                    app,
                    BlockingType.SCREEN_TIME,
                    emptyList(),
                    limitMins = 30
                )
            )
        }
    }
}
