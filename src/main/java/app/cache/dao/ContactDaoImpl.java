package app.cache.dao;

import android.database.Cursor;

import e.e.d_2;
import e.u.l_2;
import e.u.z0;
import e.w.d0;
import e.w.e0;
import e.w.q0;
import e.w.t0;
import e.w.w0;
import e.w.z;
import e.y.a.f_2;

import app.model.Contact;
import app.model.ContactGroupedTasks;
import app.model.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the Contact table. The summary queries also read the Task table and match each
 * task to a contact through Task.contactId. Every method works on the database passed to the
 * constructor.
 */
@SuppressWarnings("unchecked")
public final class ContactDaoImpl implements TaskDao {
	private final q0 database;
	private final e0<Contact> insertAdapter;
	private final d0<Contact> updateAdapter;
	private final w0 setExpandedStatement;
	private final w0 setTasksStatement;
	private final w0 setAllExpandedStatement;
	private final w0 updateRecentlyUsedStatement;
	private final w0 updatePhoneContactStatement;
	private final w0 deleteNonPhoneStatement;
	private final w0 clearLabelStatement;
	private final w0 updateLabelStatement;
	private final w0 updateLastModifiedStatement;
	private final w0 clearPhoneFlagStatement;

	/**
	 * Each SQL statement holder is built once here, and the methods below reuse it instead of
	 * rebuilding the SQL on every call.
	 */
	public ContactDaoImpl(q0 database) {
		this.database = database;
		this.insertAdapter = new e0<Contact>(database) {
			@Override
			public String d() {
				// INSERT OR IGNORE skips a row that would break a uniqueness or key constraint
				// instead of raising an error. nullif(?, 0) writes a uid of 0 as NULL, so 0 stands
				// for "no uid chosen yet". Any other uid is stored as given.
				return "INSERT OR IGNORE INTO `Contact` (`uid`,`id`,`labelId`,`name`,`number`,`email`,`image`,`lookupId`,`contactIdentity`,`expanded`,`notesVisible`,`historyVisible`,`tasks`,`lastModified`,`recentlyUsed`,`isFromPhone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void g(f_2 statement, Contact value) {
				// Positions 1 to 16 follow the column list above one for one. Adding, removing or
				// reordering a column needs the same change here.
				statement.q0(1, value.getUid());
				statement.q0(2, value.getId());
				statement.q0(3, value.getLabelId());
				// A null name goes through its own branch instead of being passed as a value.
				// Number, email, image and lookupId are handled the same way, and they are the
				// only nullable columns written here.
				if (value.getName() == null) {
					statement.r(4);
				} else {
					statement.l(4, value.getName());
				}
				if (value.getNumber() == null) {
					statement.r(5);
				} else {
					statement.l(5, value.getNumber());
				}
				if (value.getEmail() == null) {
					statement.r(6);
				} else {
					statement.l(6, value.getEmail());
				}
				if (value.getImage() == null) {
					statement.r(7);
				} else {
					statement.l(7, value.getImage());
				}
				if (value.getLookupId() == null) {
					statement.r(8);
				} else {
					statement.l(8, value.getLookupId());
				}
				// The contactIdentity column is filled from getIdentity.
				statement.q0(9, value.getIdentity());
				statement.q0(10, value.getExpanded());
				statement.q0(11, value.getNotesVisible());
				statement.q0(12, value.getHistoryVisible());
				statement.q0(13, value.getTasks());
				statement.q0(14, value.getLastModified());
				statement.q0(15, value.getRecentlyUsed());
				statement.q0(16, value.isFromPhone());
			}
		};
		new d0<Contact>(database) {
			@Override
			public String d() {
				return "DELETE FROM `Contact` WHERE `uid` = ?";
			}

			@Override
			public void g(f_2 statement, Contact value) {
				statement.q0(1, value.getUid());
			}
		};
		this.updateAdapter = new d0<Contact>(database) {
			@Override
			public String d() {
				// UPDATE OR ABORT stops this statement and undoes its changes when a constraint is
				// broken. The row is found by uid, and uid is also written back to itself in the
				// SET list.
				return "UPDATE OR ABORT `Contact` SET `uid` = ?,`id` = ?,`labelId` = ?,`name` = ?,`number` = ?,`email` = ?,`image` = ?,`lookupId` = ?,`contactIdentity` = ?,`expanded` = ?,`notesVisible` = ?,`historyVisible` = ?,`tasks` = ?,`lastModified` = ?,`recentlyUsed` = ?,`isFromPhone` = ? WHERE `uid` = ?";
			}

			@Override
			public void g(f_2 statement, Contact value) {
				// The first 16 positions mirror the insert's column order.
				statement.q0(1, value.getUid());
				statement.q0(2, value.getId());
				statement.q0(3, value.getLabelId());
				if (value.getName() == null) {
					statement.r(4);
				} else {
					statement.l(4, value.getName());
				}
				if (value.getNumber() == null) {
					statement.r(5);
				} else {
					statement.l(5, value.getNumber());
				}
				if (value.getEmail() == null) {
					statement.r(6);
				} else {
					statement.l(6, value.getEmail());
				}
				if (value.getImage() == null) {
					statement.r(7);
				} else {
					statement.l(7, value.getImage());
				}
				if (value.getLookupId() == null) {
					statement.r(8);
				} else {
					statement.l(8, value.getLookupId());
				}
				statement.q0(9, value.getIdentity());
				statement.q0(10, value.getExpanded());
				statement.q0(11, value.getNotesVisible());
				statement.q0(12, value.getHistoryVisible());
				statement.q0(13, value.getTasks());
				statement.q0(14, value.getLastModified());
				statement.q0(15, value.getRecentlyUsed());
				statement.q0(16, value.isFromPhone());
				// Position 17 is the WHERE uid = ? placeholder, so the row matched is the one
				// whose uid the Contact already carries.
				statement.q0(17, value.getUid());
			}
		};
		this.setExpandedStatement = new w0(database) {
			@Override
			public String d() {
				// Changes only the expanded flag, on rows matched by the id column, not by uid.
				return "UPDATE Contact SET expanded=? WHERE id = ?";
			}
		};
		new w0(database) {
			@Override
			public String d() {
				return "UPDATE Contact SET tasks=?, notesVisible=?, expanded=?, recentlyUsed=? WHERE id = ?";
			}
		};
		this.setTasksStatement = new w0(database) {
			@Override
			public String d() {
				// Touches only the tasks column. The summary queries that filter on tasks > 0 read
				// this stored value, not a count of Task rows.
				return "UPDATE Contact SET tasks=? WHERE id = ?";
			}
		};
		this.updateLastModifiedStatement = new w0(database) {
			@Override
			public String d() {
				// Parameters are 1 lastModified, 2 expanded, 3 id.
				return "UPDATE Contact SET lastModified=?, expanded=? WHERE id=?";
			}
		};
		this.updateRecentlyUsedStatement = new w0(database) {
			@Override
			public String d() {
				// Parameters are 1 recentlyUsed, 2 expanded, 3 id. recentlyUsed drives the DESC
				// ordering of the list queries, so a larger value moves the contact up.
				return "UPDATE Contact SET recentlyUsed=?, expanded=? WHERE id=?";
			}
		};
		this.setAllExpandedStatement = new w0(database) {
			@Override
			public String d() {
				// There is no WHERE clause, so every row gets the same expanded value.
				return "UPDATE Contact SET expanded=?";
			}
		};
		this.updatePhoneContactStatement = new w0(database) {
			@Override
			public String d() {
				// isFromPhone is forced to 1. labelId, lookupId, expanded, notesVisible,
				// historyVisible, tasks and recentlyUsed are left as they are.
				return "UPDATE Contact SET name= ?, number= ?, email= ?, image= ?, contactIdentity= ?, lastModified= ?, isFromPhone = 1 WHERE id= ?";
			}
		};
		new w0(database) {
			@Override
			public String d() {
				return "DELETE FROM Contact";
			}
		};
		this.clearPhoneFlagStatement = new w0(database) {
			@Override
			public String d() {
				// Every row except the one with id 1234567890 loses its isFromPhone mark.
				return "UPDATE Contact SET isFromPhone=0 WHERE id <> 1234567890";
			}
		};
		this.deleteNonPhoneStatement = new w0(database) {
			@Override
			public String d() {
				// A row is deleted only if all three conditions hold: it is not from the phone,
				// its id is not 1234567890, and no Task row points at it. Under SQL's NOT IN
				// rules, a single NULL contactId in Task makes the test match no row, so nothing
				// is deleted.
				return "DELETE FROM Contact WHERE isFromPhone=0 AND id <> 1234567890 AND id NOT IN (SELECT contactId FROM Task)";
			}
		};
		this.clearLabelStatement = new w0(database) {
			@Override
			public String d() {
				// Moves every contact on the given label to label 1.
				return "UPDATE Contact SET labelId= 1 WHERE labelId= ?";
			}
		};
		this.updateLabelStatement = new w0(database) {
			@Override
			public String d() {
				// Parameters are 1 the new labelId, 2 the contact id.
				return "UPDATE Contact SET labelId= ? WHERE id= ?";
			}
		};
	}

