package videoplayer;

import g9.d_2;

/**
 * Holds a single messenger that is fixed at construction.
 */
public final class BinaryMessengerHolder {
    public final d_2 messenger;

    public BinaryMessengerHolder(d_2 messenger) {
        this.messenger = messenger;
    }
}
