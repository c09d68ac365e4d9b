/*
 * Holds one optional uid, which stays null unless given at construction.
 */
package com.obmefen.blocker.rest_api.data.model

data class UidModal(
    val uid: String? = null
)
