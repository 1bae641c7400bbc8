// Stands in for the coroutines library's flow collector.
package functions;

public interface Request {
}
