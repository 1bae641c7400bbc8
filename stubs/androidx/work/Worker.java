// Stand-in for the work library's worker: its work and the future its result or failure is set on.
package androidx.work;

import work.WorkResult;

public abstract class Worker {
    public final SettableFuture mFuture = new SettableFuture();

    public abstract WorkResult doWork();

    public static final class SettableFuture {
        public Object result;
        public Throwable failure;

        public void set(final Object value) {
            result = value;
        }

        public void setException(final Throwable error) {
            failure = error;
        }
    }
}
