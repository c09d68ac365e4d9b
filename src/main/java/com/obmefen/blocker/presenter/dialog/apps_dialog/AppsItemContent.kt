/*
 * Renders one row of an app-picker list and decides how ticking or tapping that row changes the
 * selection, in one of three modes: tutorial, block screen or default. A row shows as checked when
 * its app, matched by package name, is in selectedApps or has a rule in stagedCart. In tutorial
 * mode only one app can be selected at a time. In block-screen mode, adding goes through
 * onAppItemClick, and unticking removes the staged rule through onRemoveFromCart. In the default
 * mode the list is edited directly and browser packages are refused; both non-tutorial modes stop
 * adding at five apps.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.blocking.sites.R
import com.obmefen.blocker.model.AppsInfo
import unnamed.ToastHelper2

/**
 * Implements the lazy-list item-content function type so an instance can be passed where a
 * composable taking an item index is expected; the index must lie within items.
 */
class AppsItemContent(
    private val items: List<AppsInfo>,
    private val stagedCart: List<StagedAppRule>,
    private val selectedApps: SnapshotStateList<AppsInfo>,
    private val onAppItemClick: (AppsInfo) -> Unit,
    private val onRemoveFromCart: (StagedAppRule) -> Unit,
    private val isTutorial: Boolean,
    private val isBlockScreen: Boolean,
    private val browserList: ArrayList<String>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val appItem = items[index]
        // Captured when the row composes; the checkbox handler reuses this value later to remove
        // the matching staged rule.
        val staged = stagedCart.find { it.app.appPackageName == appItem.appPackageName }
        val isChecked =
            selectedApps.any { it.appPackageName == appItem.appPackageName } ||
                    stagedCart.any { it.app.appPackageName == appItem.appPackageName }

        AppItem(
            appItem = appItem,
            isSelected = isChecked,
            stagedState = staged,
            onCheckedChange = { checked ->
                if (isTutorial) {
                    // Clearing before the add means unticking leaves nothing selected, and ticking
                    // leaves only this app.
                    selectedApps.clear()
                    if (checked) selectedApps.add(appItem)
                } else if (isBlockScreen) {
                    if (checked) {
                        // The cap counts staged rules plus selections: with 3 staged and 2
                        // selected, 3 + 2 = 5 is not below 5, so the toast shows and nothing is
                        // added.
                        if (stagedCart.size + selectedApps.size < 5) {
                            onAppItemClick(appItem)
                        } else {
                            ToastHelper2.showShort(R.string.add_5_apps_only_text)
                        }
                    } else {
                        if (staged != null) onRemoveFromCart(staged)
                        // Removal matches by package name, so every selected entry for this app is
                        // dropped, not only the same object.
                        selectedApps.removeAll { it.appPackageName == appItem.appPackageName }
                    }
                } else {
                    if (checked) {
                        // Only selectedApps counts toward the cap here, and stagedCart is not
                        // consulted.
                        if (selectedApps.size < 5) {
                            // Browser packages are refused only when adding; unticking one still
                            // removes it.
                            if (browserList.contains(appItem.appPackageName)) {
                                ToastHelper2.showShort(R.string.prohabit_brwoser_app)
                            } else {
                                selectedApps.add(appItem)
                            }
                        } else ToastHelper2.showShort(R.string.add_5_apps_only_text)
                    } else {
                        selectedApps.removeAll { it.appPackageName == appItem.appPackageName }
                    }
                }
            },
            onClick = {
                if (isTutorial) {
                    val isAlreadySelected =
                        selectedApps.any { it.appPackageName == appItem.appPackageName }

                    // Single selection: clicking the selected app clears it, any other app replaces the selection
                    selectedApps.clear()

                    if (!isAlreadySelected) {
                        selectedApps.add(appItem)
                    }
                } else if (isBlockScreen) {
                    // A tap here never removes anything and always goes to onAppItemClick, even
                    // when the row is already checked.
                    onAppItemClick(appItem)
                } else {
                    if (selectedApps.any { it.appPackageName == appItem.appPackageName }) {
                        selectedApps.removeAll { it.appPackageName == appItem.appPackageName }
                    } else {
                        if (selectedApps.size < 5) {
                            if (browserList.contains(appItem.appPackageName)) {
                                ToastHelper2.showShort(R.string.prohabit_brwoser_app)
                            } else {
                                selectedApps.add(appItem)
                            }
                        } else ToastHelper2.showShort(R.string.add_5_apps_only_text)
                    }
                }
            }
        )
    }

}
