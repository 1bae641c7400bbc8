// Stands in for the login SDK's graph requests: keeps each user info request; no server is reached.
package graph;

import java.util.ArrayList;
import java.util.List;

import callbacks.Callback;

public final class GraphRequests {
    public static final List<String> requestedTokens = new ArrayList<>();

    /**
     * The callback is never called here, unlike the login SDK.
     */
    public static void requestUserInfoAsync(final String token, final Callback callback) {
        requestedTokens.add(token);
    }
}
