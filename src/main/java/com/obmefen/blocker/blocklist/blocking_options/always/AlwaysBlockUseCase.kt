package com.obmefen.blocker.blocklist.blocking_options.always

/** Saves an app under the ALWAYS rule. */
class AlwaysBlockUseCase(private val alwaysBlockRepo: AlwaysBlockRepo) {
    suspend fun save(packageName: String, id: String): Boolean =
        alwaysBlockRepo.saveAlwaysBlockRule(packageName, id)
}
