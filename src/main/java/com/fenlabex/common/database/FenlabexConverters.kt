/*
 * Room type converters that store a list of Line values and a GetMiscInfoResponse as Gson JSON
 * text and read them back, so the database can keep columns of those types as strings.
 */
package com.fenlabex.common.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.model.Line

object FenlabexConverters {

    /**
     * A null list stays null rather than becoming JSON text.
     */
    @JvmStatic
    @TypeConverter
    fun lineListToString(list: List<Line>?) = list?.let { Gson().toJson(it) }

    /**
     * Null or empty text reads back as an empty list, never null; the anonymous TypeToken keeps
     * the element type that generic erasure would lose.
     */
    @JvmStatic
    @TypeConverter
    fun stringToLineList(strings: String?): List<Line> =
        if (strings.isNullOrEmpty()) emptyList() else Gson().fromJson(
            strings,
            object : TypeToken<ArrayList<Line>>() {}.type
        )


    @JvmStatic
    @TypeConverter
    fun userInfoToString(userInfo: GetMiscInfoResponse?) = userInfo?.let { Gson().toJson(it) }

    /**
     * Unlike the list converter, empty text gives null here, not a default object.
     */
    @JvmStatic
    @TypeConverter
    fun stringToUserInfo(strings: String?): GetMiscInfoResponse? =
        if (strings.isNullOrEmpty())
            null
        else
            Gson().fromJson(
                strings,
                GetMiscInfoResponse::class.java
            )
}
