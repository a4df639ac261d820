/*
 * Declares the Room database that holds the lines and user tables and hands out their DAOs.
 * buildDataBase is a Koin Scope extension, so it can only be called where Koin's Android context
 * is set up.
 */
package com.fenlabex.common.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.model.Line
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * With exportSchema off, Room writes no schema JSON for version 2.
 */
@Database(
    entities = [Line::class, GetMiscInfoResponse::class],
    version = 2, exportSchema = false
)
/**
 * Lets columns of type List<Line> or GetMiscInfoResponse be stored as JSON text.
 */
@TypeConverters(value = [FenlabexConverters::class])
abstract class FenlabexDB : RoomDatabase() {

    /**
     * Room generates both DAO implementations; with allowMainThreadQueries their blocking calls
     * may also run on the UI thread without Room throwing.
     */
    abstract fun linesDao(): LinesDao
    abstract fun userDao(): UserDao

    companion object
}

/** The app's database, built once by the Koin graph. Schema changes without a migration start it anew. */
fun Scope.buildDataBase(): FenlabexDB =
    Room.databaseBuilder(androidContext(), FenlabexDB::class.java, "fenlabex.db")
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
        .build()
