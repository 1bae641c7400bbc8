// Stands in for a library's parsed scheme record.
package data;

import java.util.Set;
import java.util.UUID;

public final class RecordInfo {
    public UUID id;
    public int status;
    public DataBundle payload;
    public Set<String> labels;
    public DataBundle extra;
    public int count;
}
