// Stands in for Flutter's reply of a basic message channel.
package io.flutter.plugin.common;

public interface BasicMessageChannel$Reply {
    void reply(Object reply);
}
