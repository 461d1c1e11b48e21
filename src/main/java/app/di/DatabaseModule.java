/*
 * Binds the Room database, its DAOs and the repository interfaces into the dependency graph.
 * buildDatabase produces the DorrafenDB, and each DAO method pulls its DAO from whichever
 * DorrafenDB it is handed. The repository methods then wrap those DAOs, the database itself or the
 * Context in concrete implementations. Some bindings feed others: TaskContactCategoryRepository
 * needs a ContactRepository, and ContactSearchRepository needs a ContactStore, so those must stay
 * resolvable for the graph to build.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.dao.AttachmentDao;
import app.cache.dao.LabelDao;
import app.cache.dao.CategoryDao;
import app.cache.dao.ContactDao;
import app.cache.repository.AttachmentRepository;
import app.cache.repository.AttachmentRepositoryImpl;
import app.cache.repository.CalendarPhoneRepositoryImpl;
import app.cache.repository.CategoryRepositoryImpl;
import app.cache.repository.ContactPhoneRepositoryImpl;
import app.cache.repository.ContactRepository;
import app.cache.repository.ContactRepositoryImpl;
import app.cache.repository.ContactSearchRepository;
import app.cache.repository.ContactSearchRepositoryImpl;
import app.cache.repository.ContactStore;
import app.cache.repository.DatabaseCleaner;
import app.cache.repository.DatabaseCleanerImpl;
import app.cache.repository.LabelRepository;
import app.cache.repository.LabelRepositoryImpl;
import app.cache.repository.SettingsRepository;
import app.cache.repository.TaskContactCategoryRepository;
import app.cache.repository.TaskRepository;
import app.cache.repository.TaskRepositoryImpl;
import app.database.DatabaseMigrator;

import com.dorrafen.application.cache.manager.DorrafenDB;

import dagger.Module;
import dagger.Provides;

/**
 * Room database and repository bindings. Dagger matches them by return type, so method names do
 * not affect wiring (provideEventRepository yields TaskContactCategoryRepository, for example).
 */
@Module
public final class DatabaseModule {
    /**
     * No scope annotation here, so every request for DorrafenDB runs this builder again.
     */
    @Provides
    public final DorrafenDB buildDatabase(Context context) {
        // Builds a named on-disk database that uses TRUNCATE journaling instead of Room's default
        // write-ahead log. It registers the migrations that DatabaseMigrator creates from the
        // context and two fixed integers, and adds DatabaseMigrator's callback for database
        // lifecycle events. On a version downgrade, Room drops and recreates the tables rather
        // than failing, so stored data is lost. An upgrade with no matching migration still
        // throws.
        return Room.databaseBuilder(
            context, DorrafenDB.class, "DATABASE_TODO"
        ).setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .addMigrations(DatabaseMigrator.INSTANCE.createMigrations(context, 26, 10))
            .addCallback(DatabaseMigrator.INSTANCE.createCallback(context)).fallbackToDestructiveMigrationOnDowngrade()
            .build();
    }

    /**
     * Each DAO is read from the DorrafenDB passed in, so it queries and writes that specific
     * database object.
     */
    @Provides
    public final LabelDao provideLabelDao(DorrafenDB database) {
        return database.labelDao();
    }

    @Provides
    public final ContactDao provideContactDao(DorrafenDB database) {
        return database.contactDao();
    }

    @Provides
    public final CategoryDao provideCategoryDao(DorrafenDB database) {
        return database.categoryDao();
    }

    @Provides
    public final AttachmentDao provideAttachmentsDao(DorrafenDB database) {
        return database.attachmentDao();
    }

    @Provides
    public final TaskContactCategoryRepository provideEventRepository(
            DorrafenDB database, ContactRepository calendarPhoneDeviceRepository) {
        // TaskContactCategoryRepository is backed by TaskRepositoryImpl, which takes the whole
        // database plus the ContactRepository that provideDeviceRepository builds as
        // CalendarPhoneRepositoryImpl.
        return new TaskRepositoryImpl(database, calendarPhoneDeviceRepository);
    }

    @Provides
    public final DatabaseCleaner provideDatabaseRepository(DorrafenDB database) {
        return new DatabaseCleanerImpl(database);
    }

    @Provides
    public final ContactStore provideContactDataRepository(
            ContactDao contactDao, AttachmentDao attachmentsDAO) {
        // ContactStore is implemented by ContactRepositoryImpl over the contact and attachment
        // DAOs; provideContactRepository then wraps this store for searching.
        return new ContactRepositoryImpl(contactDao, attachmentsDAO);
    }

    @Provides
    public final SettingsRepository providePhoneDeviceRepository(Context context) {
        // SettingsRepository is bound to ContactPhoneRepositoryImpl, which needs only the Context
        // and no DAO.
        return new ContactPhoneRepositoryImpl(context);
    }

    @Provides
    public final TaskRepository provideCategoryRepository(
            CategoryDao categoryDao, AttachmentDao attachmentsDAO) {
        // A request for TaskRepository gets a CategoryRepositoryImpl built on categoryDao and
        // attachmentsDAO.
        return new CategoryRepositoryImpl(categoryDao, attachmentsDAO);
    }

    @Provides
    public final LabelRepository provideLabelRepository(LabelDao labelDao) {
        return new LabelRepositoryImpl(labelDao);
    }

    @Provides
    public final ContactSearchRepository provideContactRepository(ContactStore contactRepository) {
        return new ContactSearchRepositoryImpl(contactRepository);
    }

    @Provides
    public final ContactRepository provideDeviceRepository(Context context) {
        return new CalendarPhoneRepositoryImpl(context);
    }

    @Provides
    public final AttachmentRepository provideAttachmentRepository(AttachmentDao attachmentsDAO) {
        return new AttachmentRepositoryImpl(attachmentsDAO);
    }
}
