// Stands in for the event channel's listen and cancel handling: each listen hands a new sink to the stream handler.
package events;

import app.plugin.bridge.BufferedEventSink;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import messaging.EventChannelState;

public final class StreamHandler implements BiConsumer<ByteBuffer, Consumer<ByteBuffer>> {
    public final AtomicReference<BufferedEventSink> activeSink = new AtomicReference<>();
    public final EventChannelState channel;
    private final m9.h_2 handler;

    public StreamHandler(final EventChannelState channel, final m9.h_2 handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void accept(final ByteBuffer call, final Consumer<ByteBuffer> reply) {
        if (activeSink.getAndSet(null) != null) {
            handler.g();
        }
        if (channel.codec.decodeMethod(call).equals("listen")) {
            BufferedEventSink sink = new BufferedEventSink(this);
            activeSink.set(sink);
            handler.e(sink);
        }
        reply.accept(channel.codec.encodeSuccess(null));
    }
}
