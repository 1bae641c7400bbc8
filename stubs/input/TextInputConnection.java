// Stands in for the input connection handed to the emoji library's delete helper: counts nested batch edits.
package input;

public class TextInputConnection {
    public int batchDepth;

    public void beginBatchEdit() {
        batchDepth++;
    }

    public void endBatchEdit() {
        batchDepth--;
    }
}
