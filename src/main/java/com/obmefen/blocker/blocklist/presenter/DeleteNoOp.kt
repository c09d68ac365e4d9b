/*
 * A completion callback that does nothing, passed by SwipeDeleteAction.
 */
package com.obmefen.blocker.blocklist.presenter

internal object DeleteNoOp : () -> Unit {
    override fun invoke() {
    }
}
