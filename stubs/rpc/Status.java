// Stand-in for the RPC library's call status: its numeric code and description.
package rpc;

public final class Status {
	public final int code;
	public final String description;

	public Status(final int code, final String description) {
		this.code = code;
		this.description = description;
	}
}
