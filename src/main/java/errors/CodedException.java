package errors;

// An error that carries a code naming its kind, such as "not-found" or "unknown".
public class CodedException extends Exception {
    public final String code;

    /**
     * The code is kept apart from the message; either may be null.
     */
    public CodedException(final String message, final String code) {
        super(message);
        this.code = code;
    }
}
