// Stands in for Flutter's message codec, as the web-view plug-in's channels name it.
package messaging;

public class Codec extends io.flutter.plugin.common.StandardMessageCodec {
}
