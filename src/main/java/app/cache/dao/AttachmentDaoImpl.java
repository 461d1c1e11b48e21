/*
 * Implements AttachmentDao with Room on the Attachment table, whose uid, taskId, image and
 * imageBackup columns map to the Attachment constructor arguments in that order. The constructor
 * builds one adapter or shared statement per write, all tied to the same RoomDatabase. Each write
 * binds its values and runs in its own transaction, which commits only if nothing threw. Reads
 * take a pooled query, copy the cursor rows into a new list and release both in a finally block.
 * Each instance method blocks the calling thread and first runs Room's check against a suspending
 * transaction.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Attachment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDaoImpl implements AttachmentDao {
     // Database that every adapter and statement below is bound to, and that opens and ends each
     // write's transaction.
     public final RoomDatabase __db;

     public final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

     // Deletes by uid alone, so the other fields of the Attachment passed in play no part in which
     // row goes.
     public final EntityDeletionOrUpdateAdapter<Attachment> __deletionAdapterOfAttachment;

     public final EntityDeletionOrUpdateAdapter<Attachment> __updateAdapterOfAttachment;

     // Both shared statements are compiled once and handed out by acquire; every acquire must be
     // matched by a release so the next call can reuse the statement.
     public final SharedSQLiteStatement __preparedStmtOfDeleteByTaskId;

     public final SharedSQLiteStatement __preparedStmtOfUpdateImageBackup;

     public AttachmentDaoImpl(final RoomDatabase __db) {
          this.__db = __db;
          this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
               @Override
               public String createQuery() {
                    // nullif(?, 0) sends a uid of 0 as NULL rather than 0; OR IGNORE skips a row
                    // that breaks a constraint instead of throwing.
                    return "INSERT OR IGNORE INTO `Attachment` (`uid`,`taskId`,`image`,`imageBackup`) VALUES (nullif(?, 0),?,?,?)";
               }

               @Override
               public void bind(final SupportSQLiteStatement statement,
                    final Attachment entity) {
                    // Bind indexes follow the INSERT column list: 1 uid, 2 taskId, 3 image, 4
                    // imageBackup.
                    statement.bindLong(1, entity.getUid());
                    statement.bindLong(2, entity.getTaskId());
                    // image and imageBackup may be null, and a null string has to be bound
                    // explicitly as SQL NULL.
                    if (entity.getImage() == null) {
                         statement.bindNull(3);
                    } else {
                         statement.bindString(3, entity.getImage());
                    }
                    if (entity.getImageBackup() == null) {
                         statement.bindNull(4);
                    } else {
                         statement.bindString(4, entity.getImageBackup());
                    }
               }
          };
          this.__deletionAdapterOfAttachment = new EntityDeletionOrUpdateAdapter<Attachment>(__db) {
               @Override
               public String createQuery() {
                    return "DELETE FROM `Attachment` WHERE `uid` = ?";
               }

               @Override
               public void bind(final SupportSQLiteStatement statement,
                    final Attachment entity) {
                    statement.bindLong(1, entity.getUid());
               }
          };
          this.__updateAdapterOfAttachment = new EntityDeletionOrUpdateAdapter<Attachment>(__db) {
               @Override
               public String createQuery() {
                    // OR ABORT makes a constraint conflict throw, so update() leaves its
                    // transaction without the success mark and the change is rolled back.
                    return "UPDATE OR ABORT `Attachment` SET `uid` = ?,`taskId` = ?,`image` = ?,`imageBackup` = ? WHERE `uid` = ?";
               }

               @Override
               public void bind(final SupportSQLiteStatement statement,
                    final Attachment entity) {
                    // uid is bound at both 1 and 5, so the row is found by its uid and keeps the
                    // same uid.
                    statement.bindLong(1, entity.getUid());
                    statement.bindLong(2, entity.getTaskId());
                    if (entity.getImage() == null) {
                         statement.bindNull(3);
                    } else {
                         statement.bindString(3, entity.getImage());
                    }
                    if (entity.getImageBackup() == null) {
                         statement.bindNull(4);
                    } else {
                         statement.bindString(4, entity.getImageBackup());
                    }
                    statement.bindLong(5, entity.getUid());
               }
          };
          this.__preparedStmtOfDeleteByTaskId = new SharedSQLiteStatement(__db) {
               @Override
               public String createQuery() {
                    // Removes all attachments of one task in a single statement.
                    return "DELETE FROM Attachment WHERE taskId = ?";
               }
          };
          this.__preparedStmtOfUpdateImageBackup = new SharedSQLiteStatement(__db) {
               @Override
               public String createQuery() {
                    return "UPDATE Attachment SET imageBackup = ? WHERE uid =?";
               }
          };
     }

     @Override
     public long insert(final Attachment attachment) {
          // Room's check that this blocking call is not made from inside a suspending transaction.
          __db.assertNotSuspendingTransaction();
          // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
          // finally rolls the insert back.
          __db.beginTransaction();
          try {
               final long _result = __insertionAdapterOfAttachment.insertAndReturnId(attachment);
               __db.setTransactionSuccessful();
               return _result;
          } finally {
               __db.endTransaction();
          }
     }

     @Override
     public void delete(final Attachment attachment) {
          __db.assertNotSuspendingTransaction();
          __db.beginTransaction();
          try {
               // handle returns a row count that this void method drops, so deleting an unknown
               // uid is silent.
               __deletionAdapterOfAttachment.handle(attachment);
               __db.setTransactionSuccessful();
          } finally {
               __db.endTransaction();
          }
     }

     @Override
     public int update(final Attachment attachment) {
          __db.assertNotSuspendingTransaction();
          __db.beginTransaction();
          try {
               // Number of rows changed: 1 for a row with this uid, 0 when none has it.
               final int _total = __updateAdapterOfAttachment.handle(attachment);
               __db.setTransactionSuccessful();
               return _total;
          } finally {
               __db.endTransaction();
          }
     }

     @Override
     public int deleteByTaskId(final long taskId) {
          __db.assertNotSuspendingTransaction();
          // The statement is acquired and bound before the transaction starts; release sits in
          // finally so the statement goes back even when execution throws.
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskId.acquire();
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, taskId);
          __db.beginTransaction();
          try {
               // Count of deleted rows, e.g. 3 when the task had three attachments and 0 when it
               // had none.
               final int _result = _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return _result;
          } finally {
               __db.endTransaction();
               __preparedStmtOfDeleteByTaskId.release(_stmt);
          }
     }

     @Override
     public int updateImageBackup(final long uid, final String imageBackup) {
          __db.assertNotSuspendingTransaction();
          final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageBackup.acquire();
          int _argIndex = 1;
          // A null imageBackup clears the column to SQL NULL.
          if (imageBackup == null) {
               _stmt.bindNull(_argIndex);
          } else {
               _stmt.bindString(_argIndex, imageBackup);
          }
          // Placeholders follow the SQL text, not the parameter list: imageBackup is the first and
          // uid the second.
          _argIndex = 2;
          _stmt.bindLong(_argIndex, uid);
          __db.beginTransaction();
          try {
               // Returns rows changed; 0 means no attachment has this uid.
               final int _result = _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return _result;
          } finally {
               __db.endTransaction();
               __preparedStmtOfUpdateImageBackup.release(_stmt);
          }
     }

     @Override
     public List<Attachment> getByTaskId(final long taskId) {
          final String _sql = "SELECT * FROM Attachment WHERE taskId = ?";
          // Pooled query with one argument slot; release in finally returns it to the pool.
          final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
          int _argIndex = 1;
          _statement.bindLong(_argIndex, taskId);
          __db.assertNotSuspendingTransaction();
          // The cursor is not copied up front and has no cancellation signal; it reads directly
          // until closed below.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
               // Column positions are looked up once by name before the loop, and
               // getColumnIndexOrThrow throws if the result lacks one of them.
               final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
               final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
               final int _cursorIndexOfImageBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBackup");
               // Sized to the row count; a task with no attachments yields an empty list, never
               // null.
               final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                    final Attachment _item;
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                    final String _tmpImage;
                    // Nullable text columns are tested with isNull so that SQL NULL becomes a Java
                    // null.
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                         _tmpImage = null;
                    } else {
                         _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpImageBackup;
                    if (_cursor.isNull(_cursorIndexOfImageBackup)) {
                         _tmpImageBackup = null;
                    } else {
                         _tmpImageBackup = _cursor.getString(_cursorIndexOfImageBackup);
                    }
                    _item = new Attachment(_tmpUid,_tmpTaskId,_tmpImage,_tmpImageBackup);
                    _result.add(_item);
               }
               return _result;
          } finally {
               // The cursor is closed before the query is returned to the pool, on success and on
               // failure alike.
               _cursor.close();
               _statement.release();
          }
     }

     @Override
     public List<Attachment> get() {
          // Same row mapping as getByTaskId, but over the whole table with no ORDER BY, so row
          // order is whatever SQLite returns.
          final String _sql = "SELECT * FROM Attachment";
          final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
          __db.assertNotSuspendingTransaction();
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
               final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
               final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
               final int _cursorIndexOfImageBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBackup");
               final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                    final Attachment _item;
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                         _tmpImage = null;
                    } else {
                         _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpImageBackup;
                    if (_cursor.isNull(_cursorIndexOfImageBackup)) {
                         _tmpImageBackup = null;
                    } else {
                         _tmpImageBackup = _cursor.getString(_cursorIndexOfImageBackup);
                    }
                    _item = new Attachment(_tmpUid,_tmpTaskId,_tmpImage,_tmpImageBackup);
                    _result.add(_item);
               }
               return _result;
          } finally {
               _cursor.close();
               _statement.release();
          }
     }

     // Empty: every column is read with getLong or getString, so no type converters are needed.
     public static List<Class<?>> getRequiredConverters() {
          return Collections.emptyList();
     }
}
