// Stand-in for the Flutter engine's platform channel: the method channel it sends on.
package app.platform;

import messaging.MethodChannel;

public final class SystemChannel {
    public final MethodChannel channel;

    public SystemChannel(MethodChannel channel) {
        this.channel = channel;
    }
}
