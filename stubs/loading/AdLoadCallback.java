// Stands in for the ads SDK's query-info callback.
package loading;

public interface AdLoadCallback {
    void onFailure(String error);
}
