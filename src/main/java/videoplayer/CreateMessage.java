/*
 * Carries the five create-call arguments that VideoPlayerMessageCodec decodes, and gives them
 * value equality: equals and hashCode cover the same five fields, so equal messages also hash
 * alike.
 */
package videoplayer;

import java.util.Map;
import java.util.Objects;

public final class CreateMessage {
    public String asset;
    public String uri;
    public String packageName;
    public String formatHint;
    public Map httpHeaders;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check needs the exact same class, so null or any other type compares unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CreateMessage m = (CreateMessage) obj;
        return Objects.equals(asset, m.asset) &&
                Objects.equals(uri, m.uri) &&
                Objects.equals(packageName, m.packageName) &&
                Objects.equals(formatHint, m.formatHint) &&
                httpHeaders.equals(m.httpHeaders);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(asset, uri, packageName, formatHint, httpHeaders);
    }
}
