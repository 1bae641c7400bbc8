// Stand-in for the RPC library's unchecked exception carrying a status.
package rpc;

public final class StatusRuntimeException extends RuntimeException {
	public final Status status;

	public StatusRuntimeException(final Status status) {
		super(status.description);
		this.status = status;
	}
}
