// Stands in for another plug-in's event stream host: keeps the event sink it is given.
package M8;

import app.plugin.bridge.BufferedEventSink;

public final class b_2 {
    public BufferedEventSink U;
}
