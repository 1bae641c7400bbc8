// Stand-in for the document store's mutation queue type.
package app.local;

public interface MutationQueue {
}
