// Stand-in for the work library's worker: its work and the future (S) its result or failure is set on.
package androidx.work;

import work.WorkResult;

public abstract class Worker {
    public final Future S = new Future();

    public abstract WorkResult doWork();

    public static final class Future {
        public Object result;
        public Throwable failure;

        public void k(final Object value) {
            result = value;
        }

        public void l(final Throwable error) {
            failure = error;
        }
    }
}
