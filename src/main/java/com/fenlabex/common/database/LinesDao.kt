/*
 * Room access to lines_table: a bulk insert that overwrites rows with matching primary keys, full
 * reads either once or as a Flowable that re-emits when the table changes, and a delete-all.
 */
package com.fenlabex.common.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlabex.common.repo.model.Line

import io.reactivex.rxjava3.core.Flowable

@Dao
interface LinesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(banners: List<Line>)

    @Query("SELECT * from lines_table")
    fun getAllLines(): List<Line>

    @Query("SELECT * from lines_table")
    fun getAllLinesFlowable(): Flowable<List<Line>>

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM lines_table")
    fun deleteAll(): Int
}
