/*
 * Stores and reads Task rows through Room and turns them into TaskContactCategory results that
 * also carry the task's Category, Contact and Attachment list. Writes use three entity adapters
 * for whole-row insert, update and delete, plus six reusable SQL statements. Each call acquires
 * one of those statements, binds it, runs it inside a transaction and releases it. Relation
 * queries walk the Task cursor twice. The first pass gathers categoryId, contactId and uid keys
 * into LongSparseArray maps, the loader methods fill those maps with one IN query per batch, and
 * the second pass builds one result per row from the filled maps. The loaders split key sets above
 * Room's bind-parameter limit into batches and call themselves on each batch.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Attachment;
import app.model.Category;
import app.model.Contact;
import app.model.Task;
import app.model.TaskContactCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access implementation for the Task table behind TaskDao. Plain counts run a
 * single query. Every write, and every query that also loads Category, Contact and Attachment
 * rows, runs inside its own transaction, so the relation queries read the same data as the Task
 * query they depend on. Each method first asserts it is not on the main thread, which Room
 * enforces unless the database allows main-thread queries.
 */
public final class TaskDaoImpl implements TaskDao {
    /**
     * Database that every query, statement and transaction here runs against. The adapters and
     * shared statements below are built over the same instance, so their writes join the
     * transactions opened on it.
     */
    public final RoomDatabase database;

    /**
     * Whole-row insert used by insert. Its compiled statement is reused across calls, so bind must
     * set all sixteen placeholders every time or stale values from an earlier Task would remain
     * bound.
     */
    public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

    /**
     * Deletes by the entity's uid alone. Every other field of the passed Task is ignored, so a
     * Task holding only the right uid is enough.
     */
    public final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

    /**
     * Whole-row update keyed by uid. All sixteen columns are rewritten, so any field left at a
     * default in the passed Task overwrites the stored value.
     */
    public final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

    /**
     * Sets completedTime for one uid. Used only by setCompletedTime.
     */
    public final SharedSQLiteStatement completeTaskStatement;

    /**
     * Completes the open non-note tasks of one contact. Used only by completeContactTasks.
     */
    public final SharedSQLiteStatement completeContactTasksStatement;

    /**
     * Moves non-note tasks off one contactId. Used only by moveTasksToGeneralContact.
     */
    public final SharedSQLiteStatement unlinkContactStatement;

    /**
     * Resets eventId for one uid. Used only by clearEventId.
     */
    public final SharedSQLiteStatement clearEventIdStatement;

    /**
     * Deletes by raw uid. Used only by deleteByUid.
     */
    public final SharedSQLiteStatement deleteByUidStatement;

    /**
     * Rewrites contactId on all matching rows. Used only by replaceContactId.
     */
    public final SharedSQLiteStatement replaceContactIdStatement;

