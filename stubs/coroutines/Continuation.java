// Stands in for the coroutines library's continuation.
package coroutines;

public interface Continuation {
}
