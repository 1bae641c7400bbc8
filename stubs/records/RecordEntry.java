// Stands in for a library's scheme record as read: id, status, payload, labels, extras and count.
package records;

import java.util.ArrayList;
import java.util.List;

public final class RecordEntry {
    public String id;
    public int status;
    public data.DataBundle payload;
    public ArrayList<String> labels;
    public List<data.DataBundle> extras;
    public int count;
}
