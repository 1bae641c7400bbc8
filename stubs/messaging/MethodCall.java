// Stands in for Flutter's method call: its method name and arguments.
package messaging;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(final String method, final Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
