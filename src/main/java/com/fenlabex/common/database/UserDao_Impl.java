/*
 * Keeps a cached copy of one GetMiscInfoResponse object in a Room table and reads it back, as the
 * Room-backed implementation of UserDao. The constructor builds two reusable statements on the
 * shared database: an insert-or-replace statement that writes the object's 30 properties to
 * matching columns, and a statement that deletes every row. insert and insertSuspend each wrap
 * that insert in a transaction, and deleteAll empties the table. getUserInfo runs SELECT * once
 * from a coroutine, while getUserInfoFlowable reruns it whenever the table changes; both rebuild
 * an object from the first row only. Booleans are written as 1 or 0 and nulls as SQL NULL, and
 * both read paths reverse that mapping the same way.
 */
package com.fenlabex.common.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlabex.common.repo.model.GetMiscInfoResponse;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class holds only the three final fields set in the constructor and has no other mutable
 * state. Every public method works through those fields, so the insert adapter and the delete
 * statement are reused across calls instead of being rebuilt each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every transaction, query and statement in this class runs against this one database instance.
  // It is also handed to the adapter and the delete statement so they are compiled for the same
  // database that the methods open transactions on.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for the table and reuses it for each row. For every insert call, its
  // bind method fills the 30 placeholders from the object's getters.
  private final EntityInsertionAdapter<GetMiscInfoResponse> __insertionAdapterOfGetMiscInfoResponse;

  // Reusable DELETE statement. deleteAll takes it with acquire and hands it back with release on
  // every call, including when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the two statement holders. The SQL text for each comes from its createQuery
  // override, and nothing in this constructor reads or writes table rows.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetMiscInfoResponse = new EntityInsertionAdapter<GetMiscInfoResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique constraint get overwritten
        // rather than raising an error, so inserting a fresh response replaces the stored one that
        // has the same key. The column order here sets the placeholder indices 1 to 30 used in
        // bind, so a new column has to be added here, in bind, and in both read paths, in the same
        // position.
        return "INSERT OR REPLACE INTO `GetMiscInfoResponse` (`user_id`,`ads_free`,`ads_free_before`,`ads_free_before_time`,`ads_remaining_days`,`cc`,`default_protocol`,`email`,`email_verified`,`expire_at`,`expire_at_time`,`expired`,`google_subscription_status`,`is_device_login`,`is_pro_user`,`is_realname`,`is_face_verification`,`nick`,`password_setup`,`phone`,`realname_grace_state`,`remaining_days`,`remaining_seconds`,`fenlabex_id`,`is_new_user`,`is_need_gps_dialog`,`is_new`,`is_today_new_user`,`code`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each property to its 1-based placeholder. A null value becomes bindNull, numbers go
      // through bindLong (an Integer widens to long), and text goes through bindString. Booleans
      // are first turned into an Integer 1 or 0, or into null when the Boolean itself is null.
      @Override
      public void bind(SupportSQLiteStatement stmt, GetMiscInfoResponse value) {
        if (value.getUser_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUser_id());
        }
        // Boolean to integer mapping used for every nullable flag below. For example, ads_free
        // true binds 1 at index 2, false binds 0, and null binds NULL, so three states survive the
        // round trip.
        final Integer _tmp;
        if (value.getAds_free() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAds_free() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getAds_free_before() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAds_free_before());
        }
        // This time value is bound as a long even though it is read back with getInt, so only
        // values that fit in 32 bits return unchanged.
        if (value.getAds_free_before_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAds_free_before_time());
        }
        if (value.getAds_remaining_days() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAds_remaining_days());
        }
        if (value.getCc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCc());
        }
        if (value.getDefault_protocol() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefault_protocol());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        final Integer _tmp_1;
        if (value.getEmail_verified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getEmail_verified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getExpire_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExpire_at());
        }
        // expire_at_time is the one time column that is read back with getLong, so its full 64-bit
        // value survives the round trip.
        if (value.getExpire_at_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getExpire_at_time());
        }
        final Integer _tmp_2;
        if (value.getExpired() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getExpired() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // A plain integer code is stored as is, with no mapping. Only null is treated specially.
        if (value.getGoogle_subscription_status() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getGoogle_subscription_status());
        }
        final Integer _tmp_3;
        if (value.is_device_login() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.is_device_login() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.is_pro_user() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.is_pro_user() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.is_realname() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.is_realname() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.is_face_verification() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.is_face_verification() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        if (value.getNick() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNick());
        }
        final Integer _tmp_7;
        if (value.getPassword_setup() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getPassword_setup() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        if (value.getRealname_grace_state() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getRealname_grace_state());
        }
        if (value.getRemaining_days() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getRemaining_days());
        }
        if (value.getRemaining_seconds() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getRemaining_seconds());
        }
        if (value.getFenlabex_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getFenlabex_id());
        }
        // is_new_user is the only flag without a null branch. Its value is always turned into 1 or
        // 0, so column 25 never receives NULL from this adapter, and the read paths rely on that
        // by using a primitive boolean.
        final int _tmp_8;
        _tmp_8 = value.is_new_user() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        final Integer _tmp_9;
        if (value.is_need_gps_dialog() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.is_need_gps_dialog() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.is_new() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.is_new() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.is_today_new_user() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.is_today_new_user() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_11);
        }
        // code is bound directly with no null check, so this column always gets a number from this
        // adapter.
        stmt.bindLong(29, value.getCode());
        // error is the last placeholder, index 30, matching the final column in the INSERT text.
        if (value.getError() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getError());
        }
      }
    };
    // Statement shared by every deleteAll call. The lowercase table name refers to the same table
    // as the quoted mixed-case name in the INSERT, because SQLite matches table names without
    // regard to case.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so each execution removes every row in the table.
        final String _query = "DELETE FROM getmiscinforesponse";
        return _query;
      }
    };
  }

  // Coroutine version of insert. Passing true to CoroutinesRoom.execute asks Room to run the
  // callable inside a transaction. The callable also opens its own transaction, which nests inside
  // that one, so the row is committed only when both transactions end successfully. It returns
  // Object because the continuation carries the suspended result, which is Unit.
  @Override
  public Object insertSuspend(final GetMiscInfoResponse userInfo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back, so a failed insert leaves the table as it was.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGetMiscInfoResponse.insert(userInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking version of insertSuspend, with the same transaction wrapping. The caller's thread
  // waits until the row is committed or rolled back.
  @Override
  public void insert(final GetMiscInfoResponse userInfo) {
    // Room checks here that this blocking call is not being made while a suspending transaction is
    // active, and throws if it is, instead of letting the two kinds of transaction interleave.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetMiscInfoResponse.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed, as reported by executeUpdateDelete. For example, one
  // cached row gives 1 and an empty table gives 0.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction. That order returns it for reuse even if the delete or the commit
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // If the delete throws, the success mark is skipped and endTransaction rolls the delete
      // back, so no rows are lost.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads the cached response once, as a suspend call. Each call acquires its own pooled query and
  // releases it before returning, and the result is null when the table is empty.
  @Override
  public Object getUserInfo(final Continuation<? super GetMiscInfoResponse> continuation) {
    // There is no WHERE or ORDER BY. Only the first row the cursor returns is used, so when
    // several rows exist the query itself does not decide which one is picked.
    final String _sql = "SELECT * from getmiscinforesponse";
    // The second argument is the number of bind arguments, which is 0 because the SQL has no
    // placeholders. The pooled query is released in the finally block of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // signal cancellation of this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means Room does not open a transaction around this read, unlike insertSuspend.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GetMiscInfoResponse>() {
      @Override
      public GetMiscInfoResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before any row is read. getColumnIndexOrThrow
          // throws if a name is missing from the result, so the table schema and these names must
          // stay in step.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAdsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_free");
          final int _cursorIndexOfAdsFreeBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_free_before");
          final int _cursorIndexOfAdsFreeBeforeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_free_before_time");
          final int _cursorIndexOfAdsRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_remaining_days");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfDefaultProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_protocol");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
          final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_at");
          final int _cursorIndexOfExpireAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_at_time");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfGoogleSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "google_subscription_status");
          final int _cursorIndexOfIsDeviceLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_login");
          final int _cursorIndexOfIsProUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro_user");
          final int _cursorIndexOfIsRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "is_realname");
          final int _cursorIndexOfIsFaceVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "is_face_verification");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfPasswordSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "password_setup");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfRealnameGraceState = CursorUtil.getColumnIndexOrThrow(_cursor, "realname_grace_state");
          final int _cursorIndexOfRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_days");
          final int _cursorIndexOfRemainingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_seconds");
          final int _cursorIndexOfFenlabexId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenlabex_id");
          final int _cursorIndexOfIsNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_user");
          final int _cursorIndexOfIsNeedGpsDialog = CursorUtil.getColumnIndexOrThrow(_cursor, "is_need_gps_dialog");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfIsTodayNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_today_new_user");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final GetMiscInfoResponse _result;
          // moveToFirst returns false on an empty table, which sends control to the branch that
          // returns null instead of an object.
          if(_cursor.moveToFirst()) {
            // A nullable integer is read only when the column is not NULL, so SQL NULL comes back
            // as a Java null rather than 0.
            final Integer _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            // Reverses the boolean mapping: NULL becomes null, 0 becomes false, and any other
            // integer becomes true. For example, a stored 2 reads back as true.
            final Boolean _tmpAds_free;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAdsFree)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAdsFree);
            }
            if (_tmp == null) {
              _tmpAds_free = null;
            } else {
              _tmpAds_free = _tmp != 0;
            }
            final String _tmpAds_free_before;
            if (_cursor.isNull(_cursorIndexOfAdsFreeBefore)) {
              _tmpAds_free_before = null;
            } else {
              _tmpAds_free_before = _cursor.getString(_cursorIndexOfAdsFreeBefore);
            }
            final Integer _tmpAds_free_before_time;
            if (_cursor.isNull(_cursorIndexOfAdsFreeBeforeTime)) {
              _tmpAds_free_before_time = null;
            } else {
              _tmpAds_free_before_time = _cursor.getInt(_cursorIndexOfAdsFreeBeforeTime);
            }
            final Integer _tmpAds_remaining_days;
            if (_cursor.isNull(_cursorIndexOfAdsRemainingDays)) {
              _tmpAds_remaining_days = null;
            } else {
              _tmpAds_remaining_days = _cursor.getInt(_cursorIndexOfAdsRemainingDays);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpDefault_protocol;
            if (_cursor.isNull(_cursorIndexOfDefaultProtocol)) {
              _tmpDefault_protocol = null;
            } else {
              _tmpDefault_protocol = _cursor.getString(_cursorIndexOfDefaultProtocol);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Boolean _tmpEmail_verified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp_1 == null) {
              _tmpEmail_verified = null;
            } else {
              _tmpEmail_verified = _tmp_1 != 0;
            }
            final String _tmpExpire_at;
            if (_cursor.isNull(_cursorIndexOfExpireAt)) {
              _tmpExpire_at = null;
            } else {
              _tmpExpire_at = _cursor.getString(_cursorIndexOfExpireAt);
            }
            // Read with getLong into a Long, matching the bindLong write, so values beyond the
            // 32-bit range come back intact. The other integer columns use getInt.
            final Long _tmpExpire_at_time;
            if (_cursor.isNull(_cursorIndexOfExpireAtTime)) {
              _tmpExpire_at_time = null;
            } else {
              _tmpExpire_at_time = _cursor.getLong(_cursorIndexOfExpireAtTime);
            }
            final Boolean _tmpExpired;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpired)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
            }
            if (_tmp_2 == null) {
              _tmpExpired = null;
            } else {
              _tmpExpired = _tmp_2 != 0;
            }
            final Integer _tmpGoogle_subscription_status;
            if (_cursor.isNull(_cursorIndexOfGoogleSubscriptionStatus)) {
              _tmpGoogle_subscription_status = null;
            } else {
              _tmpGoogle_subscription_status = _cursor.getInt(_cursorIndexOfGoogleSubscriptionStatus);
            }
            final Boolean _tmpIs_device_login;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsDeviceLogin)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeviceLogin);
            }
            if (_tmp_3 == null) {
              _tmpIs_device_login = null;
            } else {
              _tmpIs_device_login = _tmp_3 != 0;
            }
            final Boolean _tmpIs_pro_user;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsProUser)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsProUser);
            }
            if (_tmp_4 == null) {
              _tmpIs_pro_user = null;
            } else {
              _tmpIs_pro_user = _tmp_4 != 0;
            }
            final Boolean _tmpIs_realname;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsRealname)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsRealname);
            }
            if (_tmp_5 == null) {
              _tmpIs_realname = null;
            } else {
              _tmpIs_realname = _tmp_5 != 0;
            }
            final Boolean _tmpIs_face_verification;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsFaceVerification)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsFaceVerification);
            }
            if (_tmp_6 == null) {
              _tmpIs_face_verification = null;
            } else {
              _tmpIs_face_verification = _tmp_6 != 0;
            }
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final Boolean _tmpPassword_setup;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPasswordSetup)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfPasswordSetup);
            }
            if (_tmp_7 == null) {
              _tmpPassword_setup = null;
            } else {
              _tmpPassword_setup = _tmp_7 != 0;
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpRealname_grace_state;
            if (_cursor.isNull(_cursorIndexOfRealnameGraceState)) {
              _tmpRealname_grace_state = null;
            } else {
              _tmpRealname_grace_state = _cursor.getInt(_cursorIndexOfRealnameGraceState);
            }
            final Integer _tmpRemaining_days;
            if (_cursor.isNull(_cursorIndexOfRemainingDays)) {
              _tmpRemaining_days = null;
            } else {
              _tmpRemaining_days = _cursor.getInt(_cursorIndexOfRemainingDays);
            }
            final Integer _tmpRemaining_seconds;
            if (_cursor.isNull(_cursorIndexOfRemainingSeconds)) {
              _tmpRemaining_seconds = null;
            } else {
              _tmpRemaining_seconds = _cursor.getInt(_cursorIndexOfRemainingSeconds);
            }
            final Integer _tmpFenlabex_id;
            if (_cursor.isNull(_cursorIndexOfFenlabexId)) {
              _tmpFenlabex_id = null;
            } else {
              _tmpFenlabex_id = _cursor.getInt(_cursorIndexOfFenlabexId);
            }
            // Read with no NULL check into a primitive boolean, which matches the adapter always
            // binding 1 or 0 for this column.
            final boolean _tmpIs_new_user;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsNewUser);
            _tmpIs_new_user = _tmp_8 != 0;
            final Boolean _tmpIs_need_gps_dialog;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsNeedGpsDialog)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsNeedGpsDialog);
            }
            if (_tmp_9 == null) {
              _tmpIs_need_gps_dialog = null;
            } else {
              _tmpIs_need_gps_dialog = _tmp_9 != 0;
            }
            final Boolean _tmpIs_new;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsNew);
            }
            if (_tmp_10 == null) {
              _tmpIs_new = null;
            } else {
              _tmpIs_new = _tmp_10 != 0;
            }
            final Boolean _tmpIs_today_new_user;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsTodayNewUser)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsTodayNewUser);
            }
            if (_tmp_11 == null) {
              _tmpIs_today_new_user = null;
            } else {
              _tmpIs_today_new_user = _tmp_11 != 0;
            }
            // The constructor takes 28 values in the column order above, everything except code
            // and error. Those two are filled in afterward through setters, so changing the
            // constructor's parameter order means updating this call and the one in
            // getUserInfoFlowable.
            _result = new GetMiscInfoResponse(_tmpUser_id,_tmpAds_free,_tmpAds_free_before,_tmpAds_free_before_time,_tmpAds_remaining_days,_tmpCc,_tmpDefault_protocol,_tmpEmail,_tmpEmail_verified,_tmpExpire_at,_tmpExpire_at_time,_tmpExpired,_tmpGoogle_subscription_status,_tmpIs_device_login,_tmpIs_pro_user,_tmpIs_realname,_tmpIs_face_verification,_tmpNick,_tmpPassword_setup,_tmpPhone,_tmpRealname_grace_state,_tmpRemaining_days,_tmpRemaining_seconds,_tmpFenlabex_id,_tmpIs_new_user,_tmpIs_need_gps_dialog,_tmpIs_new,_tmpIs_today_new_user);
            // code is read with getInt and no NULL check, which matches the adapter always binding
            // a number for it.
            _result.setCode(_cursor.getInt(_cursorIndexOfCode));
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            // error may be null here, mirroring the NULL the adapter binds when the object has no
            // error text.
            _result.setError(_tmpError);
          } else {
            // An empty table yields null, so callers of getUserInfo have to handle a missing
            // cached response.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is released in finally, so both are freed
          // even when a column lookup or conversion throws. This read runs only once, so releasing
          // the query here is correct.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a stream that reruns the SELECT each time the getmiscinforesponse table is changed,
  // for example by insert, insertSuspend or deleteAll. RxRoom runs each callable result through a
  // Maybe, so a run that finds no row emits nothing instead of null, which RxJava 3 streams cannot
  // carry.
  @Override
  public Flowable<GetMiscInfoResponse> getUserInfoFlowable() {
    final String _sql = "SELECT * from getmiscinforesponse";
    // Acquired once and shared by every rerun of the callable, so it is not released after each
    // query. Its release is left to the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables whose changes trigger a new query, and false means each run
    // happens outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"getmiscinforesponse"}, new Callable<GetMiscInfoResponse>() {
      @Override
      public GetMiscInfoResponse call() throws Exception {
        // Each change notification runs the same query again and builds a fresh object. The
        // mapping below follows the same rules as in getUserInfo.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAdsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_free");
          final int _cursorIndexOfAdsFreeBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_free_before");
          final int _cursorIndexOfAdsFreeBeforeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_free_before_time");
          final int _cursorIndexOfAdsRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_remaining_days");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          // As in getUserInfo, the lookups throw if any named column is missing, and such a
          // failure reaches the subscriber as an error.
          final int _cursorIndexOfDefaultProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_protocol");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
          final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_at");
          final int _cursorIndexOfExpireAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_at_time");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfGoogleSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "google_subscription_status");
          final int _cursorIndexOfIsDeviceLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_login");
          final int _cursorIndexOfIsProUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro_user");
          final int _cursorIndexOfIsRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "is_realname");
          final int _cursorIndexOfIsFaceVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "is_face_verification");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfPasswordSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "password_setup");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfRealnameGraceState = CursorUtil.getColumnIndexOrThrow(_cursor, "realname_grace_state");
          final int _cursorIndexOfRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_days");
          final int _cursorIndexOfRemainingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_seconds");
          final int _cursorIndexOfFenlabexId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenlabex_id");
          final int _cursorIndexOfIsNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_user");
          final int _cursorIndexOfIsNeedGpsDialog = CursorUtil.getColumnIndexOrThrow(_cursor, "is_need_gps_dialog");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfIsTodayNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_today_new_user");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final GetMiscInfoResponse _result;
          // An empty table sets the result to null, and RxRoom drops it instead of emitting it.
          if(_cursor.moveToFirst()) {
            final Integer _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Boolean _tmpAds_free;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAdsFree)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAdsFree);
            }
            if (_tmp == null) {
              _tmpAds_free = null;
            } else {
              // Same decoding as in the suspend read: NULL becomes null, 0 becomes false, and any
              // other integer becomes true.
              _tmpAds_free = _tmp != 0;
            }
            final String _tmpAds_free_before;
            if (_cursor.isNull(_cursorIndexOfAdsFreeBefore)) {
              _tmpAds_free_before = null;
            } else {
              _tmpAds_free_before = _cursor.getString(_cursorIndexOfAdsFreeBefore);
            }
            final Integer _tmpAds_free_before_time;
            if (_cursor.isNull(_cursorIndexOfAdsFreeBeforeTime)) {
              _tmpAds_free_before_time = null;
            } else {
              _tmpAds_free_before_time = _cursor.getInt(_cursorIndexOfAdsFreeBeforeTime);
            }
            final Integer _tmpAds_remaining_days;
            if (_cursor.isNull(_cursorIndexOfAdsRemainingDays)) {
              _tmpAds_remaining_days = null;
            } else {
              _tmpAds_remaining_days = _cursor.getInt(_cursorIndexOfAdsRemainingDays);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpDefault_protocol;
            if (_cursor.isNull(_cursorIndexOfDefaultProtocol)) {
              _tmpDefault_protocol = null;
            } else {
              _tmpDefault_protocol = _cursor.getString(_cursorIndexOfDefaultProtocol);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Boolean _tmpEmail_verified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp_1 == null) {
              _tmpEmail_verified = null;
            } else {
              _tmpEmail_verified = _tmp_1 != 0;
            }
            final String _tmpExpire_at;
            if (_cursor.isNull(_cursorIndexOfExpireAt)) {
              _tmpExpire_at = null;
            } else {
              _tmpExpire_at = _cursor.getString(_cursorIndexOfExpireAt);
            }
            final Long _tmpExpire_at_time;
            if (_cursor.isNull(_cursorIndexOfExpireAtTime)) {
              _tmpExpire_at_time = null;
            } else {
              // Read as a Long, matching its write with bindLong, while the other integers are
              // read with getInt.
              _tmpExpire_at_time = _cursor.getLong(_cursorIndexOfExpireAtTime);
            }
            final Boolean _tmpExpired;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpired)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
            }
            if (_tmp_2 == null) {
              _tmpExpired = null;
            } else {
              _tmpExpired = _tmp_2 != 0;
            }
            final Integer _tmpGoogle_subscription_status;
            if (_cursor.isNull(_cursorIndexOfGoogleSubscriptionStatus)) {
              _tmpGoogle_subscription_status = null;
            } else {
              _tmpGoogle_subscription_status = _cursor.getInt(_cursorIndexOfGoogleSubscriptionStatus);
            }
            final Boolean _tmpIs_device_login;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsDeviceLogin)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeviceLogin);
            }
            if (_tmp_3 == null) {
              _tmpIs_device_login = null;
            } else {
              _tmpIs_device_login = _tmp_3 != 0;
            }
            final Boolean _tmpIs_pro_user;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsProUser)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsProUser);
            }
            if (_tmp_4 == null) {
              _tmpIs_pro_user = null;
            } else {
              _tmpIs_pro_user = _tmp_4 != 0;
            }
            final Boolean _tmpIs_realname;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsRealname)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsRealname);
            }
            if (_tmp_5 == null) {
              _tmpIs_realname = null;
            } else {
              _tmpIs_realname = _tmp_5 != 0;
            }
            final Boolean _tmpIs_face_verification;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsFaceVerification)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsFaceVerification);
            }
            if (_tmp_6 == null) {
              _tmpIs_face_verification = null;
            } else {
              _tmpIs_face_verification = _tmp_6 != 0;
            }
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final Boolean _tmpPassword_setup;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPasswordSetup)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfPasswordSetup);
            }
            if (_tmp_7 == null) {
              _tmpPassword_setup = null;
            } else {
              _tmpPassword_setup = _tmp_7 != 0;
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpRealname_grace_state;
            if (_cursor.isNull(_cursorIndexOfRealnameGraceState)) {
              _tmpRealname_grace_state = null;
            } else {
              _tmpRealname_grace_state = _cursor.getInt(_cursorIndexOfRealnameGraceState);
            }
            final Integer _tmpRemaining_days;
            if (_cursor.isNull(_cursorIndexOfRemainingDays)) {
              _tmpRemaining_days = null;
            } else {
              _tmpRemaining_days = _cursor.getInt(_cursorIndexOfRemainingDays);
            }
            final Integer _tmpRemaining_seconds;
            if (_cursor.isNull(_cursorIndexOfRemainingSeconds)) {
              _tmpRemaining_seconds = null;
            } else {
              _tmpRemaining_seconds = _cursor.getInt(_cursorIndexOfRemainingSeconds);
            }
            final Integer _tmpFenlabex_id;
            if (_cursor.isNull(_cursorIndexOfFenlabexId)) {
              _tmpFenlabex_id = null;
            } else {
              _tmpFenlabex_id = _cursor.getInt(_cursorIndexOfFenlabexId);
            }
            final boolean _tmpIs_new_user;
            final int _tmp_8;
            // Read with no NULL check into a primitive boolean, relying on the adapter always
            // writing 1 or 0 for this column.
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsNewUser);
            _tmpIs_new_user = _tmp_8 != 0;
            final Boolean _tmpIs_need_gps_dialog;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsNeedGpsDialog)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsNeedGpsDialog);
            }
            if (_tmp_9 == null) {
              _tmpIs_need_gps_dialog = null;
            } else {
              _tmpIs_need_gps_dialog = _tmp_9 != 0;
            }
            final Boolean _tmpIs_new;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsNew);
            }
            if (_tmp_10 == null) {
              _tmpIs_new = null;
            } else {
              _tmpIs_new = _tmp_10 != 0;
            }
            final Boolean _tmpIs_today_new_user;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsTodayNewUser)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsTodayNewUser);
            }
            if (_tmp_11 == null) {
              _tmpIs_today_new_user = null;
            } else {
              _tmpIs_today_new_user = _tmp_11 != 0;
            }
            // Constructor call with the same 28 values in the same order as in getUserInfo. code
            // and error follow through setters.
            _result = new GetMiscInfoResponse(_tmpUser_id,_tmpAds_free,_tmpAds_free_before,_tmpAds_free_before_time,_tmpAds_remaining_days,_tmpCc,_tmpDefault_protocol,_tmpEmail,_tmpEmail_verified,_tmpExpire_at,_tmpExpire_at_time,_tmpExpired,_tmpGoogle_subscription_status,_tmpIs_device_login,_tmpIs_pro_user,_tmpIs_realname,_tmpIs_face_verification,_tmpNick,_tmpPassword_setup,_tmpPhone,_tmpRealname_grace_state,_tmpRemaining_days,_tmpRemaining_seconds,_tmpFenlabex_id,_tmpIs_new_user,_tmpIs_need_gps_dialog,_tmpIs_new,_tmpIs_today_new_user);
            _result.setCode(_cursor.getInt(_cursorIndexOfCode));
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            _result.setError(_tmpError);
          } else {
            // A run over an empty table produces no emission, so subscribers keep the last value
            // they received.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object stays acquired because later reruns
          // still need it.
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is garbage collected, after the Flowable
      // and its subscriptions no longer hold it, so when this happens depends on the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because this class needs no type converter classes. The
  // boolean-to-integer mapping is written out directly in bind and in both read paths.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
