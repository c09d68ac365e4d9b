/*
 * A completion callback that does nothing, passed by HapticDeleteAction.
 */
package com.obmefen.blocker.blocklist.presenter

internal object SwipeNoOp : () -> Unit {
    override fun invoke() {
    }
}
