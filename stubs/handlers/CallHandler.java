// Stands in for the method-call handler of a plug-in channel: keeps its target and role.
package handlers;

public final class CallHandler {
    public final Object target;
    public final int kind;

    public CallHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
