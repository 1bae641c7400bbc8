// Stands in for the ads SDK's runtime: its exception reporter, which writes to the ads log.
package adruntime;

public final class Runtime {
    public static final Runtime instance = new Runtime();
    public final Runtime reporter = this;

    public void report(final String source, final Throwable error) {
        logging.AppLog.error(source, error);
    }
}
