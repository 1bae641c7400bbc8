// Stands in for Flutter's stream handler of an event channel: e on listen, g on cancel.
package m9;

import app.plugin.bridge.BufferedEventSink;

public interface h_2 {
    void e(BufferedEventSink sink);

    void g();
}
