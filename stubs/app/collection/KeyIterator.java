// Stand-in for the collections library's key iterator: walks a map's entries and returns their keys.
package app.collection;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator<Object> {
    public final Iterator<? extends Map.Entry<?, ?>> iterator;

    public KeyIterator(Iterator<? extends Map.Entry<?, ?>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next().getKey();
    }
}
