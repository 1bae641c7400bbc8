// Stand-in for the document store's row callback that flags the pending overlay migration.
package app.local;

import android.database.Cursor;

import java.util.function.Consumer;

public final class FlagSetter implements Consumer<Cursor> {
    private final Boolean[] flag;

    public FlagSetter(Boolean[] flag, int kind) {
        this.flag = flag;
    }

    @Override
    public void accept(Cursor row) {
        if ("BUILD_OVERLAYS".equals(row.getString(0))) {
            this.flag[0] = Boolean.TRUE;
        }
    }
}
