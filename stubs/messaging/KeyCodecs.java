// Stands in for Flutter's standard method codec, as the keyboard channel names it.
package messaging;

import io.flutter.plugin.common.StandardMethodCodec;

public final class KeyCodecs {
    public static final StandardMethodCodec DEFAULT = StandardMethodCodec.INSTANCE;
}
