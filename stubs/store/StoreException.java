// Stand-in for the document store's exception: message, error code and cause.
package store;

public final class StoreException extends Exception {
	public final StoreErrorCode code;

	public StoreException(final String message, final StoreErrorCode code, final Throwable cause) {
		super(message, cause);
		this.code = code;
	}
}
