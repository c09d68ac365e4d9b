/*
 * Pairs a uid with its answers, a string-to-string map.
 */
package com.obmefen.blocker.rest_api.data.model

data class QuizModal(val uid: String, val answers: Map<String, String>)
