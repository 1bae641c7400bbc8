// Stands in for Flutter's message codec, as the web-view plug-in's channels name it.
package messaging;

public class Codec extends m9.w_2 {
}
