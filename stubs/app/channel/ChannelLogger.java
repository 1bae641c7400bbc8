// Stands in for the RPC library's channel logger (levels 1 debug to 4 error): writes to the platform log.
package app.channel;

import android.util.Log;

import java.text.MessageFormat;

public final class ChannelLogger {
    public void log(final int level, final String format, final Object... args) {
        Log.println(level + Log.VERBOSE, "ClientTransport", MessageFormat.format(format, args));
    }
}
