// Stands in for Flutter's event channel: its messenger, name and method codec.
package io.flutter.plugin.common;

import messaging.Messenger;

public final class EventChannel {
    public final Messenger messenger;
    public final String name;
    public final StandardMethodCodec codec;

    public EventChannel(final Messenger messenger, final String name, final StandardMethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * A null handler is still wrapped here; Flutter removes the channel's handler.
     */
    public void setStreamHandler(final EventChannel$StreamHandler handler) {
        messenger.setMessageHandler(name, new events.StreamHandler(this, handler));
    }
}
