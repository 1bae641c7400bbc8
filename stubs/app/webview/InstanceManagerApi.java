// Stand-in for the web-view library's instance manager API: its messenger and lazily made codec.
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
        private Codec value;

        public synchronized Object getValue() {
            if (this.value == null) {
                this.value = new Codec();
            }
            return this.value;
        }
    }
}
