// Stands in for the coroutines library's collector that wraps another.
package wrappers;

import functions.Request;

public final class Wrapper implements Request {
    public final Request collector;

    public Wrapper(final Request collector, final Object transform) {
        this.collector = collector;
    }
}
