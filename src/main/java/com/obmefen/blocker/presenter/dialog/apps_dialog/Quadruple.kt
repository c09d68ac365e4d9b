/*
 * Immutable holder of four values, with data-class equality, copy and destructuring.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
