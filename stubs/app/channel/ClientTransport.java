// Stands in for the RPC library's subchannel: its serial executor, logger, stream registry, pending streams and transport state.
package app.channel;

import app.transport.SerializingExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rpc.Status;

public final class ClientTransport {
    public final SerializingExecutor executor = new SerializingExecutor();
    public final ChannelLogger logger = new ChannelLogger();
    public final StreamRegistry streamRegistry = new StreamRegistry();
    public final List<Object> pendingStreams = new ArrayList<>();
    public final Set<StreamHandle> inUse = new HashSet<>();
    public Status shutdownStatus;
    public boolean terminated;

    public static String describe(final Status status) {
        return status.description == null ? String.valueOf(status.code) : status.code + "(" + status.description + ")";
    }
}
