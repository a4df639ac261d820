/*
 * The instance side runs the race and writes its outcome into AppPreferences; the companion side
 * only reads, fetching AppPreferences from Koin on every getDomain call, so a race result is used
 * from the next lookup on. The instance side needs Koin started; the companion tolerates its
 * absence but then finds no list.
 */
package com.fenlabex.common.network.util

import android.content.Context
import android.util.Log
import com.fenlabex.common.preferences.AppPreferences
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Chooses the API domain (the base URL of ApiService, ending with "/").
 *
 * The setting comes first: the system property fenlabex.api.url (for example
 * "http://127.0.0.1:8080/"), set by the start command and the tests, points the app at an API on
 * this machine, and no race is run. Without it the stored list appDomainList is used at
 * domainIndex; the race check picks the index of the first domain in that list that answers.
 * With neither, getDomain() fails: there is no built-in host to fall back to.
 */
class DomainProvider(context: Context) {

    /**
     * Resolved on first use; GlobalContext.get() throws when Koin is not started.
     */
    private val appPreferences: AppPreferences by lazy { GlobalContext.get().get() }

    /**
     * Five seconds bounds connecting, reading and the whole call, so a silent domain fails within
     * that time.
     */
    private val raceClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(RACE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(RACE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(RACE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Sends one request to each stored domain at once; the first that answers at all (any HTTP
     * status) becomes domainIndex. domainCheckFinishTime is written once the winner is known, or
     * when every domain has failed, so MainActivity waits its 10 minutes before the next race.
     * With the setting there is nothing to race: only the finish time is written.
     */
    fun checkRaceDomainUpdateIndex() {
        if (apiUrlSetting() != null) {
            appPreferences.domainCheckFinishTime = System.currentTimeMillis()
            return
        }
        // A null stored list is treated as empty: nothing is raced and no finish time is written.
        val domains = appPreferences.appDomainList.orEmpty()
        if (domains.isEmpty()) {
            Log.w(TAG, "checkRaceDomainUpdateIndex: no stored domains and no $API_URL_PROPERTY")
            return
        }
        val decided = AtomicBoolean(false)
        // Counts every domain, invalid ones included, so when no domain answers the last one to
        // finish decides the outcome.
        val pending = AtomicInteger(domains.size)

        fun finishOne(index: Int?) {
            // The count drops on every result. Example with three domains: two fail, then the
            // third answers; pending reaches 0 while index is set, so the winner branch runs.
            val last = pending.decrementAndGet() == 0
            // compareAndSet lets only the first answer write domainIndex; later answers and the
            // all-failed branch find decided already true.
            if (index != null && decided.compareAndSet(false, true)) {
                Log.d(TAG, "checkRaceDomainUpdateIndex: won by ${domains[index]}")
                appPreferences.domainIndex = index
                appPreferences.domainCheckFinishTime = System.currentTimeMillis()
            } else if (last && decided.compareAndSet(false, true)) {
                Log.w(TAG, "checkRaceDomainUpdateIndex: no domain answered")
                appPreferences.domainCheckFinishTime = System.currentTimeMillis()
            }
        }

        domains.forEachIndexed { index, domain ->
            val url = withSlash(domain.trim()).toHttpUrlOrNull()
            if (url == null) {
                finishOne(null)
                return@forEachIndexed
            }
            // A HEAD request suffices since any reply wins; enqueue returns at once, so this
            // method ends before the race does and results arrive on OkHttp's threads.
            raceClient.newCall(Request.Builder().url(url).head().build()).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The response is closed straight away to release its connection.
                    response.close()
                    finishOne(index)
                }

                override fun onFailure(call: Call, e: IOException) {
                    finishOne(null)
                }
            })
        }
    }

    companion object {
        private const val TAG = "DomainProvider"
        private const val RACE_TIMEOUT_SECONDS = 5L

        /** The setting that points the API at an address, e.g. "http://127.0.0.1:8080/". */
        const val API_URL_PROPERTY = "fenlabex.api.url"

        /** The property form of getDomain() (ConnectionLogManager). */
        val domain: String
            @JvmName("domain") get() = getDomain()

        /**
         * The setting when present, else the stored domain at domainIndex (through the Koin
         * AppPreferences), always ending with "/". Throws IllegalStateException when neither is
         * there.
         */
        @JvmStatic
        fun getDomain(): String {
            apiUrlSetting()?.let { return it }
            val prefs = GlobalContext.getOrNull()?.getOrNull<AppPreferences>()
            // Without Koin or AppPreferences, prefs is null and so is the list, so pickDomain
            // gives null and this throws.
            return pickDomain(prefs?.appDomainList, prefs?.domainIndex ?: 0)
                ?: throw IllegalStateException(
                    "No API domain: set the system property $API_URL_PROPERTY " +
                        "(e.g. http://127.0.0.1:8080/) or the appDomainList preference"
                )
        }

        /** The system property, trimmed, with "/" added; null when unset or blank. */
        @JvmStatic
        fun apiUrlSetting(): String? =
            System.getProperty(API_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.let(::withSlash)

        /** The domain at index (the first non-blank one when that is missing), or null for no list. */
        @JvmStatic
        fun pickDomain(domains: List<String>?, index: Int): String? {
            val list = domains.orEmpty()
            // Example: for the list [" ", "b.com"] with index 0 the entry is blank, so the first
            // non-blank "b.com" is taken and "b.com/" returned. An index out of range, negative
            // included, falls back the same way; a null, empty or all-blank list gives null.
            val chosen = list.getOrNull(index)?.takeIf { it.isNotBlank() }
                ?: list.firstOrNull { it.isNotBlank() }
                ?: return null
            return withSlash(chosen.trim())
        }

        /**
         * Adds only the slash; callers trim before calling.
         */
        private fun withSlash(domain: String): String = if (domain.endsWith("/")) domain else "$domain/"
    }
}
