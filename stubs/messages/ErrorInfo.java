// Stands in for the document store plug-in's error: the code of a coded exception and the message of its cause.
package messages;

import errors.CodedException;

public final class ErrorInfo {
    public final String code;
    public final String message;

    public ErrorInfo(final CodedException exception, final Throwable cause) {
        this.code = exception.code;
        this.message = (cause != null ? cause : exception).getMessage();
    }
}
