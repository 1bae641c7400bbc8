// Stands in for the ads SDK's error: code, message and domain.
package app.adsclient;

public final class ErrorEvent {
    public final int code;
    public final String message;
    public final String domain;

    public ErrorEvent(final int code, final String message, final String domain, final Object cause, final Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
