/*
 * Index-based key function: it applies key to items[i], so each key follows the app at that index.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

import com.obmefen.blocker.model.AppsInfo

class ItemKeyLambda(
    private val key: (AppsInfo) -> Any,
    private val items: List<AppsInfo>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
