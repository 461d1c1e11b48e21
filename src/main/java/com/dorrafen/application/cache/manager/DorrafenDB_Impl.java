package com.dorrafen.application.cache.manager;

import e.w.b0;
import e.w.i0;
import e.w.q0;
import e.w.s0;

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

/**
 * Concrete database. Each data access object is built lazily, at most once per database object.
 * The open helper creates the five tables, opens them and checks them.
 */
public final class DorrafenDB_Impl extends DorrafenDB {
   /**
    * These fields are volatile so the unlocked first null check in each accessor never sees a
    * reference before its constructor has finished.
    */
   public volatile CategoryDao categoryDao;
   public volatile ContactDao contactDao;
   public volatile TaskDao taskDao;
   public volatile AttachmentDao attachmentDao;
   public volatile LabelDao labelDao;

   // Accessors used by the open-helper delegate below.
   public static List getDropCallbacksCheck(DorrafenDB_Impl impl) {
      // Every accessor here returns the same list h. The create, drop and open paths therefore all
      // walk one shared callback list, and each path calls a different method on its elements.
      return impl.h;
   }

   public static List getDropCallbacksSize(DorrafenDB_Impl impl) {
      return impl.h;
   }

   public static List getOpenCallbacks(DorrafenDB_Impl impl) {
      return impl.h;
   }

   public static List getDropCallbacks(DorrafenDB_Impl impl) {
      return impl.h;
   }

   public static List getCreateCallbacksCheck(DorrafenDB_Impl impl) {
      return impl.h;
   }

   public static List getCreateCallbacksSize(DorrafenDB_Impl impl) {
      return impl.h;
   }

   public static List getCreateCallbacks(DorrafenDB_Impl impl) {
      return impl.h;
   }

   public static e.y.a.b setDatabase(DorrafenDB_Impl impl, e.y.a.b database) {
      // The handle is stored on the instance before anything later in the open path uses it.
      impl.a_4 = database;
      return database;
   }

   public static void runOnOpenInternal(DorrafenDB_Impl impl, e.y.a.b database) {
      impl.t(database);
   }

   public static List getOpenCallbacksCheck(DorrafenDB_Impl impl) {
      return impl.h;
   }

   public static List getOpenCallbacksSize(DorrafenDB_Impl impl) {
      return impl.h;
   }

