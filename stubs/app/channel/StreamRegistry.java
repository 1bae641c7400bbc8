// Stands in for the RPC library's registry of live transports, by id.
package app.channel;

import java.util.HashMap;
import java.util.Map;

public final class StreamRegistry {
    public final Map<Long, Object> streams = new HashMap<>();
}
