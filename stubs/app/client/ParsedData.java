// Stands in for the document store's client holder (open check, write queue) and its parsed set data.
package app.client;

import app.mutation.Mutation;
import app.mutation.WriteOptions;

import java.util.Map;
import java.util.Set;

public final class ParsedData {
    public final Object queue;
    public boolean terminated;
    private final Map data;
    private final Set fieldMask;

    public ParsedData(final Object queue) {
        this(queue, null, null);
    }

    public ParsedData(final Object queue, final Map data, final Set fieldMask) {
        this.queue = queue;
        this.data = data;
        this.fieldMask = fieldMask;
    }

    public void verifyOpen() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    public Mutation toMutation(final String key, final WriteOptions options) {
        return new Mutation(key, data, fieldMask, options);
    }
}
