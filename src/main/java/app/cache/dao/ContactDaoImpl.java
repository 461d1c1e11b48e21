/*
 * Implements Room data access for the Contact table. It writes Contact rows and reads them back in
 * several forms: single rows, lists, Flows that re-emit, paged sources, and contacts paired with
 * their Task rows. The write statements are built once in the constructor and reused; each write
 * method binds its arguments, runs inside a database transaction, and returns the statement in a
 * finally block. The grouped readers make two passes over the contact cursor. The first pass
 * gathers contact ids into a LongSparseArray, fillTasks then loads the matching Task rows into
 * that map, and the second pass pairs each contact with its list. Flows re-run when a table they
 * name changes, and the paging methods wrap queries whose arguments are fixed at call time in
 * LIMIT/OFFSET data sources.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Contact;
import app.model.ContactGroupedTasks;
import app.model.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The unchecked warning covers the casts to the raw PagingSource type in the paging methods, whose
 * results are returned as PagingSource<Integer, Contact> without a checked conversion.
 */
@SuppressWarnings("unchecked")
public final class ContactDaoImpl implements ContactDao {
	/**
	 * The one database that every adapter and shared statement below is bound to; every explicit
	 * transaction in this class begins and ends on it.
	 */
	private final RoomDatabase database;
	/**
	 * Holds the compiled insert statement; insert() reuses it for each call and gets the new row
	 * id from it.
	 */
	private final EntityInsertionAdapter<Contact> insertAdapter;
	/**
	 * Deletes by uid alone, so the other fields of the Contact passed to delete() play no part in
	 * which row goes.
	 */
	private final EntityDeletionOrUpdateAdapter<Contact> deleteAdapter;
	/**
	 * Rewrites every column of the row matched by uid; update() returns the number of rows it
	 * changed.
	 */
	private final EntityDeletionOrUpdateAdapter<Contact> updateAdapter;
	/**
	 * Each SharedSQLiteStatement field holds one SQL text that is compiled on first use. acquire()
	 * hands out the cached statement when it is free and a new one when it is not. release() must
	 * follow each acquire, or the cached statement stays marked busy and later callers compile a
	 * fresh statement every time.
	 */
	private final SharedSQLiteStatement setExpandedStatement;
	private final SharedSQLiteStatement setTasksStatement;
	private final SharedSQLiteStatement setAllExpandedStatement;
	private final SharedSQLiteStatement updateRecentlyUsedStatement;
	private final SharedSQLiteStatement updatePhoneContactStatement;
	private final SharedSQLiteStatement deleteNonPhoneStatement;
	private final SharedSQLiteStatement clearLabelStatement;
	private final SharedSQLiteStatement updateLabelStatement;
	private final SharedSQLiteStatement updateLastModifiedStatement;
	private final SharedSQLiteStatement clearPhoneFlagStatement;

