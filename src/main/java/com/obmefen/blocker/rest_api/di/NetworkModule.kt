/*
 * Koin wiring for the network layer feeds two OkHttp clients into three Retrofit services. The
 * named client adds JSON headers and long timeouts for cloud functions, and the other is a plain
 * default. Each service's base URL comes from a preference that falls back to a string resource.
 * The repositories and use cases above them each take one constructor dependency, resolved by type
 * through get(). Koin builds each single on first request, so a base URL is read once, when its
 * service is first resolved, and later preference changes are not seen by that instance.
 */
package com.obmefen.blocker.rest_api.di

import android.content.Context
import com.blocking.sites.R
import com.obmefen.blocker.forum_screen.community_posts.repo.CommunityAPIRepo
import com.obmefen.blocker.forum_screen.community_posts.repo.CommunityAPIRepoImpl
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.rest_api.data.repo.ApiRepo
import com.obmefen.blocker.rest_api.data.repo.ApiRepoImpl
import com.obmefen.blocker.rest_api.data.repo.PasswordProtectionAPIRepo
import com.obmefen.blocker.rest_api.data.repo.PasswordProtectionAPIRepoImpl
import com.obmefen.blocker.rest_api.data.repo.PreventUninstallAPIRepo
import com.obmefen.blocker.rest_api.data.repo.PreventUninstallAPIRepoImpl
import com.obmefen.blocker.rest_api.data.repo.RedditRepo
import com.obmefen.blocker.rest_api.data.repo.RedditRepoImpl
import com.obmefen.blocker.rest_api.data.repo.SaveTokenToDatabaseRepo
import com.obmefen.blocker.rest_api.data.repo.SaveTokenToDatabaseRepoImpl
import com.obmefen.blocker.rest_api.data.repo.SyncItemToServerRepo
import com.obmefen.blocker.rest_api.data.repo.SyncItemToServerRepoImpl
import com.obmefen.blocker.rest_api.data.server.ApiResponse
import com.obmefen.blocker.rest_api.data.server.ApiService
import com.obmefen.blocker.rest_api.data.server.CloudFunctionApiService
import com.obmefen.blocker.rest_api.data.server.CloudFunctionsServiceHandler
import com.obmefen.blocker.rest_api.data.server.HeaderInterceptor
import com.obmefen.blocker.rest_api.data.server.RedditApiService
import com.obmefen.blocker.rest_api.domain.use_cases.CloudFunctionsUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.GetRandomPhotoUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.LoginUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.PasswordProtectionApiUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.PreventUninstallRepoUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.RedditUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.SaveTokenToDatabaseUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.UserQuizApiUseCase
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Preference keys of the base URLs (same names as the string resources that give the defaults). */
const val CLOUD_FUNCTIONS_BASE_URL = "cloud_functions_base_url"
/**
 * baseUrlSetting looks these keys up together with the matching string resource, and a stored
 * value wins over the resource.
 */
const val PHOTOS_BASE_URL = "photos_base_url"
const val REDDIT_BASE_URL = "reddit_base_url"

/** A base URL setting: the preference of that name, else the string resource. */
fun Context.baseUrlSetting(key: String, defaultRes: Int): String =
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        .getString(key, null) ?: getString(defaultRes)

/**
 * Retrofit.Builder.baseUrl throws if the URL cannot be parsed or its path does not end in '/', so
 * a bad setting surfaces as an error when the service that uses it is first resolved.
 */
private fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

val networkModule = module {
    // Cloud-function calls: JSON headers and 60 s connect/read timeouts.
    single(named("cloudFunctions")) {
        // Resolved only through the cloudFunctions qualifier; the unqualified OkHttpClient below
        // is a separate instance.
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }
    // Default-timeout client with no interceptor; each plain get() for OkHttpClient, as in the
    // photo and Reddit services, receives this one.
    single { OkHttpClient() }
    single<CloudFunctionApiService> {
        // Must ask for the named client explicitly; a bare get() would hand over the default
        // client without the JSON headers or the 60 s timeouts.
        CloudFunctionsServiceHandler.create(
            get(named("cloudFunctions")),
            androidContext().baseUrlSetting(CLOUD_FUNCTIONS_BASE_URL, R.string.cloud_functions_base_url)
        )
    }
    single<ApiService> {
        retrofit(get(), androidContext().baseUrlSetting(PHOTOS_BASE_URL, R.string.photos_base_url))
            .create(ApiService::class.java)
    }
    single<RedditApiService> {
        retrofit(get(), androidContext().baseUrlSetting(REDDIT_BASE_URL, R.string.reddit_base_url))
            .create(RedditApiService::class.java)
    }
    // Like the repositories and use cases below, each get() is matched to the constructor's
    // parameter type among the loaded definitions.
    single { ApiResponse(get()) }

    single<ApiRepo> { ApiRepoImpl(get()) }
    single<PasswordProtectionAPIRepo> { PasswordProtectionAPIRepoImpl(get()) }
    single<SaveTokenToDatabaseRepo> { SaveTokenToDatabaseRepoImpl(get()) }
    single<SyncItemToServerRepo> { SyncItemToServerRepoImpl(get()) }
    single<RedditRepo> { RedditRepoImpl(get()) }
    single<PreventUninstallAPIRepo> { PreventUninstallAPIRepoImpl(get()) }
    single<CommunityAPIRepo> { CommunityAPIRepoImpl(get()) }

    // Use cases are singles too, so every injection site shares one instance of each.
    single { CloudFunctionsUseCase(get()) }
    single { LoginUseCase(get()) }
    single { PasswordProtectionApiUseCase(get()) }
    single { SaveTokenToDatabaseUseCase(get()) }
    single { SyncItemToServerUseCase(get()) }
    single { UserQuizApiUseCase(get()) }
    single { RedditUseCase(get()) }
    single { PreventUninstallRepoUseCase(get()) }
    single { GetRandomPhotoUseCase(get()) }
    single { CommunityForumUseCase(get()) }
}
