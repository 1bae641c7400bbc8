// Stands in for the ads SDK's transactor: its owner and kind.
package W5;

public final class k_2 {
    public final Object owner;
    public final int kind;

    public k_2(final Object owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
