// Stands in for Flutter's text input target: its type and client id.
package values;

public final class TargetRef {
    public final int type;
    public final int id;

    public TargetRef(final int type, final int id, final int kind) {
        this.type = type;
        this.id = id;
    }
}
