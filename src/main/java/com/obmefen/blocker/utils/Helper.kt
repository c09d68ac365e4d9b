package com.obmefen.blocker.utils

object Helper {

    interface OnPackageNameLauchableListener {
        fun onPackageNameLaunchable(isLaunchable: Boolean, appName: String?, packageName: String?)
    }
}
