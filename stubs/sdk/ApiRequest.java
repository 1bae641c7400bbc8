// Stand-in for the app events SDK's graph request: keeps its path and method; no server is reached.
package sdk;

public final class ApiRequest {
	private final String graphPath;
	private final HttpMethod method;

	public ApiRequest(final Object accessToken, final String graphPath, final Object parameters, final HttpMethod method, final Object callback) {
		this.graphPath = graphPath;
		this.method = method;
	}

	public void executeAsync() {
	}

	@Override
	public String toString() {
		return "{Request: graphPath: " + graphPath + ", httpMethod: " + method + "}";
	}
}
