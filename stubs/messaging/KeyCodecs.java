// Stands in for Flutter's standard method codec, as the keyboard channel names it.
package messaging;

public final class KeyCodecs {
    public static final MethodCodec DEFAULT = MethodCodec.INSTANCE;
}
