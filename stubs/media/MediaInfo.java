// Stands in for the media probe library's media information: the parsed JSON.
package media;

import org.json.JSONObject;

public final class MediaInfo {
    public final JSONObject json;

    public MediaInfo(final JSONObject json) {
        this.json = json;
    }
}
