// Stands in for Flutter's standard method codec, as the navigation and deferred component channels name it.
package messaging;

import io.flutter.plugin.common.StandardMethodCodec;

public final class Codecs {
    public static final StandardMethodCodec DEFAULT = StandardMethodCodec.INSTANCE;
}
