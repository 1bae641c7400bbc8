/*
 * Holds a single Flutter BinaryMessenger, fixed at construction, in a public field.
 */
package videoplayer;

import io.flutter.plugin.common.BinaryMessenger;

public final class BinaryMessengerHolder {
    public final BinaryMessenger messenger;

    public BinaryMessengerHolder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