    /**
     * Builds the adapters and statements but runs no SQL. The Room base classes compile each
     * createQuery text only when that statement is first acquired, so constructing the DAO does
     * not touch the database.
     */
    public TaskDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(database) {
            @Override
            public String createQuery() {
                // Placeholder order must match the bind indexes below, one per column in this
                // list. nullif(?, 0) turns a uid of 0 into NULL, letting the database assign the
                // key, while a non-zero uid is inserted as given. OR IGNORE makes a row that
                // breaks a constraint, such as a uid that already exists, be skipped without an
                // exception.
                return "INSERT OR IGNORE INTO `Task` (`uid`,`contactId`,`categoryId`,`isNote`,`title`,`description`,`location`,`latitude`,`longitude`,`priority`,`eventId`,`calendar`,`reminder`,`created`,`lastModified`,`completedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Task entity) {
                // uid is bound as a plain long. A Task with uid 0 reaches nullif as 0 and gets a
                // database-assigned key. A Task with uid 42 is inserted under 42, or ignored if 42
                // is taken.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getContactId());
                // Nullable boxed fields are bound as SQL NULL when absent, because unboxing a null
                // Long would throw NullPointerException. The same pattern repeats for each Long,
                // Double and String column below.
                if (entity.getCategoryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getCategoryId());
                }
                // isNote is read through a primitive getter and bound as a number. Like priority,
                // created and lastModified, it is never bound as NULL.
                statement.bindLong(4, entity.getIsNote());
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDescription());
                }
                if (entity.getLocation() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLocation());
                }
                if (entity.getLatitude() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, entity.getLongitude());
                }
                statement.bindLong(10, entity.getPriority());
                if (entity.getEventId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getEventId());
                }
                if (entity.getCalendar() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCalendar());
                }
                if (entity.getReminder() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getReminder());
                }
                // created and lastModified are bound directly with no null branch. A Task
                // therefore always stores numbers in both.
                statement.bindLong(14, entity.getCreated());
                statement.bindLong(15, entity.getLastModified());
                if (entity.getCompletedTime() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getCompletedTime());
                }
            }
        };
        this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Task` WHERE `uid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Task entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
        this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 rewrites uid with the same value that placeholder 17 matches in
                // the WHERE clause, so the key itself never changes. OR ABORT means a constraint
                // failure throws and undoes this statement. The surrounding transaction in update
                // then ends without being marked successful.
                return "UPDATE OR ABORT `Task` SET `uid` = ?,`contactId` = ?,`categoryId` = ?,`isNote` = ?,`title` = ?,`description` = ?,`location` = ?,`latitude` = ?,`longitude` = ?,`priority` = ?,`eventId` = ?,`calendar` = ?,`reminder` = ?,`created` = ?,`lastModified` = ?,`completedTime` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Task entity) {
                // Index 1 and index 17 both take getUid(). This keeps SET uid equal to the uid of
                // the row being matched.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getContactId());
                if (entity.getCategoryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getCategoryId());
                }
                statement.bindLong(4, entity.getIsNote());
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDescription());
                }
                if (entity.getLocation() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLocation());
                }
                if (entity.getLatitude() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, entity.getLongitude());
                }
                statement.bindLong(10, entity.getPriority());
                if (entity.getEventId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getEventId());
                }
                if (entity.getCalendar() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCalendar());
                }
                if (entity.getReminder() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getReminder());
                }
                statement.bindLong(14, entity.getCreated());
                statement.bindLong(15, entity.getLastModified());
                if (entity.getCompletedTime() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getCompletedTime());
                }
                // Binds the WHERE uid. If no row has this uid, the update changes nothing and
                // update returns 0.
                statement.bindLong(17, entity.getUid());
            }
        };
        this.completeTaskStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // completedTime comes first and uid second. setCompletedTime binds its arguments
                // in that same order.
                final String query = "UPDATE Task SET completedTime = ? WHERE uid = ?";
                return query;
            }
        };
        this.completeContactTasksStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only non-note rows with completedTime exactly 0 are touched, so earlier
                // completion times are kept. Rows whose completedTime is NULL do not match,
                // because NULL == 0 is not true in SQL.
                final String query = "UPDATE Task SET completedTime = ? WHERE contactId = ? AND isNote = 0 AND completedTime == 0";
                return query;
            }
        };
        this.unlinkContactStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only non-note rows are moved to contactId 1234567890, and notes keep their old
                // contactId. countUncategorizedGeneralTasks counts rows that carry this same value.
                final String query = "UPDATE Task SET contactId = 1234567890 WHERE contactId = ? AND isNote = 0";
                return query;
            }
        };
        this.clearEventIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // eventId is set to 0 rather than NULL. A reloaded Task therefore carries a Long
                // of 0 for eventId, not null.
                final String query = "UPDATE Task SET eventId = 0 WHERE uid = ?";
                return query;
            }
        };
        this.deleteByUidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes the rows with that uid. deleteByUid returns how many were removed.
                final String query = "DELETE FROM Task where uid =?";
                return query;
            }
        };
        this.replaceContactIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new contactId and placeholder 2 the old one, and
                // replaceContactId binds them in that order. There is no isNote filter here, so notes
                // move too.
                final String query = "UPDATE Task SET contactId =? where contactId =?";
                return query;
            }
        };
    }

    /**
     * Runs the insert in its own transaction and returns the new row id. It returns -1 when OR
     * IGNORE skipped the row because of a conflict. If the adapter throws,
     * setTransactionSuccessful is never reached and endTransaction rolls the insert back.
     */
    @Override
    public long insert(final Task task) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // insertAndReturnId acquires the shared insert statement, binds this Task, executes it
            // and releases the statement before returning.
            final long _result = this.__insertionAdapterOfTask.insertAndReturnId(task);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes by uid and discards the affected-row count. A Task whose uid is not stored causes no
     * error.
     */
    @Override
    public void delete(final Task task) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows removed, which is ignored here.
            this.__deletionAdapterOfTask.handle(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed, 0 when no row has the Task's uid. A constraint failure
     * under OR ABORT throws out of this method instead of returning.
     */
    @Override
    public int update(final Task task) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            int _total = 0;
            // _total starts at 0 and adds handle's count, so the return is exactly the number of
            // rows this UPDATE matched.
            _total += this.__updateAdapterOfTask.handle(task);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Counts rows with the fixed contactId 1234567890 and a NULL categoryId. Notes are included
     * too, because isNote is not filtered here. It runs one read with no transaction of its own.
     */
    @Override
    public int countUncategorizedGeneralTasks() {
        final String _sql = "SELECT COUNT(*) FROM Task WHERE contactId = 1234567890 AND categoryId is NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) without GROUP BY always returns exactly one row, so the 0 fallback only
            // guards an empty cursor.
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

    /**
     * Writes completedTime for one uid inside its own transaction. The row count is discarded, so
     * an unknown uid is a silent no-op. Setting 0 makes the row match the completedTime = 0
     * filters in completeContactTasks and getContactIdsWithOpenTasks again.
     */
    @Override
    public void setCompletedTime(final long uid, final long completedTime) {
        this.database.assertNotMainThread();
        // acquire returns the cached compiled statement when no other caller holds it, or a fresh
        // one otherwise. It must be paired with release in the finally block below.
        final SupportSQLiteStatement _stmt = this.completeTaskStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, completedTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        // Binding happens before the transaction begins. Only executeUpdateDelete needs to run
        // inside it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release runs after endTransaction and even on failure. Without it the shared
            // statement would stay marked in use, and every later call would compile a new
            // statement.
            this.completeTaskStatement.release(_stmt);
        }
    }

    /**
     * Completes the open, non-note tasks of one contact at once, giving them all the same
     * completedTime. For example, contact 7 with tasks at completedTime 0, 0 and 500 plus one note
     * at 0 gets two rows updated. The 500 row and the note stay as they were. The count is not
     * returned.
     */
    @Override
    public void completeContactTasks(final long contactId, final long completedTime) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.completeContactTasksStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, completedTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, contactId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.completeContactTasksStatement.release(_stmt);
        }
    }

    /**
     * Returns how many rows were moved off the given contactId. For example, contact 7 with three
     * tasks and one note returns 3, and the note keeps contactId 7. A contact with no tasks
     * returns 0.
     */
    @Override
    public int moveTasksToGeneralContact(final long contactId) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.unlinkContactStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contactId);
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows. It is captured here and
            // returned after the transaction commits in endTransaction.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.unlinkContactStatement.release(_stmt);
        }
    }

    /**
     * Resets eventId to 0 for one uid in its own transaction. An unknown uid changes nothing and
     * raises no error.
     */
    @Override
    public void clearEventId(final long uid) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.clearEventIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearEventIdStatement.release(_stmt);
        }
    }

    /**
     * Deletes by raw uid without needing a Task object. Returns the number of rows removed, 0 when
     * no row has that uid.
     */
    @Override
    public int deleteByUid(final long taskId) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.deleteByUidStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteByUidStatement.release(_stmt);
        }
    }

    /**
     * Moves every Task, notes included, from one contactId to another in a single statement. If
     * oldContactId equals newContactId, the matching rows are rewritten with the same value.
     */
    @Override
    public void replaceContactId(final long oldContactId, final long newContactId) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.replaceContactIdStatement.acquire();
        int _argIndex = 1;
        // The method takes the old id then the new one, but the SQL wants the new one first. The
        // arguments are therefore bound in reverse of the parameter order.
        _stmt.bindLong(_argIndex, newContactId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldContactId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.replaceContactIdStatement.release(_stmt);
        }
    }

    /**
     * Loads every Task row with its relations. An empty table yields an empty list, and the
     * loaders return at once on their empty maps.
     */
    @Override
    public List<TaskContactCategory> getAllChecklists() {
        final String _sql = "SELECT * FROM Task";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        // The transaction is opened before the cursor and ended in the outer finally block. It
        // therefore spans both cursor passes and all three loader queries.
        this.database.beginTransaction();
        try {
            // The cursor is walked twice, once for keys and once for results, so it must stay open
            // until both passes finish.
            final Cursor _cursorResult = DBUtil.query(this.database, _statement, true, null);
            try {
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursorResult, "uid");
                final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "contactId");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "categoryId");
                final int _cursorIndexOfIsNote = CursorUtil.getColumnIndexOrThrow(_cursorResult, "isNote");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursorResult, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursorResult, "description");
                final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursorResult, "location");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursorResult, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursorResult, "longitude");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursorResult, "priority");
                final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "eventId");
                final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursorResult, "calendar");
                final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursorResult, "reminder");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursorResult, "created");
                final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursorResult, "lastModified");
                final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursorResult, "completedTime");
                // LongSparseArray keys are unique, so a category or contact shared by many tasks
                // is queried once. Values start as null and are filled by the loaders.
                final LongSparseArray<Category> _collectionCategory = new LongSparseArray<Category>();
                final LongSparseArray<Contact> _collectionContact = new LongSparseArray<Contact>();
                final LongSparseArray<ArrayList<Attachment>> _collectionAttachment = new LongSparseArray<ArrayList<Attachment>>();
                // First pass: collect keys only. A task with a NULL categoryId adds no category
                // key, while every row adds its contactId and its uid.
                while (_cursorResult.moveToNext()) {
                    if (!_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                        _collectionCategory.put(_cursorResult.getLong(_cursorIndexOfCategoryId), null);
                    }
                    // contactId is read as a long, so every row adds a key even when no matching
                    // Contact exists. Such keys are still null after loading.
                    _collectionContact.put(_cursorResult.getLong(_cursorIndexOfContactId), null);
                    final long _tmpKey = _cursorResult.getLong(_cursorIndexOfUid);
                    // The get check keeps the first list when two rows share a uid. Both rows then
                    // point at one list rather than the second replacing it.
                    if (_collectionAttachment.get(_tmpKey) == null) {
                        _collectionAttachment.put(_tmpKey, new ArrayList<Attachment>());
                    }
                }
                // Rewinds to before the first row. Without this the second moveToNext loop would
                // start past the end and return an empty list.
                _cursorResult.moveToPosition(-1);
                // The loaders replace null values with loaded objects, and for attachments they
                // append into the existing lists. All of this finishes before any result is built.
                this.loadCategories(_collectionCategory);
                this.loadContacts(_collectionContact);
                this.loadAttachments(_collectionAttachment);
                // Sized from the cursor count, which equals the number of results because every
                // row produces exactly one item.
                final List<TaskContactCategory> _result = new ArrayList<TaskContactCategory>(_cursorResult.getCount());
                while (_cursorResult.moveToNext()) {
                    Task _tmpParent;
                    // The Task is null only when every column of the row is NULL. Any single
                    // non-null column is enough to build one.
                    if (_cursorResult.isNull(_cursorIndexOfUid) && _cursorResult.isNull(_cursorIndexOfContactId) && _cursorResult.isNull(_cursorIndexOfCategoryId) && _cursorResult.isNull(_cursorIndexOfIsNote) && _cursorResult.isNull(_cursorIndexOfTitle) && _cursorResult.isNull(_cursorIndexOfDescription) && _cursorResult.isNull(_cursorIndexOfLocation) && _cursorResult.isNull(_cursorIndexOfLatitude) && _cursorResult.isNull(_cursorIndexOfLongitude) && _cursorResult.isNull(_cursorIndexOfPriority) && _cursorResult.isNull(_cursorIndexOfEventId) && _cursorResult.isNull(_cursorIndexOfCalendar) && _cursorResult.isNull(_cursorIndexOfReminder) && _cursorResult.isNull(_cursorIndexOfCreated) && _cursorResult.isNull(_cursorIndexOfLastModified) && _cursorResult.isNull(_cursorIndexOfCompletedTime)) {
                        _tmpParent = null;
                    } else {
                        final long _tmpUid;
                        // Primitive columns such as uid, contactId, isNote and priority are read
                        // without a NULL check, unlike the boxed ones below.
                        _tmpUid = _cursorResult.getLong(_cursorIndexOfUid);
                        final long _tmpContactId;
                        _tmpContactId = _cursorResult.getLong(_cursorIndexOfContactId);
                        final Long _tmpCategoryId;
                        if (_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursorResult.getLong(_cursorIndexOfCategoryId);
                        }
                        final int _tmpIsNote;
                        _tmpIsNote = _cursorResult.getInt(_cursorIndexOfIsNote);
                        final String _tmpTitle;
                        if (_cursorResult.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursorResult.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursorResult.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursorResult.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpLocation;
                        if (_cursorResult.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursorResult.getString(_cursorIndexOfLocation);
                        }
                        final Double _tmpLatitude;
                        if (_cursorResult.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursorResult.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursorResult.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursorResult.getDouble(_cursorIndexOfLongitude);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursorResult.getInt(_cursorIndexOfPriority);
                        final Long _tmpEventId;
                        if (_cursorResult.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursorResult.getLong(_cursorIndexOfEventId);
                        }
                        final Long _tmpCalendar;
                        if (_cursorResult.isNull(_cursorIndexOfCalendar)) {
                            _tmpCalendar = null;
                        } else {
                            _tmpCalendar = _cursorResult.getLong(_cursorIndexOfCalendar);
                        }
                        final Long _tmpReminder;
                        if (_cursorResult.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursorResult.getLong(_cursorIndexOfReminder);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursorResult.getLong(_cursorIndexOfCreated);
                        final long _tmpLastModified;
                        _tmpLastModified = _cursorResult.getLong(_cursorIndexOfLastModified);
                        final Long _tmpCompletedTime;
                        if (_cursorResult.isNull(_cursorIndexOfCompletedTime)) {
                            _tmpCompletedTime = null;
                        } else {
                            _tmpCompletedTime = _cursorResult.getLong(_cursorIndexOfCompletedTime);
                        }
                        _tmpParent = new Task(_tmpUid, _tmpContactId, _tmpCategoryId, _tmpIsNote, _tmpTitle, _tmpDescription, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpPriority, _tmpEventId, _tmpCalendar, _tmpReminder, _tmpCreated, _tmpLastModified, _tmpCompletedTime);
                    }
                    // Rows without a category get null here with no map lookup. A categoryId with
                    // no Category row also gives null, because its map value was never filled.
                    final Category _tmpCategory;
                    if (!_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                        final long _tmpKey_1 = _cursorResult.getLong(_cursorIndexOfCategoryId);
                        _tmpCategory = _collectionCategory.get(_tmpKey_1);
                    } else {
                        _tmpCategory = null;
                    }
                    final Contact _tmpContact;
                    // contactId is looked up for every row. A missing Contact yields null in the
                    // result rather than an exception.
                    final long _tmpKey_2 = _cursorResult.getLong(_cursorIndexOfContactId);
                    _tmpContact = _collectionContact.get(_tmpKey_2);
                    final ArrayList<Attachment> _tmpAttachmentsCollection;
                    final long _tmpKey_3 = _cursorResult.getLong(_cursorIndexOfUid);
                    _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey_3);
                    final TaskContactCategory _item;
                    // The fallback guarantees that the result never holds a null attachment list.
                    // In the first pass, every uid already received a list.
                    _item = new TaskContactCategory(_tmpParent, _tmpCategory, _tmpContact, _tmpAttachmentsCollection == null ? new ArrayList<>() : _tmpAttachmentsCollection);
                    _result.add(_item);
                }
                // Reached only after every row is built. An exception from any loader skips this,
                // so the transaction ends unsuccessfully.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query object returned to Room's pool before the
                // outer finally block ends the transaction.
                _cursorResult.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Finds a Task by eventId. Relations are gathered for every matching row, but only the first
     * row becomes the result. Returns null when no row matches. Rows cleared by clearEventId carry
     * eventId 0 and match a lookup for 0.
     */
    @Override
    public TaskContactCategory getTaskByEventId(final long eventId) {
        // eventId is the only bound argument. Rows with a NULL eventId never match.
        final String _sql = "SELECT * FROM Task WHERE eventId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final Cursor _cursorResult = DBUtil.query(this.database, _statement, true, null);
            try {
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursorResult, "uid");
                final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "contactId");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "categoryId");
                final int _cursorIndexOfIsNote = CursorUtil.getColumnIndexOrThrow(_cursorResult, "isNote");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursorResult, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursorResult, "description");
                final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursorResult, "location");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursorResult, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursorResult, "longitude");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursorResult, "priority");
                final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "eventId");
                final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursorResult, "calendar");
                final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursorResult, "reminder");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursorResult, "created");
                final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursorResult, "lastModified");
                final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursorResult, "completedTime");
                final LongSparseArray<Category> _collectionCategory = new LongSparseArray<Category>();
                final LongSparseArray<Contact> _collectionContact = new LongSparseArray<Contact>();
                final LongSparseArray<ArrayList<Attachment>> _collectionAttachment = new LongSparseArray<ArrayList<Attachment>>();
                while (_cursorResult.moveToNext()) {
                    if (!_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                        _collectionCategory.put(_cursorResult.getLong(_cursorIndexOfCategoryId), null);
                    }
                    _collectionContact.put(_cursorResult.getLong(_cursorIndexOfContactId), null);
                    final long _tmpKey = _cursorResult.getLong(_cursorIndexOfUid);
                    if (_collectionAttachment.get(_tmpKey) == null) {
                        _collectionAttachment.put(_tmpKey, new ArrayList<Attachment>());
                    }
                }
                _cursorResult.moveToPosition(-1);
                this.loadCategories(_collectionCategory);
                this.loadContacts(_collectionContact);
                this.loadAttachments(_collectionAttachment);
                final TaskContactCategory _result;
                // moveToFirst picks the first row in the order SQLite returns them. There is no
                // ORDER BY, so when several rows match, the query does not fix which one wins.
                if (_cursorResult.moveToFirst()) {
                    Task _tmpParent;
                    if (_cursorResult.isNull(_cursorIndexOfUid) && _cursorResult.isNull(_cursorIndexOfContactId) && _cursorResult.isNull(_cursorIndexOfCategoryId) && _cursorResult.isNull(_cursorIndexOfIsNote) && _cursorResult.isNull(_cursorIndexOfTitle) && _cursorResult.isNull(_cursorIndexOfDescription) && _cursorResult.isNull(_cursorIndexOfLocation) && _cursorResult.isNull(_cursorIndexOfLatitude) && _cursorResult.isNull(_cursorIndexOfLongitude) && _cursorResult.isNull(_cursorIndexOfPriority) && _cursorResult.isNull(_cursorIndexOfEventId) && _cursorResult.isNull(_cursorIndexOfCalendar) && _cursorResult.isNull(_cursorIndexOfReminder) && _cursorResult.isNull(_cursorIndexOfCreated) && _cursorResult.isNull(_cursorIndexOfLastModified) && _cursorResult.isNull(_cursorIndexOfCompletedTime)) {
                        _tmpParent = null;
                    } else {
                        final long _tmpUid;
                        _tmpUid = _cursorResult.getLong(_cursorIndexOfUid);
                        final long _tmpContactId;
                        _tmpContactId = _cursorResult.getLong(_cursorIndexOfContactId);
                        final Long _tmpCategoryId;
                        if (_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursorResult.getLong(_cursorIndexOfCategoryId);
                        }
                        final int _tmpIsNote;
                        _tmpIsNote = _cursorResult.getInt(_cursorIndexOfIsNote);
                        final String _tmpTitle;
                        if (_cursorResult.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursorResult.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursorResult.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursorResult.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpLocation;
                        if (_cursorResult.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursorResult.getString(_cursorIndexOfLocation);
                        }
                        final Double _tmpLatitude;
                        if (_cursorResult.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursorResult.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursorResult.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursorResult.getDouble(_cursorIndexOfLongitude);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursorResult.getInt(_cursorIndexOfPriority);
                        final Long _tmpEventId;
                        if (_cursorResult.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursorResult.getLong(_cursorIndexOfEventId);
                        }
                        final Long _tmpCalendar;
                        if (_cursorResult.isNull(_cursorIndexOfCalendar)) {
                            _tmpCalendar = null;
                        } else {
                            _tmpCalendar = _cursorResult.getLong(_cursorIndexOfCalendar);
                        }
                        final Long _tmpReminder;
                        if (_cursorResult.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursorResult.getLong(_cursorIndexOfReminder);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursorResult.getLong(_cursorIndexOfCreated);
                        final long _tmpLastModified;
                        _tmpLastModified = _cursorResult.getLong(_cursorIndexOfLastModified);
                        final Long _tmpCompletedTime;
                        if (_cursorResult.isNull(_cursorIndexOfCompletedTime)) {
                            _tmpCompletedTime = null;
                        } else {
                            _tmpCompletedTime = _cursorResult.getLong(_cursorIndexOfCompletedTime);
                        }
                        _tmpParent = new Task(_tmpUid, _tmpContactId, _tmpCategoryId, _tmpIsNote, _tmpTitle, _tmpDescription, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpPriority, _tmpEventId, _tmpCalendar, _tmpReminder, _tmpCreated, _tmpLastModified, _tmpCompletedTime);
                    }
                    Category _tmpCategory;
                    if (!_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                        final long _tmpKey_1 = _cursorResult.getLong(_cursorIndexOfCategoryId);
                        _tmpCategory = _collectionCategory.get(_tmpKey_1);
                    } else {
                        _tmpCategory = null;
                    }
                    final Contact _tmpContact;
                    final long _tmpKey_2 = _cursorResult.getLong(_cursorIndexOfContactId);
                    _tmpContact = _collectionContact.get(_tmpKey_2);
                    ArrayList<Attachment> _tmpAttachmentsCollection;
                    final long _tmpKey_3 = _cursorResult.getLong(_cursorIndexOfUid);
                    _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey_3);
                    if (_tmpAttachmentsCollection == null) {
                        _tmpAttachmentsCollection = new ArrayList<Attachment>();
                    }
                    _result = new TaskContactCategory(_tmpParent, _tmpCategory, _tmpContact, _tmpAttachmentsCollection);
                } else {
                    _result = null;
                }
                // Reached both when a row was found and when _result is null, so an empty lookup
                // still ends the transaction normally.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursorResult.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Counts all Task rows, notes and completed ones included, with one read and no transaction.
     */
    @Override
    public int countAll() {
        final String _sql = "SELECT COUNT(*) FROM Task";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Counts tasks in one category, notes included. Rows with a NULL categoryId never equal the
     * bound value, so they are never counted.
     */
    @Override
    public int countChildren(final long categoryId) {
        final String _sql = "SELECT COUNT(*) FROM Task WHERE categoryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Counts rows with the given contactId, notes and completed tasks included. After
     * moveTasksToGeneralContact, a contact's count falls to its notes alone.
     */
    @Override
    public int countItems(final long contactId) {
        final String _sql = "SELECT COUNT(*) FROM Task WHERE contactId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contactId);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Returns each distinct contactId that still has at least one row with completedTime 0,
     * leaving out excludedContactId. Notes count as well, since isNote is not filtered. Rows with
     * a NULL completedTime are not counted as open.
     */
    @Override
    public List<Long> getContactIdsWithOpenTasks(final long excludedContactId) {
        // GROUP BY collapses the rows to one per contactId, so rows under contacts 3, 3 and 5 give
        // [3, 5]. There is no ORDER BY, so the list order is whatever SQLite returns.
        final String _sql = "SELECT contactId FROM Task WHERE completedTime = 0 AND contactId <> ? GROUP by contactId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, excludedContactId);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Presized to the row count. No matching rows gives an empty list, never null.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // A NULL cell becomes a null element rather than 0.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads one Task by uid with its relations, or returns null when no row has that uid. It
     * collects keys in the same two passes as getAllChecklists, then builds only the first row.
     */
    @Override
    public TaskContactCategory getChecklistById(final long checklistId) {
        final String _sql = "SELECT * FROM Task WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, checklistId);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final Cursor _cursorResult = DBUtil.query(this.database, _statement, true, null);
            try {
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursorResult, "uid");
                final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "contactId");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "categoryId");
                final int _cursorIndexOfIsNote = CursorUtil.getColumnIndexOrThrow(_cursorResult, "isNote");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursorResult, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursorResult, "description");
                final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursorResult, "location");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursorResult, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursorResult, "longitude");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursorResult, "priority");
                final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "eventId");
                final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursorResult, "calendar");
                final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursorResult, "reminder");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursorResult, "created");
                final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursorResult, "lastModified");
                final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursorResult, "completedTime");
                final LongSparseArray<Category> _collectionCategory = new LongSparseArray<Category>();
                final LongSparseArray<Contact> _collectionContact = new LongSparseArray<Contact>();
                final LongSparseArray<ArrayList<Attachment>> _collectionAttachment = new LongSparseArray<ArrayList<Attachment>>();
                while (_cursorResult.moveToNext()) {
                    if (!_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                        _collectionCategory.put(_cursorResult.getLong(_cursorIndexOfCategoryId), null);
                    }
                    _collectionContact.put(_cursorResult.getLong(_cursorIndexOfContactId), null);
                    final long _tmpKey = _cursorResult.getLong(_cursorIndexOfUid);
                    if (_collectionAttachment.get(_tmpKey) == null) {
                        _collectionAttachment.put(_tmpKey, new ArrayList<Attachment>());
                    }
                }
                _cursorResult.moveToPosition(-1);
                this.loadCategories(_collectionCategory);
                this.loadContacts(_collectionContact);
                this.loadAttachments(_collectionAttachment);
                final TaskContactCategory _result;
                // If the uid matched nothing, moveToFirst fails and null is returned. The
                // transaction is still marked successful.
                if (_cursorResult.moveToFirst()) {
                    Task _tmpParent;
                    if (_cursorResult.isNull(_cursorIndexOfUid) && _cursorResult.isNull(_cursorIndexOfContactId) && _cursorResult.isNull(_cursorIndexOfCategoryId) && _cursorResult.isNull(_cursorIndexOfIsNote) && _cursorResult.isNull(_cursorIndexOfTitle) && _cursorResult.isNull(_cursorIndexOfDescription) && _cursorResult.isNull(_cursorIndexOfLocation) && _cursorResult.isNull(_cursorIndexOfLatitude) && _cursorResult.isNull(_cursorIndexOfLongitude) && _cursorResult.isNull(_cursorIndexOfPriority) && _cursorResult.isNull(_cursorIndexOfEventId) && _cursorResult.isNull(_cursorIndexOfCalendar) && _cursorResult.isNull(_cursorIndexOfReminder) && _cursorResult.isNull(_cursorIndexOfCreated) && _cursorResult.isNull(_cursorIndexOfLastModified) && _cursorResult.isNull(_cursorIndexOfCompletedTime)) {
                        _tmpParent = null;
                    } else {
                        final long _tmpUid;
                        _tmpUid = _cursorResult.getLong(_cursorIndexOfUid);
                        final long _tmpContactId;
                        _tmpContactId = _cursorResult.getLong(_cursorIndexOfContactId);
                        final Long _tmpCategoryId;
                        if (_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursorResult.getLong(_cursorIndexOfCategoryId);
                        }
                        final int _tmpIsNote;
                        _tmpIsNote = _cursorResult.getInt(_cursorIndexOfIsNote);
                        final String _tmpTitle;
                        if (_cursorResult.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursorResult.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursorResult.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursorResult.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpLocation;
                        if (_cursorResult.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursorResult.getString(_cursorIndexOfLocation);
                        }
                        final Double _tmpLatitude;
                        if (_cursorResult.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursorResult.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursorResult.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursorResult.getDouble(_cursorIndexOfLongitude);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursorResult.getInt(_cursorIndexOfPriority);
                        final Long _tmpEventId;
                        if (_cursorResult.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursorResult.getLong(_cursorIndexOfEventId);
                        }
                        final Long _tmpCalendar;
                        if (_cursorResult.isNull(_cursorIndexOfCalendar)) {
                            _tmpCalendar = null;
                        } else {
                            _tmpCalendar = _cursorResult.getLong(_cursorIndexOfCalendar);
                        }
                        final Long _tmpReminder;
                        if (_cursorResult.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursorResult.getLong(_cursorIndexOfReminder);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursorResult.getLong(_cursorIndexOfCreated);
                        final long _tmpLastModified;
                        _tmpLastModified = _cursorResult.getLong(_cursorIndexOfLastModified);
                        final Long _tmpCompletedTime;
                        if (_cursorResult.isNull(_cursorIndexOfCompletedTime)) {
                            _tmpCompletedTime = null;
                        } else {
                            _tmpCompletedTime = _cursorResult.getLong(_cursorIndexOfCompletedTime);
                        }
                        _tmpParent = new Task(_tmpUid, _tmpContactId, _tmpCategoryId, _tmpIsNote, _tmpTitle, _tmpDescription, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpPriority, _tmpEventId, _tmpCalendar, _tmpReminder, _tmpCreated, _tmpLastModified, _tmpCompletedTime);
                    }
                    Category _tmpCategory;
                    if (!_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                        final long _tmpKey_1 = _cursorResult.getLong(_cursorIndexOfCategoryId);
                        _tmpCategory = _collectionCategory.get(_tmpKey_1);
                    } else {
                        _tmpCategory = null;
                    }
                    final Contact _tmpContact;
                    final long _tmpKey_2 = _cursorResult.getLong(_cursorIndexOfContactId);
                    _tmpContact = _collectionContact.get(_tmpKey_2);
                    ArrayList<Attachment> _tmpAttachmentsCollection;
                    final long _tmpKey_3 = _cursorResult.getLong(_cursorIndexOfUid);
                    _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey_3);
                    if (_tmpAttachmentsCollection == null) {
                        _tmpAttachmentsCollection = new ArrayList<Attachment>();
                    }
                    _result = new TaskContactCategory(_tmpParent, _tmpCategory, _tmpContact, _tmpAttachmentsCollection);
                } else {
                    _result = null;
                }
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursorResult.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns tasks whose reminder lies in [start, end], both ends included, and whose calendar is
     * NULL. For example, start 100 and end 200 match reminders 100, 150 and 200 but not 201. NULL
     * reminders never match, and a start greater than end matches nothing.
     */
    @Override
    public List<TaskContactCategory> getChecklistsByRange(final long start, final long end) {
        final String _sql = "SELECT * FROM Task WHERE reminder BETWEEN ? AND ? AND calendar IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final Cursor _cursorResult = DBUtil.query(this.database, _statement, true, null);
            try {
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursorResult, "uid");
                final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "contactId");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "categoryId");
                final int _cursorIndexOfIsNote = CursorUtil.getColumnIndexOrThrow(_cursorResult, "isNote");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursorResult, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursorResult, "description");
                final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursorResult, "location");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursorResult, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursorResult, "longitude");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursorResult, "priority");
                final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "eventId");
                final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursorResult, "calendar");
                final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursorResult, "reminder");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursorResult, "created");
                final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursorResult, "lastModified");
                final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursorResult, "completedTime");
                final LongSparseArray<Category> _collectionCategory = new LongSparseArray<Category>();
                final LongSparseArray<Contact> _collectionContact = new LongSparseArray<Contact>();
                final LongSparseArray<ArrayList<Attachment>> _collectionAttachment = new LongSparseArray<ArrayList<Attachment>>();
                while (_cursorResult.moveToNext()) {
                    if (!_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                        _collectionCategory.put(_cursorResult.getLong(_cursorIndexOfCategoryId), null);
                    }
                    _collectionContact.put(_cursorResult.getLong(_cursorIndexOfContactId), null);
                    final long _tmpKey = _cursorResult.getLong(_cursorIndexOfUid);
                    if (_collectionAttachment.get(_tmpKey) == null) {
                        _collectionAttachment.put(_tmpKey, new ArrayList<Attachment>());
                    }
                }
                // Rewinds for the second pass, just as getAllChecklists does.
                _cursorResult.moveToPosition(-1);
                this.loadCategories(_collectionCategory);
                this.loadContacts(_collectionContact);
                this.loadAttachments(_collectionAttachment);
                // Filled one item per matching task, in cursor order, just as getAllChecklists
                // does.
                final List<TaskContactCategory> _result = new ArrayList<TaskContactCategory>(_cursorResult.getCount());
                while (_cursorResult.moveToNext()) {
                    Task _tmpParent;
                    if (_cursorResult.isNull(_cursorIndexOfUid) && _cursorResult.isNull(_cursorIndexOfContactId) && _cursorResult.isNull(_cursorIndexOfCategoryId) && _cursorResult.isNull(_cursorIndexOfIsNote) && _cursorResult.isNull(_cursorIndexOfTitle) && _cursorResult.isNull(_cursorIndexOfDescription) && _cursorResult.isNull(_cursorIndexOfLocation) && _cursorResult.isNull(_cursorIndexOfLatitude) && _cursorResult.isNull(_cursorIndexOfLongitude) && _cursorResult.isNull(_cursorIndexOfPriority) && _cursorResult.isNull(_cursorIndexOfEventId) && _cursorResult.isNull(_cursorIndexOfCalendar) && _cursorResult.isNull(_cursorIndexOfReminder) && _cursorResult.isNull(_cursorIndexOfCreated) && _cursorResult.isNull(_cursorIndexOfLastModified) && _cursorResult.isNull(_cursorIndexOfCompletedTime)) {
                        _tmpParent = null;
                    } else {
                        final long _tmpUid;
                        _tmpUid = _cursorResult.getLong(_cursorIndexOfUid);
                        final long _tmpContactId;
                        _tmpContactId = _cursorResult.getLong(_cursorIndexOfContactId);
                        final Long _tmpCategoryId;
                        if (_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursorResult.getLong(_cursorIndexOfCategoryId);
                        }
                        final int _tmpIsNote;
                        _tmpIsNote = _cursorResult.getInt(_cursorIndexOfIsNote);
                        final String _tmpTitle;
                        if (_cursorResult.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursorResult.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursorResult.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursorResult.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpLocation;
                        if (_cursorResult.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursorResult.getString(_cursorIndexOfLocation);
                        }
                        final Double _tmpLatitude;
                        if (_cursorResult.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursorResult.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursorResult.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursorResult.getDouble(_cursorIndexOfLongitude);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursorResult.getInt(_cursorIndexOfPriority);
                        final Long _tmpEventId;
                        if (_cursorResult.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursorResult.getLong(_cursorIndexOfEventId);
                        }
                        final Long _tmpCalendar;
                        if (_cursorResult.isNull(_cursorIndexOfCalendar)) {
                            _tmpCalendar = null;
                        } else {
                            _tmpCalendar = _cursorResult.getLong(_cursorIndexOfCalendar);
                        }
                        final Long _tmpReminder;
                        if (_cursorResult.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursorResult.getLong(_cursorIndexOfReminder);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursorResult.getLong(_cursorIndexOfCreated);
                        final long _tmpLastModified;
                        _tmpLastModified = _cursorResult.getLong(_cursorIndexOfLastModified);
                        final Long _tmpCompletedTime;
                        if (_cursorResult.isNull(_cursorIndexOfCompletedTime)) {
                            _tmpCompletedTime = null;
                        } else {
                            _tmpCompletedTime = _cursorResult.getLong(_cursorIndexOfCompletedTime);
                        }
                        _tmpParent = new Task(_tmpUid, _tmpContactId, _tmpCategoryId, _tmpIsNote, _tmpTitle, _tmpDescription, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpPriority, _tmpEventId, _tmpCalendar, _tmpReminder, _tmpCreated, _tmpLastModified, _tmpCompletedTime);
                    }
                    final Category _tmpCategory;
                    if (!_cursorResult.isNull(_cursorIndexOfCategoryId)) {
                        final long _tmpKey_1 = _cursorResult.getLong(_cursorIndexOfCategoryId);
                        _tmpCategory = _collectionCategory.get(_tmpKey_1);
                    } else {
                        _tmpCategory = null;
                    }
                    final Contact _tmpContact;
                    final long _tmpKey_2 = _cursorResult.getLong(_cursorIndexOfContactId);
                    _tmpContact = _collectionContact.get(_tmpKey_2);
                    final ArrayList<Attachment> _tmpAttachmentsCollection;
                    final long _tmpKey_3 = _cursorResult.getLong(_cursorIndexOfUid);
                    _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey_3);
                    final TaskContactCategory _item;
                    _item = new TaskContactCategory(_tmpParent, _tmpCategory, _tmpContact, _tmpAttachmentsCollection == null ? new ArrayList<>() : _tmpAttachmentsCollection);
                    _result.add(_item);
                }
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursorResult.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Fills each key of the map with its Category, matched on Category.uid. Keys with no Category
     * row keep their null value. Callers pass a map whose values are all null and read it back
     * after the call.
     */
    public final void loadCategories(final LongSparseArray<Category> _map) {
        // Nothing to query. This also avoids sending an IN () clause with no placeholders.
        if (_map.isEmpty()) {
            return;
        }
        // One IN placeholder is used per key, so key sets above Room's bind-parameter limit are
        // split. With the limit at 999, 2100 keys become batches of 999, 999 and 102. Each batch
        // is handled by a recursive call that takes the single-query path below.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            final LongSparseArray<Category> _tmpInnerMap = new LongSparseArray<Category>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Keys are copied in index order with null values. The batch map is the one the
                // recursive call fills.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    this.loadCategories(_tmpInnerMap);
                    // Copies this batch's loaded Categories back into the caller's map before the
                    // batch map is cleared for reuse. Clearing first would lose them.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap.clear();
                    _tmpIndex = 0;
                }
            }
            // Handles the final partial batch. When the key count is an exact multiple of the
            // limit, _tmpIndex is 0 here and no extra query runs.
            if (_tmpIndex > 0) {
                this.loadCategories(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // Builds SELECT ... IN (...) with one placeholder per key, so three keys give "(?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `uid`,`name`,`tasks`,`expanded`,`historyVisible`,`notesVisible`,`lastModified`,`recentlyUsed` FROM `Category` WHERE `uid` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in index order, so placeholder n receives keyAt(n - 1).
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Opens no transaction of its own. When called from the query methods above, it runs
        // inside their transaction.
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            // If the key column is missing from the result, the loader returns with the map
            // unchanged and every value still null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uid");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
            final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
            final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
            final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
            while (_cursor.moveToNext()) {
                // A NULL uid cannot match any bound key, so such rows are skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Skips rows whose key was not requested, so only keys already in this map receive
                // a value.
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Category _item_1;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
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
                _item_1 = new Category(_tmpUid, _tmpName, _tmpTasks, _tmpExpanded, _tmpHistoryVisible, _tmpNotesVisible, _tmpLastModified, _tmpRecentlyUsed);
                // put replaces the null placeholder for this key with the built Category.
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key with the Contact whose id column equals it, matching on Contact.id rather
     * than Contact.uid. Keys with no matching contact stay null. Batching and the early return for
     * an empty map work as in loadCategories.
     */
    public final void loadContacts(final LongSparseArray<Contact> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            final LongSparseArray<Contact> _tmpInnerMap = new LongSparseArray<Contact>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    this.loadContacts(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap.clear();
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                this.loadContacts(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is on `id`, not `uid`, so the keys gathered from Task.contactId are compared
        // with Contact.id.
        _stringBuilder.append("SELECT `uid`,`id`,`labelId`,`name`,`number`,`email`,`image`,`lookupId`,`contactIdentity`,`expanded`,`notesVisible`,`historyVisible`,`tasks`,`lastModified`,`recentlyUsed`,`isFromPhone` FROM `Contact` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
            final int _cursorIndexOfContactIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
            final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
            final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
            final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
            final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
            final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
            // Unlike loadCategories, there is no NULL check on the key column before reading it.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Contact _item_1;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpLabelId;
                _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final String _tmpLookupId;
                if (_cursor.isNull(_cursorIndexOfLookupId)) {
                    _tmpLookupId = null;
                } else {
                    _tmpLookupId = _cursor.getString(_cursorIndexOfLookupId);
                }
                final int _tmpContactIdentity;
                _tmpContactIdentity = _cursor.getInt(_cursorIndexOfContactIdentity);
                final int _tmpExpanded;
                _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
                final int _tmpNotesVisible;
                _tmpNotesVisible = _cursor.getInt(_cursorIndexOfNotesVisible);
                final int _tmpHistoryVisible;
                _tmpHistoryVisible = _cursor.getInt(_cursorIndexOfHistoryVisible);
                final int _tmpTasks;
                _tmpTasks = _cursor.getInt(_cursorIndexOfTasks);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                final long _tmpRecentlyUsed;
                _tmpRecentlyUsed = _cursor.getLong(_cursorIndexOfRecentlyUsed);
                final int _tmpIsFromPhone;
                _tmpIsFromPhone = _cursor.getInt(_cursorIndexOfIsFromPhone);
                _item_1 = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage, _tmpLookupId, _tmpContactIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks, _tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
                // If two Contact rows share one id, the row read later replaces the earlier one in
                // the map.
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each Attachment to the list stored under its taskId. The lists must already exist in
     * the map, and rows whose taskId has no list are skipped. An empty map returns at once.
     */
    public final void loadAttachments(final LongSparseArray<ArrayList<Attachment>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            final LongSparseArray<ArrayList<Attachment>> _tmpInnerMap = new LongSparseArray<ArrayList<Attachment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The batch map holds the same ArrayList objects as the caller's map. Attachments
                // appended during the recursive call therefore land directly in the caller's
                // lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Unlike loadCategories and loadContacts, no putAll is needed after a batch,
                    // because the lists are shared. Clearing the batch map drops only its own
                    // references.
                    this.loadAttachments(_tmpInnerMap);
                    _tmpInnerMap.clear();
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                this.loadAttachments(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Filters on taskId, which matches the Task uid that the query methods use as the map key.
        _stringBuilder.append("SELECT `uid`,`taskId`,`image`,`imageBackup` FROM `Attachment` WHERE `taskId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImageBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBackup");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A null list means the key was not requested, so the row is ignored instead of a
                // new list being created.
                final ArrayList<Attachment> _values = _map.get(_tmpKey);
                if (_values == null) {
                    continue;
                }
                final Attachment _item_1;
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
                _item_1 = new Attachment(_tmpUid, _tmpTaskId, _tmpImage, _tmpImageBackup);
                // Rows for the same taskId accumulate in cursor order. A task with no attachments
                // keeps the empty list it got in the first pass.
                _values.add(_item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns an empty list. Every column read or written here maps straight to a long, int,
     * double or String, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
