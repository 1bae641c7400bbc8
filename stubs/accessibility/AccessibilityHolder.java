// Stands in for Flutter's accessibility channel: the handler of its messages.
package accessibility;

import io.flutter.view.AccessibilityMessageHandler;

public final class AccessibilityHolder {
    public AccessibilityMessageHandler handler;
}
