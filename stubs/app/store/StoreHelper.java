// Stand-in for the document store's obfuscated many-role helper: a transaction runner's parts, or a user's mutation queue.
package app.store;

import app.local.MutationQueue;
import app.model.MutationBatch;

import java.util.ArrayList;

public class StoreHelper implements MutationQueue {
    public Object remoteStore;
    public Object updateFunction;
    public Object asyncQueue;
    public final ArrayList<MutationBatch> batches = new ArrayList<>();

    public ArrayList<MutationBatch> getAllBatches() {
        return this.batches;
    }
}
