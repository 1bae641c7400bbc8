/*
 * Checks how TaskDatabaseHelper handles opening a real SQLite file under Robolectric as "tasks.db"
 * is reopened at different versions, which drives its create, upgrade and downgrade paths. The
 * last constructor argument picks the behaviour. Variant 0 drops every schema object on a
 * downgrade. Variant 1 keeps a task table whose columns grow with the version. Small query helpers
 * read column names and row counts so that each step can be checked.
 */
package download.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskDatabaseHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Collects the first column of every row into a list, and closes the cursor even when a read
	 * throws.
	 */
	private static List<String> names(final SQLiteDatabase db, final String sql) {
		final List<String> names = new ArrayList<>();
		try (Cursor cursor = db.rawQuery(sql, null)) {
			while (cursor.moveToNext()) {
				names.add(cursor.getString(0));
			}
		}
		return names;
	}

	/**
	 * Returns the task columns in declaration order, so equality checks also pin the order in
	 * which the upgrade steps appended them.
	 */
	private static List<String> taskColumns(final SQLiteDatabase db) {
		return names(db, "SELECT name FROM pragma_table_info('task')");
	}

	private static long taskRows(final SQLiteDatabase db) {
		return android.database.DatabaseUtils.queryNumEntries(db, "task");
	}

	/**
	 * Each call opens the file again. A version above the stored one runs the upgrade path and a
	 * lower one runs the downgrade path.
	 */
	private SQLiteDatabase open(final int version, final int variant) {
		return new TaskDatabaseHelper(this.context, "tasks.db", null, version, variant).getWritableDatabase();
	}

	@Test
	public void variantZeroDowngradeDropsEverySchemaObjectAndLogsAFailedDrop() {
		SQLiteDatabase db = this.open(2, 0);
		// A fresh variant-0 database holds nothing beyond Android's metadata table.
		assertEquals(List.of(), names(db, "SELECT name FROM sqlite_master WHERE name <> 'android_metadata'"));
		db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
		db.execSQL("INSERT INTO events (name) VALUES ('x')");
		db.execSQL("CREATE INDEX events_name ON events (name)");
		db.execSQL("CREATE VIEW event_names AS SELECT name FROM events");
		// Its name needs quoting, so the plain DROP statement fails and is only logged.
		db.execSQL("CREATE TABLE \"odd name\" (a INTEGER)");
		db.close();

		db = this.open(1, 0);
		// After the downgrade from 2 to 1, the table, index and view are gone, while
		// sqlite_sequence and the table whose name needs quoting remain. The first log entry under
		// the tag is the failed drop.
		assertEquals(List.of("sqlite_sequence", "odd name"), names(db, "SELECT name FROM sqlite_master WHERE name <> 'android_metadata'"));
		assertTrue(ShadowLog.getLogsForTag("SADatabaseProvider").get(0).msg.startsWith("Error executing DROP table IF EXISTS odd name"));
		db.close();
	}

	@Test
	public void taskTableIsCreatedUpgradedAndRebuilt() {
		// At version 1, variant 1 creates the task table with its newest columns at once.
		SQLiteDatabase db = this.open(1, 1);
		assertTrue(taskColumns(db).containsAll(List.of("task_id", "save_in_public_storage", "allow_cellular")));
		// Back to the version 2 schema, before the two later columns.
		db.execSQL("DROP TABLE task");
		db.execSQL("CREATE TABLE task (_id INTEGER PRIMARY KEY, task_id VARCHAR(256))");
		db.execSQL("INSERT INTO task (task_id) VALUES ('t1')");
		// Setting the stored version to 2 makes the next open at 3 run only the step from 2 to 3.
		db.setVersion(2);
		db.close();

		db = this.open(3, 1);
		// The step from 2 to 3 appends save_in_public_storage, and the step from 3 to 4 appends
		// allow_cellular after it.
		assertEquals(List.of("_id", "task_id", "save_in_public_storage"), taskColumns(db));
		db.close();
		db = this.open(4, 1);
		assertEquals(List.of("_id", "task_id", "save_in_public_storage", "allow_cellular"), taskColumns(db));
		// The row written under the version 2 schema survives both ALTER steps.
		assertEquals(1, taskRows(db));
		db.close();

		// Any other pair, and a downgrade that does not end at 4, drops the stored tasks.
		db = this.open(6, 1);
		// Going from 4 to 6 is not one of the handled steps, so the table is rebuilt empty, now
		// with the headers column.
		assertEquals(0, taskRows(db));
		assertTrue(taskColumns(db).contains("headers"));
		db.execSQL("INSERT INTO task (task_id) VALUES ('t2')");
		db.close();
		db = this.open(5, 1);
		// The downgrade from 6 to 5 also rebuilds the table and loses the row inserted at 6.
		assertEquals(0, taskRows(db));
		db.close();
		// A downgrade to 4 rebuilds the table rather than adding allow_cellular twice.
		db = this.open(4, 1);
		// Ending a downgrade at 4 still leaves allow_cellular present, with no duplicate-column
		// failure.
		assertTrue(taskColumns(db).contains("allow_cellular"));
		db.execSQL("DROP TABLE task");
		db.execSQL("CREATE TABLE task (_id INTEGER PRIMARY KEY, task_id VARCHAR(256))");
		db.setVersion(2);
		db.close();
		// Straight from 2 to 4, both later columns are added.
		db = this.open(4, 1);
		// Jumping two versions runs both ALTER steps in order.
		assertEquals(List.of("_id", "task_id", "save_in_public_storage", "allow_cellular"), taskColumns(db));
		db.close();
	}
}
