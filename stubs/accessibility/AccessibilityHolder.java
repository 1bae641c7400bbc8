// Stands in for Flutter's accessibility channel: the handler of its messages.
package accessibility;

public final class AccessibilityHolder {
    public Object handler;
}
