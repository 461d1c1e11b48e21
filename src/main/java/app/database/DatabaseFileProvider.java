package app.database;

import android.content.Context;

import java.io.File;

/**
 * getDatabasePath only builds the path for this name; the file need not exist yet.
 */
public class DatabaseFileProvider {
    public Context context;

    public DatabaseFileProvider(Context context) {
        this.context = context;
    }

    public File getDatabaseFile() {
        return context.getDatabasePath("DATABASE_TODO");
    }
}
