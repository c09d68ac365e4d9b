/*
 * Turns a per-app content-type function into an index-based one by applying contentType to
 * items[i].
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

import com.obmefen.blocker.model.AppsInfo

class ItemContentTypeLambda(
    private val contentType: (AppsInfo) -> Any?,
    private val items: List<AppsInfo>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
