/*
 * Maps rows of the Category table to Category objects and back through a Room database, and builds
 * TasksGroupedByCategory summaries by attaching the matching Task rows to each category. The
 * constructor sets up one insert, one delete and one update adapter, plus three reusable
 * single-purpose UPDATE statements, and the write methods run them inside their own transactions.
 * Plain reads map cursor rows straight to Category. Summary reads first gather the category uids
 * from their cursor, pass them to populateTaskMap to load the tasks in chunked IN queries, then
 * walk the cursor a second time to pair each category with its list. The observe methods wrap
 * these reads in Flows that rerun when the watched tables change.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Category;
import app.model.Task;
import app.model.TasksGroupedByCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements CategoryDao on one RoomDatabase. The non-Flow methods run their SQL synchronously on
 * the calling thread. The observe methods only describe a query, and Room runs that query when the
 * Flow is collected and again after the watched tables change.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
  // The single database that every adapter, shared statement, query and transaction in this class
  // goes through.
  public final RoomDatabase __db;

  // Builds and binds the INSERT for a Category. It is created once in the constructor and reused
  // by every insert call.
  public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Deletes a Category by matching on its uid alone, so the other fields of the passed object play
  // no part.
  public final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  // Rewrites every column of the row whose uid matches the passed Category.
  public final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  // Reusable statement behind setTaskCount. It is acquired and released around each call.
  public final SharedSQLiteStatement __preparedStmtOfUpdateTasks;

  // Reusable statement behind setExpanded.
  public final SharedSQLiteStatement __preparedStmtOfUpdateExpanded;

  // Reusable statement behind setExpandedWithTasks. It has no uid parameter, so it can touch many
  // rows at once.
  public final SharedSQLiteStatement __preparedStmtOfUpdateExpandedWithTasks;

  // Only builds the six helper objects. Each one hands Room its SQL through createQuery, and
  // nothing runs against the database here.
  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of a uid of 0, so a new Category with uid 0 gets its
        // key from the table instead of being stored under 0. OR IGNORE skips a conflicting row
        // without throwing.
        return "INSERT OR IGNORE INTO `Category` (`uid`,`name`,`tasks`,`expanded`,`historyVisible`,`notesVisible`,`lastModified`,`recentlyUsed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Bind positions follow the column list in createQuery: 1 uid, 2 name, 3 tasks, 4
        // expanded, 5 historyVisible, 6 notesVisible, 7 lastModified, 8 recentlyUsed. A null name
        // is bound as SQL NULL, because bindString cannot take null.
        stmt.bindLong(1, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTasks());
        stmt.bindLong(4, value.getExpanded());
        stmt.bindLong(5, value.getHistoryVisible());
        stmt.bindLong(6, value.getNotesVisible());
        stmt.bindLong(7, value.getLastModified());
        stmt.bindLong(8, value.getRecentlyUsed());
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled with the uid of the Category being deleted.
        return "DELETE FROM `Category` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The caller's transaction is then never
        // marked successful and is rolled back.
        return "UPDATE OR ABORT `Category` SET `uid` = ?,`name` = ?,`tasks` = ?,`expanded` = ?,`historyVisible` = ?,`notesVisible` = ?,`lastModified` = ?,`recentlyUsed` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Slots 1 to 8 fill the SET list in column order, in the same layout as the insert
        // binding.
        stmt.bindLong(1, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTasks());
        stmt.bindLong(4, value.getExpanded());
        stmt.bindLong(5, value.getHistoryVisible());
        stmt.bindLong(6, value.getNotesVisible());
        stmt.bindLong(7, value.getLastModified());
        stmt.bindLong(8, value.getRecentlyUsed());
        // Slot 9 is the WHERE key. Because it carries the same uid as slot 1, the row keeps its
        // key and only the other columns change.
        stmt.bindLong(9, value.getUid());
      }
    };
    this.__preparedStmtOfUpdateTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new task count and placeholder 2 the category uid, matching the
        // bind order in setTaskCount.
        final String _query = "UPDATE Category SET tasks=? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpanded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the expanded value and placeholder 2 the category uid.
        final String _query = "UPDATE Category SET expanded=? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpandedWithTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the expanded value, applied to every category whose tasks
        // count is above zero.
        final String _query = "UPDATE Category SET expanded=? WHERE tasks > 0";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Category category) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. Because the statement uses OR IGNORE, an ignored conflicting row
      // yields -1 on Android's insert call instead of an exception.
      final long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. An exception thrown
      // by the adapter skips that step, so the work is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this uid, nothing is deleted and no error is raised. The method gives the
      // caller no count either way.
      __deletionAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, so the result is 1 when the uid exists and 0
      // when it does not.
      _total +=__updateAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setTaskCount(final long cid, final int tasks) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins, and it is released in the
    // finally block after endTransaction so the next caller can reuse it. It must not be released
    // before it has executed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTasks.acquire();
    int _argIndex = 1;
    // Example: setTaskCount(7, 3) binds 3 at position 1 and 7 at position 2, giving UPDATE
    // Category SET tasks=3 WHERE uid = 7.
    _stmt.bindLong(_argIndex, tasks);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cid);
    __db.beginTransaction();
    try {
      // The changed-row count is dropped. An unknown cid changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTasks.release(_stmt);
    }
  }

  @Override
  public int setExpanded(final long cid, final int expanded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpanded.acquire();
    int _argIndex = 1;
    // Example: setExpanded(4, 1) binds 1 to expanded and 4 to uid.
    _stmt.bindLong(_argIndex, expanded);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cid);
    __db.beginTransaction();
    try {
      // The result is the number of rows updated: 1 when the cid exists and 0 otherwise, which
      // lets callers detect a missing category.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpanded.release(_stmt);
    }
  }

  @Override
  public void setExpandedWithTasks(final int expanded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpandedWithTasks.acquire();
    int _argIndex = 1;
    // Only one position to bind. Categories whose tasks count is 0 or less keep their current
    // expanded value.
    _stmt.bindLong(_argIndex, expanded);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpandedWithTasks.release(_stmt);
    }
  }

  @Override
  public Category getByName(final String name) {
    // COLLATE NOCASE makes the comparison ignore ASCII case, so "Work" matches "work". A null name
    // is bound as NULL, and "name = NULL" matches no row, so the method returns null.
    final String _sql = "SELECT * FROM Category WHERE name = ? COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // A single forward pass reads this cursor, so Room is not asked to copy it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
      final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
      final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
      final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
      final Category _result;
      // Only the first row is used if several names compare equal. With no row, moveToFirst is
      // false and the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpNid;
        _tmpNid = _cursor.getLong(_cursorIndexOfNid);
        final String _tmpName;
        // name is the only column checked for NULL here. The others are read as primitives.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpTasks;
        _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
        final int _tmpExpanded;
        _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
        final int _tmpHistoryVisible;
        _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
        final int _tmpNotesVisible;
        _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        final long _tmpRecentlyUsed;
        _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
        _result = new Category(_tmpNid,_tmpName,_tmpTasks,_tmpExpanded,_tmpHistoryVisible,_tmpNotesVisible,_tmpLastModified,_tmpRecentlyUsed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned in finally, so both are freed even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Category getById(final long nid) {
    // Looks up one category by its key, using the same mapping and null-on-miss rule as getByName.
    final String _sql = "SELECT * FROM Category WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
      final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
      final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
      final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
      final Category _result;
      if(_cursor.moveToFirst()) {
        final long _tmpNid;
        _tmpNid = _cursor.getLong(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpTasks;
        _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
        final int _tmpExpanded;
        _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
        final int _tmpHistoryVisible;
        _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
        final int _tmpNotesVisible;
        _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        final long _tmpRecentlyUsed;
        _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
        _result = new Category(_tmpNid,_tmpName,_tmpTasks,_tmpExpanded,_tmpHistoryVisible,_tmpNotesVisible,_tmpLastModified,_tmpRecentlyUsed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<Category>> observeCategories() {
    final String _sql = "SELECT * FROM Category";
    // Acquired once when the Flow is built and reused on every rerun of the query, so it is not
    // released after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction around the query. Only the Category table is watched, so changes
    // to Task alone do not make this Flow emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Category"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
          final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
          final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
          final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
          // The list capacity is preset to the cursor's row count, since every row becomes one
          // Category.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final long _tmpNid;
            _tmpNid = _cursor.getLong(_cursorIndexOfNid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTasks;
            _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
            final int _tmpExpanded;
            _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
            final int _tmpHistoryVisible;
            _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
            final int _tmpNotesVisible;
            _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpRecentlyUsed;
            _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
            _item = new Category(_tmpNid,_tmpName,_tmpTasks,_tmpExpanded,_tmpHistoryVisible,_tmpNotesVisible,_tmpLastModified,_tmpRecentlyUsed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable object is finalized. It has to outlive
      // each single run because the Flow can rerun the query any number of times.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TasksGroupedByCategory>> observeSummaries() {
    // Selects categories that have at least one Task with completedTime above 0, most recently
    // used first. The subquery's GROUP BY yields each such categoryId once.
    final String _sql = "SELECT * FROM Category WHERE uid IN (SELECT categoryId from Task where completedTime>0 group by categoryId) ORDER BY recentlyUsed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs each query inside a transaction. Both Task and Category are watched, because a
    // change in either table can alter the result.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Task","Category"}, new Callable<List<TasksGroupedByCategory>>() {
      @Override
      public List<TasksGroupedByCategory> call() throws Exception {
        // The transaction lets the category read and the task read in populateTaskMap see the same
        // data, with no write slipping in between them.
        __db.beginTransaction();
        try {
          // true lets Room copy the result so the cursor can be walked twice, once to gather keys
          // and once to build the results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
            final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
            final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
            final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
            // First pass: maps each category uid to an empty task list. A uid seen twice reuses
            // the list it already has, so each key gets exactly one list.
            final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfNid);
              ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
              if (_tmpTasksCollection == null) {
                _tmpTasksCollection = new ArrayList<Task>();
                _collectionTasks.put(_tmpKey, _tmpTasksCollection);
              }
            }
            // Moves back to before the first row so that the next moveToNext lands on row one for
            // the second pass.
            _cursor.moveToPosition(-1);
            // Fills the lists held in _collectionTasks in place, before any TasksGroupedByCategory
            // is built from them.
            CategoryDaoImpl.this.populateTaskMap(_collectionTasks);
            final List<TasksGroupedByCategory> _result = new ArrayList<TasksGroupedByCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TasksGroupedByCategory _item;
              final Category _tmpCategory;
              // The Category is set to null only when all eight columns are NULL. If any one
              // column has a value, a Category is built and the NULL name, if present, stays null.
              if (! (_cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTasks) && _cursor.isNull(_cursorIndexOfExpanded) && _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfNotesVisible) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfRecentlyUsed))) {
                final long _tmpNid;
                _tmpNid = _cursor.getLong(_cursorIndexOfNid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpTasks;
                _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
                final int _tmpExpanded;
                _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
                final int _tmpHistoryVisible;
                _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
                final int _tmpNotesVisible;
                _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                final long _tmpRecentlyUsed;
                _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
                _tmpCategory = new Category(_tmpNid,_tmpName,_tmpTasks,_tmpExpanded,_tmpHistoryVisible,_tmpNotesVisible,_tmpLastModified,_tmpRecentlyUsed);
              }  else  {
                _tmpCategory = null;
              }
              final ArrayList<Task> _tmpTasksCollection_1;
              final long _tmpKey_1;
              // Looks up the list filled by populateTaskMap. The fresh empty list is a fallback in
              // case the key is missing, so the group never holds a null list.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfNid);
              final ArrayList<Task> _tmpTasksCollection_2 = _collectionTasks.get(_tmpKey_1);
              if (_tmpTasksCollection_2 != null) {
                _tmpTasksCollection_1 = _tmpTasksCollection_2;
              } else {
                _tmpTasksCollection_1 = new ArrayList<Task>();
              }
              // The group holds the same list object stored in the map, not a copy of it.
              _item = new TasksGroupedByCategory(_tmpCategory,_tmpTasksCollection_1);
              _result.add(_item);
            }
            // Marks the read-only transaction successful so it ends normally instead of by
            // rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TasksGroupedByCategory>> observeActiveSummaries() {
    // Selects categories whose stored tasks count is above 0, most recently used first. The same
    // two-pass relation loading as observeSummaries follows.
    final String _sql = "SELECT * FROM Category WHERE tasks > 0 ORDER BY recentlyUsed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Task","Category"}, new Callable<List<TasksGroupedByCategory>>() {
      @Override
      public List<TasksGroupedByCategory> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
            final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
            final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
            final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
            final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfNid);
              ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
              if (_tmpTasksCollection == null) {
                _tmpTasksCollection = new ArrayList<Task>();
                _collectionTasks.put(_tmpKey, _tmpTasksCollection);
              }
            }
            _cursor.moveToPosition(-1);
            CategoryDaoImpl.this.populateTaskMap(_collectionTasks);
            final List<TasksGroupedByCategory> _result = new ArrayList<TasksGroupedByCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TasksGroupedByCategory _item;
              final Category _tmpCategory;
              if (! (_cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTasks) && _cursor.isNull(_cursorIndexOfExpanded) && _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfNotesVisible) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfRecentlyUsed))) {
                final long _tmpNid;
                _tmpNid = _cursor.getLong(_cursorIndexOfNid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpTasks;
                _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
                final int _tmpExpanded;
                _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
                final int _tmpHistoryVisible;
                _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
                final int _tmpNotesVisible;
                _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                final long _tmpRecentlyUsed;
                _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
                _tmpCategory = new Category(_tmpNid,_tmpName,_tmpTasks,_tmpExpanded,_tmpHistoryVisible,_tmpNotesVisible,_tmpLastModified,_tmpRecentlyUsed);
              }  else  {
                _tmpCategory = null;
              }
              final ArrayList<Task> _tmpTasksCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfNid);
              final ArrayList<Task> _tmpTasksCollection_2 = _collectionTasks.get(_tmpKey_1);
              if (_tmpTasksCollection_2 != null) {
                _tmpTasksCollection_1 = _tmpTasksCollection_2;
              } else {
                _tmpTasksCollection_1 = new ArrayList<Task>();
              }
              _item = new TasksGroupedByCategory(_tmpCategory,_tmpTasksCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TasksGroupedByCategory>> observeCompletedSummaries() {
    // Uses the same SQL as observeActiveSummaries, so it yields the same categories in the same
    // order, each paired with all of its tasks.
    final String _sql = "SELECT * FROM Category WHERE tasks > 0 ORDER BY recentlyUsed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches Task and Category and runs inside a transaction, like the other summary Flows.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Task","Category"}, new Callable<List<TasksGroupedByCategory>>() {
      @Override
      public List<TasksGroupedByCategory> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
            final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
            final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
            final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
            final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfNid);
              ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
              if (_tmpTasksCollection == null) {
                _tmpTasksCollection = new ArrayList<Task>();
                _collectionTasks.put(_tmpKey, _tmpTasksCollection);
              }
            }
            _cursor.moveToPosition(-1);
            CategoryDaoImpl.this.populateTaskMap(_collectionTasks);
            final List<TasksGroupedByCategory> _result = new ArrayList<TasksGroupedByCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TasksGroupedByCategory _item;
              final Category _tmpCategory;
              if (! (_cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTasks) && _cursor.isNull(_cursorIndexOfExpanded) && _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfNotesVisible) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfRecentlyUsed))) {
                final long _tmpNid;
                _tmpNid = _cursor.getLong(_cursorIndexOfNid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpTasks;
                _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
                final int _tmpExpanded;
                _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
                final int _tmpHistoryVisible;
                _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
                final int _tmpNotesVisible;
                _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                final long _tmpRecentlyUsed;
                _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
                _tmpCategory = new Category(_tmpNid,_tmpName,_tmpTasks,_tmpExpanded,_tmpHistoryVisible,_tmpNotesVisible,_tmpLastModified,_tmpRecentlyUsed);
              }  else  {
                _tmpCategory = null;
              }
              final ArrayList<Task> _tmpTasksCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfNid);
              final ArrayList<Task> _tmpTasksCollection_2 = _collectionTasks.get(_tmpKey_1);
              if (_tmpTasksCollection_2 != null) {
                _tmpTasksCollection_1 = _tmpTasksCollection_2;
              } else {
                _tmpTasksCollection_1 = new ArrayList<Task>();
              }
              _item = new TasksGroupedByCategory(_tmpCategory,_tmpTasksCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TasksGroupedByCategory> getAllSummaries() {
    // No WHERE and no ORDER BY, so every category is returned in whatever order SQLite produces.
    final String _sql = "SELECT * FROM Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // This is a one-shot blocking read. The transaction here serves the same purpose as in the
    // Flow versions: the categories and their tasks are read from one snapshot.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
        final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
        final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
        final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
        final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
        final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
        // First pass over all categories. It builds the uid-to-list map that populateTaskMap
        // fills.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfNid);
          ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
          if (_tmpTasksCollection == null) {
            _tmpTasksCollection = new ArrayList<Task>();
            _collectionTasks.put(_tmpKey, _tmpTasksCollection);
          }
        }
        _cursor.moveToPosition(-1);
        CategoryDaoImpl.this.populateTaskMap(_collectionTasks);
        final List<TasksGroupedByCategory> _result = new ArrayList<TasksGroupedByCategory>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TasksGroupedByCategory _item;
          final Category _tmpCategory;
          if (! (_cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTasks) && _cursor.isNull(_cursorIndexOfExpanded) && _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfNotesVisible) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfRecentlyUsed))) {
            final long _tmpNid;
            _tmpNid = _cursor.getLong(_cursorIndexOfNid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTasks;
            _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
            final int _tmpExpanded;
            _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
            final int _tmpHistoryVisible;
            _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
            final int _tmpNotesVisible;
            _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpRecentlyUsed;
            _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
            _tmpCategory = new Category(_tmpNid,_tmpName,_tmpTasks,_tmpExpanded,_tmpHistoryVisible,_tmpNotesVisible,_tmpLastModified,_tmpRecentlyUsed);
          }  else  {
            _tmpCategory = null;
          }
          final ArrayList<Task> _tmpTasksCollection_1;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfNid);
          final ArrayList<Task> _tmpTasksCollection_2 = _collectionTasks.get(_tmpKey_1);
          if (_tmpTasksCollection_2 != null) {
            _tmpTasksCollection_1 = _tmpTasksCollection_2;
          } else {
            _tmpTasksCollection_1 = new ArrayList<Task>();
          }
          _item = new TasksGroupedByCategory(_tmpCategory,_tmpTasksCollection_1);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released right away here, unlike in the Flows, because this query runs only once.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TasksGroupedByCategory getSummaryById(final long nid) {
    // Loads one category plus its tasks. At most one row is expected, since the lookup is by uid.
    final String _sql = "SELECT * FROM Category WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
        final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
        final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
        final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
        final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
        final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
        // This first pass sees zero or one row. With zero rows the map stays empty and
        // populateTaskMap returns without querying.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfNid);
          ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
          if (_tmpTasksCollection == null) {
            _tmpTasksCollection = new ArrayList<Task>();
            _collectionTasks.put(_tmpKey, _tmpTasksCollection);
          }
        }
        _cursor.moveToPosition(-1);
        CategoryDaoImpl.this.populateTaskMap(_collectionTasks);
        final TasksGroupedByCategory _result;
        // moveToFirst puts the cursor back on the single row after the first pass. When no
        // category has this uid, the method returns null.
        if (_cursor.moveToFirst()) {
          final Category _tmpCategory;
          if (! (_cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTasks) && _cursor.isNull(_cursorIndexOfExpanded) && _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfNotesVisible) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfRecentlyUsed))) {
            final long _tmpNid;
            _tmpNid = _cursor.getLong(_cursorIndexOfNid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTasks;
            _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
            final int _tmpExpanded;
            _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
            final int _tmpHistoryVisible;
            _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
            final int _tmpNotesVisible;
            _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpRecentlyUsed;
            _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
            _tmpCategory = new Category(_tmpNid,_tmpName,_tmpTasks,_tmpExpanded,_tmpHistoryVisible,_tmpNotesVisible,_tmpLastModified,_tmpRecentlyUsed);
          }  else  {
            _tmpCategory = null;
          }
          final ArrayList<Task> _tmpTasksCollection_1;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfNid);
          final ArrayList<Task> _tmpTasksCollection_2 = _collectionTasks.get(_tmpKey_1);
          if (_tmpTasksCollection_2 != null) {
            _tmpTasksCollection_1 = _tmpTasksCollection_2;
          } else {
            _tmpTasksCollection_1 = new ArrayList<Task>();
          }
          _result = new TasksGroupedByCategory(_tmpCategory,_tmpTasksCollection_1);
        } else {
          _result = null;
        }
        // Set on both the found and not-found paths, so a miss ends the transaction normally too.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each category's list in the map with the tasks that belong to it.
  public final void populateTaskMap(final LongSparseArray<ArrayList<Task>> _map) {
    // An empty map returns before building SQL, which would otherwise end up with an empty IN ()
    // list.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999.
    if (_map.size() > 999) {
      // Example: 2500 keys are split into inner maps of 999, 999 and 502, and each is passed back
      // to this method. Those sizes are at most 999, so the recursive calls take the query branch
      // below.
      LongSparseArray<ArrayList<Task>> _tmpInnerMap = new LongSparseArray<ArrayList<Task>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map stores the same list objects as the caller's map, so tasks added during a
        // chunk's call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          populateTaskMap(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Task>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, for example the remaining 502 keys. Without this step
      // those categories would keep empty lists.
      if (_tmpIndex > 0) {
        populateTaskMap(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names the Task columns explicitly. Their order fixes what the column lookups below find.
    _stringBuilder.append("SELECT `uid`,`contactId`,`categoryId`,`isNote`,`title`,`description`,`location`,`latitude`,`longitude`,`priority`,`eventId`,`calendar`,`reminder`,`created`,`lastModified`,`completedTime` FROM `Task` WHERE `categoryId` IN (");
    final int _inputSize = _map.size();
    // Adds one "?" per key, separated by commas. Three keys give "... IN (?,?,?)", and _argCount
    // matches that number.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order, position 1 upward, one placeholder per key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here. The callers in this class already run it inside theirs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
      // If the cursor has no categoryId column, the lists are left as they are and the method
      // returns.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "isNote");
      final int _cursorIndexOfWhat = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfLastModified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTime");
      while (_cursor.moveToNext()) {
        // Finds the list for this task's categoryId. A task whose key is not in the map is
        // skipped.
        final ArrayList<Task> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation == null) {
          continue;
        }
        final Task _item_1;
        final long _tmpNid;
        _tmpNid = _cursor.getLong(_cursorIndexOfNid_1);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        final Long _tmpCategoryId;
        // Nullable columns are read into boxed Long, Double or String, with SQL NULL kept as null.
        // Columns declared as primitives are read directly.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final int _tmpIsNote;
        _tmpIsNote = _cursor.getInt(_cursorIndexOfNote);
        final String _tmpWhat;
        if (_cursor.isNull(_cursorIndexOfWhat)) {
          _tmpWhat = null;
        } else {
          _tmpWhat = _cursor.getString(_cursorIndexOfWhat);
        }
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        final String _tmpWhere;
        if (_cursor.isNull(_cursorIndexOfWhere)) {
          _tmpWhere = null;
        } else {
          _tmpWhere = _cursor.getString(_cursorIndexOfWhere);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Long _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        }
        final Long _tmpCalendar;
        if (_cursor.isNull(_cursorIndexOfCalendar)) {
          _tmpCalendar = null;
        } else {
          _tmpCalendar = _cursor.getLong(_cursorIndexOfCalendar);
        }
        final Long _tmpReminder;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmpReminder = null;
        } else {
          _tmpReminder = _cursor.getLong(_cursorIndexOfReminder);
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified_1);
        final Long _tmpCompletedTime;
        if (_cursor.isNull(_cursorIndexOfCompletedTime)) {
          _tmpCompletedTime = null;
        } else {
          _tmpCompletedTime = _cursor.getLong(_cursorIndexOfCompletedTime);
        }
        // Constructor arguments follow the order of the selected columns, from uid through
        // completedTime.
        _item_1 = new Task(_tmpNid,_tmpContactId,_tmpCategoryId,_tmpIsNote,_tmpWhat,_tmpDetail,_tmpWhere,_tmpLatitude,_tmpLongitude,_tmpPriority,_tmpEventId,_tmpCalendar,_tmpReminder,_tmpCreated,_tmpLastModified,_tmpCompletedTime);
        // Appends in cursor order. The SQL has no ORDER BY, so the order of tasks within a
        // category is whatever SQLite returns.
        _tmpRelation.add(_item_1);
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: this DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
