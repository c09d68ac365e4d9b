/*
 * Holds two required strings, feedbackMessage and fromDevice, which are fixed after construction.
 */
package com.obmefen.blocker.rest_api.data.model

data class FeedbackEmailBody(val feedbackMessage: String, val fromDevice: String)
