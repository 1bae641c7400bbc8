// Stands in for the document store's write pipeline: keeps each batch it is sent; no server is reached.
package app.core;

import tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class WriteQueue {
    public final List<List> batches = new ArrayList<>();

    /**
     * The task runs at once on the calling thread here, unlike the library's serial executor,
     * which hands it to a backing executor.
     */
    public Task submitWrite(final List mutations) {
        batches.add(mutations);
        return new Task(null, null);
    }
}
