// Stand-in for the language runtime's type casts.
package app.util;

import java.util.Map;

public final class TypeCasts {
    public static Map asMutableMap(Object map) {
        return (Map) map;
    }
}
