// Interim (branch launch): rest_api.data.model.PinCodeModel is missing from the tree; written
// from its callers (PassWordLockRepoImpl) so CloudFunctionsUseCase compiles. Helper `rest`'s
// class replaces it at merge.
package com.obmefen.blocker.rest_api.data.model

data class PinCodeModel(
    val userID: String,
    val pinCode: String,
)
