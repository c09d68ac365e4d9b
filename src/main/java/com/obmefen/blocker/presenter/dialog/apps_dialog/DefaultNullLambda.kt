/*
 * A shared function object that ignores its argument and always returns null.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

object DefaultNullLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
