// Stands in for the document store's set or patch mutation: key, data and, for a merge, its field mask.
package app.mutation;

import java.util.Map;
import java.util.Set;

public final class Mutation {
    public final String key;
    public final Map data;
    public final Set fieldMask;
    public final WriteOptions options;

    public Mutation(final String key, final Map data, final Set fieldMask, final WriteOptions options) {
        this.key = key;
        this.data = data;
        this.fieldMask = fieldMask;
        this.options = options;
    }
}
