/*
 * Copies a Throwable into a tree of plain fields: its message, class name and converted stack
 * frames, plus recursively built nodes for its cause and each suppressed throwable. One visited
 * set is shared across the whole walk, so a throwable reached twice is recorded only where it
 * first appears.
 */
package errors;

import trace.StackFrame;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class ThrowableInfo {
    public final String message;
    public final ThrowableInfo cause;
    public final String className;
    public final ThrowableInfo[] suppressed;
    public final StackFrame[] stackTrace;

    // The visited set stops recursion when causes or suppressed throwables form a cycle.
    public ThrowableInfo(final Throwable exception, final Set<Throwable> visited) {
        visited.add(exception);
        this.message = exception.getMessage();
        // A cause that was already seen becomes null here, the same as having no cause at all.
        if (exception.getCause() != null && !visited.contains(exception.getCause())) {
            this.cause = new ThrowableInfo(exception.getCause(), visited);
        } else {
            this.cause = null;
        }
        this.className = exception.getClass().getName();
        final Throwable[] candidates = exception.getSuppressed();
        final List<ThrowableInfo> list = new LinkedList<>();
        int limit = candidates.length;
        for (int i = 0; i < limit; i++) {
            final Throwable candidate = candidates[i];
            // Skipped entries leave no gap; the array keeps the order of the suppressed throwables
            // that remain.
            if (!visited.contains(candidate)) {
                list.add(new ThrowableInfo(candidate, visited));
            }
        }
        this.suppressed = list.toArray(new ThrowableInfo[0]);
        final StackTraceElement[] frames = exception.getStackTrace();
        this.stackTrace = new StackFrame[frames.length];
        for (int index = 0, length = frames.length; index < length; index++) {
            this.stackTrace[index] = new StackFrame(frames[index], 2);
        }
    }

}
