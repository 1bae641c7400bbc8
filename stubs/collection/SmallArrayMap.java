// Stand-in for the collection library's small array map, as a hash map.
package collection;

import java.util.HashMap;

public final class SmallArrayMap extends HashMap {
    public SmallArrayMap(final int capacity) {
        super(capacity);
    }
}
