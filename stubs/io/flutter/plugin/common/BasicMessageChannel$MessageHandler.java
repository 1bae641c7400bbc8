// Stands in for Flutter's message handler of a basic message channel.
package io.flutter.plugin.common;

public interface BasicMessageChannel$MessageHandler {
    void onMessage(Object message, BasicMessageChannel$Reply reply);
}
