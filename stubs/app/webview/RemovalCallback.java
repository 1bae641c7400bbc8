// Stand-in for the web-view library's callback of a removed strong reference: keeps the reply.
package app.webview;

public final class RemovalCallback {
    public final long identifier;
    public Object reply;

    public RemovalCallback(long identifier) {
        this.identifier = identifier;
    }
}
