/*
 * Turns ApiService calls for lines and connections into Flowable streams of Resource values and
 * keeps a local copy of the line list in FenlabexDB. getLinesFromRemote writes each non-null
 * fetched list into the lines table before passing the response on, and getLinesFromLocal reads
 * that table, so the two share the database as state. The connect calls build their request bodies
 * here, choosing the protocol from AppPreferences and fixing the cipher list.
 */
package com.fenlabex.common.repo

import android.content.Context

import com.google.gson.Gson
import com.fenlabex.common.database.FenlabexDB
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.CheckGpsAllowRequest
import com.fenlabex.common.repo.model.CheckGpsAllowResponse
import com.fenlabex.common.repo.model.ConnectRequest
import com.fenlabex.common.repo.model.ConnectResponse
import com.fenlabex.common.repo.model.DisconnectRequest
import com.fenlabex.common.repo.model.GetLinesRequest
import com.fenlabex.common.repo.model.GetLinesResponse
import com.fenlabex.common.repo.model.Line
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.repo.resource.mapOriginalResource
import com.fenlabex.common.repo.resource.mapResource
import com.fenlabex.common.utils.serializeToMapString

import io.reactivex.rxjava3.core.Flowable

class ChannelRepository constructor(
    private val context: Context,
    private val apis: ApiService,
    private val fenlabexDB: FenlabexDB,
    private val appPreferences: AppPreferences,
    private val gson: Gson = Gson(),
) {

    /**
     * Fetches all lines (requestAll set) and caches them locally. Callers observing
     * getLinesFromLocal see the refreshed list once the save completes.
     */
    fun getLinesFromRemote(): Flowable<Resource<GetLinesResponse>> =
        apis.getLines(GetLinesRequest(requestAll = true).serializeToMapString())
            .mapResource(gson)
            .map {
                // When the response carries no lines, the cached table is left as it was; either
                // way the same resource is emitted unchanged, since the value of the if expression
                // is discarded.
                if (it.data?.lines == null) {
                    it
                } else {
                    saveAndUpdateLinesToDB(it.data!!.lines)
                }
                it
            }

    fun getLinesFromLocal(): Flowable<Resource<List<Line>>> =
        fenlabexDB.linesDao().getAllLinesFlowable().map { Resource.success(it) }

    /**
     * Clears the table before inserting, so the stored set is exactly the latest list; an empty
     * list leaves the table empty.
     */
    private fun saveAndUpdateLinesToDB(countries: List<Line>) {
        fenlabexDB.linesDao().deleteAll()
        fenlabexDB.linesDao().insert(countries)
    }

    /**
     * The protocol is Trojan only when the saved mode equals "fix", otherwise SS; the cipher list
     * is always chacha20-ietf-poly1305.
     */
    fun connect(lineId: Int): Flowable<Resource<ConnectResponse>> =
        apis.connect(
            lineId, ConnectRequest(
                proto = if (appPreferences.getMode() == "fix") "Trojan" else "SS",
                methods = listOf("chacha20-ietf-poly1305")
            )
        ).mapOriginalResource(gson)

    /**
     * Always requests SS for two lines (lineCount 2), whatever the saved mode.
     */
    fun connectMultiple(): Flowable<Resource<ConnectResponse>> =
        apis.connectMultiple(
            ConnectRequest(
                lineCount = 2,
                proto = "SS",
                methods = listOf("chacha20-ietf-poly1305")
            )
        ).mapOriginalResource(gson)

    fun disconnect(lineId: Int, boostSession: String): Flowable<Resource<ConnectResponse>> =
        apis.disconnect(lineId, DisconnectRequest(boostSession = boostSession)).mapOriginalResource(gson)

    /**
     * Sends the country code and coordinates as given; the result passes through
     * mapOriginalResource like the connect calls.
     */
    fun checkGpsAllow(countryCode: String, latitude: Double, longitude: Double): Flowable<Resource<CheckGpsAllowResponse>> =
        apis.checkGpsAllow(CheckGpsAllowRequest(country_code = countryCode, latitude = latitude, longitude = longitude)).mapOriginalResource(gson)
}
