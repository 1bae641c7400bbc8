// Stand-in for the web-view library's instance manager API: its messenger and its one codec.
package app.webview;

import app.channel.Codec;
import app.channel.Messenger;

public final class InstanceManagerApi {
    public static final LazyCodec codec = new LazyCodec();
    public final Messenger messenger;

    public InstanceManagerApi(Messenger messenger) {
        this.messenger = messenger;
    }

    public static final class LazyCodec {
        private final Codec value = new Codec();

        public Object getValue() {
            return this.value;
        }
    }
}
