// Stand-in for the RPC library's disposable resource.
package rpc;

public interface Disposable {
	void dispose();
}
