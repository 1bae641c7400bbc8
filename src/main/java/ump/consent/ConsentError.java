package ump.consent;

import listeners.FormError;

/**
 * A consent error: its code and message, handed to listeners as a FormError.
 */
public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(final int code, final String message) {
        super(message);
        this.code = code;
    }

    /**
     * Builds a new FormError on each call, with the same code and message.
     */
    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
