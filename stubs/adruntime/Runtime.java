// Stands in for the ads SDK's runtime: its exception reporter, which writes to the platform log.
package adruntime;

import android.util.Log;

public final class Runtime {
    public static final Runtime instance = new Runtime();
    public final Runtime reporter = this;

    public void report(final String source, final Throwable error) {
        Log.e("Ads", source, error);
    }
}
