// Stands in for the web-view plug-in's API registrar: the codec its channels share.
package registrar;

import messaging.Codec;

public final class ApiRegistrar {
    private final Codec codec;

    public ApiRegistrar(final Codec codec) {
        this.codec = codec;
    }

    public Codec getCodec() {
        return codec;
    }
}
