// Stands in for the playback engine's supplier: supplies the value it is given.
package androidx.media3.exoplayer;

public final class ValueSupplier {
    public final Object value;

    public ValueSupplier(final Object value, final int kind) {
        this.value = value;
    }
}
