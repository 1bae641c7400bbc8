// Stands in for the playback engine's supplier: supplies the value it is given (a).
package D0;

public final class q_2 {
    public final Object a;

    public q_2(final Object value, final int kind) {
        this.a = value;
    }
}
