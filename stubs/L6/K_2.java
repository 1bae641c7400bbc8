// Stands in for the collections library's immutable list factory.
package L6;

public abstract class K_2 {
    public static g0_2 D(final Object element) {
        return new g0_2(element);
    }
}
