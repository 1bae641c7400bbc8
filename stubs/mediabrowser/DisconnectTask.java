// Stand-in for the media library's browser service disconnect step: the service's connections and the callbacks' messenger.
package mediabrowser;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public final class DisconnectTask {
    public final Browser service;
    public final Callbacks callbacks;

    public DisconnectTask(final Browser service, final Callbacks callbacks) {
        this.service = service;
        this.callbacks = callbacks;
    }

    public static final class Browser {
        public final Map<IBinder, Object> connections = new HashMap<>();
    }

    public static final class Callbacks {
        public final Object messenger;

        public Callbacks(final Object messenger) {
            this.messenger = messenger;
        }
    }
}
