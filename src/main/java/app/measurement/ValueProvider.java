/*
 * Declares a single no-argument get that returns an untyped Object value.
 */
package app.measurement;

public interface ValueProvider {

    Object get();
}
