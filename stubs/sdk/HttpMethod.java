// Stand-in for the app events SDK's HTTP methods.
package sdk;

public enum HttpMethod {
	GET
}
