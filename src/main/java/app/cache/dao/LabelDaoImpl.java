/*
 * Implements LabelDao with Room on the Label table, mapping the columns uid, name, orderPosition,
 * lastModified and recentlyUsed to the Label constructor in that order. The constructor builds
 * insert, delete and update adapters plus one shared statement for the recently-used stamp, all on
 * the same database. Each write binds its values and runs in its own transaction, which commits
 * only when nothing threw. Blocking reads pull rows through a pooled query and release it in
 * finally. getAll instead gives its query to a Flow that re-runs it each time the Label table
 * changes.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDaoImpl implements LabelDao {
     // Database behind every adapter, the shared statement, each transaction and the Flow from
     // getAll.
     public final RoomDatabase __db;

     public final EntityInsertionAdapter<Label> __insertionAdapterOfLabel;

     public final EntityDeletionOrUpdateAdapter<Label> __deletionAdapterOfLabel;

     public final EntityDeletionOrUpdateAdapter<Label> __updateAdapterOfLabel;

     // Compiled once for updateRecentlyUsed; each call must release the statement it acquires so
     // the next call can reuse it.
     public final SharedSQLiteStatement __preparedStmtOfUpdateRecentlyUsed;

     public LabelDaoImpl(final RoomDatabase __db) {
          this.__db = __db;
          this.__insertionAdapterOfLabel = new EntityInsertionAdapter<Label>(__db) {
               @Override
               public String createQuery() {
                    // A uid of 0 is sent as NULL through nullif; OR IGNORE skips a row that
                    // violates a constraint rather than throwing.
                    return "INSERT OR IGNORE INTO `Label` (`uid`,`name`,`orderPosition`,`lastModified`,`recentlyUsed`) VALUES (nullif(?, 0),?,?,?,?)";
               }

               @Override
               public void bind(final SupportSQLiteStatement statement,
                    final Label entity) {
                    // Indexes follow the INSERT column list; only name is nullable, and the three
                    // numeric fields are bound as longs.
                    statement.bindLong(1, entity.getUid());
                    if (entity.getName() == null) {
                         statement.bindNull(2);
                    } else {
                         statement.bindString(2, entity.getName());
                    }
                    statement.bindLong(3, entity.getOrderPosition());
                    statement.bindLong(4, entity.getLastModified());
                    statement.bindLong(5, entity.getRecentlyUsed());
               }
          };
          this.__deletionAdapterOfLabel = new EntityDeletionOrUpdateAdapter<Label>(__db) {
               @Override
               public String createQuery() {
                    return "DELETE FROM `Label` WHERE `uid` = ?";
               }

               @Override
               public void bind(final SupportSQLiteStatement statement,
                    final Label entity) {
                    statement.bindLong(1, entity.getUid());
               }
          };
          this.__updateAdapterOfLabel = new EntityDeletionOrUpdateAdapter<Label>(__db) {
               @Override
               public String createQuery() {
                    // OR ABORT makes a conflicting update throw, and update() then ends its
                    // transaction without the success mark, rolling it back.
                    return "UPDATE OR ABORT `Label` SET `uid` = ?,`name` = ?,`orderPosition` = ?,`lastModified` = ?,`recentlyUsed` = ? WHERE `uid` = ?";
               }

               @Override
               public void bind(final SupportSQLiteStatement statement,
                    final Label entity) {
                    statement.bindLong(1, entity.getUid());
                    if (entity.getName() == null) {
                         statement.bindNull(2);
                    } else {
                         statement.bindString(2, entity.getName());
                    }
                    statement.bindLong(3, entity.getOrderPosition());
                    statement.bindLong(4, entity.getLastModified());
                    statement.bindLong(5, entity.getRecentlyUsed());
                    // The sixth value repeats the uid for the WHERE clause, so the label's uid
                    // never changes.
                    statement.bindLong(6, entity.getUid());
               }
          };
          this.__preparedStmtOfUpdateRecentlyUsed = new SharedSQLiteStatement(__db) {
               @Override
               public String createQuery() {
                    return "UPDATE Label SET recentlyUsed = ? WHERE uid = ?";
               }
          };
     }

     @Override
     public long insert(final Label label) {
          __db.assertNotSuspendingTransaction();
          // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
          // finally rolls the insert back.
          __db.beginTransaction();
          try {
               final long _result = __insertionAdapterOfLabel.insertAndReturnId(label);
               __db.setTransactionSuccessful();

               return _result;
          } finally {
               __db.endTransaction();
          }
     }

     @Override
     public void delete(final Label label) {
          __db.assertNotSuspendingTransaction();
          __db.beginTransaction();
          try {
               // Matches on uid only; the row count from handle is discarded, so deleting a label
               // that is not stored does nothing and reports nothing.
               __deletionAdapterOfLabel.handle(label);
               __db.setTransactionSuccessful();
          } finally {
               __db.endTransaction();
          }
     }

     @Override
     public int update(final Label label) {
          __db.assertNotSuspendingTransaction();
          __db.beginTransaction();
          try {
               // Rows changed: 0 when no label has this uid.
               final int _total = __updateAdapterOfLabel.handle(label);
               __db.setTransactionSuccessful();
               return _total;
          } finally {
               __db.endTransaction();
          }
     }

     @Override
     public void updateRecentlyUsed(final long uid, final long recentlyUsed) {
          __db.assertNotSuspendingTransaction();
          final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecentlyUsed.acquire();
          int _argIndex = 1;
          // The SQL names recentlyUsed before uid, so the arguments are bound in reverse of the
          // method's order: recentlyUsed first, uid second.
          _stmt.bindLong(_argIndex, recentlyUsed);
          _argIndex = 2;
          _stmt.bindLong(_argIndex, uid);
          __db.beginTransaction();
          try {
               // The changed-row count is ignored; an unknown uid leaves the table as it is, with
               // no signal to the caller.
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
          } finally {
               __db.endTransaction();
               __preparedStmtOfUpdateRecentlyUsed.release(_stmt);
          }
     }

     @Override
     public Flow<List<Label>> getAll() {
          // Largest recentlyUsed first, e.g. stored stamps 100, 300, 200 come back in the order
          // 300, 200, 100.
          final String _sql = "SELECT * FROM Label ORDER BY recentlyUsed DESC";
          // Acquired once here rather than per run, so every emission of the Flow reuses this same
          // query object.
          final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
          // false means a query run is not wrapped in a transaction; listing Label makes Room run
          // call() again and emit a new list after each change to that table.
          return CoroutinesRoom.createFlow(__db, false, new String[] {"Label"}, new Callable<List<Label>>() {
               @Override
               public List<Label> call() throws Exception {
                    // Only the cursor is closed after each run; the query has to stay open for the
                    // next one.
                    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                    try {
                         final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                         final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
                         final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                         final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
                         // Sized to the row count; an empty table emits an empty list.
                         final List<Label> _result = new ArrayList<Label>(_cursor.getCount());
                         while (_cursor.moveToNext()) {
                              final Label _item;
                              final long _tmpUid;
                              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                              final String _tmpName;
                              // A NULL name becomes a Java null.
                              if (_cursor.isNull(_cursorIndexOfName)) {
                                   _tmpName = null;
                              } else {
                                   _tmpName = _cursor.getString(_cursorIndexOfName);
                              }
                              final int _tmpOrderPosition;
                              // orderPosition is read as an int and the other two numbers as
                              // longs, to match the Label constructor.
                              _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
                              final long _tmpLastModified;
                              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                              final long _tmpRecentlyUsed;
                              _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
                              _item = new Label(_tmpUid,_tmpName,_tmpOrderPosition,_tmpLastModified,_tmpRecentlyUsed);
                              _result.add(_item);
                         }
                         return _result;
                    } finally {
                         _cursor.close();
                    }
               }

               @Override
               public void finalize() {
                    // The shared query is released only when this Callable is finalized, which
                    // keeps it alive for every re-run of the Flow.
                    statement.release();
               }
          });
     }

     @Override
     public Label getByName(final String name) {
          // COLLATE NOCASE ignores ASCII case, so looking up "Work" also finds "work"; SQLite's
          // NOCASE does not fold letters outside ASCII.
          final String _sql = "SELECT * FROM Label WHERE name = ? COLLATE NOCASE";
          final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
          int _argIndex = 1;
          // A null name binds NULL, and name = NULL is never true in SQL, so the method then
          // returns null.
          if (name == null) {
               _statement.bindNull(_argIndex);
          } else {
               _statement.bindString(_argIndex, name);
          }
          __db.assertNotSuspendingTransaction();
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
               final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
               final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
               final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
               final Label _result;
               // Only the first matching row is read; if several names differ only in case, SQLite
               // decides which one comes back.
               if (_cursor.moveToFirst()) {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                         _tmpName = null;
                    } else {
                         _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final int _tmpOrderPosition;
                    _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
                    final long _tmpLastModified;
                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                    final long _tmpRecentlyUsed;
                    _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
                    _result = new Label(_tmpUid,_tmpName,_tmpOrderPosition,_tmpLastModified,_tmpRecentlyUsed);
               } else {
                    // No match returns null rather than throwing.
                    _result = null;
               }
               return _result;
          } finally {
               _cursor.close();
               _statement.release();
          }
     }

     @Override
     public int getMaxOrderPosition() {
          // An aggregate without GROUP BY always yields one row, and on an empty table that row's
          // value is SQL NULL.
          final String _sql = "SELECT MAX(orderPosition) FROM Label";
          final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
          __db.assertNotSuspendingTransaction();
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
               final int _result;
               // The 0 fallback covers only a cursor with no rows; for an empty table the result
               // is whatever getInt returns for NULL.
               if (_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0);
               } else {
                    _result = 0;
               }
               return _result;
          } finally {
               _cursor.close();
               _statement.release();
          }
     }

     // Empty: all columns are read as long, int or string, so no type converters are needed.
     public static List<Class<?>> getRequiredConverters() {
          return Collections.emptyList();
     }
}
