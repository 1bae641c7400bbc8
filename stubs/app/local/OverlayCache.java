// Stand-in for the document store's overlay cache: the batch id of each document's overlay.
package app.local;

import java.util.HashMap;

public final class OverlayCache {
    public final HashMap<String, Integer> overlays = new HashMap<>();
}
