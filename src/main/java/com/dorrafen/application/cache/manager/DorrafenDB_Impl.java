/*
 * Implements the DorrafenDB Room database over five tables: Category, Contact, Task, Attachment
 * and Label. createOpenHelper gives Room's open helper a delegate that creates, drops, opens and
 * validates the schema. In that schema, Contact rows point at Label, Task rows at Contact ids and
 * Attachment rows at Task. Opening stores the connection in mDatabase, switches on foreign keys
 * and starts the invalidation tracker over the same five tables, then runs the registered
 * callbacks. Each DAO is built on first request and bound to this database, and clearAllTables
 * empties all five tables in one transaction before compacting the file.
 */
package com.dorrafen.application.cache.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.AttachmentDao;
import app.cache.dao.AttachmentDaoImpl;
import app.cache.dao.CategoryDao;
import app.cache.dao.CategoryDaoImpl;
import app.cache.dao.ContactDao;
import app.cache.dao.ContactDaoImpl;
import app.cache.dao.LabelDao;
import app.cache.dao.LabelDaoImpl;
import app.cache.dao.TaskDao;
import app.cache.dao.TaskDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DorrafenDB_Impl extends DorrafenDB {
   /**
    * Each DAO field stays null until its accessor first runs. Being volatile, the field lets the
    * unlocked read in that accessor see a fully built DAO that another thread stored.
    */
   public volatile CategoryDao categoryDao;
   public volatile ContactDao contactDao;
   public volatile TaskDao taskDao;
   public volatile AttachmentDao attachmentDao;
   public volatile LabelDao labelDao;

   // Accessors used by the open-helper delegate below.
   public static List getDropCallbacksCheck(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   /**
    * Every callback getter here returns the same mCallbacks list. The delegate calls them for a
    * null check, for the size and for each element, and treats null as no callbacks registered.
    */
   public static List getDropCallbacksSize(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getOpenCallbacks(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getDropCallbacks(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCreateCallbacksCheck(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCreateCallbacksSize(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCreateCallbacks(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   /**
    * Stores the opened connection in mDatabase so RoomDatabase's own methods use it, and returns
    * the argument unchanged.
    */
   public static SupportSQLiteDatabase setDatabase(DorrafenDB_Impl impl, SupportSQLiteDatabase database) {
      impl.mDatabase = database;
      return database;
   }

   /**
    * Lets the delegate's onOpen start invalidation tracking on this connection; onOpen calls it
    * only after foreign keys are switched on.
    */
   public static void runOnOpenInternal(DorrafenDB_Impl impl, SupportSQLiteDatabase database) {
      impl.internalInitInvalidationTracker(database);
   }

   public static List getOpenCallbacksCheck(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getOpenCallbacksSize(DorrafenDB_Impl impl) {
      return impl.mCallbacks;
   }

   /**
    * Uses double-checked creation. The first test skips locking once the DAO exists, and the
    * second test under the lock stops two racing threads from each building one, so every caller
    * gets the same instance.
    */
   @Override
   public AttachmentDao attachmentDao() {
      if (this.attachmentDao != null) {
         return this.attachmentDao;
      } else {
         synchronized (this) {
            if (this.attachmentDao == null) {
               this.attachmentDao = new AttachmentDaoImpl(this);
            }

            return this.attachmentDao;
         }
      }
   }

   /**
    * Same double-checked creation as attachmentDao, yielding one CategoryDaoImpl per database.
    */
   @Override
   public CategoryDao categoryDao() {
      if (this.categoryDao != null) {
         return this.categoryDao;
      } else {
         synchronized (this) {
            if (this.categoryDao == null) {
               this.categoryDao = new CategoryDaoImpl(this);
            }

            return this.categoryDao;
         }
      }
   }

   /**
    * Same double-checked creation as attachmentDao, yielding one ContactDaoImpl per database.
    */
   @Override
   public ContactDao contactDao() {
      if (this.contactDao != null) {
         return this.contactDao;
      } else {
         synchronized (this) {
            if (this.contactDao == null) {
               this.contactDao = new ContactDaoImpl(this);
            }

            return this.contactDao;
         }
      }
   }

   /**
    * Same double-checked creation as attachmentDao, yielding one LabelDaoImpl per database.
    */
   @Override
   public LabelDao labelDao() {
      if (this.labelDao != null) {
         return this.labelDao;
      } else {
         synchronized (this) {
            if (this.labelDao == null) {
               this.labelDao = new LabelDaoImpl(this);
            }

            return this.labelDao;
         }
      }
   }

   /**
    * Same double-checked creation as attachmentDao, yielding one TaskDaoImpl per database.
    */
   @Override
   public TaskDao taskDao() {
      if (this.taskDao != null) {
         return this.taskDao;
      } else {
         synchronized (this) {
            if (this.taskDao == null) {
               this.taskDao = new TaskDaoImpl(this);
            }

            return this.taskDao;
         }
      }
   }

   /**
    * Deletes every row of the five tables in one transaction, so a failure part way rolls all the
    * deletes back; the tables themselves and room_master_table stay. It must run off the main
    * thread, as the assert enforces.
    */
   @Override
   public void clearAllTables() {
      // Children first is not needed: foreign keys are checked only at commit.
      super.assertNotMainThread();
      // The writable connection is held in a local because the finally block reuses it for the
      // checkpoint and VACUUM once the transaction has ended.
      SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         database.execSQL("PRAGMA defer_foreign_keys = TRUE");
         database.execSQL("DELETE FROM `Category`");
         database.execSQL("DELETE FROM `Contact`");
         database.execSQL("DELETE FROM `Task`");
         database.execSQL("DELETE FROM `Attachment`");
         database.execSQL("DELETE FROM `Label`");
         // Without this call endTransaction rolls back, which is what happens when any DELETE
         // throws.
         super.setTransactionSuccessful();
      } finally {
         // endTransaction must come first, since the checkpoint and VACUUM below have to run
         // outside the transaction.
         super.endTransaction();
         // A full WAL checkpoint copies logged pages into the main file so that VACUUM can then
         // shrink it. The cursor is closed at once because only the side effect is wanted.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite refuses VACUUM inside a transaction. When a caller already holds an outer
         // transaction, the endTransaction above does not end it, so VACUUM is skipped.
         if (!database.inTransaction()) {
            database.execSQL("VACUUM");
         }
      }
   }

   /**
    * Tracks writes to the five tables so observers get change notifications; the two empty maps
    * mean no table is reached through a shadow table or a view.
    */
   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTables, viewTables, "Category", "Contact", "Task", "Attachment", "Label");
   }

   /**
    * RoomOpenHelper wraps the delegate below and, on open, chooses between creating, migrating or
    * validating the schema; the configured factory then builds the platform helper with it as
    * callback.
    */
   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // 26 is the schema version. Of the two strings after the delegate, the first is the identity
      // hash and must equal the one createAllTables writes into room_master_table.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
         @Override
         public void createAllTables(SupportSQLiteDatabase database) {
            // Creation order does not matter even though Contact names Label before Label exists,
            // because SQLite resolves foreign keys when rows are written, not when tables are
            // created.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `tasks` INTEGER NOT NULL DEFAULT 0, `expanded` INTEGER NOT NULL DEFAULT 0, `historyVisible` INTEGER NOT NULL DEFAULT 0, `notesVisible` INTEGER NOT NULL DEFAULT 1, `lastModified` INTEGER NOT NULL DEFAULT 0, `recentlyUsed` INTEGER NOT NULL DEFAULT 0)");
            // With foreign keys on, a Contact inserted without labelId takes 1, so it needs a
            // Label whose uid is 1 when the check runs.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `labelId` INTEGER NOT NULL DEFAULT 1, `name` TEXT, `number` TEXT, `email` TEXT, `image` TEXT, `lookupId` TEXT, `contactIdentity` INTEGER NOT NULL DEFAULT 1, `expanded` INTEGER NOT NULL DEFAULT 0, `notesVisible` INTEGER NOT NULL DEFAULT 1, `historyVisible` INTEGER NOT NULL DEFAULT 0, `tasks` INTEGER NOT NULL DEFAULT 0, `lastModified` INTEGER NOT NULL DEFAULT 0, `recentlyUsed` INTEGER NOT NULL DEFAULT 0, `isFromPhone` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`labelId`) REFERENCES `Label`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // This unique index is what lets Task.contactId reference Contact.id. SQLite needs a
            // parent key to be a primary key or uniquely indexed; without the index, Task writes
            // fail with a foreign key mismatch.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `Index_ContactId` ON `Contact` (`id`)");
            // Indexes on child columns such as labelId, contactId and taskId let SQLite find
            // referencing rows without a full scan when a parent row changes or is deleted.
            database.execSQL("CREATE INDEX IF NOT EXISTS `Index_Contact_labelId` ON `Contact` (`labelId`)");
            // contactId has a fixed default, so a Task inserted without one still needs a Contact
            // row with that id. categoryId is nullable and carries no foreign key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` INTEGER NOT NULL DEFAULT 1234567890, `categoryId` INTEGER, `isNote` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `description` TEXT, `location` TEXT, `latitude` REAL DEFAULT 0.0, `longitude` REAL DEFAULT 0.0, `priority` INTEGER NOT NULL DEFAULT 0, `eventId` INTEGER, `calendar` INTEGER, `reminder` INTEGER, `created` INTEGER NOT NULL DEFAULT 0, `lastModified` INTEGER NOT NULL DEFAULT 0, `completedTime` INTEGER DEFAULT 0, FOREIGN KEY(`contactId`) REFERENCES `Contact`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Task_contactId` ON `Task` (`contactId`)");
            // ON DELETE NO ACTION means that deleting a Task which still has attachments fails,
            // because foreign keys are enforced.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Attachment` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `image` TEXT NOT NULL, `imageBackup` TEXT, FOREIGN KEY(`taskId`) REFERENCES `Task`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Attachment_taskId` ON `Attachment` (`taskId`)");
            // orderPosition is NOT NULL with no default, so every Label insert must supply it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Label` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `orderPosition` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL DEFAULT 0, `recentlyUsed` INTEGER NOT NULL DEFAULT 0)");
            // RoomOpenHelper reads this row on later opens and compares it with the identity hash
            // passed to its constructor.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c75980864285455b8fd71bdab95919ca')");
         }

         // Drops all five tables, then tells each registered callback about the destructive
         // migration. The list size is read once, before the loop starts.
         @Override
         public void dropAllTables(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `Category`");
            database.execSQL("DROP TABLE IF EXISTS `Contact`");
            database.execSQL("DROP TABLE IF EXISTS `Task`");
            database.execSQL("DROP TABLE IF EXISTS `Attachment`");
            database.execSQL("DROP TABLE IF EXISTS `Label`");
            List callbacks = DorrafenDB_Impl.getDropCallbacksCheck(DorrafenDB_Impl.this);
            if (callbacks != null) {
               callbacks = DorrafenDB_Impl.getDropCallbacksSize(DorrafenDB_Impl.this);
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)DorrafenDB_Impl.getDropCallbacks(DorrafenDB_Impl.this).get(i)).onDestructiveMigration(database);
               }
            }

         }

         // Runs after createAllTables on a new database, so each callback's onCreate already sees
         // the tables.
         @Override
         public void onCreate(SupportSQLiteDatabase database) {
            List callbacks = DorrafenDB_Impl.getCreateCallbacksCheck(DorrafenDB_Impl.this);
            if (callbacks != null) {
               callbacks = DorrafenDB_Impl.getCreateCallbacksSize(DorrafenDB_Impl.this);
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)DorrafenDB_Impl.getCreateCallbacks(DorrafenDB_Impl.this).get(i)).onCreate(database);
               }
            }

         }

         // Order matters here. mDatabase is set first so the tracker and the callbacks work
         // through this connection, and foreign keys come next because SQLite keeps them off on
         // each new connection by default.
         @Override
         public void onOpen(SupportSQLiteDatabase database) {
            DorrafenDB_Impl.setDatabase(DorrafenDB_Impl.this, database);
            database.execSQL("PRAGMA foreign_keys = ON");
            DorrafenDB_Impl.runOnOpenInternal(DorrafenDB_Impl.this, database);
            // Callbacks run last, so they get a connection with foreign keys and invalidation
            // tracking already in place.
            List callbacks = DorrafenDB_Impl.getOpenCallbacksCheck(DorrafenDB_Impl.this);
            if (callbacks != null) {
               callbacks = DorrafenDB_Impl.getOpenCallbacksSize(DorrafenDB_Impl.this);
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)DorrafenDB_Impl.getOpenCallbacks(DorrafenDB_Impl.this).get(i)).onOpen(database);
               }
            }

         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase database) {
         }

         // Removes Room's FTS sync triggers before migrations run; none of the tables created here
         // is an FTS table.
         @Override
         public void onPreMigrate(SupportSQLiteDatabase database) {
            DBUtil.dropFtsSyncTriggers(database);
         }

         // Checks the tables in the order Category, Contact, Task, Attachment, Label, comparing an
         // expected TableInfo with what TableInfo.read finds on disk. The first mismatch returns
         // an invalid result whose message shows both versions, and the result is valid only when
         // all five match.
         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            HashMap<String, TableInfo.Column> categoryColumns = new HashMap<>(8);
            // Column arguments are name, SQL type, not-null flag, primary key position (1 for uid,
            // 0 otherwise), default as SQL text, and the definition's origin. For example,
            // notesVisible expects NOT NULL with default "1", matching DEFAULT 1 in
            // createAllTables.
            categoryColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
            categoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            categoryColumns.put("tasks", new TableInfo.Column("tasks", "INTEGER", true, 0, "0", 1));
            categoryColumns.put("expanded", new TableInfo.Column("expanded", "INTEGER", true, 0, "0", 1));
            categoryColumns.put("historyVisible", new TableInfo.Column("historyVisible", "INTEGER", true, 0, "0", 1));
            categoryColumns.put("notesVisible", new TableInfo.Column("notesVisible", "INTEGER", true, 0, "1", 1));
            categoryColumns.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, "0", 1));
            categoryColumns.put("recentlyUsed", new TableInfo.Column("recentlyUsed", "INTEGER", true, 0, "0", 1));
            HashSet<TableInfo.ForeignKey> categoryForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> categoryIndices = new HashSet<>(0);
            TableInfo categoryExpected = new TableInfo("Category", categoryColumns, categoryForeignKeys, categoryIndices);
            // If createAllTables changed tasks to DEFAULT 1 while this map still said "0", this
            // comparison would fail, and the message would list both definitions.
            TableInfo categoryFound = TableInfo.read(database, "Category");
            if (!categoryExpected.equals(categoryFound)) {
               StringBuilder message = new StringBuilder();
               message.append("Category(com.dorrafen.application.cache.model.Category).\n Expected:\n");
               message.append(categoryExpected);
               message.append("\n Found:\n");
               message.append(categoryFound);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            } else {
               HashMap<String, TableInfo.Column> contactColumns = new HashMap<>(16);
               contactColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
               contactColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
               contactColumns.put("labelId", new TableInfo.Column("labelId", "INTEGER", true, 0, "1", 1));
               contactColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
               contactColumns.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
               contactColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
               contactColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
               contactColumns.put("lookupId", new TableInfo.Column("lookupId", "TEXT", false, 0, null, 1));
               contactColumns.put("contactIdentity", new TableInfo.Column("contactIdentity", "INTEGER", true, 0, "1", 1));
               contactColumns.put("expanded", new TableInfo.Column("expanded", "INTEGER", true, 0, "0", 1));
               contactColumns.put("notesVisible", new TableInfo.Column("notesVisible", "INTEGER", true, 0, "1", 1));
               contactColumns.put("historyVisible", new TableInfo.Column("historyVisible", "INTEGER", true, 0, "0", 1));
               contactColumns.put("tasks", new TableInfo.Column("tasks", "INTEGER", true, 0, "0", 1));
               contactColumns.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, "0", 1));
               contactColumns.put("recentlyUsed", new TableInfo.Column("recentlyUsed", "INTEGER", true, 0, "0", 1));
               contactColumns.put("isFromPhone", new TableInfo.Column("isFromPhone", "INTEGER", true, 0, "0", 1));
               HashSet<TableInfo.ForeignKey> contactForeignKeys = new HashSet<>(1);
               // ForeignKey arguments are the parent table, the on-delete action, the on-update
               // action, the child columns and the parent columns; here they link Contact.labelId
               // to Label.uid.
               contactForeignKeys.add(new TableInfo.ForeignKey("Label", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"labelId"}), Arrays.asList(new String[]{"uid"})));
               HashSet<TableInfo.Index> contactIndices = new HashSet<>(2);
               // true marks Index_ContactId as unique, matching CREATE UNIQUE INDEX. A name or
               // uniqueness that differs from createAllTables fails validation.
               contactIndices.add(new TableInfo.Index("Index_ContactId", true, Arrays.asList(new String[]{"id"})));
               contactIndices.add(new TableInfo.Index("Index_Contact_labelId", false, Arrays.asList(new String[]{"labelId"})));
               TableInfo contactExpected = new TableInfo("Contact", contactColumns, contactForeignKeys, contactIndices);
               TableInfo contactFound = TableInfo.read(database, "Contact");
               if (!contactExpected.equals(contactFound)) {
                  StringBuilder message = new StringBuilder();
                  message.append("Contact(com.dorrafen.application.cache.model.Contact).\n Expected:\n");
                  message.append(contactExpected);
                  message.append("\n Found:\n");
                  message.append(contactFound);
                  return new RoomOpenHelper.ValidationResult(false, message.toString());
               } else {
                  HashMap<String, TableInfo.Column> taskColumns = new HashMap<>(16);
                  taskColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                  taskColumns.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, "1234567890", 1));
                  taskColumns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
                  taskColumns.put("isNote", new TableInfo.Column("isNote", "INTEGER", true, 0, "0", 1));
                  taskColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                  taskColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                  taskColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                  // The default is compared as text, so "0.0" here must match DEFAULT 0.0 in the
                  // CREATE statement; "0" would not.
                  taskColumns.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, "0.0", 1));
                  taskColumns.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, "0.0", 1));
                  taskColumns.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "0", 1));
                  taskColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 0, null, 1));
                  taskColumns.put("calendar", new TableInfo.Column("calendar", "INTEGER", false, 0, null, 1));
                  taskColumns.put("reminder", new TableInfo.Column("reminder", "INTEGER", false, 0, null, 1));
                  taskColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, "0", 1));
                  taskColumns.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, "0", 1));
                  taskColumns.put("completedTime", new TableInfo.Column("completedTime", "INTEGER", false, 0, "0", 1));
                  HashSet<TableInfo.ForeignKey> taskForeignKeys = new HashSet<>(1);
                  taskForeignKeys.add(new TableInfo.ForeignKey("Contact", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"contactId"}), Arrays.asList(new String[]{"id"})));
                  HashSet<TableInfo.Index> taskIndices = new HashSet<>(1);
                  taskIndices.add(new TableInfo.Index("index_Task_contactId", false, Arrays.asList(new String[]{"contactId"})));
                  TableInfo taskExpected = new TableInfo("Task", taskColumns, taskForeignKeys, taskIndices);
                  TableInfo taskFound = TableInfo.read(database, "Task");
                  if (!taskExpected.equals(taskFound)) {
                     StringBuilder message = new StringBuilder();
                     message.append("Task(com.dorrafen.application.cache.model.Task).\n Expected:\n");
                     message.append(taskExpected);
                     message.append("\n Found:\n");
                     message.append(taskFound);
                     return new RoomOpenHelper.ValidationResult(false, message.toString());
                  } else {
                     HashMap<String, TableInfo.Column> attachmentColumns = new HashMap<>(4);
                     attachmentColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                     attachmentColumns.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, 1));
                     attachmentColumns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                     attachmentColumns.put("imageBackup", new TableInfo.Column("imageBackup", "TEXT", false, 0, null, 1));
                     HashSet<TableInfo.ForeignKey> attachmentForeignKeys = new HashSet<>(1);
                     // taskId points at Task.uid, a primary key, so this foreign key needs no
                     // extra unique index, unlike Task.contactId.
                     attachmentForeignKeys.add(new TableInfo.ForeignKey("Task", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"taskId"}), Arrays.asList(new String[]{"uid"})));
                     HashSet<TableInfo.Index> attachmentIndices = new HashSet<>(1);
                     attachmentIndices.add(new TableInfo.Index("index_Attachment_taskId", false, Arrays.asList(new String[]{"taskId"})));
                     TableInfo attachmentExpected = new TableInfo("Attachment", attachmentColumns, attachmentForeignKeys, attachmentIndices);
                     TableInfo attachmentFound = TableInfo.read(database, "Attachment");
                     if (!attachmentExpected.equals(attachmentFound)) {
                        StringBuilder message = new StringBuilder();
                        message.append("Attachment(com.dorrafen.application.cache.model.Attachment).\n Expected:\n");
                        message.append(attachmentExpected);
                        message.append("\n Found:\n");
                        message.append(attachmentFound);
                        return new RoomOpenHelper.ValidationResult(false, message.toString());
                     } else {
                        HashMap<String, TableInfo.Column> labelColumns = new HashMap<>(5);
                        labelColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                        labelColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        labelColumns.put("orderPosition", new TableInfo.Column("orderPosition", "INTEGER", true, 0, null, 1));
                        labelColumns.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, "0", 1));
                        labelColumns.put("recentlyUsed", new TableInfo.Column("recentlyUsed", "INTEGER", true, 0, "0", 1));
                        HashSet<TableInfo.ForeignKey> labelForeignKeys = new HashSet<>(0);
                        HashSet<TableInfo.Index> labelIndices = new HashSet<>(0);
                        TableInfo labelExpected = new TableInfo("Label", labelColumns, labelForeignKeys, labelIndices);
                        TableInfo labelFound = TableInfo.read(database, "Label");
                        if (!labelExpected.equals(labelFound)) {
                           StringBuilder message = new StringBuilder();
                           message.append("Label(com.dorrafen.application.cache.model.Label).\n Expected:\n");
                           message.append(labelExpected);
                           message.append("\n Found:\n");
                           message.append(labelFound);
                           return new RoomOpenHelper.ValidationResult(false, message.toString());
                        } else {
                           return new RoomOpenHelper.ValidationResult(true, null);
                        }
                     }
                  }
               }
            }
         }
      }, "c75980864285455b8fd71bdab95919ca", "bfdd03683b754a443802b4381aea4e26");
      // The helper configuration carries the context, the database name and RoomOpenHelper as
      // callback; a null name gives an in-memory database.
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
      builder.name(configuration.name);
      builder.callback(openHelper);
      SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
      // The factory comes from the configuration, so the SQLite backend can change without
      // touching this class.
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   /**
    * Maps each DAO interface to the converter classes its implementation declares, which Room
    * checks against the converters supplied when the database is built.
    */
   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap map = new HashMap<>();
      map.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
      map.put(ContactDao.class, ContactDaoImpl.getRequiredConverters());
      map.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
      map.put(AttachmentDao.class, AttachmentDaoImpl.getRequiredConverters());
      map.put(LabelDao.class, LabelDaoImpl.getRequiredConverters());
      return map;
   }
}
