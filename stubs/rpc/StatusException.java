// Stand-in for the RPC library's checked exception carrying a status.
package rpc;

public final class StatusException extends Exception {
	public final Status status;

	public StatusException(final Status status) {
		super(status.description);
		this.status = status;
	}
}
