/*
 * Supplies the database file by asking the injected DbFileManager for its path.
 */
package app.database2;

import app.database.DbFileManager;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DatabaseFileProvider {
    public final DbFileManager dbFileManager;

    public DatabaseFileProvider(DbFileManager dbFileManager) {
        Intrinsics.checkNotNullParameter(dbFileManager, "dbFileManager");
        this.dbFileManager = dbFileManager;
    }

    public final File getDatabaseFile() {
        File file = this.dbFileManager.getDatabasePath();
        // A null path from the manager fails here with a Kotlin null-check error and never reaches
        // callers.
        Intrinsics.checkNotNullExpressionValue(file, "dbFileManager.databasePath");
        return file;
    }
}