	@Override
	public void clearAll() {
		database.b();
		f_2 _stmt = this.deleteNonPhoneStatement.a();
		database.c();
		// Execution sits inside the try. The finally block below runs even if it throws, and the
		// call after it is reached only when execution succeeds.
		try {
			_stmt.O();
			database.D();
		} finally {
			database.h();
			this.deleteNonPhoneStatement.f(_stmt);
		}
	}

	@Override
	public void execute() {
		database.b();
		f_2 _stmt = this.clearPhoneFlagStatement.a();
		database.c();
		try {
			_stmt.O();
			database.D();
		} finally {
			database.h();
			this.clearPhoneFlagStatement.f(_stmt);
		}
	}

	@Override
	public void setPinned(long labelId) {
		database.b();
		f_2 _stmt = this.clearLabelStatement.a();
		_stmt.q0(1, labelId);
		database.c();
		try {
			_stmt.O();
			database.D();
		} finally {
			database.h();
			this.clearLabelStatement.f(_stmt);
		}
	}

	@Override
	public int updateLastModified(long id, long lastModified, int expanded) {
		database.b();
		f_2 _stmt = this.updateLastModifiedStatement.a();
		_stmt.q0(1, lastModified);
		_stmt.q0(2, expanded);
		_stmt.q0(3, id);
		database.c();
		try {
			final int _result = _stmt.O();
			database.D();
			return _result;
		} finally {
			database.h();
			this.updateLastModifiedStatement.f(_stmt);
		}
	}

