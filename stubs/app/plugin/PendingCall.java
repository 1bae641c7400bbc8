// Stand-in for the plug-in library's pending method call and its result.
package app.plugin;

public final class PendingCall {
    public final Result result;

    public PendingCall(Result result) {
        this.result = result;
    }

    public interface Result {
        void notImplemented();
    }
}
