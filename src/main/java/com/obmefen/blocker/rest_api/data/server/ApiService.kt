/*
 * Retrofit interface for a single GET at the /api/ path whose query parameters all have defaults,
 * so getPhotos() with no arguments sends a fixed search and decodes the JSON into Root.
 */
package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.rest_api.data.model.Root
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    /**
     * Retrofit treats a path that starts with "/" as relative to the base URL's host, dropping any
     * path part the base URL carries.
     */
    @GET("/api/")
    suspend fun getPhotos(
        @Query("key")
        apikey : String = "YOUR_PIXABAY_API_KEY",
        @Query("image_type")
        imageType: String = "photo",
        @Query("safesearch")
        isSafe : Boolean = true,
        @Query("pretty")
        prettyString : Boolean = true,
        @Query("per_page")
        perPage : Long = 200,
        @Query("orientation")
        orientation : String = "vertical",
        @Query("q")
        query : String = "dark nature",
    ) : Root
}
