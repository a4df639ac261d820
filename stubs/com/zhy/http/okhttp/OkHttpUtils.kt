/*
 * Stand-in for com.zhy okhttputils (jcenter only, not served): the one member the app calls, initClient, which keeps
 * the OkHttpClient as the library's shared client.
 */
package com.zhy.http.okhttp

import okhttp3.OkHttpClient

class OkHttpUtils private constructor(val okHttpClient: OkHttpClient) {
    companion object {
        @Volatile private var instance: OkHttpUtils? = null

        /**
         * In this stub every call replaces the shared client, while the library keeps the first
         * one.
         */
        @JvmStatic
        fun initClient(client: OkHttpClient?): OkHttpUtils =
            OkHttpUtils(client ?: OkHttpClient()).also { instance = it }

        @JvmStatic
        fun getInstance(): OkHttpUtils = instance ?: initClient(null)
    }
}
