/*
 * Creates and migrates the SQLite schema of a download task table, with behavior chosen by the
 * constructor's variant. For variant 0, create and upgrade do nothing and a downgrade drops every
 * schema object. Any other variant builds the task table, adds missing columns on known upgrades,
 * and otherwise rebuilds the table. SQLiteOpenHelper picks which callback runs by comparing the
 * stored version with the one given here.
 */
package download.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import logging.Logger2;

public final class TaskDatabaseHelper extends SQLiteOpenHelper {

	public static TaskDatabaseHelper instance;

	public final int variant;

	public TaskDatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version, final int variant) {
		super(context, name, factory, version);
		this.variant = variant;
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		switch (this.variant) {
		case 0 -> {

		}
		default -> {
			// Column defaults shape later inserts: status, progress and the flag columns start at
			// 0, while allow_cellular starts at 1.
			db.execSQL("CREATE TABLE task (_id INTEGER PRIMARY KEY," +
					"task_id VARCHAR(256), url TEXT, status INTEGER DEFAULT 0, progress INTEGER DEFAULT 0, file_name TEXT, saved_dir TEXT, headers TEXT, " +
					"mime_type VARCHAR(128), resumable TINYINT DEFAULT 0, show_notification TINYINT DEFAULT 0, open_file_from_notification TINYINT DEFAULT 0, time_created INTEGER DEFAULT 0, save_in_public_storage TINYINT DEFAULT 0, allow_cellular TINYINT DEFAULT 1)");
		}
		}
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		switch (this.variant) {
		case 0 -> {

		}
		default -> {
			// Version 3 added save_in_public_storage and version 4 allow_cellular, so an upgrade from
			// 2 or 3 up to 3 or 4 adds the columns it lacks.
			if ((oldVersion == 2 || oldVersion == 3) && oldVersion < newVersion && newVersion <= 4) {
				// Worked cases: 2 to 4 adds both columns, 3 to 4 adds only allow_cellular, and 2
				// to 3 adds only save_in_public_storage. 1 to 4 or 4 to 5 falls to the rebuild
				// branch, which loses every stored row.
				if (oldVersion == 2) {
					db.execSQL("ALTER TABLE task ADD COLUMN save_in_public_storage TINYINT DEFAULT 0");
				}
				if (newVersion == 4) {
					db.execSQL("ALTER TABLE task ADD COLUMN allow_cellular TINYINT DEFAULT 1");
				}
			} else {
				db.execSQL("DROP TABLE IF EXISTS task");
				this.onCreate(db);
			}
		}
		}
	}

	@Override
	public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		switch (this.variant) {
		case 0 -> {
			// Reads every entry of sqlite_master and drops each by its own type keyword, so
			// tables, indexes, views and triggers all go. sqlite_sequence is skipped because
			// SQLite refuses to drop it. IF EXISTS turns an index already removed with its table
			// into a no-op, and any failing DROP is logged while the loop moves on.
			try (final Cursor cursor = db.query("sqlite_master", new String[] { "type", "name" }, null, null, null, null, null)) {
				while (cursor.moveToNext()) {
					final String tableType = cursor.getString(0);
					final String name = cursor.getString(1);

					if ("sqlite_sequence".equals(name)) {
						continue;
					}

					final String sql = "DROP " + tableType + " IF EXISTS " + name;

					try {
						db.execSQL(sql);
					} catch (final SQLException exception) {
						Logger2.error("SADatabaseProvider", "Error executing " + sql, exception);
					}
				}
			}
		}
		default -> {
			// A downgrade runs the upgrade rules, which drop and recreate the table.
			this.onUpgrade(db, oldVersion, newVersion);
		}
		}
	}

	private void upgradeLegacy(final SQLiteDatabase db, final int oldVer, final int newVer) {

	}

	private void createLegacy(final SQLiteDatabase db) {

	}
}
