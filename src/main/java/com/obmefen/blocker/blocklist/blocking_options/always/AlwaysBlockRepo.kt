/*
 * Persistence behind AlwaysBlockUseCase, which forwards the package name and id unchanged.
 */
package com.obmefen.blocker.blocklist.blocking_options.always

interface AlwaysBlockRepo {
    suspend fun saveAlwaysBlockRule(packageName: String, id: String): Boolean
}
