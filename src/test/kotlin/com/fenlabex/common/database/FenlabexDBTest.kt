/*
 * Round-trips Line rows through an in-memory FenlabexDB built with Room and checks that the
 * Flowable query emits again after an insert and after a delete. allowMainThreadQueries lets the
 * DAO calls run directly on the test thread. Observer emissions are delivered asynchronously, so
 * awaitLast polls instead of reading the subscriber straight away.
 */
package com.fenlabex.common.database

import androidx.room.Room
import com.fenlabex.common.repo.model.Line
import io.reactivex.rxjava3.subscribers.TestSubscriber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FenlabexDBTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FenlabexDB::class.java)
        .allowMainThreadQueries().build()

    /**
     * The in-memory database disappears once closed, so each test starts with no rows.
     */
    @After
    fun close() = db.close()

    @Test
    fun linesRoundTripAndObserversSeeChanges() {
        val observed = TestSubscriber<List<Line>>()
        // The subscription is made before the insert, so the first emission is the empty table and
        // later ones follow each change.
        db.linesDao().getAllLinesFlowable().subscribe(observed)
        db.linesDao().insert(listOf(Line(id = 7, name = "Tokyo", isFree = true, iPAddr = "192.0.2.7")))

        val stored = db.linesDao().getAllLines().single()
        assertEquals(7, stored.id)
        assertEquals("192.0.2.7", stored.iPAddr)
        awaitLast(observed, listOf(7))

        // deleteAll returns the number of rows removed, here the single inserted line.
        assertEquals(1, db.linesDao().deleteAll())
        assertEquals(emptyList<Line>(), db.linesDao().getAllLines())
        awaitLast(observed, emptyList())
    }

    /**
     * Polls every 20 ms for up to 5 s until the ids of the latest emission match, then asserts. On
     * a timeout the failure shows the last ids actually emitted.
     */
    private fun awaitLast(observed: TestSubscriber<List<Line>>, ids: List<Int>) {
        val until = System.currentTimeMillis() + 5_000
        while (observed.values().lastOrNull()?.map { it.id } != ids && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(ids, observed.values().last().map { it.id })
    }
}
