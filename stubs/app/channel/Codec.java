// Stand-in for the plug-in messaging library's message codec.
package app.channel;

public final class Codec {
}
