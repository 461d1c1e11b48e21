/*
 * Builds Room migrations and a fresh-install callback that both run SQL files from the app's
 * assets/queries folder.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

internal object DatabaseMigrator {

  /**
   * One single-step migration is made per version gap. For example, cache version 3 and database
   * version 6 give 3→4, 4→5 and 5→6. The array is empty when the cache version is not below the
   * database version.
   */
  fun createMigrations(context: Context, currentDatabaseVersion: Int, currentCacheVersion: Int): Array<Migration> =
      (currentCacheVersion until currentDatabaseVersion).map { VersionMigration(it, context, it + 1) }
          .toTypedArray()

  fun createCallback(context: Context): RoomDatabase.Callback = FreshInstallCallback(context)

  private class VersionMigration(
      private val fromVersion: Int,
      private val context: Context,
      toVersion: Int
  ) : Migration(fromVersion, toVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {

      val migrationVersion = fromVersion + 1
      // For fromVersion 3 this reads from_3_to_4.sql.
      val sqlQueryFileName = String.format(Locale.ENGLISH, "from_%d_to_%d.sql", fromVersion, migrationVersion)

      context.executeSqlAsset(database, sqlQueryFileName)
    }
  }

  private class FreshInstallCallback(private val context: Context) : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {

      context.executeSqlAsset(db, "fresh_install_db_configuration.sql")
    }
  }

  private fun Context.executeSqlAsset(db: SupportSQLiteDatabase, queryFileName: String) {

    try {
      // When the asset cannot be opened or read, the IOException is printed and the method returns
      // normally, so the caller continues.
      val inputStream = assets.open("queries/$queryFileName")
      InputStreamReader(inputStream).use {

        val reader = BufferedReader(it)
        reader.executeStatements(db)
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }

  private fun BufferedReader.executeStatements(db: SupportSQLiteDatabase) {

    var statement = StringBuilder()
    while (true) {

      val line = readLine() ?: break
      // Trimmed lines are joined with no separator, and a statement is complete only when a line
      // ends with a semicolon.
      val trimmed = line.trim { it <= ' ' }
      statement.append(trimmed)

      val isEndStatement = trimmed.endsWith(";")

      if (isEndStatement) {
        // SQLiteException is ignored for any statement containing ALTER. Errors from every other
        // statement propagate to Room.
        val isAlterStatement = statement.contains("ALTER")
        if (isAlterStatement) {

          try {
            val sqlStatement = statement.toString()
            db.execSQL(sqlStatement)
          } catch (_: SQLiteException) {
            // Failures of ALTER statements are ignored
          }
        } else {

          val sqlStatement = statement.toString()
          db.execSQL(sqlStatement)
        }

        statement = StringBuilder()
      }
    }
  }
}
