// Stands in for the collections library's immutable list: its elements, and their count in Q.
package L6;

public final class g0_2 {
    private final Object[] elements;
    public final int Q;

    public g0_2(final Object... elements) {
        this.elements = elements;
        this.Q = elements.length;
    }

    public Object get(final int index) {
        return elements[index];
    }
}
