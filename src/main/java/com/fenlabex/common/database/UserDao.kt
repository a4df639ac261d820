/*
 * Room access to user_table, with blocking, RxJava and coroutine ways to save and read the stored
 * user info, plus a delete-all.
 */
package com.fenlabex.common.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlabex.common.repo.model.GetMiscInfoResponse

import io.reactivex.rxjava3.core.Flowable

@Dao
interface UserDao {
    /**
     * REPLACE means saving again with the same primary key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userInfo: GetMiscInfoResponse)

    @Query("SELECT * from user_table")
    fun getUserInfoFlowable(): Flowable<GetMiscInfoResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(userInfo: GetMiscInfoResponse)

    /**
     * Both reads select the whole table but return a single object, so Room maps only the first
     * row.
     */
    @Query("SELECT * from user_table")
    suspend fun getUserInfo(): GetMiscInfoResponse

    @Query("DELETE FROM user_table")
    fun deleteAll(): Int
}
