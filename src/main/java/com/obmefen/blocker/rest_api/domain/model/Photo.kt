/*
 * Immutable value holding a photo's id, page and large-image links, and its uploader's id and
 * name.
 */
package com.obmefen.blocker.rest_api.domain.model

/**
 * Every field has a default, so Photo() builds a full sample; equality compares all five fields.
 */
data class Photo(val id: Long = 8539861,
 val  pageUrl: String = "https://pixabay.com/photos/blueberries-fruit-plate-meal-8539861/",
 val largeImageUrl: String = "https://pixabay.com/get/gbfc871ef14db517d9c1c6e4543c671294c5d4b10b623907a1594f9b574ad2e203113e8a02f8377edd3a3cf3338a6fc4a51d7c8a4866492ee89565d5473733527_1280.jpg",
 val userId: Long = 33188895,
 val user: String = "SampleUser")
