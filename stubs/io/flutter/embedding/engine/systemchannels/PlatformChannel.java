// Stand-in for the Flutter engine's PlatformChannel: the method channel it sends on.
package io.flutter.embedding.engine.systemchannels;

import messaging.MethodChannel;

public final class PlatformChannel {
    public final MethodChannel channel;

    public PlatformChannel(MethodChannel channel) {
        this.channel = channel;
    }
}
