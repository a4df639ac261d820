/*
 * Stores and reads Line records in a Room-managed SQLite table. Writes go through two statements
 * built once in the constructor: an insertion adapter that maps each Line field to a positional
 * parameter, and a shared delete statement. Both run inside explicit transactions. Reads use
 * SELECT * and rebuild each Line column by column, either once on the calling thread or as an
 * RxJava Flowable that reruns the query whenever Room reports a change to the line table. The
 * adapter's bind order must match the column list in its INSERT text, while the read paths look
 * columns up by name.
 */
package com.fenlabex.common.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlabex.common.repo.model.Line;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LinesDao_Impl implements LinesDao {
    /**
     * Every statement and transaction in this class runs against this one database handle.
     */
    private final RoomDatabase __db;
    /**
     * Turns each Line into one execution of the INSERT below. It is created in the constructor and
     * reused by every insert call.
     */
    private final EntityInsertionAdapter<Line> __insertionAdapterOfLine;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LinesDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLine = new EntityInsertionAdapter<Line>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing key replace the old row
                // instead of failing. nullif(?, 0) sends NULL in place of a cacheId of 0, so
                // SQLite picks a new rowid when that column is an integer primary key. Nonzero
                // values are stored as given.
                return "INSERT OR REPLACE INTO `Line` (`cacheId`,`DisableIkev2`,`category`,`detectPort`,`domain`,`enName`,`iPAddr`,`https_host`,`id`,`isFree`,`isRelay`,`location`,`name`,`sswURL`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Line line) {
                // Parameter positions 1 to 14 follow the column list in the query. Reordering
                // either side silently writes values into the wrong columns.
                Integer disableIkev2Value;
                // cacheId is always bound, including 0, which the nullif in the query turns into
                // NULL.
                supportSQLiteStatement.bindLong(1, line.getCacheId());
                Boolean DisableIkev2 = line.getDisableIkev2();
                Integer isRelayValue = null;
                // A nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and
                // null becomes NULL. All three states therefore survive a write and a later read.
                if (DisableIkev2 == null) {
                    disableIkev2Value = null;
                } else {
                    disableIkev2Value = Integer.valueOf(line.getDisableIkev2().booleanValue() ? 1 : 0);
                }
                if (disableIkev2Value == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, disableIkev2Value.intValue());
                }
                // Each nullable String or Integer is sent to bindNull when absent, because
                // bindString and bindLong take a value and cannot express NULL.
                if (line.getCategory() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, line.getCategory());
                }
                if (line.getDetectPort() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, line.getDetectPort().intValue());
                }
                if (line.getDomain() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, line.getDomain());
                }
                if (line.getEnName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, line.getEnName());
                }
                if (line.getIPAddr() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, line.getIPAddr());
                }
                if (line.getHttps_host() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, line.getHttps_host());
                }
                // id and isFree are primitives, so they are never NULL. isFree is written as 1 or
                // 0.
                supportSQLiteStatement.bindLong(9, line.getId());
                supportSQLiteStatement.bindLong(10, line.isFree() ? 1L : 0L);
                // isRelay uses the same three-state encoding as DisableIkev2. isRelayValue starts
                // as null, so a null isRelay reaches bindNull.
                if (line.isRelay() != null) {
                    isRelayValue = Integer.valueOf(line.isRelay().booleanValue() ? 1 : 0);
                }
                if (isRelayValue == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, isRelayValue.intValue());
                }
                if (line.getLocation() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, line.getLocation());
                }
                if (line.getName() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, line.getName());
                }
                if (line.getSswURL() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, line.getSswURL());
                }
            }
        };
        // This single shared statement serves every deleteAll call: acquire hands it out and
        // release returns it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM line";
            }
        };
    }

    @Override
    public void insert(final List<Line> list) {
        // Stops this blocking write from being called inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so if any row throws, all rows of this
        // call are rolled back. An empty list simply commits an empty transaction.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLine.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs even on an exception. If setTransactionSuccessful was not reached,
            // endTransaction discards the changes.
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after it ends, so no
        // other caller gets it while it is in use.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows removed, for example 0 on an empty table.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public List<Line> getAllLines() {
        // The query takes no bind arguments. It comes from a pool and must be released, which the
        // finally block does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from line", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread. The cursor is read in place rather than
        // copied, and no cancellation signal is passed.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are found by name, so the order in which SELECT * returns them does not
            // matter. A missing column makes getColumnIndexOrThrow throw.
            int cacheIdIndex = CursorUtil.getColumnIndexOrThrow(query, "cacheId");
            int disableIkev2Index = CursorUtil.getColumnIndexOrThrow(query, "DisableIkev2");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(query, "category");
            int detectPortIndex = CursorUtil.getColumnIndexOrThrow(query, "detectPort");
            int domainIndex = CursorUtil.getColumnIndexOrThrow(query, "domain");
            int enNameIndex = CursorUtil.getColumnIndexOrThrow(query, "enName");
            int ipAddrIndex = CursorUtil.getColumnIndexOrThrow(query, "iPAddr");
            int httpsHostIndex = CursorUtil.getColumnIndexOrThrow(query, "https_host");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int isFreeIndex = CursorUtil.getColumnIndexOrThrow(query, "isFree");
            int isRelayIndex = CursorUtil.getColumnIndexOrThrow(query, "isRelay");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int sswUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "sswURL");
            // The list is pre-sized to the row count. An empty table yields an empty list, never
            // null.
            List<Line> lines = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int cacheId = query.getInt(cacheIdIndex);
                // isNull is checked first because getInt alone cannot report NULL, which would
                // turn an unknown value into false. Any nonzero integer reads as true, so a stored
                // 2 becomes true.
                Integer disableIkev2Value = query.isNull(disableIkev2Index) ? null : Integer.valueOf(query.getInt(disableIkev2Index));
                Boolean disableIkev2 = disableIkev2Value == null ? null : Boolean.valueOf(disableIkev2Value.intValue() != 0);
                String category = query.isNull(categoryIndex) ? null : query.getString(categoryIndex);
                Integer detectPort = query.isNull(detectPortIndex) ? null : Integer.valueOf(query.getInt(detectPortIndex));
                String domain = query.isNull(domainIndex) ? null : query.getString(domainIndex);
                String enName = query.isNull(enNameIndex) ? null : query.getString(enNameIndex);
                String ipAddr = query.isNull(ipAddrIndex) ? null : query.getString(ipAddrIndex);
                String httpsHost = query.isNull(httpsHostIndex) ? null : query.getString(httpsHostIndex);
                // cacheId, id and isFree are read without a null check, which matches how insert
                // binds them as plain numbers.
                int id = query.getInt(idIndex);
                boolean isFree = query.getInt(isFreeIndex) != 0;
                Integer isRelayValue = query.isNull(isRelayIndex) ? null : Integer.valueOf(query.getInt(isRelayIndex));
                Boolean isRelay = isRelayValue == null ? null : Boolean.valueOf(isRelayValue.intValue() != 0);
                String location = query.isNull(locationIndex) ? null : query.getString(locationIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String sswUrl = query.isNull(sswUrlIndex) ? null : query.getString(sswUrlIndex);
                lines.add(new Line(cacheId, disableIkev2, category, detectPort, domain, enName, ipAddr, httpsHost, id, isFree, isRelay, location, name, sswUrl));
            }
            return lines;
        } finally {
            // Closes the cursor and returns the pooled query on both a normal return and an
            // exception.
            query.close();
            acquire.release();
        }
    }

    @Override
    public Flowable<List<Line>> getAllLinesFlowable() {
        // Unlike in getAllLines, this query object is kept for the Flowable's lifetime, because
        // call() can run many times.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from line", 0);
        // Room watches the line table and reruns call() after each change to it, emitting a fresh
        // list. The false flag means each run is not wrapped in a transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"line"}, new Callable<List<Line>>() {
            // The query is shared across emissions and released only once this callable is collected.
            @Override
            protected void finalize() {
                acquire.release();
            }

            @Override
            public List<Line> call() throws Exception {
                // Each run opens a new cursor on the same query object. The mapping below mirrors
                // getAllLines, so both read paths build identical Line objects.
                Cursor query = DBUtil.query(LinesDao_Impl.this.__db, acquire, false, null);
                try {
                    int cacheIdIndex = CursorUtil.getColumnIndexOrThrow(query, "cacheId");
                    int disableIkev2Index = CursorUtil.getColumnIndexOrThrow(query, "DisableIkev2");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int detectPortIndex = CursorUtil.getColumnIndexOrThrow(query, "detectPort");
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(query, "domain");
                    int enNameIndex = CursorUtil.getColumnIndexOrThrow(query, "enName");
                    int ipAddrIndex = CursorUtil.getColumnIndexOrThrow(query, "iPAddr");
                    int httpsHostIndex = CursorUtil.getColumnIndexOrThrow(query, "https_host");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int isFreeIndex = CursorUtil.getColumnIndexOrThrow(query, "isFree");
                    int isRelayIndex = CursorUtil.getColumnIndexOrThrow(query, "isRelay");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int sswUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "sswURL");
                    List<Line> lines = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int cacheId = query.getInt(cacheIdIndex);
                        Integer disableIkev2Value = query.isNull(disableIkev2Index) ? null : Integer.valueOf(query.getInt(disableIkev2Index));
                        Boolean disableIkev2 = disableIkev2Value == null ? null : Boolean.valueOf(disableIkev2Value.intValue() != 0);
                        String category = query.isNull(categoryIndex) ? null : query.getString(categoryIndex);
                        Integer detectPort = query.isNull(detectPortIndex) ? null : Integer.valueOf(query.getInt(detectPortIndex));
                        String domain = query.isNull(domainIndex) ? null : query.getString(domainIndex);
                        String enName = query.isNull(enNameIndex) ? null : query.getString(enNameIndex);
                        String ipAddr = query.isNull(ipAddrIndex) ? null : query.getString(ipAddrIndex);
                        String httpsHost = query.isNull(httpsHostIndex) ? null : query.getString(httpsHostIndex);
                        int id = query.getInt(idIndex);
                        boolean isFree = query.getInt(isFreeIndex) != 0;
                        Integer isRelayValue = query.isNull(isRelayIndex) ? null : Integer.valueOf(query.getInt(isRelayIndex));
                        Boolean isRelay = isRelayValue == null ? null : Boolean.valueOf(isRelayValue.intValue() != 0);
                        String location = query.isNull(locationIndex) ? null : query.getString(locationIndex);
                        String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                        String sswUrl = query.isNull(sswUrlIndex) ? null : query.getString(sswUrlIndex);
                        lines.add(new Line(cacheId, disableIkev2, category, detectPort, domain, enName, ipAddr, httpsHost, id, isFree, isRelay, location, name, sswUrl));
                    }
                    return lines;
                } finally {
                    // Only the cursor is closed here; the query must stay usable for the next
                    // emission.
                    query.close();
                }
            }
        });
    }

    /**
     * Returns an empty list because every column maps directly to an int, a Boolean stored as an
     * integer, or a String, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
