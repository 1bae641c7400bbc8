// Stands in for the ads SDK's ad request: the request data it carries.
package adclient;

public final class AdRequest {
    public final Object payload;

    public AdRequest(final Object payload) {
        this.payload = payload;
    }
}
