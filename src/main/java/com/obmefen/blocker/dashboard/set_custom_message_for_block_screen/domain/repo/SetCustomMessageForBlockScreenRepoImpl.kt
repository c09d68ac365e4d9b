/*
 * Keeps the text shown on the block screen in shared preferences under "set_custom_quote", falling
 * back to one of eleven bundled quote strings when nothing is saved. The quote list is read from
 * resources through the injected Context when the object is built, so Koin must already supply a
 * Context at construction. Reads switch to the IO dispatcher, and writes are launched in a new
 * coroutine without being awaited.
 */
package com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo

import android.content.Context
import com.blocking.sites.R
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import kotlin.random.Random

class SetCustomMessageForBlockScreenRepoImpl:SetCustomMessageForBlockScreenRepo {
    val sharedPreferenceUseCases : SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)
    private val appContext: Context by inject(Context::class.java)
    /**
     * Built eagerly, which resolves the lazy appContext during construction; the strings keep the
     * locale that was active at that moment.
     */
    private var quotes = listOf(
        appContext.getString(R.string.quote_1),
        appContext.getString(R.string.quote_2),
        appContext.getString(R.string.quote_3),
        appContext.getString(R.string.quote_4),
        appContext.getString(R.string.quote_5),
        appContext.getString(R.string.quote_6),
        appContext.getString(R.string.quote_7),
        appContext.getString(R.string.quote_8),
        appContext.getString(R.string.quote_9),
        appContext.getString(R.string.quote_10),
        appContext.getString(R.string.quote_11),
    )
    /**
     * The fallback index is drawn on every call: with 11 quotes, Random.nextInt(11) yields 0 to
     * 10, so repeated reads with nothing saved can return different quotes.
     */
    override suspend fun getCustomMessageForBlockScreen(): String {
        return withContext(Dispatchers.IO){
            // A random quote is the default when no custom message was saved
            sharedPreferenceUseCases.getString("set_custom_quote",quotes[Random.nextInt(quotes.size)])
        }
    }

    override fun setCustomMessageForBlockScreen(value: String) {
        // The caller gets no Job and cannot tell when the save has finished.
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveString("set_custom_quote",value)
        }
    }
}
