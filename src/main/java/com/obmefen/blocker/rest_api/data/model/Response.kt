/*
 * Reply that pairs a Boolean success flag with a String message.
 */
package com.obmefen.blocker.rest_api.data.model

data class Response(val success: Boolean, val message: String)
