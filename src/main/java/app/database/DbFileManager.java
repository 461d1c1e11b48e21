/*
 * Resolves the file path of the database named "DATABASE_TODO" through the held Android Context.
 */
package app.database;

import android.content.Context;

import java.io.File;

public class DbFileManager {
    public Context context;

    public DbFileManager(Context context) {
        this.context = context;
    }

    public File getDatabasePath() {
        return context.getDatabasePath("DATABASE_TODO");
    }
}
