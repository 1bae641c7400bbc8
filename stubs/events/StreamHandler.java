// Stands in for the event channel's listen and cancel handling: each listen hands a new sink to the stream handler.
package events;

import app.plugin.bridge.BufferedEventSink;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.EventChannel$StreamHandler;

public final class StreamHandler implements BiConsumer<ByteBuffer, Consumer<ByteBuffer>> {
    public final AtomicReference<BufferedEventSink> activeSink = new AtomicReference<>();
    public final EventChannel channel;
    private final EventChannel$StreamHandler handler;

    public StreamHandler(final EventChannel channel, final EventChannel$StreamHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void accept(final ByteBuffer call, final Consumer<ByteBuffer> reply) {
        // Any call ends the active stream; Flutter does so only on listen or cancel, and errors
        // when cancel finds none.
        if (activeSink.getAndSet(null) != null) {
            handler.onCancel();
        }
        if (channel.codec.decodeMethod(call).equals("listen")) {
            BufferedEventSink sink = new BufferedEventSink(this);
            activeSink.set(sink);
            handler.onListen(sink);
        }
        reply.accept(channel.codec.encodeSuccess(null));
    }
}
