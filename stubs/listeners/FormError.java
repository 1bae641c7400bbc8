// Stand-in for the consent SDK's form error: its code and message.
package listeners;

public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(final int errorCode, final String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
