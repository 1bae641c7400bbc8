// Stands in for another plug-in's event stream host: keeps the event sink it is given.
package I8;

import app.plugin.bridge.BufferedEventSink;

public final class e_2 {
    public final BufferedEventSink d = new BufferedEventSink();
}
