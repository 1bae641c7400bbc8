// Stand-in for the document store's status conversion: an RPC status as a store exception.
package remote;

import store.StoreErrorCode;
import store.StoreException;

public final class StatusUtil {
	private StatusUtil() {
	}

	public static StoreException exceptionFromStatus(final rpc.Status status) {
		return new StoreException(status.description, StoreErrorCode.values()[status.code], null);
	}
}
