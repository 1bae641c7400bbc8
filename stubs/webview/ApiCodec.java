// Stands in for the web-view plug-in's message codec.
package webview;

public final class ApiCodec extends messaging.Codec {
    public ApiCodec(final int kind) {
    }
}
