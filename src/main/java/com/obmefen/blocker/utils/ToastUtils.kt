package com.obmefen.blocker.utils

/** Short toast with a message, through the app's toast helper library. */
object ToastUtils {
    @JvmStatic
    fun showToast(message: String) {
        com.blankj.utilcode.util.ToastUtils.showShort(message)
    }
}
