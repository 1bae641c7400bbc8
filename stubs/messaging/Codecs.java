// Stands in for Flutter's standard method codec, as the navigation and deferred component channels name it.
package messaging;

public final class Codecs {
    public static final MethodCodec DEFAULT = MethodCodec.INSTANCE;
}
