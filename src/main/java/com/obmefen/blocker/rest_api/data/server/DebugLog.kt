package com.obmefen.blocker.rest_api.data.server

import timber.log.Timber

/** Logs this string at debug level under [tag]. */
fun String.d(tag: String = "ApiResponse") {
    Timber.tag(tag).d(this)
}
