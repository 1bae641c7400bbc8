// Stand-in for the document store's SQLite persistence: one database, per-user queues and caches.
package app.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.auth.User;
import app.store.StoreHelper;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Unlike the document store's persistence, this takes an already open database and only creates
 * two tables, with no schema migration.
 */
public final class SqlitePersistence {
    public final SQLiteDatabase db;
    public final DocumentCache documentCache = new DocumentCache();
    private final HashMap<String, StoreHelper> mutationQueues = new HashMap<>();
    private final HashMap<String, OverlayCache> overlayCaches = new HashMap<>();

    public SqlitePersistence(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS data_migrations (migration_name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS mutation_queues (uid TEXT PRIMARY KEY)");
    }

    /**
     * Unlike the real store, this opens a plain transaction and does not call the reference
     * delegate's start and commit hooks.
     */
    public Object runTransaction(String action, Supplier<Object> operation) {
        this.db.beginTransaction();
        try {
            Object result = operation.get();
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }
    }

    public Query query(String sql) {
        return new Query(sql);
    }

    public void execute(String sql, Object... args) {
        this.db.execSQL(sql, args);
    }

    public MutationQueue getMutationQueue(User user, IndexManager indexManager) {
        execute("INSERT OR IGNORE INTO mutation_queues (uid) VALUES (?)", user.uid);
        return this.mutationQueues.computeIfAbsent(user.uid, uid -> new StoreHelper());
    }

    public IndexManager getIndexManager(User user) {
        return new IndexManager();
    }

    public OverlayCache getOverlayCache(User user) {
        return this.overlayCaches.computeIfAbsent(user.uid, uid -> new OverlayCache());
    }

    public final class Query {
        private final String sql;

        Query(String sql) {
            this.sql = sql;
        }

        public Cursor cursor() {
            return SqlitePersistence.this.db.rawQuery(this.sql, null);
        }

        public void forEach(Consumer<Cursor> row) {
            try (Cursor cursor = cursor()) {
                while (cursor.moveToNext()) {
                    row.accept(cursor);
                }
            }
        }
    }
}
