// Stands in for the document store's user data parser: top-level fields, each checked through a parse context.
package app.parser;

import app.client.ParsedData;
import app.model.FieldPath;
import app.task.TaskHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserDataParser {
    public ParsedData parseSetData(final Map data) {
        return parse(data, 1, null);
    }

    public ParsedData parseMergeData(final Map data, final List<FieldPath> fieldMask) {
        return parse(data, 2, fieldMask);
    }

    private static ParsedData parse(final Map data, final int kind, final List<FieldPath> fieldMask) {
        WriteBatchData accumulator = new WriteBatchData(kind);
        TaskHolder context = new TaskHolder(6, accumulator, new FieldPath(new ArrayList<>()), false);
        Map parsed = new LinkedHashMap();
        for (Object key : data.keySet()) {
            FieldPath path = new FieldPath(Collections.singletonList((String) key));
            // Unlike the document store's parser, a mask field missing from the data is skipped
            // here instead of rejected, and values stay unconverted.
            if (fieldMask == null || fieldMask.contains(path)) {
                context.createChild(path);
                context.addTarget(path);
                parsed.put(key, data.get(key));
            }
        }
        return new ParsedData(null, parsed, kind == 2 ? accumulator.fieldMask : null);
    }
}
