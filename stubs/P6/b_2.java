// Stands in for the ads SDK's callback adapter: the transactor it adapts.
package P6;

public final class b_2 {
    public final W5.k_2 transactor;

    public b_2(final W5.k_2 transactor) {
        this.transactor = transactor;
    }
}