   @Override
   public AttachmentDao attachmentDao() {
      // Double-checked locking. Once the object exists, the fast path skips the lock. The second
      // check inside the lock stops two threads that both saw null from each building one.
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

   @Override
   public CategoryDao categoryDao() {
      // Same lazy pattern as attachmentDao(); one CategoryDaoImpl per database object.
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

   @Override
   public ContactDao contactDao() {
      // Same lazy pattern; one ContactDaoImpl per database object.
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

   @Override
   public LabelDao labelDao() {
      // Same lazy pattern; one LabelDaoImpl per database object.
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

   @Override
   public TaskDao taskDao() {
      // Same lazy pattern; one TaskDaoImpl per database object.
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

   @Override
   public i0 f() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // These five names must match the tables created in a(). Both maps are empty because the
      // schema defines no views and no shadow tables.
      return new i0(this, shadowTables, viewTables, "Category", "Contact", "Task", "Attachment", "Label");
   }

   @Override
   public e.y.a.c g(b0 configuration) {
      // In the hooks below, a() builds the schema and b() drops it. c() and d() run the create and
      // open work, and g() compares the tables found with the expected layout.
      s0 openHelper = new s0(configuration, new s0.a(26) {
         @Override
         public void a(e.y.a.b database) {
            // Contact names Label in its foreign key before Label is created. SQLite resolves a
            // foreign key's parent only when rows change, so this order is accepted.
            database.K("CREATE TABLE IF NOT EXISTS `Category` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `tasks` INTEGER NOT NULL DEFAULT 0, `expanded` INTEGER NOT NULL DEFAULT 0, `historyVisible` INTEGER NOT NULL DEFAULT 0, `notesVisible` INTEGER NOT NULL DEFAULT 1, `lastModified` INTEGER NOT NULL DEFAULT 0, `recentlyUsed` INTEGER NOT NULL DEFAULT 0)");
            // labelId defaults to 1. Once foreign keys are on, a Contact inserted without a
            // labelId needs a Label row with uid 1.
            database.K("CREATE TABLE IF NOT EXISTS `Contact` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `labelId` INTEGER NOT NULL DEFAULT 1, `name` TEXT, `number` TEXT, `email` TEXT, `image` TEXT, `lookupId` TEXT, `contactIdentity` INTEGER NOT NULL DEFAULT 1, `expanded` INTEGER NOT NULL DEFAULT 0, `notesVisible` INTEGER NOT NULL DEFAULT 1, `historyVisible` INTEGER NOT NULL DEFAULT 0, `tasks` INTEGER NOT NULL DEFAULT 0, `lastModified` INTEGER NOT NULL DEFAULT 0, `recentlyUsed` INTEGER NOT NULL DEFAULT 0, `isFromPhone` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`labelId`) REFERENCES `Label`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // SQLite requires a foreign key's parent columns to be the primary key or to carry a
            // unique index. This unique index is what lets Task.contactId point at Contact.id. It
            // also makes a second Contact with the same id fail.
            database.K("CREATE UNIQUE INDEX IF NOT EXISTS `Index_ContactId` ON `Contact` (`id`)");
            database.K("CREATE INDEX IF NOT EXISTS `Index_Contact_labelId` ON `Contact` (`labelId`)");
            // contactId defaults to 1234567890, so a Task inserted without one passes the foreign
            // key check only if a Contact with that id exists. categoryId has no foreign key and
            // is never checked against Category.
            database.K("CREATE TABLE IF NOT EXISTS `Task` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` INTEGER NOT NULL DEFAULT 1234567890, `categoryId` INTEGER, `isNote` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `description` TEXT, `location` TEXT, `latitude` REAL DEFAULT 0.0, `longitude` REAL DEFAULT 0.0, `priority` INTEGER NOT NULL DEFAULT 0, `eventId` INTEGER, `calendar` INTEGER, `reminder` INTEGER, `created` INTEGER NOT NULL DEFAULT 0, `lastModified` INTEGER NOT NULL DEFAULT 0, `completedTime` INTEGER DEFAULT 0, FOREIGN KEY(`contactId`) REFERENCES `Contact`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.K("CREATE INDEX IF NOT EXISTS `index_Task_contactId` ON `Task` (`contactId`)");
            // With NO ACTION and foreign keys on, deleting a Task that an Attachment still
            // references fails. Child rows have to go first.
            database.K("CREATE TABLE IF NOT EXISTS `Attachment` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `image` TEXT NOT NULL, `imageBackup` TEXT, FOREIGN KEY(`taskId`) REFERENCES `Task`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.K("CREATE INDEX IF NOT EXISTS `index_Attachment_taskId` ON `Attachment` (`taskId`)");
            database.K("CREATE TABLE IF NOT EXISTS `Label` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `orderPosition` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL DEFAULT 0, `recentlyUsed` INTEGER NOT NULL DEFAULT 0)");
            database.K("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This literal must stay equal to the first hash passed to the helper constructor
            // below. The fixed id 42 makes INSERT OR REPLACE overwrite one row rather than add
            // rows.
            database.K("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c75980864285455b8fd71bdab95919ca')");
         }

         @Override
         public void b(e.y.a.b database) {
            // SQLite drops each table's indexes with it. room_master_table is not dropped here.
            database.K("DROP TABLE IF EXISTS `Category`");
            database.K("DROP TABLE IF EXISTS `Contact`");
            database.K("DROP TABLE IF EXISTS `Task`");
            database.K("DROP TABLE IF EXISTS `Attachment`");
            database.K("DROP TABLE IF EXISTS `Label`");
            List callbacks = DorrafenDB_Impl.getDropCallbacksCheck(DorrafenDB_Impl.this);
            if (callbacks != null) {
               callbacks = DorrafenDB_Impl.getDropCallbacksSize(DorrafenDB_Impl.this);
               // The size is read once, before the loop.
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((q0.b)DorrafenDB_Impl.getDropCallbacks(DorrafenDB_Impl.this).get(i)).b(database);
               }
            }

         }

         @Override
         public void c(e.y.a.b database) {
            List callbacks = DorrafenDB_Impl.getCreateCallbacksCheck(DorrafenDB_Impl.this);
            if (callbacks != null) {
               callbacks = DorrafenDB_Impl.getCreateCallbacksSize(DorrafenDB_Impl.this);
               // Each element gets a(database) here, while the drop path calls b and the open path
               // calls c.
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((q0.b)DorrafenDB_Impl.getCreateCallbacks(DorrafenDB_Impl.this).get(i)).a(database);
               }
            }

         }

         @Override
         public void d(e.y.a.b database) {
            DorrafenDB_Impl.setDatabase(DorrafenDB_Impl.this, database);
            database.K("PRAGMA foreign_keys = ON");
            DorrafenDB_Impl.runOnOpenInternal(DorrafenDB_Impl.this, database);
            List callbacks = DorrafenDB_Impl.getOpenCallbacksCheck(DorrafenDB_Impl.this);
            if (callbacks != null) {
               callbacks = DorrafenDB_Impl.getOpenCallbacksSize(DorrafenDB_Impl.this);
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((q0.b)DorrafenDB_Impl.getOpenCallbacks(DorrafenDB_Impl.this).get(i)).c(database);
               }
            }

         }

         @Override
         public void e(e.y.a.b database) {
         }

         @Override
         public void f(e.y.a.b database) {
            e.w.b1.c.a(database);
         }

         @Override
         public s0.b g(e.y.a.b database) {
            // Validation checks Category, Contact, Task, Attachment and Label in turn. It returns
            // at the first table whose found layout differs, with both layouts in the message. A
            // null message means success, and it comes only after all five match.
            HashMap<String, e.w.b1.g_2.a> categoryColumns = new HashMap<>(8);
            // Each entry must mirror the column's clause in a(). Only uid carries the 1 that marks
            // it as the primary key. Default values are given as the SQL text, so "0" stands for
            // DEFAULT 0. The eight entries match the initial capacity of 8.
            categoryColumns.put("uid", new e.w.b1.g_2.a("uid", "INTEGER", true, 1, null, 1));
            categoryColumns.put("name", new e.w.b1.g_2.a("name", "TEXT", true, 0, null, 1));
            categoryColumns.put("tasks", new e.w.b1.g_2.a("tasks", "INTEGER", true, 0, "0", 1));
            categoryColumns.put("expanded", new e.w.b1.g_2.a("expanded", "INTEGER", true, 0, "0", 1));
            categoryColumns.put("historyVisible", new e.w.b1.g_2.a("historyVisible", "INTEGER", true, 0, "0", 1));
            categoryColumns.put("notesVisible", new e.w.b1.g_2.a("notesVisible", "INTEGER", true, 0, "1", 1));
            categoryColumns.put("lastModified", new e.w.b1.g_2.a("lastModified", "INTEGER", true, 0, "0", 1));
            categoryColumns.put("recentlyUsed", new e.w.b1.g_2.a("recentlyUsed", "INTEGER", true, 0, "0", 1));
            HashSet<e.w.b1.g_2.b> categoryForeignKeys = new HashSet<>(0);
            HashSet<e.w.b1.g_2.d_2> categoryIndices = new HashSet<>(0);
            e.w.b1.g_2 categoryExpected = new e.w.b1.g_2("Category", categoryColumns, categoryForeignKeys, categoryIndices);
            e.w.b1.g_2 categoryFound = e.w.b1.g_2.a(database, "Category");
            if (!categoryExpected.equals(categoryFound)) {
               StringBuilder message = new StringBuilder();
               message.append("Category(com.dorrafen.application.cache.model.Category).\n Expected:\n");
               message.append(categoryExpected);
               message.append("\n Found:\n");
               message.append(categoryFound);
               return new s0.b(false, message.toString());
            } else {
               // There are 16 entries, one per column in Contact's CREATE statement. The foreign
               // key and both indexes must match as well, including the unique flag on
               // Index_ContactId.
               HashMap<String, e.w.b1.g_2.a> contactColumns = new HashMap<>(16);
               contactColumns.put("uid", new e.w.b1.g_2.a("uid", "INTEGER", true, 1, null, 1));
               contactColumns.put("id", new e.w.b1.g_2.a("id", "INTEGER", true, 0, null, 1));
               contactColumns.put("labelId", new e.w.b1.g_2.a("labelId", "INTEGER", true, 0, "1", 1));
               contactColumns.put("name", new e.w.b1.g_2.a("name", "TEXT", false, 0, null, 1));
               contactColumns.put("number", new e.w.b1.g_2.a("number", "TEXT", false, 0, null, 1));
               contactColumns.put("email", new e.w.b1.g_2.a("email", "TEXT", false, 0, null, 1));
               contactColumns.put("image", new e.w.b1.g_2.a("image", "TEXT", false, 0, null, 1));
               contactColumns.put("lookupId", new e.w.b1.g_2.a("lookupId", "TEXT", false, 0, null, 1));
               contactColumns.put("contactIdentity", new e.w.b1.g_2.a("contactIdentity", "INTEGER", true, 0, "1", 1));
               contactColumns.put("expanded", new e.w.b1.g_2.a("expanded", "INTEGER", true, 0, "0", 1));
               contactColumns.put("notesVisible", new e.w.b1.g_2.a("notesVisible", "INTEGER", true, 0, "1", 1));
               contactColumns.put("historyVisible", new e.w.b1.g_2.a("historyVisible", "INTEGER", true, 0, "0", 1));
               contactColumns.put("tasks", new e.w.b1.g_2.a("tasks", "INTEGER", true, 0, "0", 1));
               contactColumns.put("lastModified", new e.w.b1.g_2.a("lastModified", "INTEGER", true, 0, "0", 1));
               contactColumns.put("recentlyUsed", new e.w.b1.g_2.a("recentlyUsed", "INTEGER", true, 0, "0", 1));
               contactColumns.put("isFromPhone", new e.w.b1.g_2.a("isFromPhone", "INTEGER", true, 0, "0", 1));
               HashSet<e.w.b1.g_2.b> contactForeignKeys = new HashSet<>(1);
               // The expected key maps labelId to Label.uid with NO ACTION on both update and
               // delete, exactly as declared in the DDL.
               contactForeignKeys.add(new e.w.b1.g_2.b("Label", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"labelId"}), Arrays.asList(new String[]{"uid"})));
               HashSet<e.w.b1.g_2.d_2> contactIndices = new HashSet<>(2);
               contactIndices.add(new e.w.b1.g_2.d_2("Index_ContactId", true, Arrays.asList(new String[]{"id"})));
               contactIndices.add(new e.w.b1.g_2.d_2("Index_Contact_labelId", false, Arrays.asList(new String[]{"labelId"})));
               e.w.b1.g_2 contactExpected = new e.w.b1.g_2("Contact", contactColumns, contactForeignKeys, contactIndices);
               e.w.b1.g_2 contactFound = e.w.b1.g_2.a(database, "Contact");
               if (!contactExpected.equals(contactFound)) {
                  StringBuilder message = new StringBuilder();
                  message.append("Contact(com.dorrafen.application.cache.model.Contact).\n Expected:\n");
                  message.append(contactExpected);
                  message.append("\n Found:\n");
                  message.append(contactFound);
                  return new s0.b(false, message.toString());
               } else {
                  HashMap<String, e.w.b1.g_2.a> taskColumns = new HashMap<>(16);
                  taskColumns.put("uid", new e.w.b1.g_2.a("uid", "INTEGER", true, 1, null, 1));
                  taskColumns.put("contactId", new e.w.b1.g_2.a("contactId", "INTEGER", true, 0, "1234567890", 1));
                  taskColumns.put("categoryId", new e.w.b1.g_2.a("categoryId", "INTEGER", false, 0, null, 1));
                  taskColumns.put("isNote", new e.w.b1.g_2.a("isNote", "INTEGER", true, 0, "0", 1));
                  taskColumns.put("title", new e.w.b1.g_2.a("title", "TEXT", false, 0, null, 1));
                  taskColumns.put("description", new e.w.b1.g_2.a("description", "TEXT", false, 0, null, 1));
                  taskColumns.put("location", new e.w.b1.g_2.a("location", "TEXT", false, 0, null, 1));
                  // latitude and longitude are nullable yet default to "0.0", because the DDL
                  // gives them DEFAULT without NOT NULL. completedTime below follows the same rule
                  // with "0".
                  taskColumns.put("latitude", new e.w.b1.g_2.a("latitude", "REAL", false, 0, "0.0", 1));
                  taskColumns.put("longitude", new e.w.b1.g_2.a("longitude", "REAL", false, 0, "0.0", 1));
                  taskColumns.put("priority", new e.w.b1.g_2.a("priority", "INTEGER", true, 0, "0", 1));
                  taskColumns.put("eventId", new e.w.b1.g_2.a("eventId", "INTEGER", false, 0, null, 1));
                  taskColumns.put("calendar", new e.w.b1.g_2.a("calendar", "INTEGER", false, 0, null, 1));
                  taskColumns.put("reminder", new e.w.b1.g_2.a("reminder", "INTEGER", false, 0, null, 1));
                  taskColumns.put("created", new e.w.b1.g_2.a("created", "INTEGER", true, 0, "0", 1));
                  taskColumns.put("lastModified", new e.w.b1.g_2.a("lastModified", "INTEGER", true, 0, "0", 1));
                  taskColumns.put("completedTime", new e.w.b1.g_2.a("completedTime", "INTEGER", false, 0, "0", 1));
                  HashSet<e.w.b1.g_2.b> taskForeignKeys = new HashSet<>(1);
                  // This key targets Contact.id, not Contact.uid, so it must match the REFERENCES
                  // clause in a() exactly.
                  taskForeignKeys.add(new e.w.b1.g_2.b("Contact", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"contactId"}), Arrays.asList(new String[]{"id"})));
                  HashSet<e.w.b1.g_2.d_2> taskIndices = new HashSet<>(1);
                  taskIndices.add(new e.w.b1.g_2.d_2("index_Task_contactId", false, Arrays.asList(new String[]{"contactId"})));
                  e.w.b1.g_2 taskExpected = new e.w.b1.g_2("Task", taskColumns, taskForeignKeys, taskIndices);
                  e.w.b1.g_2 taskFound = e.w.b1.g_2.a(database, "Task");
                  if (!taskExpected.equals(taskFound)) {
                     StringBuilder message = new StringBuilder();
                     message.append("Task(com.dorrafen.application.cache.model.Task).\n Expected:\n");
                     message.append(taskExpected);
                     message.append("\n Found:\n");
                     message.append(taskFound);
                     return new s0.b(false, message.toString());
                  } else {
                     HashMap<String, e.w.b1.g_2.a> attachmentColumns = new HashMap<>(4);
                     attachmentColumns.put("uid", new e.w.b1.g_2.a("uid", "INTEGER", true, 1, null, 1));
                     attachmentColumns.put("taskId", new e.w.b1.g_2.a("taskId", "INTEGER", true, 0, null, 1));
                     attachmentColumns.put("image", new e.w.b1.g_2.a("image", "TEXT", true, 0, null, 1));
                     attachmentColumns.put("imageBackup", new e.w.b1.g_2.a("imageBackup", "TEXT", false, 0, null, 1));
                     HashSet<e.w.b1.g_2.b> attachmentForeignKeys = new HashSet<>(1);
                     // Attachment.taskId points at Task.uid. Together with the Task key above,
                     // this gives the chain Attachment to Task to Contact to Label.
                     attachmentForeignKeys.add(new e.w.b1.g_2.b("Task", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"taskId"}), Arrays.asList(new String[]{"uid"})));
                     HashSet<e.w.b1.g_2.d_2> attachmentIndices = new HashSet<>(1);
                     attachmentIndices.add(new e.w.b1.g_2.d_2("index_Attachment_taskId", false, Arrays.asList(new String[]{"taskId"})));
                     e.w.b1.g_2 attachmentExpected = new e.w.b1.g_2("Attachment", attachmentColumns, attachmentForeignKeys, attachmentIndices);
                     e.w.b1.g_2 attachmentFound = e.w.b1.g_2.a(database, "Attachment");
                     if (!attachmentExpected.equals(attachmentFound)) {
                        StringBuilder message = new StringBuilder();
                        message.append("Attachment(com.dorrafen.application.cache.model.Attachment).\n Expected:\n");
                        message.append(attachmentExpected);
                        message.append("\n Found:\n");
                        message.append(attachmentFound);
                        return new s0.b(false, message.toString());
                     } else {
                        HashMap<String, e.w.b1.g_2.a> labelColumns = new HashMap<>(5);
                        labelColumns.put("uid", new e.w.b1.g_2.a("uid", "INTEGER", true, 1, null, 1));
                        labelColumns.put("name", new e.w.b1.g_2.a("name", "TEXT", true, 0, null, 1));
                        // orderPosition is NOT NULL with no default, so every Label insert must
                        // supply it.
                        labelColumns.put("orderPosition", new e.w.b1.g_2.a("orderPosition", "INTEGER", true, 0, null, 1));
                        labelColumns.put("lastModified", new e.w.b1.g_2.a("lastModified", "INTEGER", true, 0, "0", 1));
                        labelColumns.put("recentlyUsed", new e.w.b1.g_2.a("recentlyUsed", "INTEGER", true, 0, "0", 1));
                        HashSet<e.w.b1.g_2.b> labelForeignKeys = new HashSet<>(0);
                        HashSet<e.w.b1.g_2.d_2> labelIndices = new HashSet<>(0);
                        e.w.b1.g_2 labelExpected = new e.w.b1.g_2("Label", labelColumns, labelForeignKeys, labelIndices);
                        e.w.b1.g_2 labelFound = e.w.b1.g_2.a(database, "Label");
                        if (!labelExpected.equals(labelFound)) {
                           StringBuilder message = new StringBuilder();
                           message.append("Label(com.dorrafen.application.cache.model.Label).\n Expected:\n");
                           message.append(labelExpected);
                           message.append("\n Found:\n");
                           message.append(labelFound);
                           return new s0.b(false, message.toString());
                        } else {
                           return new s0.b(true, null);
                        }
                     }
                  }
               }
            }
         }
      }, "c75980864285455b8fd71bdab95919ca", "bfdd03683b754a443802b4381aea4e26");
      // The open helper built above is attached to a new configuration derived from the incoming
      // one. Its hooks only take effect through the object returned here.
      e.y.a.c.b.a builder = e.y.a.c.b.a(configuration.b);
      builder.c(configuration.c);
      builder.b(openHelper);
      e.y.a.c.b helperConfiguration = builder.a();
      return configuration.a.a(helperConfiguration);
   }

   @Override
   public Map<Class<?>, List<Class<?>>> n() {
      // One entry for each of the five DAO interfaces, paired with the converter list its
      // implementation reports.
      HashMap map = new HashMap<>();
      map.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
      map.put(ContactDao.class, ContactDaoImpl.getRequiredConverters());
      map.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
      map.put(AttachmentDao.class, AttachmentDaoImpl.getRequiredConverters());
      map.put(LabelDao.class, LabelDaoImpl.getRequiredConverters());
      return map;
   }
}
