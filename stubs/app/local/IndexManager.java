// Stand-in for the document store's index manager of one user.
package app.local;

public final class IndexManager {
}
