// Stands in for Flutter's accessibility message handler: the accessibility bridge it acts on.
package io.flutter.view;

public final class AccessibilityMessageHandler {
    public final AccessibilityBridge bridge;

    public AccessibilityMessageHandler(final AccessibilityBridge bridge) {
        this.bridge = bridge;
    }
}
