// Stands in for the media library's pool: its size.
package app.config;

public final class Pool {
    public final int size;

    public Pool(final int size) {
        this.size = size;
    }
}
