// Stand-in for the language runtime's list builders.
package app.collections;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static <T> List<T> of(T element) {
        return Collections.singletonList(element);
    }
}