	/**
	 * Creates all the adapters and shared statements up front. No SQL runs here: each
	 * createQuery() text is compiled only when its statement is first acquired.
	 */
	public ContactDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new EntityInsertionAdapter<Contact>(database) {
			@Override
			public String createQuery() {
				return "INSERT OR IGNORE INTO `Contact` (`uid`,`id`,`labelId`,`name`,`number`,`email`,`image`,`lookupId`,`contactIdentity`,`expanded`,`notesVisible`,`historyVisible`,`tasks`,`lastModified`,`recentlyUsed`,`isFromPhone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Contact value) {
				// Parameter positions must match the column list in createQuery: position 1 is uid
				// and position 16 is isFromPhone. The integer flags, such as expanded, are bound
				// as longs.
				statement.bindLong(1, value.getUid());
				statement.bindLong(2, value.getId());
				statement.bindLong(3, value.getLabelId());
				// Each String field goes through bindNull when it is null, because bindString does
				// not accept a null value.
				if (value.getName() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, value.getName());
				}
				if (value.getNumber() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getNumber());
				}
				if (value.getEmail() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getEmail());
				}
				if (value.getImage() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, value.getImage());
				}
				if (value.getLookupId() == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, value.getLookupId());
				}
				// The identity value is written to the column named contactIdentity, and the
				// readers below map it back by that same name.
				statement.bindLong(9, value.getIdentity());
				statement.bindLong(10, value.getExpanded());
				statement.bindLong(11, value.getNotesVisible());
				statement.bindLong(12, value.getHistoryVisible());
				statement.bindLong(13, value.getTasks());
				statement.bindLong(14, value.getLastModified());
				statement.bindLong(15, value.getRecentlyUsed());
				statement.bindLong(16, value.isFromPhone());
			}
		};
		this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Contact>(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM `Contact` WHERE `uid` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Contact value) {
				statement.bindLong(1, value.getUid());
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<Contact>(database) {
			@Override
			public String createQuery() {
				// UPDATE OR ABORT stops this statement on a constraint conflict and raises an
				// error. That error escapes update() before setTransactionSuccessful, so the
				// transaction there is rolled back.
				return "UPDATE OR ABORT `Contact` SET `uid` = ?,`id` = ?,`labelId` = ?,`name` = ?,`number` = ?,`email` = ?,`image` = ?,`lookupId` = ?,`contactIdentity` = ?,`expanded` = ?,`notesVisible` = ?,`historyVisible` = ?,`tasks` = ?,`lastModified` = ?,`recentlyUsed` = ?,`isFromPhone` = ? WHERE `uid` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Contact value) {
				// Position 1 sets uid to its current value and position 17 matches on that same
				// uid. The statement therefore rewrites the other fifteen columns of the matched
				// row and never moves the row to a different uid.
				statement.bindLong(1, value.getUid());
				statement.bindLong(2, value.getId());
				statement.bindLong(3, value.getLabelId());
				if (value.getName() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, value.getName());
				}
				if (value.getNumber() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getNumber());
				}
				if (value.getEmail() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getEmail());
				}
				if (value.getImage() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, value.getImage());
				}
				if (value.getLookupId() == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, value.getLookupId());
				}
				statement.bindLong(9, value.getIdentity());
				statement.bindLong(10, value.getExpanded());
				statement.bindLong(11, value.getNotesVisible());
				statement.bindLong(12, value.getHistoryVisible());
				statement.bindLong(13, value.getTasks());
				statement.bindLong(14, value.getLastModified());
				statement.bindLong(15, value.getRecentlyUsed());
				statement.bindLong(16, value.isFromPhone());
				statement.bindLong(17, value.getUid());
			}
		};
		this.setExpandedStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Matches on the id column, not on uid, so every row that shares the given id
				// receives the new expanded value.
				return "UPDATE Contact SET expanded=? WHERE id = ?";
			}
		};
		new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "UPDATE Contact SET tasks=?, notesVisible=?, expanded=?, recentlyUsed=? WHERE id = ?";
			}
		};
		this.setTasksStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Stores the tasks count that observeActive and observeTaskSummariesByLabel filter
				// on. Nothing in this class recounts it from the Task table; it holds whatever
				// setTaskCount last wrote.
				return "UPDATE Contact SET tasks=? WHERE id = ?";
			}
		};
		this.updateLastModifiedStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Writes expanded together with the timestamp, so callers must pass the expanded
				// value they want the row to keep, not only the new time.
				return "UPDATE Contact SET lastModified=?, expanded=? WHERE id=?";
			}
		};
		this.updateRecentlyUsedStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Like the lastModified statement, this one overwrites expanded as well.
				// recentlyUsed is the ORDER BY key of most readers here, so its value decides
				// where the contact appears in those lists.
				return "UPDATE Contact SET recentlyUsed=?, expanded=? WHERE id=?";
			}
		};
		this.setAllExpandedStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Has no WHERE clause, so every Contact row gets the same expanded value,
				// including the row whose id is 1234567890.
				return "UPDATE Contact SET expanded=?";
			}
		};
		this.updatePhoneContactStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Sets isFromPhone to 1 on every row it touches; among the shared statements, it
				// is the only one that sets the flag to 1. labelId, expanded and the visibility
				// flags are left as they were.
				return "UPDATE Contact SET name= ?, number= ?, email= ?, image= ?, contactIdentity= ?, lastModified= ?, isFromPhone = 1 WHERE id= ?";
			}
		};
		new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM Contact";
			}
		};
		this.clearPhoneFlagStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Resets isFromPhone to 0 on every row except the one whose id is 1234567890,
				// which keeps whatever flag it had.
				return "UPDATE Contact SET isFromPhone=0 WHERE id <> 1234567890";
			}
		};
		this.deleteNonPhoneStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// A row is deleted only when all three conditions hold: its isFromPhone is 0, its
				// id is not 1234567890, and no Task row names it as contactId. Example after
				// clearPhoneFlags: contact 7, refreshed by updateDetails, is back at 1 and
				// survives. Contact 8 was not refreshed but owns a task, so it survives. Contact 9
				// was neither refreshed nor referenced, so it is deleted.
				return "DELETE FROM Contact WHERE isFromPhone=0 AND id <> 1234567890 AND id NOT IN (SELECT contactId FROM Task)";
			}
		};
		this.clearLabelStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Moves every contact that carries the given label to label 1. Clearing label 1
				// itself rewrites those rows with the value they already hold.
				return "UPDATE Contact SET labelId= 1 WHERE labelId= ?";
			}
		};
		this.updateLabelStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Binds the new labelId first and the contact id second, so the positions are the
				// reverse of the setLabel parameter order.
				return "UPDATE Contact SET labelId= ? WHERE id= ?";
			}
		};
	}

	/**
	 * Runs deleteNonPhoneStatement in its own transaction; the count of deleted rows is not
	 * returned.
	 */
	@Override
	public void deleteContactsNotInPhone() {
		// Room's guard that throws when a blocking call runs on a coroutine context inherited from
		// a suspending transaction without being on that transaction's thread.
		database.assertNotSuspendingTransaction();
		// This statement has no parameters, so it is run exactly as compiled.
		SupportSQLiteStatement _stmt = this.deleteNonPhoneStatement.acquire();
		database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			// Marking the transaction successful before endTransaction is what makes it commit. If
			// executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			// The statement is released after the transaction closes, on success and on failure
			// alike, so the cached statement can be handed out again.
			this.deleteNonPhoneStatement.release(_stmt);
		}
	}

	/**
	 * Combined with updateDetails and deleteContactsNotInPhone, calling in the order clear, then
	 * update each refreshed row, then delete removes the rows that were neither refreshed nor
	 * referenced by a task. In any other order, the delete sees the flags left over from earlier.
	 */
	@Override
	public void clearPhoneFlags() {
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.clearPhoneFlagStatement.acquire();
		database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			this.clearPhoneFlagStatement.release(_stmt);
		}
	}

	/**
	 * Rewrites rows in the given label to label 1. labelId is bound before the transaction starts,
	 * because binding changes only the statement and not the database.
	 */
	@Override
	public void clearLabel(long labelId) {
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.clearLabelStatement.acquire();
		_stmt.bindLong(1, labelId);
		database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			this.clearLabelStatement.release(_stmt);
		}
	}

	/**
	 * Returns the number of rows whose id matched. A result of 0 means no contact with that id
	 * exists and nothing changed.
	 */
	@Override
	public int updateLastModified(long id, long lastModified, int expanded) {
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.updateLastModifiedStatement.acquire();
		// Positions follow the SQL text: lastModified is 1, expanded is 2, and the id in the WHERE
		// clause is 3. Swapping two of them would write one value into the other's column without
		// any error.
		_stmt.bindLong(1, lastModified);
		_stmt.bindLong(2, expanded);
		_stmt.bindLong(3, id);
		database.beginTransaction();
		try {
			final int _result = _stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
			return _result;
		} finally {
			database.endTransaction();
			this.updateLastModifiedStatement.release(_stmt);
		}
	}

	/**
	 * Returns how many rows were relabelled. Any labelId value is accepted as given; nothing here
	 * checks that a label with that id exists.
	 */
	@Override
	public int setLabel(long id, long labelId) {
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.updateLabelStatement.acquire();
		_stmt.bindLong(1, labelId);
		_stmt.bindLong(2, id);
		database.beginTransaction();
		try {
			final int _result = _stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
			return _result;
		} finally {
			database.endTransaction();
			this.updateLabelStatement.release(_stmt);
		}
	}

	/**
	 * Rewrites the name, number, email, image, identity and lastModified of the rows matching id,
	 * and sets isFromPhone to 1. An id with no row changes nothing, and the caller is not told,
	 * because the count is dropped.
	 */
	@Override
	public void updateDetails(
		long id,
		String name,
		String number,
		String email,
		String image,
		int identity,
		long lastModified
	) {
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.updatePhoneContactStatement.acquire();
		// A null argument stores SQL NULL and clears the column's previous value; it does not
		// leave the stored value untouched.
		if (name == null) {
			_stmt.bindNull(1);
		} else {
			_stmt.bindString(1, name);
		}
		if (number == null) {
			_stmt.bindNull(2);
		} else {
			_stmt.bindString(2, number);
		}
		if (email == null) {
			_stmt.bindNull(3);
		} else {
			_stmt.bindString(3, email);
		}
		if (image == null) {
			_stmt.bindNull(4);
		} else {
			_stmt.bindString(4, image);
		}
		// identity goes to contactIdentity at position 5, lastModified to position 6, and the id
		// used in the WHERE clause is last, at 7.
		_stmt.bindLong(5, identity);
		_stmt.bindLong(6, lastModified);
		_stmt.bindLong(7, id);
		database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			this.updatePhoneContactStatement.release(_stmt);
		}
	}

	/**
	 * Returns the row id from insertAndReturnId, or -1 when OR IGNORE skipped the row because of a
	 * conflict. The argument is a Contact despite the parameter name.
	 */
	@Override
	public long insert(Contact task) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			final long _result = insertAdapter.insertAndReturnId(task);
			database.setTransactionSuccessful();
			return _result;
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Deletes the row with the passed Contact's uid. If that uid no longer exists, nothing changes
	 * and no error is raised.
	 */
	@Override
	public void delete(Contact task) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			deleteAdapter.handle(task);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Returns how many rows matched the Contact's uid. A conflicting write throws, and the
	 * transaction here is rolled back.
	 */
	@Override
	public int update(Contact task) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			final int _result = updateAdapter.handle(task);
			database.setTransactionSuccessful();
			return _result;
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Returns the number of rows whose id matched; expanded is bound at position 1 and id at
	 * position 2.
	 */
	@Override
	public int setExpanded(long id, int expanded) {
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.setExpandedStatement.acquire();
		_stmt.bindLong(1, expanded);
		_stmt.bindLong(2, id);
		database.beginTransaction();
		try {
			final int _result = _stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
			return _result;
		} finally {
			database.endTransaction();
			this.setExpandedStatement.release(_stmt);
		}
	}

	/**
	 * A larger recentlyUsed moves the contact toward the top of every reader here that sorts by
	 * recentlyUsed DESC. The expanded argument is written in the same statement.
	 */
	@Override
	public int updateRecentlyUsed(long id, long recentlyUsed, int expanded) {
		database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.updateRecentlyUsedStatement.acquire();
		_stmt.bindLong(1, recentlyUsed);
		_stmt.bindLong(2, expanded);
		_stmt.bindLong(3, id);
		database.beginTransaction();
		try {
			final int _result = _stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
			return _result;
		} finally {
			database.endTransaction();
			this.updateRecentlyUsedStatement.release(_stmt);
		}
	}

	/**
	 * Applies one expanded value to the whole table in a single statement and transaction. Nothing
	 * is returned, so callers cannot see how many rows changed.
	 */
	@Override
	public void setAllExpanded(int expanded) {
		this.database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.setAllExpandedStatement.acquire();
		_stmt.bindLong(1, expanded);
		this.database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.setAllExpandedStatement.release(_stmt);
		}
	}

	/**
	 * Writes the stored tasks count that the readers using "tasks > 0" filter on. The value is
	 * taken as given and is not checked against the Task rows.
	 */
	@Override
	public void setTaskCount(long id, int tasks) {
		this.database.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = this.setTasksStatement.acquire();
		_stmt.bindLong(1, tasks);
		_stmt.bindLong(2, id);
		this.database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.setTasksStatement.release(_stmt);
		}
	}

	/**
	 * Returns the first row whose id matches, or null when none does. The query runs without an
	 * explicit transaction because it reads a single table.
	 */
	@Override
	public Contact getContactById(long id) {
		// RoomSQLiteQuery.acquire takes a pooled query object with room for one argument;
		// release() in the finally block returns it to the pool.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Contact WHERE id = ?", 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		this.database.assertNotSuspendingTransaction();
		// maybeCopy is false here: the cursor is read once, from the first row, and closed before
		// the method returns.
		Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			// Column indices are looked up by name once per query. A missing column throws an
			// exception instead of giving -1.
			int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
			int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
			int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
			int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
			int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
			int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
			int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
			int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
			int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
			int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
			int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
			int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
			int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
			final Contact _result;
			// When moveToFirst fails, no row matched and the result is null. If more rows share
			// the id, every row after the first is ignored.
			if (_cursor.moveToFirst()) {
				final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
				final long _tmpId = _cursor.getLong(_cursorIndexOfId);
				final long _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
				final String _tmpName;
				// A text column reads as null when its cell is NULL and as a string otherwise.
				// Numeric columns are read directly, so a NULL number would come back as 0.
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
				final int _tmpIdentity;
				_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
				// The argument order matches the Contact constructor: contactIdentity feeds
				// identity, and isFromPhone comes last.
				_result = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage,
						_tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks,
						_tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed first, and then the pooled query object is returned, on both
			// the normal and the exceptional path.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Emits every row except id 1234567890, newest recentlyUsed first. It emits again whenever
	 * Room reports a change to the Contact table.
	 */
	@Override
	public Flow<List<Contact>> observeContacts() {
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// false means each run of the query is not wrapped in a transaction. Only Contact is
		// observed, so changes to Task rows do not cause a new emission.
		return CoroutinesRoom.createFlow(this.database, false, new String[] { "Contact" }, new Callable<List<Contact>>() {
			@Override
			public List<Contact> call() throws Exception {
				// Every emission runs this same bound query object, which is why it is not
				// released after each query.
				final Cursor _cursor = DBUtil.query(ContactDaoImpl.this.database, _statement, false, null);
				try {
					final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
					final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
					final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
					final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
					final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
					final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
					final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
					final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
					final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
					final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
					final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
					final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
					// The list is sized to the cursor's row count before rows are read, so it does
					// not grow while being filled.
					final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Contact _item;
						final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
						final long _tmpId = _cursor.getLong(_cursorIndexOfId);
						final long _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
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
						final int _tmpIdentity;
						_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
						_item = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage,
								_tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks,
								_tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
						_result.add(_item);
					}
					// Returns a new list on each run; a later emission never changes a list handed
					// out earlier.
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Emits the contacts that own at least one Task with completedTime > 0, each with all of its
	 * tasks, not only the completed ones. Example: contact 5 with task A (completedTime 0) and
	 * task B (completedTime 42) is listed with both A and B. A contact whose tasks all have
	 * completedTime 0 or NULL is left out, since NULL > 0 is not true.
	 */
	@Override
	public Flow<List<ContactGroupedTasks>> observeTaskSummaries() {
		final String _sql = "SELECT * FROM Contact WHERE id IN (SELECT contactId from Task where completedTime>0 group by contactId) ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// true marks each emission as running in a transaction. Both Task and Contact are
		// observed, so adding, editing or completing a task also triggers a new list.
		return CoroutinesRoom.createFlow(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				// The explicit transaction puts the contact query and the Task queries inside
				// fillTasks in one transaction, so both read the same database state.
				ContactDaoImpl.this.database.beginTransaction();
				try {
					// maybeCopy is true, which lets DBUtil copy the result into memory. The cursor
					// is walked twice below.
					final Cursor _cursor = DBUtil.query(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
						final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
						final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
						final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
						final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
						// Keyed by contact id. The first pass puts one empty list in it for each
						// distinct id, and fillTasks appends to those lists.
						final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							// A repeated id finds its existing list and adds nothing new, so each
							// id appears once in the map and once in the Task query.
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.put(_tmpKey, _tmpTasksCollection);
							}
						}
						// Rewinds to before the first row so that the second loop's moveToNext
						// starts again at row 0. Without this rewind, the second pass would find
						// no rows.
						_cursor.moveToPosition(-1);
						// Must run before the second pass, because the lists read there are the
						// ones fillTasks fills in place.
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
							// The contact is set to null only when all sixteen of its columns are
							// NULL. Any single non-null column produces a full Contact.
							if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId)
									&& _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfName)
									&& _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEmail)
									&& _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLookupId)
									&& _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfExpanded)
									&& _cursor.isNull(_cursorIndexOfNotesVisible)
									&& _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfTasks)
									&& _cursor.isNull(_cursorIndexOfLastModified)
									&& _cursor.isNull(_cursorIndexOfRecentlyUsed)
									&& _cursor.isNull(_cursorIndexOfIsFromPhone)) {
								_tmpContact = null;
							} else {
								final long _tmpUid_1;
								_tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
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
								final int _tmpIdentity;
								_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
								_tmpContact = new Contact(_tmpUid_1, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail,
										_tmpImage, _tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible,
										_tmpHistoryVisible, _tmpTasks, _tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
							}
							// Looked up by the row's id. The first pass put every id into the map,
							// so the new empty list below is used only when a key is missing. Rows
							// that share an id also share one list object.
							ArrayList<Task> _tmpTasksCollection_1 = null;
							final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
							_tmpTasksCollection_1 = _collectionTasks.get(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						// Set only after both passes finish. An exception in either pass leaves
						// the transaction unmarked, and endTransaction rolls it back.
						ContactDaoImpl.this.database.setTransactionSuccessful();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.endTransaction();
				}
			}

			@Override
			public void finalize() {
				// Releases the pooled query only when the callable itself is finalized, because
				// the Flow runs it again on each change.
				_statement.release();
			}
		});
	}

	/**
	 * Builds the same two-pass result as observeTaskSummaries, but a contact qualifies with any
	 * Task row at all, whatever that task's completedTime.
	 */
	@Override
	public Flow<List<ContactGroupedTasks>> observeTaskSummariesByState() {
		// The GROUP BY in the subquery removes repeated ids from the inner list but does not
		// change which contacts IN matches.
		final String _sql = "SELECT * FROM Contact WHERE id IN (SELECT contactId from Task group by contactId) ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Task is watched as well as Contact, so creating the first task for a contact adds that
		// contact to the next emission.
		return CoroutinesRoom.createFlow(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				// Starts the read transaction that ends in the outer finally below, whether or not
				// the queries succeed.
				ContactDaoImpl.this.database.beginTransaction();
				try {
					final Cursor _cursor = DBUtil.query(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
						final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
						final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
						final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
						final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
						final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
						// First pass: record each distinct contact id with an empty list, ready
						// for fillTasks.
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.put(_tmpKey, _tmpTasksCollection);
							}
						}
						// After this rewind, the next moveToNext returns the first row again.
						_cursor.moveToPosition(-1);
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
							// For an all-NULL row, the id column reads as 0 through getLong, so
							// that row's task list is looked up under key 0.
							if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId)
									&& _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfName)
									&& _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEmail)
									&& _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLookupId)
									&& _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfExpanded)
									&& _cursor.isNull(_cursorIndexOfNotesVisible)
									&& _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfTasks)
									&& _cursor.isNull(_cursorIndexOfLastModified)
									&& _cursor.isNull(_cursorIndexOfRecentlyUsed)
									&& _cursor.isNull(_cursorIndexOfIsFromPhone)) {
								_tmpContact = null;
							} else {
								final long _tmpUid_1;
								_tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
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
								final int _tmpIdentity;
								_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
								_tmpContact = new Contact(_tmpUid_1, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail,
										_tmpImage, _tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible,
										_tmpHistoryVisible, _tmpTasks, _tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
							}
							ArrayList<Task> _tmpTasksCollection_1 = null;
							final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
							_tmpTasksCollection_1 = _collectionTasks.get(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						// Commits the read transaction; nothing here writes, so the commit only
						// closes it cleanly.
						ContactDaoImpl.this.database.setTransactionSuccessful();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.endTransaction();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Like observeTaskSummaries, but also restricted to contacts whose labelId equals the
	 * argument.
	 */
	@Override
	public Flow<List<ContactGroupedTasks>> observeTaskSummariesByNote(long labelId) {
		// Both conditions must hold: the contact has at least one task with completedTime > 0, and
		// its labelId is exactly the given one. Label 1 has no special meaning here, unlike in
		// getPagedSorted.
		final String _sql = "SELECT * FROM Contact WHERE id IN (SELECT contactId from Task where completedTime>0 group by contactId) AND labelId=? ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// labelId is bound once on the query object that the Flow keeps. Every later emission
		// reuses this value, so a different label needs a new call and a new Flow.
		_statement.bindLong(_argIndex, labelId);
		// Task and Contact are both observed, so relabelling a contact also re-emits and can add
		// it to this list or drop it.
		return CoroutinesRoom.createFlow(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				ContactDaoImpl.this.database.beginTransaction();
				try {
					final Cursor _cursor = DBUtil.query(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
						final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
						final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
						final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
						final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
						final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
						// First pass over the filtered rows; only the ids of contacts that passed
						// both conditions reach fillTasks.
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.put(_tmpKey, _tmpTasksCollection);
							}
						}
						_cursor.moveToPosition(-1);
						// Loads all tasks of the collected contacts, including those with
						// completedTime 0 or NULL.
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
							// Treated as an empty contact only when every column of the row is
							// NULL.
							if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId)
									&& _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfName)
									&& _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEmail)
									&& _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLookupId)
									&& _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfExpanded)
									&& _cursor.isNull(_cursorIndexOfNotesVisible)
									&& _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfTasks)
									&& _cursor.isNull(_cursorIndexOfLastModified)
									&& _cursor.isNull(_cursorIndexOfRecentlyUsed)
									&& _cursor.isNull(_cursorIndexOfIsFromPhone)) {
								_tmpContact = null;
							} else {
								final long _tmpUid_1;
								_tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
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
								final int _tmpIdentity;
								_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
								_tmpContact = new Contact(_tmpUid_1, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail,
										_tmpImage, _tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible,
										_tmpHistoryVisible, _tmpTasks, _tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
							}
							ArrayList<Task> _tmpTasksCollection_1 = null;
							final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
							_tmpTasksCollection_1 = _collectionTasks.get(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						// Marks success only after every row has been mapped, so a mapping error
						// rolls back the read.
						ContactDaoImpl.this.database.setTransactionSuccessful();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.endTransaction();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Filters on the stored tasks column being positive rather than on Task rows. A contact whose
	 * count was set above 0 through setTaskCount is listed even when it owns no Task rows, and
	 * then carries an empty list.
	 */
	@Override
	public Flow<List<ContactGroupedTasks>> observeTaskSummariesByLabel(long labelId) {
		// Exact labelId match; a contact with a tasks value of 0 or below in that label is not
		// listed.
		final String _sql = "SELECT * FROM Contact WHERE tasks > 0 AND labelId=? ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, labelId);
		// Task is observed along with Contact, so changing a task re-runs the query, although the
		// filter reads only Contact columns.
		return CoroutinesRoom.createFlow(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				// Opens the transaction so the contact read and the Task reads in fillTasks happen
				// inside it together.
				ContactDaoImpl.this.database.beginTransaction();
				try {
					final Cursor _cursor = DBUtil.query(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
						final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
						final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
						final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
						final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
						final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
						// Collects the ids of the listed contacts so that one IN query per batch
						// fetches their tasks.
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.put(_tmpKey, _tmpTasksCollection);
							}
						}
						// Rewinds so the mapping loop below sees every row from the first.
						_cursor.moveToPosition(-1);
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
							// Fully NULL rows give a null contact; every other row is mapped field
							// by field below.
							if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId)
									&& _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfName)
									&& _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEmail)
									&& _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLookupId)
									&& _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfExpanded)
									&& _cursor.isNull(_cursorIndexOfNotesVisible)
									&& _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfTasks)
									&& _cursor.isNull(_cursorIndexOfLastModified)
									&& _cursor.isNull(_cursorIndexOfRecentlyUsed)
									&& _cursor.isNull(_cursorIndexOfIsFromPhone)) {
								_tmpContact = null;
							} else {
								final long _tmpUid_1;
								_tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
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
								final int _tmpIdentity;
								_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
								_tmpContact = new Contact(_tmpUid_1, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail,
										_tmpImage, _tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible,
										_tmpHistoryVisible, _tmpTasks, _tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
							}
							ArrayList<Task> _tmpTasksCollection_1 = null;
							final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
							// Uses the list that fillTasks filled for this id; a contact with no
							// Task rows keeps the empty list from the first pass.
							_tmpTasksCollection_1 = _collectionTasks.get(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						ContactDaoImpl.this.database.setTransactionSuccessful();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.endTransaction();
				}
			}

			@Override
			public void finalize() {
				// Returns the query object to the pool only when this callable is finalized, after
				// the Flow no longer runs it.
				_statement.release();
			}
		});
	}

	/**
	 * Emits every contact with a positive stored tasks count, in any label, newest recentlyUsed
	 * first, each with its Task rows loaded through fillTasks.
	 */
	@Override
	public Flow<List<ContactGroupedTasks>> observeActive() {
		// Unlike observeContacts, this query does not exclude id 1234567890, so that row appears
		// here if its tasks column is positive.
		final String _sql = "SELECT * FROM Contact WHERE tasks > 0 ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Watching Task as well as Contact means that task edits re-emit even when no contact's
		// tasks count changes.
		return CoroutinesRoom.createFlow(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				// Wraps both passes and fillTasks in one read transaction, which is ended in the
				// outer finally.
				ContactDaoImpl.this.database.beginTransaction();
				try {
					final Cursor _cursor = DBUtil.query(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
						final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
						final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
						final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
						final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
						final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
						// Each distinct id gets one list; fillTasks appends tasks into these same
						// lists.
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.put(_tmpKey, _tmpTasksCollection);
							}
						}
						// Rewind needed: the cursor was left past the last row by the first pass.
						_cursor.moveToPosition(-1);
						// Fills the lists in batches of at most 999 ids, which keeps large result
						// sets within one query's parameter limit.
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
							// A null contact is produced only for an all-NULL row; the grouped
							// item is still added, with the tasks stored under key 0.
							if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId)
									&& _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfName)
									&& _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEmail)
									&& _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLookupId)
									&& _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfExpanded)
									&& _cursor.isNull(_cursorIndexOfNotesVisible)
									&& _cursor.isNull(_cursorIndexOfHistoryVisible) && _cursor.isNull(_cursorIndexOfTasks)
									&& _cursor.isNull(_cursorIndexOfLastModified)
									&& _cursor.isNull(_cursorIndexOfRecentlyUsed)
									&& _cursor.isNull(_cursorIndexOfIsFromPhone)) {
								_tmpContact = null;
							} else {
								final long _tmpUid_1;
								_tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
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
								final int _tmpIdentity;
								_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
								_tmpContact = new Contact(_tmpUid_1, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail,
										_tmpImage, _tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible,
										_tmpHistoryVisible, _tmpTasks, _tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
							}
							ArrayList<Task> _tmpTasksCollection_1 = null;
							final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
							_tmpTasksCollection_1 = _collectionTasks.get(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						// The transaction is committed only after the result list is complete.
						ContactDaoImpl.this.database.setTransactionSuccessful();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.endTransaction();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Pages the same rows that observeContacts emits. create() builds a new LimitOffsetDataSource
	 * each time it is called, and all of them share one query object;
	 * asPagingSourceFactory().invoke() turns the factory into a PagingSource.
	 */
	@Override
	public PagingSource<Integer, Contact> getPagedAll() {
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The cast to the raw PagingSource type adapts the invoked factory result to the declared
		// return type.
		return (PagingSource) new DataSource.Factory<Integer, Contact>() {
			@Override
			public LimitOffsetDataSource<Contact> create() {
				// LimitOffsetDataSource counts rows with SELECT COUNT(*) over this query and loads
				// pages by adding LIMIT and OFFSET. With a page size of 20, the second page reads
				// LIMIT 20 OFFSET 20. The third argument, true, runs the count and the page load
				// in one transaction, and "Contact" is the table watched for changes.
				return new LimitOffsetDataSource<Contact>(ContactDaoImpl.this.database, _statement, true, false, "Contact") {
					@Override
					public List<Contact> convertRows(final Cursor cursor) {
						final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
						final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
						final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(cursor, "lookupId");
						final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(cursor, "expanded");
						final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(cursor, "historyVisible");
						final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(cursor, "tasks");
						final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(cursor, "isFromPhone");
						// Sized to the page's row count, which is at most the requested page size.
						final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
						while (cursor.moveToNext()) {
							final Contact _item;
							final long _tmpUid;
							_tmpUid = cursor.getLong(_cursorIndexOfUid);
							final long _tmpId;
							_tmpId = cursor.getLong(_cursorIndexOfId);
							final long _tmpLabelId;
							_tmpLabelId = cursor.getLong(_cursorIndexOfLabelId);
							final String _tmpName;
							if (cursor.isNull(_cursorIndexOfName)) {
								_tmpName = null;
							} else {
								_tmpName = cursor.getString(_cursorIndexOfName);
							}
							final String _tmpNumber;
							if (cursor.isNull(_cursorIndexOfNumber)) {
								_tmpNumber = null;
							} else {
								_tmpNumber = cursor.getString(_cursorIndexOfNumber);
							}
							final String _tmpEmail;
							if (cursor.isNull(_cursorIndexOfEmail)) {
								_tmpEmail = null;
							} else {
								_tmpEmail = cursor.getString(_cursorIndexOfEmail);
							}
							final String _tmpImage;
							if (cursor.isNull(_cursorIndexOfImage)) {
								_tmpImage = null;
							} else {
								_tmpImage = cursor.getString(_cursorIndexOfImage);
							}
							final String _tmpLookupId;
							if (cursor.isNull(_cursorIndexOfLookupId)) {
								_tmpLookupId = null;
							} else {
								_tmpLookupId = cursor.getString(_cursorIndexOfLookupId);
							}
							final int _tmpIdentity;
							_tmpIdentity = cursor.getInt(_cursorIndexOfIdentity);
							final int _tmpExpanded;
							_tmpExpanded = cursor.getInt(_cursorIndexOfExpanded);
							final int _tmpNotesVisible;
							_tmpNotesVisible = cursor.getInt(_cursorIndexOfNotesVisible);
							final int _tmpHistoryVisible;
							_tmpHistoryVisible = cursor.getInt(_cursorIndexOfHistoryVisible);
							final int _tmpTasks;
							_tmpTasks = cursor.getInt(_cursorIndexOfTasks);
							final long _tmpLastModified;
							_tmpLastModified = cursor.getLong(_cursorIndexOfLastModified);
							final long _tmpRecentlyUsed;
							_tmpRecentlyUsed = cursor.getLong(_cursorIndexOfRecentlyUsed);
							final int _tmpIsFromPhone;
							_tmpIsFromPhone = cursor.getInt(_cursorIndexOfIsFromPhone);
							// Argument order matches the Contact constructor, the same as in the
							// other readers.
							_item = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage,
									_tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks,
									_tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
							_result.add(_item);
						}
						return _result;
					}
				};
			}
		}.asPagingSourceFactory().invoke();
	}

	/**
	 * Pages contacts other than id 1234567890, with an optional name filter, an optional label
	 * filter and a choice of order. All three arguments are bound once, so changing any of them
	 * needs a new call and a new PagingSource.
	 */
	@Override
	public PagingSource<Integer, Contact> getPagedSorted(String keyword, long labelId, int sort) {
		// ?1, ?2 and ?3 are numbered parameters, each reused wherever it appears, so only three
		// values are bound. A NULL keyword skips the name test; otherwise LIKE uses it as a
		// pattern, and '%ab%' matches 'Cabin'. A labelId of 1 matches every label, and any other
		// value matches only that label.
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 AND (?1 IS NULL OR name LIKE ?1) AND (?2 = 1 OR labelId = ?2)"
				+ " ORDER BY CASE ?3 WHEN 2 THEN name END COLLATE NOCASE ASC, CASE ?3 WHEN 3 THEN name END COLLATE NOCASE DESC,"
				+ " CASE ?3 WHEN 0 THEN recentlyUsed END ASC, recentlyUsed DESC";
		// Three parameter slots, one for each numbered placeholder; the repeated ?1, ?2 and ?3
		// share their slots.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		// A null keyword is bound as NULL, which the "?1 IS NULL" test turns into no name filter
		// at all.
		if (keyword == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, keyword);
		}
		_statement.bindLong(2, labelId);
		// sort picks the ORDER BY branch. 2 orders by name A to Z and 3 by name Z to A, both
		// ignoring case, with ties broken by recentlyUsed newest first. 0 orders by recentlyUsed
		// oldest first. Any other value leaves every CASE at NULL for all rows, so only the final
		// recentlyUsed DESC applies.
		_statement.bindLong(3, sort);
		return (PagingSource) new DataSource.Factory<Integer, Contact>() {
			@Override
			public LimitOffsetDataSource<Contact> create() {
				// The third argument is false, so unlike in getPagedAll the count and the page
				// query are not wrapped in one transaction.
				return new LimitOffsetDataSource<Contact>(ContactDaoImpl.this.database, _statement, false, false, "Contact") {
					@Override
					public List<Contact> convertRows(final Cursor c) {
						final List<Contact> _result = new ArrayList<Contact>(c.getCount());
						while (c.moveToNext()) {
							_result.add(new Contact(c.getLong(column(c, "uid")), c.getLong(column(c, "id")),
									c.getLong(column(c, "labelId")), c.getString(column(c, "name")),
									c.getString(column(c, "number")), c.getString(column(c, "email")),
									c.getString(column(c, "image")), c.getString(column(c, "lookupId")),
									c.getInt(column(c, "contactIdentity")), c.getInt(column(c, "expanded")),
									c.getInt(column(c, "notesVisible")), c.getInt(column(c, "historyVisible")),
									c.getInt(column(c, "tasks")), c.getLong(column(c, "lastModified")),
									c.getLong(column(c, "recentlyUsed")), c.getInt(column(c, "isFromPhone"))));
						}
						return _result;
					}
				};
			}
		}.asPagingSourceFactory().invoke();
	}

	/**
	 * Wraps CursorUtil.getColumnIndexOrThrow, so an absent column throws an exception instead of
	 * yielding -1.
	 */
	private static int column(Cursor cursor, String name) {
		return CursorUtil.getColumnIndexOrThrow(cursor, name);
	}

	/**
	 * selector is used as a LIKE pattern exactly as given, so the caller supplies any % or _
	 * wildcards. A null selector makes "name LIKE NULL" unknown for every row, and the source is
	 * empty.
	 */
	@Override
	public PagingSource<Integer, Contact> getPagedByName(String selector) {
		// LiKe is the same operator as LIKE, since SQL keywords ignore case. LIKE also ignores
		// ASCII letter case by default, so 'ab%' matches 'Abbey'.
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 AND name LiKe ? ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (selector == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, selector);
		}
		return (PagingSource) new DataSource.Factory<Integer, Contact>() {
			@Override
			public LimitOffsetDataSource<Contact> create() {
				// true wraps the count and the page load in one transaction, as in getPagedAll.
				return new LimitOffsetDataSource<Contact>(ContactDaoImpl.this.database, _statement, true, false, "Contact") {
					@Override
					public List<Contact> convertRows(final Cursor cursor) {
						final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
						final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
						final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(cursor, "lookupId");
						final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(cursor, "expanded");
						final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(cursor, "historyVisible");
						final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(cursor, "tasks");
						final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(cursor, "isFromPhone");
						// One Contact is built per row of the page, in the page's recentlyUsed
						// DESC order.
						final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
						while (cursor.moveToNext()) {
							final Contact _item;
							final long _tmpUid;
							_tmpUid = cursor.getLong(_cursorIndexOfUid);
							final long _tmpId;
							_tmpId = cursor.getLong(_cursorIndexOfId);
							final long _tmpLabelId;
							_tmpLabelId = cursor.getLong(_cursorIndexOfLabelId);
							final String _tmpName;
							if (cursor.isNull(_cursorIndexOfName)) {
								_tmpName = null;
							} else {
								_tmpName = cursor.getString(_cursorIndexOfName);
							}
							final String _tmpNumber;
							if (cursor.isNull(_cursorIndexOfNumber)) {
								_tmpNumber = null;
							} else {
								_tmpNumber = cursor.getString(_cursorIndexOfNumber);
							}
							final String _tmpEmail;
							if (cursor.isNull(_cursorIndexOfEmail)) {
								_tmpEmail = null;
							} else {
								_tmpEmail = cursor.getString(_cursorIndexOfEmail);
							}
							final String _tmpImage;
							if (cursor.isNull(_cursorIndexOfImage)) {
								_tmpImage = null;
							} else {
								_tmpImage = cursor.getString(_cursorIndexOfImage);
							}
							final String _tmpLookupId;
							if (cursor.isNull(_cursorIndexOfLookupId)) {
								_tmpLookupId = null;
							} else {
								_tmpLookupId = cursor.getString(_cursorIndexOfLookupId);
							}
							final int _tmpIdentity;
							_tmpIdentity = cursor.getInt(_cursorIndexOfIdentity);
							final int _tmpExpanded;
							_tmpExpanded = cursor.getInt(_cursorIndexOfExpanded);
							final int _tmpNotesVisible;
							_tmpNotesVisible = cursor.getInt(_cursorIndexOfNotesVisible);
							final int _tmpHistoryVisible;
							_tmpHistoryVisible = cursor.getInt(_cursorIndexOfHistoryVisible);
							final int _tmpTasks;
							_tmpTasks = cursor.getInt(_cursorIndexOfTasks);
							final long _tmpLastModified;
							_tmpLastModified = cursor.getLong(_cursorIndexOfLastModified);
							final long _tmpRecentlyUsed;
							_tmpRecentlyUsed = cursor.getLong(_cursorIndexOfRecentlyUsed);
							final int _tmpIsFromPhone;
							_tmpIsFromPhone = cursor.getInt(_cursorIndexOfIsFromPhone);
							_item = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage,
									_tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks,
									_tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
							_result.add(_item);
						}
						return _result;
					}
				};
			}
		}.asPagingSourceFactory().invoke();
	}

	/**
	 * Pages by exact label. Label 1 here matches only rows stored with labelId 1, unlike in
	 * getPagedSorted, where 1 means every label.
	 */
	@Override
	public PagingSource<Integer, Contact> getPagedByLabel(long labelId) {
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 AND labelId= ? ORDER BY recentlyUsed DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// Bound once on the query shared by every data source this factory creates.
		_statement.bindLong(_argIndex, labelId);
		return (PagingSource) new DataSource.Factory<Integer, Contact>() {
			@Override
			public LimitOffsetDataSource<Contact> create() {
				// false: the count and the load run without a shared transaction.
				return new LimitOffsetDataSource<Contact>(ContactDaoImpl.this.database, _statement, false, false, "Contact") {
					@Override
					public List<Contact> convertRows(final Cursor cursor) {
						final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
						final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
						final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(cursor, "lookupId");
						final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(cursor, "expanded");
						final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(cursor, "historyVisible");
						final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(cursor, "tasks");
						final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(cursor, "isFromPhone");
						// Rows are converted in cursor order, so the page keeps the recentlyUsed
						// DESC order.
						final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
						while (cursor.moveToNext()) {
							final Contact _item;
							final long _tmpUid;
							_tmpUid = cursor.getLong(_cursorIndexOfUid);
							final long _tmpId;
							_tmpId = cursor.getLong(_cursorIndexOfId);
							final long _tmpLabelId;
							_tmpLabelId = cursor.getLong(_cursorIndexOfLabelId);
							final String _tmpName;
							if (cursor.isNull(_cursorIndexOfName)) {
								_tmpName = null;
							} else {
								_tmpName = cursor.getString(_cursorIndexOfName);
							}
							final String _tmpNumber;
							if (cursor.isNull(_cursorIndexOfNumber)) {
								_tmpNumber = null;
							} else {
								_tmpNumber = cursor.getString(_cursorIndexOfNumber);
							}
							final String _tmpEmail;
							if (cursor.isNull(_cursorIndexOfEmail)) {
								_tmpEmail = null;
							} else {
								_tmpEmail = cursor.getString(_cursorIndexOfEmail);
							}
							final String _tmpImage;
							if (cursor.isNull(_cursorIndexOfImage)) {
								_tmpImage = null;
							} else {
								_tmpImage = cursor.getString(_cursorIndexOfImage);
							}
							final String _tmpLookupId;
							if (cursor.isNull(_cursorIndexOfLookupId)) {
								_tmpLookupId = null;
							} else {
								_tmpLookupId = cursor.getString(_cursorIndexOfLookupId);
							}
							final int _tmpIdentity;
							_tmpIdentity = cursor.getInt(_cursorIndexOfIdentity);
							final int _tmpExpanded;
							_tmpExpanded = cursor.getInt(_cursorIndexOfExpanded);
							final int _tmpNotesVisible;
							_tmpNotesVisible = cursor.getInt(_cursorIndexOfNotesVisible);
							final int _tmpHistoryVisible;
							_tmpHistoryVisible = cursor.getInt(_cursorIndexOfHistoryVisible);
							final int _tmpTasks;
							_tmpTasks = cursor.getInt(_cursorIndexOfTasks);
							final long _tmpLastModified;
							_tmpLastModified = cursor.getLong(_cursorIndexOfLastModified);
							final long _tmpRecentlyUsed;
							_tmpRecentlyUsed = cursor.getLong(_cursorIndexOfRecentlyUsed);
							final int _tmpIsFromPhone;
							_tmpIsFromPhone = cursor.getInt(_cursorIndexOfIsFromPhone);
							_item = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage,
									_tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks,
									_tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
							_result.add(_item);
						}
						return _result;
					}
				};
			}
		}.asPagingSourceFactory().invoke();
	}

	/**
	 * Blocking read of every Contact row, including id 1234567890 and rows with no tasks, each
	 * paired with its Task rows. There is no ORDER BY, so the order is whatever SQLite returns.
	 */
	@Override
	public List<ContactGroupedTasks> getAllTaskSummaries() {
		final String _sql = "SELECT * FROM Contact";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		// Opened after the guard and before the query, so the contact rows and the Task queries
		// inside fillTasks run in one transaction.
		this.database.beginTransaction();
		try {
			final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
			try {
				final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
				final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
				final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
				final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
				final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
				final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
				final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
				final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
				final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
				final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
				final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
				final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
				final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
				final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
				final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
				final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
				final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
				// Each id goes into the map once, however many Contact rows carry it.
				while (_cursor.moveToNext()) {
					final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
					ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
					if (_tmpTasksCollection == null) {
						_tmpTasksCollection = new ArrayList<Task>();
						_collectionTasks.put(_tmpKey, _tmpTasksCollection);
					}
				}
				_cursor.moveToPosition(-1);
				// Runs on the caller's thread inside the open transaction, appending tasks to the
				// lists in the map.
				fillTasks(_collectionTasks);
				final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
				while (_cursor.moveToNext()) {
					final ContactGroupedTasks _item;
					final Contact _tmpContact;
					// Only a row whose columns are all NULL gives a null contact; any other row is
					// mapped in full.
					if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId)
							&& _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfName)
							&& _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEmail)
							&& _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLookupId)
							&& _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfExpanded)
							&& _cursor.isNull(_cursorIndexOfNotesVisible) && _cursor.isNull(_cursorIndexOfHistoryVisible)
							&& _cursor.isNull(_cursorIndexOfTasks) && _cursor.isNull(_cursorIndexOfLastModified)
							&& _cursor.isNull(_cursorIndexOfRecentlyUsed) && _cursor.isNull(_cursorIndexOfIsFromPhone)) {
						_tmpContact = null;
					} else {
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
						final int _tmpIdentity;
						_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
						_tmpContact = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage,
								_tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks,
								_tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
					}
					ArrayList<Task> _tmpTasksCollection_1 = null;
					final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
					_tmpTasksCollection_1 = _collectionTasks.get(_tmpKey_1);
					if (_tmpTasksCollection_1 == null) {
						_tmpTasksCollection_1 = new ArrayList<Task>();
					}
					_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
					_result.add(_item);
				}
				// Marking success after the whole list is built makes endTransaction commit rather
				// than roll back.
				this.database.setTransactionSuccessful();
				return _result;
			} finally {
				_cursor.close();
				// The pooled query is released in this inner finally, before endTransaction runs
				// in the outer one.
				_statement.release();
			}
		} finally {
			this.database.endTransaction();
		}
	}

	/**
	 * Returns the contact with that id together with its tasks, or null when no row matches. If
	 * several rows share the id, only the first is returned, and its list holds every task for
	 * that id.
	 */
	@Override
	public ContactGroupedTasks getTaskSummaryById(long id) {
		final String _sql = "SELECT * FROM Contact WHERE id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// maybeCopy is true, which lets DBUtil copy the result into memory before the two
			// passes below.
			final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
			try {
				final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
				final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
				final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
				final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
				final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
				final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
				final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
				final int _cursorIndexOfLookupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupId");
				final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdentity");
				final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
				final int _cursorIndexOfNotesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "notesVisible");
				final int _cursorIndexOfHistoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "historyVisible");
				final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
				final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
				final int _cursorIndexOfRecentlyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsed");
				final int _cursorIndexOfIsFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhone");
				final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<ArrayList<Task>>();
				// At most one distinct id can appear here, so fillTasks runs a single query with
				// one placeholder.
				while (_cursor.moveToNext()) {
					final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
					ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
					if (_tmpTasksCollection == null) {
						_tmpTasksCollection = new ArrayList<Task>();
						_collectionTasks.put(_tmpKey, _tmpTasksCollection);
					}
				}
				_cursor.moveToPosition(-1);
				fillTasks(_collectionTasks);
				final ContactGroupedTasks _result;
				// moveToFirst both rewinds after the first pass and reports whether any row
				// exists; false gives a null result.
				if (_cursor.moveToFirst()) {
					final Contact _tmpContact;
					if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId)
							&& _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfName)
							&& _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEmail)
							&& _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLookupId)
							&& _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfExpanded)
							&& _cursor.isNull(_cursorIndexOfNotesVisible) && _cursor.isNull(_cursorIndexOfHistoryVisible)
							&& _cursor.isNull(_cursorIndexOfTasks) && _cursor.isNull(_cursorIndexOfLastModified)
							&& _cursor.isNull(_cursorIndexOfRecentlyUsed) && _cursor.isNull(_cursorIndexOfIsFromPhone)) {
						_tmpContact = null;
					} else {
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
						final int _tmpIdentity;
						_tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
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
						_tmpContact = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage,
								_tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks,
								_tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
					}
					ArrayList<Task> _tmpTasksCollection_1 = null;
					final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
					// The list for this id, already filled by fillTasks, or a new empty one if the
					// key is absent.
					_tmpTasksCollection_1 = _collectionTasks.get(_tmpKey_1);
					if (_tmpTasksCollection_1 == null) {
						_tmpTasksCollection_1 = new ArrayList<Task>();
					}
					_result = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
				} else {
					_result = null;
				}
				// The transaction is committed even when the result is null, since an empty read
				// is not a failure.
				this.database.setTransactionSuccessful();
				return _result;
			} finally {
				_cursor.close();
				_statement.release();
			}
		} finally {
			this.database.endTransaction();
		}
	}

	// Loads the tasks of every contact id in the map; more than 999 ids are handled in batches of 999.
	private void fillTasks(LongSparseArray<ArrayList<Task>> _map) {
		// An empty map issues no query; a grouped reader that found no contacts stops here with
		// nothing to load.
		if (_map.isEmpty()) {
			return;
		}
		// Each id becomes one bound parameter of the IN list, and 999 is SQLite's long-standing
		// default limit on host parameters per statement, so larger maps are split into batches.
		if (_map.size() > 999) {
			// The batch maps hold the same list objects as _map, so filling a batch also fills the
			// caller's lists.
			LongSparseArray<ArrayList<Task>> _tmpInnerMap = new LongSparseArray<ArrayList<Task>>(999);
			int _tmpIndex = 0;
			int _mapIndex = 0;
			final int _limit = _map.size();
			while (_mapIndex < _limit) {
				// keyAt and valueAt walk _map by index in ascending key order, copying each id
				// together with its existing list.
				_tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
				_mapIndex++;
				_tmpIndex++;
				// Worked example: 2500 ids give calls of 999 and 999 inside the loop, then 502
				// after it. Exactly 1998 ids give two calls and no remainder call.
				if (_tmpIndex == 999) {
					fillTasks(_tmpInnerMap);
					_tmpInnerMap = new LongSparseArray<ArrayList<Task>>(999);
					_tmpIndex = 0;
				}
			}
			// Handles a partial last batch; _tmpIndex is 0 here when the size is an exact multiple
			// of 999.
			if (_tmpIndex > 0) {
				fillTasks(_tmpInnerMap);
			}
			// The batched path returns here; the full map is never passed to the direct query
			// below.
			return;
		}
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		// The explicit column list fixes what the Task constructor receives; appendPlaceholders
		// completes the IN list.
		_stringBuilder.append("SELECT `uid`,`contactId`,`categoryId`,`isNote`,`title`,`description`,`location`,`latitude`,`longitude`,`priority`,`eventId`,`calendar`,`reminder`,`created`,`lastModified`,`completedTime` FROM `Task` WHERE `contactId` IN (");
		final int _inputSize = _map.size();
		// Writes one ? per id, separated by commas, so three ids give ?,?,?.
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		// The argument count equals the number of ids, with no other parameters in the query.
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		// Ids are bound in the same index order used for the placeholders, starting at parameter
		// 1.
		for (int i = 0; i < _map.size(); i++) {
			final long _item = _map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex++;
		}
		// There is no ORDER BY, so tasks are added to each list in the order SQLite returns them.
		final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
		try {
			// getColumnIndex returns -1 instead of throwing. Without a contactId column, the lists
			// stay as they were, the method returns early, and the finally still closes the
			// cursor.
			final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contactId");
			if (_itemKeyIndex == -1) {
				return;
			}
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
			final int _cursorIndexOfIsNote = CursorUtil.getColumnIndexOrThrow(_cursor, "isNote");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
			final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
			final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
			final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
			final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
			final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
			final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
			final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
			final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
			final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
			final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTime");
			while (_cursor.moveToNext()) {
				final long _tmpKey = _cursor.getLong(_itemKeyIndex);
				// The row is added only when its contactId is a key in this map; the IN filter
				// already limits the rows to those keys.
				final ArrayList<Task> _tmpRelation = _map.get(_tmpKey);
				if (_tmpRelation != null) {
					final long _tmpUid;
					_tmpUid = _cursor.getLong(_cursorIndexOfUid);
					final long _tmpContactId;
					_tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
					final Long _tmpCategoryId;
					// Nullable Task columns map to boxed Long or Double values, so a NULL stays
					// null instead of turning into 0.
					if (_cursor.isNull(_cursorIndexOfCategoryId)) {
						_tmpCategoryId = null;
					} else {
						_tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
					}
					final int _tmpIsNote;
					_tmpIsNote = _cursor.getInt(_cursorIndexOfIsNote);
					final String _tmpTitle;
					if (_cursor.isNull(_cursorIndexOfTitle)) {
						_tmpTitle = null;
					} else {
						_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
					}
					final String _tmpDescription;
					if (_cursor.isNull(_cursorIndexOfDescription)) {
						_tmpDescription = null;
					} else {
						_tmpDescription = _cursor.getString(_cursorIndexOfDescription);
					}
					final String _tmpLocation;
					if (_cursor.isNull(_cursorIndexOfLocation)) {
						_tmpLocation = null;
					} else {
						_tmpLocation = _cursor.getString(_cursorIndexOfLocation);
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
					_tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
					final Long _tmpCompletedTime;
					if (_cursor.isNull(_cursorIndexOfCompletedTime)) {
						_tmpCompletedTime = null;
					} else {
						_tmpCompletedTime = _cursor.getLong(_cursorIndexOfCompletedTime);
					}
					// The Task constructor arguments follow the SELECT column order, from uid
					// through completedTime.
					final Task _item_1 = new Task(_tmpUid, _tmpContactId, _tmpCategoryId, _tmpIsNote, _tmpTitle, _tmpDescription, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpPriority, _tmpEventId, _tmpCalendar, _tmpReminder, _tmpCreated, _tmpLastModified, _tmpCompletedTime);
					// Appends to the list held in the map, which is the same object the grouped
					// readers later attach to each contact.
					_tmpRelation.add(_item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Returns an empty list, meaning this DAO declares no type converters for Room to supply.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
