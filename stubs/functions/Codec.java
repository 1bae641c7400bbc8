// Stands in for the language runtime's one-argument function.
package functions;

public interface Codec {
    Object apply(Object value);
}