	@Override
	public int countForLabel(long id, long labelId) {
		database.b();
		f_2 _stmt = this.updateLabelStatement.a();
		_stmt.q0(1, labelId);
		_stmt.q0(2, id);
		database.c();
		try {
			final int _result = _stmt.O();
			database.D();
			return _result;
		} finally {
			database.h();
			this.updateLabelStatement.f(_stmt);
		}
	}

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
		database.b();
		f_2 _stmt = this.updatePhoneContactStatement.a();
		if (name == null) {
			_stmt.r(1);
		} else {
			_stmt.l(1, name);
		}
		if (number == null) {
			_stmt.r(2);
		} else {
			_stmt.l(2, number);
		}
		if (email == null) {
			_stmt.r(3);
		} else {
			_stmt.l(3, email);
		}
		if (image == null) {
			_stmt.r(4);
		} else {
			_stmt.l(4, image);
		}
		// The position numbers follow the SET list: identity is 5, lastModified is 6, and the id
		// in the WHERE clause is 7.
		_stmt.q0(5, identity);
		_stmt.q0(6, lastModified);
		_stmt.q0(7, id);
		database.c();
		try {
			_stmt.O();
			database.D();
		} finally {
			database.h();
			this.updatePhoneContactStatement.f(_stmt);
		}
	}

	@Override
	public long insertContact(Contact task) {
		this.database.b();
		this.database.c();
		try {
			final long _result = insertAdapter.h(task);
			database.D();
			return _result;
		} finally {
			database.h();
		}
	}

	@Override
	public int updateContact(Contact task) {
		this.database.b();
		this.database.c();
		try {
			final int _result = updateAdapter.h(task);
			database.D();
			return _result;
		} finally {
			database.h();
		}
	}

	@Override
	public int countByState(long id, int expanded) {
		database.b();
		f_2 _stmt = this.setExpandedStatement.a();
		_stmt.q0(1, expanded);
		_stmt.q0(2, id);
		database.c();
		try {
			final int _result = _stmt.O();
			database.D();
			return _result;
		} finally {
			database.h();
			this.setExpandedStatement.f(_stmt);
		}
	}

	@Override
	public int countForNote(long id, long recentlyUsed, int expanded) {
		database.b();
		f_2 _stmt = this.updateRecentlyUsedStatement.a();
		_stmt.q0(1, recentlyUsed);
		_stmt.q0(2, expanded);
		_stmt.q0(3, id);
		database.c();
		try {
			final int _result = _stmt.O();
			database.D();
			return _result;
		} finally {
			database.h();
			this.updateRecentlyUsedStatement.f(_stmt);
		}
	}

	@Override
	public void deleteByState(int expanded) {
		this.database.b();
		f_2 _stmt = this.setAllExpandedStatement.a();
		_stmt.q0(1, expanded);
		this.database.c();
		try {
			_stmt.O();
			this.database.D();
		} finally {
			this.database.h();
			this.setAllExpandedStatement.f(_stmt);
		}
	}

	@Override
	public void setState(long id, int tasks) {
		this.database.b();
		f_2 _stmt = this.setTasksStatement.a();
		_stmt.q0(1, tasks);
		_stmt.q0(2, id);
		this.database.c();
		try {
			_stmt.O();
			this.database.D();
		} finally {
			this.database.h();
			this.setTasksStatement.f(_stmt);
		}
	}

	@Override
	public Contact getTaskById(long id) {
		// The 1 is the number of placeholders in the SQL.
		final t0 _statement = t0.h("SELECT * FROM Contact WHERE id = ?", 1);
		int _argIndex = 1;
		_statement.q0(_argIndex, id);
		this.database.b();
		Cursor _cursor = e.w.b1.c.b(this.database, _statement, false, null);
		try {
			int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
			int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
			int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
			int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
			int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
			int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
			int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
			int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
			int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
			int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
			int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
			int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
			int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
			int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
			int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
			int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
			final Contact _result;
			// moveToFirst returns false on an empty result, which leads to the null return below.
			if (_cursor.moveToFirst()) {
				final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
				final long _tmpId = _cursor.getLong(_cursorIndexOfId);
				final long _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
				final String _tmpName;
				// Text columns keep NULL as null. The integer columns below are read directly, so
				// a NULL there becomes 0.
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
				_result = new Contact(_tmpUid, _tmpId, _tmpLabelId, _tmpName, _tmpNumber, _tmpEmail, _tmpImage,
						_tmpLookupId, _tmpIdentity, _tmpExpanded, _tmpNotesVisible, _tmpHistoryVisible, _tmpTasks,
						_tmpLastModified, _tmpRecentlyUsed, _tmpIsFromPhone);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed before the statement, and both steps run even if reading a row
			// throws.
			_cursor.close();
			_statement.q();
		}
	}

	@Override
	public k.a.l3.g_2<List<Contact>> observeTasks() {
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 0);
		// Only Contact is named here, while the summary queries below name both Task and Contact.
		return z.a(this.database, false, new String[] { "Contact" }, new Callable<List<Contact>>() {
			@Override
			public List<Contact> call() throws Exception {
				final Cursor _cursor = e.w.b1.c.b(ContactDaoImpl.this.database, _statement, false, null);
				try {
					final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
					final int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
					final int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
					final int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
					final int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
					final int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
					final int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
					final int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
					final int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
					final int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
					final int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
					final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
					final int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
					final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
					final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
					final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
					// The list is sized from the cursor's row count up front.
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
					return _result;
				} finally {
					_cursor.close();
				}
			}

			// The statement is built once, outside call(), and reused on every run. Only finalize
			// acts on it afterwards.
			@Override
			public void finalize() {
				_statement.q();
			}
		});
	}

	@Override
	public k.a.l3.g_2<List<ContactGroupedTasks>> observeTaskSummaries() {
		final String _sql = "SELECT * FROM Contact WHERE id IN (SELECT contactId from Task where completedTime>0 group by contactId) ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 0);
		return z.a(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				// The contact query and the task query in fillTasks both run between this call and
				// the one in the finally block below. The call after the loop is reached only on
				// success.
				ContactDaoImpl.this.database.c();
				try {
					final Cursor _cursor = e.w.b1.c.b(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
						final int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
						final int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
						final int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
						final int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
						final int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
						final int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
						final int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
						final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
						// First pass: each distinct contact id is stored as a key with an empty
						// list. This lets fillTasks run one query for all of them instead of one
						// per contact.
						final d_2<ArrayList<Task>> _collectionTasks = new d_2<ArrayList<Task>>();
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.g(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.l(_tmpKey, _tmpTasksCollection);
							}
						}
						// Rewinds to before the first row. Without this, the second loop's
						// moveToNext would find nothing and the result would be empty.
						_cursor.moveToPosition(-1);
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
							// The contact becomes null only when every column of the row is NULL.
							// A row with any value set is read in full.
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
							// The id is read again to find the list filled by fillTasks. A missing
							// entry falls back to a new empty list, so the task list is never
							// null.
							ArrayList<Task> _tmpTasksCollection_1 = null;
							final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
							_tmpTasksCollection_1 = _collectionTasks.g(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						// Reached only after every row has been read. The inner finally then
						// closes the cursor, and the outer one makes its database call.
						ContactDaoImpl.this.database.D();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.h();
				}
			}

			@Override
			public void finalize() {
				_statement.q();
			}
		});
	}

	@Override
	public k.a.l3.g_2<List<ContactGroupedTasks>> observeTaskSummariesByState() {
		final String _sql = "SELECT * FROM Contact WHERE id IN (SELECT contactId from Task group by contactId) ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 0);
		return z.a(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				ContactDaoImpl.this.database.c();
				try {
					final Cursor _cursor = e.w.b1.c.b(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
						final int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
						final int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
						final int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
						final int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
						final int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
						final int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
						final int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
						final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
						final d_2<ArrayList<Task>> _collectionTasks = new d_2<ArrayList<Task>>();
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.g(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.l(_tmpKey, _tmpTasksCollection);
							}
						}
						_cursor.moveToPosition(-1);
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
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
							_tmpTasksCollection_1 = _collectionTasks.g(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						ContactDaoImpl.this.database.D();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.h();
				}
			}

			@Override
			public void finalize() {
				_statement.q();
			}
		});
	}

	@Override
	public k.a.l3.g_2<List<ContactGroupedTasks>> observeTaskSummariesByNote(long labelId) {
		// Like observeTaskSummaries with an added labelId filter. labelId is bound once here, so
		// every later run uses the same label.
		final String _sql = "SELECT * FROM Contact WHERE id IN (SELECT contactId from Task where completedTime>0 group by contactId) AND labelId=? ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 1);
		int _argIndex = 1;
		_statement.q0(_argIndex, labelId);
		return z.a(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				ContactDaoImpl.this.database.c();
				try {
					final Cursor _cursor = e.w.b1.c.b(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
						final int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
						final int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
						final int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
						final int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
						final int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
						final int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
						final int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
						final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
						final d_2<ArrayList<Task>> _collectionTasks = new d_2<ArrayList<Task>>();
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.g(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.l(_tmpKey, _tmpTasksCollection);
							}
						}
						_cursor.moveToPosition(-1);
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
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
							_tmpTasksCollection_1 = _collectionTasks.g(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						ContactDaoImpl.this.database.D();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.h();
				}
			}

			@Override
			public void finalize() {
				_statement.q();
			}
		});
	}

	@Override
	public k.a.l3.g_2<List<ContactGroupedTasks>> observeTaskSummariesByLabel(long labelId) {
		// Filters on the tasks column stored in Contact, not on Task rows. A contact with tasks >
		// 0 but no matching Task rows still appears, with an empty list.
		final String _sql = "SELECT * FROM Contact WHERE tasks > 0 AND labelId=? ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 1);
		int _argIndex = 1;
		_statement.q0(_argIndex, labelId);
		return z.a(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				ContactDaoImpl.this.database.c();
				try {
					final Cursor _cursor = e.w.b1.c.b(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
						final int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
						final int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
						final int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
						final int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
						final int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
						final int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
						final int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
						final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
						final d_2<ArrayList<Task>> _collectionTasks = new d_2<ArrayList<Task>>();
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.g(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.l(_tmpKey, _tmpTasksCollection);
							}
						}
						_cursor.moveToPosition(-1);
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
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
							_tmpTasksCollection_1 = _collectionTasks.g(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						ContactDaoImpl.this.database.D();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.h();
				}
			}

			@Override
			public void finalize() {
				_statement.q();
			}
		});
	}

	@Override
	public k.a.l3.g_2<List<ContactGroupedTasks>> observeActive() {
		// Same tasks > 0 rule as above, without the label filter.
		final String _sql = "SELECT * FROM Contact WHERE tasks > 0 ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 0);
		return z.a(this.database, true, new String[] { "Task", "Contact" }, new Callable<List<ContactGroupedTasks>>() {
			@Override
			public List<ContactGroupedTasks> call() throws Exception {
				ContactDaoImpl.this.database.c();
				try {
					final Cursor _cursor = e.w.b1.c.b(ContactDaoImpl.this.database, _statement, true, null);
					try {
						final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
						final int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
						final int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
						final int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
						final int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
						final int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
						final int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
						final int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
						final int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
						final int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
						final int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
						final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
						final d_2<ArrayList<Task>> _collectionTasks = new d_2<ArrayList<Task>>();
						while (_cursor.moveToNext()) {
							final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
							ArrayList<Task> _tmpTasksCollection = _collectionTasks.g(_tmpKey);
							if (_tmpTasksCollection == null) {
								_tmpTasksCollection = new ArrayList<Task>();
								_collectionTasks.l(_tmpKey, _tmpTasksCollection);
							}
						}
						_cursor.moveToPosition(-1);
						ContactDaoImpl.this.fillTasks(_collectionTasks);
						final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final ContactGroupedTasks _item;
							final Contact _tmpContact;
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
							_tmpTasksCollection_1 = _collectionTasks.g(_tmpKey_1);
							if (_tmpTasksCollection_1 == null) {
								_tmpTasksCollection_1 = new ArrayList<Task>();
							}
							_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
							_result.add(_item);
						}
						ContactDaoImpl.this.database.D();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					ContactDaoImpl.this.database.h();
				}
			}

			@Override
			public void finalize() {
				_statement.q();
			}
		});
	}

	@Override
	public z0<Integer, Contact> getPagedAll() {
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 0);
		return (z0) new l_2.b<Integer, Contact>() {
			@Override
			public e.w.a1.a<Contact> d() {
				return new e.w.a1.a<Contact>(ContactDaoImpl.this.database, _statement, true, false, "Contact") {
					@Override
					public List<Contact> o(final Cursor cursor) {
						final int _cursorIndexOfUid = e.w.b1.b.e(cursor, "uid");
						final int _cursorIndexOfId = e.w.b1.b.e(cursor, "id");
						final int _cursorIndexOfLabelId = e.w.b1.b.e(cursor, "labelId");
						final int _cursorIndexOfName = e.w.b1.b.e(cursor, "name");
						final int _cursorIndexOfNumber = e.w.b1.b.e(cursor, "number");
						final int _cursorIndexOfEmail = e.w.b1.b.e(cursor, "email");
						final int _cursorIndexOfImage = e.w.b1.b.e(cursor, "image");
						final int _cursorIndexOfLookupId = e.w.b1.b.e(cursor, "lookupId");
						final int _cursorIndexOfIdentity = e.w.b1.b.e(cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = e.w.b1.b.e(cursor, "expanded");
						final int _cursorIndexOfNotesVisible = e.w.b1.b.e(cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(cursor, "historyVisible");
						final int _cursorIndexOfTasks = e.w.b1.b.e(cursor, "tasks");
						final int _cursorIndexOfLastModified = e.w.b1.b.e(cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(cursor, "isFromPhone");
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
		}.a().invoke();
	}

	@Override
	public z0<Integer, Contact> getPagedByName(String selector) {
		// No wildcards are added here. A selector of "Ann" matches only a name equal to "Ann",
		// since SQLite's LIKE ignores ASCII case, while "%Ann%" matches any name containing it. A
		// null selector makes LIKE yield NULL, so no rows come back. Id 1234567890 is always
		// excluded.
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 AND name LiKe ? ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 1);
		int _argIndex = 1;
		if (selector == null) {
			_statement.r(_argIndex);
		} else {
			_statement.l(_argIndex, selector);
		}
		return (z0) new l_2.b<Integer, Contact>() {
			@Override
			public e.w.a1.a<Contact> d() {
				return new e.w.a1.a<Contact>(ContactDaoImpl.this.database, _statement, true, false, "Contact") {
					@Override
					public List<Contact> o(final Cursor cursor) {
						final int _cursorIndexOfUid = e.w.b1.b.e(cursor, "uid");
						final int _cursorIndexOfId = e.w.b1.b.e(cursor, "id");
						final int _cursorIndexOfLabelId = e.w.b1.b.e(cursor, "labelId");
						final int _cursorIndexOfName = e.w.b1.b.e(cursor, "name");
						final int _cursorIndexOfNumber = e.w.b1.b.e(cursor, "number");
						final int _cursorIndexOfEmail = e.w.b1.b.e(cursor, "email");
						final int _cursorIndexOfImage = e.w.b1.b.e(cursor, "image");
						final int _cursorIndexOfLookupId = e.w.b1.b.e(cursor, "lookupId");
						final int _cursorIndexOfIdentity = e.w.b1.b.e(cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = e.w.b1.b.e(cursor, "expanded");
						final int _cursorIndexOfNotesVisible = e.w.b1.b.e(cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(cursor, "historyVisible");
						final int _cursorIndexOfTasks = e.w.b1.b.e(cursor, "tasks");
						final int _cursorIndexOfLastModified = e.w.b1.b.e(cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(cursor, "isFromPhone");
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
		}.a().invoke();
	}

	@Override
	public z0<Integer, Contact> getPagedByLabel(long labelId) {
		// Same ordering and exclusion as getPagedAll, restricted to one labelId.
		final String _sql = "SELECT * FROM Contact WHERE id <> 1234567890 AND labelId= ? ORDER BY recentlyUsed DESC";
		final t0 _statement = t0.h(_sql, 1);
		int _argIndex = 1;
		_statement.q0(_argIndex, labelId);
		return (z0) new l_2.b<Integer, Contact>() {
			@Override
			public e.w.a1.a<Contact> d() {
				return new e.w.a1.a<Contact>(ContactDaoImpl.this.database, _statement, false, false, "Contact") {
					@Override
					public List<Contact> o(final Cursor cursor) {
						final int _cursorIndexOfUid = e.w.b1.b.e(cursor, "uid");
						final int _cursorIndexOfId = e.w.b1.b.e(cursor, "id");
						final int _cursorIndexOfLabelId = e.w.b1.b.e(cursor, "labelId");
						final int _cursorIndexOfName = e.w.b1.b.e(cursor, "name");
						final int _cursorIndexOfNumber = e.w.b1.b.e(cursor, "number");
						final int _cursorIndexOfEmail = e.w.b1.b.e(cursor, "email");
						final int _cursorIndexOfImage = e.w.b1.b.e(cursor, "image");
						final int _cursorIndexOfLookupId = e.w.b1.b.e(cursor, "lookupId");
						final int _cursorIndexOfIdentity = e.w.b1.b.e(cursor, "contactIdentity");
						final int _cursorIndexOfExpanded = e.w.b1.b.e(cursor, "expanded");
						final int _cursorIndexOfNotesVisible = e.w.b1.b.e(cursor, "notesVisible");
						final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(cursor, "historyVisible");
						final int _cursorIndexOfTasks = e.w.b1.b.e(cursor, "tasks");
						final int _cursorIndexOfLastModified = e.w.b1.b.e(cursor, "lastModified");
						final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(cursor, "recentlyUsed");
						final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(cursor, "isFromPhone");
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
		}.a().invoke();
	}

	@Override
	public List<ContactGroupedTasks> getTaskSummaries() {
		final String _sql = "SELECT * FROM Contact";
		final t0 _statement = t0.h(_sql, 0);
		this.database.b();
		this.database.c();
		try {
			final Cursor _cursor = e.w.b1.c.b(this.database, _statement, true, null);
			try {
				final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
				final int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
				final int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
				final int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
				final int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
				final int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
				final int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
				final int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
				final int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
				final int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
				final int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
				final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
				final int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
				final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
				final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
				final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
				final d_2<ArrayList<Task>> _collectionTasks = new d_2<ArrayList<Task>>();
				while (_cursor.moveToNext()) {
					final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
					ArrayList<Task> _tmpTasksCollection = _collectionTasks.g(_tmpKey);
					if (_tmpTasksCollection == null) {
						_tmpTasksCollection = new ArrayList<Task>();
						_collectionTasks.l(_tmpKey, _tmpTasksCollection);
					}
				}
				_cursor.moveToPosition(-1);
				fillTasks(_collectionTasks);
				final List<ContactGroupedTasks> _result = new ArrayList<ContactGroupedTasks>(_cursor.getCount());
				while (_cursor.moveToNext()) {
					final ContactGroupedTasks _item;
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
					_tmpTasksCollection_1 = _collectionTasks.g(_tmpKey_1);
					if (_tmpTasksCollection_1 == null) {
						_tmpTasksCollection_1 = new ArrayList<Task>();
					}
					_item = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
					_result.add(_item);
				}
				this.database.D();
				return _result;
			} finally {
				_cursor.close();
				_statement.q();
			}
		} finally {
			this.database.h();
		}
	}

	@Override
	public ContactGroupedTasks getTaskSummaryById(long id) {
		final String _sql = "SELECT * FROM Contact WHERE id = ?";
		final t0 _statement = t0.h(_sql, 1);
		int _argIndex = 1;
		_statement.q0(_argIndex, id);
		this.database.b();
		this.database.c();
		try {
			final Cursor _cursor = e.w.b1.c.b(this.database, _statement, true, null);
			try {
				final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
				final int _cursorIndexOfId = e.w.b1.b.e(_cursor, "id");
				final int _cursorIndexOfLabelId = e.w.b1.b.e(_cursor, "labelId");
				final int _cursorIndexOfName = e.w.b1.b.e(_cursor, "name");
				final int _cursorIndexOfNumber = e.w.b1.b.e(_cursor, "number");
				final int _cursorIndexOfEmail = e.w.b1.b.e(_cursor, "email");
				final int _cursorIndexOfImage = e.w.b1.b.e(_cursor, "image");
				final int _cursorIndexOfLookupId = e.w.b1.b.e(_cursor, "lookupId");
				final int _cursorIndexOfIdentity = e.w.b1.b.e(_cursor, "contactIdentity");
				final int _cursorIndexOfExpanded = e.w.b1.b.e(_cursor, "expanded");
				final int _cursorIndexOfNotesVisible = e.w.b1.b.e(_cursor, "notesVisible");
				final int _cursorIndexOfHistoryVisible = e.w.b1.b.e(_cursor, "historyVisible");
				final int _cursorIndexOfTasks = e.w.b1.b.e(_cursor, "tasks");
				final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
				final int _cursorIndexOfRecentlyUsed = e.w.b1.b.e(_cursor, "recentlyUsed");
				final int _cursorIndexOfIsFromPhone = e.w.b1.b.e(_cursor, "isFromPhone");
				final d_2<ArrayList<Task>> _collectionTasks = new d_2<ArrayList<Task>>();
				while (_cursor.moveToNext()) {
					final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
					ArrayList<Task> _tmpTasksCollection = _collectionTasks.g(_tmpKey);
					if (_tmpTasksCollection == null) {
						_tmpTasksCollection = new ArrayList<Task>();
						_collectionTasks.l(_tmpKey, _tmpTasksCollection);
					}
				}
				_cursor.moveToPosition(-1);
				fillTasks(_collectionTasks);
				final ContactGroupedTasks _result;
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
					_tmpTasksCollection_1 = _collectionTasks.g(_tmpKey_1);
					if (_tmpTasksCollection_1 == null) {
						_tmpTasksCollection_1 = new ArrayList<Task>();
					}
					_result = new ContactGroupedTasks(_tmpContact, _tmpTasksCollection_1);
				} else {
					_result = null;
				}
				this.database.D();
				return _result;
			} finally {
				_cursor.close();
				_statement.q();
			}
		} finally {
			this.database.h();
		}
	}

	// Loads the tasks of every contact id in the map; more than 999 ids are handled in batches of 999.
	private void fillTasks(d_2<ArrayList<Task>> _map) {
		// An empty map returns at once, so no query with an empty IN () list is ever built.
		if (_map.j()) {
			return;
		}
		// 999 matches SQLite's long-standing default limit on bound parameters per statement, and
		// each id takes one parameter. For example, 2500 ids run as batches of 999, 999 and 502.
		if (_map.p() > 999) {
			d_2<ArrayList<Task>> _tmpInnerMap = new d_2<ArrayList<Task>>(999);
			int _tmpIndex = 0;
			int _mapIndex = 0;
			final int _limit = _map.p();
			while (_mapIndex < _limit) {
				_tmpInnerMap.l(_map.k(_mapIndex), _map.r(_mapIndex));
				_mapIndex++;
				_tmpIndex++;
				// A full batch is sent and a fresh map is started. The leftover check after the
				// loop sends the last, partial batch.
				if (_tmpIndex == 999) {
					fillTasks(_tmpInnerMap);
					_tmpInnerMap = new d_2<ArrayList<Task>>(999);
					_tmpIndex = 0;
				}
			}
			if (_tmpIndex > 0) {
				fillTasks(_tmpInnerMap);
			}
			// This return keeps the single-query path below from also running on the whole map
			// after batching.
			return;
		}
		final StringBuilder _stringBuilder = e.w.b1.f_2.b();
		_stringBuilder.append("SELECT `uid`,`contactId`,`categoryId`,`isNote`,`title`,`description`,`location`,`latitude`,`longitude`,`priority`,`eventId`,`calendar`,`reminder`,`created`,`lastModified`,`completedTime` FROM `Task` WHERE `contactId` IN (");
		final int _inputSize = _map.p();
		e.w.b1.f_2.a(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		// There is one bound value per id and no other placeholder, hence 0 plus the input size.
		final int _argCount = 0 + _inputSize;
		final t0 _stmt = t0.h(_sql, _argCount);
		// Placeholder numbering starts at 1, and ids are bound in the map's index order.
		int _argIndex = 1;
		for (int i = 0; i < _map.p(); i++) {
			final long _item = _map.k(i);
			_stmt.q0(_argIndex, _item);
			_argIndex++;
		}
		final Cursor _cursor = e.w.b1.c.b(this.database, _stmt, false, null);
		try {
			final int _itemKeyIndex = e.w.b1.b.d(_cursor, "contactId");
			// When no contactId column is found, the method returns and leaves every list as it
			// was, which is empty for the fresh keys made by the callers.
			if (_itemKeyIndex == -1) {
				return;
			}
			final int _cursorIndexOfUid = e.w.b1.b.e(_cursor, "uid");
			final int _cursorIndexOfContactId = e.w.b1.b.e(_cursor, "contactId");
			final int _cursorIndexOfCategoryId = e.w.b1.b.e(_cursor, "categoryId");
			final int _cursorIndexOfIsNote = e.w.b1.b.e(_cursor, "isNote");
			final int _cursorIndexOfTitle = e.w.b1.b.e(_cursor, "title");
			final int _cursorIndexOfDescription = e.w.b1.b.e(_cursor, "description");
			final int _cursorIndexOfLocation = e.w.b1.b.e(_cursor, "location");
			final int _cursorIndexOfLatitude = e.w.b1.b.e(_cursor, "latitude");
			final int _cursorIndexOfLongitude = e.w.b1.b.e(_cursor, "longitude");
			final int _cursorIndexOfPriority = e.w.b1.b.e(_cursor, "priority");
			final int _cursorIndexOfEventId = e.w.b1.b.e(_cursor, "eventId");
			final int _cursorIndexOfCalendar = e.w.b1.b.e(_cursor, "calendar");
			final int _cursorIndexOfReminder = e.w.b1.b.e(_cursor, "reminder");
			final int _cursorIndexOfCreated = e.w.b1.b.e(_cursor, "created");
			final int _cursorIndexOfLastModified = e.w.b1.b.e(_cursor, "lastModified");
			final int _cursorIndexOfCompletedTime = e.w.b1.b.e(_cursor, "completedTime");
			while (_cursor.moveToNext()) {
				final long _tmpKey = _cursor.getLong(_itemKeyIndex);
				final ArrayList<Task> _tmpRelation = _map.g(_tmpKey);
				// Rows whose contactId is not a key of this map are skipped.
				if (_tmpRelation != null) {
					final long _tmpUid;
					_tmpUid = _cursor.getLong(_cursorIndexOfUid);
					final long _tmpContactId;
					_tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
					// Nullable Task columns are read into Long and Double, so a NULL stays null
					// instead of becoming 0.
					final Long _tmpCategoryId;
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
					final Task _item_1 = new Task(_tmpUid, _tmpContactId, _tmpCategoryId, _tmpIsNote, _tmpTitle, _tmpDescription, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpPriority, _tmpEventId, _tmpCalendar, _tmpReminder, _tmpCreated, _tmpLastModified, _tmpCompletedTime);
					_tmpRelation.add(_item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Returns an empty list that cannot be modified.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
