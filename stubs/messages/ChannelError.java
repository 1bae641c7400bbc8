// Stands in for the plug-in messaging error: a code, message and details sent back to Dart.
package messages;

public final class ChannelError extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelError(final String code, final String message, final Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
