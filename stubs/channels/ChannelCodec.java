// Stands in for Flutter's standard method codec.
package channels;

public final class ChannelCodec {
    public static final ChannelCodec INSTANCE = new ChannelCodec();
}
