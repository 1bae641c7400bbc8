// Stand-in for the document store's document key: its path.
package app.model;

public final class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }
}
